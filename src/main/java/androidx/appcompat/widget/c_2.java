package androidx.appcompat.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import app.ads.AdsManager;
import app.speedtest.ui.ScreenActionTask;

import app.network.store.NetworkEntry;

import com.torvenix.speedtest.wifimonitor.Ads.ExtraScreen.PermissionActivity;

import ui.adapters.CountryListAdapter;
import ui.adapters.CountryViewHolder;
import ui.adapters.RowClickListener;
import ui.adapters.NetworkListAdapter;
import y6.NetworkList;

/**
 * The app's merged click listener (R8 name): kind picks the action, k is the first object handed
 * in and j the second.
 */
public final class c_2 implements View.OnClickListener {
    public final int kind;
    public final Object k;
    public final Object j;

    public c_2(int kind, Object k, Object j) {
        this.kind = kind;
        this.k = k;
        this.j = j;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                // Close on the rooted-device dialog: the app cannot go on, so it closes.
                ((Dialog) j).dismiss();
                ((Activity) k).finishAffinity();
                return;
            case 4:
                // "Install Now": the store page of the app package j; nothing when no app opens it.
                try {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + j);
                    ((Activity) k).startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (ActivityNotFoundException ignored) {
                }
                return;
            case 10:
                // A saved-network row's delete button: the screen asks before it deletes.
                ((NetworkList) ((NetworkListAdapter) k).networks).onDeleteClick((NetworkEntry) j);
                return;
            case 8:
                // Delete all on the speed-test history: after the interstitial gate, the confirm dialog.
                AdsManager.getInstance((Activity) k).showInterstitial((Activity) k, new ScreenActionTask(this, 3), AdsManager.extraCount);
                return;
            case 9:
                // A language row (until its bind sets RowClickListener kind 1): the same choice, by the row's position.
                new RowClickListener((CountryListAdapter) j, ((CountryViewHolder) k).getAdapterPosition(), 1).onClick(view);
                return;
            case 12:
                // The intro's Start: the permission page first (the intro closes) while the config
                // asks for it and it was not passed yet; otherwise, after the interstitial gate, the
                // main screen.
                if (AdsManager.permissionScreen == 1 && !((SharedPreferences) j).getBoolean("IsFirstTimePermission", false)) {
                    ((Activity) k).startActivity(new Intent((Activity) k, PermissionActivity.class));
                    ((Activity) k).finish();
                    return;
                }
                AdsManager.getInstance((Activity) k).showInterstitial((Activity) k, new ScreenActionTask(this, 0), AdsManager.extraCount);
                return;
            case 11:
                // A saved-network row: nothing shows any effect of tapping the row itself.
                return;
            default:
                return;
        }
    }
}

package callbacks;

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

/**
 * The app's shared click listener: kind picks the action, owner is the screen, row or adapter that set it
 * and arg what the action works on.
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public ClickAction(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                // Close on the rooted-device dialog: the app cannot go on, so it closes.
                ((Dialog) arg).dismiss();
                ((Activity) owner).finishAffinity();
                return;
            case 4:
                // "Install Now": the store page of the app package arg; nothing when no app opens it.
                try {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + arg);
                    ((Activity) owner).startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException ignored) {
                }
                return;
            case 10:
                // A saved-network row's delete button: the screen asks before it deletes.
                ((NetworkListAdapter) owner).screen.onDeleteClick((NetworkEntry) arg);
                return;
            case 8:
                // Delete all on the speed-test history: after the interstitial gate, the confirm dialog.
                AdsManager.getInstance((Activity) owner).showInterstitial((Activity) owner, new ScreenActionTask(this, 3), AdsManager.extraCount);
                return;
            case 9:
                // A language row (until its bind sets RowClickListener kind 1): the same choice, by the row's position.
                new RowClickListener((CountryListAdapter) arg, ((CountryViewHolder) owner).getAdapterPosition(), 1).onClick(view);
                return;
            case 12:
                // The intro's Start: the permission page first (the intro closes) while the config
                // asks for it and it was not passed yet; otherwise, after the interstitial gate, the
                // main screen.
                if (AdsManager.permissionScreen == 1 && !((SharedPreferences) arg).getBoolean("IsFirstTimePermission", false)) {
                    ((Activity) owner).startActivity(new Intent((Activity) owner, PermissionActivity.class));
                    ((Activity) owner).finish();
                    return;
                }
                AdsManager.getInstance((Activity) owner).showInterstitial((Activity) owner, new ScreenActionTask(this, 0), AdsManager.extraCount);
                return;
            case 11:
                // A saved-network row: nothing shows any effect of tapping the row itself.
                return;
            default:
                return;
        }
    }
}

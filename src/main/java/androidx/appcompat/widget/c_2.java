package androidx.appcompat.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads.AdsManager;
import app.speedtest.ui.ScreenActionTask;

import app.network.store.NetworkEntry;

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
            case 11:
                // A saved-network row: nothing shows any effect of tapping the row itself.
                return;
            // The other kinds join with their screens.
            default:
                return;
        }
    }
}

/*
 * Handles the copy and share buttons of a NetworkListAdapter row. Action 0 puts the row text on
 * the clipboard and shows a toast; every other action opens a share chooser for it. Share clicks
 * are throttled through the owner's lastClickTime, which every share button of that adapter uses.
 */
package ui.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.torvenix.speedtest.wifimonitor.R;

public final class ItemClickAction implements View.OnClickListener {
    public final int action;
    public final NetworkListAdapter owner;
    public final String text;

    @Override
    public final void onClick(View v) {
        int action = this.action;
        String text = this.text;
        NetworkListAdapter owner = this.owner;
        switch (action) {
            case 0:
                Context context = owner.context;
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", text);
                // If the clipboard service or the clip is missing, the click does nothing.
                if (clipboard != null && clip != null) {
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, context.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                // ignore repeated share clicks within 1.5 seconds
                if (SystemClock.elapsedRealtime() - owner.lastClickTime >= 1500) {
                    // The time is stamped before the chooser starts. After a click at 10000 ms,
                    // one at 11000 ms is ignored and one at 11600 ms goes through.
                    owner.lastClickTime = SystemClock.elapsedRealtime();
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    intent.setType("text/plain");
                    Intent chooserIntent = Intent.createChooser(intent, "Share");
                    owner.context.startActivity(chooserIntent);
                    return;
                }
                return;
        }
    }

    public ItemClickAction(NetworkListAdapter owner, String text, int action) {
        this.action = action;
        this.owner = owner;
        this.text = text;
    }
}

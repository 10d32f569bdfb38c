package app.actions;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.torvenix.speedtest.wifimonitor.R;
import com.torvenix.speedtest.wifimonitor.SplashScreen;
import com.torvenix.speedtest.wifimonitor.activity.QRScanResultActivity;
import com.torvenix.speedtest.wifimonitor.activity.QrGenerateActivity;
import com.torvenix.speedtest.wifimonitor.activity.StartMainScreen;
import com.torvenix.speedtest.wifimonitor.activity.WifiListActivity;

import app.ads.InterstitialCallback;
import app.flow.FlowStep;
import app.network.store.HistoryDatabaseHelper;
import app.speedtest.ui.QrGenerateClickListener;

/**
 * Two roles under one name: built with (holder, kind) it is what happens after the interstitial
 * gate (or, kind 5, after the splash's ad); built with a Context it holds the speed-test history
 * database in delegate.
 */
public final class DelayedActionRunnable implements InterstitialCallback, FlowStep {
    public final Object holder;
    public final int kind;
    public final Object delegate;

    public DelayedActionRunnable(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
        this.delegate = null;
    }

    public DelayedActionRunnable(Context context) {
        this.holder = context;
        this.kind = -1;
        this.delegate = new HistoryDatabaseHelper(context);
    }

    /** Saves a finished speed test as a new row of data_table. */
    public final void insertResult(int ping, double upload, double download, String time, String date) {
        ContentValues values = new ContentValues();
        values.put("pint", ping);
        values.put("upload", upload);
        values.put("download", download);
        values.put("time", time);
        values.put("date", date);
        SQLiteDatabase db = ((HistoryDatabaseHelper) delegate).getWritableDatabase();
        db.insert("data_table", null, values);
        db.close();
    }

    /** Deletes one saved speed test from data_table. */
    public final void deleteResult(int id) {
        SQLiteDatabase db = ((HistoryDatabaseHelper) delegate).getWritableDatabase();
        db.delete("data_table", "id = ?", new String[] {String.valueOf(id)});
        db.close();
    }

    /** Kind 5: the splash's ad is done; the splash opens the first screen and closes. */
    @Override
    public final void proceed() {
        SplashScreen splash = (SplashScreen) holder;
        splash.openFirstScreen();
        splash.finish();
    }

    @Override
    public final void onComplete() {
        switch (kind) {
            case 7: {
                // Generate: the entered text goes to the result screen, which shows its QR code.
                QrGenerateActivity activity = ((QrGenerateClickListener) holder).activity;
                String text = activity.inputText.getText().toString().trim();
                if (text.isEmpty()) {
                    Toast.makeText(activity, R.string.enter_text_first, Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.startActivity(new Intent(activity, QRScanResultActivity.class).putExtra("ScanResult", text));
                return;
            }
            case 9: {
                // The Wi-Fi list tile, once its permissions are granted.
                StartMainScreen screen = (StartMainScreen) holder;
                screen.startActivity(new Intent(screen, WifiListActivity.class));
                return;
            }
            default:
                return;
        }
    }
}

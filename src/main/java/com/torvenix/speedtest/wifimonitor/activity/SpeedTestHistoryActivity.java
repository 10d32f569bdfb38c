/*
 * Loads every stored speed-test row from data_table through the database helper held by a
 * DelayedActionRunnable, and turns each row into a SpeedTestRecord. The records go to a
 * RecyclerView through HistoryAndDevicesAdapter. A text summary decides whether the empty-state
 * layout or the list header and delete-all button are visible. That same summary builder is handed
 * to the delete-all click action.
 */
package com.torvenix.speedtest.wifimonitor.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.speedtest.wifimonitor.R;

import app.ads.AdsManager;

import app.actions.DelayedActionRunnable;

import app.base.ActivityHolder;
import app.base.BackClickListener;

import callbacks.ClickAction;

import app.network.store.HistoryDatabaseHelper;

import app.screen.ScreenHelper;

import app.speedtest.model.SpeedTestRecord;

import java.util.ArrayList;
import java.util.Iterator;

import ui.adapters.HistoryAndDevicesAdapter;

public class SpeedTestHistoryActivity extends ActivityHolder {
    public RecyclerView historyList;
    public RelativeLayout noDataLayout;
    public ImageView deleteAllButton;
    public LinearLayout topLayout;
    public HistoryAndDevicesAdapter historyAdapter;
    public DelayedActionRunnable dbHelper;
    /**
     * Replaced as a whole in onCreate, and the same list instance is given to the adapter.
     */
    public ArrayList<SpeedTestRecord> records;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        ScreenHelper.onExit(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_speed_test_history);
        ScreenHelper.prepare(this);
        AdsManager.getInstance(SpeedTestHistoryActivity.this).showAdByType(this.findViewById(R.id.la_ll_AdContainer1), AdsManager.getInstance(SpeedTestHistoryActivity.this).bannerType, AdsManager.admobNativeId, AdsManager.facebookNativeUnitId, AdsManager.facebookBannerId, AdsManager.admobBannerId);
        AdsManager.getInstance(SpeedTestHistoryActivity.this).showBannerByType(this.findViewById(R.id.la_ll_BannerContainer), AdsManager.admobBannerId, AdsManager.facebookBannerId, AdsManager.admobNativeId, AdsManager.facebookNativeBannerUnitId);

        this.findViewById(R.id.back_btn).setOnClickListener(new BackClickListener(this, 9));
        noDataLayout = this.findViewById(R.id.nodata);
        deleteAllButton = this.findViewById(R.id.alldelete);
        topLayout = this.findViewById(R.id.top_lay);
        historyList = this.findViewById(R.id.insertdata);
        dbHelper = new DelayedActionRunnable(this);
        historyList.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));

        // Load all stored speed test results
        ArrayList<SpeedTestRecord> allRecords = new ArrayList<>();
        // The cast needs dbHelper.delegate to be a HistoryDatabaseHelper. Otherwise a
        // ClassCastException is thrown before anything is shown.
        SQLiteDatabase readableDatabase = ((HistoryDatabaseHelper) dbHelper.delegate).getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery("SELECT * FROM data_table", null);
        // An empty table makes moveToFirst return false, so allRecords stays empty and the
        // empty-state branch is chosen below.
        if (cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                // The ping value is read from the column named "pint". Columns are looked up by
                // name, so their order in the table does not matter.
                int ping = cursor.getInt(cursor.getColumnIndex("pint"));
                double upload = cursor.getDouble(cursor.getColumnIndex("upload"));
                double download = cursor.getDouble(cursor.getColumnIndex("download"));
                String time = cursor.getString(cursor.getColumnIndex("time"));
                String date = cursor.getString(cursor.getColumnIndex("date"));
                SpeedTestRecord record = new SpeedTestRecord(id, ping, upload, download, time, date);
                Log.e("FadeMove", "getAllSpeedTestData: " + time);
                allRecords.add(record);
            } while (cursor.moveToNext());
        }
        // The cursor and the database are closed at once. The records stay usable afterwards
        // because they are plain objects.
        cursor.close();
        readableDatabase.close();
        records = allRecords;

        // Each record adds six labelled lines and a blank line. A record with id 3 starts "ID:
        // 3\nPing: ...", and no records gives an empty string.
        StringBuilder allSpeedTestData = new StringBuilder();
        Iterator<SpeedTestRecord> iterator = records.iterator();

        while (iterator.hasNext()) {
            SpeedTestRecord record = iterator.next();
            allSpeedTestData.append("ID: ").append(record.id).append("\n");
            allSpeedTestData.append("Ping: ").append(record.ping).append("\n");
            allSpeedTestData.append("Upload: ").append(record.upload).append("\n");
            allSpeedTestData.append("Download: ").append(record.download).append("\n");
            allSpeedTestData.append("Time: ").append(record.time).append("\n");
            allSpeedTestData.append("Date: ").append(record.date).append("\n\n");
        }

        // Each record appends text, so the two checks agree. The history is shown exactly when at
        // least one row was read.
        if (!allSpeedTestData.toString().isEmpty() && !records.isEmpty()) {
            noDataLayout.setVisibility(View.GONE);
            topLayout.setVisibility(View.VISIBLE);
            deleteAllButton.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            topLayout.setVisibility(View.GONE);
            deleteAllButton.setVisibility(View.GONE);
        }

        // The adapter is attached even when the list is empty.
        historyAdapter = new HistoryAndDevicesAdapter(records, this);
        historyList.setAdapter(historyAdapter);
        this.findViewById(R.id.alldelete).setOnClickListener(new ClickAction(8, this, allSpeedTestData));
    }
}

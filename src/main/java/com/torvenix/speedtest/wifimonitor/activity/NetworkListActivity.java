/*
 * Lists saved networks from NetworkViewModel.data in a RecyclerView. The observer hands each new
 * list to NetworkListAdapter.submitList, and row taps come back through the NetworkList callback
 * this activity implements.
 */
package com.torvenix.speedtest.wifimonitor.activity;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ActivityHolder;
import app.network.store.NetworkEntry;
import app.network.store.NetworkViewModel;
import app.speedtest.ui.NetworkListClickListener;

import com.torvenix.speedtest.wifimonitor.R;

import java.util.List;

import sheets.NetworkActionSheet;
import ui.adapters.NetworkListAdapter;
import callbacks.NetworkList;

/**
 * The saved networks: one row each (copy, share, delete), and the add button.
 */
public class NetworkListActivity extends ActivityHolder implements NetworkList {
    public long lastDeleteTime;
    public NetworkViewModel viewModel;
    private Observer listObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_list);
        // The activity is passed twice, once as the context and once as the NetworkList callback
        // the rows report to.
        NetworkListAdapter adapter = new NetworkListAdapter(this, this);
        RecyclerView list = findViewById(R.id.network_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        viewModel = new NetworkViewModel(getApplication());
        listObserver = value -> adapter.submitList((List) value);
        // With this activity as the lifecycle owner, lists are delivered only while it is started.
        viewModel.data.observe(this, listObserver);
        findViewById(R.id.add_network).setOnClickListener(new NetworkListClickListener(this, 0));
        findViewById(R.id.back_btn).setOnClickListener(new NetworkListClickListener(this, 1));
    }

    @Override
    protected void onDestroy() {
        // The observer is kept in a field so this removal finds the same instance that was
        // registered.
        viewModel.data.removeObserver(listObserver);
        super.onDestroy();
    }

    @Override
    public void onDeleteClick(NetworkEntry entry) {
        // A delete tap opens NetworkActionSheet for the entry instead of deleting it at once.
        new NetworkActionSheet(this, entry).show();
    }
}

/*
 * Shows a fixed language list, tracks the row tapped in chosen and writes nothing until Done.
 * onCreate preselects the stored name and taps only replace chosen. done saves both name and code,
 * applies the code, then opens the next screen and finishes.
 */
package com.torvenix.speedtest.wifimonitor.Ads.ExtraScreen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.speedtest.wifimonitor.R;
import com.torvenix.speedtest.wifimonitor.activity.StartMainScreen;

import app.base.ActivityHolder;

import java.util.Arrays;
import java.util.List;

import ui.adapters.CountryListAdapter;
import models.CountryItem;
import callbacks.CountryClickListener;

/**
 * The language picker: on the first start (the splash opens it, then the intro follows) and from
 * the settings screen (extra "Language" = "SettingLanguage", then the main screen). The choice is
 * stored in "FirstTimeLanguage" and applied through the locale helpers.
 */
public class LanguageActivity extends ActivityHolder implements CountryClickListener {
    /**
     * Row positions are indexes into this list, and saved choices are matched by name, so a
     * renamed entry no longer matches an earlier saved one.
     */
    public final List<CountryItem> languages = Arrays.asList(
            new CountryItem("English", "en", R.drawable.language_icon),
            new CountryItem("हिन्दी", "hi", R.drawable.language_icon),
            new CountryItem("Español", "es", R.drawable.language_icon),
            new CountryItem("Français", "fr", R.drawable.language_icon),
            new CountryItem("Deutsch", "de", R.drawable.language_icon),
            new CountryItem("Português", "pt", R.drawable.language_icon),
            new CountryItem("العربية", "ar", R.drawable.language_icon));
    public SharedPreferences prefs;
    public CountryItem chosen;

    @Override
    public void attachBaseContext(Context base) {
        com.bumptech.glide.c_2.r0(base, com.bumptech.glide.c_2.F(base));
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        prefs = getSharedPreferences("FirstTimeLanguage", Context.MODE_PRIVATE);
        // English is the default when nothing is stored; a saved name not in the list leaves
        // chosen null.
        String saved = prefs.getString("Selectedlanguage", "English");
        for (CountryItem item : languages) if (item.name.equals(saved)) chosen = item;
        CountryListAdapter adapter = new CountryListAdapter(this, languages);
        // Row taps come back through this activity's onCountryClick.
        adapter.clickListener = this;
        RecyclerView list = findViewById(R.id.language_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.language_done).setOnClickListener(v -> done());
    }

    @Override
    public void onCountryClick(int position) {
        // position must index this same list, which the adapter was built from.
        chosen = languages.get(position);
    }

    /** Stores and applies the chosen language, then goes on. */
    public void done() {
        // With no choice, the first entry, English, is used.
        CountryItem item = chosen != null ? chosen : languages.get(0);
        prefs.edit().putString("Selectedlanguage", item.name).putString("language_code", item.code)
                .putBoolean("IsFirstTimeLanguage", true).apply();
        com.bumptech.glide.c_2.r0(getApplicationContext(), item.code);
        // From settings, the main screen is reopened with the back stack above it cleared; on the
        // first start the intro follows.
        if ("SettingLanguage".equals(getIntent().getStringExtra("Language"))) {
            startActivity(new Intent(this, StartMainScreen.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            startActivity(new Intent(this, IntroActivity.class));
        }
        // Finishing removes the picker, so Back does not return to it.
        finish();
    }
}

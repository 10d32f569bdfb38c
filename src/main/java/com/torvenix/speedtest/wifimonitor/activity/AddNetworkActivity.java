/*
 * Collects a network name, password and security type, then hands them to DatabaseWriteTask. Each
 * button passes this activity and a kind number to AddNetworkClickListener, and the popup's two
 * rows use SecurityTypeClickListener the same way. The type starts as "WAP" and stays in
 * securityType until the network is saved, while binding exposes its label to the listeners.
 */
package com.torvenix.speedtest.wifimonitor.activity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.app.NetworkRepository;
import app.base.ActivityHolder;
import app.network.store.DatabaseWriteTask;
import app.network.store.NetworkEntry;
import app.speedtest.ui.AddNetworkClickListener;
import app.speedtest.ui.SecurityTypeClickListener;

import com.torvenix.speedtest.wifimonitor.R;

/**
 * Adds a saved network: name, password (shown or hidden) and security type (WAP or WEP).
 */
public class AddNetworkActivity extends ActivityHolder {
    public Binding binding;
    public String securityType = "WAP";

    /** The views the listeners reach. */
    public static final class Binding {
        public final TextView securityTypeText;

        Binding(TextView securityTypeText) {
            this.securityTypeText = securityTypeText;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_network);
        // The binding must be built after setContentView, since findViewById finds nothing before
        // the layout is set.
        binding = new Binding(findViewById(R.id.security_type_text));
        findViewById(R.id.security_row).setOnClickListener(new AddNetworkClickListener(this, 0));
        findViewById(R.id.show_password).setOnClickListener(new AddNetworkClickListener(this, 1));
        findViewById(R.id.back_btn).setOnClickListener(new AddNetworkClickListener(this, 2));
        findViewById(R.id.save_btn).setOnClickListener(new AddNetworkClickListener(this, 3));
        findViewById(R.id.cancel_btn).setOnClickListener(new AddNetworkClickListener(this, 4));
    }

    public void DropDownArrow(View view) {
        View content = LayoutInflater.from(this).inflate(R.layout.popup_security_type, null);
        // The popup is half as wide as the anchor and is focusable. The x offset of half the
        // anchor's width places it under the anchor's right half.
        PopupWindow popup = new PopupWindow(content, view.getWidth() / 2, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        content.findViewById(R.id.security_wap).setOnClickListener(new SecurityTypeClickListener(this, popup, 0));
        content.findViewById(R.id.security_wep).setOnClickListener(new SecurityTypeClickListener(this, popup, 1));
        popup.showAsDropDown(view, view.getWidth() / 2, 0);
    }

    public void ShowHidePass(View view) {
        EditText password = findViewById(R.id.password_input);
        boolean hidden = password.getTransformationMethod() instanceof PasswordTransformationMethod;
        password.setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Changing the transformation can reset the cursor, so it is placed after the last
        // character again.
        password.setSelection(password.length());
    }

    public void BtnCancle(View view) {
        finish();
    }

    /** Saves the network; a name is required. */
    public void BtnSave(View view) {
        // Only the name is trimmed and checked; the password is stored as typed and may be empty.
        String name = ((EditText) findViewById(R.id.network_name_input)).getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(this, R.string.net_name_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        String password = ((EditText) findViewById(R.id.password_input)).getText().toString();
        // The task gets the store of a new NetworkRepository and kind 1, and the screen finishes
        // right after execute returns.
        new DatabaseWriteTask(new NetworkRepository(getApplication()).store, 1).execute(new NetworkEntry(name, password, securityType));
        finish();
    }
}

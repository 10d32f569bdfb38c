/*
 * Builds passwords from characterSet using SecureRandom. A PasswordOptionListener sits on each of
 * the four switches with its own kind, and a GeneratePasswordClickListener sits on each of the
 * four buttons. passwordLength and characterSet are the shared state that every generate call
 * reads, and binding gives the listeners the switches and both labels.
 */
package com.torvenix.speedtest.wifimonitor.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import app.base.ActivityHolder;
import app.speedtest.ui.GeneratePasswordClickListener;
import app.speedtest.ui.PasswordOptionListener;

import com.torvenix.speedtest.wifimonitor.R;

import java.security.SecureRandom;

/**
 * Generates a random password from the enabled character groups; + and - change its length
 * (4 to 32, starting at 8) and make a new one.
 */
public class GeneratePasswordActivity extends ActivityHolder {
    public Binding binding;
    /** The four groups, all on at the start as the switches are. */
    public String characterSet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789|!£$%&/=@#";
    /**
     * AddCharacter and RemoveCharacter keep this between 4 and 32.
     */
    public int passwordLength = 8;
    private final SecureRandom random = new SecureRandom();

    /** The views the listeners reach. */
    public static final class Binding {
        public final SwitchCompat uppercaseSwitch;
        public final SwitchCompat lowercaseSwitch;
        public final SwitchCompat numbersSwitch;
        public final SwitchCompat symbolsSwitch;
        public final TextView passwordText;
        public final TextView lengthText;

        Binding(GeneratePasswordActivity activity) {
            uppercaseSwitch = activity.findViewById(R.id.uppercase_switch);
            lowercaseSwitch = activity.findViewById(R.id.lowercase_switch);
            numbersSwitch = activity.findViewById(R.id.numbers_switch);
            symbolsSwitch = activity.findViewById(R.id.symbols_switch);
            passwordText = activity.findViewById(R.id.generated_password);
            lengthText = activity.findViewById(R.id.password_length);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_password);
        // Views are looked up once here, after setContentView. generate writes through binding, so
        // the first generate call must come after this line.
        binding = new Binding(this);
        binding.uppercaseSwitch.setOnCheckedChangeListener(new PasswordOptionListener(this, 0));
        binding.lowercaseSwitch.setOnCheckedChangeListener(new PasswordOptionListener(this, 1));
        binding.numbersSwitch.setOnCheckedChangeListener(new PasswordOptionListener(this, 2));
        binding.symbolsSwitch.setOnCheckedChangeListener(new PasswordOptionListener(this, 3));
        findViewById(R.id.add_character).setOnClickListener(new GeneratePasswordClickListener(this, 0));
        findViewById(R.id.remove_character).setOnClickListener(new GeneratePasswordClickListener(this, 1));
        findViewById(R.id.copy_btn).setOnClickListener(new GeneratePasswordClickListener(this, 2));
        findViewById(R.id.back_btn).setOnClickListener(new GeneratePasswordClickListener(this, 3));
        // Fills both labels at start with an 8-character password drawn from all four groups.
        generate();
    }

    public void AddCharacter(View view) {
        // At the limit the length stays at 32, but a new password is still drawn; on a normal
        // press 8 becomes 9.
        passwordLength = Math.min(32, passwordLength + 1);
        generate();
    }

    public void RemoveCharacter(View view) {
        passwordLength = Math.max(4, passwordLength - 1);
        generate();
    }

    public void CopyBtn(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Copies the text currently shown in the label, under the clip label "password".
        clipboard.setPrimaryClip(ClipData.newPlainText("password", binding.passwordText.getText()));
        Toast.makeText(this, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
    }

    /** A new password of the current length; with every group off there is nothing to draw from. */
    public void generate() {
        StringBuilder password = new StringBuilder();
        // Each character is drawn on its own, uniformly from characterSet, so repeats are
        // possible. An empty set ends the loop at once and leaves the password empty, while the
        // length label still shows passwordLength.
        for (int i = 0; i < passwordLength && !characterSet.isEmpty(); i++) {
            password.append(characterSet.charAt(random.nextInt(characterSet.length())));
        }
        binding.passwordText.setText(password);
        binding.lengthText.setText(String.valueOf(passwordLength));
    }
}

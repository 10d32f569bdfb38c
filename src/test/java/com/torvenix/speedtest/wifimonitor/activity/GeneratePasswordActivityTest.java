/*
 * Drives the password generator screen in one Robolectric test: the length counter starts at 8 and
 * steps by one, the four character-group switches rebuild the character set and redraw the
 * password at once, copy puts the password on the clipboard with a toast, and switching every
 * group off empties the set. Each step relies on the state left by the step before it, so the
 * steps must keep this order.
 */
package com.torvenix.speedtest.wifimonitor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.torvenix.speedtest.wifimonitor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GeneratePasswordActivityTest {
    @Test
    public void lengthSwitchesAndCopy() {
        GeneratePasswordActivity activity = Robolectric.buildActivity(GeneratePasswordActivity.class).setup().get();
        TextView password = activity.findViewById(R.id.generated_password);
        TextView length = activity.findViewById(R.id.password_length);
        assertEquals("8", length.getText().toString());
        // The counter's text and the password's length move together, so each click is checked on
        // both.
        assertEquals(8, password.length());

        activity.findViewById(R.id.add_character).performClick();
        assertEquals("9", length.getText().toString());
        assertEquals(9, password.length());
        activity.findViewById(R.id.remove_character).performClick();
        // A remove after an add brings the length back from 9 to 8.
        assertEquals(8, password.length());

        // Only digits left: the shown password is made of digits at once, and so is every new one.
        activity.binding.uppercaseSwitch.performClick();
        activity.binding.lowercaseSwitch.performClick();
        activity.binding.symbolsSwitch.performClick();
        // With uppercase, lowercase and symbols off, the set holds only the ten digits.
        assertEquals("0123456789", activity.characterSet);
        assertTrue(password.getText().toString().matches("[0-9]{8}"));
        activity.findViewById(R.id.add_character).performClick();
        assertTrue(password.getText().toString().matches("[0-9]{9}"));

        activity.findViewById(R.id.copy_btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(password.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());

        // The last group can be switched off too: then nothing is left to draw from.
        activity.binding.numbersSwitch.performClick();
        assertEquals("", activity.characterSet);
        activity.findViewById(R.id.add_character).performClick();
        // The length is now 10, but the password is empty because nothing is left to draw from.
        assertEquals("", password.getText().toString());
        // Switching a group back on brings it back alone.
        activity.binding.symbolsSwitch.performClick();
        activity.findViewById(R.id.remove_character).performClick();
        // Remove takes the length from 10 to 9, and each of the 9 characters comes from the symbol
        // group just switched back on.
        assertTrue(password.getText().toString().matches("[|!£$%&/=@#]{9}"));
    }
}

/*
 * Checks the saved-networks flow end to end. The add form refuses an empty name, can show the
 * password unmasked, picks a security type from a popup and saves. The list screen then loads its
 * rows from the database on worker threads, each row copies or shares the same three-line text,
 * and the add button opens the form. Storage sits behind a static database instance, so it is
 * closed and cleared after each test, and every list check goes through await instead of reading
 * rows at once.
 */
package com.torvenix.speedtest.wifimonitor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.network.store.DatabaseWriteTask;
import app.network.store.NetworkEntry;

import com.torvenix.speedtest.wifimonitor.Database.WPSANALYZER_NetworkDatabase;
import com.torvenix.speedtest.wifimonitor.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkListActivityTest {
    @After
    public void closeDatabase() throws Exception {
        // Closing the helper and clearing the static instance keeps the next test from reaching a
        // database opened under the previous test's application.
        WPSANALYZER_NetworkDatabase.instance.openHelper.close();
        WPSANALYZER_NetworkDatabase.instance = null;
    }

    /** Runs the main looper until the condition holds (the writes and queries run on worker threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // This runs at most 1000 rounds of a 20 ms sleep, about 20 seconds. Each round runs the
        // posted main-thread work so that results from worker threads reach the views.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more after the loop, so one that never held fails with
        // "timed out" instead of passing silently.
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static ViewGroup rowsOf(NetworkListActivity activity) {
        return activity.findViewById(R.id.network_list);
    }

    private static String rowText(NetworkListActivity activity, int row, int id) {
        // Reads a TextView inside the given row of the list container; the row must already exist,
        // so callers await the child count first.
        return ((TextView) rowsOf(activity).getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void addedNetworkIsStoredAndListed() throws Exception {
        AddNetworkActivity add = Robolectric.buildActivity(AddNetworkActivity.class).setup().get();
        add.findViewById(R.id.save_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter the network name", ShadowToast.getTextOfLatestToast());
        // The save with no name is refused with a toast, and the form stays open.
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.network_name_input)).setText("Home");
        EditText password = add.findViewById(R.id.password_input);
        password.setText("secret1");
        add.findViewById(R.id.show_password).performClick();
        // Tapping show takes the masking transformation off, so the typed password appears in
        // clear.
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        add.findViewById(R.id.security_row).performClick();
        // Each tap on the security row opens a fresh popup, so the latest popup window is the one
        // to pick from.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.security_wep).performClick();
        assertEquals("WEP", add.binding.securityTypeText.getText().toString());
        add.findViewById(R.id.security_row).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.security_wap).performClick();
        assertEquals("WAP", add.securityType);
        add.findViewById(R.id.save_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A filled form saves and finishes the activity.
        assertTrue(add.isFinishing());

        NetworkListActivity list = Robolectric.buildActivity(NetworkListActivity.class).setup().get();
        await(() -> rowsOf(list).getChildCount() == 1);
        assertEquals("Home", rowText(list, 0, R.id.network_name_tx));
        assertEquals("secret1", rowText(list, 0, R.id.password_tx));
        assertEquals("WAP", rowText(list, 0, R.id.security_type_tx));
    }

    @Test
    public void rowCopiesSharesAndAddOpensTheForm() throws Exception {
        // Stores an entry directly through the repository's store, without the form, so the list
        // has one row to act on.
        new DatabaseWriteTask(new app.app.NetworkRepository(RuntimeEnvironment.getApplication()).store, 1).execute(new NetworkEntry("Office", "pa55word", "WEP"));
        NetworkListActivity list = Robolectric.buildActivity(NetworkListActivity.class).setup().get();
        await(() -> rowsOf(list).getChildCount() == 1);
        // Copy and share both produce this exact text.
        String text = "Name : Office\nPassword : pa55word\nSecurity : WEP";

        rowsOf(list).getChildAt(0).findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());

        // Share ignores taps within 1.5 s of the last one (the first counts from the clock's start).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        rowsOf(list).getChildAt(0).findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share is wrapped in a chooser, and the inner send intent carries the text.
        assertEquals(text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        list.findViewById(R.id.add_network).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AddNetworkActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}

package com.torvenix.speedtest.wifimonitor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.torvenix.speedtest.wifimonitor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WifiSecurityActivityTest {
    @Test
    public void opensFromTheMainScreen() {
        StartMainScreen main = Robolectric.buildActivity(StartMainScreen.class).setup().get();
        main.findViewById(R.id.wifisecuritycheck).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WifiSecurityActivity.class.getName(), started.getComponent().getClassName());

        WifiSecurityActivity security = Robolectric.buildActivity(WifiSecurityActivity.class, started).setup().get();
        assertEquals(View.VISIBLE, security.binding.idleView.getVisibility());
        assertEquals(View.GONE, security.binding.resultView.getVisibility());
        assertEquals(View.VISIBLE, security.findViewById(R.id.scan_btn).getVisibility());
    }
}

/*
 * One click listener shared by several screens: kind picks the action, and the untyped target,
 * data and context fields are cast to suit it. Kind 0 opens a GameDataADS link. Kind 1 deletes a
 * saved network with a background write task and closes its sheet. Kind 2 disables the button and
 * starts the speed test. Any other kind resets the screen and starts a Wi-Fi security scan. Fields
 * of the wrong type for a kind throw ClassCastException at the cast.
 */
package app.ads;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import app.network.store.DatabaseWriteTask;
import app.network.store.NetworkEntry;
import app.network.store.NetworkStore;
import app.speedtest.ui.SpeedTestRun;

import com.ads.sdk.Model.GameDataADS;
import com.torvenix.speedtest.wifimonitor.R;
import com.torvenix.speedtest.wifimonitor.SeekArc;
import com.torvenix.speedtest.wifimonitor.activity.NetworkListActivity;
import com.torvenix.speedtest.wifimonitor.activity.SpeedTestActivity;
import com.torvenix.speedtest.wifimonitor.activity.WifiSecurityActivity;

import app.app.NetworkRepository;
import sheets.NetworkActionSheet;
import app.speedtest.core.SpeedTestRunner;

import java.util.List;

public final class SpeedTestClickHandler implements View.OnClickListener {
   public final int kind;
   public final Object target;
   public final Object data;
   public final Object context;

   /**
    * Each kind expects its own types. For example, kind 1 needs (NetworkListActivity,
    * NetworkEntry, NetworkActionSheet), and the default kind needs (WifiSecurityActivity, List of
    * ImageView, List of SeekArc).
    */
   public SpeedTestClickHandler(Object target, Object data, Object context, int kind) {
      this.kind = kind;
      this.target = target;
      this.data = data;
      this.context = context;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      int step = 1;
      Object target = this.target;
      Object context = this.context;
      Object data = this.data;
      String text;
      switch(kind) {
      case 0:
         text = ((GameDataADS)data).link;
         AdsManager.openCustomTab((Activity)context, text);
         break;
      case 1:
         NetworkListActivity networkActivity = (NetworkListActivity)target;
         NetworkEntry entry = (NetworkEntry)data;
         NetworkActionSheet sheet = (NetworkActionSheet)context;
         // Ignore repeated taps within 1.5 seconds.
         if(SystemClock.elapsedRealtime() - networkActivity.lastDeleteTime >= 1500L) {
            // The timestamp is stored before the write starts, so a second tap within 1500 ms is
            // ignored.
            networkActivity.lastDeleteTime = SystemClock.elapsedRealtime();
            NetworkRepository repository = networkActivity.viewModel.helper;
            (new DatabaseWriteTask((NetworkStore)repository.store, 0, 0)).execute(new NetworkEntry[]{entry});
            Toast.makeText(networkActivity, "" + networkActivity.getString(R.string.network_deleted), Toast.LENGTH_SHORT).show();
            sheet.dismiss();
         }
         break;
      case 2:
         ((Button)data).setEnabled(false);
         SpeedTestActivity speedTestActivity = (SpeedTestActivity)target;
         // The runner thread is created and started once and then kept on the activity. Each click
         // still starts a new SpeedTestRun thread that is given this handler.
         if(speedTestActivity.speedTestThread == null) {
            speedTestActivity.speedTestThread = new SpeedTestRunner();
            speedTestActivity.speedTestThread.start();
         }

         (new Thread(new SpeedTestRun(this))).start();
         break;
      default:
         WifiSecurityActivity securityActivity = (WifiSecurityActivity)target;
         // The screen is reset to idle on every tap, including one ignored by the time check
         // below.
         securityActivity.binding.progressBar.setVisibility(View.GONE);
         securityActivity.binding.resultsContainer.setVisibility(View.GONE);
         securityActivity.binding.idleView.setVisibility(View.VISIBLE);
         List icons = (List)data;
         List arcs = (List)context;
         // Ignore repeated taps within 1.5 seconds.
         if(SystemClock.elapsedRealtime() - securityActivity.lastScanTime >= 1500L) {
            securityActivity.lastScanTime = SystemClock.elapsedRealtime();
            // The scan runs only with Wi-Fi enabled and the network connected. Otherwise a toast
            // is shown and the idle view stays.
            if(securityActivity.wifiManager.isWifiEnabled() && securityActivity.wifiNetworkInfo.isConnected()) {
               securityActivity.binding.progressBar.setVisibility(View.VISIBLE);
               securityActivity.binding.errorView.setVisibility(View.GONE);
               securityActivity.binding.statusText.setText("Scanning Wi-Fi");

               // Each list needs at least six entries, because index 1 to 6 maps to list positions
               // 0 to 5.
               for(int index = 1; index <= 6; index++) {
                  ((ImageView)icons.get(index - 1)).setVisibility(View.GONE);
                  ((SeekArc)arcs.get(index - 1)).setVisibility(View.GONE);
               }

               // step is 1, so segment takes the values 1, 4, 7, 10, 13 and 16, giving six
               // animateSegment calls.
               for(int segment = step; segment <= 16; segment += 3) {
                  securityActivity.animateSegment(segment);
               }
            } else {
               text = "You are not connected to any Wifi";
               Toast.makeText(securityActivity, text, Toast.LENGTH_SHORT).show();
            }
         }
      }

   }
}

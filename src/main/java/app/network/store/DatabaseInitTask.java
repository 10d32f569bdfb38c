/*
 * An AsyncTask whose constructor only fetches the database's network DAO, and whose background
 * step does nothing and returns null.
 */
package app.network.store;

import android.os.AsyncTask;

import com.torvenix.speedtest.wifimonitor.Database.WPSANALYZER_NetworkDatabase;

public final class DatabaseInitTask extends AsyncTask<Void, Void, Void> {
   public DatabaseInitTask(WPSANALYZER_NetworkDatabase database) {
      database.networkDao();
   }

   @Override
   public final Void doInBackground(Void... params) {
      return null;
   }
}

/*
 * Opens the version-1 SQLite database named SpeedTestHistory and creates its data_table, holding
 * pint, upload and download integers with time and date text.
 */
package app.network.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class HistoryDatabaseHelper extends SQLiteOpenHelper {
   public HistoryDatabaseHelper(Context context) {
      super(context, "SpeedTestHistory", null, 1);

   }

   @Override
   public final void onCreate(SQLiteDatabase db) {
      db.execSQL("CREATE TABLE data_table(id INTEGER PRIMARY KEY AUTOINCREMENT,pint INTEGER,upload INTEGER,download INTEGER,time TEXT,date TEXT)");
   }

   @Override
   public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      // Any version change drops the table and every stored row before recreating it with the same
      // schema.
      db.execSQL("DROP TABLE IF EXISTS data_table");
      db.execSQL("CREATE TABLE data_table(id INTEGER PRIMARY KEY AUTOINCREMENT,pint INTEGER,upload INTEGER,download INTEGER,time TEXT,date TEXT)");
   }
}

/*
 * Runs a prepared Room query and maps each cursor row into a NetworkEntry, returning them as a
 * list. The query object is released only from finalize, not at the end of call.
 */
package app.network.store;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class NetworkQueryCallable implements Callable {
   public final NetworkStoreImpl database;
   public final RoomSQLiteQuery statement;

   public NetworkQueryCallable(NetworkStoreImpl dao, RoomSQLiteQuery query) {
      this.database = dao;
      this.statement = query;
   }

   @Override
   public final void finalize() {
      this.statement.release();
   }

   @Override
   public final Object call() {
      // The cursor obtained here is closed in the finally block whether mapping succeeds or
      // throws.
      Cursor cursor = com.bumptech.glide.c_2.e0(this.database.database, this.statement);
      String networkName;
      String password;
      String securityType;
      try {
         // Column positions are looked up once by name, before the loop.
         int idIndex = com.bumptech.glide.c_2.A(cursor, "id");
         int nameIndex = com.bumptech.glide.c_2.A(cursor, "networkName");
         int passwordIndex = com.bumptech.glide.c_2.A(cursor, "password");
         int securityIndex = com.bumptech.glide.c_2.A(cursor, "securityType");
         // The list is sized from the row count; an empty result gives an empty list, not null.
         ArrayList entries = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            networkName = cursor.getString(nameIndex);
            password = cursor.getString(passwordIndex);
            securityType = cursor.getString(securityIndex);
            NetworkEntry entry = new NetworkEntry(networkName, password, securityType);
            int id = cursor.getInt(idIndex);
            // The id is not a constructor argument, so it is set after construction.
            entry.id = id;
            entries.add(entry);
         }

         return entries;
      } finally {
         cursor.close();
      }
   }
}

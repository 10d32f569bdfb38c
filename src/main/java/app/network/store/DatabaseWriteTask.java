/*
 * Runs one delete, insert or update of a network entry on a background thread, chosen by the mode
 * fixed at construction. doInBackground passes the entries to writeNetwork. That method casts the
 * store to NetworkStoreImpl, asserts it is off the main thread, and wraps the single write in a
 * database transaction. The transaction is committed only when the write returns without throwing.
 */
package app.network.store;

import android.os.AsyncTask;

import androidx.room.EntityDeletionOrUpdateAdapter;
import app.db.ResultStatement;

public final class DatabaseWriteTask extends AsyncTask<NetworkEntry, Void, Void> {
   public final NetworkStore database;
   /**
    * Selects which write runs; writeNetwork branches only on this value.
    */
   public int mode;

   public DatabaseWriteTask(NetworkStore store, int mode) {
      super();
      this.mode = mode;
      this.database = store;
   }

   // Mode 0 deletes, mode 1 inserts, any other mode updates the first entry
   public final void writeNetwork(NetworkEntry... entries) {
      switch(this.mode) {
         case 0: {
            // Only the first entry is written; an empty array throws
            // ArrayIndexOutOfBoundsException before any transaction starts.
            NetworkEntry entry = entries[0];
            // The store must be a NetworkStoreImpl, and because of the thread assertion this must run
            // off the main thread.
            NetworkStoreImpl dao = (NetworkStoreImpl) this.database;
            dao.database.assertNotMainThread();
            dao.database.beginTransaction();
            try {
               EntityDeletionOrUpdateAdapter adapter = dao.deletionAdapter;
               // The statement is handed back in the finally block even when binding or execution
               // throws.
               ResultStatement statement = adapter.acquire();
               try {
                  adapter.bind(statement, entry);
                  // The value returned here is discarded.
                  statement.getChangedRows();
               } finally {
                  adapter.release(statement);
               }
               // Success must be marked before endTransaction for the delete to commit; if an
               // earlier step throws, endTransaction runs without it and the delete is rolled
               // back.
               dao.database.setTransactionSuccessful();
            } finally {
               dao.database.endTransaction();
            }
            break;
         }
         case 1: {
            NetworkEntry entry = entries[0];
            NetworkStoreImpl dao = (NetworkStoreImpl) this.database;
            dao.database.assertNotMainThread();
            dao.database.beginTransaction();
            try {
               dao.insertionAdapter.insert(entry);
               dao.database.setTransactionSuccessful();
            } finally {
               dao.database.endTransaction();
            }
            break;
         }
         default: {
            NetworkEntry entry = entries[0];
            NetworkStoreImpl dao = (NetworkStoreImpl) this.database;
            dao.database.assertNotMainThread();
            dao.database.beginTransaction();
            try {
               // This uses the same acquire, bind and release pattern as the delete branch, but
               // with the update adapter.
               EntityDeletionOrUpdateAdapter adapter = dao.updateAdapter;
               ResultStatement statement = adapter.acquire();
               try {
                  adapter.bind(statement, entry);
                  statement.getChangedRows();
               } finally {
                  adapter.release(statement);
               }
               dao.database.setTransactionSuccessful();
            } finally {
               dao.database.endTransaction();
            }
            break;
         }
      }
   }

   @Override
   public final Void doInBackground(NetworkEntry... entries) {
      // Every branch makes the same call; writeNetwork does its own switch on mode.
      switch(this.mode) {
         case 0: this.writeNetwork(entries); break;
         case 1: this.writeNetwork(entries); break;
         default: this.writeNetwork(entries); break;
      }
      return null;
   }

   // Any mode other than 1 or 2 falls back to 0
   public DatabaseWriteTask(NetworkStore store, int mode, int extra) {
      // For example, mode 1 stays 1, mode 2 stays 2, and mode 5 becomes 0, which writeNetwork
      // treats as delete; the extra argument is ignored.
      this(store,mode == 1 ? 1 : (mode == 2 ? 2 : 0));
   }
}

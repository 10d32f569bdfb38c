// Stands in for Room's InvalidationTracker: re-runs the queries of active LiveData after each write transaction.
package androidx.room;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The table names, the shadow and view maps and the inTransaction flag are all ignored, so every
 * active LiveData is recomputed after each ended transaction. Room instead refreshes only queries
 * whose tables changed.
 */
public class InvalidationTracker {
    public final RoomDatabase database;
    public final String[] tableNames;
    private final List<TrackingLiveData> active = new CopyOnWriteArrayList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "room-query");
        thread.setDaemon(true);
        return thread;
    });

    public InvalidationTracker(RoomDatabase database, Map shadowTables, Map viewTables, String... tableNames) {
        this.database = database;
        this.tableNames = tableNames;
    }

    public LiveData createLiveData(String[] tableNames, boolean inTransaction, Callable computeFunction) {
        return new TrackingLiveData(computeFunction);
    }

    public void notifyChanged() {
        for (TrackingLiveData data : active) {
            data.refresh();
        }
    }

    final class TrackingLiveData extends LiveData {
        private final Callable computeFunction;

        TrackingLiveData(Callable computeFunction) {
            this.computeFunction = computeFunction;
        }

        @Override
        protected void onActive() {
            active.add(this);
            refresh();
        }

        @Override
        protected void onInactive() {
            active.remove(this);
        }

        void refresh() {
            executor.execute(() -> {
                try {
                    postValue(computeFunction.call());
                } catch (Exception e) {
                    throw new RuntimeException("Exception while computing database live data.", e);
                }
            });
        }
    }
}

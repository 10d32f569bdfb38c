package app.network.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torvenix.speedtest.wifimonitor.Database.WPSANALYZER_NetworkDatabase;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkStoreTest {
    /** Runs the main looper until the condition holds (the writes and queries run on worker threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    @After
    public void closeDatabase() throws Exception {
        if (WPSANALYZER_NetworkDatabase.instance != null) WPSANALYZER_NetworkDatabase.instance.openHelper.close();
        WPSANALYZER_NetworkDatabase.instance = null;
    }

    @Test
    public void insertShowsInLiveListAndDeleteRemovesIt() throws Exception {
        NetworkViewModel model = new NetworkViewModel(RuntimeEnvironment.getApplication());
        model.data.observe(null, value -> { });
        await(() -> model.data.getValue() != null);
        assertEquals(0, ((List<?>) model.data.getValue()).size());

        new DatabaseWriteTask(model.helper.store, 1).execute(new NetworkEntry("Home", "secret1", "WAP"));
        await(() -> ((List<?>) model.data.getValue()).size() == 1);
        NetworkEntry stored = (NetworkEntry) ((List<?>) model.data.getValue()).get(0);
        assertEquals("Home", stored.name);
        assertEquals("secret1", stored.password);
        assertEquals("WAP", stored.security);

        new DatabaseWriteTask(model.helper.store, 0, 0).execute(stored);
        await(() -> ((List<?>) model.data.getValue()).isEmpty());
    }
}

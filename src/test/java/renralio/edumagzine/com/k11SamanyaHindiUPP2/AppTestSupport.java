package renralio.edumagzine.com.k11SamanyaHindiUPP2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import renralio.edumagzine.com.k11SamanyaHindiUPP2.database.AppExecutors;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.database.PdfDatabase;

/** Base of the app's tests: waits for background work and gives each test a fresh database. */
public abstract class AppTestSupport {

    /** Runs the main looper until the condition holds, while the background threads work. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs database work on the app's disk thread and waits for it. */
    protected static void onDisk(Runnable work) {
        try {
            CompletableFuture.runAsync(work, AppExecutors.getInstance().diskIO()).get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static PdfDatabase database() {
        return PdfDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() throws Exception {
        Field instance = PdfDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        PdfDatabase database = (PdfDatabase) instance.get(null);
        if (database != null) {
            database.close();
            instance.set(null, null);
        }
    }
}

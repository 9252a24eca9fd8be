package renralio.edumagzine.com.k11SamanyaHindiUPP2.database;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * diskIO runs database work on one background thread, in the order it is given; mainThread posts
 * to the main looper.
 */
public class AppExecutors {
    private static AppExecutors instance;
    /**
     * One thread runs tasks in the order they are submitted, so a write queued before a read is
     * seen by it.
     */
    private final Executor diskIO = Executors.newSingleThreadExecutor();
    /**
     * post's boolean result is dropped; work given here runs on the main thread.
     */
    private final Executor mainThread = new Handler(Looper.getMainLooper())::post;

    public static synchronized AppExecutors getInstance() {
        if (instance == null) {
            instance = new AppExecutors();
        }
        return instance;
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor mainThread() {
        return mainThread;
    }
}

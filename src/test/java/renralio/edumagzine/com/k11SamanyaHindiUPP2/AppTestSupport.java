package renralio.edumagzine.com.k11SamanyaHindiUPP2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import renralio.edumagzine.com.k11SamanyaHindiUPP2.Activties.ShowPdfActivity;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.database.AppExecutors;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.database.PdfDatabase;

/** Base of the app's tests: waits for background work and gives each test a fresh database. */
public abstract class AppTestSupport {

    /** Runs the main looper until the condition holds, while the background threads work. */
    protected static void waitFor(BooleanSupplier condition) {
        // Ten seconds, then the test fails with "timed out".
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Advances the paused main looper by 20 ms so delayed posts and LiveData deliveries
            // run; the sleep gives the background threads time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure.
                throw new AssertionError(e);
            }
        }
    }

    /** Runs database work on the app's disk thread and waits for it. */
    protected static void onDisk(Runnable work) {
        try {
            // Runs on the same single-thread executor as the app, so it starts after the app's
            // queued work; get waits up to ten seconds and rethrows failures.
            CompletableFuture.runAsync(work, AppExecutors.getInstance().diskIO()).get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Scrolls the list to a row, lays it out and taps it. */
    protected static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Lets the list lay out the scrolled-to row; without a layout the view holder lookup
        // returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The first view under root, breadth first, that matches. */
    protected static View find(View root, Predicate<View> match) {
        // The list grows while it is walked, which gives breadth-first order without a queue.
        List<View> views = new ArrayList<>(Collections.singletonList(root));
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (match.test(view)) {
                return view;
            }
            for (int child = 0; view instanceof ViewGroup && child < ((ViewGroup) view).getChildCount(); child++) {
                views.add(((ViewGroup) view).getChildAt(child));
            }
        }
        return null;
    }

    /** Whether a shown TextView under the activity's window holds exactly this text. */
    protected static boolean shows(Activity activity, String text) {
        // isShown also needs every ancestor visible, so text on hidden screens does not count.
        return find(activity.getWindow().getDecorView(), view -> view instanceof TextView && view.isShown()
                && text.equals(((TextView) view).getText().toString())) != null;
    }

    /** Starts ShowPdfActivity with the intent the app sent and waits until a page shows ("n/N"). */
    protected static ActivityController<ShowPdfActivity> openPdf(Intent intent) {
        ActivityController<ShowPdfActivity> controller = Robolectric.buildActivity(ShowPdfActivity.class, intent).setup();
        // The title reads like "2/3" once a page shows; String.valueOf turns a missing title into
        // "null", which does not match.
        waitFor(() -> String.valueOf(controller.get().getSupportActionBar().getTitle()).matches("\\d+/\\d+"));
        return controller;
    }

    /** The bookmark item's icon resource, read from the toolbar's menu. */
    protected static int bookmarkIcon(ShowPdfActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Robolectric records the resource a drawable was made from, so the icon is compared by
        // resource id.
        return shadowOf(toolbar.getMenu().findItem(R.id.book_mark).getIcon()).getCreatedFromResId();
    }

    protected static PdfDatabase database() {
        return PdfDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /** As a user who allowed storage at the first start: no permission request is started. */
    @Before
    public void grantStorage() {
        // Granted before each test, so storage permission prompts never open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Runs what the closed screens posted (a shown Snackbar's dismissal among it, which the next
     * test's fresh main looper would drop, leaving material's SnackbarManager waiting on it), lets
     * the disk thread finish, and closes the database so that the next test opens a fresh one.
     */
    @After
    public void closeDatabase() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // An empty task ends only after everything queued before it on the disk thread.
        onDisk(() -> { });
        // Reset by reflection; otherwise the next test would get this closed instance from
        // getInstance.
        Field instance = PdfDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        PdfDatabase database = (PdfDatabase) instance.get(null);
        if (database != null) {
            database.close();
            instance.set(null, null);
        }
    }
}

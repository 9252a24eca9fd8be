/*
 * Drives MainActivity under Robolectric to check its navigation drawer and its back-button exit
 * popup. Each test starts from a fully set-up activity built in start, with the drawer and the
 * navigation view's menu looked up once. stop closes the controller so the activity runs its
 * teardown. Drawer moves are animated, so the tests advance the main looper's clock and step the
 * drawer's scroll by hand before checking that it has shut.
 */
package renralio.edumagzine.com.k11SamanyaHindiUPP2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;

import java.time.Duration;

import androidx.drawerlayout.widget.DrawerLayout;

import com.rom4ek.arcnavigationview.ArcNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import renralio.edumagzine.com.k11SamanyaHindiUPP2.Activties.MainActivity;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.fragment.BookMarkedFragment;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.fragment.HomeFragment;

/** Jobs 2 and 9: the drawer and the exit popup. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private DrawerLayout drawer;
    private Menu menu;

    @Before
    public void start() {
        // setup runs create, start, post-create and resume and makes the window visible, so views
        // can be found right after it.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        drawer = activity.findViewById(R.id.drawer_layout);
        // The menu comes from the navigation view, so performIdentifierAction reaches the same
        // item listener that a tap in the drawer would.
        menu = ((ArcNavigationView) activity.findViewById(R.id.navigation_view)).getMenu();
    }

    @After
    public void stop() {
        controller.close();
    }

    /**
     * Opens the drawer without animation and lets 100 ms of main-looper time pass so the open
     * settles. It then picks the item by id and requires the drawer to slide shut, so every item
     * chosen here must close the drawer.
     */
    private void choose(int item) {
        drawer.openDrawer(Gravity.START, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        menu.performIdentifierAction(item, 0);
        assertDrawerCloses();
    }

    /** Runs frames while the clock runs, as the screen would, until the drawer's slide ends. */
    private void assertDrawerCloses() {
        // At most 100 frames of 16 ms, about 1.6 seconds of clock. computeScroll is called by hand
        // because no frame is drawn, and it is what moves the drawer's scroller on. The loop stops
        // early once the drawer reports closed.
        for (int frame = 0; frame < 100 && drawer.isDrawerOpen(Gravity.START); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void drawerItemsSwapFragmentsAndClose() {
        choose(R.id.book_mark);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof BookMarkedFragment);
        // The action bar title must change with the fragment, but only the bookmark title is
        // checked.
        assertEquals("BookMarks", activity.getSupportActionBar().getTitle());
        choose(R.id.Athome);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof HomeFragment);

        // Share, rate and feedback leave the home fragment in place and start an intent or show a
        // dialog instead.
        choose(R.id.action_share);
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());
        choose(R.id.action_rate);
        // Only the market prefix is checked here; MenuActionsTest compares the whole rate link.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("market://details?id="));
        choose(R.id.action_feedback);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.edt_feedback).isShown());
    }

    @Test
    public void backClosesTheDrawerFirstThenAsksBeforeExit() {
        // With the drawer open, the first back press must only close it and show no dialog, so the
        // latest dialog stays null.
        drawer.openDrawer(Gravity.START, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        activity.onBackPressed();
        assertDrawerCloses();
        assertEquals(null, ShadowDialog.getLatestDialog());

        // With the drawer shut, back shows the exit popup. Later presses show this same Dialog
        // again, so popup stays a valid handle for the rest of the test.
        activity.onBackPressed();
        Dialog popup = ShadowDialog.getLatestDialog();
        // closeme only hides the popup and leaves the activity running.
        popup.findViewById(R.id.closeme).performClick();
        assertFalse(popup.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // btn_cancel dismisses the popup and opens this package's page in the web store.
        popup.findViewById(R.id.btn_cancel).performClick();
        assertFalse(popup.isShowing());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());

        activity.onBackPressed();
        assertTrue(popup.isShowing());
        // Only btn_okay finishes the activity.
        popup.findViewById(R.id.btn_okay).performClick();
        assertFalse(popup.isShowing());
        assertTrue(activity.isFinishing());
    }
}

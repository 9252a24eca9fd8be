/*
 * Launches the app as the launcher would and checks the Home screen: its toolbar title, its six
 * topic rows, the order of the drawer's items, and a bookmark badge that follows the number of
 * stored bookmarks.
 */
package renralio.edumagzine.com.k11SamanyaHindiUPP2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rom4ek.arcnavigationview.ArcNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import renralio.edumagzine.com.k11SamanyaHindiUPP2.Activties.MainActivity;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.Adapter.TopicModel;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.database.BookMarked;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.fragment.HomeFragment;

/** Job 1, and the README's start command: MainActivity from the launcher intent shows Home. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestSupport {

    @Test
    public void launcherShowsHomeWithTopicsAndTheDrawer() {
        Context context = RuntimeEnvironment.getApplication();
        // Confirms first that the package's launcher entry is MainActivity, so the rest tests what
        // a user's start shows.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup()) {
            MainActivity activity = controller.get();
            assertEquals("Home", activity.getSupportActionBar().getTitle());

            // Running posted main-thread work lets the fragment attach and the list lay out before
            // any rows are read.
            shadowOf(Looper.getMainLooper()).idle();
            HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
            RecyclerView topics = activity.findViewById(R.id.recycler_view);
            assertEquals(6, topics.getAdapter().getItemCount());
            // Printed for the test log only; nothing is asserted on it.
            System.out.println("Home lists:");
            for (TopicModel topic : home.topiclist) {
                System.out.println("  " + topic.getTitle());
            }
            // Checks a bound row view, while the next check reads the model list, so both ends of
            // the adapter are covered.
            assertEquals("Class 11 Hindi संस्कृत दिग्दर्शिका",
                    ((TextView) topics.getChildAt(0).findViewById(R.id.ContentText)).getText().toString());
            assertEquals("Class 11 Hindi मुहावरे एवं लोकोक्तियाँ", home.topiclist.get(5).getTitle());

            Menu drawer = ((ArcNavigationView) activity.findViewById(R.id.navigation_view)).getMenu();
            int[] items = {R.id.Athome, R.id.book_mark, R.id.action_share, R.id.action_rate, R.id.action_feedback};
            for (int i = 0; i < items.length; i++) {
                assertEquals(items[i], drawer.getItem(i).getItemId());
            }
            TextView badge = drawer.findItem(R.id.book_mark).getActionView().findViewById(R.id.nav_menu_number);
            // The badge fills in after background work, so waitFor keeps running the main looper
            // until it reads 0 in the fresh database.
            waitFor(() -> "0".equals(badge.getText().toString()));

            BookMarked bookMarked = new BookMarked();
            bookMarked.setPageNumber(2);
            // A bookmark with only page 2 set, inserted straight on the disk thread with no screen
            // involved, must still raise the badge to 1.
            onDisk(() -> database().getBookMarkedDao().insertBookMark(bookMarked));
            waitFor(() -> "1".equals(badge.getText().toString()));
        }
    }
}

/*
 * Stores bookmarks for pages 2 and 3 of the first chapter through the PDF screen, then checks the
 * Bookmarks screen end to end: its rows and the drawer badge, opening a row at its page, deleting
 * rows down to the empty message, and going back Home.
 */
package renralio.edumagzine.com.k11SamanyaHindiUPP2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rom4ek.arcnavigationview.ArcNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import renralio.edumagzine.com.k11SamanyaHindiUPP2.Activties.MainActivity;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.Activties.ShowPdfActivity;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.fragment.HomeFragment;

/** Job 15: the Bookmarks screen lists what ShowPdfActivity stored. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest extends AppTestSupport {

    /**
     * Waits for the outlined icon so the tap toggles from a known unbookmarked state, then for the
     * filled icon, which shows the bookmark was stored; closing the controller finishes the screen
     * before the next call.
     */
    private static void bookmark(Intent chapter, int page) {
        try (ActivityController<ShowPdfActivity> pdf = openPdf(chapter.putExtra("pageNumber", page))) {
            ShowPdfActivity activity = pdf.get();
            waitFor(() -> bookmarkIcon(activity) == R.drawable.ic_baseline_bookmark_border);
            shadowOf(activity).clickMenuItem(R.id.book_mark);
            waitFor(() -> bookmarkIcon(activity) == R.drawable.ic_baseline_bookmark);
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void bookmarksAreListedOpenedDeletedAndCounted() {
        bookmark(ShowPdfActivityTest.firstChapter(), 2);
        bookmark(ShowPdfActivityTest.firstChapter(), 3);

        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = main.get();
            ArcNavigationView drawer = activity.findViewById(R.id.navigation_view);
            TextView badge = drawer.getMenu().findItem(R.id.book_mark).getActionView().findViewById(R.id.nav_menu_number);
            // Runs the drawer item's action as a tap would, then lets the fragment switch finish.
            drawer.getMenu().performIdentifierAction(R.id.book_mark, 0);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView rows = activity.findViewById(R.id.recycler_view);
            waitFor(() -> rows.getChildCount() == 2 && "2".equals(badge.getText().toString()));

            // Page 2 comes first, as it was stored first.
            View first = rows.getChildAt(0);
            assertEquals("CH 1: वन्दना", text(first, R.id.chapter_name));
            assertEquals("Class 11 Hindi संस्कृत दिग्दर्शिका", text(first, R.id.subject_name));
            assertEquals("Page No: 2", text(first, R.id.page_number));
            first.performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(ShowPdfActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("sans/ch-1.pdf", opened.getStringExtra("pdfName"));
            // Opening the row's intent lands on page 2 of the chapter's 3 pages, shown in the
            // title as "2/3".
            try (ActivityController<ShowPdfActivity> pdf = openPdf(opened)) {
                assertEquals("2/3", pdf.get().getSupportActionBar().getTitle());
            }

            // Deleting updates both the list and the badge after background work, hence the waits;
            // page 3 is the row left.
            first.findViewById(R.id.delete_row).performClick();
            waitFor(() -> rows.getChildCount() == 1 && "1".equals(badge.getText().toString()));
            assertEquals("Page No: 3", text(rows.getChildAt(0), R.id.page_number));
            rows.getChildAt(0).findViewById(R.id.delete_row).performClick();
            // Once the last row goes, the empty message shows and the badge reads 0.
            waitFor(() -> shows(activity, "No bookmarks found") && "0".equals(badge.getText().toString()));
            assertEquals(0, rows.getChildCount());

            // The toolbar's home item swaps the Bookmarks screen back for HomeFragment.
            shadowOf(activity).clickMenuItem(R.id.go_to_home);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof HomeFragment);
        }
    }
}

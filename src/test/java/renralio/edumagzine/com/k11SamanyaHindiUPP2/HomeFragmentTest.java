/*
 * Each test gets a freshly set-up MainActivity, idled so Home is attached, and closes it
 * afterwards. The tests check that each of the six topic rows starts the right screen with the
 * right extras, that a reattached Home still lists each topic once, that each of the four slides
 * shows its title and opens its store page, and that the floating button reopens the last chapter
 * on its bookmarked page.
 */
package renralio.edumagzine.com.k11SamanyaHindiUPP2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import renralio.edumagzine.com.k11SamanyaHindiUPP2.Activties.MainActivity;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.Activties.ShowPdfActivity;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.Activties.SubCategoryActivity;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.database.BookMarked;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.fragment.HomeFragment;

/** Jobs 3 to 5: the topic list, the promo slider and the button that reopens the last PDF. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends AppTestSupport {

    private ActivityController<MainActivity> main;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stop() {
        main.close();
    }

    @Test
    public void topicsOpenTheirChapterListsOrTheLetterPdf() {
        RecyclerView topics = main.get().findViewById(R.id.recycler_view);
        HomeFragment home = (HomeFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // Each row is clicked in turn, and the intent it started is read back right after.
        for (int row = 0; row < 6; row++) {
            String title = home.topiclist.get(row).getTitle();
            clickRow(topics, row);
            Intent opened = shadowOf(main.get()).getNextStartedActivity();
            // For this topic the start waits for posted work, so nothing is started until the main
            // looper runs.
            if (title.equals("Class 11 Hindi व्याकरण")) {
                assertEquals("waits for the interstitial", null, opened);
                shadowOf(Looper.getMainLooper()).idle();
                opened = shadowOf(main.get()).getNextStartedActivity();
            }
            // The letter topic skips the chapter list and opens its PDF directly, with Type
            // "assets".
            if (title.equals("Class 11 Hindi पत्र-लेखन")) {
                assertEquals(ShowPdfActivity.class.getName(), opened.getComponent().getClassName());
                assertEquals("assets", opened.getStringExtra("Type"));
                assertEquals("letter.pdf", opened.getStringExtra("pdfName"));
            } else {
                // Every other topic opens its chapter list, passing its own title as Type.
                assertEquals(SubCategoryActivity.class.getName(), opened.getComponent().getClassName());
                assertEquals(title, opened.getStringExtra("Type"));
            }
        }

        // The same fragment given a new view, as when it is detached and attached again, lists each topic once.
        main.get().getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        main.get().getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // A count of 12 would mean the topics were added again to the same list.
        assertEquals(6, ((RecyclerView) main.get().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void slidesShowTheirTitlesAndOpenTheirStoreLinks() {
        ViewGroup slider = main.get().findViewById(R.id.imageSlider);
        // The two arrays run in slide order: slide i shows titles[i] and opens the store page
        // whose id ends with apps[i].
        String[] titles = {"History", "English", "Sociology", "Psychology"};
        String[] apps = {"k11ItihasSolNCERT", "k11EnglishUPBoard", "k11samajshastraNcert", "k11manovigyanNcertSol"};
        assertEquals(4, slider.getChildCount());
        for (int slide = 0; slide < 4; slide++) {
            ViewGroup item = (ViewGroup) slider.getChildAt(slide);
            // Child 1 of each slide is its title text.
            assertEquals("Class-11 " + titles[slide] + " Solutions", ((TextView) item.getChildAt(1)).getText().toString());
            item.performClick();
            Intent store = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
            assertTrue(store.getDataString().endsWith(apps[slide]));
        }
    }

    @Test
    public void homeButtonReopensTheLastChapterWithItsBookmark() {
        // The Type extra picks which chapter list SubCategoryActivity shows; its first row gives
        // the chapter intent reused below.
        Intent chapterList = new Intent().putExtra("Type", "Class 11 Hindi संस्कृत दिग्दर्शिका");
        Intent chapter;
        try (ActivityController<SubCategoryActivity> list = Robolectric.buildActivity(SubCategoryActivity.class, chapterList).setup()) {
            clickRow(list.get().findViewById(R.id.recycler_view), 0);
            chapter = shadowOf(list.get()).getNextStartedActivity();
        }
        try (ActivityController<ShowPdfActivity> pdf = openPdf(chapter)) {
            // Opening and leaving this chapter makes it the last one read, which the floating
            // button reopens, as the extras compared below show.
            pdf.get().onBackPressed();
        }

        // Chapter "1" has to match the reopened chapter's subTitle for the bookmark icon below to
        // turn filled, and page 1 is the page it then opens on.
        BookMarked firstPage = new BookMarked();
        firstPage.setType("assets");
        firstPage.setTitle("CH 1: वन्दना");
        firstPage.setChapter("1");
        firstPage.setPageNumber(1);
        onDisk(() -> database().getBookMarkedDao().insertBookMark(firstPage));

        View fab = main.get().findViewById(R.id.fab_button);
        // Two taps give a note dialog and start nothing; once its positive button is pressed, one
        // more tap reopens the chapter.
        fab.performClick();
        fab.performClick();
        AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(note.isShowing());
        assertEquals(null, shadowOf(main.get()).getNextStartedActivity());
        note.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        fab.performClick();
        Intent reopened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ShowPdfActivity.class.getName(), reopened.getComponent().getClassName());
        // The reopened intent must carry the same four extras as the chapter opened from the list.
        for (String extra : new String[]{"Type", "title", "pdfName", "subTitle"}) {
            assertEquals(extra, chapter.getStringExtra(extra), reopened.getStringExtra(extra));
        }
        try (ActivityController<ShowPdfActivity> pdf = openPdf(reopened)) {
            waitFor(() -> bookmarkIcon(pdf.get()) == R.drawable.ic_baseline_bookmark);
            assertEquals("1/3", pdf.get().getSupportActionBar().getTitle());
        }
    }
}

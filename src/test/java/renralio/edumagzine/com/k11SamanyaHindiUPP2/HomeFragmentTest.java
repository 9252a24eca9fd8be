package renralio.edumagzine.com.k11SamanyaHindiUPP2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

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

/** Jobs 3 to 5: the topic list, the promo slider and the button that reopens the last PDF. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends AppTestSupport {

    @Test
    public void homeButtonReopensTheLastChapterWithItsBookmark() {
        Intent chapterList = new Intent().putExtra("Type", "Class 11 Hindi संस्कृत दिग्दर्शिका");
        Intent chapter;
        try (ActivityController<SubCategoryActivity> list = Robolectric.buildActivity(SubCategoryActivity.class, chapterList).setup()) {
            RecyclerView rows = list.get().findViewById(R.id.recycler_view);
            shadowOf(Looper.getMainLooper()).idle();
            rows.getChildAt(0).performClick();
            chapter = shadowOf(list.get()).getNextStartedActivity();
        }
        try (ActivityController<ShowPdfActivity> pdf = openPdf(chapter)) {
            pdf.get().onBackPressed();
        }

        BookMarked firstPage = new BookMarked();
        firstPage.setType("assets");
        firstPage.setTitle("CH 1: वन्दना");
        firstPage.setChapter("1");
        firstPage.setPageNumber(1);
        onDisk(() -> database().getBookMarkedDao().insertBookMark(firstPage));

        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            View fab = main.get().findViewById(R.id.fab_button);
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
            for (String extra : new String[]{"Type", "title", "pdfName", "subTitle"}) {
                assertEquals(extra, chapter.getStringExtra(extra), reopened.getStringExtra(extra));
            }
            try (ActivityController<ShowPdfActivity> pdf = openPdf(reopened)) {
                waitFor(() -> bookmarkIcon(pdf.get()) == R.drawable.ic_baseline_bookmark);
                assertEquals("1/3", pdf.get().getSupportActionBar().getTitle());
            }
        }
    }
}

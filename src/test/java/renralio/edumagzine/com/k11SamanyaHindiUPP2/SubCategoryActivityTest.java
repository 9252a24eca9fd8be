/*
 * Checks that SubCategoryActivity lists the chapters of the topic named by its Type extra and
 * opens each chapter's PDF with the right extras. The expected rows come straight from the Utils
 * book loaders, so changing a book's data changes what these tests expect. open builds the
 * activity and idles the main looper, so work posted during setup has run before the list is read.
 */
package renralio.edumagzine.com.k11SamanyaHindiUPP2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import renralio.edumagzine.com.k11SamanyaHindiUPP2.Activties.ShowPdfActivity;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.Activties.SubCategoryActivity;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.Adapter.SubCategoryModel;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.widget.Utils;

/** Job 10: the chapter list of a topic. */
@RunWith(RobolectricTestRunner.class)
public class SubCategoryActivityTest extends AppTestSupport {

    private static ActivityController<SubCategoryActivity> open(String type) {
        ActivityController<SubCategoryActivity> controller = Robolectric.buildActivity(SubCategoryActivity.class,
                new Intent().putExtra("Type", type)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void chapterRowsOpenTheirPdfsSomeAfterTheInterstitial() {
        // Topic titles carry the class prefix, and the action bar must show only the part after
        // it.
        String topic = "Class 11 Hindi निबन्ध";
        List<SubCategoryModel> book = Utils.LoadBook4();
        try (ActivityController<SubCategoryActivity> controller = open(topic)) {
            SubCategoryActivity activity = controller.get();
            assertEquals("निबन्ध", activity.getSupportActionBar().getTitle());
            RecyclerView rows = activity.findViewById(R.id.recycler_view);
            // The list must hold 13 rows, so rows 0 to 12 are valid below.
            assertEquals(13, rows.getAdapter().getItemCount());
            // The chosen rows cover both kinds: 0 and 4 open at once, while 1, 5, 8 and 12 first
            // wait on the interstitial.
            for (int row : new int[]{0, 1, 4, 5, 8, 12}) {
                clickRow(rows, row);
                Intent pdf = shadowOf(activity).getNextStartedActivity();
                // For these rows the click starts nothing. Idling the main looper lets the
                // interstitial step finish, and then the PDF intent appears.
                if (row == 1 || row == 5 || row == 8 || row == 12) {
                    assertEquals("row " + row + " waits for the interstitial", null, pdf);
                    shadowOf(Looper.getMainLooper()).idle();
                    pdf = shadowOf(activity).getNextStartedActivity();
                }
                assertEquals(ShowPdfActivity.class.getName(), pdf.getComponent().getClassName());
                // Each extra is compared with the same row of LoadBook4, and mainCat must carry
                // the full topic title, prefix included.
                SubCategoryModel chapter = book.get(row);
                assertEquals("assets", pdf.getStringExtra("Type"));
                assertEquals(chapter.getTitle(), pdf.getStringExtra("title"));
                assertEquals(chapter.getPdfName(), pdf.getStringExtra("pdfName"));
                assertEquals(chapter.getSubTitle(), pdf.getStringExtra("subTitle"));
                assertEquals(topic, pdf.getStringExtra("mainCat"));
            }
            // The up arrow must finish the list.
            shadowOf(activity).clickMenuItem(android.R.id.home);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void eachTopicTitleLoadsItsBookAndAnUnknownOneNothing() {
        // The sixth topic has no loader, so its expected book is an empty list and the screen must
        // show no rows. The size check's message names the topic that failed.
        List<String> topics = Arrays.asList("Class 11 Hindi संस्कृत दिग्दर्शिका", "Class 11 Hindi व्याकरण",
                "Class 11 Hindi काव्य-सौन्दर्य के तत्त्व", "Class 11 Hindi निबन्ध", "Class 11 Hindi मुहावरे एवं लोकोक्तियाँ",
                "Class 11 Hindi पत्र-लेखन");
        List<List<SubCategoryModel>> books = Arrays.asList(Utils.LoadBook1(), Utils.LoadBook2(), Utils.LoadBook3(),
                Utils.LoadBook4(), Utils.LoadBook5(), Arrays.asList());
        for (int i = 0; i < topics.size(); i++) {
            try (ActivityController<SubCategoryActivity> controller = open(topics.get(i))) {
                // topiclist is read straight from the activity, and rows are matched in order by
                // pdfName only.
                List<SubCategoryModel> rows = controller.get().topiclist;
                assertEquals(topics.get(i), books.get(i).size(), rows.size());
                for (int row = 0; row < rows.size(); row++) {
                    assertEquals(books.get(i).get(row).getPdfName(), rows.get(row).getPdfName());
                }
            }
        }
    }
}

/*
 * Opens ShowPdfActivity the ways the app does and checks what the reader shows and does: the page
 * title, jumping to a page, night and day modes, bookmarks, screenshots, PDFs fetched from a link,
 * and web pages. Most tests start from firstChapter, which builds a real chapter list and takes
 * the intent it sends for row 0, so the extras match what the list passes. Slow results are
 * awaited with waitFor, and database reads are wrapped in onDisk. Every activity is closed by
 * try-with-resources.
 */
package renralio.edumagzine.com.k11SamanyaHindiUPP2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;

import renralio.edumagzine.com.k11SamanyaHindiUPP2.Activties.ShowPdfActivity;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.Activties.SubCategoryActivity;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.database.BookMarked;

/** Jobs 11 to 14 and 17 to 19: reading a PDF, its menu, and PDFs and pages from links. */
@RunWith(RobolectricTestRunner.class)
public class ShowPdfActivityTest extends AppTestSupport {

    /** The intent the chapter list sends for its first row: sans/ch-1.pdf, three pages. */
    static Intent firstChapter() {
        // The intent is taken from the list's shadow before try-with-resources closes the list, so
        // the caller still gets it after the list is gone.
        try (ActivityController<SubCategoryActivity> list = Robolectric.buildActivity(SubCategoryActivity.class,
                new Intent().putExtra("Type", "Class 11 Hindi संस्कृत दिग्दर्शिका")).setup()) {
            clickRow(list.get().findViewById(R.id.recycler_view), 0);
            return shadowOf(list.get()).getNextStartedActivity();
        }
    }

    /**
     * String.valueOf turns a null title into "null" instead of throwing, so a missing title fails
     * the equality check rather than erroring.
     */
    private static String title(ShowPdfActivity activity) {
        return String.valueOf(activity.getSupportActionBar().getTitle());
    }

    @Test
    public void chapterPdfShowsPageOfCountAndOpensAGivenPage() {
        // The title is the current page over the page count, counting from 1, and this chapter has
        // three pages.
        try (ActivityController<ShowPdfActivity> pdf = openPdf(firstChapter())) {
            assertEquals("1/3", title(pdf.get()));
        }
        // pageNumber 3 opens the reader on the last page, so the title reads 3/3 right after
        // setup.
        try (ActivityController<ShowPdfActivity> pdf = openPdf(firstChapter().putExtra("pageNumber", 3))) {
            assertEquals("3/3", title(pdf.get()));
        }
    }

    @Test
    public void jumpToPageTakesOnlyAPageOfThePdf() {
        try (ActivityController<ShowPdfActivity> pdf = openPdf(firstChapter())) {
            // Each rejected value covers one case: empty, 0 below the first page, 4 past the last
            // of 3 pages, digits mixed with a letter, and 99999999999, which is larger than the
            // int maximum of 2147483647.
            for (String wrong : new String[]{"", "0", "4", "2a", "99999999999"}) {
                shadowOf(pdf.get()).clickMenuItem(R.id.action_search);
                AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
                // The field is found by its type in the dialog's view tree, not by an id.
                EditText page = (EditText) find(dialog.getWindow().getDecorView(), view -> view instanceof EditText);
                page.setText(wrong);
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                // A wrong page must not close the dialog and must put an error on the field. The
                // value is the assertion message, so a failure names the input that caused it.
                assertTrue(wrong, dialog.isShowing());
                assertEquals("invalid_page_number", String.valueOf(page.getError()));
                dialog.dismiss();
            }
            shadowOf(pdf.get()).clickMenuItem(R.id.action_search);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) find(dialog.getWindow().getDecorView(), view -> view instanceof EditText)).setText("3");
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertFalse(dialog.isShowing());
            // The jump is awaited with waitFor, not checked right after the click.
            waitFor(() -> title(pdf.get()).equals("3/3"));
        }
    }

    @Test
    public void nightAndDayModeSwapTheirItems() throws Exception {
        try (ActivityController<ShowPdfActivity> pdf = openPdf(firstChapter())) {
            Toolbar toolbar = pdf.get().findViewById(R.id.toolbar);
            // nightMode is a private field of PDFView. It is read by reflection to prove that the
            // item switched the viewer itself and not only the menu.
            Field nightMode = PDFView.class.getDeclaredField("nightMode");
            nightMode.setAccessible(true);
            // Night runs first and day second, so the second pass checks undoing it. After each
            // click only the item for the other mode stays visible.
            for (boolean night : new boolean[]{true, false}) {
                shadowOf(pdf.get()).clickMenuItem(night ? R.id.action_nightmode : R.id.action_daymode);
                assertEquals(!night, toolbar.getMenu().findItem(R.id.action_nightmode).isVisible());
                assertEquals(night, toolbar.getMenu().findItem(R.id.action_daymode).isVisible());
                assertEquals(night, nightMode.get(pdf.get().findViewById(R.id.Pdview)));
            }
        }
    }

    @Test
    public void bookmarkItemStoresThePageThenDeletesIt() {
        // Page 2 is opened so that the stored bookmark can be looked up by that page below.
        try (ActivityController<ShowPdfActivity> pdf = openPdf(firstChapter().putExtra("pageNumber", 2))) {
            ShowPdfActivity activity = pdf.get();
            // The icon must be the empty border first, so the click below adds a bookmark instead
            // of removing one.
            waitFor(() -> bookmarkIcon(activity) == R.drawable.ic_baseline_bookmark_border);
            shadowOf(activity).clickMenuItem(R.id.book_mark);
            waitFor(() -> shows(activity, "Page Bookmarked!") && bookmarkIcon(activity) == R.drawable.ic_baseline_bookmark);
            BookMarked[] stored = new BookMarked[1];
            // A one-element array lets the lambda hand the row back, since a lambda cannot assign
            // a local variable.
            onDisk(() -> stored[0] = database().getBookMarkedDao().getSingleBookMarked(2, "1"));
            assertEquals("sans/ch-1.pdf", stored[0].getPdfName());
            assertEquals("Class 11 Hindi संस्कृत दिग्दर्शिका", stored[0].getMainCat());

            // A Snackbar queued behind a shown one is held only weakly, so a GC could drop it.
            waitFor(() -> !shows(activity, "Page Bookmarked!"));
            // A second click on the same page removes the bookmark. It must show its own message
            // and restore the empty icon, and the row must be gone from the database.
            shadowOf(activity).clickMenuItem(R.id.book_mark);
            waitFor(() -> shows(activity, "You have deleted bookmarked for this page!")
                    && bookmarkIcon(activity) == R.drawable.ic_baseline_bookmark_border);
            onDisk(() -> stored[0] = database().getBookMarkedDao().getSingleBookMarked(2, "1"));
            assertEquals(null, stored[0]);
        }
    }

    @Test
    public void screenshotIsWrittenAsPngAndShared() {
        try (ActivityController<ShowPdfActivity> pdf = openPdf(firstChapter())) {
            shadowOf(pdf.get()).clickMenuItem(R.id.action_sharepic);
            // Exactly one non-empty PNG must be in the 1goalfree folder on external storage.
            File[] shots = new File(Environment.getExternalStorageDirectory(), "1goalfree").listFiles();
            assertEquals(1, shots.length);
            assertTrue(shots[0].getName().endsWith(".png") && shots[0].length() > 0);
            // The share goes through a chooser, and the intent it wraps carries the file's Uri as
            // its stream.
            Intent chooser = shadowOf(pdf.get()).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Uri.fromFile(shots[0]), share.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void linkedPdfStreamsFromItsUrlOrTellsWhyItCannot() throws Exception {
        // Port 0 asks the system for a free port. The local server serves the app's own letter.pdf
        // asset, so the link case needs no outside network.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/letter.pdf", exchange -> {
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("letter.pdf")) {
                byte[] body = in.readAllBytes();
                // The body length is sent up front. Paths with no context, such as /missing.pdf,
                // get a 404 from HttpServer.
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        Intent link = new Intent().putExtra("Type", "link").putExtra("title", "Letters").putExtra("subTitle", "4")
                .putExtra("pdfName", "http://127.0.0.1:" + server.getAddress().getPort() + "/letter.pdf");
        try (ActivityController<ShowPdfActivity> pdf = openPdf(link)) {
            // The fetched PDF must open on page 1 of its 4 pages.
            assertEquals("1/4", title(pdf.get()));
        }
        Intent missing = new Intent(link).putExtra("pdfName", "http://127.0.0.1:" + server.getAddress().getPort() + "/missing.pdf");
        // Built directly rather than through openPdf. The checks are the failure message and that
        // the progress bar is hidden again.
        try (ActivityController<ShowPdfActivity> pdf = Robolectric.buildActivity(ShowPdfActivity.class, missing).setup()) {
            waitFor(() -> shows(pdf.get(), "Could not open this PDF!"));
            assertEquals(View.GONE, pdf.get().findViewById(R.id.progress_bar).getVisibility());
        } finally {
            // Stopping the server in finally keeps a failed check from leaving it bound.
            server.stop(0);
        }

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the same link must end with the connection message and the
        // progress bar hidden.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try (ActivityController<ShowPdfActivity> pdf = Robolectric.buildActivity(ShowPdfActivity.class, link).setup()) {
            waitFor(() -> shows(pdf.get(), "Check your internet connection!"));
            assertEquals(View.GONE, pdf.get().findViewById(R.id.progress_bar).getVisibility());
        }
    }

    @Test
    public void webLinkShowsThePageWithoutBookmarkItem() {
        String url = "https://example.org/hindi/letters.html";
        // Type weblink loads pdfName as a page URL in the WebView, and the PDF view must be gone.
        Intent web = new Intent().putExtra("Type", "weblink").putExtra("title", "Letters").putExtra("pdfName", url);
        try (ActivityController<ShowPdfActivity> page = Robolectric.buildActivity(ShowPdfActivity.class, web).setup()) {
            // Idling the main looper runs posted work before the WebView is read.
            shadowOf(Looper.getMainLooper()).idle();
            WebView webView = page.get().findViewById(R.id.webView);
            assertEquals(url, shadowOf(webView).getLastLoadedUrl());
            assertTrue(webView.isShown());
            assertEquals(View.GONE, page.get().findViewById(R.id.Pdview).getVisibility());
            Toolbar toolbar = page.get().findViewById(R.id.toolbar);
            // The search item only has to exist, while the bookmark item must be hidden for a web
            // page.
            assertNotNull(toolbar.getMenu().findItem(R.id.action_search));
            assertFalse(toolbar.getMenu().findItem(R.id.book_mark).isVisible());
        }
    }
}

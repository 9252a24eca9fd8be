/*
 * Checks that the feedback, rate and share menu items behave the same on the three screens that
 * carry them: the main screen, a chapter list and an opened PDF. Each test builds all three
 * through screens, which records their controllers so closeScreens can close them afterwards, and
 * then clicks the items through the activity shadow. Started intents are taken from each screen's
 * shadow queue, and dialogs and toasts are the latest ones Robolectric recorded.
 */
package renralio.edumagzine.com.k11SamanyaHindiUPP2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import renralio.edumagzine.com.k11SamanyaHindiUPP2.Activties.MainActivity;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.Activties.ShowPdfActivity;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.Activties.SubCategoryActivity;

/** Jobs 6 to 8: feedback, rate and share from the menus of the three screens. */
@RunWith(RobolectricTestRunner.class)
public class MenuActionsTest extends AppTestSupport {
    /**
     * This app's store page. The shared text is compared with it, and so is the rate fallback once
     * its https is turned into http.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=renralio.edumagzine.com.k11SamanyaHindiUPP2";
    /**
     * Filled by screens and closed by closeScreens. A test that never calls screens leaves it
     * empty, so nothing is closed.
     */
    private final List<ActivityController<? extends AppCompatActivity>> controllers = new ArrayList<>();

    /** MainActivity from the launcher, a chapter list and a PDF, each as the app opens it. */
    private List<AppCompatActivity> screens() {
        controllers.add(Robolectric.buildActivity(MainActivity.class).setup());
        // The Type extra names the topic whose chapters are listed.
        controllers.add(Robolectric.buildActivity(SubCategoryActivity.class,
                new Intent().putExtra("Type", "Class 11 Hindi निबन्ध")).setup());
        // These extras follow the ones the chapter list sends: Type, title, pdfName and subTitle,
        // as SubCategoryActivityTest checks.
        controllers.add(Robolectric.buildActivity(ShowPdfActivity.class, new Intent().putExtra("Type", "assets")
                .putExtra("title", "Class 11 Hindi पत्र-लेखन").putExtra("pdfName", "letter.pdf").putExtra("subTitle", "4")).setup());
        List<AppCompatActivity> screens = new ArrayList<>();
        for (ActivityController<? extends AppCompatActivity> controller : controllers) {
            screens.add(controller.get());
        }
        return screens;
    }

    @After
    public void closeScreens() {
        controllers.forEach(ActivityController::close);
    }

    @Test
    public void feedbackNeedsTextThenMailsItEncoded() {
        // Submitting with no text must keep the dialog open, show the empty_feedback toast and
        // start nothing.
        for (AppCompatActivity screen : screens()) {
            shadowOf(screen).clickMenuItem(R.id.action_feedback);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.btn_submit).performClick();
            assertTrue(dialog.isShowing());
            assertEquals(screen.getString(R.string.empty_feedback), ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(screen).getNextStartedActivity());

            ((EditText) dialog.findViewById(R.id.edt_feedback)).setText("Page 3 & more?");
            dialog.findViewById(R.id.btn_submit).performClick();
            assertFalse(dialog.isShowing());
            Intent mail = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            // The expected link has an empty cc and the app name, encoded the same way, as the
            // subject.
            assertEquals("mailto:" + screen.getString(R.string.feedback_mail) + "?cc=&subject="
                    + Uri.encode(screen.getString(R.string.app_name)) + "&body=Page%203%20%26%20more%3F", mail.getDataString());

            // Cancel must close a freshly opened dialog without sending anything.
            shadowOf(screen).clickMenuItem(R.id.action_feedback);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheWebPage() {
        // Both passes use the same screens, and each screen's first rate intent has already been
        // taken off its queue before the second pass.
        List<AppCompatActivity> screens = screens();
        for (AppCompatActivity screen : screens) {
            // By default Robolectric does not check whether any app can handle an intent, so the
            // market link is started as it is.
            shadowOf(screen).clickMenuItem(R.id.action_rate);
            Intent rate = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals("market://details?id=" + screen.getPackageName(), rate.getDataString());
        }

        // A browser is registered only for the http store page. Once checkActivities is on, the
        // market link has no handler, so starting it throws ActivityNotFoundException, and each
        // screen is expected to open this web page instead.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE.replace("https", "http")));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (AppCompatActivity screen : screens) {
            shadowOf(screen).clickMenuItem(R.id.action_rate);
            assertEquals(web.getDataString(), shadowOf(screen).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void shareSendsTheStoreLinkAsText() {
        for (AppCompatActivity screen : screens()) {
            // The shared text only has to end with the store link; any lead-in text before it is
            // left free.
            shadowOf(screen).clickMenuItem(R.id.action_share);
            Intent share = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
        }
    }
}

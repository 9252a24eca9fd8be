/*
 * Shows one book's chapter list, chosen by the "Type" intent extra, and opens a PDF viewer screen
 * for the tapped row. Four fixed rows get an interstitial ad in front of them. A full-screen ad is
 * requested on every resume and held in mInterstitialAd; interstitialAds reads that field and
 * clears it once the ad is dismissed or fails to show. After layout, an adaptive banner is sized
 * from the frame's width. The options menu offers sharing, store rating and a feedback dialog that
 * hands a prefilled message to a mail app.
 */
package renralio.edumagzine.com.k11SamanyaHindiUPP2.Activties;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import renralio.edumagzine.com.k11SamanyaHindiUPP2.Adapter.SubCategoryAdapter;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.Adapter.SubCategoryModel;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.R;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.widget.Utils;

public class SubCategoryActivity extends AppCompatActivity {

    /**
     * The adapter is built over this same list, and interstitialAds looks rows up in it by the
     * clicked position, so both always read the same contents.
     */
    public List<SubCategoryModel> topiclist = new ArrayList<>();
    /**
     * Null until a load succeeds, and null again after each dismissal or show failure. While it is
     * null, gated rows go straight to the PDF screen.
     */
    InterstitialAd mInterstitialAd;
    Toolbar toolbar;
    FrameLayout frameLayout;
    /**
     * Raw "Type" extra, forwarded unchanged as "mainCat" to every PDF launch.
     */
    String mainCat;

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);

        frameLayout = findViewById(R.id.frameLayout);
        // post defers loadBanner until the frame has been laid out, so getAdSize can read a real
        // width rather than zero.
        frameLayout.post(this::loadBanner);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mainCat = getIntent().getStringExtra("Type");

        // The Type string is compared case-insensitively against five fixed titles. Each match
        // sets a shorter toolbar title and fills topiclist from that book's loader. If none
        // matches, the list stays empty and the toolbar keeps its default title.
        if (getIntent().getStringExtra("Type").equalsIgnoreCase("Class 11 Hindi संस्कृत दिग्दर्शिका")) {
            getSupportActionBar().setTitle("संस्कृत-दिग्दर्शिका");
            // Clearing first means the list holds only the chosen book's rows.
            if (!topiclist.isEmpty()) {
                topiclist.clear();
            }
            topiclist.addAll(Utils.LoadBook1());
        } else if (getIntent().getStringExtra("Type").equalsIgnoreCase("Class 11 Hindi व्याकरण")) {
            getSupportActionBar().setTitle("व्याकरण");
            if (!topiclist.isEmpty()) {
                topiclist.clear();
            }
            topiclist.addAll(Utils.LoadBook2());
        } else if (getIntent().getStringExtra("Type").equalsIgnoreCase("Class 11 Hindi काव्य-सौन्दर्य के तत्त्व")) {
            getSupportActionBar().setTitle("काव्य-सौन्दर्य तत्त्व");
            if (!topiclist.isEmpty()) {
                topiclist.clear();
            }
            topiclist.addAll(Utils.LoadBook3());
        } else if (getIntent().getStringExtra("Type").equalsIgnoreCase("Class 11 Hindi निबन्ध")) {
            getSupportActionBar().setTitle("निबन्ध");
            if (!topiclist.isEmpty()) {
                topiclist.clear();
            }
            topiclist.addAll(Utils.LoadBook4());
        } else if (getIntent().getStringExtra("Type").equalsIgnoreCase("Class 11 Hindi मुहावरे एवं लोकोक्तियाँ")) {
            getSupportActionBar().setTitle("मुहावरे-लोकोक्तियाँ");
            if (!topiclist.isEmpty()) {
                topiclist.clear();
            }
            topiclist.addAll(Utils.LoadBook5());
        }

        SubCategoryAdapter subCategoryAdapter = new SubCategoryAdapter(this, topiclist);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // The rows are all added before the adapter is attached, so the list's size does not
        // change afterwards.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(subCategoryAdapter);

        // Selected positions show an interstitial ad before opening the PDF
        subCategoryAdapter.setOnItemClickListener((model, position) -> {
            // Only positions 1, 5, 8 and 12 go through interstitialAds; any other position builds
            // the PDF intent right here. For example, with an ad loaded, tapping position 5 shows
            // the ad and opens row 5's PDF only after it is dismissed.
            if (position == 1) {
                interstitialAds(position);
            } else if (position == 5) {
                interstitialAds(position);
            } else if (position == 8) {
                interstitialAds(position);
            } else if (position == 12) {
                interstitialAds(position);
            } else {
                // These five extra keys are repeated in three places in interstitialAds.
                // ShowPdfActivity receives them from whichever path ran, so the keys must stay in
                // step.
                Intent intent = new Intent(SubCategoryActivity.this, ShowPdfActivity.class);
                intent.putExtra("Type", model.getCNum());
                intent.putExtra("title", model.getTitle());
                intent.putExtra("pdfName", model.getPdfName());
                intent.putExtra("subTitle", model.getSubTitle());
                intent.putExtra("mainCat", mainCat);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on each resume means returning from the PDF screen starts a fresh request. When
        // that load completes, it overwrites mInterstitialAd, even if the earlier ad was never
        // shown.
        initialiseInterstitialAds();
    }

    private void initialiseInterstitialAds() {
        // The ad unit id comes from the FullScreen string resource. Because the load is
        // asynchronous, a tap soon after the screen opens may find mInterstitialAd still null.
        InterstitialAd.load(this, getString(R.string.FullScreen), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded (InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad (LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Opens the PDF for topiclist row position, either directly or after an ad. Every branch
     * builds the same five extras from topiclist.get(position).
     */
    public void interstitialAds (int position) {
        if (mInterstitialAd != null) {
            // The callback is set before show(). It opens the PDF only when the ad fails to
            // show or is dismissed, so there is no PDF launch while the ad is on screen.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent (AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    // No new load starts here; the next one comes from onResume when the user
                    // returns from the PDF screen.
                    mInterstitialAd = null;
                    SubCategoryModel model = topiclist.get(position);
                    Intent intent = new Intent(SubCategoryActivity.this, ShowPdfActivity.class);
                    intent.putExtra("Type", model.getCNum());
                    intent.putExtra("title", model.getTitle());
                    intent.putExtra("pdfName", model.getPdfName());
                    intent.putExtra("subTitle", model.getSubTitle());
                    intent.putExtra("mainCat", mainCat);
                    startActivity(intent);
                }

                @Override
                public void onAdDismissedFullScreenContent () {
                    super.onAdDismissedFullScreenContent();
                    // The loaded ad has now been used, so it is dropped and the next one starts
                    // loading; until it loads, gated rows open directly.
                    mInterstitialAd = null;
                    initialiseInterstitialAds();
                    SubCategoryModel model = topiclist.get(position);
                    Intent intent = new Intent(SubCategoryActivity.this, ShowPdfActivity.class);
                    intent.putExtra("Type", model.getCNum());
                    intent.putExtra("title", model.getTitle());
                    intent.putExtra("pdfName", model.getPdfName());
                    intent.putExtra("subTitle", model.getSubTitle());
                    intent.putExtra("mainCat", mainCat);
                    startActivity(intent);
                }
            });
            // The PDF launch happens later in a callback, so this method returns before the PDF
            // screen opens.
            mInterstitialAd.show(this);
        } else {
            // With no ad loaded, the row opens at once, so a pending or failed load never blocks
            // it.
            SubCategoryModel model = topiclist.get(position);
            Intent intent = new Intent(SubCategoryActivity.this, ShowPdfActivity.class);
            intent.putExtra("Type", model.getCNum());
            intent.putExtra("title", model.getTitle());
            intent.putExtra("pdfName", model.getPdfName());
            intent.putExtra("subTitle", model.getSubTitle());
            intent.putExtra("mainCat", mainCat);
            startActivity(intent);
        }
    }

    /**
     * Each call builds a fresh AdView, and removeAllViews drops any earlier one, so the frame
     * holds a single banner.
     */
    private void loadBanner () {
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.Banner));
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        // The size is set before loadAd, because an AdView needs its size before it loads.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Converts the pixel width to dp, which is what the adaptive size call takes. For example, a
     * frame 1080 px wide at density 2.75 gives 1080 / 2.75 = 392.7, truncated to 392. If the frame
     * still reports 0, the full screen width is used instead.
     */
    private AdSize getAdSize () {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = frameLayout.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        // The Up arrow finishes the screen. Its id matches none of the cases below, so control
        // then reaches the super call.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // Share and rate break out to the super call, while feedback returns true directly.
        switch (item.getItemId()) {
            case R.id.action_share:
                shareAppLink();
                break;
            case R.id.action_rate:
                rating();
                break;
            case R.id.action_feedback:
                SubCategoryActivity.showFeedbackDialog(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.my_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Static and needs only the Activity passed in, so it uses none of this screen's state.
     */
    public static void showFeedbackDialog (final Activity context) {

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        final LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") final View dialogView = inflater.inflate(R.layout.dialog_feedback, null);
        dialogBuilder.setView(dialogView);

        final EditText edtFeedback = dialogView.findViewById(R.id.edt_feedback);
        final TextView btnSubmit = dialogView.findViewById(R.id.btn_submit);
        final TextView btnCancel = dialogView.findViewById(R.id.btn_cancel);
        final AlertDialog alertDialog = dialogBuilder.create();

        // The window animation and the transparent background are applied before show(), so the
        // first appearance already uses them.
        Objects.requireNonNull(alertDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimationTheme;
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();

        btnCancel.setOnClickListener(v -> alertDialog.dismiss());

        btnSubmit.setOnClickListener(v -> {
            // Empty text shows a toast and leaves the dialog open. Whitespace-only text counts as
            // non-empty, because TextUtils.isEmpty checks only the length.
            if (!TextUtils.isEmpty(edtFeedback.getText().toString())) {
                alertDialog.dismiss();
                sendFeedbackFromUser(context, edtFeedback.getText().toString());
            } else {
                Toast.makeText(context, context.getString(R.string.empty_feedback), Toast.LENGTH_SHORT).show();
            }

        });
    }

    private static void sendFeedbackFromUser (Activity context, String msg) {
        String emailID = context.getString(R.string.feedback_mail);
        String subject = context.getString(R.string.app_name);
        // The recipient comes from a resource, cc is left empty, the subject is the app name and
        // the body is the feedback text. Subject and body pass through Uri.encode, so spaces and
        // Hindi text survive; for example, "a b" becomes "a%20b".
        String uriText = "mailto:" + emailID + "?cc=" +
                "&subject=" + Uri.encode(subject) +
                "&body=" + Uri.encode(msg);
        Uri uri = Uri.parse(uriText);
        // ACTION_SENDTO with mailto data targets only apps that handle that scheme, which are mail
        // apps.
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(uri);
        // If no app can handle the mailto link, a toast tells the user.
        try {
            context.startActivity(sendIntent);
        } catch (ActivityNotFoundException ignored) {
            Toast.makeText(context, context.getString(R.string.no_mail_app), Toast.LENGTH_LONG).show();
        }
    }

    public void shareAppLink () {
        String appPackageName = getApplicationContext().getPackageName();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The shared text is a fixed label followed by the store listing address, built from this
        // app's package name.
        intent.putExtra(Intent.EXTRA_TEXT, "11th class सामान्य हिंदी solution UPBoard Part2 : " + "https://play.google.com/store/apps/details?id=" + appPackageName);
        intent.setType("text/plain");
        startActivity(intent);
    }

    public void rating () {
        final String URL = "market://details?id=" + getPackageName();
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
        // NO_HISTORY keeps the store activity out of the back stack once the user leaves it.
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            // Reached when nothing handles the market scheme; the same listing then opens as a web
            // page.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
}

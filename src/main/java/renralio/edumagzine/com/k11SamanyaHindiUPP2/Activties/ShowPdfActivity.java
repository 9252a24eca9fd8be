/*
 * Shows a study document in one of three ways, chosen by the "Type" intent extra: a bundled asset
 * or a downloaded stream rendered by the PDF viewer, or a web page loaded in a WebView. The
 * viewer's page callbacks keep currentPage up to date, and that value drives the toolbar page
 * counter, the bookmark toggle stored in the local database and the bookmark icon. Database and
 * network work runs on the disk executor, and its results are posted back through the main-thread
 * executor before any view is touched. A drawing overlay with color, width, opacity, eraser, undo
 * and redo tools can be opened over the page. The options menu adds night mode, jump to page,
 * screenshot sharing, feedback mail, rating and app sharing, and going back saves the document's
 * identifying extras to the "PDF" preferences.
 */
package renralio.edumagzine.com.k11SamanyaHindiUPP2.Activties;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.InputType;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Date;
import java.util.Objects;

import renralio.calmetor.draw.widget.CircleView;
import renralio.calmetor.draw.widget.DrawView;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.R;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.database.AppExecutors;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.database.BookMarked;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.database.PdfDatabase;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.widget.InternetConnection;

/**
 * The document's identity (title, Type, pdfName, subTitle, mainCat) is read from the intent once
 * in onCreate and then reused, unchanged, by the bookmark, menu and back handlers.
 */
public class ShowPdfActivity  extends AppCompatActivity {
    PDFView pdfView;
    WebView webView;
    Toolbar toolbar;
    /**
     * Once onCreate has read the pageNumber extra or the viewer has reported a page, this holds a
     * 0-based page index; the bookmark code adds 1 so that pages are stored 1-based.
     */
    int currentPage = 1;
    String type, title, pdfName, chapter, subTitle, mainCat;
    SharedPreferences preferences;
    ShowPdfActivity showPdfActivity = this;
    /**
     * Set to true only in onCreateOptionsMenu; page-change callbacks check it so the bookmark icon
     * is refreshed only after the bookMark item exists.
     */
    boolean flagMenu = false;
    MenuItem bookMark;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] PERMISSION_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
    private MenuItem dayModeItem, nightModeItem;
    private ProgressBar progressBar;

    public static String path = "Android/data/1Goalfree/";
    FrameLayout frameLayout;

    private ConstraintLayout layout, drawTools;
    private ImageView drawColor, drawOpacity, drawWidth, drawEraser, drawUndo, drawRedo;
    private LinearLayout colorDrawPalette;
    private ImageView colorBlack, colorRed, colorYellow,colorGreen, colorPink, colorBrown, colorBlue;
    private SeekBar seekBarWidth, seekBarOpacity;
    private DrawView drawView;
    private CircleView circleViewWidth, circleViewOpacity;
    private MaterialTextView drawText;


    /**
     * Binds every view, reads the intent extras and starts exactly one loading path based on Type,
     * leaving the progress bar visible until that path succeeds or fails. The drawing-tool
     * listeners are wired at the end and work the same for all three paths.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pdf);
        preferences = getSharedPreferences("PDF", MODE_PRIVATE);
        layout = findViewById(R.id.constraint);
        drawView = findViewById(R.id.custom_view);
        drawTools = findViewById(R.id.draw_tools);
        drawEraser = findViewById(R.id.image_draw_eraser);
        drawWidth = findViewById(R.id.image_draw_width);
        drawColor = findViewById(R.id.image_draw_color);
        drawOpacity = findViewById(R.id.image_draw_opacity);
        drawUndo = findViewById(R.id.image_draw_undo);
        drawRedo = findViewById(R.id.image_draw_redo);
        seekBarOpacity = findViewById(R.id.seekBar_opacity);
        seekBarWidth = findViewById(R.id.seekBar_width);
        circleViewOpacity = findViewById(R.id.circle_view_opacity);
        circleViewWidth = findViewById(R.id.circle_view_width);
        colorBlack = findViewById(R.id.image_color_black);
        colorRed = findViewById(R.id.image_color_red);
        colorYellow = findViewById(R.id.image_color_yellow);
        colorGreen = findViewById(R.id.image_color_green);
        colorBlue = findViewById(R.id.image_color_blue);
        colorPink = findViewById(R.id.image_color_pink);
        colorBrown = findViewById(R.id.image_color_brown);
        colorDrawPalette = findViewById(R.id.draw_color_palette);
        drawText = findViewById(R.id.draw_text);

        pdfView = findViewById(R.id.Pdview);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progress_bar);
        View v = findViewById(R.id.view);

        frameLayout = findViewById(R.id.frameLayout);
        // Posting defers ad creation until after the first layout pass, so getAdSize can read the
        // frame's measured width instead of 0.
        frameLayout.post(this::loadBanner);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v1 -> {
            onBackPressed();
        });
        verifyStoragePermission(this);
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("Type");
        pdfName = getIntent().getStringExtra("pdfName");
        subTitle = getIntent().getStringExtra("subTitle");
        mainCat = getIntent().getStringExtra("mainCat");
        toolbar.setTitle(subTitle);
        // The extra is a 1-based page number that is turned into the viewer's 0-based index: for
        // example, a pageNumber of 5 opens the viewer at index 4.
        if (getIntent().getIntExtra("pageNumber", 1) != 0)
            currentPage = getIntent().getIntExtra("pageNumber", 1) - 1;
        webView.setVisibility(View.GONE);
        v.setVisibility(View.GONE);
        pdfView.setVisibility(View.VISIBLE);

        // "assets", "link" and "weblink" are compared case-insensitively; any other value starts
        // no loader and leaves the progress bar showing.
        if (getIntent().getStringExtra("Type").equalsIgnoreCase("assets")) {
            chapter = title;
            pdfView.fromAsset(pdfName)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .defaultPage(currentPage)
                    .onLoad(nbPages -> {
                        refreshBookmarkMenu();
                        progressBar.setVisibility(View.GONE);
                    })
                    .onPageChange((page, pageCount) -> {
                        currentPage = page;
                        // The viewer reports a 0-based page, so page 4 of 20 shows the title
                        // "5/20".
                        showPdfActivity.getSupportActionBar().setTitle((page + 1) + "/" + pageCount);
                        if (flagMenu) {
                            refreshBookmarkMenu();
                        }
                    })
                    .load();
        } else if (getIntent().getStringExtra("Type").equalsIgnoreCase("link")) {
            chapter = title;
            // Both the connectivity check and URL.openStream do network work, so they run on the
            // disk executor; Android rejects network calls made on the main thread.
            AppExecutors.getInstance().diskIO().execute(() -> {
                if (!InternetConnection.checkConnection(this)) {
                    // views may only be touched on the main thread
                    AppExecutors.getInstance().mainThread().execute(() -> {
                        progressBar.setVisibility(View.GONE);
                        Snackbar.make(pdfView,
                                "Check your internet connection!"
                                , BaseTransientBottomBar.LENGTH_LONG)
                                .setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_FADE).show();
                    });
                    return;
                }
                URL url = null;
                InputStream inputStream = null;
                try {
                    // A malformed link makes the URL constructor throw MalformedURLException, an
                    // IOException subclass, so it reaches the same "Could not open" message as a
                    // failed download.
                    url = new URL(pdfName);
                    inputStream = url.openStream();
                } catch (IOException e) {
                    e.printStackTrace();
                    AppExecutors.getInstance().mainThread().execute(() -> {
                        progressBar.setVisibility(View.GONE);
                        Snackbar.make(pdfView, "Could not open this PDF!", BaseTransientBottomBar.LENGTH_LONG)
                                .setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_FADE).show();
                    });
                    return;
                }
                // The lambda below can only capture an effectively final variable, so the stream
                // is copied into one before it is handed to the main thread.
                InputStream finalInputStream = inputStream;
                AppExecutors.getInstance().mainThread().execute(() -> {
                    // The stream is passed to the viewer on the main thread; its page callbacks
                    // match the asset branch, so the counter and bookmark icon behave the same way
                    // for both.
                    pdfView.fromStream(finalInputStream)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .defaultPage(currentPage)
                            .onLoad(nbPages -> {
                                refreshBookmarkMenu();
                                progressBar.setVisibility(View.GONE);
                            })
                            .onPageChange((page, pageCount) -> {
                                currentPage = page;
                                showPdfActivity.getSupportActionBar().setTitle((page + 1) + "/" + pageCount);
                                if (flagMenu) {
                                    refreshBookmarkMenu();
                                }
                            })
                            .load();
                });
            });
        } else if (getIntent().getStringExtra("Type")
                .equalsIgnoreCase("weblink")) {
            chapter = title;
            pdfView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            v.setVisibility(View.VISIBLE);
            // JavaScript and content or file access are enabled for the page itself, while file
            // URLs are not allowed to reach other files or other origins.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAllowContentAccess(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    progressBar.setVisibility(View.GONE);
                }

                // Returning true cancels every navigation that starts from inside the page, so
                // only the URL passed to loadUrl is ever shown.
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return true;
                }
            });
            webView.loadUrl(pdfName);
            if (flagMenu) {
                refreshBookmarkMenu();
            }
        }
        // Tapping the overlay label closes the drawing mode, hides its tools and clears the
        // canvas, so strokes do not carry over to the next time it is opened.
        drawText.setOnClickListener(v1 -> {
            if (drawView.getVisibility() == View.VISIBLE) {
                drawView.setVisibility(View.GONE);
                drawText.setVisibility(View.GONE);
                drawTools.setVisibility(View.GONE);
                drawView.clearCanvas();
            }
        });

        setUpDrawTool();
        colorSelector();
        setPaintAlpha();
        setPaintWidth();

    }

    /**
     * Rebuilds the banner each time it is called: the frame is emptied first so only one AdView is
     * ever attached, and the size is set from the measured width before the request is sent.
     */
    private void loadBanner() {
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.Banner));
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        adView.setAdSize(getAdSize());

        AdRequest adRequest = new AdRequest.Builder()

                .build();
        adView.loadAd(adRequest);
    }

    /**
     * Works out an anchored adaptive banner size in dp from the pixel width the banner can use.
     */
    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = frameLayout.getWidth();

        // The frame reports a width of 0 before it has been laid out, so the full screen width is
        // used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels are divided by density to give dp: for example, 1080 px at density 2.75 gives 392
        // dp.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both menu resources are inflated into the same menu, so the general app actions and the
        // PDF actions appear together.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        getMenuInflater().inflate(R.menu.pdf_menu, menu);
        nightModeItem = menu.findItem(R.id.action_nightmode);
        dayModeItem = menu.findItem(R.id.action_daymode);
        bookMark = menu.findItem(R.id.book_mark);
        flagMenu = true;
        // Web pages have no page index, so the bookmark action is hidden for the weblink type.
        if (type.equalsIgnoreCase("weblink")) {
            bookMark.setVisible(false);
        } else {
            bookMark.setVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Looks up a bookmark for the current 1-based page and subTitle on the disk executor, then
     * switches the icon between filled and outlined on the main thread.
     */
    private void refreshBookmarkMenu() {
        AppExecutors.getInstance().diskIO().execute(() -> {
            PdfDatabase pdfDatabase = PdfDatabase.getInstance(getBaseContext());
            BookMarked bookmark = pdfDatabase.getBookMarkedDao().getSingleBookMarked(currentPage + 1, subTitle);
            AppExecutors.getInstance().mainThread().execute(() -> {
                // An id greater than 0 is treated as a stored row; a null result or an id of 0
                // shows the outlined icon.
                if (bookmark != null && bookmark.getId() > 0) {
                    bookMark.setIcon(R.drawable.ic_baseline_bookmark);
                } else {
                    bookMark.setIcon(R.drawable.ic_baseline_bookmark_border);
                }
            });
        });
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home, bookmark and draw are handled in this if-chain; every other action falls through
        // to the switch below.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.book_mark) {
            // Toggles a bookmark for the current page: the lookup uses the 1-based page and
            // subTitle, and a row that also matches type and title is deleted, while any other
            // case inserts a new row built from the intent extras.
            AppExecutors.getInstance().diskIO().execute(() -> {
                PdfDatabase pdfDatabase = PdfDatabase.getInstance(getApplicationContext());
                BookMarked bookMarked = new BookMarked();
                bookMarked.setType(type);
                bookMarked.setChapter(subTitle);
                bookMarked.setTitle(title);
                bookMarked.setPdfName(pdfName);
                bookMarked.setPageNumber(currentPage + 1);
                bookMarked.setMainCat(mainCat);
                BookMarked bookmark = pdfDatabase.getBookMarkedDao()
                        .getSingleBookMarked(currentPage + 1, subTitle);
                // A row found for the same page and subTitle but with a different type or title is
                // left in place, and a second row is inserted next to it.
                if (bookmark != null && bookmark.getType().equals(type) && bookmark.getTitle().equals(title)) {
                    pdfDatabase.getBookMarkedDao().deleteBookMark(bookmark);
                    AppExecutors.getInstance().mainThread().execute(() ->
                            Snackbar.make(pdfView,
                                    "You have deleted bookmarked for this page!"
                                    , BaseTransientBottomBar.LENGTH_SHORT)
                                    .setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE).show());
                } else {
                    pdfDatabase.getBookMarkedDao().insertBookMark(bookMarked);
                    AppExecutors.getInstance().mainThread().execute(() ->
                            Snackbar.make(pdfView,
                                    "Page Bookmarked!"
                                    , BaseTransientBottomBar.LENGTH_SHORT)
                                    .setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE).show());
                }
            });
            refreshBookmarkMenu();
        } else if (item.getItemId() == R.id.draw_over_pdf) {
            // Shows the drawing canvas, its label and its toolbar together; drawTools keeps
            // whatever translation it had before.
            drawView.setDrawingCacheEnabled(true);
            drawText.setVisibility(View.VISIBLE);
            drawView.setVisibility(View.VISIBLE);
            drawTools.setVisibility(View.VISIBLE);
        }
        switch (item.getItemId()) {
            case R.id.action_nightmode:
                dayModeItem.setVisible(true);
                nightModeItem.setVisible(false);
                pdfView.setNightMode(true);
                break;
            case R.id.action_daymode:
                dayModeItem.setVisible(false);
                nightModeItem.setVisible(true);
                pdfView.setNightMode(false);
                break;
            case R.id.action_rate:
                rating();
                break;
            case R.id.action_share:
                shareAppLink();
                break;
            case R.id.action_search:
                jumpToPageOfPdf();
                break;
            case R.id.action_feedback:
                showFeedbackDialog(this);
                // Returns here without calling super, unlike every other case in the switch.
                return true;
            case R.id.action_sharepic:
                // The drawing toolbar is hidden first so it does not appear in the captured image
                // of the root layout.
                if (drawTools.getVisibility() == View.VISIBLE) {
                    drawTools.setVisibility(View.GONE);

                }
                takeScreenshot(layout, "1Goal" + System.currentTimeMillis());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setUpDrawTool() {
        // The opacity preview starts at radius 100 until the width or opacity seek bar changes it.
        circleViewOpacity.setCircleRadius(100);
        // A tap toggles the eraser and makes the button's selected state match the view's eraser
        // state; a long press clears the canvas instead, and both actions slide the toolbar down.
        drawEraser.setOnClickListener(v -> {
            drawView.toggleEraser();
            drawEraser.setSelected(drawView.isEraserOn());
            toggleDrawTools(drawTools, false);
        });

        drawEraser.setOnLongClickListener(v -> {
            drawView.clearCanvas();
            toggleDrawTools(drawTools, false);
            return true;
        });
        // A translationY of 56 dp means the tool panel is slid down. A tap raises it. If it is
        // already up and showing this same control, the tap lowers it; if it is up and showing
        // another control, it stays up and switches to this one.
        drawWidth.setOnClickListener(v -> {
            if (drawTools.getTranslationY() == dp2px(56))
                toggleDrawTools(drawTools, true);
            else if (drawTools.getTranslationY() == dp2px(0)
                    && seekBarWidth.getVisibility() == View.VISIBLE) {
                toggleDrawTools(drawTools, false);
            }
            circleViewWidth.setVisibility(View.VISIBLE);
            circleViewOpacity.setVisibility(View.GONE);
            seekBarWidth.setVisibility(View.VISIBLE);
            seekBarOpacity.setVisibility(View.GONE);
            colorDrawPalette.setVisibility(View.GONE);
        });
        drawOpacity.setOnClickListener(v -> {
            if (drawTools.getTranslationY() == dp2px(56))
                toggleDrawTools(drawTools, true);
            else if (drawTools.getTranslationY() == dp2px(0)
                    && seekBarOpacity.getVisibility() == View.VISIBLE) {
                toggleDrawTools(drawTools, false);
            }
            circleViewWidth.setVisibility(View.GONE);
            circleViewOpacity.setVisibility(View.VISIBLE);
            seekBarWidth.setVisibility(View.GONE);
            seekBarOpacity.setVisibility(View.VISIBLE);
            colorDrawPalette.setVisibility(View.GONE);
        });
        drawColor.setOnClickListener(v -> {
            if (drawTools.getTranslationY() == dp2px(56))
                toggleDrawTools(drawTools, true);
            else if (drawTools.getTranslationY() == dp2px(0)
                    && colorDrawPalette.getVisibility() == View.VISIBLE) {
                toggleDrawTools(drawTools, false);
            }
            circleViewWidth.setVisibility(View.GONE);
            circleViewOpacity.setVisibility(View.GONE);
            seekBarWidth.setVisibility(View.GONE);
            seekBarOpacity.setVisibility(View.GONE);
            colorDrawPalette.setVisibility(View.VISIBLE);
        });
        drawUndo.setOnClickListener(v -> {
            drawView.undo();
            toggleDrawTools(drawTools, false);
        });
        drawRedo.setOnClickListener(v -> {
            drawView.redo();
            toggleDrawTools(drawTools, false);
        });
    }

    /**
     * Converts dp to px using densityDpi over the 160 dpi baseline: at 480 dpi, 56 dp becomes 168
     * px.
     */
    public float dp2px(float dp) {
        float density = getBaseContext().getResources().getDisplayMetrics().densityDpi;
        return dp * (density / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Animates the panel up to 0 to show it or down by 56 dp to hide it. The show and hide checks
     * in setUpDrawTool compare against these exact values, so changing one means changing the
     * other.
     */
    private void toggleDrawTools(View currentView, Boolean show) {

        if (show) {
            currentView.animate().translationY(dp2px(0));
        } else {
            currentView.animate().translationY(dp2px(56));
        }
    }
    /**
     * Each swatch applies its color to the canvas and to both preview circles, then enlarges
     * itself to mark the choice.
     */
    private void colorSelector() {
        colorBlack.setOnClickListener(v -> {
            int color = ResourcesCompat.getColor(getResources(), R.color.color_black, null);
            drawView.setColor(color);
            circleViewOpacity.setColor(color);
            circleViewWidth.setColor(color);
            scaleColorView(colorBlack);
        });
        colorRed.setOnClickListener(v -> {
            int color = ResourcesCompat.getColor(getResources(), R.color.color_red, null);
            drawView.setColor(color);
            circleViewOpacity.setColor(color);
            circleViewWidth.setColor(color);
            scaleColorView(colorRed);
        });
        colorYellow.setOnClickListener(v -> {
            int color = ResourcesCompat.getColor(getResources(), R.color.color_yellow, null);
            drawView.setColor(color);
            circleViewOpacity.setColor(color);
            circleViewWidth.setColor(color);
            scaleColorView(colorYellow);
        });
        colorGreen.setOnClickListener(v -> {
            int color = ResourcesCompat.getColor(getResources(), R.color.color_green, null);
            drawView.setColor(color);
            circleViewOpacity.setColor(color);
            circleViewWidth.setColor(color);
            scaleColorView(colorGreen);
        });
        colorBlue.setOnClickListener(v -> {
            int color = ResourcesCompat.getColor(getResources(), R.color.color_blue, null);
            drawView.setColor(color);
            circleViewOpacity.setColor(color);
            circleViewWidth.setColor(color);
            scaleColorView(colorBlue);
        });
        colorPink.setOnClickListener(v -> {
            int color = ResourcesCompat.getColor(getResources(), R.color.color_pink, null);
            drawView.setColor(color);
            circleViewOpacity.setColor(color);
            circleViewWidth.setColor(color);
            scaleColorView(colorPink);
        });
        colorBrown.setOnClickListener(v -> {
            int color = ResourcesCompat.getColor(getResources(), R.color.color_brown, null);
            drawView.setColor(color);
            circleViewOpacity.setColor(color);
            circleViewWidth.setColor(color);
            scaleColorView(colorBrown);
        });
    }

    /**
     * All seven swatches are reset to normal scale before the chosen one is set to 1.5, so only
     * one ever looks selected.
     */
    private void scaleColorView(View currentView) {
        colorBlack.setScaleX(1);
        colorBlack.setScaleY(1);
        colorRed.setScaleX(1);
        colorRed.setScaleY(1);
        colorBrown.setScaleX(1);
        colorBrown.setScaleY(1);
        colorPink.setScaleX(1);
        colorPink.setScaleY(1);
        colorGreen.setScaleX(1);
        colorGreen.setScaleY(1);
        colorYellow.setScaleX(1);
        colorYellow.setScaleY(1);
        colorBlue.setScaleX(1);
        colorBlue.setScaleY(1);

        currentView.setScaleX(1.5f);
        currentView.setScaleY(1.5f);
    }

    /**
     * The seek bar's progress value is used directly as both the stroke width and the preview
     * circle's radius.
     */
    private void setPaintWidth() {
        seekBarWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                drawView.setStrokeWidth(progress);
                circleViewWidth.setCircleRadius(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * The seek bar's progress value is passed directly as the alpha of the canvas and of the
     * opacity preview.
     */
    private void setPaintAlpha() {
        seekBarOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                drawView.setAlpha(progress);
                circleViewOpacity.setAlpha(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Static so that any activity can show the feedback dialog; the layout's own Submit and Cancel
     * views replace the standard dialog buttons.
     */
    public static void showFeedbackDialog(Activity activity) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.dialog_feedback, null);
        dialogBuilder.setView(dialogView);

        EditText edtFeedback = dialogView.findViewById(R.id.edt_feedback);
        TextView btnSubmit = dialogView.findViewById(R.id.btn_submit);
        TextView btnCancel = dialogView.findViewById(R.id.btn_cancel);

        AlertDialog dialog = dialogBuilder.create();
        // Window attributes can only be changed after create(), and the transparent background
        // lets the layout's own shape show.
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimationTheme;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        btnCancel.setOnClickListener(view -> dialog.dismiss());
        btnSubmit.setOnClickListener(v -> {
            // Empty text leaves the dialog open and shows a toast; text is only sent after the
            // dialog is dismissed.
            if (!TextUtils.isEmpty(edtFeedback.getText().toString())) {
                dialog.dismiss();
                sendFeedbackFromUser(activity, edtFeedback.getText().toString());
            } else
                Toast.makeText(activity, activity.getString(R.string.empty_feedback), Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Builds a mailto URI with an empty cc, the app name as subject and the user's text as body,
     * each encoded. ACTION_SENDTO with a mailto URI is only handled by mail apps.
     */
    private static void sendFeedbackFromUser(Activity activity, String body) {
        String recipientList = activity.getString(R.string.feedback_mail);
        String subject = activity.getString(R.string.app_name);

        String uriText = "mailto:" + recipientList +
                "?cc=" + "&subject=" + Uri.encode(subject) +
                "&body=" + Uri.encode(body);
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(Uri.parse(uriText));

        // With no mail app installed a toast tells the user.
        try {
            activity.startActivity(sendIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, activity.getString(R.string.no_mail_app), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Saves the given view as a PNG under an external folder and then opens the share sheet for
     * it. The file name is made from the prefix, a timestamp and ".png", and any IOException is
     * logged so that no share is attempted.
     */
    public void takeScreenshot(View rootView, String fileName) {
        CharSequence now = DateFormat.format("yyyy-MM-dd_hh:mm:ss", new Date());
        try {
            String mPath = Environment.getExternalStorageDirectory().toString() + "/1goalfree";
            File folder = new File(mPath);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            String path = mPath + "/" + fileName + "-" + now + ".png";
            // The cache must be enabled before getDrawingCache returns a bitmap, and the copy is
            // made before disabling the cache, which releases the cached bitmap.
            rootView.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
            rootView.setDrawingCacheEnabled(false);
            File imageFile = new File(path);
            // try-with-resources closes the stream even when compress or flush throws. PNG is
            // lossless, so the quality value has no effect on the output.
            try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
                int quality = 100;
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, fileOutputStream);
                fileOutputStream.flush();
            }
            openScreenshot(imageFile);
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("IOException", e.toString());
        }
    }

    public void openScreenshot(File file) {
        Toast.makeText(showPdfActivity, "Screenshot captured. Now you can share the screenshot.", Toast.LENGTH_LONG).show();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        try {
            startActivity(Intent.createChooser(intent, "Share image to.."));
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Asks for a 1-based page number and moves the viewer to it; invalid input keeps the dialog
     * open and shows an error on the field.
     */
    public void jumpToPageOfPdf() {
        float density = getResources().getDisplayMetrics().density;
        EditText pageEditText = new EditText(this);
        pageEditText.setHint("Enter Page Number");
        // The phone input type brings up a numeric keypad, but it can still send characters such
        // as '+' or '*', which isValidPageNumber rejects.
        pageEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        //Build alert dialog Builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Jump To Page")
                .setPositiveButton("ok", null)
                .setNegativeButton("cancel", null);
        AlertDialog dialog = builder.create();
        // The padding is given in dp and converted to px with the screen density: 24 dp is 72 px
        // at density 3.
        dialog.setView(pageEditText, (int) (24 * density), (int) (8 * density), (int) (24 * density), (int) (5 * density));
        dialog.show();
        // getButton only returns a button after show(), and replacing its listener stops the
        // dialog from closing on its own, so bad input can be corrected in place.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            String pageStr = pageEditText.getText().toString();

            if (isValidPageNumber(pageStr)) {
                dialog.dismiss();
                // Entered numbers are 1-based and the viewer is 0-based: entering 3 jumps to index
                // 2 with animation.
                pdfView.jumpTo(Integer.parseInt(pageStr) - 1, true);
            } else {
                pageEditText.setError("invalid_page_number");
            }
        });

    }

    /**
     * Accepts only digit strings whose value is from 1 to the document's page count: with 10
     * pages, "10" passes while "0" and "11" fail.
     */
    public boolean isValidPageNumber(String text) {
        if (TextUtils.isEmpty(text) || !TextUtils.isDigitsOnly(text))
            return false;
        int max = pdfView.getPageCount();
        try {
            // A digit string too long for an int makes valueOf throw, and the catch below turns
            // that into false.
            int pageNumber = Integer.valueOf(text);
            if (pageNumber <= 0 || pageNumber > max)
                return false;

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Shares a plain-text message that ends with this app's store listing, built from its package
     * name.
     */
    public void shareAppLink() {
        final String appPackageName = getApplicationContext().getPackageName();
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT,
                "11th class सामान्य हिंदी solution UPBoard Part2 : https://play.google.com/store/apps/details?id=" + appPackageName);
        i.setType("text/plain");
        startActivity(i);
    }

    /**
     * Opens this app's store listing through the market scheme, and falls back to a web store URL
     * when no app handles that scheme.
     */
    public void rating() {
        String appPackageName = getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + appPackageName));
        // These flags open the listing as a separate task and keep it out of the back stack, so
        // returning leads back to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NO_HISTORY);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + appPackageName)));
        }
    }

    /**
     * Checks only for the write permission, but asks for both storage permissions in one request
     * with request code 1.
     */
    public static void verifyStoragePermission(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSION_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }

    @Override
    public void onBackPressed() {
        // Saves the document's identifying extras on the way out, with subTitle stored under the
        // "chapter" key, before the normal back handling finishes the activity.
        preferences.edit().putString("Type", type).apply();
        preferences.edit().putString("title", title).apply();
        preferences.edit().putString("chapter", subTitle).apply();
        preferences.edit().putString("pdfName", pdfName).apply();
        super.onBackPressed();
    }
}

/*
 * Builds the home screen: an image slider that links out to other apps' pages, a fixed list of six
 * topics, a button that reopens the last-read PDF, and two kinds of ad. Topic taps are routed by
 * exact title. Some titles open ShowPdfActivity directly, while the rest open SubCategoryActivity
 * with the title passed as "Type". The grammar topic goes through showInterstitial, which first
 * shows an interstitial if one is ready. That ad is fetched again on every onResume and stored in
 * mInterstitialAd, which showInterstitial consumes and clears. The floating button reads the
 * last-opened PDF's details from the "PDF" preferences file and shows a one-time hint on first
 * use.
 */
package renralio.edumagzine.com.k11SamanyaHindiUPP2.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import renralio.edumagzine.com.k11SamanyaHindiUPP2.Activties.ShowPdfActivity;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.Activties.SubCategoryActivity;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.Adapter.TopicAdapter;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.Adapter.TopicModel;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.R;

public class HomeFragment extends Fragment {


    /**
     * Public list shared by reference with TopicAdapter. It is still empty when the adapter is
     * created and is filled at the end of onViewCreated.
     */
    public ArrayList<TopicModel> topiclist = new ArrayList<>();
    private FrameLayout frameLayout;
    /**
     * Null when no ad is ready. It is set by a successful load and cleared on a failed load, after
     * the ad is dismissed, or when it fails to show.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * The "PDF" preferences file. This class writes only firstStartFab to it; the last-read keys
     * are only read here.
     */
    private SharedPreferences preferences;



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate( R.layout.fragment_home, container, false );
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated( view, savedInstanceState );



       // Runs again every time the view is created, not only once per process.
       MobileAds.initialize(requireActivity());
        ImageSlider imageSlider = view.findViewById(R.id.imageSlider);

        Objects.requireNonNull( ((AppCompatActivity) requireActivity()).getSupportActionBar() ).setTitle( "Home" );


        List<SlideModel> slideModels = new ArrayList<>();
        slideModels.add(new SlideModel(R.drawable.k11historyncertsolhindi, "Class-11 History Solutions", ScaleTypes.CENTER_INSIDE));
        slideModels.add(new SlideModel(R.drawable.k11english, "Class-11 English Solutions", ScaleTypes.CENTER_INSIDE));
        slideModels.add(new SlideModel(R.drawable.k11samajncertsolhindi, "Class-11 Sociology Solutions", ScaleTypes.CENTER_INSIDE));
        slideModels.add(new SlideModel(R.drawable.k11manovigyanncertsolhindi, "Class-11 Psychology Solutions", ScaleTypes.CENTER_INSIDE));

        imageSlider.setImageList(slideModels);
        // Positions follow the order slideModels were filled: 0 history, 1 English, 2 sociology, 3
        // psychology. Each opens its app page URL with ACTION_VIEW, and any other position does
        // nothing.
        imageSlider.setItemClickListener(position -> {

            if (position == 0){

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(
                        Uri.parse("https://play.google.com/store/apps/details?id=renralio.edumagzine.com.k11ItihasSolNCERT"));
                startActivity(intent);

            }
            else if (position == 1) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(
                        Uri.parse("https://play.google.com/store/apps/details?id=renralio.edumagzine.com.k11EnglishUPBoard"));
                startActivity(intent);

            }
            else if (position == 2) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(
                        Uri.parse("https://play.google.com/store/apps/details?id=com.biomagzine.jaikalki.k11samajshastraNcert"));
                startActivity(intent);

            }
            else if (position == 3) {


                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(
                        Uri.parse("https://play.google.com/store/apps/details?id=jaikalki.biomagzine.com.k11manovigyanNcertSol"));
                startActivity(intent);

            }



        });



        // Registers one device ID as a test device for all later ad requests in the process,
        // including the banner and interstitial loads below.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds( Collections.singletonList( "B227738E30C25F7F0972A913A8155BC5" ) ).build();
        MobileAds.setRequestConfiguration( configuration );




        // Must be assigned before the posted loadBanner runs, because both loadBanner and
        // getAdSize read it.
        frameLayout = view.findViewById(R.id.frameLayout);


        // Initialize Banner
        frameLayout.post( this::loadBanner );

        preferences = getContext().getSharedPreferences("PDF",Context.MODE_PRIVATE);


        FloatingActionButton fabPdfButton = view.findViewById(R.id.fab_button);

        fabPdfButton.setOnClickListener(v -> {

            // The flag defaults to true when missing, so the first tap only shows the hint. It
            // becomes false only through the dialog's OK button. Closing the dialog any other way
            // leaves the flag true, and the hint appears again on the next tap.
            if (preferences.getBoolean("firstStartFab", true)) {
                showStartDialog();
            } else {


                // When nothing has been saved yet, the defaults open book3.pdf with Type "assets".
                // The subTitle extra is read from the "chapter" key.
                Intent intent = new Intent(getActivity(), ShowPdfActivity.class);
                intent.putExtra("Type",preferences.getString("Type", "assets"));
                intent.putExtra("title",preferences.getString("title", "भूगोल में प्रयोगात्मक कार्य"));
                intent.putExtra("subTitle",preferences.getString("chapter", "chapter"));
                intent.putExtra("pdfName",preferences.getString("pdfName", "book3.pdf"));
                startActivity( intent );


            }

        });





        TopicAdapter adapter = new TopicAdapter( requireActivity(),topiclist);

        final RecyclerView recyclerView = view.findViewById( R.id.recycler_view );
        // Fixed size is acceptable here because the list does not change after the single
        // notifyDataSetChanged below.
        recyclerView.setHasFixedSize( true );
        recyclerView.setLayoutManager( new LinearLayoutManager( requireContext() ) );
        recyclerView.addItemDecoration( new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL) );
        recyclerView.setItemAnimator( new DefaultItemAnimator() );


        recyclerView.setAdapter( adapter );

        // click listener
        adapter.setOnItemClickListener( model -> {

            // Branches compare whole titles with equals, so renaming an entry in topiclist changes
            // which branch it takes. For example, tapping "Class 11 Hindi पत्र-लेखन" opens
            // ShowPdfActivity with Type from getCNum and pdfName from getPdfName.
            if(model.getTitle().equals("Class 11 Hindi व्याकरण")){
                showInterstitial( model );

            }
            else if(model.getTitle().equals("Class 11 Hindi पत्र-लेखन")){


                Intent intent = new Intent( requireActivity(), ShowPdfActivity.class );
                intent.putExtra("Type",model.getCNum());
                intent.putExtra("title",model.getTitle());
                intent.putExtra("pdfName",model.getPdfName());
                intent.putExtra("subTitle",model.getSubTitle());
                startActivity( intent );

            }
            else if(model.getTitle().equals("UPBoard k-11 Figures Of Speech")){


                Intent intent = new Intent( requireActivity(), ShowPdfActivity.class );
                intent.putExtra("Type",model.getCNum());
                intent.putExtra("title",model.getTitle());
                intent.putExtra("pdfName",model.getPdfName());
                intent.putExtra("subTitle",model.getSubTitle());
                startActivity( intent );

            }
            else if(model.getTitle().equals("Unit-6 शास्त्र")){


                Intent intent = new Intent( requireActivity(), ShowPdfActivity.class );
                intent.putExtra("Type",model.getCNum());
                intent.putExtra("title",model.getTitle());
                intent.putExtra("pdfName",model.getPdfName());
                intent.putExtra("subTitle",model.getSubTitle());
                startActivity( intent );

            }
            else if(model.getTitle().equals("Unit-7 नागरिक")){


                Intent intent = new Intent( requireActivity(), ShowPdfActivity.class );
                intent.putExtra("Type",model.getCNum());
                intent.putExtra("title",model.getTitle());
                intent.putExtra("pdfName",model.getPdfName());
                intent.putExtra("subTitle",model.getSubTitle());
                startActivity( intent );

            }
            else   {

                // Any unmatched title is passed whole as "Type". Tapping "Class 11 Hindi निबन्ध",
                // for example, sends that exact string to SubCategoryActivity.
                Intent intent = new Intent( requireActivity(), SubCategoryActivity.class );
                intent.putExtra( "Type", model.getTitle() );
                startActivity( intent );

            }

        } );



        // The list is filled after the adapter is set, so the notifyDataSetChanged() call below is
        // what shows these rows. topiclist is emptied first, so a view made again for the same
        // fragment lists each topic once.
        topiclist.clear();
        topiclist.add( new TopicModel( "Class 11 Hindi संस्कृत दिग्दर्शिका", "1","", "1",R.drawable.hindi_digdarshika_ico));
        topiclist.add( new TopicModel( "Class 11 Hindi व्याकरण", "2","","2",R.drawable.hindi_vyakaran_ico));
        topiclist.add( new TopicModel( "Class 11 Hindi काव्य-सौन्दर्य के तत्त्व","3","","3",R.drawable.hindi_kavyasondarya_ico));
        topiclist.add( new TopicModel( "Class 11 Hindi पत्र-लेखन", "assets","letter.pdf","4",R.drawable.hindi_patralekhan_ico));
        topiclist.add( new TopicModel( "Class 11 Hindi निबन्ध","5","","5",R.drawable.hindi_nibandh_ico));
        topiclist.add( new TopicModel( "Class 11 Hindi मुहावरे एवं लोकोक्तियाँ", "6","","6",R.drawable.hindi_muhavre_ico));


        adapter.notifyDataSetChanged();






    }



    /**
     * OK stores firstStartFab=false asynchronously with apply() but does not open a PDF, so the
     * user has to press the button again.
     */
    private void showStartDialog() {
        new AlertDialog.Builder(requireContext())
                .setTitle("Dear Students Please Note:")
                .setMessage("Use this button to quickly open last PDF you were reading. happy reading....Press the Button Again.")
                .setPositiveButton("ok", (dialog, which) -> {
                    preferences.edit().putBoolean("firstStartFab", false).apply();
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    private void showInterstitial(TopicModel topicModel) {
        // With no loaded ad, navigation happens at once. With one, navigation waits until the ad
        // is dismissed or fails to show, and both outcomes open the same screen. The callback is
        // set before show(), and a used ad is dropped so it is not shown again.
        if (mInterstitialAd!=null){
            // The callback captures topicModel so whichever outcome fires can open that topic's
            // subcategory screen.
            mInterstitialAd.setFullScreenContentCallback( new FullScreenContentCallback(){
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    mInterstitialAd = null;

                    Intent intent = new Intent( requireActivity(), SubCategoryActivity.class );
                    intent.putExtra("Type",topicModel.getTitle());

                    startActivity( intent );

                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    mInterstitialAd = null;

                    Intent intent = new Intent( requireActivity(), SubCategoryActivity.class );
                    intent.putExtra("Type",topicModel.getTitle());

                    startActivity( intent );


                }
            } );
            // Returns without navigating; the screen opens later from one of the callbacks above.
            mInterstitialAd.show( requireActivity() );
        } else {

            Intent intent = new Intent( requireActivity(), SubCategoryActivity.class );
            intent.putExtra("Type",topicModel.getTitle());

            startActivity( intent );


        }
    }

    /**
     * Each call builds a new AdView, and removeAllViews drops any earlier banner, so the frame
     * never holds more than one.
     */
    private void loadBanner() {
        AdView adView = new AdView( requireContext() );
        adView.setAdUnitId( getString(R.string.Banner) );
        frameLayout.removeAllViews();
        frameLayout.addView( adView );

        // Request for Adaptive Banner Size
        adView.setAdSize( getAdSize() );

        AdRequest request = new AdRequest.Builder().build();

        adView.loadAd( request );
    }

    /**
     * Width in dp is pixels divided by density and truncated. For example, 720 px at density 2.0
     * gives 360 dp. If the frame is unmeasured (width 0), the full screen width is used instead.
     */
    private AdSize getAdSize() {
        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics( outMetrics );
        float density = outMetrics.density;

        float adWidthPixels = frameLayout.getWidth();
        if (adWidthPixels == 0)
            adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize( requireContext(), adWidth );
    }


    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, for example after returning from SubCategoryActivity, so a
        // shown ad that was cleared gets replaced.
        initialInterstitial();
    }

    private void initialInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous. A grammar tap that arrives before it completes finds
        // mInterstitialAd null and navigates without an ad.
        InterstitialAd.load(requireContext(), getString( R.string.FullScreen), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        super.onAdLoaded( interstitialAd );
                        mInterstitialAd = interstitialAd;

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad( loadAdError );
                        // Clearing the field makes showInterstitial navigate directly rather than
                        // try to show an ad that is not there.
                        mInterstitialAd = null;


                    }
                });
    }



}

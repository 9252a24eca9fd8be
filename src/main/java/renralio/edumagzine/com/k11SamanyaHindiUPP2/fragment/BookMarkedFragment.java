/*
 * Lists the user's bookmarks from the local PDF database and opens the chosen one in the PDF
 * viewer. The bookmark query is observed for the view's lifetime, and each emitted list rebuilds
 * the adapter, toggles the empty-state text and re-attaches the click handler. A tap sends the
 * bookmark's type, title, chapter, page number and file name to ShowPdfActivity as intent extras.
 * The fragment also adds a menu item that returns to the home screen. An adaptive banner ad fills
 * frameLayout once that frame has been laid out.
 */
package renralio.edumagzine.com.k11SamanyaHindiUPP2.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;
import java.util.Objects;

import renralio.edumagzine.com.k11SamanyaHindiUPP2.Activties.MainActivity;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.Activties.ShowPdfActivity;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.Adapter.BookMarkedAdapter;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.R;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.database.BookMarked;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.database.PdfDatabase;

public class BookMarkedFragment extends Fragment {




    /**
     * Banner container. It is set in onViewCreated and read later by loadBanner and getAdSize,
     * which run only after the posted callback fires.
     */
    FrameLayout frameLayout;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate( R.layout.fragment_bookmarked, container, false );
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated( view, savedInstanceState );



        // Without this flag the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called.
        setHasOptionsMenu( true );
        // Throws NullPointerException if the host activity has no support action bar.
        Objects.requireNonNull( ((AppCompatActivity) requireActivity()).getSupportActionBar() ).setTitle( "BookMarks" );

        final RecyclerView recyclerView = view.findViewById( R.id.recycler_view );
        final MaterialTextView notFoundText = view.findViewById( R.id.not_book_mark_found_text );

        frameLayout = view.findViewById(R.id.frameLayout);


        // Posting defers loadBanner until after the layout pass, so frameLayout.getWidth() in
        // getAdSize returns the measured width instead of 0.
        frameLayout.post( this::loadBanner );


        // The observer is bound to the view's lifecycle. It is removed when the view is destroyed,
        // so a re-created view does not stack duplicate observers. onChanged receives the whole
        // current list each time the bookmark data changes.
        PdfDatabase.getInstance( getContext() ).getBookMarkedDao().getAllBookMarked().observe( getViewLifecycleOwner(), new Observer<List<BookMarked>>() {
            @Override
            public void onChanged(List<BookMarked> bookMarkeds) {
                // An empty list shows the not-found text. The recycler still gets an adapter, so
                // no stale rows remain.
                if(bookMarkeds.size()>0){
                    notFoundText.setVisibility( View.GONE );
                } else {
                    notFoundText.setVisibility( View.VISIBLE );
                }

                // A fresh adapter is built for every emission, so the click listener below must be
                // attached again each time or taps on the new rows would do nothing.
                BookMarkedAdapter adapter = new BookMarkedAdapter( getActivity(), bookMarkeds );
                recyclerView.setAdapter( adapter );
                adapter.notifyDataSetChanged();

                adapter.setOnItemClickListener( new BookMarkedAdapter.onItemClickListener() {
                    @Override
                    public void onItemClicked(BookMarked bookMarked, int position) {
                        Intent intent = new Intent( getActivity(), ShowPdfActivity.class );


                        // Both subTitle and chapter carry the bookmark's chapter. pageNumber is
                        // sent only from here; the home screen's launches of the same activity do
                        // not include it.
                        intent.putExtra("Type",bookMarked.getType());
                        intent.putExtra("subTitle",bookMarked.getChapter());
                        intent.putExtra("title",bookMarked.getTitle());
                        intent.putExtra("chapter",bookMarked.getChapter());
                        intent.putExtra("pageNumber",bookMarked.getPageNumber());
                        intent.putExtra("pdfName",bookMarked.getPdfName());

                        startActivity( intent );


                    }
                } );
            }
        } );


    }


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu( menu, inflater );
        inflater.inflate( R.menu.home_menu, menu );
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Other menu items fall through unchanged. The cast throws ClassCastException if the
        // fragment is hosted by any activity other than MainActivity.
        if(item.getItemId() == R.id.go_to_home){

            MainActivity mainActivity = (MainActivity) requireActivity();
            mainActivity.goToHome();
        }

        return super.onOptionsItemSelected( item );
    }


    /**
     * Each call builds a new AdView, and removeAllViews first clears any earlier banner, so the
     * frame never holds more than one.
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
     * Converts the available width from pixels to dp for the adaptive size. For example, 1080 px
     * at density 2.75 gives 392.7, which is truncated to 392 dp. If the frame is still unmeasured
     * (width 0), the full screen width is used instead.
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



}

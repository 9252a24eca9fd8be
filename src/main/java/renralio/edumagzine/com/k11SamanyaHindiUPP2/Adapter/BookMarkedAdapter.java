/*
 * Shows bookmarked pages in a RecyclerView, one row per BookMarked entry with its title, main
 * category and page number. Each row's delete icon hands a deletion of that entry to the disk
 * executor, which runs it through the database's bookmark DAO. A tap elsewhere on the row sends
 * the entry and its current position to the listener set with setOnItemClickListener. The colored
 * bar on each row takes a color from the shuffled palette kept by the inner RandomColors helper.
 */
package renralio.edumagzine.com.k11SamanyaHindiUPP2.Adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

import renralio.edumagzine.com.k11SamanyaHindiUPP2.R;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.database.AppExecutors;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.database.BookMarked;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.database.PdfDatabase;

public class BookMarkedAdapter extends RecyclerView.Adapter<BookMarkedAdapter.ViewHolder> {

    /**
     * Held by reference and read on every bind and size query, so a caller that changes it must
     * notify the adapter before rows reflect the change.
     */
    List<BookMarked> arrayList ;
    Context context;
    private onItemClickListener clickListener;

    public BookMarkedAdapter(Context context, List<BookMarked> list) {
        this.context = context;
        this.arrayList = list;
    }

    @Override
    public BookMarkedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookMarkedAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_book_mark_view, parent, false));
    }

    @Override
    public void onBindViewHolder(BookMarkedAdapter.ViewHolder holder, final int position) {
        final BookMarked bookMarked=arrayList.get(position);
        holder.chapterName.setText(bookMarked.getTitle());
        holder.subjectName.setText(bookMarked.getMainCat());
        holder.pageNumber.setText("Page No: " + bookMarked.getPageNumber());
        // The deletion runs on the disk-IO executor, which keeps database work off the main
        // thread; it removes the entry from the database only and leaves arrayList as it is.
        holder.delete.setOnClickListener(v -> AppExecutors.getInstance().diskIO().execute(() ->
                PdfDatabase.getInstance(context.getApplicationContext()).getBookMarkedDao().deleteBookMark(bookMarked)));
        // A new helper is made on every bind, so each row gets the first pop of a freshly shuffled
        // palette, and a row's color can differ each time it is rebound.
        RandomColors colors=new RandomColors();

        // The palette already holds whole opaque ARGB colors, so one is used as it is.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(colors.getColor());
        holder.viewBar.setBackground(gd);
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }



    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View viewBar;
        MaterialTextView chapterName,subjectName,pageNumber;
        ImageView delete;
        public ViewHolder(View itemView) {
            super(itemView);
            chapterName = itemView.findViewById(R.id.chapter_name);
            subjectName = itemView.findViewById(R.id.subject_name);
            pageNumber = itemView.findViewById(R.id.page_number);
            delete=itemView.findViewById(R.id.delete_row);
            viewBar=itemView.findViewById(R.id.view);
            itemView.setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View v) {
            // The position is read when the tap happens rather than at bind time; nothing is sent
            // while no listener is set.
            if(clickListener!=null){
                clickListener.onItemClicked(arrayList.get(getAdapterPosition()),getAdapterPosition());
            }
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        clickListener = listener;
    }


    class RandomColors {
        private Stack<Integer> colors; // Colors to choose from
        private Stack<Integer> recycle; // Colors that have been used

        public RandomColors() {
            colors = new Stack<Integer>();
            recycle = new Stack<Integer>();
            // List of pretty colors
            recycle.addAll(Arrays.asList(
                0xFFF44336,
                0xFFE91E63,
                0xFF9C27B0,
                0xFF673AB7,
                0xFF3F51B5,
                0xFF2196F3,
                0xFF03A9F4,
                0xFF00BCD4,
                0xFF009688,
                0xFF4CAF50,
                0xFF8BC34A,
                0xFFCDDC39,
                0xFFFFEB3B,
                0xFFFFC107,
                0xFFFF9800,
                0xFFFF5722,
                0xFF795548,
                0xFF9E9E9E,
                0xFF607D8B,
                0xFF333333

            ));

        }

        /**
         * When colors is empty, every used color moves back from recycle and the stack is
         * shuffled; one is then popped and parked in recycle. Example: the first call moves all 20
         * into colors and returns one, leaving 19 and 1, so none repeats until the 21st call
         * refills from recycle.
         */
        public int getColor() {
            if (colors.size() == 0) {
                while (!recycle.isEmpty())
                    colors.push(recycle.pop());
                Collections.shuffle(colors);
            }

            int color = colors.pop();
            recycle.push(color);
            return color;
        }
    }

    public interface onItemClickListener{
        void onItemClicked(BookMarked bookMarked,int position);
    }

}

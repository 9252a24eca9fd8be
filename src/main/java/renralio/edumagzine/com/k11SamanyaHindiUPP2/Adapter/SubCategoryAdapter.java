/*
 * Fills a RecyclerView with sub-category rows, each showing a SubCategoryModel's title, subtitle
 * and icon resource. A tap on a row goes to the listener set with setOnItemClickListener, together
 * with the model and its position. View types are split by position, but every row is inflated
 * from the same layout and bound the same way.
 */
package renralio.edumagzine.com.k11SamanyaHindiUPP2.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.List;

import renralio.edumagzine.com.k11SamanyaHindiUPP2.R;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.widget.MyBoldTextView;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.widget.MyTextView;

public class SubCategoryAdapter extends RecyclerView.Adapter<ViewHolder> {
    private static final int ADVIEW = 1;
    private static final int SUBVIEW = 0;
    public onItemClickListener clickListener;
    private final Activity activity;
    private final List<SubCategoryModel> list;


    public SubCategoryAdapter(Activity activity, List<SubCategoryModel> list) {
        this.activity = activity;
        this.list = list;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not consulted here, so positions typed ADVIEW are still built as
        // SubViewHolder and pass the instanceof check in onBindViewHolder.
        return new SubViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sub_category, parent, false));

    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int p) {
        if (holder instanceof SubViewHolder) {
            SubViewHolder subViewHolder = (SubViewHolder) holder;
            subViewHolder.title.setText(list.get(p).getTitle());
            subViewHolder.subTitle.setText(list.get(p).getSubTitle());
            subViewHolder.imageView.setImageResource(list.get(p).getIcons());
            // The lambda captures p from this bind, and the null check runs at tap time, so a
            // listener set after binding still receives taps.
            subViewHolder.itemView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemClick(list.get(p),p);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every third position after the first is typed ADVIEW, that is 3, 6, 9 and so on; the
        // position>0 test keeps row 0 out even though 0%3 is 0.
        if(position>0&&position%3==0){
            return ADVIEW;
        }else
        return SUBVIEW;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        clickListener = listener;
    }


    public interface onItemClickListener {
        void onItemClick(SubCategoryModel subCategoryModel, int position);
    }

    public static class SubViewHolder extends ViewHolder {
        public MyBoldTextView title;
        public MyTextView subTitle;
        public ImageView imageView;

        public SubViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.ContentText);
            subTitle = view.findViewById(R.id.num);
            imageView=view.findViewById(R.id.icons);
        }
    }
    public static class AdViewHolder extends ViewHolder {
      LinearLayout linearLayout;

        public AdViewHolder(View view) {
            super(view);
            linearLayout=view.findViewById(R.id.adContainer);
        }
    }

}

package renralio.edumagzine.com.k11SamanyaHindiUPP2.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.List;

import renralio.edumagzine.com.k11SamanyaHindiUPP2.R;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.widget.MyBoldTextView;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.widget.MyTextView;

/**
 * Every row is built and bound as a MyViewHolder; AdView is declared but never returned as a view
 * type.
 */
public class TopicAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final List<TopicModel> moviesList;
    private static final int AdView = 0;
    private static final int MyVIew = 1;
    public onItemClickListener clickListener;
    private final Activity activity;

    public TopicAdapter(Activity activity1, List<TopicModel> list1) {
        this.moviesList = list1;
        this.activity = activity1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.data_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int p) {
        final TopicModel MainModel = moviesList.get(p);

        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.title.setText(MainModel.getTitle());
            myViewHolder.CountNum.setText(MainModel.getSubTitle());
            myViewHolder.imageView.setImageResource(MainModel.getIcons());
            // The click hands over the bound model itself, not a position, so a later list change
            // cannot make the callback look up another index.
            myViewHolder.itemView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemClick(MainModel);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }


    public void setOnItemClickListener(onItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
      // A single view type lets RecyclerView reuse any holder for any row.
      return MyVIew;
    }


    public interface onItemClickListener {
        void onItemClick(TopicModel model);
    }


    public static class MyViewHolder extends ViewHolder {
        public MyBoldTextView title;
        public MyTextView CountNum;
        public ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            title=view.findViewById(R.id.ContentText);
            CountNum=view.findViewById(R.id.num);
            imageView=view.findViewById(R.id.icons);
        }
    }

}

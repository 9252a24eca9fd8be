/*
 * Lists topics in a RecyclerView, binding each TopicModel's title, subtitle and icon resource into
 * a data_item row. A tap passes the bound model to the listener set with setOnItemClickListener;
 * the callback carries only the model and no position.
 */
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
 * Every row is built and bound as a MyViewHolder; ADVIEW is declared but never returned as a view
 * type.
 */
public class TopicAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final List<TopicModel> topicList;
    private static final int ADVIEW = 0;
    private static final int MYVIEW = 1;
    /**
     * Public, and also settable through setOnItemClickListener; it may stay null.
     */
    public onItemClickListener clickListener;
    private final Activity activity;

    public TopicAdapter(Activity activity, List<TopicModel> list) {
        this.topicList = list;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.data_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int p) {
        // The model is read once per bind and captured by the click lambda, so a tap reports the
        // item bound to that row at its latest bind.
        final TopicModel model = topicList.get(p);

        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.title.setText(model.getTitle());
            myViewHolder.subTitle.setText(model.getSubTitle());
            myViewHolder.imageView.setImageResource(model.getIcons());
            myViewHolder.itemView.setOnClickListener(v -> {
                // Checked at tap time, so taps do nothing until a listener has been set.
                if (clickListener != null) {
                    clickListener.onItemClick(model);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return topicList.size();
    }


    public void setOnItemClickListener(onItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
      // Every position reports MYVIEW, so RecyclerView can reuse any recycled row for any other
      // position.
      return MYVIEW;
    }


    public interface onItemClickListener {
        void onItemClick(TopicModel model);
    }


    public static class MyViewHolder extends ViewHolder {
        public MyBoldTextView title;
        public MyTextView subTitle;
        public ImageView imageView;

        /**
         * Looks up the three child views once, so each bind only has to set their content.
         */
        public MyViewHolder(View view) {
            super(view);
            title=view.findViewById(R.id.ContentText);
            subTitle=view.findViewById(R.id.num);
            imageView=view.findViewById(R.id.icons);
        }
    }

}

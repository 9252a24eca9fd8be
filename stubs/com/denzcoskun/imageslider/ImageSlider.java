// Small replacement for the ImageSlider library (not served here): a row of slides, each its image
// over its title, that reports the position of the tapped slide.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.List;

/**
 * Unlike the library's slider, which pages one slide at a time, this one lays every slide side by
 * side, each taking an equal share of the width, with no paging or auto-scroll.
 */
public class ImageSlider extends LinearLayout {
    private ItemClickListener itemClickListener;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setImageList(List<SlideModel> slides) {
        removeAllViews();
        for (int i = 0; i < slides.size(); i++) {
            SlideModel slide = slides.get(i);
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            ImageView image = new ImageView(getContext());
            image.setScaleType(slide.getScaleType().scaleType);
            image.setImageResource(slide.getImagePath());
            item.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setText(slide.getTitle());
            item.addView(title);
            int position = i;
            item.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(position);
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }
}

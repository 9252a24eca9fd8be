// Part of a small replacement for the ImageSlider library (not served here): told the position
// of the tapped slide.
package com.denzcoskun.imageslider.interfaces;

public interface ItemClickListener {
    void onItemSelected(int position);
}

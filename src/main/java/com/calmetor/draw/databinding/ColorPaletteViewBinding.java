/*
 * Gives typed access to the seven color swatch ImageViews of the color palette layout, whose root
 * is a LinearLayout. inflate creates R.layout.color_palette_view and passes its root to bind. bind
 * looks up each swatch id in turn and builds the binding only when all seven are found; otherwise
 * it throws a NullPointerException that names the first missing id.
 */
package com.calmetor.draw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmetor.draw.R;

/**
 * The same swatch ids are also looked up by the drawing screen binding, so each class finds its
 * own set of views under the root it is given.
 */
public final class ColorPaletteViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageColorBlack;

  @NonNull
  public final ImageView imageColorBlue;

  @NonNull
  public final ImageView imageColorBrown;

  @NonNull
  public final ImageView imageColorGreen;

  @NonNull
  public final ImageView imageColorPink;

  @NonNull
  public final ImageView imageColorRed;

  @NonNull
  public final ImageView imageColorYellow;

  /**
   * Private: bind is the only path to an instance, so every field is non-null once it is built.
   */
  private ColorPaletteViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageColorBlack,
      @NonNull ImageView imageColorBlue, @NonNull ImageView imageColorBrown,
      @NonNull ImageView imageColorGreen, @NonNull ImageView imageColorPink,
      @NonNull ImageView imageColorRed, @NonNull ImageView imageColorYellow) {
    this.rootView = rootView;
    this.imageColorBlack = imageColorBlack;
    this.imageColorBlue = imageColorBlue;
    this.imageColorBrown = imageColorBrown;
    this.imageColorGreen = imageColorGreen;
    this.imageColorPink = imageColorPink;
    this.imageColorRed = imageColorRed;
    this.imageColorYellow = imageColorYellow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPaletteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false mean the view gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPaletteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root rather than the parent. Attaching happens
    // in the next step, and only when asked; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.color_palette_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPaletteViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookup order decides which id is reported. If black and yellow are both missing, the message
    // names image_color_black.
    missingId: {
      id = R.id.image_color_black;
      ImageView imageColorBlack = rootView.findViewById(id);
      if (imageColorBlack == null) {
        break missingId;
      }

      id = R.id.image_color_blue;
      ImageView imageColorBlue = rootView.findViewById(id);
      if (imageColorBlue == null) {
        break missingId;
      }

      id = R.id.image_color_brown;
      ImageView imageColorBrown = rootView.findViewById(id);
      if (imageColorBrown == null) {
        break missingId;
      }

      id = R.id.image_color_green;
      ImageView imageColorGreen = rootView.findViewById(id);
      if (imageColorGreen == null) {
        break missingId;
      }

      id = R.id.image_color_pink;
      ImageView imageColorPink = rootView.findViewById(id);
      if (imageColorPink == null) {
        break missingId;
      }

      id = R.id.image_color_red;
      ImageView imageColorRed = rootView.findViewById(id);
      if (imageColorRed == null) {
        break missingId;
      }

      id = R.id.image_color_yellow;
      ImageView imageColorYellow = rootView.findViewById(id);
      if (imageColorYellow == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // instead of the missing-view exception.
      return new ColorPaletteViewBinding((LinearLayout) rootView, imageColorBlack, imageColorBlue,
          imageColorBrown, imageColorGreen, imageColorPink, imageColorRed, imageColorYellow);
    }
    // Builds the message from the resource name of the id that failed, not from its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

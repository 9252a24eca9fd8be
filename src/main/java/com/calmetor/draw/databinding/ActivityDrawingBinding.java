/*
 * Holds typed references to the views of the drawing screen layout, so callers reach the canvas,
 * the tool icons, the color swatches and the two sliders without looking each one up. The inflate
 * methods build R.layout.activity_drawing, optionally add it to a parent, and then pass the root
 * to bind. bind looks up every required id under that root and builds the binding only when all of
 * them are found. If any view is absent, it throws a NullPointerException that names that id, so
 * this class and the layout must stay in step.
 */
package com.calmetor.draw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calmetor.draw.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import renralio.calmetor.draw.widget.CircleView;
import renralio.calmetor.draw.widget.DrawView;

/**
 * Instances are immutable: every field is final and set once in the private constructor.
 */
public final class ActivityDrawingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so the layout's root
   * element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleView circleViewOpacity;

  @NonNull
  public final CircleView circleViewWidth;

  @NonNull
  public final LinearLayout drawColorPalette;

  @NonNull
  public final ConstraintLayout drawTools;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final FloatingActionButton fabSendDrawing;

  @NonNull
  public final ImageView imageCloseDrawing;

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

  @NonNull
  public final ImageView imageDrawColor;

  @NonNull
  public final ImageView imageDrawEraser;

  @NonNull
  public final ImageView imageDrawOpacity;

  @NonNull
  public final ImageView imageDrawRedo;

  @NonNull
  public final ImageView imageDrawUndo;

  @NonNull
  public final ImageView imageDrawWidth;

  @NonNull
  public final SeekBar seekBarOpacity;

  @NonNull
  public final SeekBar seekBarWidth;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded. Each public field
   * therefore holds a non-null view for the whole life of the binding.
   */
  private ActivityDrawingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleView circleViewOpacity, @NonNull CircleView circleViewWidth,
      @NonNull LinearLayout drawColorPalette, @NonNull ConstraintLayout drawTools,
      @NonNull DrawView drawView, @NonNull FloatingActionButton fabSendDrawing,
      @NonNull ImageView imageCloseDrawing, @NonNull ImageView imageColorBlack,
      @NonNull ImageView imageColorBlue, @NonNull ImageView imageColorBrown,
      @NonNull ImageView imageColorGreen, @NonNull ImageView imageColorPink,
      @NonNull ImageView imageColorRed, @NonNull ImageView imageColorYellow,
      @NonNull ImageView imageDrawColor, @NonNull ImageView imageDrawEraser,
      @NonNull ImageView imageDrawOpacity, @NonNull ImageView imageDrawRedo,
      @NonNull ImageView imageDrawUndo, @NonNull ImageView imageDrawWidth,
      @NonNull SeekBar seekBarOpacity, @NonNull SeekBar seekBarWidth) {
    this.rootView = rootView;
    this.circleViewOpacity = circleViewOpacity;
    this.circleViewWidth = circleViewWidth;
    this.drawColorPalette = drawColorPalette;
    this.drawTools = drawTools;
    this.drawView = drawView;
    this.fabSendDrawing = fabSendDrawing;
    this.imageCloseDrawing = imageCloseDrawing;
    this.imageColorBlack = imageColorBlack;
    this.imageColorBlue = imageColorBlue;
    this.imageColorBrown = imageColorBrown;
    this.imageColorGreen = imageColorGreen;
    this.imageColorPink = imageColorPink;
    this.imageColorRed = imageColorRed;
    this.imageColorYellow = imageColorYellow;
    this.imageDrawColor = imageDrawColor;
    this.imageDrawEraser = imageDrawEraser;
    this.imageDrawOpacity = imageDrawOpacity;
    this.imageDrawRedo = imageDrawRedo;
    this.imageDrawUndo = imageDrawUndo;
    this.imageDrawWidth = imageDrawWidth;
    this.seekBarOpacity = seekBarOpacity;
    this.seekBarWidth = seekBarWidth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is built without layout params from a parent and
    // is not attached anywhere; the caller adds getRoot() itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater.inflate, because with true it would return the parent
    // instead of the inflated root, and bind needs the root. A non-null parent is still used to
    // create the root's layout params.
    View root = inflater.inflate(R.layout.activity_drawing, parent, false);
    // A caller that passes true must also pass a non-null parent, since addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a lookup failure throws even though the view has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDrawingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups run in a fixed order, and the first null ends the block. For example, if both
    // draw_view and seekBar_width are missing, only draw_view is reported.
    missingId: {
      id = R.id.circle_view_opacity;
      // findViewById searches rootView and all its descendants and returns null when no view has
      // the id; a view of another class under the same id fails on assignment instead.
      CircleView circleViewOpacity = rootView.findViewById(id);
      if (circleViewOpacity == null) {
        break missingId;
      }

      id = R.id.circle_view_width;
      CircleView circleViewWidth = rootView.findViewById(id);
      if (circleViewWidth == null) {
        break missingId;
      }

      id = R.id.draw_color_palette;
      LinearLayout drawColorPalette = rootView.findViewById(id);
      if (drawColorPalette == null) {
        break missingId;
      }

      id = R.id.draw_tools;
      ConstraintLayout drawTools = rootView.findViewById(id);
      if (drawTools == null) {
        break missingId;
      }

      id = R.id.draw_view;
      DrawView drawView = rootView.findViewById(id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.fab_send_drawing;
      FloatingActionButton fabSendDrawing = rootView.findViewById(id);
      if (fabSendDrawing == null) {
        break missingId;
      }

      id = R.id.image_close_drawing;
      ImageView imageCloseDrawing = rootView.findViewById(id);
      if (imageCloseDrawing == null) {
        break missingId;
      }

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

      id = R.id.image_draw_color;
      ImageView imageDrawColor = rootView.findViewById(id);
      if (imageDrawColor == null) {
        break missingId;
      }

      id = R.id.image_draw_eraser;
      ImageView imageDrawEraser = rootView.findViewById(id);
      if (imageDrawEraser == null) {
        break missingId;
      }

      id = R.id.image_draw_opacity;
      ImageView imageDrawOpacity = rootView.findViewById(id);
      if (imageDrawOpacity == null) {
        break missingId;
      }

      id = R.id.image_draw_redo;
      ImageView imageDrawRedo = rootView.findViewById(id);
      if (imageDrawRedo == null) {
        break missingId;
      }

      id = R.id.image_draw_undo;
      ImageView imageDrawUndo = rootView.findViewById(id);
      if (imageDrawUndo == null) {
        break missingId;
      }

      id = R.id.image_draw_width;
      ImageView imageDrawWidth = rootView.findViewById(id);
      if (imageDrawWidth == null) {
        break missingId;
      }

      id = R.id.seekBar_opacity;
      SeekBar seekBarOpacity = rootView.findViewById(id);
      if (seekBarOpacity == null) {
        break missingId;
      }

      id = R.id.seekBar_width;
      SeekBar seekBarWidth = rootView.findViewById(id);
      if (seekBarWidth == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned views. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityDrawingBinding((ConstraintLayout) rootView, circleViewOpacity,
          circleViewWidth, drawColorPalette, drawTools, drawView, fabSendDrawing, imageCloseDrawing,
          imageColorBlack, imageColorBlue, imageColorBrown, imageColorGreen, imageColorPink,
          imageColorRed, imageColorYellow, imageDrawColor, imageDrawEraser, imageDrawOpacity,
          imageDrawRedo, imageDrawUndo, imageDrawWidth, seekBarOpacity, seekBarWidth);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns that
    // integer into the package:type/name form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this exception; bind never returns null or a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

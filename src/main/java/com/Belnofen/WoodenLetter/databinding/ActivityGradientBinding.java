/*
 * Binds the activity_gradient layout, whose CoordinatorLayout root holds a preview image, width
 * and height inputs, a slider, a spinner, a list, a progress bar, save and preview buttons, and
 * text actions. Both inflate overloads end in bind, which resolves thirteen children by id in a
 * fixed order and treats the root itself as the coordinator. If any lookup returns null, the
 * remaining ones are skipped and a NullPointerException names the absent id; otherwise the
 * constructor stores each reference once in a final field.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;

import io.github.selnovio.coloredshadow.ShadowImageView;

import app.util.AppUtils;

public final class ActivityGradientBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView add;

  @NonNull
  public final MaterialButton buttonPreview;

  /**
   * Refers to the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ShadowImageView image;

  @NonNull
  public final TextInputEditText imageHeightEditText;

  @NonNull
  public final TextInputEditText imageWidthEditText;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final AppCompatTextView setWallpaper;

  @NonNull
  public final Slider slider;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Fifteen arguments in all; their order must match the call at the end of bind, because several
   * share a type (add and setWallpaper, buttonPreview and save, the two edit texts, rootView and
   * coordinator) and a swap would still compile.
   */
  private ActivityGradientBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView add, @NonNull MaterialButton buttonPreview,
      @NonNull CoordinatorLayout coordinator, @NonNull ShadowImageView image,
      @NonNull TextInputEditText imageHeightEditText,
      @NonNull TextInputEditText imageWidthEditText,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton save, @NonNull AppCompatTextView setWallpaper, @NonNull Slider slider,
      @NonNull AppCompatSpinner spinner, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.buttonPreview = buttonPreview;
    this.coordinator = coordinator;
    this.image = image;
    this.imageHeightEditText = imageHeightEditText;
    this.imageWidthEditText = imageWidthEditText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.save = save;
    this.setWallpaper = setWallpaper;
    this.slider = slider;
    this.spinner = spinner;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGradientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that a given parent only supplies layout parameters;
    // attaching is done afterwards and needs the parent to be non-null.
    View root = inflater.inflate(R.layout.activity_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradientBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.add;
      AppCompatTextView add = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (add == null) {
        break missingId;
      }

      id = R.id.button_preview;
      MaterialButton buttonPreview = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (buttonPreview == null) {
        break missingId;
      }

      // The root becomes the coordinator here, after add and button_preview were found; a root
      // that is not a CoordinatorLayout fails with ClassCastException at this point.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.image;
      ShadowImageView image = (ShadowImageView) AppUtils.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      // The height and width fields share the TextInputEditText type, so only their ids tell them
      // apart; height is checked before width.
      id = R.id.image_height_edit_text;
      TextInputEditText imageHeightEditText =
          (TextInputEditText) AppUtils.findChildViewById(id, rootView);
      if (imageHeightEditText == null) {
        break missingId;
      }

      id = R.id.image_width_edit_text;
      TextInputEditText imageWidthEditText =
          (TextInputEditText) AppUtils.findChildViewById(id, rootView);
      if (imageWidthEditText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar =
          (ContentLoadingProgressBar) AppUtils.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (save == null) {
        break missingId;
      }

      id = R.id.set_wallpaper;
      AppCompatTextView setWallpaper = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (setWallpaper == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = (Slider) AppUtils.findChildViewById(id, rootView);
      if (slider == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = (AppCompatSpinner) AppUtils.findChildViewById(id, rootView);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Example: if only toolbar is missing, twelve lookups succeed, this thirteenth one returns
      // null, and the exception names toolbar without the constructor ever running.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityGradientBinding((CoordinatorLayout) rootView, add, buttonPreview,
          coordinator, image, imageHeightEditText, imageWidthEditText, progressBar, recyclerView,
          save, setWallpaper, slider, spinner, title, toolbar);
    }
    // id still holds the failed lookup because each step assigns it before searching and nothing
    // changes it after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

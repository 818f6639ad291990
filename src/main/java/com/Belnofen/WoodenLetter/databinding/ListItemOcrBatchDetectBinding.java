/*
 * Binds list_item_ocr_batch_detect, a FrameLayout root with three image views, an inner
 * FrameLayout, a ContentLoadingProgressBar and two plain Views. Items come from inflate, which
 * inflates without attaching and then hands the root to bind, or from bind on an existing view.
 * bind fetches the seven children by id in declaration order. If any lookup returns null, it
 * throws and names the first absent id.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ListItemOcrBatchDetectBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView closeIvw;

  @NonNull
  public final AppCompatImageView listItemIvw;

  @NonNull
  public final FrameLayout loadFly;

  @NonNull
  public final AppCompatImageView okIvw;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * Typed as plain View, so bind stores it without a cast and any view class in the layout is
   * accepted for this id.
   */
  @NonNull
  public final View recyclerViewItemSelectedMask;

  @NonNull
  public final View rippleVw;

  private ListItemOcrBatchDetectBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView closeIvw, @NonNull AppCompatImageView listItemIvw,
      @NonNull FrameLayout loadFly, @NonNull AppCompatImageView okIvw,
      @NonNull ContentLoadingProgressBar progressBar,
      @NonNull View recyclerViewItemSelectedMask, @NonNull View rippleVw) {
    this.rootView = rootView;
    this.closeIvw = closeIvw;
    this.listItemIvw = listItemIvw;
    this.loadFly = loadFly;
    this.okIvw = okIvw;
    this.progressBar = progressBar;
    this.recyclerViewItemSelectedMask = recyclerViewItemSelectedMask;
    this.rippleVw = rippleVw;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false).
   */
  @NonNull
  public static ListItemOcrBatchDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOcrBatchDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the item root, while a given parent still lets
    // its layout params apply.
    View root = inflater.inflate(R.layout.list_item_ocr_batch_detect, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOcrBatchDetectBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // Lookup order is close_ivw, listItemIvw, load_fly, ok_ivw, progress_bar,
    // recyclerViewItemSelectedMask, rippleVw; a break at any step leaves id naming that view.
    missingId: {
      id = R.id.close_ivw;
      AppCompatImageView closeIvw = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (closeIvw == null) {
        break missingId;
      }

      id = R.id.listItemIvw;
      AppCompatImageView listItemIvw = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (listItemIvw == null) {
        break missingId;
      }

      id = R.id.load_fly;
      FrameLayout loadFly = (FrameLayout) AppUtils.findChildViewById(id, rootView);
      if (loadFly == null) {
        break missingId;
      }

      id = R.id.ok_ivw;
      AppCompatImageView okIvw = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (okIvw == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The cast throws ClassCastException if the view with this id has another type, which is a
      // different failure from a missing view.
      ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) AppUtils.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewItemSelectedMask;
      // No cast here because the field type is View.
      View recyclerViewItemSelectedMask = AppUtils.findChildViewById(id, rootView);
      if (recyclerViewItemSelectedMask == null) {
        break missingId;
      }

      id = R.id.rippleVw;
      View rippleVw = AppUtils.findChildViewById(id, rootView);
      if (rippleVw == null) {
        break missingId;
      }

      // The root must be a FrameLayout; all seven children are non-null here.
      return new ListItemOcrBatchDetectBinding((FrameLayout) rootView, closeIvw, listItemIvw,
          loadFly, okIvw, progressBar, recyclerViewItemSelectedMask, rippleVw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

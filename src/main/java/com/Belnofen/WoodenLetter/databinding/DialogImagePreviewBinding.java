/*
 * Binds the dialog_image_preview layout: a FrameLayout root with a background image view, a
 * download image view, a page-number text view and the imported PreviewViewPager. inflate builds
 * the tree and passes the root to bind. bind looks up the four children in order and throws,
 * naming the first one not found.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.Belnofen.WoodenLetter.R;
import com.zhihu.matisse.internal.ui.widget.PreviewViewPager;

import app.util.AppUtils;

public final class DialogImagePreviewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView bgIvw;

  @NonNull
  public final AppCompatImageView download;

  @NonNull
  public final TextView pageNumTvw;

  /**
   * The view under view_pager must be a PreviewViewPager or a subclass, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final PreviewViewPager viewPager;

  private DialogImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView bgIvw, @NonNull AppCompatImageView download,
      @NonNull TextView pageNumTvw, @NonNull PreviewViewPager viewPager) {
    this.rootView = rootView;
    this.bgIvw = bgIvw;
    this.download = download;
    this.pageNumTvw = pageNumTvw;
    this.viewPager = viewPager;
  }

  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static DialogImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root keeps no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_image_preview, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImagePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error: with bg_ivw and pageNumTvw both missing, the message
      // names bg_ivw.
      id = R.id.bg_ivw;
      AppCompatImageView bgIvw = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (bgIvw == null) {
        break missingId;
      }

      id = R.id.download;
      AppCompatImageView download = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (download == null) {
        break missingId;
      }

      id = R.id.pageNumTvw;
      TextView pageNumTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (pageNumTvw == null) {
        break missingId;
      }

      id = R.id.view_pager;
      PreviewViewPager viewPager = (PreviewViewPager) AppUtils.findChildViewById(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs last, so a root other than a FrameLayout throws ClassCastException only
      // after all four lookups succeed.
      return new DialogImagePreviewBinding((FrameLayout) rootView, bgIvw, download, pageNumTvw,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

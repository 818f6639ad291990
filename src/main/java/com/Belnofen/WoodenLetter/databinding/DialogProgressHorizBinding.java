/*
 * Gives typed access to the views of the dialog_progress_horiz layout under a ConstraintLayout
 * root. These are a LoadingTextView for the message, a MaterialProgressBar, and percent and
 * progress text views. Both inflate methods end in bind, which resolves the four ids in field
 * order and builds the object only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.lanrofen.view.LoadingTextView;

import com.Belnofen.WoodenLetter.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.util.AppUtils;

public final class DialogProgressHorizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingTextView messageTvw;

  @NonNull
  public final TextView percentTvw;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TextView progressTvw;

  /**
   * Private; only bind calls it, with all four views non-null.
   */
  private DialogProgressHorizBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingTextView messageTvw, @NonNull TextView percentTvw,
      @NonNull MaterialProgressBar progressBar, @NonNull TextView progressTvw) {
    this.rootView = rootView;
    this.messageTvw = messageTvw;
    this.percentTvw = percentTvw;
    this.progressBar = progressBar;
    this.progressTvw = progressTvw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressHorizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressHorizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. attachToParent true then adds the root and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_progress_horiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressHorizBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message_tvw;
      // The casts assume the layout uses these exact classes. A plain TextView under message_tvw
      // would throw ClassCastException here rather than the missing-id exception.
      LoadingTextView messageTvw = (LoadingTextView) AppUtils.findChildView(id, rootView);
      if (messageTvw == null) {
        break missingId;
      }

      id = R.id.percent_tvw;
      TextView percentTvw = (TextView) AppUtils.findChildView(id, rootView);
      if (percentTvw == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MaterialProgressBar progressBar = (MaterialProgressBar) AppUtils.findChildView(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_tvw;
      TextView progressTvw = (TextView) AppUtils.findChildView(id, rootView);
      if (progressTvw == null) {
        break missingId;
      }

      return new DialogProgressHorizBinding((ConstraintLayout) rootView, messageTvw, percentTvw,
          progressBar, progressTvw);
    }
    // Example: with message_tvw and percent_tvw present but progress_bar absent, id is
    // R.id.progress_bar and progress_tvw is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

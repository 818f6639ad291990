/*
 * Gives typed access to the message text view and progress bar of the dialog_progress layout,
 * whose root is a LinearLayout. Both inflate methods end in bind, which looks up message and then
 * progress_bar. It throws a NullPointerException naming the first id it cannot find.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Called only from bind, once both lookups are non-null.
   */
  private DialogProgressBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView message, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.message = message;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    int id;
    // A break exits with id still holding the failed lookup. If message is missing, progress_bar
    // is never looked up and the exception names R.id.message.
    missingId: {
      id = R.id.message;
      AppCompatTextView message = (AppCompatTextView) AppUtils.findChildView(id, rootView);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) AppUtils.findChildView(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      return new DialogProgressBinding((LinearLayout) rootView, message, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

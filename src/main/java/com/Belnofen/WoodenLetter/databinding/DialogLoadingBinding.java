/*
 * Binds the dialog_loading layout, a ConstraintLayout root with a message text view, a
 * ContentLoadingProgressBar and a prompt text view. It uses the same message and progressbar id
 * names as the dialog_load holder but reads them from its own layout, and it types message as
 * AppCompatTextView. bind looks up the three children in order and throws, naming the first absent
 * one.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class DialogLoadingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view found under message must be an AppCompatTextView, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final ContentLoadingProgressBar progressbar;

  @NonNull
  public final TextView prompt;

  private DialogLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView message, @NonNull ContentLoadingProgressBar progressbar,
      @NonNull TextView prompt) {
    this.rootView = rootView;
    this.message = message;
    this.progressbar = progressbar;
    this.prompt = prompt;
  }

  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not the parent, because the inflater is never asked to attach it.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: with progressbar missing, message is found, the block exits with id set to
      // progressbar, and prompt is never searched.
      id = R.id.message;
      AppCompatTextView message = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (message == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ContentLoadingProgressBar progressbar = (ContentLoadingProgressBar) AppUtils.findChildViewById(id, rootView);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = (TextView) AppUtils.findChildViewById(id, rootView);
      if (prompt == null) {
        break missingId;
      }

      // Root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogLoadingBinding((ConstraintLayout) rootView, message, progressbar, prompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_load layout, a LinearLayout root with a message text view and a
 * ContentLoadingProgressBar. inflate creates the root and optionally adds it to a parent. bind
 * then finds both children or throws, naming the first absent one.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class DialogLoadBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  /**
   * The view under progressbar must be a ContentLoadingProgressBar or a subclass, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final ContentLoadingProgressBar progressbar;

  private DialogLoadBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull ContentLoadingProgressBar progressbar) {
    this.rootView = rootView;
    this.message = message;
    this.progressbar = progressbar;
  }

  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params only; attaching happens below.
    View root = inflater.inflate(R.layout.dialog_load, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If message is missing, the error names it and progressbar is never searched.
      id = R.id.message;
      TextView message = (TextView) AppUtils.findChildViewById(id, rootView);
      if (message == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ContentLoadingProgressBar progressbar = (ContentLoadingProgressBar) AppUtils.findChildViewById(id, rootView);
      if (progressbar == null) {
        break missingId;
      }

      // Root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogLoadBinding((LinearLayout) rootView, message, progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

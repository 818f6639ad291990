/*
 * Inflates the dialog_specify_directory layout and holds typed references to its FrameLayout root
 * and six of its children, so callers reach them without further lookups. Both inflate overloads
 * end in bind, and bind is the only place an instance is built. bind checks the children in a
 * fixed order and either returns a fully filled binding or throws a NullPointerException naming
 * the first child it could not find. Every field is final and is set once in the private
 * constructor.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

import util.ViewFinder;

public final class DialogSpecifyDirectoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton back;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialButton complete;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView resultTvw;

  private DialogSpecifyDirectoryBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton back,
      @NonNull MaterialButton button, @NonNull MaterialButton complete,
      @NonNull LinearLayout layout, @NonNull LinearLayout resultLayout,
      @NonNull TextView resultTvw) {
    this.rootView = rootView;
    this.back = back;
    this.button = button;
    this.complete = complete;
    this.layout = layout;
    this.resultLayout = resultLayout;
    this.resultTvw = resultTvw;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecifyDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecifyDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand afterwards, so bind
    // sees the same root either way; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_specify_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecifyDirectoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.back;
      // The cast assumes this id names a MaterialButton in the layout; a view of another type
      // fails with a ClassCastException rather than the missing-view error.
      MaterialButton back = (MaterialButton) ViewFinder.findChild(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = (MaterialButton) ViewFinder.findChild(id, rootView);
      if (button == null) {
        break missingId;
      }

      id = R.id.complete;
      MaterialButton complete = (MaterialButton) ViewFinder.findChild(id, rootView);
      if (complete == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) ViewFinder.findChild(id, rootView);
      if (layout == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = (LinearLayout) ViewFinder.findChild(id, rootView);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.result_tvw;
      TextView resultTvw = (TextView) ViewFinder.findChild(id, rootView);
      if (resultTvw == null) {
        break missingId;
      }

      // The root is cast to FrameLayout as well, so bind accepts only roots of that type.
      return new DialogSpecifyDirectoryBinding((FrameLayout) rootView, back, button, complete,
          layout, resultLayout, resultTvw);
    }
    // Reached only by a break, so id still holds the first missing child's id; the message reads
    // like "Missing required view with ID: com.Belnofen.WoodenLetter:id/back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

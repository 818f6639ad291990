/*
 * Gives typed access to eleven views of the dialog_miragetank_generate layout: three buttons,
 * width and height text inputs, two text views, a progress bar and three linear layouts. bind
 * looks them up one by one with AppUtils.findChildViewById, in the order the fields are declared,
 * and stops at the first null. It then throws a NullPointerException whose message carries that
 * id's resource name. Both inflate methods end in bind, so every instance a caller receives has
 * all eleven references set.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.util.AppUtils;

public final class DialogMiragetankGenerateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final LinearLayout editTextLayout;

  @NonNull
  public final TextInputEditText imageHeightEditText;

  @NonNull
  public final TextInputEditText imageWidthEditText;

  @NonNull
  public final TextView info;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final MaterialButton share;

  @NonNull
  public final MaterialButton view;

  /**
   * Private, so only bind creates instances, and bind calls it only after every lookup returned
   * non-null.
   */
  private DialogMiragetankGenerateBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton button, @NonNull LinearLayout buttonBar,
      @NonNull LinearLayout editTextLayout, @NonNull TextInputEditText imageHeightEditText,
      @NonNull TextInputEditText imageWidthEditText, @NonNull TextView info,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull TextView prompt,
      @NonNull LinearLayout resultLayout, @NonNull MaterialButton share,
      @NonNull MaterialButton view) {
    this.rootView = rootView;
    this.button = button;
    this.buttonBar = buttonBar;
    this.editTextLayout = editTextLayout;
    this.imageHeightEditText = imageHeightEditText;
    this.imageWidthEditText = imageWidthEditText;
    this.info = info;
    this.progressBar = progressBar;
    this.prompt = prompt;
    this.resultLayout = resultLayout;
    this.share = share;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMiragetankGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMiragetankGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent then only shapes
    // the root's layout params, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.dialog_miragetank_generate, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMiragetankGenerateBinding bind(@NonNull View rootView) {
    int id;
    // Each break below leaves this block with id set to the lookup that just failed. It skips the
    // constructor and lands on the throw.
    missingId: {
      id = R.id.button;
      MaterialButton button = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_bar;
      LinearLayout buttonBar = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.edit_text_layout;
      LinearLayout editTextLayout = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (editTextLayout == null) {
        break missingId;
      }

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

      id = R.id.info;
      TextView info = (TextView) AppUtils.findChildViewById(id, rootView);
      if (info == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Each cast is unchecked against the layout. A view with this id but a different class
      // throws ClassCastException here instead of the missing-id exception.
      ContentLoadingProgressBar progressBar =
          (ContentLoadingProgressBar) AppUtils.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = (TextView) AppUtils.findChildViewById(id, rootView);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.share;
      MaterialButton share = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (share == null) {
        break missingId;
      }

      id = R.id.view;
      MaterialButton view = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (view == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a FrameLayout fails only after all eleven
      // lookups have succeeded.
      return new DialogMiragetankGenerateBinding((FrameLayout) rootView, button, buttonBar,
          editTextLayout, imageHeightEditText, imageWidthEditText, info, progressBar, prompt,
          resultLayout, share, view);
    }
    // Example: if the layout lacks progress_bar, the lookups from button through info succeed and
    // id is R.id.progress_bar. The views already found are dropped, and the message is the prefix
    // followed by that id's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

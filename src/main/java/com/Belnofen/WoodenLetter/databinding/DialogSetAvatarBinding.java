/*
 * Holds the six child views of the dialog_set_avatar layout (an image, a button, a close image, a
 * progress bar and two text views) under a ConstraintLayout root. Both inflate overloads go
 * through bind. bind looks up avatar, button, close, progress_bar, prompt and title in that order,
 * then either builds the binding or throws, naming the first one not found. The constructor is
 * private and every field is final, so callers can only get a binding from bind, and it never
 * changes views afterwards.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import app.util.AppUtils;

public final class DialogSetAvatarBinding {
  /**
   * Typed ConstraintLayout because bind casts the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView close;

  /**
   * A plain ProgressBar here, while dialog_qrcode_save casts its progress_bar to
   * ContentLoadingProgressBar; each layout must supply the class its own binding casts to.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * AppCompatTextView here, though the same prompt id is cast to TextView in dialog_qrcode_save.
   */
  @NonNull
  public final AppCompatTextView prompt;

  @NonNull
  public final TextView title;

  private DialogSetAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull MaterialButton button, @NonNull ImageView close,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView prompt,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.button = button;
    this.close = close;
    this.progressBar = progressBar;
    this.prompt = prompt;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards only when attachToParent is true; a null
    // parent with true throws at addView.
    View root = inflater.inflate(R.layout.dialog_set_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = (ShapeableImageView) AppUtils.findChildViewById(id, rootView);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (button == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (close == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) AppUtils.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.prompt;
      AppCompatTextView prompt = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (prompt == null) {
        break missingId;
      }

      // title is checked last, so with title and avatar both missing, the error names avatar.
      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Reached only once all six lookups found a view; the ConstraintLayout cast of the root can
      // still throw ClassCastException.
      return new DialogSetAvatarBinding((ConstraintLayout) rootView, avatar, button, close,
          progressBar, prompt, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

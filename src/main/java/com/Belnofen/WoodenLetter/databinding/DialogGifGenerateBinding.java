/*
 * Binds the dialog_gif_generate layout: a LinearLayout root with cancel and generate buttons, a
 * delay text view, a DiscreteSeekBar, and width and height edit texts. The root doubles as the
 * contentView field, so rootView and contentView refer to the same object. inflate creates the
 * view tree and delegates to bind. bind checks the six child ids in a fixed order and throws,
 * naming the first one absent.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class DialogGifGenerateBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Same object as rootView; no separate id lookup backs it.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView delayTvw;

  @NonNull
  public final MaterialButton generate;

  @NonNull
  public final AppCompatEditText heightEdtTxt;

  /**
   * The view under seek_bar must be a DiscreteSeekBar or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final DiscreteSeekBar seekBar;

  @NonNull
  public final AppCompatEditText widthEdtTxt;

  private DialogGifGenerateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull LinearLayout contentView,
      @NonNull TextView delayTvw, @NonNull MaterialButton generate,
      @NonNull AppCompatEditText heightEdtTxt, @NonNull DiscreteSeekBar seekBar,
      @NonNull AppCompatEditText widthEdtTxt) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentView = contentView;
    this.delayTvw = delayTvw;
    this.generate = generate;
    this.heightEdtTxt = heightEdtTxt;
    this.seekBar = seekBar;
    this.widthEdtTxt = widthEdtTxt;
  }

  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static DialogGifGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGifGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the layout's own root, which bind needs; an
    // attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_gif_generate, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGifGenerateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cancel button is searched before the root is cast, so a missing cancel_button is
      // reported as a missing view even if the root is not a LinearLayout.
      id = R.id.cancel_button;
      MaterialButton cancelButton = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (cancelButton == null) {
        break missingId;
      }

      // The root layout also serves as the content view.
      LinearLayout contentView = (LinearLayout) rootView;

      // By this point the root has already been cast, so a root that is not a LinearLayout would
      // have thrown ClassCastException before these lookups.
      id = R.id.delayTvw;
      TextView delayTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (delayTvw == null) {
        break missingId;
      }

      id = R.id.generate;
      MaterialButton generate = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (generate == null) {
        break missingId;
      }

      id = R.id.heightEdtTxt;
      AppCompatEditText heightEdtTxt = (AppCompatEditText) AppUtils.findChildViewById(id, rootView);
      if (heightEdtTxt == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      DiscreteSeekBar seekBar = (DiscreteSeekBar) AppUtils.findChildViewById(id, rootView);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.widthEdtTxt;
      AppCompatEditText widthEdtTxt = (AppCompatEditText) AppUtils.findChildViewById(id, rootView);
      if (widthEdtTxt == null) {
        break missingId;
      }

      // contentView fills both the root slot and the content slot, so getRootView, getRoot and the
      // contentView field all return one LinearLayout.
      return new DialogGifGenerateBinding(contentView, cancelButton, contentView, delayTvw, generate,
          heightEdtTxt, seekBar, widthEdtTxt);
    }
    // Example: if heightEdtTxt is absent, the message names heightEdtTxt, and seek_bar and
    // widthEdtTxt are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

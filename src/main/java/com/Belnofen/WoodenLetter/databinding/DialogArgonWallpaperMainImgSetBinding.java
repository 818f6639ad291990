/*
 * Binds the wallpaper main-image settings dialog, which pairs four DiscreteSeekBar controls
 * (height, position, round angle, width) each with a TextView, plus a CheckedTextView toggle for
 * showing the main image. inflate inflates the layout and passes the root to bind; bind looks up
 * all nine child views one by one and only then calls the private constructor. If any lookup
 * returns null, control leaves the labelled block and the method throws, reporting that view's
 * resource name. The binding only holds references and keeps no state of its own beyond them.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class DialogArgonWallpaperMainImgSetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each seek bar field has a matching TextView field below it (heightTvw, posTvw, roundAngleTvw,
   * widthTvw); the binding exposes them separately and does not link them.
   */
  @NonNull
  public final DiscreteSeekBar heightSeekBar;

  @NonNull
  public final TextView heightTvw;

  @NonNull
  public final DiscreteSeekBar posSeekBar;

  @NonNull
  public final TextView posTvw;

  @NonNull
  public final DiscreteSeekBar roundAngleSeekBar;

  @NonNull
  public final TextView roundAngleTvw;

  @NonNull
  public final CheckedTextView showImgMainCheckedTvw;

  @NonNull
  public final DiscreteSeekBar widthSeekBar;

  @NonNull
  public final TextView widthTvw;

  /**
   * Private, so the nine non-null parameters are guaranteed only by bind's checks.
   */
  private DialogArgonWallpaperMainImgSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiscreteSeekBar heightSeekBar, @NonNull TextView heightTvw,
      @NonNull DiscreteSeekBar posSeekBar, @NonNull TextView posTvw,
      @NonNull DiscreteSeekBar roundAngleSeekBar, @NonNull TextView roundAngleTvw,
      @NonNull CheckedTextView showImgMainCheckedTvw, @NonNull DiscreteSeekBar widthSeekBar,
      @NonNull TextView widthTvw) {
    this.rootView = rootView;
    this.heightSeekBar = heightSeekBar;
    this.heightTvw = heightTvw;
    this.posSeekBar = posSeekBar;
    this.posTvw = posTvw;
    this.roundAngleSeekBar = roundAngleSeekBar;
    this.roundAngleTvw = roundAngleTvw;
    this.showImgMainCheckedTvw = showImgMainCheckedTvw;
    this.widthSeekBar = widthSeekBar;
    this.widthTvw = widthTvw;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArgonWallpaperMainImgSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArgonWallpaperMainImgSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the attach step below happens only on request;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_argon_wallpaper_main_img_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArgonWallpaperMainImgSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order: height bar and text, position bar and text, round-angle bar and
      // text, checkbox, width bar and text; the first null in that order decides the error
      // message.
      id = R.id.height_seek_bar;
      DiscreteSeekBar heightSeekBar = (DiscreteSeekBar) AppUtils.findChildViewById(id, rootView);
      if (heightSeekBar == null) {
        break missingId;
      }

      id = R.id.height_tvw;
      TextView heightTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (heightTvw == null) {
        break missingId;
      }

      id = R.id.pos_seek_bar;
      DiscreteSeekBar posSeekBar = (DiscreteSeekBar) AppUtils.findChildViewById(id, rootView);
      if (posSeekBar == null) {
        break missingId;
      }

      id = R.id.pos_tvw;
      TextView posTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (posTvw == null) {
        break missingId;
      }

      id = R.id.round_angle_seek_bar;
      DiscreteSeekBar roundAngleSeekBar = (DiscreteSeekBar) AppUtils.findChildViewById(id, rootView);
      if (roundAngleSeekBar == null) {
        break missingId;
      }

      id = R.id.round_angle_tvw;
      TextView roundAngleTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (roundAngleTvw == null) {
        break missingId;
      }

      // A CheckedTextView, so callers read and set its checked state on this field rather than on
      // a separate checkbox.
      id = R.id.show_img_main_checked_tvw;
      CheckedTextView showImgMainCheckedTvw = (CheckedTextView) AppUtils.findChildViewById(id, rootView);
      if (showImgMainCheckedTvw == null) {
        break missingId;
      }

      id = R.id.width_seek_bar;
      DiscreteSeekBar widthSeekBar = (DiscreteSeekBar) AppUtils.findChildViewById(id, rootView);
      if (widthSeekBar == null) {
        break missingId;
      }

      id = R.id.width_tvw;
      TextView widthTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (widthTvw == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown after all nine views were found.
      return new DialogArgonWallpaperMainImgSetBinding((ConstraintLayout) rootView, heightSeekBar,
          heightTvw, posSeekBar, posTvw, roundAngleSeekBar, roundAngleTvw, showImgMainCheckedTvw,
          widthSeekBar, widthTvw);
    }
    // id is the one whose lookup broke out of the block; for a missing width bar the message ends
    // in ":id/width_seek_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the sticker-maker layout, whose root is a LinearLayout, to fifteen typed public fields.
 * Callers inflate through inflate, which ends in bind, or hand an inflated root to bind directly.
 * bind looks up fourteen children in a fixed order and throws with the resource name of the first
 * one missing. The parent field is not looked up; it is the root itself, cast to LinearLayout.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.util.AppUtils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.angmarch.views.NiceSpinner;

public final class ActivityStickerMakerBinding {
  /**
   * Private root, the same object as the public parent field; bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addText;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView menu;

  /**
   * Not found by id: this is the root layout itself, the same view getRoot returns.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ImageView rotate;

  @NonNull
  public final ImageView rotateImage;

  /**
   * bind casts the view at seek_bar to DiscreteSeekBar, so a view of another type there fails with
   * ClassCastException.
   */
  @NonNull
  public final DiscreteSeekBar seekBar;

  @NonNull
  public final TextView selectTextColor;

  @NonNull
  public final AppCompatTextView sizeText;

  @NonNull
  public final FrameLayout sketchpadLayout;

  @NonNull
  public final NiceSpinner spinner;

  @NonNull
  public final AppCompatTextView stickerText;

  /**
   * Called only from bind after every lookup is non-null; rootView and parent receive the same
   * reference.
   */
  private ActivityStickerMakerBinding(@NonNull LinearLayout rootView, @NonNull TextView addText,
      @NonNull AppCompatImageView back, @NonNull EditText editText,
      @NonNull FloatingActionButton fab, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView menu, @NonNull LinearLayout parent, @NonNull ImageView rotate,
      @NonNull ImageView rotateImage, @NonNull DiscreteSeekBar seekBar,
      @NonNull TextView selectTextColor, @NonNull AppCompatTextView sizeText,
      @NonNull FrameLayout sketchpadLayout, @NonNull NiceSpinner spinner,
      @NonNull AppCompatTextView stickerText) {
    this.rootView = rootView;
    this.addText = addText;
    this.back = back;
    this.editText = editText;
    this.fab = fab;
    this.image = image;
    this.menu = menu;
    this.parent = parent;
    this.rotate = rotate;
    this.rotateImage = rotateImage;
    this.seekBar = seekBar;
    this.selectTextColor = selectTextColor;
    this.sizeText = sizeText;
    this.sketchpadLayout = sketchpadLayout;
    this.spinner = spinner;
    this.stickerText = stickerText;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityStickerMakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickerMakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The method parameter named parent is the ViewGroup the caller supplies. It is unrelated to
    // the parent field, which bind sets to the inflated root.
    View root = inflater.inflate(R.layout.activity_sticker_maker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStickerMakerBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Any break jumps past the return to the throw. With fourteen checks in order, if both back
    // and spinner are missing, the message names back because its check comes first.
    missingId: {
      id = R.id.add_text;
      TextView addText = (TextView) AppUtils.findChildViewById(id, rootView);
      if (addText == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (editText == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = (FloatingActionButton) AppUtils.findChildViewById(id, rootView);
      if (fab == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.menu;
      AppCompatImageView menu = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (menu == null) {
        break missingId;
      }

      // The cast comes after the menu lookup, so a root that is not a LinearLayout raises
      // ClassCastException only when add_text through menu were all found.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.rotate;
      ImageView rotate = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.rotate_image;
      ImageView rotateImage = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (rotateImage == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      DiscreteSeekBar seekBar = (DiscreteSeekBar) AppUtils.findChildViewById(id, rootView);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.select_text_color;
      TextView selectTextColor = (TextView) AppUtils.findChildViewById(id, rootView);
      if (selectTextColor == null) {
        break missingId;
      }

      id = R.id.size_text;
      AppCompatTextView sizeText = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.sketchpad_layout;
      FrameLayout sketchpadLayout = (FrameLayout) AppUtils.findChildViewById(id, rootView);
      if (sketchpadLayout == null) {
        break missingId;
      }

      id = R.id.spinner;
      NiceSpinner spinner = (NiceSpinner) AppUtils.findChildViewById(id, rootView);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.sticker_text;
      AppCompatTextView stickerText = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (stickerText == null) {
        break missingId;
      }

      // parent is given twice: as the private root and as the public parent field.
      return new ActivityStickerMakerBinding(parent, addText, back, editText, fab,
          image, menu, parent, rotate, rotateImage, seekBar, selectTextColor, sizeText,
          sketchpadLayout, spinner, stickerText);
    }
    // Resolves the failed id to its full resource name, so the message identifies the view rather
    // than giving just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the 2048 share view layout and exposes its eight required child views as final
 * fields, so callers reach them without their own id lookups. Both inflate overloads end in bind,
 * which looks each child up by id in a fixed order, casts it to the expected widget type and
 * passes them all, with the FrameLayout root, to the private constructor. A binding is created
 * only when every lookup succeeds; otherwise bind throws, naming the first id not found.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * Binding for the {@code view_game2048_share} layout.
 */
public final class ViewGame2048ShareBinding {
  /**
   * Set from the view handed to bind, cast to FrameLayout, so a root of any other type fails with
   * ClassCastException.
   */
  private final FrameLayout rootView;

  public final ImageButton game2048Back;

  public final ImageView game2048BackIcon;

  public final FrameLayout game2048Export;

  public final View game2048Footer;

  public final TextView game2048SaveImage;

  public final TextView game2048ShareImage;

  public final AppCompatTextView game2048Title;

  public final ImageView game2048Underline;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private ViewGame2048ShareBinding(FrameLayout rootView, ImageButton game2048Back,
      ImageView game2048BackIcon, FrameLayout game2048Export, View game2048Footer,
      TextView game2048SaveImage, TextView game2048ShareImage, AppCompatTextView game2048Title,
      ImageView game2048Underline) {
    this.rootView = rootView;
    this.game2048Back = game2048Back;
    this.game2048BackIcon = game2048BackIcon;
    this.game2048Export = game2048Export;
    this.game2048Footer = game2048Footer;
    this.game2048SaveImage = game2048SaveImage;
    this.game2048ShareImage = game2048ShareImage;
    this.game2048Title = game2048Title;
    this.game2048Underline = game2048Underline;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGame2048ShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a parent and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGame2048ShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the call returns the layout's own
    // root rather than the parent, while the parent still supplies layout parameters; attaching is
    // done by the explicit addView below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.view_game2048_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGame2048ShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that failed; for
    // example, if back and back icon are found but game2048_export is not, the block exits with id
    // equal to R.id.game2048_export and the later lookups are skipped.
    missingId: {
      id = R.id.game2048_back;
      ImageButton game2048Back = (ImageButton) AppUtils.findChildViewById(R.id.game2048_back, rootView);
      if (game2048Back == null) {
        break missingId;
      }

      id = R.id.game2048_back_icon;
      ImageView game2048BackIcon = (ImageView) AppUtils.findChildViewById(R.id.game2048_back_icon, rootView);
      if (game2048BackIcon == null) {
        break missingId;
      }

      id = R.id.game2048_export;
      FrameLayout game2048Export = (FrameLayout) AppUtils.findChildViewById(R.id.game2048_export, rootView);
      if (game2048Export == null) {
        break missingId;
      }

      id = R.id.game2048_footer;
      // The footer is kept as a plain View, so no cast is applied and any view type with this id
      // is accepted.
      View game2048Footer = AppUtils.findChildViewById(R.id.game2048_footer, rootView);
      if (game2048Footer == null) {
        break missingId;
      }

      id = R.id.game2048_save_image;
      TextView game2048SaveImage = (TextView) AppUtils.findChildViewById(R.id.game2048_save_image, rootView);
      if (game2048SaveImage == null) {
        break missingId;
      }

      id = R.id.game2048_share_image;
      TextView game2048ShareImage = (TextView) AppUtils.findChildViewById(R.id.game2048_share_image, rootView);
      if (game2048ShareImage == null) {
        break missingId;
      }

      id = R.id.game2048_title;
      AppCompatTextView game2048Title = (AppCompatTextView) AppUtils.findChildViewById(R.id.game2048_title, rootView);
      if (game2048Title == null) {
        break missingId;
      }

      id = R.id.game2048_underline;
      ImageView game2048Underline = (ImageView) AppUtils.findChildViewById(R.id.game2048_underline, rootView);
      if (game2048Underline == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, and the root cast happens here,
      // after the child checks.
      return new ViewGame2048ShareBinding((FrameLayout) rootView, game2048Back, game2048BackIcon,
          game2048Export, game2048Footer, game2048SaveImage, game2048ShareImage, game2048Title,
          game2048Underline);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a list_item_image_compress row: a ConstraintLayout root with six required
 * children. These are the texts details, message, tag and title, the image, and a RelativeLayout
 * titleLayout. inflate builds and optionally attaches the row, then calls bind. bind resolves
 * details, image, message, tag, title and titleLayout in that order and stops at the first one not
 * found, so the exception names only that id even if several are absent. After binding, the
 * children are read through the public final fields and the row through getRoot.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ListItemImageCompressBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView details;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private and fed only by bind, so each of the six references has already been checked for null.
   */
  private ListItemImageCompressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView details, @NonNull AppCompatImageView image, @NonNull TextView message,
      @NonNull TextView tag, @NonNull TextView title, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.details = details;
    this.image = image;
    this.message = message;
    this.tag = tag;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemImageCompressBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemImageCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params; attachToRoot stays false so that attaching
    // follows only the flag below.
    View root = inflater.inflate(R.layout.list_item_image_compress, parent, false);
    if (attachToParent) {
      // Adding is left to this branch, which needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemImageCompressBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.details;
      TextView details = (TextView) AppUtils.findChildViewById(id, rootView);
      if (details == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) AppUtils.findChildViewById(id, rootView);
      if (message == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // titleLayout is the only child held as a container type, so the layout must give this id a
      // RelativeLayout or the cast throws.
      id = R.id.title_layout;
      RelativeLayout titleLayout = (RelativeLayout) AppUtils.findChildViewById(id, rootView);
      if (titleLayout == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; by this point all six lookups succeeded.
      return new ListItemImageCompressBinding((ConstraintLayout) rootView, details, image, message,
          tag, title, titleLayout);
    }
    // Order decides the report. For example, if tag and titleLayout are both absent, tag is
    // checked fourth and titleLayout sixth, so tag is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.item_affair_pack: a LinearLayout root with one AppCompatImageView and two
 * TextViews that are found by ID under it. Both inflate overloads feed into bind. bind returns an
 * instance only when all three children are present, and otherwise throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ItemAffairPackBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAffairIcon;

  @NonNull
  public final TextView tvAffairSubtitle;

  @NonNull
  public final TextView tvAffairTitle;

  /**
   * Private, so bind is the only way to create a binding; the three child references are stored
   * unchecked.
   */
  private ItemAffairPackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAffairIcon, @NonNull TextView tvAffairSubtitle,
      @NonNull TextView tvAffairTitle) {
    this.rootView = rootView;
    this.ivAffairIcon = ivAffairIcon;
    this.tvAffairSubtitle = tvAffairSubtitle;
    this.tvAffairTitle = tvAffairTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAffairPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself, so the addView below is the only attach step.
   * That step needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ItemAffairPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_affair_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAffairPackBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run icon, then subtitle, then title. If both text views are absent, only
    // R.id.tv_affair_subtitle ends up in the message, because the first break stops the search.
    missingId: {
      id = R.id.iv_affair_icon;
      AppCompatImageView ivAffairIcon = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (ivAffairIcon == null) {
        break missingId;
      }

      id = R.id.tv_affair_subtitle;
      TextView tvAffairSubtitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvAffairSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_affair_title;
      TextView tvAffairTitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvAffairTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind was given a view that is not a
      // LinearLayout.
      return new ItemAffairPackBinding((LinearLayout) rootView, ivAffairIcon, tvAffairSubtitle,
          tvAffairTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

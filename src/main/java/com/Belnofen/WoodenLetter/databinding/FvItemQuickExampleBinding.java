package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * Holds the views of one fv_item_quick_example row. Both children are required, and the root must
 * be a LinearLayout.
 */
public final class FvItemQuickExampleBinding {

  private final LinearLayout rootView;

  public final ImageView ivThumb;

  public final TextView tvTitle;

  private FvItemQuickExampleBinding(LinearLayout rootView, ImageView ivThumb, TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.tvTitle = tvTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflate a new instance of layout from a {@link LayoutInflater}. **/
  public static FvItemQuickExampleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflate a new instance of layout from a {@link LayoutInflater} into the specified {@link ViewGroup}. If {@code attachToRoot} is true, adds the inflated view as a child of {@code parent}. **/
  public static FvItemQuickExampleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToRoot) {
    // false keeps the returned view as the row root. The optional attach happens afterwards, so
    // parent must be non-null when attachToRoot is true.
    View root = inflater.inflate(R.layout.fv_item_quick_example, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the given {@code View} to a new instance. **/
  public static FvItemQuickExampleBinding bind(View rootView) {
    int id;
    // A break leaves id at iv_thumb or tv_title, whichever was not found first.
    missingId:
    {
      id = R.id.iv_thumb;
      ImageView ivThumb = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a LinearLayout.
      return new FvItemQuickExampleBinding((LinearLayout) rootView, ivThumb, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

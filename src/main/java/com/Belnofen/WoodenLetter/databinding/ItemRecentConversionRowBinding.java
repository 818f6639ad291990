/*
 * Wraps the inflated recent-conversion row so callers get typed references to its root
 * LinearLayout, its icon and its text. Both inflate methods end in bind, and bind also accepts a
 * view inflated elsewhere. bind looks up each child by id, builds the holder only when all of them
 * exist, and otherwise throws with the name of the first id it could not find.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ItemRecentConversionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecentIcon;

  @NonNull
  public final TextView tvRecentText;

  /**
   * Private, so instances come only from bind, which has already null-checked both children before
   * calling here.
   */
  private ItemRecentConversionRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRecentIcon, @NonNull TextView tvRecentText) {
    this.rootView = rootView;
    this.ivRecentIcon = ivRecentIcon;
    this.tvRecentText = tvRecentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentConversionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentConversionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params suited to it, while false keeps the
    // view detached. The addView below attaches it only when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_recent_conversion_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentConversionRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_recent_icon;
      ImageView ivRecentIcon = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (ivRecentIcon == null) {
        break missingId;
      }

      id = R.id.tv_recent_text;
      TextView tvRecentText = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvRecentText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException rather than the missing-view exception.
      return new ItemRecentConversionRowBinding((LinearLayout) rootView, ivRecentIcon,
          tvRecentText);
    }
    // id still holds the lookup that failed. If the icon resolves but the text does not, id is
    // R.id.tv_recent_text, and the message ends in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

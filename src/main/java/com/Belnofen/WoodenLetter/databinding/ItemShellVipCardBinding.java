/*
 * Binds the VIP card layout to typed references for its LinearLayout root, an illustration image
 * and two text views. Each inflate overload inflates the layout and calls bind, which can also
 * wrap a view inflated elsewhere. bind resolves the three children in order and stops at the first
 * absent one, throwing with its resource name. When all are present, it passes them to the private
 * constructor.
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

public final class ItemShellVipCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVipIllu;

  @NonNull
  public final TextView tvVipSubtitle;

  @NonNull
  public final TextView tvVipTitle;

  private ItemShellVipCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVipIllu,
      @NonNull TextView tvVipSubtitle, @NonNull TextView tvVipTitle) {
    this.rootView = rootView;
    this.ivVipIllu = ivVipIllu;
    this.tvVipSubtitle = tvVipSubtitle;
    this.tvVipTitle = tvVipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShellVipCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: nothing is attached, and no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShellVipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; attaching is done separately
    // below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_shell_vip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShellVipCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The illustration is checked before the two texts, so it is the one reported if several
      // views are missing.
      id = R.id.iv_vip_illu;
      ImageView ivVipIllu = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (ivVipIllu == null) {
        break missingId;
      }

      id = R.id.tv_vip_subtitle;
      TextView tvVipSubtitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvVipSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      TextView tvVipTitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvVipTitle == null) {
        break missingId;
      }

      // A non-LinearLayout root fails this cast with a ClassCastException before any holder is
      // created.
      return new ItemShellVipCardBinding((LinearLayout) rootView, ivVipIllu, tvVipSubtitle,
          tvVipTitle);
    }
    // Reached only via break. If the illustration and subtitle are found but the title is not, id
    // is R.id.tv_vip_title, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the search result row layout onto a holder of its LinearLayout root and six children: an
 * icon, a FrameLayout behind it, a name text, and three further image views. Both inflate methods
 * inflate the same layout and pass the result to bind. bind looks up the six ids in a fixed order,
 * throws on the first one it cannot find, and only then builds the holder. Its fields are final,
 * so a holder never changes which views it points to.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ItemShellSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final FrameLayout searchIconBg;

  @NonNull
  public final TextView tvSearchName;

  @NonNull
  public final ImageView vSearchFav;

  @NonNull
  public final ImageView vSearchNew;

  @NonNull
  public final ImageView vSearchVip;

  /**
   * Private, so the only way in is bind, which guarantees all six references are non-null.
   */
  private ItemShellSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSearchIcon, @NonNull FrameLayout searchIconBg,
      @NonNull TextView tvSearchName, @NonNull ImageView vSearchFav,
      @NonNull ImageView vSearchNew, @NonNull ImageView vSearchVip) {
    this.rootView = rootView;
    this.ivSearchIcon = ivSearchIcon;
    this.searchIconBg = searchIconBg;
    this.tvSearchName = tvSearchName;
    this.vSearchFav = vSearchFav;
    this.vSearchNew = vSearchNew;
    this.vSearchVip = vSearchVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShellSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and no attachment; the root gets default layout params rather
    // than ones derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShellSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here lets the inflater build matching layout params without attaching.
    // attachToParent then triggers addView, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shell_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShellSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Six lookups, each preceded by an assignment to id, so a break at any step leaves id naming
      // that step's view.
      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.search_icon_bg;
      // searchIconBg is cast to FrameLayout; if the view with this id is another type, a
      // ClassCastException is thrown rather than the missing-view exception.
      FrameLayout searchIconBg = (FrameLayout) AppUtils.findChildViewById(id, rootView);
      if (searchIconBg == null) {
        break missingId;
      }

      id = R.id.tv_search_name;
      TextView tvSearchName = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvSearchName == null) {
        break missingId;
      }

      id = R.id.v_search_fav;
      ImageView vSearchFav = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (vSearchFav == null) {
        break missingId;
      }

      id = R.id.v_search_new;
      ImageView vSearchNew = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (vSearchNew == null) {
        break missingId;
      }

      id = R.id.v_search_vip;
      ImageView vSearchVip = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (vSearchVip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which getRoot returns unchanged.
      return new ItemShellSearchResultBinding((LinearLayout) rootView, ivSearchIcon, searchIconBg,
          tvSearchName, vSearchFav, vSearchNew, vSearchVip);
    }
    // For example, if the first four views resolve but v_search_new does not, id is
    // R.id.v_search_new, and the last lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

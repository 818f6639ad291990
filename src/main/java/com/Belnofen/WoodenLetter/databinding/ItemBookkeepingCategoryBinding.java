/*
 * Binds R.layout.item_bookkeeping_category: a LinearLayout root with an icon, a FrameLayout and a
 * TextView found by ID under it. The root is also exposed a second time as layoutCategoryRoot.
 * Both inflate overloads end in bind, which looks up the three children in order and throws a
 * NullPointerException naming the first one it cannot find. A returned binding has every field
 * non-null.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ItemBookkeepingCategoryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCategoryIcon;

  /**
   * Same object as the root: bind takes it from the view it was given instead of looking it up by
   * ID.
   */
  @NonNull
  public final LinearLayout layoutCategoryRoot;

  @NonNull
  public final FrameLayout layoutIconBg;

  @NonNull
  public final TextView tvCategoryName;

  private ItemBookkeepingCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCategoryIcon, @NonNull LinearLayout layoutCategoryRoot,
      @NonNull FrameLayout layoutIconBg, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.ivCategoryIcon = ivCategoryIcon;
    this.layoutCategoryRoot = layoutCategoryRoot;
    this.layoutIconBg = layoutIconBg;
    this.tvCategoryName = tvCategoryName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookkeepingCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attach forced to false for the inflater, the root is added only by the explicit addView.
   * That call needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemBookkeepingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bookkeeping_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookkeepingCategoryBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookup order is icon, then root, then icon background, then name. If the icon and the name
    // are both absent, only R.id.iv_category_icon is reported.
    missingId: {
      id = R.id.iv_category_icon;
      AppCompatImageView ivCategoryIcon = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      // No ID lookup happens here, so this step can never break to the throw. A root that is not a
      // LinearLayout fails at this cast with ClassCastException, after the icon lookup.
      LinearLayout layoutCategoryRoot = (LinearLayout) rootView;

      id = R.id.layout_icon_bg;
      FrameLayout layoutIconBg = (FrameLayout) AppUtils.findChildViewById(id, rootView);
      if (layoutIconBg == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvCategoryName == null) {
        break missingId;
      }

      // The root appears twice in this call: once as rootView and once as layoutCategoryRoot.
      return new ItemBookkeepingCategoryBinding((LinearLayout) rootView, ivCategoryIcon,
          layoutCategoryRoot, layoutIconBg, tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the affair card layout as a holder of its LinearLayout root, an icon, a subtitle and a
 * title. Callers inflate it with either inflate method, both of which finish in bind, or pass an
 * existing view to bind. bind resolves the three children in order, throws for the first absent
 * one, and otherwise hands all of them to the private constructor.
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

public final class ItemShellAffairCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAffairIcon;

  @NonNull
  public final TextView tvAffairSubtitle;

  @NonNull
  public final TextView tvAffairTitle;

  /**
   * Private and reached only from bind once all three views are known to be non-null.
   */
  private ItemShellAffairCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAffairIcon, @NonNull TextView tvAffairSubtitle,
      @NonNull TextView tvAffairTitle) {
    this.rootView = rootView;
    this.ivAffairIcon = ivAffairIcon;
    this.tvAffairSubtitle = tvAffairSubtitle;
    this.tvAffairTitle = tvAffairTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShellAffairCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root has no
    // container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShellAffairCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params only; the explicit addView attaches
    // it, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_shell_affair_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShellAffairCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The icon is checked first, so a layout missing both the icon and a text view reports the
      // icon.
      id = R.id.iv_affair_icon;
      ImageView ivAffairIcon = (ImageView) AppUtils.findChildViewById(id, rootView);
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

      // The root is cast to LinearLayout; a layout with another root type fails here with a
      // ClassCastException.
      return new ItemShellAffairCardBinding((LinearLayout) rootView, ivAffairIcon, tvAffairSubtitle,
          tvAffairTitle);
    }
    // id holds whichever lookup broke out. If only the title is absent, it is
    // R.id.tv_affair_title, and that full resource name closes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

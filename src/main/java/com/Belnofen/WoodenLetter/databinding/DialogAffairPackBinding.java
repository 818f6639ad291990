/*
 * Binds the pack dialog layout: a header icon, title and subtitle, plus a LinearLayout container
 * that callers fill with pack items. inflate produces the root view and hands it to bind, which
 * looks up the four child views in order and builds the binding only when all are present.
 * Otherwise it throws with the name of the first missing id. The root itself is exposed twice,
 * through getRoot and through dialogAffairPackRoot, so both return the same object.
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

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class DialogAffairPackBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Arrives empty from the layout's point of view here; nothing in this class adds or removes its
   * children.
   */
  @NonNull
  public final LinearLayout containerPackItems;

  /**
   * Not looked up by id; bind sets it to the root view, so it is always the same instance that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout dialogAffairPackRoot;

  @NonNull
  public final ImageView ivDialogPackIcon;

  @NonNull
  public final TextView tvDialogPackSubtitle;

  @NonNull
  public final TextView tvDialogPackTitle;

  /**
   * Only bind calls this, after each looked-up view has passed its null check.
   */
  private DialogAffairPackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerPackItems, @NonNull LinearLayout dialogAffairPackRoot,
      @NonNull ImageView ivDialogPackIcon, @NonNull TextView tvDialogPackSubtitle,
      @NonNull TextView tvDialogPackTitle) {
    this.rootView = rootView;
    this.containerPackItems = containerPackItems;
    this.dialogAffairPackRoot = dialogAffairPackRoot;
    this.ivDialogPackIcon = ivDialogPackIcon;
    this.tvDialogPackSubtitle = tvDialogPackSubtitle;
    this.tvDialogPackTitle = tvDialogPackTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAffairPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAffairPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_affair_pack, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAffairPackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both this and the icon are absent the error names
      // container_pack_items.
      id = R.id.container_pack_items;
      LinearLayout containerPackItems = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (containerPackItems == null) {
        break missingId;
      }

      // The root layout itself is the dialog root view
      LinearLayout dialogAffairPackRoot = (LinearLayout) rootView;

      id = R.id.iv_dialog_pack_icon;
      ImageView ivDialogPackIcon = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (ivDialogPackIcon == null) {
        break missingId;
      }

      id = R.id.tv_dialog_pack_subtitle;
      TextView tvDialogPackSubtitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvDialogPackSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_pack_title;
      TextView tvDialogPackTitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvDialogPackTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as dialogAffairPackRoot, which keeps
      // the two fields identical.
      return new DialogAffairPackBinding((LinearLayout) rootView, containerPackItems,
          dialogAffairPackRoot, ivDialogPackIcon, tvDialogPackSubtitle, tvDialogPackTitle);
    }
    // id still holds the last id tried, the first one in the order above whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

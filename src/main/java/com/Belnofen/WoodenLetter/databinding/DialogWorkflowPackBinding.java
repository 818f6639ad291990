/*
 * Inflates the dialog_workflow_pack layout and keeps typed references to its LinearLayout root and
 * five children: a grid, an icon and three text views. inflate delegates to bind, which looks up
 * the ids in alphabetical order and casts each result. bind returns the binding only if all five
 * children exist and otherwise throws a NullPointerException naming the first missing id.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import util.ViewFinder;

public final class DialogWorkflowPackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a TextView, not a button, so the view under btn_close_pack_dialog only has to be a
   * TextView or a subclass.
   */
  @NonNull
  public final TextView btnClosePackDialog;

  @NonNull
  public final GridLayout gridPackTools;

  @NonNull
  public final ImageView ivPackIcon;

  @NonNull
  public final TextView tvPackSubtitle;

  @NonNull
  public final TextView tvPackTitle;

  private DialogWorkflowPackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnClosePackDialog, @NonNull GridLayout gridPackTools,
      @NonNull ImageView ivPackIcon, @NonNull TextView tvPackSubtitle,
      @NonNull TextView tvPackTitle) {
    this.rootView = rootView;
    this.btnClosePackDialog = btnClosePackDialog;
    this.gridPackTools = gridPackTools;
    this.ivPackIcon = ivPackIcon;
    this.tvPackSubtitle = tvPackSubtitle;
    this.tvPackTitle = tvPackTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkflowPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkflowPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added to parent afterwards only on request, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_workflow_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkflowPackBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.btn_close_pack_dialog;
      TextView btnClosePackDialog = (TextView) ViewFinder.findChild(id, rootView);
      if (btnClosePackDialog == null) {
        break missingId;
      }

      id = R.id.grid_pack_tools;
      // The cast targets android.widget.GridLayout, so the view under grid_pack_tools must be that
      // class or a subclass.
      GridLayout gridPackTools = (GridLayout) ViewFinder.findChild(id, rootView);
      if (gridPackTools == null) {
        break missingId;
      }

      id = R.id.iv_pack_icon;
      ImageView ivPackIcon = (ImageView) ViewFinder.findChild(id, rootView);
      if (ivPackIcon == null) {
        break missingId;
      }

      id = R.id.tv_pack_subtitle;
      TextView tvPackSubtitle = (TextView) ViewFinder.findChild(id, rootView);
      if (tvPackSubtitle == null) {
        break missingId;
      }

      // tv_pack_title sorts after tv_pack_subtitle, so when both are missing the error names the
      // subtitle.
      id = R.id.tv_pack_title;
      TextView tvPackTitle = (TextView) ViewFinder.findChild(id, rootView);
      if (tvPackTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root must be a LinearLayout for this cast.
      return new DialogWorkflowPackBinding((LinearLayout) rootView, btnClosePackDialog,
          gridPackTools, ivPackIcon, tvPackSubtitle, tvPackTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_hungbao layout, a ConstraintLayout root holding the dialog_msg_tvw and
 * vice_msg_tvw text views. Both inflate overloads go through bind. bind finds both children by id
 * and throws NullPointerException naming the first absent one; otherwise it returns a holder whose
 * fields are all non-null.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class DialogHungbaoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogMsgTvw;

  @NonNull
  public final TextView viceMsgTvw;

  private DialogHungbaoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dialogMsgTvw,
      @NonNull TextView viceMsgTvw) {
    this.rootView = rootView;
    this.dialogMsgTvw = dialogMsgTvw;
    this.viceMsgTvw = viceMsgTvw;
  }

  /**
   * Returns the ConstraintLayout root widened to View.
   */
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static DialogHungbaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHungbaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_hungbao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHungbaoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // dialog_msg_tvw is checked first, so if both views are missing, only its id appears in the
      // error.
      id = R.id.dialog_msg_tvw;
      TextView dialogMsgTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (dialogMsgTvw == null) {
        break missingId;
      }

      id = R.id.vice_msg_tvw;
      TextView viceMsgTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (viceMsgTvw == null) {
        break missingId;
      }

      // Root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogHungbaoBinding((ConstraintLayout) rootView, dialogMsgTvw, viceMsgTvw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

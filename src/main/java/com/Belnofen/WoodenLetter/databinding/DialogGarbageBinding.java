/*
 * Binds the dialog_garbage layout, a LinearLayout root with four text views:
 * common_garbage_title_tvw, common_garbage_tvw, explain_tvw and garbage_tips_tvw. Either inflate
 * overload creates the root and passes it to bind. bind finds each child by id and either returns
 * a complete holder or throws, naming the first view not found.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class DialogGarbageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commonGarbageTitleTvw;

  @NonNull
  public final TextView commonGarbageTvw;

  @NonNull
  public final TextView explainTvw;

  @NonNull
  public final TextView garbageTipsTvw;

  private DialogGarbageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonGarbageTitleTvw, @NonNull TextView commonGarbageTvw,
      @NonNull TextView explainTvw, @NonNull TextView garbageTipsTvw) {
    this.rootView = rootView;
    this.commonGarbageTitleTvw = commonGarbageTitleTvw;
    this.commonGarbageTvw = commonGarbageTvw;
    this.explainTvw = explainTvw;
    this.garbageTipsTvw = garbageTipsTvw;
  }

  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static DialogGarbageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGarbageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are taken from parent when one is given, but attachment is done separately, so
    // bind always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.dialog_garbage, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGarbageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: if explain_tvw is missing, id is left at R.id.explain_tvw when the block exits.
      // The thrown message names that view, and garbage_tips_tvw is never looked up.
      id = R.id.common_garbage_title_tvw;
      TextView commonGarbageTitleTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (commonGarbageTitleTvw == null) {
        break missingId;
      }

      id = R.id.common_garbage_tvw;
      TextView commonGarbageTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (commonGarbageTvw == null) {
        break missingId;
      }

      id = R.id.explain_tvw;
      TextView explainTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (explainTvw == null) {
        break missingId;
      }

      id = R.id.garbage_tips_tvw;
      TextView garbageTipsTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (garbageTipsTvw == null) {
        break missingId;
      }

      // Root must be a LinearLayout; any other type fails this cast with ClassCastException.
      return new DialogGarbageBinding((LinearLayout) rootView, commonGarbageTitleTvw,
          commonGarbageTvw, explainTvw, garbageTipsTvw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

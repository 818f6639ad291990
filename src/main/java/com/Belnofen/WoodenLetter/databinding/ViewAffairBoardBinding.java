/*
 * Holds the root FrameLayout of a board layout and the RecyclerView inside it. bind makes a single
 * lookup, for the list, and throws with that ID's resource name if the lookup returns null.
 * toolsPack needs no lookup.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ViewAffairBoardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvAffairBoard;

  /**
   * Same object as rootView: bind passes the cast root for both arguments, so changes through
   * either reference affect the same view.
   */
  @NonNull
  public final FrameLayout toolsPack;

  private ViewAffairBoardBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvAffairBoard, @NonNull FrameLayout toolsPack) {
    this.rootView = rootView;
    this.rvAffairBoard = rvAffairBoard;
    this.toolsPack = toolsPack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAffairBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAffairBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // must cast to FrameLayout. With true, the parent would come back instead.
    View root = inflater.inflate(R.layout.view_affair_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAffairBoardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_affair_board;
      RecyclerView rvAffairBoard = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (rvAffairBoard == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, after the list has already been
      // found.
      FrameLayout toolsPack = (FrameLayout) rootView;

      return new ViewAffairBoardBinding((FrameLayout) rootView, rvAffairBoard, toolsPack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

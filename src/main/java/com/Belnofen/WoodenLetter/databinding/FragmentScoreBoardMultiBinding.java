/*
 * Binds the multi score board layout's create card and list to fields on one object. inflate
 * builds the tree and passes its root to bind, which finds both views in order and throws, naming
 * the first missing id, if either is absent. getRoot returns the LinearLayout root for use as
 * content.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

public final class FragmentScoreBoardMultiBinding {
  /**
   * Root of the layout, available only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView create;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentScoreBoardMultiBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView create, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.create = create;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreBoardMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreBoardMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout params but does not attach here, so bind receives
    // the layout's own root. addView attaches it only when requested.
    View root = inflater.inflate(R.layout.fragment_score_board_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreBoardMultiBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null lookup breaks out of this block to the exception. The card is checked first, so it is
    // reported even when the list is missing too.
    missingId: {
      id = R.id.create;
      MaterialCardView create = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (create == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise it throws ClassCastException.
      return new FragmentScoreBoardMultiBinding((LinearLayout) rootView, create, recyclerView);
    }
    // Builds the error message from the resource name of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

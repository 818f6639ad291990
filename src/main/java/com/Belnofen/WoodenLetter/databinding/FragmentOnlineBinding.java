/*
 * Binds the fragment_online layout: a RelativeLayout root that contains a placeholder, a loading
 * progress bar and a RecyclerView. bind uses the root itself as the layout field, then requires
 * the three child ids in that order. If any is absent, it throws with the resource name of the
 * first one missing.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class FragmentOnlineBinding {
  private final RelativeLayout rootView;

  /**
   * Points at the root view itself, so layout and getRoot() return the same object.
   */
  public final RelativeLayout layout;

  public final LinearLayout placeHolder;

  public final ContentLoadingProgressBar progressBar;

  public final RecyclerView recyclerView;

  private FragmentOnlineBinding(RelativeLayout rootView, RelativeLayout layout,
      LinearLayout placeHolder, ContentLoadingProgressBar progressBar,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layout = layout;
    this.placeHolder = placeHolder;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentOnlineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it.
   */
  public static FragmentOnlineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOnlineBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is reused rather than looked up; a root that is not a RelativeLayout fails this
      // cast before any child is checked.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.place_holder;
      LinearLayout placeHolder = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) AppUtils.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentOnlineBinding((RelativeLayout) rootView, layout, placeHolder, progressBar,
          recyclerView);
    }
    // Reached only after a break, when id holds the id of the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

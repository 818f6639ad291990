/*
 * Binds the page_appmanager layout, a ConstraintLayout root with a single TextView child that is
 * exposed as emptyTvw. inflate inflates the layout and delegates to bind, which throws if that
 * child is absent.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class PageAppmanagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTvw;

  private PageAppmanagerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyTvw) {
    this.rootView = rootView;
    this.emptyTvw = emptyTvw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageAppmanagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageAppmanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.page_appmanager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageAppmanagerBinding bind(@NonNull View rootView) {
    // With only one required view, the missing case throws directly with that id's resource name
    // instead of using a labelled block.
    int id = R.id.empty_tvw;
    TextView emptyTvw = (TextView) AppUtils.findChildViewById(id, rootView);
    if (emptyTvw == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The root cast requires a ConstraintLayout; any other root type throws ClassCastException.
    return new PageAppmanagerBinding((ConstraintLayout) rootView, emptyTvw);
  }
}

/*
 * Binds the text-browser layout: a CoordinatorLayout root with an app bar, a toolbar, an EditText
 * and a count TextView. bind looks up four children in order, takes the root itself as the
 * coordinator field, and throws naming the first id not found. Both inflate overloads hand their
 * result to bind.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;

import app.util.AppUtils;

public final class ActivityTextBrowserBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * bind casts the view at contentTvw to EditText, so the layout must declare an EditText or a
   * subclass there.
   */
  @NonNull
  public final EditText contentTvw;

  /**
   * Same object as rootView, assigned from the cast root rather than found by id.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView countTvw;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTextBrowserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull EditText contentTvw,
      @NonNull CoordinatorLayout coordinator, @NonNull TextView countTvw,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.contentTvw = contentTvw;
    this.coordinator = coordinator;
    this.countTvw = countTvw;
    this.toolbar = toolbar;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public CoordinatorLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityTextBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done below
    // when the flag asks for it.
    View root = inflater.inflate(R.layout.activity_text_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextBrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) AppUtils.findChildViewById(id, rootView);
      if (appbar == null) {
        break missingId;
      }

      // This id is camel case, unlike count_tvw below, so renaming it in the layout also means
      // changing R.id.contentTvw here.
      id = R.id.contentTvw;
      EditText contentTvw = (EditText) AppUtils.findChildViewById(id, rootView);
      if (contentTvw == null) {
        break missingId;
      }

      // The root is cast after the appbar and contentTvw lookups, so a root that is not a
      // CoordinatorLayout throws ClassCastException only if both were found.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.count_tvw;
      TextView countTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (countTvw == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTextBrowserBinding(coordinator, appbar, contentTvw,
          coordinator, countTvw, toolbar);
    }
    // id holds whichever of the four lookups broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mortgage_content_main layout, a LinearLayout root that holds one ViewPager, and
 * exposes the pager as a field. inflate inflates the layout and passes its root to bind, which
 * looks up the pager by id and throws at once if it is absent.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class MortgageContentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewpager;

  private MortgageContentMainBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MortgageContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MortgageContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind casts. The
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.mortgage_content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MortgageContentMainBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block; the missing case throws directly,
    // using the resource name of R.id.viewpager.
    int id = R.id.viewpager;
    ViewPager viewpager = (ViewPager) AppUtils.findChildViewById(id, rootView);
    if (viewpager == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The cast requires the layout root to be a LinearLayout; any other type throws
    // ClassCastException.
    return new MortgageContentMainBinding((LinearLayout) rootView, viewpager);
  }
}

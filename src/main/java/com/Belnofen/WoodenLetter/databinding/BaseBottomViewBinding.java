/*
 * Binds the base_bottom_view layout, whose root is a LinearLayout, exposing four children (two
 * TextViews, an AppCompatImageView and a nested LinearLayout title bar) as typed final fields.
 * inflate builds the tree and defers to bind, which looks each child up by id and either returns a
 * complete binding or throws naming the first missing id.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class BaseBottomViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subTitleTvw;

  @NonNull
  public final AppCompatImageView switchIvw;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBar;

  private BaseBottomViewBinding(@NonNull LinearLayout rootView, @NonNull TextView subTitleTvw,
      @NonNull AppCompatImageView switchIvw, @NonNull TextView title,
      @NonNull LinearLayout titleBar) {
    this.rootView = rootView;
    this.subTitleTvw = subTitleTvw;
    this.switchIvw = switchIvw;
    this.title = title;
    this.titleBar = titleBar;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static BaseBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; it is also passed to the inflater so the
   * root gets matching layout params, while attaching is done separately here.
   */
  @NonNull
  public static BaseBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseBottomViewBinding bind(@NonNull View rootView) {
    // Look up every required child; leave the block at the first one that is missing.
    int id;
    // Children are checked in the order sub_title_tvw, switch_ivw, title, title_bar; if several
    // are absent, id still holds the first absent one when the block is left.
    missingId: {
      id = R.id.sub_title_tvw;
      TextView subTitleTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (subTitleTvw == null) {
        break missingId;
      }

      id = R.id.switch_ivw;
      AppCompatImageView switchIvw = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (switchIvw == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (titleBar == null) {
        break missingId;
      }

      // The root view must be a LinearLayout; any other class fails this cast with
      // ClassCastException.
      return new BaseBottomViewBinding((LinearLayout) rootView, subTitleTvw, switchIvw, title,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

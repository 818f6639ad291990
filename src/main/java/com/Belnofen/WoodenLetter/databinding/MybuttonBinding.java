/*
 * Binds the mybutton layout, a FrameLayout root that holds an image view and a text view, and
 * hands both out as public fields. inflate inflates the layout and delegates to bind. bind looks
 * up icon first and then myButtonTvw, and throws naming the first one that is absent.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class MybuttonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView myButtonTvw;

  private MybuttonBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView myButtonTvw) {
    this.rootView = rootView;
    this.icon = icon;
    this.myButtonTvw = myButtonTvw;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MybuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root and not the parent. Attaching is
    // done by hand afterwards when asked.
    View root = inflater.inflate(R.layout.mybutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybuttonBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the exception names whichever view was missing. If icon
    // is missing, myButtonTvw is never looked up and the message names icon.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.myButtonTvw;
      AppCompatTextView myButtonTvw = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (myButtonTvw == null) {
        break missingId;
      }

      // Both children were found; the root must be a FrameLayout for this cast.
      return new MybuttonBinding((FrameLayout) rootView, icon, myButtonTvw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

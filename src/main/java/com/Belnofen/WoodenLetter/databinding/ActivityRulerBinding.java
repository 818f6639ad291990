package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.MaterialToolbar;

import app.util.AppUtils;

public final class ActivityRulerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rulerChooserCards;

  /**
   * Holds the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rulerChooserRoot;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityRulerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rulerChooserCards, @NonNull LinearLayout rulerChooserRoot,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.rulerChooserCards = rulerChooserCards;
    this.rulerChooserRoot = rulerChooserRoot;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here. A true attach flag with a null parent cannot
    // be attached.
    View root = inflater.inflate(R.layout.activity_ruler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRulerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ruler_chooser_cards;
      LinearLayout rulerChooserCards = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (rulerChooserCards == null) {
        break missingId;
      }

      // This cast needs no id because it uses the root directly. A root of another type fails here
      // with ClassCastException, and the toolbar is never checked.
      LinearLayout rulerChooserRoot = (LinearLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) AppUtils.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and rulerChooserRoot are one object.
      return new ActivityRulerBinding((LinearLayout) rootView, rulerChooserCards, rulerChooserRoot,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

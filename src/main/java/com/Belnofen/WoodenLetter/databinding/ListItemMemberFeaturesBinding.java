package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/** A view binding representing the view list_item_member_features.xml. */
public final class ListItemMemberFeaturesBinding {
  /** The view tree root. */
  private final LinearLayout rootView;

  public final AppCompatImageView image;

  public final View memberFeatureDivider;

  public final TextView memberFeatureValue;

  public final TextView name;

  public final TextView summary;

  private ListItemMemberFeaturesBinding(LinearLayout rootView,
      AppCompatImageView image, View memberFeatureDivider,
      TextView memberFeatureValue, TextView name, TextView summary) {
    this.rootView = rootView;
    this.image = image;
    this.memberFeatureDivider = memberFeatureDivider;
    this.memberFeatureValue = memberFeatureValue;
    this.name = name;
    this.summary = summary;
  }

  /** Returns the root view. */
  public View getRoot() {
    return getRootView();
  }

  /** Returns the root view with its concrete type. */
  public LinearLayout getRootView() {
    return rootView;
  }

  /** Inflates the layout and returns a new instance of the binding. */
  public static ListItemMemberFeaturesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it to the parent, and returns a new instance of the
   * binding.
   */
  public static ListItemMemberFeaturesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added separately below, which needs
    // a non-null parent.
    View view = inflater.inflate(R.layout.list_item_member_features, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Collects hierarchy views and returns a new instance of the binding. */
  public static ListItemMemberFeaturesBinding bind(View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Lookups run in this order. Only the first missing view is reported, even if later ones are
      // missing too.
      id = R.id.image;
      AppCompatImageView image =
          (AppCompatImageView) AppUtils.findChildViewById(R.id.image, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.member_feature_divider;
      // The divider has no cast and stays a plain View, so the layout may use any view type for
      // it.
      View memberFeatureDivider = AppUtils.findChildViewById(R.id.member_feature_divider, rootView);
      if (memberFeatureDivider == null) {
        break missingId;
      }

      id = R.id.member_feature_value;
      TextView memberFeatureValue =
          (TextView) AppUtils.findChildViewById(R.id.member_feature_value, rootView);
      if (memberFeatureValue == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) AppUtils.findChildViewById(R.id.name, rootView);
      if (name == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = (TextView) AppUtils.findChildViewById(R.id.summary, rootView);
      if (summary == null) {
        break missingId;
      }

      // The root cast comes after all lookups. A root that is not a LinearLayout throws
      // ClassCastException, not the missing-view error.
      return new ListItemMemberFeaturesBinding((LinearLayout) rootView, image, memberFeatureDivider,
          memberFeatureValue, name, summary);
    }
    // id was set before each lookup, so it names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

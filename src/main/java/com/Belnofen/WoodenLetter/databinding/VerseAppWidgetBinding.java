/*
 * Binds a layout with a RelativeLayout root, one text view and one image view. bind looks up the
 * text first and the image second, stopping at the first null. It exposes the root twice: once
 * through getRoot and once as the public layout field.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class VerseAppWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appwidgetText;

  @NonNull
  public final ImageView image;

  /**
   * Refers to the very same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout layout;

  private VerseAppWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appwidgetText, @NonNull ImageView image, @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.appwidgetText = appwidgetText;
    this.image = image;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerseAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerseAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.verse_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerseAppWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only two children are looked up. The layout field needs no lookup because it is the root
      // itself, so it cannot be missing.
      id = R.id.appwidget_text;
      TextView appwidgetText = (TextView) AppUtils.findChildViewById(id, rootView);
      if (appwidgetText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      RelativeLayout layout = (RelativeLayout) rootView;

      return new VerseAppWidgetBinding((RelativeLayout) rootView, appwidgetText, image, layout);
    }
    // getResourceName turns the stored integer ID into its full package:type/name form, so the
    // message shows a readable name, for example the one for appwidget_text when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

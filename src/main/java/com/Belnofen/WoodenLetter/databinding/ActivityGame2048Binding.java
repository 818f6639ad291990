/*
 * Holds typed references to the views of the activity_game2048 layout, built either by inflating
 * that layout or by binding a view tree that is already inflated. Both inflate overloads end in
 * bind, which looks up the page host and the scroll view in a fixed order and uses the root itself
 * as game2048Root. If a lookup comes back null, bind throws a NullPointerException naming that id
 * instead of returning a partial object.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ActivityGame2048Binding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout game2048PageHost;

  @NonNull
  public final FrameLayout game2048Root;

  @NonNull
  public final ScrollView game2048Scroll;

  /**
   * Only bind calls this, and only after both lookups succeeded, so every field is non-null;
   * rootView and game2048Root refer to the same FrameLayout.
   */
  private ActivityGame2048Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout game2048PageHost, @NonNull FrameLayout game2048Root,
      @NonNull ScrollView game2048Scroll) {
    this.rootView = rootView;
    this.game2048PageHost = game2048PageHost;
    this.game2048Root = game2048Root;
    this.game2048Scroll = game2048Scroll;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGame2048Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGame2048Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters without adding
    // the view; the view is added below only when asked, so a null parent with attachToParent true
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_game2048, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGame2048Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.game2048_page_host;
      FrameLayout game2048PageHost = (FrameLayout) AppUtils.findChildViewById(id, rootView);
      if (game2048PageHost == null) {
        break missingId;
      }

      // The root doubles as game2048Root, so a root that is not a FrameLayout fails here with
      // ClassCastException, but only once the page host lookup has passed.
      FrameLayout game2048Root = (FrameLayout) rootView;

      id = R.id.game2048_scroll;
      ScrollView game2048Scroll = (ScrollView) AppUtils.findChildViewById(id, rootView);
      if (game2048Scroll == null) {
        break missingId;
      }

      return new ActivityGame2048Binding((FrameLayout) rootView, game2048PageHost, game2048Root,
          game2048Scroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

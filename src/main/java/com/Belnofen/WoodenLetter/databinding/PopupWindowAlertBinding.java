/*
 * Binds the popup_window_alert layout, a FrameLayout root holding two TextViews, button and
 * message, that are exposed as fields. inflate inflates the layout and delegates to bind. bind
 * looks up button and then message, and throws naming the first one that is missing.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class PopupWindowAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TextView, so the layout's view with this id only needs to be a TextView or a subclass
   * of it for the cast in bind.
   */
  @NonNull
  public final TextView button;

  /**
   * 警告内容
   */
  @NonNull
  public final TextView message;

  private PopupWindowAlertBinding(@NonNull FrameLayout rootView, @NonNull TextView button,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.button = button;
    this.message = message;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the FrameLayout root, not the parent.
    View root = inflater.inflate(R.layout.popup_window_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowAlertBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.button;
      TextView button = (TextView) AppUtils.findChildViewById(id, rootView);
      if (button == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) AppUtils.findChildViewById(id, rootView);
      if (message == null) {
        break missingId;
      }

      // Both children were found; the root must be a FrameLayout for this cast.
      return new PopupWindowAlertBinding((FrameLayout) rootView, button, message);
    }
    // Example: if button is present but message is absent, id holds R.id.message, and the
    // exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

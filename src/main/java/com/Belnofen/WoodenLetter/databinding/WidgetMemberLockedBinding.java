/*
 * Binds the widget_member_locked layout. inflate builds the view tree, and bind pulls out its two
 * text views by id, throwing a NullPointerException that names the first id not found. The root
 * LinearLayout is exposed twice: as the private root behind getRoot and as widgetMemberRoot.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class WidgetMemberLockedBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView widgetMemberMessage;

  /**
   * Same object as rootView; bind takes it from the root rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout widgetMemberRoot;

  @NonNull
  public final TextView widgetMemberTitle;

  private WidgetMemberLockedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView widgetMemberMessage, @NonNull LinearLayout widgetMemberRoot,
      @NonNull TextView widgetMemberTitle) {
    this.rootView = rootView;
    this.widgetMemberMessage = widgetMemberMessage;
    this.widgetMemberRoot = widgetMemberRoot;
    this.widgetMemberTitle = widgetMemberTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMemberLockedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMemberLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attaching under this method's control; attachToParent true requires a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.widget_member_locked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMemberLockedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.widget_member_message;
      TextView widgetMemberMessage = (TextView) AppUtils.findChildViewById(id, rootView);
      if (widgetMemberMessage == null) {
        break missingId;
      }

      // Taken between the two lookups but it cannot fail, so only widget_member_message or
      // widget_member_title can be named in the exception.
      LinearLayout widgetMemberRoot = (LinearLayout) rootView;

      id = R.id.widget_member_title;
      TextView widgetMemberTitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (widgetMemberTitle == null) {
        break missingId;
      }

      return new WidgetMemberLockedBinding((LinearLayout) rootView, widgetMemberMessage,
          widgetMemberRoot, widgetMemberTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the decision_widget layout: a hint text, a name text and a wheel image inside a
 * LinearLayout root that also acts as the background field. bind takes the root as background
 * first, then resolves the three children in a fixed order and throws for the first that is
 * absent. Callers either get every reference or none.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class DecisionWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, so changing background, such as its drawable or padding, changes
   * the whole widget.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final TextView decisionWidgetHint;

  @NonNull
  public final TextView decisionWidgetName;

  @NonNull
  public final ImageView decisionWidgetWheel;

  private DecisionWidgetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout background,
      @NonNull TextView decisionWidgetHint, @NonNull TextView decisionWidgetName,
      @NonNull ImageView decisionWidgetWheel) {
    this.rootView = rootView;
    this.background = background;
    this.decisionWidgetHint = decisionWidgetHint;
    this.decisionWidgetName = decisionWidgetName;
    this.decisionWidgetWheel = decisionWidgetWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DecisionWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecisionWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here; joining it happens in the explicit
    // addView step, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.decision_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecisionWidgetBinding bind(@NonNull View rootView) {
    // The root layout doubles as the background view
    LinearLayout background = (LinearLayout) rootView;

    // The root cast above runs before the labeled block, so a wrong root type fails with
    // ClassCastException before any child lookup.
    int id;
    missingId: {
      id = R.id.decision_widget_hint;
      TextView decisionWidgetHint = (TextView) AppUtils.findChildViewById(id, rootView);
      if (decisionWidgetHint == null) {
        break missingId;
      }

      id = R.id.decision_widget_name;
      TextView decisionWidgetName = (TextView) AppUtils.findChildViewById(id, rootView);
      if (decisionWidgetName == null) {
        break missingId;
      }

      id = R.id.decision_widget_wheel;
      ImageView decisionWidgetWheel = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (decisionWidgetWheel == null) {
        break missingId;
      }

      // background appears twice because the root fills both the rootView and background slots.
      return new DecisionWidgetBinding(background, background, decisionWidgetHint,
          decisionWidgetName, decisionWidgetWheel);
    }
    // For instance, if the hint and name are found but the wheel is not, id holds
    // R.id.decision_widget_wheel at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

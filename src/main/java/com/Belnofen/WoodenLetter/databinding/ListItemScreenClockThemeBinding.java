/*
 * Gives typed access to the ten child views of the list_item_screen_clock_theme layout inside its
 * card root. These are a background layout, an apply button, two inner cards, two plain dividing
 * views and four text views. inflate builds the tree and passes its root to bind. bind resolves
 * each child by id in a fixed order and stops at the first one it cannot find. Callers that
 * already hold the tree can call bind themselves. Each field is final and stays tied to the tree
 * the object was built from.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

public final class ListItemScreenClockThemeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final MaterialButton buttonApply;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final MaterialCardView card2;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView title;

  private ListItemScreenClockThemeBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout background, @NonNull MaterialButton buttonApply,
      @NonNull MaterialCardView card1, @NonNull MaterialCardView card2, @NonNull View line1,
      @NonNull View line2, @NonNull TextView tag, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.buttonApply = buttonApply;
    this.card1 = card1;
    this.card2 = card2;
    this.line1 = line1;
    this.line2 = line2;
    this.tag = tag;
    this.text1 = text1;
    this.text2 = text2;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemScreenClockThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: no parent layout params, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemScreenClockThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; when a parent is passed it only shapes the layout params of the
    // root. Attaching is a separate step, so bind runs on the same root whether or not it is
    // attached.
    View root = inflater.inflate(R.layout.list_item_screen_clock_theme, parent, false);
        // With attachToParent true the parent must not be null, since addView is called on it.
        if (attachToParent)
      parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ListItemScreenClockThemeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and each sets id first, so the break leaves id at the first
    // missing view. If background and button_apply resolve but card1 does not, the block exits at
    // the third step with id equal to R.id.card1. The views after it are never searched.
    missingId: {
      id = R.id.background;
      LinearLayout background = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (background == null) {
        break missingId;
      }

      id = R.id.button_apply;
      MaterialButton buttonApply = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.card1;
      // These casts throw ClassCastException if a view with this id exists but is of another type;
      // that differs from the missing case, which ends in the NullPointerException below.
      MaterialCardView card1 = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      MaterialCardView card2 = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = AppUtils.findChildViewById(id, rootView);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = AppUtils.findChildViewById(id, rootView);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tag == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) AppUtils.findChildViewById(id, rootView);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = (TextView) AppUtils.findChildViewById(id, rootView);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView for this cast to succeed.
      return new ListItemScreenClockThemeBinding((MaterialCardView) rootView, background,
          buttonApply, card1, card2, line1, line2, tag, text1, text2, title);
    }
    // The code reaches here only through a break; getResourceName gives the full resource name of
    // the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

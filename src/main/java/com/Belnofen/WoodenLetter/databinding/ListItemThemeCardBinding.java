/*
 * Gives typed access to one inflated theme-card row: an accent view, a check image, a FrameLayout
 * card and three text labels. Both inflate overloads build list_item_theme_card and pass the root
 * to bind. bind resolves accent_card, check_view, primary_card, tag, text and title in turn. Any
 * lookup that returns null stops the sequence and throws a NullPointerException naming that view;
 * otherwise the private constructor stores every reference in final fields.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ListItemThemeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so accent_card may be any widget, and callers get no narrower API from it.
   */
  @NonNull
  public final View accentCard;

  /**
   * Here check_view is an AppCompatImageView, while other rows use the same id for radio buttons
   * or check boxes. Each binding's cast must match its own layout.
   */
  @NonNull
  public final AppCompatImageView checkView;

  @NonNull
  public final FrameLayout primaryCard;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private ListItemThemeCardBinding(@NonNull LinearLayout rootView, @NonNull View accentCard,
      @NonNull AppCompatImageView checkView, @NonNull FrameLayout primaryCard, @NonNull TextView tag,
      @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.accentCard = accentCard;
    this.checkView = checkView;
    this.primaryCard = primaryCard;
    this.tag = tag;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemThemeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemThemeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_theme_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemThemeCardBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.accent_card;
      // There is no cast here, so this lookup can fail only through a null result, never through
      // ClassCastException.
      View accentCard = AppUtils.findChildViewById(R.id.accent_card, rootView);
      if (accentCard == null) {
        break missingId;
      }

      id = R.id.check_view;
      AppCompatImageView checkView = (AppCompatImageView) AppUtils.findChildViewById(R.id.check_view, rootView);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.primary_card;
      FrameLayout primaryCard = (FrameLayout) AppUtils.findChildViewById(R.id.primary_card, rootView);
      if (primaryCard == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = (TextView) AppUtils.findChildViewById(R.id.tag, rootView);
      if (tag == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) AppUtils.findChildViewById(R.id.text, rootView);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // The root and six children reach the constructor only after all six lookups succeeded; the
      // root must be a LinearLayout for the cast.
      return new ListItemThemeCardBinding((LinearLayout) rootView, accentCard, checkView,
          primaryCard, tag, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the dialog_upgrade_premium layout, whose root is a NestedScrollView, and keeps typed
 * references to six of its children. Both inflate overloads end in bind, which looks each child up
 * by id and casts it. bind returns the binding only when all six are present and otherwise throws
 * a NullPointerException naming the first id missing in its alphabetical check order.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import util.ViewFinder;

public final class DialogUpgradePremiumBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final TextView title;

  private DialogUpgradePremiumBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton button, @NonNull AppCompatImageView close,
      @NonNull AppCompatImageView icon, @NonNull MaterialCardView iconCard,
      @NonNull TextView prompt, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.close = close;
    this.icon = icon;
    this.iconCard = iconCard;
    this.prompt = prompt;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradePremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is never attached by the inflater; it is added to parent afterwards only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_upgrade_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradePremiumBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = (MaterialButton) ViewFinder.findChild(id, rootView);
      if (button == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = (AppCompatImageView) ViewFinder.findChild(id, rootView);
      if (close == null) {
        break missingId;
      }

      id = R.id.icon;
      // icon and icon_card are distinct ids, and both must be present; a missing icon is reported
      // before icon_card is ever checked.
      AppCompatImageView icon = (AppCompatImageView) ViewFinder.findChild(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_card;
      // The view under icon_card must be a MaterialCardView or a subclass, or this cast throws a
      // ClassCastException.
      MaterialCardView iconCard = (MaterialCardView) ViewFinder.findChild(id, rootView);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = (TextView) ViewFinder.findChild(id, rootView);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewFinder.findChild(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root cast to NestedScrollView means bind rejects a root of any other type.
      return new DialogUpgradePremiumBinding((NestedScrollView) rootView, button, close, icon,
          iconCard, prompt, title);
    }
    // id holds the value set just before the failing lookup, so the message names that child. For
    // example, with only prompt missing, the message names prompt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated fragment_abbreviation_translate layout in an object that holds the root plus
 * typed references to four required child views. Both inflate overloads end in bind, which looks
 * up each child by id and either builds the binding or throws, naming the first id it could not
 * find. Callers keep the returned binding and reach views through its public final fields, or the
 * root through getRoot.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

import app.util.AppUtils;

public final class FragmentAbbreviationTranslateBinding {
  /**
   * Private, unlike the child fields; it is the exact view handed to bind and is exposed only
   * through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView abbrTvw;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final MaterialCardView resultCard;

  @NonNull
  public final TextView title;

  private FragmentAbbreviationTranslateBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView abbrTvw, @NonNull ChipGroup chipGroup,
      @NonNull MaterialCardView resultCard, @NonNull TextView title) {
    this.rootView = rootView;
    this.abbrTvw = abbrTvw;
    this.chipGroup = chipGroup;
    this.resultCard = resultCard;
    this.title = title;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbbreviationTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToParent false, so the view is inflated without parent layout
    // params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbbreviationTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, so a non-null parent only supplies
    // layout params and the view is added by hand below. If attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_abbreviation_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbbreviationTranslateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so if both chip_group and title are missing, only chip_group is
      // reported.
      id = R.id.abbr_tvw;
      TextView abbrTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (abbrTvw == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = (ChipGroup) AppUtils.findChildViewById(id, rootView);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.result_card;
      MaterialCardView resultCard = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (resultCard == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a NestedScrollView;
      // the child lookups do not check the root's type.
      return new FragmentAbbreviationTranslateBinding((NestedScrollView) rootView, abbrTvw,
          chipGroup, resultCard, title);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

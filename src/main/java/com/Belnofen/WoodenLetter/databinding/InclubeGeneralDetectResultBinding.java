/*
 * Wraps one inflated copy of R.layout.inclube_general_detect_result and holds final references to
 * the root LinearLayout and to twelve child views found under it by ID. Both inflate overloads end
 * in bind, and bind can also be called directly with a view that was inflated elsewhere. bind
 * resolves the children in a fixed order and casts each one to its field's type. It builds an
 * instance only when every lookup succeeds; otherwise it throws. A returned binding therefore
 * never holds a null field.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lanrofen.view.ExpandableTextView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.chip.ChipGroup;

import app.util.AppUtils;

/**
 * Every field is final and set once in the private constructor. That constructor is reached only
 * from bind, so a binding keeps pointing at the same views for its whole life.
 */
public final class InclubeGeneralDetectResultBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object that is stored in
   * resultLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calorieLy;

  @NonNull
  public final TextView calorieTvw;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final AppCompatImageView descrIvw;

  @NonNull
  public final LinearLayout detailsLy;

  @NonNull
  public final AppCompatImageView expandCollapse;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final ExpandableTextView expandableTvw;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout introLy;

  @NonNull
  public final AppCompatImageView moreIvw;

  @NonNull
  public final ConstraintLayout moreLy;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so this field and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout resultLayout;

  /**
   * Stores the references exactly as bind passes them and does no checks of its own. Non-null
   * values depend entirely on bind's lookups having succeeded.
   */
  private InclubeGeneralDetectResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calorieLy, @NonNull TextView calorieTvw,
      @NonNull ChipGroup chipGroup, @NonNull AppCompatImageView descrIvw,
      @NonNull LinearLayout detailsLy, @NonNull AppCompatImageView expandCollapse,
      @NonNull TextView expandableText, @NonNull ExpandableTextView expandableTvw,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout introLy,
      @NonNull AppCompatImageView moreIvw, @NonNull ConstraintLayout moreLy,
      @NonNull LinearLayout resultLayout) {
    this.rootView = rootView;
    this.calorieLy = calorieLy;
    this.calorieTvw = calorieTvw;
    this.chipGroup = chipGroup;
    this.descrIvw = descrIvw;
    this.detailsLy = detailsLy;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.expandableTvw = expandableTvw;
    this.icon = icon;
    this.introLy = introLy;
    this.moreIvw = moreIvw;
    this.moreLy = moreLy;
    this.resultLayout = resultLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere. The caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static InclubeGeneralDetectResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater with attach forced to false. That lets the root get
   * layout params suited to the parent while keeping the inflated root, rather than the parent, as
   * the view passed to bind.
   */
  @NonNull
  public static InclubeGeneralDetectResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inclube_general_detect_result, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InclubeGeneralDetectResultBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break jumps past the return to the throw, and id still holds the ID that just failed.
    // For example, if calorie_ly is found but calorie_tvw is not, id equals R.id.calorie_tvw at
    // the throw, and chip_group and the later IDs are never looked up.
    missingId: {
      id = R.id.calorie_ly;
      // A view that exists under this ID but is not a LinearLayout raises ClassCastException here.
      // Only an absent view takes the missing-ID path.
      LinearLayout calorieLy = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (calorieLy == null) {
        break missingId;
      }

      id = R.id.calorie_tvw;
      TextView calorieTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (calorieTvw == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = (ChipGroup) AppUtils.findChildViewById(id, rootView);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.descr_ivw;
      AppCompatImageView descrIvw = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (descrIvw == null) {
        break missingId;
      }

      id = R.id.details_ly;
      LinearLayout detailsLy = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (detailsLy == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      AppCompatImageView expandCollapse = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = (TextView) AppUtils.findChildViewById(id, rootView);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.expandable_tvw;
      ExpandableTextView expandableTvw = (ExpandableTextView) AppUtils.findChildViewById(id, rootView);
      if (expandableTvw == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.intro_ly;
      ConstraintLayout introLy = (ConstraintLayout) AppUtils.findChildViewById(id, rootView);
      if (introLy == null) {
        break missingId;
      }

      id = R.id.more_ivw;
      AppCompatImageView moreIvw = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (moreIvw == null) {
        break missingId;
      }

      id = R.id.more_ly;
      ConstraintLayout moreLy = (ConstraintLayout) AppUtils.findChildViewById(id, rootView);
      if (moreLy == null) {
        break missingId;
      }

      // The root itself fills this field, so this step never breaks. If the root is not a
      // LinearLayout, this cast throws ClassCastException.
      LinearLayout resultLayout = (LinearLayout) rootView;

      return new InclubeGeneralDetectResultBinding((LinearLayout) rootView, calorieLy, calorieTvw,
          chipGroup, descrIvw, detailsLy, expandCollapse, expandableText, expandableTvw, icon,
          introLy, moreIvw, moreLy, resultLayout);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the unit converter screen so callers reach them as
 * fields. Either inflate method builds R.layout.activity_unit_converter and hands the root to
 * bind. bind looks up each required child by id, gives up at the first one that comes back null,
 * and otherwise passes all of them to the private constructor. Each field is fixed once the
 * constructor returns. rootUnitConverter and the private root are the same LinearLayout.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

public final class ActivityUnitConverterBinding {
  /**
   * Root of the inflated tree, reached only through getRoot. bind stores this very object again in
   * rootUnitConverter.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClearRecents;

  @NonNull
  public final ImageView btnCopyResult;

  @NonNull
  public final LinearLayout btnSelectFromUnit;

  @NonNull
  public final LinearLayout btnSelectToUnit;

  @NonNull
  public final FrameLayout btnSwapUnits;

  @NonNull
  public final MaterialCardView cardRecentConversions;

  @NonNull
  public final LinearLayout cardSearchTrigger;

  @NonNull
  public final LinearLayout containerCategoryChips;

  @NonNull
  public final LinearLayout containerRecentRows;

  @NonNull
  public final ImageView ivSwapIcon;

  @NonNull
  public final EditText numberEdt;

  @NonNull
  public final TextView resultTvw;

  @NonNull
  public final LinearLayout rootUnitConverter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFormulaHint;

  @NonNull
  public final TextView tvFromUnitName;

  @NonNull
  public final TextView tvToUnitName;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field of a
   * built binding holds null.
   */
  private ActivityUnitConverterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClearRecents, @NonNull ImageView btnCopyResult,
      @NonNull LinearLayout btnSelectFromUnit, @NonNull LinearLayout btnSelectToUnit,
      @NonNull FrameLayout btnSwapUnits, @NonNull MaterialCardView cardRecentConversions,
      @NonNull LinearLayout cardSearchTrigger, @NonNull LinearLayout containerCategoryChips,
      @NonNull LinearLayout containerRecentRows, @NonNull ImageView ivSwapIcon,
      @NonNull EditText numberEdt, @NonNull TextView resultTvw,
      @NonNull LinearLayout rootUnitConverter, @NonNull Toolbar toolbar,
      @NonNull TextView tvFormulaHint, @NonNull TextView tvFromUnitName,
      @NonNull TextView tvToUnitName) {
    this.rootView = rootView;
    this.btnClearRecents = btnClearRecents;
    this.btnCopyResult = btnCopyResult;
    this.btnSelectFromUnit = btnSelectFromUnit;
    this.btnSelectToUnit = btnSelectToUnit;
    this.btnSwapUnits = btnSwapUnits;
    this.cardRecentConversions = cardRecentConversions;
    this.cardSearchTrigger = cardSearchTrigger;
    this.containerCategoryChips = containerCategoryChips;
    this.containerRecentRows = containerRecentRows;
    this.ivSwapIcon = ivSwapIcon;
    this.numberEdt = numberEdt;
    this.resultTvw = resultTvw;
    this.rootUnitConverter = rootUnitConverter;
    this.toolbar = toolbar;
    this.tvFormulaHint = tvFormulaHint;
    this.tvFromUnitName = tvFromUnitName;
    this.tvToUnitName = tvToUnitName;
  }

  /**
   * Returns the field itself, which is the view given to bind and the same instance as
   * rootUnitConverter.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout parameters are not resolved against any container and
   * the root is left unattached.
   */
  @NonNull
  public static ActivityUnitConverterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout parameters,
    // and attaching is done by addView below. That way inflate returns the inflated root rather
    // than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_unit_converter, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated elsewhere as long as its root is a LinearLayout holding
   * these ids. Both inflate methods end here.
   */
  @NonNull
  public static ActivityUnitConverterBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error below.
    int id;
    // Lookups run in field-name order, so when several views are absent only the first in this
    // order is reported. For example, a layout missing both toolbar and tv_formula_hint names
    // toolbar.
    missingId: {
      id = R.id.btn_clear_recents;
      // A view found under this id but of another class fails the cast with a ClassCastException,
      // not the missing-view error. This holds for every cast lookup below.
      ImageView btnClearRecents = (ImageView) AppUtils.findChildViewById(R.id.btn_clear_recents, rootView);
      if (btnClearRecents == null) {
        break missingId;
      }

      id = R.id.btn_copy_result;
      ImageView btnCopyResult = (ImageView) AppUtils.findChildViewById(R.id.btn_copy_result, rootView);
      if (btnCopyResult == null) {
        break missingId;
      }

      id = R.id.btn_select_from_unit;
      LinearLayout btnSelectFromUnit = (LinearLayout) AppUtils.findChildViewById(R.id.btn_select_from_unit, rootView);
      if (btnSelectFromUnit == null) {
        break missingId;
      }

      id = R.id.btn_select_to_unit;
      LinearLayout btnSelectToUnit = (LinearLayout) AppUtils.findChildViewById(R.id.btn_select_to_unit, rootView);
      if (btnSelectToUnit == null) {
        break missingId;
      }

      id = R.id.btn_swap_units;
      FrameLayout btnSwapUnits = (FrameLayout) AppUtils.findChildViewById(R.id.btn_swap_units, rootView);
      if (btnSwapUnits == null) {
        break missingId;
      }

      id = R.id.card_recent_conversions;
      MaterialCardView cardRecentConversions = (MaterialCardView) AppUtils.findChildViewById(R.id.card_recent_conversions, rootView);
      if (cardRecentConversions == null) {
        break missingId;
      }

      id = R.id.card_search_trigger;
      LinearLayout cardSearchTrigger = (LinearLayout) AppUtils.findChildViewById(R.id.card_search_trigger, rootView);
      if (cardSearchTrigger == null) {
        break missingId;
      }

      id = R.id.container_category_chips;
      LinearLayout containerCategoryChips = (LinearLayout) AppUtils.findChildViewById(R.id.container_category_chips, rootView);
      if (containerCategoryChips == null) {
        break missingId;
      }

      id = R.id.container_recent_rows;
      LinearLayout containerRecentRows = (LinearLayout) AppUtils.findChildViewById(R.id.container_recent_rows, rootView);
      if (containerRecentRows == null) {
        break missingId;
      }

      id = R.id.iv_swap_icon;
      ImageView ivSwapIcon = (ImageView) AppUtils.findChildViewById(R.id.iv_swap_icon, rootView);
      if (ivSwapIcon == null) {
        break missingId;
      }

      id = R.id.number_edt;
      EditText numberEdt = (EditText) AppUtils.findChildViewById(R.id.number_edt, rootView);
      if (numberEdt == null) {
        break missingId;
      }

      id = R.id.result_tvw;
      TextView resultTvw = (TextView) AppUtils.findChildViewById(R.id.result_tvw, rootView);
      if (resultTvw == null) {
        break missingId;
      }

      // No lookup is done here, because the root itself fills this field. A root that is not a
      // LinearLayout fails this cast only after the twelve lookups above have succeeded.
      LinearLayout rootUnitConverter = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_formula_hint;
      TextView tvFormulaHint = (TextView) AppUtils.findChildViewById(R.id.tv_formula_hint, rootView);
      if (tvFormulaHint == null) {
        break missingId;
      }

      id = R.id.tv_from_unit_name;
      TextView tvFromUnitName = (TextView) AppUtils.findChildViewById(R.id.tv_from_unit_name, rootView);
      if (tvFromUnitName == null) {
        break missingId;
      }

      id = R.id.tv_to_unit_name;
      TextView tvToUnitName = (TextView) AppUtils.findChildViewById(R.id.tv_to_unit_name, rootView);
      if (tvToUnitName == null) {
        break missingId;
      }

      return new ActivityUnitConverterBinding((LinearLayout) rootView, btnClearRecents,
          btnCopyResult, btnSelectFromUnit, btnSelectToUnit, btnSwapUnits, cardRecentConversions,
          cardSearchTrigger, containerCategoryChips, containerRecentRows, ivSwapIcon, numberEdt,
          resultTvw, rootUnitConverter, toolbar, tvFormulaHint, tvFromUnitName, tvToUnitName);
    }
    // Only reached through a break, so id holds the id whose lookup returned null. getResourceName
    // turns it into a full name of the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning keeps the @NonNull result of bind and both inflate methods
    // true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

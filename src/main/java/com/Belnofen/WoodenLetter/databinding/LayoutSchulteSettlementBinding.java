/*
 * Wraps one inflated copy of the layout_schulte_settlement resource and exposes its root
 * NestedScrollView and nine required child views as final fields. Every path ends in bind: the
 * inflate overloads build the view tree and pass it on, and bind looks up each child by id, checks
 * it for null, and only then calls the private constructor. A binding therefore never exists with
 * a missing child. The views are fetched once, so callers read the fields instead of repeating
 * lookups.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * layout_schulte_settlement.xml
 */
public final class LayoutSchulteSettlementBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as NestedScrollView
   * rather than as a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnSettlementTryAgain;

  @NonNull
  public final TextView btnSettlementViewDetails;

  @NonNull
  public final ImageView schulteResultIcon;

  @NonNull
  public final TextView schulteResultTitle;

  @NonNull
  public final TextView tvSettlementAccuracy;

  @NonNull
  public final TextView tvSettlementBest;

  @NonNull
  public final TextView tvSettlementCorrect;

  @NonNull
  public final TextView tvSettlementPercentile;

  @NonNull
  public final TextView tvSettlementTime;

  /**
   * Private, so the only way in is bind, which passes each argument only after confirming it is
   * non-null.
   */
  private LayoutSchulteSettlementBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnSettlementTryAgain, @NonNull TextView btnSettlementViewDetails,
      @NonNull ImageView schulteResultIcon, @NonNull TextView schulteResultTitle,
      @NonNull TextView tvSettlementAccuracy, @NonNull TextView tvSettlementBest,
      @NonNull TextView tvSettlementCorrect, @NonNull TextView tvSettlementPercentile,
      @NonNull TextView tvSettlementTime) {
    this.rootView = rootView;
    this.btnSettlementTryAgain = btnSettlementTryAgain;
    this.btnSettlementViewDetails = btnSettlementViewDetails;
    this.schulteResultIcon = schulteResultIcon;
    this.schulteResultTitle = schulteResultTitle;
    this.tvSettlementAccuracy = tvSettlementAccuracy;
    this.tvSettlementBest = tvSettlementBest;
    this.tvSettlementCorrect = tvSettlementCorrect;
    this.tvSettlementPercentile = tvSettlementPercentile;
    this.tvSettlementTime = tvSettlementTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not turned into layout params and the root is
   * attached nowhere, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LayoutSchulteSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSchulteSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false, so parent only supplies layout params for the root and the
    // inflater returns the layout's own root rather than parent. Attaching happens through the
    // addView below, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_schulte_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSchulteSettlementBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each step stores the id it is about to look up before checking for null. Example: if
    // tv_settlement_best is absent, the five earlier lookups succeed, id is left as
    // R.id.tv_settlement_best, and correct, percentile and time are never tried.
    missingId: {
      id = R.id.btn_settlement_try_again;
      TextView btnSettlementTryAgain = (TextView) AppUtils.findChildViewById(id, rootView);
      if (btnSettlementTryAgain == null) {
        break missingId;
      }

      id = R.id.btn_settlement_view_details;
      TextView btnSettlementViewDetails = (TextView) AppUtils.findChildViewById(id, rootView);
      if (btnSettlementViewDetails == null) {
        break missingId;
      }

      id = R.id.schulte_result_icon;
      ImageView schulteResultIcon = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (schulteResultIcon == null) {
        break missingId;
      }

      id = R.id.schulte_result_title;
      TextView schulteResultTitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (schulteResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_settlement_accuracy;
      TextView tvSettlementAccuracy = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvSettlementAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_settlement_best;
      TextView tvSettlementBest = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvSettlementBest == null) {
        break missingId;
      }

      id = R.id.tv_settlement_correct;
      TextView tvSettlementCorrect = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvSettlementCorrect == null) {
        break missingId;
      }

      id = R.id.tv_settlement_percentile;
      TextView tvSettlementPercentile = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvSettlementPercentile == null) {
        break missingId;
      }

      id = R.id.tv_settlement_time;
      TextView tvSettlementTime = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvSettlementTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast throws ClassCastException
      // if rootView is not a NestedScrollView, so bind works only on this layout's root.
      return new LayoutSchulteSettlementBinding((NestedScrollView) rootView, btnSettlementTryAgain,
          btnSettlementViewDetails, schulteResultIcon, schulteResultTitle, tvSettlementAccuracy,
          tvSettlementBest, tvSettlementCorrect, tvSettlementPercentile, tvSettlementTime);
    }
    // Turns the numeric id into its package:type/entry name, such as one ending in
    // id/tv_settlement_best, so the message names the view. The NullPointerException here signals
    // a layout lacking a required view, not a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

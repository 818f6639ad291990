package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

public final class ActivityRulerMeasureBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton completeBtn;

  /**
   * The constructor takes this as a CardView, so the layout element with the drag id must be a
   * CardView or bind fails with ClassCastException.
   */
  @NonNull
  public final CardView drag;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView methodTitle;

  @NonNull
  public final TextView prompt;

  /**
   * Typed as a TextView, so callers get only TextView methods through this field.
   */
  @NonNull
  public final TextView resetBtn;

  /**
   * Holds the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rulerCalibrationRoot;

  @NonNull
  public final AppCompatSpinner spinner;

  private ActivityRulerMeasureBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton completeBtn, @NonNull CardView drag, @NonNull TextView line,
      @NonNull TextView methodTitle, @NonNull TextView prompt, @NonNull TextView resetBtn,
      @NonNull ConstraintLayout rulerCalibrationRoot, @NonNull AppCompatSpinner spinner) {
    this.rootView = rootView;
    this.completeBtn = completeBtn;
    this.drag = drag;
    this.line = line;
    this.methodTitle = methodTitle;
    this.prompt = prompt;
    this.resetBtn = resetBtn;
    this.rulerCalibrationRoot = rulerCalibrationRoot;
    this.spinner = spinner;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRulerMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRulerMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ruler_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRulerMeasureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, if complete_btn and drag exist but line does
    // not, the error names line and the views after it are not checked.
    missingId: {
      id = R.id.complete_btn;
      MaterialButton completeBtn = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.drag;
      CardView drag = (CardView) AppUtils.findChildViewById(id, rootView);
      if (drag == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = (TextView) AppUtils.findChildViewById(id, rootView);
      if (line == null) {
        break missingId;
      }

      id = R.id.method_title;
      TextView methodTitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (methodTitle == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = (TextView) AppUtils.findChildViewById(id, rootView);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      TextView resetBtn = (TextView) AppUtils.findChildViewById(id, rootView);
      if (resetBtn == null) {
        break missingId;
      }

      // This step is a cast, not a lookup, so id still holds reset_btn. That value is harmless
      // because no break follows until spinner sets id again.
      ConstraintLayout rulerCalibrationRoot = (ConstraintLayout) rootView;

      id = R.id.spinner;
      AppCompatSpinner spinner = (AppCompatSpinner) AppUtils.findChildViewById(id, rootView);
      if (spinner == null) {
        break missingId;
      }

      // line, methodTitle, prompt and resetBtn are all TextViews, so they must stay in the
      // constructor's order; swapping two would compile but bind the wrong views.
      return new ActivityRulerMeasureBinding((ConstraintLayout) rootView, completeBtn, drag, line,
          methodTitle, prompt, resetBtn, rulerCalibrationRoot, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_bmi_metabolism layout, whose root is a LinearLayout, into final
 * public fields so callers can reach them without repeated lookups. Both inflate overloads inflate
 * that layout and hand its root to bind. bind resolves every field except bmcRoot by id, in field
 * order, and leaves at the first absent one to throw an exception naming it; otherwise it calls
 * the private constructor. bmcRoot is the root view itself rather than a looked-up child, so it
 * and getRoot return the same object.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.calculator.metabolism.BmiReferenceView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.util.AppUtils;

public final class ActivityBmiMetabolismBinding {
  /**
   * Declared as LinearLayout to match the cast in bind. It is returned by getRoot and is the same
   * object as bmcRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText bmcAge;

  @NonNull
  public final TextInputLayout bmcAgeField;

  @NonNull
  public final TextView bmcBmiCategory;

  @NonNull
  public final TextView bmcBmiReference;

  @NonNull
  public final TextView bmcBmiValue;

  @NonNull
  public final TextView bmcBmrCaption;

  @NonNull
  public final LinearLayout bmcBmrResult;

  @NonNull
  public final TextView bmcBmrValue;

  @NonNull
  public final SwitchMaterial bmcEnableMetabolism;

  @NonNull
  public final LinearLayout bmcEnergyRow;

  @NonNull
  public final LinearLayout bmcExtraFields;

  @NonNull
  public final LinearLayout bmcExtraRow;

  @NonNull
  public final MaterialRadioButton bmcFemale;

  @NonNull
  public final TextView bmcFootnote;

  @NonNull
  public final TextInputEditText bmcHeight;

  @NonNull
  public final TextInputLayout bmcHeightField;

  @NonNull
  public final MaterialRadioButton bmcMale;

  @NonNull
  public final LinearLayout bmcMeasurementRow;

  @NonNull
  public final TextView bmcOptionHint;

  @NonNull
  public final LinearLayout bmcOptionRow;

  @NonNull
  public final MaterialCardView bmcResultCard;

  /**
   * Held as a plain View, so bind needs no cast for it and accepts any view class under
   * bmc_result_divider.
   */
  @NonNull
  public final View bmcResultDivider;

  /**
   * Not a separate child: bind stores the root view here, without an id lookup or a null check.
   */
  @NonNull
  public final LinearLayout bmcRoot;

  /**
   * Typed as the app's own BmiReferenceView, so the layout must use exactly that class, or a
   * subclass of it, under bmc_scale.
   */
  @NonNull
  public final BmiReferenceView bmcScale;

  @NonNull
  public final NestedScrollView bmcScroll;

  /**
   * Bound apart from bmcMale and bmcFemale. bind checks the group and each button on its own, so a
   * layout that has the group but lacks either button still fails.
   */
  @NonNull
  public final RadioGroup bmcSex;

  @NonNull
  public final TextView bmcSexError;

  @NonNull
  public final TextInputEditText bmcWeight;

  @NonNull
  public final TextInputLayout bmcWeightField;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes thirty view arguments after the root, in field order, and bind passes them by position.
   * Many share a type, such as the TextView and LinearLayout ones, so swapping two of them in the
   * call would still compile but bind the wrong views. Adding a field means changing this list,
   * the assignments and the call in bind together.
   */
  private ActivityBmiMetabolismBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText bmcAge, @NonNull TextInputLayout bmcAgeField,
      @NonNull TextView bmcBmiCategory, @NonNull TextView bmcBmiReference,
      @NonNull TextView bmcBmiValue, @NonNull TextView bmcBmrCaption,
      @NonNull LinearLayout bmcBmrResult, @NonNull TextView bmcBmrValue,
      @NonNull SwitchMaterial bmcEnableMetabolism, @NonNull LinearLayout bmcEnergyRow,
      @NonNull LinearLayout bmcExtraFields, @NonNull LinearLayout bmcExtraRow,
      @NonNull MaterialRadioButton bmcFemale, @NonNull TextView bmcFootnote,
      @NonNull TextInputEditText bmcHeight, @NonNull TextInputLayout bmcHeightField,
      @NonNull MaterialRadioButton bmcMale, @NonNull LinearLayout bmcMeasurementRow,
      @NonNull TextView bmcOptionHint, @NonNull LinearLayout bmcOptionRow,
      @NonNull MaterialCardView bmcResultCard, @NonNull View bmcResultDivider,
      @NonNull LinearLayout bmcRoot, @NonNull BmiReferenceView bmcScale,
      @NonNull NestedScrollView bmcScroll, @NonNull RadioGroup bmcSex,
      @NonNull TextView bmcSexError, @NonNull TextInputEditText bmcWeight,
      @NonNull TextInputLayout bmcWeightField, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bmcAge = bmcAge;
    this.bmcAgeField = bmcAgeField;
    this.bmcBmiCategory = bmcBmiCategory;
    this.bmcBmiReference = bmcBmiReference;
    this.bmcBmiValue = bmcBmiValue;
    this.bmcBmrCaption = bmcBmrCaption;
    this.bmcBmrResult = bmcBmrResult;
    this.bmcBmrValue = bmcBmrValue;
    this.bmcEnableMetabolism = bmcEnableMetabolism;
    this.bmcEnergyRow = bmcEnergyRow;
    this.bmcExtraFields = bmcExtraFields;
    this.bmcExtraRow = bmcExtraRow;
    this.bmcFemale = bmcFemale;
    this.bmcFootnote = bmcFootnote;
    this.bmcHeight = bmcHeight;
    this.bmcHeightField = bmcHeightField;
    this.bmcMale = bmcMale;
    this.bmcMeasurementRow = bmcMeasurementRow;
    this.bmcOptionHint = bmcOptionHint;
    this.bmcOptionRow = bmcOptionRow;
    this.bmcResultCard = bmcResultCard;
    this.bmcResultDivider = bmcResultDivider;
    this.bmcRoot = bmcRoot;
    this.bmcScale = bmcScale;
    this.bmcScroll = bmcScroll;
    this.bmcSex = bmcSex;
    this.bmcSexError = bmcSexError;
    this.bmcWeight = bmcWeight;
    this.bmcWeightField = bmcWeightField;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBmiMetabolismBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back detached, with no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBmiMetabolismBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root while still
    // taking layout parameters from parent when one is given. Attaching, if wanted, happens in the
    // next step.
    View root = inflater.inflate(R.layout.activity_bmi_metabolism, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that holds these ids, not only one built by inflate. Views outside the
   * listed ids are ignored.
   */
  @NonNull
  public static ActivityBmiMetabolismBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // id is set before each lookup because, after a break, it is the only record of which view
      // was missing.
      id = R.id.bmc_age;
      // A null result passes the cast and goes to the check below. A view of another class throws
      // ClassCastException here instead of reaching the missing-id path.
      TextInputEditText bmcAge = (TextInputEditText) AppUtils.findChildViewById(R.id.bmc_age, rootView);
      if (bmcAge == null) {
        break missingId;
      }

      id = R.id.bmc_age_field;
      TextInputLayout bmcAgeField = (TextInputLayout) AppUtils.findChildViewById(R.id.bmc_age_field, rootView);
      if (bmcAgeField == null) {
        break missingId;
      }

      id = R.id.bmc_bmi_category;
      TextView bmcBmiCategory = (TextView) AppUtils.findChildViewById(R.id.bmc_bmi_category, rootView);
      if (bmcBmiCategory == null) {
        break missingId;
      }

      id = R.id.bmc_bmi_reference;
      TextView bmcBmiReference = (TextView) AppUtils.findChildViewById(R.id.bmc_bmi_reference, rootView);
      if (bmcBmiReference == null) {
        break missingId;
      }

      id = R.id.bmc_bmi_value;
      TextView bmcBmiValue = (TextView) AppUtils.findChildViewById(R.id.bmc_bmi_value, rootView);
      if (bmcBmiValue == null) {
        break missingId;
      }

      id = R.id.bmc_bmr_caption;
      TextView bmcBmrCaption = (TextView) AppUtils.findChildViewById(R.id.bmc_bmr_caption, rootView);
      if (bmcBmrCaption == null) {
        break missingId;
      }

      id = R.id.bmc_bmr_result;
      LinearLayout bmcBmrResult = (LinearLayout) AppUtils.findChildViewById(R.id.bmc_bmr_result, rootView);
      if (bmcBmrResult == null) {
        break missingId;
      }

      id = R.id.bmc_bmr_value;
      TextView bmcBmrValue = (TextView) AppUtils.findChildViewById(R.id.bmc_bmr_value, rootView);
      if (bmcBmrValue == null) {
        break missingId;
      }

      id = R.id.bmc_enable_metabolism;
      // The cast requires the Material SwitchMaterial class, not a platform switch, under
      // bmc_enable_metabolism.
      SwitchMaterial bmcEnableMetabolism = (SwitchMaterial) AppUtils.findChildViewById(R.id.bmc_enable_metabolism, rootView);
      if (bmcEnableMetabolism == null) {
        break missingId;
      }

      id = R.id.bmc_energy_row;
      LinearLayout bmcEnergyRow = (LinearLayout) AppUtils.findChildViewById(R.id.bmc_energy_row, rootView);
      if (bmcEnergyRow == null) {
        break missingId;
      }

      id = R.id.bmc_extra_fields;
      LinearLayout bmcExtraFields = (LinearLayout) AppUtils.findChildViewById(R.id.bmc_extra_fields, rootView);
      if (bmcExtraFields == null) {
        break missingId;
      }

      id = R.id.bmc_extra_row;
      LinearLayout bmcExtraRow = (LinearLayout) AppUtils.findChildViewById(R.id.bmc_extra_row, rootView);
      if (bmcExtraRow == null) {
        break missingId;
      }

      id = R.id.bmc_female;
      MaterialRadioButton bmcFemale = (MaterialRadioButton) AppUtils.findChildViewById(R.id.bmc_female, rootView);
      if (bmcFemale == null) {
        break missingId;
      }

      id = R.id.bmc_footnote;
      TextView bmcFootnote = (TextView) AppUtils.findChildViewById(R.id.bmc_footnote, rootView);
      if (bmcFootnote == null) {
        break missingId;
      }

      id = R.id.bmc_height;
      TextInputEditText bmcHeight = (TextInputEditText) AppUtils.findChildViewById(R.id.bmc_height, rootView);
      if (bmcHeight == null) {
        break missingId;
      }

      id = R.id.bmc_height_field;
      TextInputLayout bmcHeightField = (TextInputLayout) AppUtils.findChildViewById(R.id.bmc_height_field, rootView);
      if (bmcHeightField == null) {
        break missingId;
      }

      id = R.id.bmc_male;
      MaterialRadioButton bmcMale = (MaterialRadioButton) AppUtils.findChildViewById(R.id.bmc_male, rootView);
      if (bmcMale == null) {
        break missingId;
      }

      id = R.id.bmc_measurement_row;
      LinearLayout bmcMeasurementRow = (LinearLayout) AppUtils.findChildViewById(R.id.bmc_measurement_row, rootView);
      if (bmcMeasurementRow == null) {
        break missingId;
      }

      id = R.id.bmc_option_hint;
      TextView bmcOptionHint = (TextView) AppUtils.findChildViewById(R.id.bmc_option_hint, rootView);
      if (bmcOptionHint == null) {
        break missingId;
      }

      id = R.id.bmc_option_row;
      LinearLayout bmcOptionRow = (LinearLayout) AppUtils.findChildViewById(R.id.bmc_option_row, rootView);
      if (bmcOptionRow == null) {
        break missingId;
      }

      id = R.id.bmc_result_card;
      MaterialCardView bmcResultCard = (MaterialCardView) AppUtils.findChildViewById(R.id.bmc_result_card, rootView);
      if (bmcResultCard == null) {
        break missingId;
      }

      id = R.id.bmc_result_divider;
      // No cast here, so absence is the only way this id can fail.
      View bmcResultDivider = AppUtils.findChildViewById(R.id.bmc_result_divider, rootView);
      if (bmcResultDivider == null) {
        break missingId;
      }

      // Taken from the root without recording an id. Because this step sits mid-sequence, a
      // non-LinearLayout root throws ClassCastException only after the earlier lookups have run.
      LinearLayout bmcRoot = (LinearLayout) rootView;

      id = R.id.bmc_scale;
      // A view of another class under bmc_scale throws ClassCastException rather than reaching the
      // missing-id path.
      BmiReferenceView bmcScale = (BmiReferenceView) AppUtils.findChildViewById(R.id.bmc_scale, rootView);
      if (bmcScale == null) {
        break missingId;
      }

      id = R.id.bmc_scroll;
      NestedScrollView bmcScroll = (NestedScrollView) AppUtils.findChildViewById(R.id.bmc_scroll, rootView);
      if (bmcScroll == null) {
        break missingId;
      }

      id = R.id.bmc_sex;
      // The cast needs a RadioGroup or a subclass of it under bmc_sex.
      RadioGroup bmcSex = (RadioGroup) AppUtils.findChildViewById(R.id.bmc_sex, rootView);
      if (bmcSex == null) {
        break missingId;
      }

      id = R.id.bmc_sex_error;
      TextView bmcSexError = (TextView) AppUtils.findChildViewById(R.id.bmc_sex_error, rootView);
      if (bmcSexError == null) {
        break missingId;
      }

      id = R.id.bmc_weight;
      TextInputEditText bmcWeight = (TextInputEditText) AppUtils.findChildViewById(R.id.bmc_weight, rootView);
      if (bmcWeight == null) {
        break missingId;
      }

      id = R.id.bmc_weight_field;
      TextInputLayout bmcWeightField = (TextInputLayout) AppUtils.findChildViewById(R.id.bmc_weight_field, rootView);
      if (bmcWeightField == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. rootView is cast again to LinearLayout, giving
      // the same object already held in bmcRoot.
      return new ActivityBmiMetabolismBinding((LinearLayout) rootView, bmcAge, bmcAgeField,
          bmcBmiCategory, bmcBmiReference, bmcBmiValue, bmcBmrCaption, bmcBmrResult, bmcBmrValue,
          bmcEnableMetabolism, bmcEnergyRow, bmcExtraFields, bmcExtraRow, bmcFemale, bmcFootnote,
          bmcHeight, bmcHeightField, bmcMale, bmcMeasurementRow, bmcOptionHint, bmcOptionRow,
          bmcResultCard, bmcResultDivider, bmcRoot, bmcScale, bmcScroll, bmcSex, bmcSexError,
          bmcWeight, bmcWeightField, toolbar);
    }
    // Reached only through a break. If bmc_height and bmc_weight are both absent, bmc_height is
    // checked first, so the message names only it and ends in id/bmc_height.
    String missingId = rootView.getResources().getResourceName(id);
    // A renamed or removed id therefore fails at bind time, as a NullPointerException carrying the
    // view's name, rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

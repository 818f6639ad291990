/*
 * Binds the random-number layout's child views to typed fields so callers can reach them without
 * looking them up again. Callers use one of the inflate overloads, or call bind directly with a
 * root that is already inflated. Both paths end in bind, which resolves eight child views in a
 * fixed order and only then calls the private constructor. The instance just holds those
 * references and exposes the root through getRoot.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import app.util.AppUtils;

public final class FragmentRandomNumberGenerateBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final MaterialButton copy;

  @NonNull
  public final AppCompatEditText numberEditText;

  @NonNull
  public final AppCompatTextView randomResultText;

  @NonNull
  public final AppCompatEditText rangeMaxNumberText;

  @NonNull
  public final AppCompatEditText rangeMinNumberText;

  @NonNull
  public final SwitchCompat repeatAllowed;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked for null.
   */
  private FragmentRandomNumberGenerateBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton button, @NonNull ChipGroup chipGroup, @NonNull MaterialButton copy,
      @NonNull AppCompatEditText numberEditText, @NonNull AppCompatTextView randomResultText,
      @NonNull AppCompatEditText rangeMaxNumberText,
      @NonNull AppCompatEditText rangeMinNumberText, @NonNull SwitchCompat repeatAllowed) {
    this.rootView = rootView;
    this.button = button;
    this.chipGroup = chipGroup;
    this.copy = copy;
    this.numberEditText = numberEditText;
    this.randomResultText = randomResultText;
    this.rangeMaxNumberText = rangeMaxNumberText;
    this.rangeMinNumberText = rangeMinNumberText;
    this.repeatAllowed = repeatAllowed;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRandomNumberGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRandomNumberGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attaching is declined here. Attaching with the inflater would make it return the parent
    // instead of the layout root, so the addView below does it and bind still gets the root
    // itself.
    View root = inflater.inflate(R.layout.fragment_random_number_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRandomNumberGenerateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any lookup that returns null breaks out of this block to the error path below, so reaching
    // the return means all eight views were found. If several views are missing, only the first
    // one in this order is reported.
    missingId: {
      id = R.id.button;
      MaterialButton button = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (button == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = (ChipGroup) AppUtils.findChildViewById(id, rootView);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.copy;
      MaterialButton copy = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (copy == null) {
        break missingId;
      }

      id = R.id.number_edit_text;
      AppCompatEditText numberEditText = (AppCompatEditText) AppUtils.findChildViewById(id, rootView);
      if (numberEditText == null) {
        break missingId;
      }

      id = R.id.randomResultText;
      AppCompatTextView randomResultText = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (randomResultText == null) {
        break missingId;
      }

      id = R.id.rangeMaxNumberText;
      AppCompatEditText rangeMaxNumberText = (AppCompatEditText) AppUtils.findChildViewById(id, rootView);
      if (rangeMaxNumberText == null) {
        break missingId;
      }

      id = R.id.rangeMinNumberText;
      AppCompatEditText rangeMinNumberText = (AppCompatEditText) AppUtils.findChildViewById(id, rootView);
      if (rangeMinNumberText == null) {
        break missingId;
      }

      id = R.id.repeatAllowed;
      SwitchCompat repeatAllowed = (SwitchCompat) AppUtils.findChildViewById(id, rootView);
      if (repeatAllowed == null) {
        break missingId;
      }

      // This cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentRandomNumberGenerateBinding((NestedScrollView) rootView, button, chipGroup,
          copy, numberEditText, randomResultText, rangeMaxNumberText, rangeMinNumberText,
          repeatAllowed);
    }
    // Turns the numeric id into its full resource name for the message. For example, a layout
    // without the copy button fails naming R.id.copy rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

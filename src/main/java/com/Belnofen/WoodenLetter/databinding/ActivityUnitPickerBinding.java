/*
 * Binds the unit picker layout's views to typed public fields. The two inflate methods build
 * R.layout.activity_unit_picker and defer to bind. bind resolves each required id in turn and
 * throws with that id's resource name at the first one that is absent. On success the private
 * constructor stores every reference once.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ActivityUnitPickerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnPickerClearSearch;

  @NonNull
  public final LinearLayout containerPickerChips;

  @NonNull
  public final EditText etPickerSearch;

  @NonNull
  public final LinearLayout rootUnitPicker;

  @NonNull
  public final RecyclerView rvUnitPicker;

  @NonNull
  public final Toolbar toolbar;

  private ActivityUnitPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnPickerClearSearch, @NonNull LinearLayout containerPickerChips,
      @NonNull EditText etPickerSearch, @NonNull LinearLayout rootUnitPicker,
      @NonNull RecyclerView rvUnitPicker, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnPickerClearSearch = btnPickerClearSearch;
    this.containerPickerChips = containerPickerChips;
    this.etPickerSearch = etPickerSearch;
    this.rootUnitPicker = rootUnitPicker;
    this.rvUnitPicker = rvUnitPicker;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attaching happens separately below, so
    // bind receives the inflated root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_unit_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitPickerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error below.
    int id;
    // Order only affects which view gets reported. With both et_picker_search and rv_unit_picker
    // absent, the error names et_picker_search because it is tried first.
    missingId: {
      id = R.id.btn_picker_clear_search;
      ImageView btnPickerClearSearch = (ImageView) AppUtils.findChildViewById(R.id.btn_picker_clear_search, rootView);
      if (btnPickerClearSearch == null) {
        break missingId;
      }

      id = R.id.container_picker_chips;
      LinearLayout containerPickerChips = (LinearLayout) AppUtils.findChildViewById(R.id.container_picker_chips, rootView);
      if (containerPickerChips == null) {
        break missingId;
      }

      id = R.id.et_picker_search;
      EditText etPickerSearch = (EditText) AppUtils.findChildViewById(R.id.et_picker_search, rootView);
      if (etPickerSearch == null) {
        break missingId;
      }

      // The root fills this field directly, so rootUnitPicker and getRoot refer to one object. A
      // root that is not a LinearLayout fails this cast after the three lookups above, before
      // rv_unit_picker is checked.
      LinearLayout rootUnitPicker = (LinearLayout) rootView;

      id = R.id.rv_unit_picker;
      RecyclerView rvUnitPicker = (RecyclerView) AppUtils.findChildViewById(R.id.rv_unit_picker, rootView);
      if (rvUnitPicker == null) {
        break missingId;
      }

      // This is the same toolbar id constant the converter binding reads. Here it is resolved
      // against the rootView given to this bind call.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityUnitPickerBinding((LinearLayout) rootView, btnPickerClearSearch,
          containerPickerChips, etPickerSearch, rootUnitPicker, rvUnitPicker, toolbar);
    }
    // Reached only after a break, with id left on the view that came back null, for example
    // package:id/rv_unit_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

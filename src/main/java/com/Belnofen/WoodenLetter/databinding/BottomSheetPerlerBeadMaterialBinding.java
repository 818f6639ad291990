/*
 * Holds typed references to the title text, material list and four action buttons of the
 * bottom_sheet_perler_bead_material layout. Each inflate overload builds the view tree and passes
 * its root to bind. bind looks up the six children by id in a fixed order, then either returns a
 * fully populated instance or throws on the first child it cannot find. Fields are final, so an
 * instance never changes after bind returns.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

public final class BottomSheetPerlerBeadMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCopyMaterialList;

  @NonNull
  public final MaterialButton btnExportPatternImage;

  @NonNull
  public final MaterialButton btnPrintA4;

  @NonNull
  public final MaterialButton btnSharePattern;

  @NonNull
  public final RecyclerView rvMaterialList;

  @NonNull
  public final TextView tvMaterialSheetTitle;

  private BottomSheetPerlerBeadMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCopyMaterialList, @NonNull MaterialButton btnExportPatternImage,
      @NonNull MaterialButton btnPrintA4, @NonNull MaterialButton btnSharePattern,
      @NonNull RecyclerView rvMaterialList, @NonNull TextView tvMaterialSheetTitle) {
    this.rootView = rootView;
    this.btnCopyMaterialList = btnCopyMaterialList;
    this.btnExportPatternImage = btnExportPatternImage;
    this.btnPrintA4 = btnPrintA4;
    this.btnSharePattern = btnSharePattern;
    this.rvMaterialList = rvMaterialList;
    this.tvMaterialSheetTitle = tvMaterialSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPerlerBeadMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPerlerBeadMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent, while a given parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.bottom_sheet_perler_bead_material, parent, false);
    // A true flag with a null parent makes parent.addView throw NullPointerException, so attaching
    // needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPerlerBeadMaterialBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and still holds the failing one when a break leaves this
    // labeled block, which lets the code after the block name the exact missing view.
    missingId: {
      id = R.id.btn_copy_material_list;
      // Because lookups run in this order, only the first missing view is reported when several
      // are absent; a view of another type under the id makes the cast throw ClassCastException
      // instead.
      MaterialButton btnCopyMaterialList = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (btnCopyMaterialList == null) {
        break missingId;
      }

      id = R.id.btn_export_pattern_image;
      MaterialButton btnExportPatternImage = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (btnExportPatternImage == null) {
        break missingId;
      }

      id = R.id.btn_print_a4;
      MaterialButton btnPrintA4 = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (btnPrintA4 == null) {
        break missingId;
      }

      id = R.id.btn_share_pattern;
      MaterialButton btnSharePattern = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (btnSharePattern == null) {
        break missingId;
      }

      id = R.id.rv_material_list;
      RecyclerView rvMaterialList = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (rvMaterialList == null) {
        break missingId;
      }

      id = R.id.tv_material_sheet_title;
      TextView tvMaterialSheetTitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvMaterialSheetTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must itself be a LinearLayout or
      // this cast throws ClassCastException.
      return new BottomSheetPerlerBeadMaterialBinding((LinearLayout) rootView,
          btnCopyMaterialList, btnExportPatternImage, btnPrintA4, btnSharePattern, rvMaterialList,
          tvMaterialSheetTitle);
    }
    // Produces a name of the form package:id/entry, for example
    // com.Belnofen.WoodenLetter:id/btn_print_a4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the chip_group LinearLayout and the rv_examples RecyclerView of the
 * fragment_fv_examples layout, whose root must be a LinearLayout. inflate inflates the layout,
 * optionally adds it to parent and hands the root to bind. bind resolves both IDs in order and
 * throws NullPointerException naming the first one that is missing.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class FragmentFvExamplesBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chipGroup;

  @NonNull
  public final RecyclerView rvExamples;

  private FragmentFvExamplesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chipGroup, @NonNull RecyclerView rvExamples) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.rvExamples = rvExamples;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFvExamplesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFvExamplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is done through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fv_examples, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast only in the return, after both lookups succeed, so a missing ID is reported
   * before a wrong root type would raise ClassCastException.
   */
  @NonNull
  public static FragmentFvExamplesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chip_group;
      LinearLayout chipGroup = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.rv_examples;
      RecyclerView rvExamples = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (rvExamples == null) {
        break missingId;
      }

      return new FragmentFvExamplesBinding((LinearLayout) rootView, chipGroup, rvExamples);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

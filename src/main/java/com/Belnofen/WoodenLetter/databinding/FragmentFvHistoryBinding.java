/*
 * Binds the fragment_fv_history layout: a LinearLayout root plus chip_group, rv_history and
 * tv_empty, all required. Both inflate overloads feed the inflated root to bind, which looks the
 * three IDs up in that order and remembers the one being tried. On the first null it throws
 * NullPointerException with that ID's resource name, so an instance exists only when all three
 * views were found.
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

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class FragmentFvHistoryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chipGroup;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvEmpty;

  private FragmentFvHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chipGroup, @NonNull RecyclerView rvHistory,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.rvHistory = rvHistory;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFvHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFvHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fv_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFvHistoryBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing lookup's ID is still in scope for
    // getResourceName after a break.
    int id;
    missingId: {
      id = R.id.chip_group;
      LinearLayout chipGroup = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type throws
      // ClassCastException only after all three lookups have passed.
      return new FragmentFvHistoryBinding((LinearLayout) rootView, chipGroup, rvHistory, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

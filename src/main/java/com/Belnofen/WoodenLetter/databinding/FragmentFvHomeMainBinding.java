/*
 * Binds the fragment_fv_home_main layout, whose root is a NestedScrollView rather than a
 * LinearLayout, to three LinearLayout fields and one RecyclerView. inflate and bind work as in the
 * other bindings: inflate the layout, optionally add it to parent, then resolve card_2d,
 * card_3d_curve, card_3d_surface and rv_examples in that order. If any of these yields no view,
 * bind throws NullPointerException with the name of the first such ID.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class FragmentFvHomeMainBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout card2d;

  @NonNull
  public final LinearLayout card3dCurve;

  @NonNull
  public final LinearLayout card3dSurface;

  @NonNull
  public final RecyclerView rvExamples;

  private FragmentFvHomeMainBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout card2d, @NonNull LinearLayout card3dCurve,
      @NonNull LinearLayout card3dSurface, @NonNull RecyclerView rvExamples) {
    this.rootView = rootView;
    this.card2d = card2d;
    this.card3dCurve = card3dCurve;
    this.card3dSurface = card3dSurface;
    this.rvExamples = rvExamples;
  }

  /**
   * Typed as NestedScrollView, so callers get the scrolling container itself, while the cards and
   * the list are reached through the public fields.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFvHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFvHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fv_home_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFvHomeMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_2d;
      // Each card lookup casts to LinearLayout, so a view of another type under that ID throws
      // ClassCastException before the null check.
      LinearLayout card2d = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (card2d == null) {
        break missingId;
      }

      id = R.id.card_3d_curve;
      LinearLayout card3dCurve = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (card3dCurve == null) {
        break missingId;
      }

      id = R.id.card_3d_surface;
      LinearLayout card3dSurface = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (card3dSurface == null) {
        break missingId;
      }

      id = R.id.rv_examples;
      RecyclerView rvExamples = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (rvExamples == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after all four lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new FragmentFvHomeMainBinding((NestedScrollView) rootView, card2d, card3dCurve,
          card3dSurface, rvExamples);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

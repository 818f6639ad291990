package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.Belnofen.WoodenLetter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.util.AppUtils;

public final class ActivityRandomBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final Toolbar toolbar;

  private ActivityRandomBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull MagicIndicator magicIndicator, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.fragmentContainerView = fragmentContainerView;
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRandomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_random, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRandomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before id is ever assigned. That is allowed because no break can happen
      // until the first lookup below sets id. A root of another type fails here with
      // ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.fragment_container_view;
      // If this lookup is null, the break leaves id at fragment_container_view, and the error
      // names that view.
      FragmentContainerView fragmentContainerView = (FragmentContainerView) AppUtils.findChildViewById(id, rootView);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) AppUtils.findChildViewById(id, rootView);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityRandomBinding((CoordinatorLayout) rootView, coordinator,
          fragmentContainerView, magicIndicator, toolbar);
    }
    // Reached only through a break, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

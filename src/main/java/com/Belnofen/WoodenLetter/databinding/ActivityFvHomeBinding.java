/*
 * Binds the activity_fv_home layout, rooted in a ConstraintLayout, to fields for its bottom
 * navigation, fragment container, header and top caption text. Inflate builds the tree and calls
 * bind, which needs all four ids present and otherwise throws, naming the first one missing.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import views.ViewFinder;

public final class ActivityFvHomeBinding implements ViewBinding {
  /**
   * Exposed through getRoot as the concrete ConstraintLayout; it is the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Declared as FrameLayout, so the layout must use that type for fragment_container or the cast
   * in bind fails.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView tvTopCaption;

  private ActivityFvHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout fragmentContainer,
      @NonNull LinearLayout header, @NonNull TextView tvTopCaption) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.fragmentContainer = fragmentContainer;
    this.header = header;
    this.tvTopCaption = tvTopCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFvHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFvHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. With attachToParent true, parent must
    // be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.activity_fv_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFvHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // bottom_navigation is checked first, so it is the id reported if the layout lacks several
      // of these views.
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = (BottomNavigationView) ViewFinder.findChildViewById(id, rootView);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_top_caption;
      TextView tvTopCaption = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvTopCaption == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check. A root of another type throws
      // ClassCastException after all four lookups succeeded.
      return new ActivityFvHomeBinding((ConstraintLayout) rootView, bottomNavigation,
          fragmentContainer, header, tvTopCaption);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

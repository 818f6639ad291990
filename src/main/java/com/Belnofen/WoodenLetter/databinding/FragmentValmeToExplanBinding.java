/*
 * Binds a small explanation layout, the tomato-clock explanation screen, which has one required
 * child: a subtitle text view. inflate inflates the layout, optionally attaches it, and calls
 * bind. bind uses the root as coordinator and looks up only subtitle, throwing an exception naming
 * that id if it is absent.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Belnofen.WoodenLetter.R;

import views.ViewLookup;

public final class FragmentValmeToExplanBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same object as rootView. bind assigns the root here without a lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatTextView subtitle;

  private FragmentValmeToExplanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.subtitle = subtitle;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValmeToExplanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because parent.addView is called
   * directly.
   */
  @NonNull
  public static FragmentValmeToExplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tomato_clock_explan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValmeToExplanBinding bind(@NonNull View rootView) {
    int id;
    // Because coordinator needs no lookup, subtitle is the only view that can cause a break. After
    // the break, id is always R.id.subtitle.
    missingId: {
      // The root layout itself is bound as "coordinator"
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.subtitle;
      AppCompatTextView subtitle = (AppCompatTextView) ViewLookup.findChildViewById(id, rootView);
      if (subtitle == null) {
        break missingId;
      }

      return new FragmentValmeToExplanBinding((CoordinatorLayout) rootView, coordinator,
          subtitle);
    }
    // With subtitle missing, the message reads "Missing required view with ID: " followed by
    // subtitle's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

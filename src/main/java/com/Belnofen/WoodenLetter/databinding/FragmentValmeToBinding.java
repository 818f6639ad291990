/*
 * Binds the views of a tomato-clock layout, including a close icon, a floating action button, an
 * intro card, a list and a scroll view, to public fields. inflate inflates that layout, optionally
 * attaches it to a parent, and passes the root to bind. bind uses the root itself as coordinator
 * and looks up the other children by id in order. It returns the binding only when all are found,
 * and otherwise throws an exception naming the missing id.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import views.ViewLookup;

public final class FragmentValmeToBinding {
  /**
   * Private root reference behind getRoot. It is the same object as the public coordinator field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  /**
   * Set by bind to the root view itself, not found by id, so it equals getRoot.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final MaterialCardView introCard;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView subtitle;

  /**
   * Private, so only bind builds instances, passing the root both as rootView and as coordinator.
   */
  private FragmentValmeToBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView close, @NonNull CoordinatorLayout coordinator,
      @NonNull ExtendedFloatingActionButton fab, @NonNull MaterialCardView introCard,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.close = close;
    this.coordinator = coordinator;
    this.fab = fab;
    this.introCard = introCard;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValmeToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentValmeToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is fragment_tomato_clock. bind's ids must all exist in it or bind
    // throws.
    View root = inflater.inflate(R.layout.fragment_tomato_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValmeToBinding bind(@NonNull View rootView) {
    // Keeps the id being checked, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = (AppCompatImageView) ViewLookup.findChildViewById(id, rootView);
      if (close == null) {
        break missingId;
      }

      // The root layout itself is bound as "coordinator"
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // coordinator, cast just above, uses no lookup and does not set id. If close was found, id
      // still holds R.id.close until this line replaces it.
      id = R.id.fab;
      ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) ViewLookup.findChildViewById(id, rootView);
      if (fab == null) {
        break missingId;
      }

      id = R.id.intro_card;
      MaterialCardView introCard = (MaterialCardView) ViewLookup.findChildViewById(id, rootView);
      if (introCard == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewLookup.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = (AppCompatTextView) ViewLookup.findChildViewById(id, rootView);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a CoordinatorLayout would
      // already have failed at the earlier cast.
      return new FragmentValmeToBinding((CoordinatorLayout) rootView, close, coordinator, fab,
          introCard, recyclerView, scrollView, subtitle);
    }
    // For example, if scroll_view is absent, id is R.id.scroll_view, and its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

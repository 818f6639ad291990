/*
 * Binds the splice-image layout, whose root is a CoordinatorLayout, to typed fields for its
 * toolbar, list, floating button, three cards and a linear layout. inflate inflates the layout and
 * hands the root to bind. bind checks seven child ids in order and throws naming the first one not
 * found. The coordinator field is never looked up: it is the root itself, so rootView and
 * coordinator always refer to the same object.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.util.AppUtils;

public final class ActivitySpliceImageBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout cardLayout;

  /**
   * Same object as rootView; bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final MaterialCardView horizontal;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialCardView subtitlesCard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialCardView vertical;

  private ActivitySpliceImageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout cardLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull ExtendedFloatingActionButton fab, @NonNull MaterialCardView horizontal,
      @NonNull RecyclerView recyclerView, @NonNull MaterialCardView subtitlesCard,
      @NonNull Toolbar toolbar, @NonNull MaterialCardView vertical) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.coordinator = coordinator;
    this.fab = fab;
    this.horizontal = horizontal;
    this.recyclerView = recyclerView;
    this.subtitlesCard = subtitlesCard;
    this.toolbar = toolbar;
    this.vertical = vertical;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public CoordinatorLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivitySpliceImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpliceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splice_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpliceImageBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the labelled block can report which id failed.
    int id;
    missingId: {
      id = R.id.card_layout;
      LinearLayout cardLayout = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (cardLayout == null) {
        break missingId;
      }

      // The root is cast here, between the card_layout and fab lookups. A root that is not a
      // CoordinatorLayout therefore throws ClassCastException only when card_layout was found; if
      // card_layout is missing, the missing-view exception comes first.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.fab;
      ExtendedFloatingActionButton fab =
          (ExtendedFloatingActionButton) AppUtils.findChildViewById(id, rootView);
      if (fab == null) {
        break missingId;
      }

      id = R.id.horizontal;
      MaterialCardView horizontal = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (horizontal == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitles_card;
      MaterialCardView subtitlesCard = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (subtitlesCard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vertical;
      MaterialCardView vertical = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (vertical == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. coordinator is passed twice, once
      // as the private root and once as the public field.
      return new ActivitySpliceImageBinding(coordinator, cardLayout, coordinator,
          fab, horizontal, recyclerView, subtitlesCard, toolbar, vertical);
    }
    // The id of the first view found missing is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_favorites layout, rooted at a CoordinatorLayout, to ten typed child
 * references: the list, a delete button, an empty-state group and a notification row. Callers
 * either inflate through one of the inflate methods or pass an existing root to bind, and both
 * routes converge in bind. bind looks up each child once, in the alphabetical order of the fields.
 * A binding exists only when all ten are found; otherwise bind throws with the resource name of
 * the first absent id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.util.AppUtils;

public final class FragmentFavoritesBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type is narrowed to CoordinatorLayout
   * so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout actionFavorites;

  @NonNull
  public final FloatingActionButton deleteFavoritesFab;

  @NonNull
  public final AppCompatImageView emptyIllustrationView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final AppCompatImageView notifyIconIvw;

  @NonNull
  public final LinearLayout notifyLly;

  @NonNull
  public final TextView notifyTitleTvw;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView rightIvw;

  @NonNull
  public final TextView topNotifyMsgTvw;

  /**
   * bind is the only caller and passes child views it has already null-checked, so none of the ten
   * child fields can hold null.
   */
  private FragmentFavoritesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout actionFavorites, @NonNull FloatingActionButton deleteFavoritesFab,
      @NonNull AppCompatImageView emptyIllustrationView, @NonNull LinearLayout emptyView,
      @NonNull AppCompatImageView notifyIconIvw, @NonNull LinearLayout notifyLly,
      @NonNull TextView notifyTitleTvw, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageView rightIvw, @NonNull TextView topNotifyMsgTvw) {
    this.rootView = rootView;
    this.actionFavorites = actionFavorites;
    this.deleteFavoritesFab = deleteFavoritesFab;
    this.emptyIllustrationView = emptyIllustrationView;
    this.emptyView = emptyView;
    this.notifyIconIvw = notifyIconIvw;
    this.notifyLly = notifyLly;
    this.notifyTitleTvw = notifyTitleTvw;
    this.recyclerView = recyclerView;
    this.rightIvw = rightIvw;
    this.topNotifyMsgTvw = topNotifyMsgTvw;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can generate matching layout params, while
    // attachToRoot false defers attaching to the addView below. If attachToParent is true and
    // parent is null, that addView call throws.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each step records id before its lookup, so a break lands on the throw with id naming the
    // failing view. For example, if the first six views exist and notify_title_tvw is absent, the
    // message names notify_title_tvw and the lookups from recycler_view onward never run.
    missingId: {
      id = R.id.action_favorites;
      FrameLayout actionFavorites = AppUtils.findChildViewById(R.id.action_favorites, rootView);
      if (actionFavorites == null) {
        break missingId;
      }

      id = R.id.delete_favorites_fab;
      FloatingActionButton deleteFavoritesFab = AppUtils.findChildViewById(R.id.delete_favorites_fab, rootView);
      if (deleteFavoritesFab == null) {
        break missingId;
      }

      id = R.id.empty_illustration_view;
      AppCompatImageView emptyIllustrationView = AppUtils.findChildViewById(R.id.empty_illustration_view, rootView);
      if (emptyIllustrationView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = AppUtils.findChildViewById(R.id.empty_view, rootView);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.notify_icon_ivw;
      AppCompatImageView notifyIconIvw = AppUtils.findChildViewById(R.id.notify_icon_ivw, rootView);
      if (notifyIconIvw == null) {
        break missingId;
      }

      id = R.id.notify_lly;
      LinearLayout notifyLly = AppUtils.findChildViewById(R.id.notify_lly, rootView);
      if (notifyLly == null) {
        break missingId;
      }

      id = R.id.notify_title_tvw;
      TextView notifyTitleTvw = AppUtils.findChildViewById(R.id.notify_title_tvw, rootView);
      if (notifyTitleTvw == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = AppUtils.findChildViewById(R.id.recycler_view, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_ivw;
      AppCompatImageView rightIvw = AppUtils.findChildViewById(R.id.right_ivw, rootView);
      if (rightIvw == null) {
        break missingId;
      }

      id = R.id.top_notify_msg_tvw;
      TextView topNotifyMsgTvw = AppUtils.findChildViewById(R.id.top_notify_msg_tvw, rootView);
      if (topNotifyMsgTvw == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires bind to have been given a
      // CoordinatorLayout root, or a ClassCastException results.
      return new FragmentFavoritesBinding((CoordinatorLayout) rootView, actionFavorites,
          deleteFavoritesFab, emptyIllustrationView, emptyView, notifyIconIvw, notifyLly,
          notifyTitleTvw, recyclerView, rightIvw, topNotifyMsgTvw);
    }
    // getResourceName turns the numeric id back into its full resource name, so the exception text
    // identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_today_in_history_details layout, whose root is a
 * NestedScrollView. The inflate overloads inflate the layout and pass the root to bind. bind looks
 * up eight children by id and takes scrollView from the root itself instead of looking it up. It
 * builds an instance only when every lookup succeeds and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * Fields are final and non-null once built; only bind creates instances.
 */
public final class ActivityTodayInHistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View background;

  @NonNull
  public final TextView details;

  @NonNull
  public final AppCompatImageView image;

  /**
   * The same object as getRoot(), not a separate child view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView year;

  @NonNull
  public final ConstraintLayout yearLayout;

  /**
   * Stores the views without checks; bind has already rejected nulls.
   */
  private ActivityTodayInHistoryDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull View background, @NonNull TextView details, @NonNull AppCompatImageView image,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatImageView share,
      @NonNull TextView time, @NonNull TextView title, @NonNull TextView year,
      @NonNull ConstraintLayout yearLayout) {
    this.rootView = rootView;
    this.background = background;
    this.details = details;
    this.image = image;
    this.scrollView = scrollView;
    this.share = share;
    this.time = time;
    this.title = title;
    this.year = year;
    this.yearLayout = yearLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodayInHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodayInHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root rather than the parent; attaching happens below only on
    // request.
    View root = inflater.inflate(R.layout.activity_today_in_history_details, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodayInHistoryDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out skips the return, so the throw runs only after a null lookup.
    missingId: {
      id = R.id.background;
      // No cast is needed here, since the target type is View.
      View background = AppUtils.findChildViewById(R.id.background, rootView);
      if (background == null) {
        break missingId;
      }

      id = R.id.details;
      // The explicit cast throws ClassCastException if the view with this id is not a TextView.
      TextView details = (TextView) AppUtils.findChildViewById(R.id.details, rootView);
      if (details == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) AppUtils.findChildViewById(R.id.image, rootView);
      if (image == null) {
        break missingId;
      }

      // No lookup and no id update: scrollView is the root cast to NestedScrollView. Because it
      // sits after the image check, a missing background, details or image is reported before a
      // wrong root type causes a ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.share;
      AppCompatImageView share = (AppCompatImageView) AppUtils.findChildViewById(R.id.share, rootView);
      if (share == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) AppUtils.findChildViewById(R.id.time, rootView);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = (TextView) AppUtils.findChildViewById(R.id.year, rootView);
      if (year == null) {
        break missingId;
      }

      id = R.id.year_layout;
      ConstraintLayout yearLayout = (ConstraintLayout) AppUtils.findChildViewById(R.id.year_layout, rootView);
      if (yearLayout == null) {
        break missingId;
      }

      // Casts the same root again; if this line is reached, the earlier cast already succeeded, so
      // this one cannot fail.
      return new ActivityTodayInHistoryDetailsBinding((NestedScrollView) rootView, background,
          details, image, scrollView, share, time, title, year, yearLayout);
    }
    // id holds the last recorded lookup id, for example the one for year_layout when only that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

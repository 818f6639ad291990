/*
 * Binds the activity_ftp_share layout, whose root is a CoordinatorLayout, to typed fields for its
 * image, text, layout, progress bar, switch and toolbar views. Inflate creates the tree and defers
 * to bind, which looks up seven ids beneath the root and builds the binding only if all are found.
 * The root itself doubles as the coordinator field, so that field needs no lookup and can never be
 * reported missing.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import views.ViewFinder;

public final class ActivityFtpShareBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView. Bind assigns it from the cast root rather than from a lookup, so
   * getRoot() and coordinator return identical references.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView copy;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFtpShareBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull AppCompatImageView copy,
      @NonNull TextView info, @NonNull LinearLayout infoLayout,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull LinearLayout statusLayout,
      @NonNull SwitchCompat switchCompat, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.copy = copy;
    this.info = info;
    this.infoLayout = infoLayout;
    this.progressBar = progressBar;
    this.statusLayout = statusLayout;
    this.switchCompat = switchCompat;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFtpShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFtpShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached by hand below so that bind gets
    // the layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ftp_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFtpShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Casting the root both checks its type and yields the coordinator. A root of another type
      // throws ClassCastException before any lookup runs.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.copy;
      AppCompatImageView copy = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (copy == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewFinder.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.switch_compat;
      SwitchCompat switchCompat = (SwitchCompat) ViewFinder.findChildViewById(id, rootView);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as coordinator, matching the two
      // constructor parameters.
      return new ActivityFtpShareBinding((CoordinatorLayout) rootView, coordinator, copy, info,
          infoLayout, progressBar, statusLayout, switchCompat, toolbar);
    }
    // Resolves the id left by the failing step to its resource name, for use in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

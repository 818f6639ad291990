/*
 * Binds the list_item_permission layout, a ConstraintLayout holding an icon, its CardView
 * container, a summary TextView and an AppCompatTextView title. inflate and bind share one path:
 * inflate creates the views and bind resolves the four ids in field order. bind returns an
 * instance only when none is missing, and otherwise throws a NullPointerException naming the first
 * absent id.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ListItemPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final CardView iconCard;

  @NonNull
  public final TextView summaryTvw;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private constructor; bind supplies the four children after verifying each one.
   */
  private ListItemPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull CardView iconCard, @NonNull TextView summaryTvw,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconCard = iconCard;
    this.summaryTvw = summaryTvw;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so it keeps the parent's layout params but
    // remains the returned root. The manual addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first. For example, if icon and icon_card are found but
    // summary_tvw is not, the break leaves id at summary_tvw for the message below.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_card;
      CardView iconCard = (CardView) AppUtils.findChildViewById(id, rootView);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.summary_tvw;
      TextView summaryTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (summaryTvw == null) {
        break missingId;
      }

      id = R.id.title;
      // title is cast to AppCompatTextView, not plain TextView, so the view with this id must be
      // of that type or the cast fails.
      AppCompatTextView title = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      return new ListItemPermissionBinding((ConstraintLayout) rootView, icon, iconCard, summaryTvw,
          title);
    }
    // Turns the integer id into its resource name so the failure identifies the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

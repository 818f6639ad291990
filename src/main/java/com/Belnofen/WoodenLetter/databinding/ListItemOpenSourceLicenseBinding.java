/*
 * Binds the list_item_open_source_license layout to typed fields: a ConstraintLayout root holding
 * four TextViews and one AppCompatImageView. Both inflate overloads end in bind. bind looks up
 * each child by id in a fixed order and builds the instance only once all five are found;
 * otherwise it throws, naming the first id it could not find. An instance holds nothing but the
 * view references set once in the constructor.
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
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ListItemOpenSourceLicenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorTvw;

  @NonNull
  public final TextView licenseTvw;

  @NonNull
  public final TextView nameTvw;

  @NonNull
  public final AppCompatImageView openIvw;

  @NonNull
  public final TextView summaryTvw;

  /**
   * Private, so instances come only from bind, and bind passes a view here only after checking
   * that it is non-null.
   */
  private ListItemOpenSourceLicenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorTvw, @NonNull TextView licenseTvw, @NonNull TextView nameTvw,
      @NonNull AppCompatImageView openIvw, @NonNull TextView summaryTvw) {
    this.rootView = rootView;
    this.authorTvw = authorTvw;
    this.licenseTvw = licenseTvw;
    this.nameTvw = nameTvw;
    this.openIvw = openIvw;
    this.summaryTvw = summaryTvw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOpenSourceLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOpenSourceLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach. The parent still
    // supplies layout params, but the returned view is the item root rather than the parent, and
    // attaching happens by hand below. A true attachToParent with a null parent reaches
    // parent.addView and fails there.
    View root = inflater.inflate(R.layout.list_item_open_source_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOpenSourceLicenseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor. id is set before each lookup,
    // so after a break it still holds the id that was not found. For example, if author_tvw and
    // license_tvw resolve but name_tvw does not, the message names name_tvw.
    missingId: {
      id = R.id.author_tvw;
      TextView authorTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (authorTvw == null) {
        break missingId;
      }

      id = R.id.license_tvw;
      TextView licenseTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (licenseTvw == null) {
        break missingId;
      }

      id = R.id.name_tvw;
      TextView nameTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (nameTvw == null) {
        break missingId;
      }

      id = R.id.open_ivw;
      AppCompatImageView openIvw = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (openIvw == null) {
        break missingId;
      }

      id = R.id.summary_tvw;
      TextView summaryTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (summaryTvw == null) {
        break missingId;
      }

      // The cast to ConstraintLayout means a root of any other type fails here with a
      // ClassCastException.
      return new ListItemOpenSourceLicenseBinding((ConstraintLayout) rootView, authorTvw,
          licenseTvw, nameTvw, openIvw, summaryTvw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

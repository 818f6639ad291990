/*
 * Wraps one list_item_job_status_info row whose root is a MaterialCardView. That card contains a
 * second MaterialCardView, iconCard, plus the icon image and the summary and title texts. inflate
 * inflates the layout and calls bind. bind resolves icon, iconCard, summary and title in that
 * order and throws, naming the first absent id, before any binding is created. getRoot returns the
 * outer card, not iconCard.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

public final class ListItemJobStatusInfoBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * A separate card from the root; both are MaterialCardView, so the field name tells them apart.
   */
  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  private ListItemJobStatusInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView icon, @NonNull MaterialCardView iconCard,
      @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconCard = iconCard;
    this.summary = summary;
    this.title = title;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemJobStatusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attaching; the caller places the returned card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemJobStatusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, provides layout params only; adding is governed by the flag below.
    View root = inflater.inflate(R.layout.list_item_job_status_info, parent, false);
    if (attachToParent) {
      // Only on request, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemJobStatusInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_card;
      // Cast to MaterialCardView, so this id must name a card in the layout, not any other
      // container.
      MaterialCardView iconCard = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = (TextView) AppUtils.findChildViewById(id, rootView);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root itself must also be a MaterialCardView, otherwise this cast throws
      // ClassCastException.
      return new ListItemJobStatusInfoBinding((MaterialCardView) rootView, icon, iconCard, summary,
          title);
    }
    // For example, if summary and title are both absent, summary comes third in the lookup order
    // and is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

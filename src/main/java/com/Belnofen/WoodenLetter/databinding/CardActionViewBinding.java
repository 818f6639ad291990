/*
 * Binds the card_action_view layout: an image, an icon, a mask view, a loading progress bar, and
 * summary and title texts under a ConstraintLayout root. Inflating goes through bind, which
 * resolves the six children by id in declaration order and stops at the first one that cannot be
 * found, naming it in a NullPointerException. The resulting object only stores references and adds
 * no behaviour of its own.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class CardActionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cardActionImage;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final View mask;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  private CardActionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cardActionImage, @NonNull AppCompatImageView icon,
      @NonNull View mask, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardActionImage = cardActionImage;
    this.icon = icon;
    this.mask = mask;
    this.progressBar = progressBar;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardActionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested; the manual addView after it does
    // the attaching, so the view handed to bind is always the inflated layout and never the
    // parent.
    View root = inflater.inflate(R.layout.card_action_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardActionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_action_image;
      AppCompatImageView cardActionImage = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (cardActionImage == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mask;
      // The mask is taken as a plain View with no cast, so any view type under this id is
      // accepted; only its absence fails.
      View mask = AppUtils.findChildViewById(id, rootView);
      if (mask == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) AppUtils.findChildViewById(id, rootView);
      if (progressBar == null) {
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

      // The root is cast to ConstraintLayout only after every child is found, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view error.
      return new CardActionViewBinding((ConstraintLayout) rootView, cardActionImage, icon, mask,
          progressBar, summary, title);
    }
    // id still holds the value set just before the failing lookup, e.g. R.id.progress_bar if the
    // first three children were found and the progress bar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

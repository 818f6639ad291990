/*
 * Inflates the audio extraction layout and gathers 24 required child views under its LinearLayout
 * root into final public fields. Every path ends in bind: both inflate methods create the view and
 * pass it to bind, and bind can also be called on a view inflated elsewhere. bind looks the ids up
 * one at a time in a fixed order and stops at the first one missing, which it reports in a
 * NullPointerException. Because of this, a returned instance never holds a null view. The instance
 * keeps no other state, and callers read its fields and getRoot directly.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import views.ViewFinder;

public final class FragmentAudioExtractionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton aeAddSegment;

  @NonNull
  public final LinearLayout aeBottom;

  @NonNull
  public final MaterialButton aeCancel;

  @NonNull
  public final TextView aeDestination;

  @NonNull
  public final TextView aeEmpty;

  @NonNull
  public final TextInputEditText aeName;

  @NonNull
  public final TextInputLayout aeNameField;

  @NonNull
  public final TextView aeNotice;

  @NonNull
  public final LinearProgressIndicator aeProgress;

  @NonNull
  public final LinearLayout aeProgressCard;

  @NonNull
  public final TextView aeProgressText;

  @NonNull
  public final LinearLayout aeResultRows;

  @NonNull
  public final MaterialCardView aeResultsCard;

  @NonNull
  public final TextView aeResultsTitle;

  @NonNull
  public final NestedScrollView aeScroll;

  @NonNull
  public final LinearLayout aeSegmentRows;

  @NonNull
  public final MaterialCardView aeSegmentsCard;

  @NonNull
  public final MaterialButton aeSelect;

  @NonNull
  public final MaterialButton aeShare;

  @NonNull
  public final MaterialCardView aeSourceCard;

  @NonNull
  public final TextView aeSourceCount;

  @NonNull
  public final ImageView aeSourceIcon;

  @NonNull
  public final LinearLayout aeSources;

  @NonNull
  public final MaterialButton aeStart;

  /**
   * The constructor is private, so instances come only from bind. It stores the references without
   * checking them and relies on bind having already rejected nulls.
   */
  private FragmentAudioExtractionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton aeAddSegment, @NonNull LinearLayout aeBottom,
      @NonNull MaterialButton aeCancel, @NonNull TextView aeDestination,
      @NonNull TextView aeEmpty, @NonNull TextInputEditText aeName,
      @NonNull TextInputLayout aeNameField, @NonNull TextView aeNotice,
      @NonNull LinearProgressIndicator aeProgress, @NonNull LinearLayout aeProgressCard,
      @NonNull TextView aeProgressText, @NonNull LinearLayout aeResultRows,
      @NonNull MaterialCardView aeResultsCard, @NonNull TextView aeResultsTitle,
      @NonNull NestedScrollView aeScroll, @NonNull LinearLayout aeSegmentRows,
      @NonNull MaterialCardView aeSegmentsCard, @NonNull MaterialButton aeSelect,
      @NonNull MaterialButton aeShare, @NonNull MaterialCardView aeSourceCard,
      @NonNull TextView aeSourceCount, @NonNull ImageView aeSourceIcon,
      @NonNull LinearLayout aeSources, @NonNull MaterialButton aeStart) {
    this.rootView = rootView;
    this.aeAddSegment = aeAddSegment;
    this.aeBottom = aeBottom;
    this.aeCancel = aeCancel;
    this.aeDestination = aeDestination;
    this.aeEmpty = aeEmpty;
    this.aeName = aeName;
    this.aeNameField = aeNameField;
    this.aeNotice = aeNotice;
    this.aeProgress = aeProgress;
    this.aeProgressCard = aeProgressCard;
    this.aeProgressText = aeProgressText;
    this.aeResultRows = aeResultRows;
    this.aeResultsCard = aeResultsCard;
    this.aeResultsTitle = aeResultsTitle;
    this.aeScroll = aeScroll;
    this.aeSegmentRows = aeSegmentRows;
    this.aeSegmentsCard = aeSegmentsCard;
    this.aeSelect = aeSelect;
    this.aeShare = aeShare;
    this.aeSourceCard = aeSourceCard;
    this.aeSourceCount = aeSourceCount;
    this.aeSourceIcon = aeSourceIcon;
    this.aeSources = aeSources;
    this.aeStart = aeStart;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static FragmentAudioExtractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioExtractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attachment stays false here. It is done
    // by hand below, so bind runs on the new root in either case.
    View root = inflater.inflate(R.layout.fragment_audio_extraction, parent, false);
    // When attachToParent is true and parent is null, addView throws a NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioExtractionBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so its last value survives a break and can be
    // reported after the block.
    int id;
    // Every failed lookup breaks out of this block. Reaching the return at its end means all 24
    // views were found.
    missingId: {
      // Each step assigns id before its lookup, which keeps id equal to the view being checked at
      // that moment.
      id = R.id.ae_add_segment;
      // The cast assumes the layout declares this id with a compatible class. A view of another
      // class throws ClassCastException here instead of reaching the null check.
      MaterialButton aeAddSegment = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (aeAddSegment == null) {
        break missingId;
      }

      id = R.id.ae_bottom;
      LinearLayout aeBottom = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (aeBottom == null) {
        break missingId;
      }

      id = R.id.ae_cancel;
      MaterialButton aeCancel = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (aeCancel == null) {
        break missingId;
      }

      id = R.id.ae_destination;
      TextView aeDestination = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (aeDestination == null) {
        break missingId;
      }

      id = R.id.ae_empty;
      TextView aeEmpty = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (aeEmpty == null) {
        break missingId;
      }

      id = R.id.ae_name;
      TextInputEditText aeName = (TextInputEditText) ViewFinder.findChildViewById(id, rootView);
      if (aeName == null) {
        break missingId;
      }

      id = R.id.ae_name_field;
      TextInputLayout aeNameField = (TextInputLayout) ViewFinder.findChildViewById(id, rootView);
      if (aeNameField == null) {
        break missingId;
      }

      id = R.id.ae_notice;
      TextView aeNotice = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (aeNotice == null) {
        break missingId;
      }

      id = R.id.ae_progress;
      LinearProgressIndicator aeProgress = (LinearProgressIndicator) ViewFinder.findChildViewById(id, rootView);
      if (aeProgress == null) {
        break missingId;
      }

      id = R.id.ae_progress_card;
      LinearLayout aeProgressCard = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (aeProgressCard == null) {
        break missingId;
      }

      id = R.id.ae_progress_text;
      TextView aeProgressText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (aeProgressText == null) {
        break missingId;
      }

      id = R.id.ae_result_rows;
      LinearLayout aeResultRows = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (aeResultRows == null) {
        break missingId;
      }

      id = R.id.ae_results_card;
      MaterialCardView aeResultsCard = (MaterialCardView) ViewFinder.findChildViewById(id, rootView);
      if (aeResultsCard == null) {
        break missingId;
      }

      id = R.id.ae_results_title;
      TextView aeResultsTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (aeResultsTitle == null) {
        break missingId;
      }

      id = R.id.ae_scroll;
      NestedScrollView aeScroll = (NestedScrollView) ViewFinder.findChildViewById(id, rootView);
      if (aeScroll == null) {
        break missingId;
      }

      id = R.id.ae_segment_rows;
      LinearLayout aeSegmentRows = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (aeSegmentRows == null) {
        break missingId;
      }

      id = R.id.ae_segments_card;
      MaterialCardView aeSegmentsCard = (MaterialCardView) ViewFinder.findChildViewById(id, rootView);
      if (aeSegmentsCard == null) {
        break missingId;
      }

      id = R.id.ae_select;
      MaterialButton aeSelect = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (aeSelect == null) {
        break missingId;
      }

      id = R.id.ae_share;
      MaterialButton aeShare = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (aeShare == null) {
        break missingId;
      }

      id = R.id.ae_source_card;
      MaterialCardView aeSourceCard = (MaterialCardView) ViewFinder.findChildViewById(id, rootView);
      if (aeSourceCard == null) {
        break missingId;
      }

      id = R.id.ae_source_count;
      TextView aeSourceCount = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (aeSourceCount == null) {
        break missingId;
      }

      id = R.id.ae_source_icon;
      ImageView aeSourceIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (aeSourceIcon == null) {
        break missingId;
      }

      id = R.id.ae_sources;
      LinearLayout aeSources = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (aeSources == null) {
        break missingId;
      }

      id = R.id.ae_start;
      MaterialButton aeStart = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (aeStart == null) {
        break missingId;
      }

      // All lookups succeeded. The root is cast to LinearLayout, so a layout whose top view has
      // another class fails here with ClassCastException.
      return new FragmentAudioExtractionBinding((LinearLayout) rootView, aeAddSegment, aeBottom,
          aeCancel, aeDestination, aeEmpty, aeName, aeNameField, aeNotice, aeProgress,
          aeProgressCard, aeProgressText, aeResultRows, aeResultsCard, aeResultsTitle, aeScroll,
          aeSegmentRows, aeSegmentsCard, aeSelect, aeShare, aeSourceCard, aeSourceCount,
          aeSourceIcon, aeSources, aeStart);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name: with ae_name absent, the message ends in the resource name for ae_name.
    // When several views are missing, only the first in lookup order is reported, so ae_cancel is
    // named before ae_share.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported through this exception, so bind never returns a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.item_audio_segment: a LinearLayout root holding three TextViews, a Material
 * RangeSlider, a MaterialButton and a nested LinearLayout, all found by ID. Both inflate overloads
 * inflate the layout detached, optionally add it to the parent, and then call bind. bind casts
 * each child to its field type and creates the binding only when all six are found. The first
 * absent ID ends the search and is reported in a NullPointerException.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.RangeSlider;

import app.util.AppUtils;

/**
 * Fields are final and are assigned once by the private constructor, so the references cannot be
 * swapped after bind returns.
 */
public final class ItemAudioSegmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aeSegmentEnd;

  @NonNull
  public final RangeSlider aeSegmentRange;

  @NonNull
  public final MaterialButton aeSegmentRemove;

  @NonNull
  public final TextView aeSegmentStart;

  @NonNull
  public final TextView aeSegmentTitle;

  @NonNull
  public final LinearLayout aeTimeRow;

  private ItemAudioSegmentBinding(@NonNull LinearLayout rootView, @NonNull TextView aeSegmentEnd,
      @NonNull RangeSlider aeSegmentRange, @NonNull MaterialButton aeSegmentRemove,
      @NonNull TextView aeSegmentStart, @NonNull TextView aeSegmentTitle,
      @NonNull LinearLayout aeTimeRow) {
    this.rootView = rootView;
    this.aeSegmentEnd = aeSegmentEnd;
    this.aeSegmentRange = aeSegmentRange;
    this.aeSegmentRemove = aeSegmentRemove;
    this.aeSegmentStart = aeSegmentStart;
    this.aeSegmentTitle = aeSegmentTitle;
    this.aeTimeRow = aeTimeRow;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is left unattached and gets no container layout params; the caller
   * adds getRoot() wherever it is needed.
   */
  @NonNull
  public static ItemAudioSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always passed to the inflater as false, so bind receives the inflated root itself.
   * The optional addView requires parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemAudioSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_audio_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioSegmentBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    // Example: if ae_segment_end is found but ae_segment_range is not, id equals
    // R.id.ae_segment_range when control breaks out. The lookups for remove, start, title and the
    // time row never run.
    missingId: {
      id = R.id.ae_segment_end;
      TextView aeSegmentEnd = (TextView) AppUtils.findChildViewById(id, rootView);
      if (aeSegmentEnd == null) {
        break missingId;
      }

      id = R.id.ae_segment_range;
      // A view at this ID that is not a RangeSlider raises ClassCastException instead of the
      // missing-ID exception.
      RangeSlider aeSegmentRange = (RangeSlider) AppUtils.findChildViewById(id, rootView);
      if (aeSegmentRange == null) {
        break missingId;
      }

      id = R.id.ae_segment_remove;
      MaterialButton aeSegmentRemove = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (aeSegmentRemove == null) {
        break missingId;
      }

      id = R.id.ae_segment_start;
      TextView aeSegmentStart = (TextView) AppUtils.findChildViewById(id, rootView);
      if (aeSegmentStart == null) {
        break missingId;
      }

      id = R.id.ae_segment_title;
      TextView aeSegmentTitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (aeSegmentTitle == null) {
        break missingId;
      }

      id = R.id.ae_time_row;
      LinearLayout aeTimeRow = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (aeTimeRow == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout, even when
      // every child was found.
      return new ItemAudioSegmentBinding((LinearLayout) rootView, aeSegmentEnd, aeSegmentRange,
          aeSegmentRemove, aeSegmentStart, aeSegmentTitle, aeTimeRow);
    }
    // getResourceName expands the integer ID held in id into its full resource name, so the
    // message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

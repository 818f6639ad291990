/*
 * Maps the fragment_cut_image_by_custom layout, under a LinearLayout root, onto typed fields: two
 * number pickers, a LineImageView, a FrameLayout preview area, a scroll container, a button and
 * two text views. inflate produces the view tree and forwards it to bind, which resolves all eight
 * ids before constructing the binding. If any lookup returns null, no binding is made and an
 * exception names that id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.imageutils.ninegrid.LineImageView;
import com.google.android.material.button.MaterialButton;

import it.sephiroth.android.library.numberpicker.NumberPicker;

import bindingutil.ViewFinder;

public final class FragmentCutImageByCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker columnsNumberPicker;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final MaterialButton cut;

  @NonNull
  public final LineImageView image;

  @NonNull
  public final FrameLayout previewArea;

  @NonNull
  public final NumberPicker rowNumberPicker;

  @NonNull
  public final AppCompatTextView select;

  @NonNull
  public final TextView summary;

  /**
   * Takes the root plus eight children in alphabetical field order, the same order bind looks them
   * up.
   */
  private FragmentCutImageByCustomBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker columnsNumberPicker, @NonNull NestedScrollView contentScroll,
      @NonNull MaterialButton cut, @NonNull LineImageView image, @NonNull FrameLayout previewArea,
      @NonNull NumberPicker rowNumberPicker, @NonNull AppCompatTextView select,
      @NonNull TextView summary) {
    this.rootView = rootView;
    this.columnsNumberPicker = columnsNumberPicker;
    this.contentScroll = contentScroll;
    this.cut = cut;
    this.image = image;
    this.previewArea = previewArea;
    this.rowNumberPicker = rowNumberPicker;
    this.select = select;
    this.summary = summary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCutImageByCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so inflation proceeds without container layout params
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCutImageByCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the returned view the inflated
    // layout itself, so bind always receives the layout's own root. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_cut_image_by_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCutImageByCustomBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup yields null and breaks out, id still
    // identifies the view that failed.
    missingId: {
      id = R.id.columnsNumberPicker;
      NumberPicker columnsNumberPicker = (NumberPicker) ViewFinder.findChildViewById(id, rootView);
      if (columnsNumberPicker == null) {
        break missingId;
      }

      id = R.id.content_scroll;
      NestedScrollView contentScroll = (NestedScrollView) ViewFinder.findChildViewById(id, rootView);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.cut;
      MaterialButton cut = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (cut == null) {
        break missingId;
      }

      id = R.id.image;
      LineImageView image = (LineImageView) ViewFinder.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      // previewArea is a FrameLayout in this layout, whereas the grid-image binding's field of the
      // same name is a ConstraintLayout, so each binding's cast must match its own layout.
      id = R.id.preview_area;
      FrameLayout previewArea = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (previewArea == null) {
        break missingId;
      }

      id = R.id.rowNumberPicker;
      NumberPicker rowNumberPicker = (NumberPicker) ViewFinder.findChildViewById(id, rootView);
      if (rowNumberPicker == null) {
        break missingId;
      }

      id = R.id.select;
      AppCompatTextView select = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
      if (select == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (summary == null) {
        break missingId;
      }

      // Reached only when every child is non-null. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentCutImageByCustomBinding((LinearLayout) rootView, columnsNumberPicker,
          contentScroll, cut, image, previewArea, rowNumberPicker, select, summary);
    }
    // Only reached after a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

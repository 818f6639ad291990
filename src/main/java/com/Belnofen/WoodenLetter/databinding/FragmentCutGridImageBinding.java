/*
 * Gives typed access to the views of the fragment_cut_grid_image layout, which is rooted in a
 * LinearLayout and includes a scroll container, a button, a number picker from the sephiroth
 * library and a NineGridImageView. inflate builds the tree and hands it to bind. bind checks eight
 * child ids in a fixed order and either returns a fully populated binding or throws for the first
 * id not found. All fields are final and non-null once construction succeeds.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.imageutils.ninegrid.NineGridImageView;
import com.google.android.material.button.MaterialButton;

import it.sephiroth.android.library.numberpicker.NumberPicker;

import bindingutil.ViewFinder;

public final class FragmentCutGridImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final MaterialButton cut;

  @NonNull
  public final NineGridImageView nineIvw;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final LinearLayout numberPickerLayout;

  @NonNull
  public final ConstraintLayout previewArea;

  @NonNull
  public final AppCompatTextView select;

  @NonNull
  public final TextView summary;

  /**
   * Private, so instances come only from bind, which has confirmed every argument was found before
   * construction.
   */
  private FragmentCutGridImageBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView contentScroll, @NonNull MaterialButton cut,
      @NonNull NineGridImageView nineIvw, @NonNull NumberPicker numberPicker,
      @NonNull LinearLayout numberPickerLayout, @NonNull ConstraintLayout previewArea,
      @NonNull AppCompatTextView select, @NonNull TextView summary) {
    this.rootView = rootView;
    this.contentScroll = contentScroll;
    this.cut = cut;
    this.nineIvw = nineIvw;
    this.numberPicker = numberPicker;
    this.numberPickerLayout = numberPickerLayout;
    this.previewArea = previewArea;
    this.select = select;
    this.summary = summary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCutGridImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCutGridImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cut_grid_image, parent, false);
    // Attachment is done by hand after inflating detached, so attachToParent true needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCutGridImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each null result breaks out with id still set to that
    // lookup, so later views are not checked. With a layout lacking both numberPicker and summary,
    // only numberPicker's id reaches the message.
    missingId: {
      id = R.id.content_scroll;
      // Each cast assumes the view under that id has the declared class; a different class fails
      // with ClassCastException rather than the missing-view error.
      NestedScrollView contentScroll = (NestedScrollView) ViewFinder.findChildViewById(id, rootView);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.cut;
      MaterialButton cut = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (cut == null) {
        break missingId;
      }

      id = R.id.nine_ivw;
      NineGridImageView nineIvw = (NineGridImageView) ViewFinder.findChildViewById(id, rootView);
      if (nineIvw == null) {
        break missingId;
      }

      id = R.id.numberPicker;
      NumberPicker numberPicker = (NumberPicker) ViewFinder.findChildViewById(id, rootView);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.numberPickerLayout;
      LinearLayout numberPickerLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (numberPickerLayout == null) {
        break missingId;
      }

      id = R.id.preview_area;
      ConstraintLayout previewArea = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (previewArea == null) {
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

      // The root is cast to LinearLayout here, matching getRoot's declared type.
      return new FragmentCutGridImageBinding((LinearLayout) rootView, contentScroll, cut, nineIvw,
          numberPicker, numberPickerLayout, previewArea, select, summary);
    }
    // Runs only after a break, when id names the absent view; the NullPointerException carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

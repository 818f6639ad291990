/*
 * Inflates the dialog_splice_settings layout and keeps typed references to its LinearLayout root
 * and six children, including two DiscreteSeekBar controls from an external seek bar library.
 * inflate delegates to bind, which finds every child by id, casts it to its declared type, and
 * either builds the binding or throws a NullPointerException naming the first missing id.
 * Instances are immutable once built.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

import util.ViewFinder;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class DialogSpliceSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView background;

  @NonNull
  public final AppCompatSpinner format;

  @NonNull
  public final TextView name;

  @NonNull
  public final MaterialCheckBox scalePriority;

  @NonNull
  public final DiscreteSeekBar size;

  @NonNull
  public final DiscreteSeekBar spacing;

  private DialogSpliceSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView background, @NonNull AppCompatSpinner format,
      @NonNull TextView name, @NonNull MaterialCheckBox scalePriority,
      @NonNull DiscreteSeekBar size, @NonNull DiscreteSeekBar spacing) {
    this.rootView = rootView;
    this.background = background;
    this.format = format;
    this.name = name;
    this.scalePriority = scalePriority;
    this.size = size;
    this.spacing = spacing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpliceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpliceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added to parent by hand,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_splice_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpliceSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.background;
      // The ids are checked in alphabetical order, so when several are missing the error names
      // only the one that sorts first. For example, with both size and spacing absent, the message
      // names size.
      ShapeableImageView background = (ShapeableImageView) ViewFinder.findChild(id, rootView);
      if (background == null) {
        break missingId;
      }

      id = R.id.format;
      AppCompatSpinner format = (AppCompatSpinner) ViewFinder.findChild(id, rootView);
      if (format == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewFinder.findChild(id, rootView);
      if (name == null) {
        break missingId;
      }

      id = R.id.scale_priority;
      MaterialCheckBox scalePriority = (MaterialCheckBox) ViewFinder.findChild(id, rootView);
      if (scalePriority == null) {
        break missingId;
      }

      id = R.id.size;
      // Both seek bars must be DiscreteSeekBar instances or a subclass; any other view under these
      // ids fails the cast with a ClassCastException.
      DiscreteSeekBar size = (DiscreteSeekBar) ViewFinder.findChild(id, rootView);
      if (size == null) {
        break missingId;
      }

      id = R.id.spacing;
      DiscreteSeekBar spacing = (DiscreteSeekBar) ViewFinder.findChild(id, rootView);
      if (spacing == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout for this cast
      // to pass.
      return new DialogSpliceSettingsBinding((LinearLayout) rootView, background, format, name,
          scalePriority, size, spacing);
    }
    // id still holds the value assigned just before the break, which is the id of the first child
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

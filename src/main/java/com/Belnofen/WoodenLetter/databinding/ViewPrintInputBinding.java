/*
 * Inflates or wraps the print input layout, whose root is a TextInputLayout, and exposes its
 * single required TextInputEditText child. inflate delegates to bind, which fails with a
 * NullPointerException naming print_input when that child is not found.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.util.AppUtils;

/**
 * Binding for the {@code view_print_input} layout.
 */
public final class ViewPrintInputBinding {
  private final TextInputLayout rootView;

  public final TextInputEditText printInput;

  private ViewPrintInputBinding(TextInputLayout rootView, TextInputEditText printInput) {
    this.rootView = rootView;
    this.printInput = printInput;
  }

  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrintInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrintInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout parameters; the explicit addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_print_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrintInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.print_input;
      TextInputEditText printInput = (TextInputEditText) AppUtils.findChildViewById(R.id.print_input, rootView);
      if (printInput == null) {
        break missingId;
      }

      // The root itself is cast to TextInputLayout here, so binding any other root type throws
      // ClassCastException even when the edit text is present.
      return new ViewPrintInputBinding((TextInputLayout) rootView, printInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

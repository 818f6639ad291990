/*
 * Wraps the mort_gage_spinner_item layout, a RelativeLayout root with one text view,
 * Spinner_Item_TextView. inflate builds it and bind checks that single child, returning the
 * binding or throwing with that id's name.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class MortGageSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView SpinnerItemTextView;

  private MortGageSpinnerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView SpinnerItemTextView) {
    this.rootView = rootView;
    this.SpinnerItemTextView = SpinnerItemTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root that bind was given, not the text view inside it.
    return rootView;
  }

  @NonNull
  public static MortGageSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's layout parameters are not resolved at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MortGageSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mort_gage_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MortGageSpinnerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // With only one lookup, the only id the exception can name is Spinner_Item_TextView.
      id = R.id.Spinner_Item_TextView;
      TextView SpinnerItemTextView = (TextView) AppUtils.findChildViewById(R.id.Spinner_Item_TextView, rootView);
      if (SpinnerItemTextView == null) {
        break missingId;
      }

      // Reached only when the text view exists, and the root must be a RelativeLayout for this
      // cast to pass.
      return new MortGageSpinnerItemBinding((RelativeLayout) rootView, SpinnerItemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

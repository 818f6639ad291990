/*
 * Typed view holder for the fragment_math_calculator layout, which has a ConstraintLayout root.
 * bind resolves six child IDs one after another, including a constraintlayout Group and the app's
 * own SwipeTextView. It stops at the first missing ID and throws with its resource name; when all
 * resolve, it passes them to the private constructor. Both inflate overloads end in bind.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.calculator.math.SwipeTextView;

import app.util.AppUtils;

public final class FragmentMathCalculatorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView calculate;

  @NonNull
  public final CardView decimal;

  /**
   * Group is a ConstraintLayout helper rather than a drawn view, but bind still requires one with
   * this ID.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the app's SwipeTextView, so the cast in bind fails unless the layout declares that
   * class for the text ID.
   */
  @NonNull
  public final SwipeTextView text;

  @NonNull
  public final CardView zeroCard;

  private FragmentMathCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView calculate, @NonNull CardView decimal, @NonNull Group group,
      @NonNull RecyclerView recyclerView, @NonNull SwipeTextView text, @NonNull CardView zeroCard) {
    this.rootView = rootView;
    this.calculate = calculate;
    this.decimal = decimal;
    this.group = group;
    this.recyclerView = recyclerView;
    this.text = text;
    this.zeroCard = zeroCard;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMathCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMathCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the returned view is the layout's own root. When
    // attaching is asked for, it happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_math_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMathCalculatorBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this label skips the constructor call, and id still holds the ID just looked
    // up; for example, it is R.id.group if only the Group is absent.
    missingId: {
      id = R.id.calculate;
      CardView calculate = (CardView) AppUtils.findChildViewById(id, rootView);
      if (calculate == null) {
        break missingId;
      }

      id = R.id.decimal;
      CardView decimal = (CardView) AppUtils.findChildViewById(id, rootView);
      if (decimal == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = (Group) AppUtils.findChildViewById(id, rootView);
      if (group == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text;
      SwipeTextView text = (SwipeTextView) AppUtils.findChildViewById(id, rootView);
      if (text == null) {
        break missingId;
      }

      id = R.id.zero_card;
      CardView zeroCard = (CardView) AppUtils.findChildViewById(id, rootView);
      if (zeroCard == null) {
        break missingId;
      }

      // The root cast requires the layout to start with a ConstraintLayout.
      return new FragmentMathCalculatorBinding((ConstraintLayout) rootView, calculate, decimal,
          group, recyclerView, text, zeroCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Resolves the fragment_date_calculator layout, rooted in a CoordinatorLayout, into typed fields:
 * four MaterialButtons, a CardView, three TextViews and a Toolbar. inflate creates the views and
 * passes the root to bind, which looks up all nine ids in order and throws on the first one
 * absent. Once constructed, the binding holds fixed references to one view tree.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

import bindingutil.ViewFinder;

public final class FragmentDateCalculatorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton calculateDateButton;

  @NonNull
  public final CardView dateDiffCard;

  @NonNull
  public final MaterialButton days;

  @NonNull
  public final MaterialButton endDateButton;

  @NonNull
  public final MaterialButton startDateButton;

  @NonNull
  public final TextView textCalculateResult;

  @NonNull
  public final TextView textDiffResult;

  @NonNull
  public final TextView title;

  /**
   * This is the androidx.appcompat Toolbar, so the view with id toolbar must be that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so callers get instances only through bind or inflate, and the checks in bind ensure
   * every argument is non-null.
   */
  private FragmentDateCalculatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton calculateDateButton, @NonNull CardView dateDiffCard,
      @NonNull MaterialButton days, @NonNull MaterialButton endDateButton,
      @NonNull MaterialButton startDateButton, @NonNull TextView textCalculateResult,
      @NonNull TextView textDiffResult, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.calculateDateButton = calculateDateButton;
    this.dateDiffCard = dateDiffCard;
    this.days = days;
    this.endDateButton = endDateButton;
    this.startDateButton = startDateButton;
    this.textCalculateResult = textCalculateResult;
    this.textDiffResult = textDiffResult;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it while
    // returning the inflated root itself. The manual addView that follows needs parent non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_date_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateCalculatorBinding bind(@NonNull View rootView) {
    int id;
    // The lookups below run in field order, and the first null breaks out of this block with id
    // unchanged. For example, if days is absent, end_date_button and later ids are never queried
    // and days is reported.
    missingId: {
      id = R.id.calculate_date_button;
      MaterialButton calculateDateButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (calculateDateButton == null) {
        break missingId;
      }

      id = R.id.date_diff_card;
      CardView dateDiffCard = (CardView) ViewFinder.findChildViewById(id, rootView);
      if (dateDiffCard == null) {
        break missingId;
      }

      id = R.id.days;
      MaterialButton days = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (days == null) {
        break missingId;
      }

      id = R.id.end_date_button;
      MaterialButton endDateButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (endDateButton == null) {
        break missingId;
      }

      id = R.id.start_date_button;
      MaterialButton startDateButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (startDateButton == null) {
        break missingId;
      }

      id = R.id.text_calculate_result;
      TextView textCalculateResult = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (textCalculateResult == null) {
        break missingId;
      }

      id = R.id.text_diff_result;
      TextView textDiffResult = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (textDiffResult == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Constructs only after all nine lookups succeeded; the root is cast to CoordinatorLayout,
      // matching getRoot's return type.
      return new FragmentDateCalculatorBinding((CoordinatorLayout) rootView, calculateDateButton,
          dateDiffCard, days, endDateButton, startDateButton, textCalculateResult, textDiffResult,
          title, toolbar);
    }
    // The exception is a NullPointerException whose message ends with the full resource name of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

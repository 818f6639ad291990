/*
 * Holds typed references to the views of the fragment_classic_screen_time layout, so callers avoid
 * repeated id lookups. Callers get an instance from inflate, which inflates the layout and hands
 * the root to bind, or they call bind on a root that is already inflated. bind resolves each child
 * once, and the final fields then stay fixed for the object's life.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.robinhood.ticker.TickerView;

import bindingutil.ViewFinder;

public final class FragmentClassicScreenTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TickerView secondTickerView;

  @NonNull
  public final TextView sloganTvw;

  @NonNull
  public final TickerView tickerVw;

  private FragmentClassicScreenTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parent, @NonNull TickerView secondTickerView,
      @NonNull TextView sloganTvw, @NonNull TickerView tickerVw) {
    this.rootView = rootView;
    // parent is the same object as rootView, because bind casts the root to ConstraintLayout, so
    // both fields point at the layout's root.
    this.parent = parent;
    this.secondTickerView = secondTickerView;
    this.sloganTvw = sloganTvw;
    this.tickerVw = tickerVw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassicScreenTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassicScreenTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build layout params for root, and
    // attaching is done separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_classic_screen_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassicScreenTimeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so breaking out of this block leaves it at the first
    // missing view and the exception below can name it. For example, a missing slogan_tvw stops
    // the checks before ticker_vw is tried.
    missingId: {
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.second_ticker_view;
      TickerView secondTickerView = (TickerView) ViewFinder.findChildViewById(id, rootView);
      if (secondTickerView == null) {
        break missingId;
      }

      id = R.id.slogan_tvw;
      TextView sloganTvw = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (sloganTvw == null) {
        break missingId;
      }

      id = R.id.ticker_vw;
      TickerView tickerVw = (TickerView) ViewFinder.findChildViewById(id, rootView);
      if (tickerVw == null) {
        break missingId;
      }

      return new FragmentClassicScreenTimeBinding((ConstraintLayout) rootView, parent,
          secondTickerView, sloganTvw, tickerVw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

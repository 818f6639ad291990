/*
 * Binds the fragment_coin_toss layout, whose root is a NestedScrollView, to nine typed child-view
 * fields. inflate creates the view tree and passes it to bind. bind looks up every required child
 * by id and constructs the binding only when all nine are present; otherwise it throws. The fields
 * are final, so a binding reflects one view tree and must be recreated for a new one.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.cointoss.Coin3DView;

import bindingutil.ViewFinder;

public final class FragmentCoinTossBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as its concrete
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout btnTossAgain;

  @NonNull
  public final Coin3DView coin3dView;

  @NonNull
  public final TextView coinHeadsCount;

  @NonNull
  public final TextView coinResetCounts;

  @NonNull
  public final TextView coinTailsCount;

  @NonNull
  public final LinearLayout layoutResultContainer;

  @NonNull
  public final LinearLayout rootCoinToss;

  @NonNull
  public final TextView tvInitialPrompt;

  @NonNull
  public final TextView tvResultTitle;

  private FragmentCoinTossBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout btnTossAgain, @NonNull Coin3DView coin3dView,
      @NonNull TextView coinHeadsCount, @NonNull TextView coinResetCounts,
      @NonNull TextView coinTailsCount, @NonNull LinearLayout layoutResultContainer,
      @NonNull LinearLayout rootCoinToss, @NonNull TextView tvInitialPrompt,
      @NonNull TextView tvResultTitle) {
    this.rootView = rootView;
    this.btnTossAgain = btnTossAgain;
    this.coin3dView = coin3dView;
    this.coinHeadsCount = coinHeadsCount;
    this.coinResetCounts = coinResetCounts;
    this.coinTailsCount = coinTailsCount;
    this.layoutResultContainer = layoutResultContainer;
    this.rootCoinToss = rootCoinToss;
    this.tvInitialPrompt = tvInitialPrompt;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoinTossBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent, so the root gets no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoinTossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attachment, when requested, happens through addView,
    // so the same root object is then handed to bind. attachToParent true requires a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_coin_toss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoinTossBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every failed lookup. Each null result breaks here
    // with id left at the view that was not found, and the code after the block turns that id into
    // an error.
    missingId: {
      id = R.id.btn_toss_again;
      LinearLayout btnTossAgain = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (btnTossAgain == null) {
        break missingId;
      }

      id = R.id.coin_3d_view;
      Coin3DView coin3dView = (Coin3DView) ViewFinder.findChildViewById(id, rootView);
      if (coin3dView == null) {
        break missingId;
      }

      id = R.id.coin_heads_count;
      TextView coinHeadsCount = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (coinHeadsCount == null) {
        break missingId;
      }

      id = R.id.coin_reset_counts;
      TextView coinResetCounts = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (coinResetCounts == null) {
        break missingId;
      }

      id = R.id.coin_tails_count;
      TextView coinTailsCount = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (coinTailsCount == null) {
        break missingId;
      }

      id = R.id.layout_result_container;
      LinearLayout layoutResultContainer =
          (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (layoutResultContainer == null) {
        break missingId;
      }

      // rootCoinToss is a child found by id, not the root itself; the root is the NestedScrollView
      // cast at construction.
      id = R.id.root_coin_toss;
      LinearLayout rootCoinToss = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (rootCoinToss == null) {
        break missingId;
      }

      id = R.id.tv_initial_prompt;
      TextView tvInitialPrompt = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvInitialPrompt == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvResultTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast fails with ClassCastException if
      // the layout's root is not a NestedScrollView.
      return new FragmentCoinTossBinding((NestedScrollView) rootView, btnTossAgain, coin3dView,
          coinHeadsCount, coinResetCounts, coinTailsCount, layoutResultContainer, rootCoinToss,
          tvInitialPrompt, tvResultTitle);
    }
    // getResourceName gives the full package:type/entry name of the failed id, so the message
    // identifies exactly which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

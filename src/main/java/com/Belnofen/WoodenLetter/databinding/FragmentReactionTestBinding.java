/*
 * Binds the reaction-test layout's child views to typed fields held by one immutable object.
 * inflate creates the view tree and hands its root to bind, or a caller can pass an existing root
 * to bind directly. bind looks up eleven child views in a fixed order and throws on the first one
 * it cannot find, so any instance it returns has every field set. getRoot returns the root so a
 * caller can use it as the screen's content.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class FragmentReactionTestBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView avg;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final TextView quickest;

  @NonNull
  public final AppCompatImageView reset;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private FragmentReactionTestBinding(@NonNull NestedScrollView rootView, @NonNull TextView avg,
      @NonNull AppCompatImageView back, @NonNull CardView card,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout parent, @NonNull TextView prompt,
      @NonNull TextView quickest, @NonNull AppCompatImageView reset,
      @NonNull AppCompatImageView share, @NonNull TextView text1, @NonNull TextView title) {
    this.rootView = rootView;
    this.avg = avg;
    this.back = back;
    this.card = card;
    this.linearLayout = linearLayout;
    this.parent = parent;
    this.prompt = prompt;
    this.quickest = quickest;
    this.reset = reset;
    this.share = share;
    this.text1 = text1;
    this.title = title;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReactionTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container, leaving the root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReactionTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching is declined here, so the inflater returns
    // the layout root itself. The addView below then attaches it only when asked. With
    // attachToParent false, parent may be null.
    View root = inflater.inflate(R.layout.fragment_reaction_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReactionTestBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null result from any lookup leaves this block through break, skipping the constructor.
    // Lookups run in the written order, and the error names the first missing view.
    missingId: {
      id = R.id.avg;
      TextView avg = (TextView) AppUtils.findChildViewById(id, rootView);
      if (avg == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = (CardView) AppUtils.findChildViewById(id, rootView);
      if (card == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (linearLayout == null) {
        break missingId;
      }

      // This local is the LinearLayout whose id is parent inside the layout. It has nothing to do
      // with the ViewGroup parent argument of inflate.
      id = R.id.parent;
      LinearLayout parent = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (parent == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = (TextView) AppUtils.findChildViewById(id, rootView);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.quickest;
      TextView quickest = (TextView) AppUtils.findChildViewById(id, rootView);
      if (quickest == null) {
        break missingId;
      }

      id = R.id.reset;
      AppCompatImageView reset = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (reset == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (share == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) AppUtils.findChildViewById(id, rootView);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a NestedScrollView, otherwise
      // this throws ClassCastException.
      return new FragmentReactionTestBinding((NestedScrollView) rootView, avg, back, card,
          linearLayout, parent, prompt, quickest, reset, share, text1, title);
    }
    // Reached only after a break, when id still holds the id that failed. getResourceName throws
    // Resources.NotFoundException if that id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the splash layout, so callers reach them as fields
 * instead of repeating lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up each of the twelve child views by resource id in a fixed order. It builds the binding only
 * when every one is found, and otherwise throws with the name of the first missing id. All fields
 * are final and set once in the private constructor, so the references never change after bind
 * returns.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ActivitySplashBinding {
  /**
   * The root of the inflated layout, kept private and exposed through getRoot and getRootLayout.
   * bind casts the passed root to FrameLayout only after all twelve lookups succeed, so a root of
   * another type fails with ClassCastException at that point.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout appLogo;

  @NonNull
  public final Button isAdValidButton;

  @NonNull
  public final TextView preloadView;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final ImageView splashHolder;

  @NonNull
  public final Button splashLoadAdClose;

  @NonNull
  public final Button splashLoadAdDisplay;

  @NonNull
  public final LinearLayout splashLoadAdOnly;

  @NonNull
  public final Button splashLoadAdRefresh;

  @NonNull
  public final TextView splashLoadAdStatus;

  @NonNull
  public final RelativeLayout splashMain;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout appLogo,
      @NonNull Button isAdValidButton, @NonNull TextView preloadView, @NonNull TextView prompt,
      @NonNull FrameLayout splashContainer, @NonNull ImageView splashHolder,
      @NonNull Button splashLoadAdClose, @NonNull Button splashLoadAdDisplay,
      @NonNull LinearLayout splashLoadAdOnly, @NonNull Button splashLoadAdRefresh,
      @NonNull TextView splashLoadAdStatus, @NonNull RelativeLayout splashMain) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.isAdValidButton = isAdValidButton;
    this.preloadView = preloadView;
    this.prompt = prompt;
    this.splashContainer = splashContainer;
    this.splashHolder = splashHolder;
    this.splashLoadAdClose = splashLoadAdClose;
    this.splashLoadAdDisplay = splashLoadAdDisplay;
    this.splashLoadAdOnly = splashLoadAdOnly;
    this.splashLoadAdRefresh = splashLoadAdRefresh;
    this.splashLoadAdStatus = splashLoadAdStatus;
    this.splashMain = splashMain;
  }

  /**
   * Returns the same object as getRootLayout, typed as a plain View for callers that need only a
   * View.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and is left
   * unattached.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below lets the inflater still use parent to
    // build the root's layout params, while attaching happens only when the caller asks for it.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so when a search comes back null and the
    // block is left, id still holds the view that was missing.
    int id;
    // Leaving this labelled block by break skips the return and falls through to the throw below.
    // Checks run in order, so if several views are missing only the first in this order is
    // reported; with both prompt and splash_main absent, the message names prompt.
    missingId: {
      id = R.id.app_logo;
      FrameLayout appLogo = (FrameLayout) AppUtils.findChildViewById(id, rootView);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.is_ad_valid_button;
      Button isAdValidButton = (Button) AppUtils.findChildViewById(id, rootView);
      if (isAdValidButton == null) {
        break missingId;
      }

      id = R.id.preload_view;
      TextView preloadView = (TextView) AppUtils.findChildViewById(id, rootView);
      if (preloadView == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = (TextView) AppUtils.findChildViewById(id, rootView);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = (FrameLayout) AppUtils.findChildViewById(id, rootView);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.splash_holder;
      ImageView splashHolder = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (splashHolder == null) {
        break missingId;
      }

      id = R.id.splash_load_ad_close;
      Button splashLoadAdClose = (Button) AppUtils.findChildViewById(id, rootView);
      if (splashLoadAdClose == null) {
        break missingId;
      }

      id = R.id.splash_load_ad_display;
      Button splashLoadAdDisplay = (Button) AppUtils.findChildViewById(id, rootView);
      if (splashLoadAdDisplay == null) {
        break missingId;
      }

      id = R.id.splash_load_ad_only;
      LinearLayout splashLoadAdOnly = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (splashLoadAdOnly == null) {
        break missingId;
      }

      id = R.id.splash_load_ad_refresh;
      Button splashLoadAdRefresh = (Button) AppUtils.findChildViewById(id, rootView);
      if (splashLoadAdRefresh == null) {
        break missingId;
      }

      id = R.id.splash_load_ad_status;
      TextView splashLoadAdStatus = (TextView) AppUtils.findChildViewById(id, rootView);
      if (splashLoadAdStatus == null) {
        break missingId;
      }

      id = R.id.splash_main;
      RelativeLayout splashMain = (RelativeLayout) AppUtils.findChildViewById(id, rootView);
      if (splashMain == null) {
        break missingId;
      }

      return new ActivitySplashBinding((FrameLayout) rootView, appLogo, isAdValidButton,
          preloadView, prompt, splashContainer, splashHolder, splashLoadAdClose,
          splashLoadAdDisplay, splashLoadAdOnly, splashLoadAdRefresh, splashLoadAdStatus,
          splashMain);
    }
    // Turns the numeric id into its resource name for the message, e.g.
    // "com.Belnofen.WoodenLetter:id/prompt".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the full resource name appended, so a layout that lacks
    // a required id fails at bind time rather than later, on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

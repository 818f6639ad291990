/*
 * Holds typed references to the root and ten required child views of the vibrator activity layout.
 * Both inflate overloads end in bind, and a tree that was already inflated can go to bind
 * directly. bind looks each view up by resource id in a fixed order. It reaches the private
 * constructor only when every lookup has returned a view, so no field of an instance is null.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.util.AppUtils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class ActivityVibratorBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout infiniteLly;

  @NonNull
  public final Switch infiniteSwitch;

  @NonNull
  public final DiscreteSeekBar intervalSeekBar;

  @NonNull
  public final DiscreteSeekBar seekBar;

  @NonNull
  public final DiscreteSeekBar timeSeekBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton vibBfBtn;

  @NonNull
  public final MaterialButton vibBsBtn;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded.
   */
  private ActivityVibratorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FloatingActionButton fab,
      @NonNull LinearLayout infiniteLly, @NonNull Switch infiniteSwitch,
      @NonNull DiscreteSeekBar intervalSeekBar, @NonNull DiscreteSeekBar seekBar,
      @NonNull DiscreteSeekBar timeSeekBar, @NonNull Toolbar toolbar,
      @NonNull MaterialButton vibBfBtn, @NonNull MaterialButton vibBsBtn) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fab = fab;
    this.infiniteLly = infiniteLly;
    this.infiniteSwitch = infiniteSwitch;
    this.intervalSeekBar = intervalSeekBar;
    this.seekBar = seekBar;
    this.timeSeekBar = timeSeekBar;
    this.toolbar = toolbar;
    this.vibBfBtn = vibBfBtn;
    this.vibBsBtn = vibBsBtn;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVibratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVibratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach off lets the inflater build layout params from the
    // parent yet still return the inflated root rather than the parent; addView then attaches it.
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_vibrator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVibratorBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the lookup that failed.
    int id;
    // A failed lookup breaks out of this block, skipping the return and falling through to the
    // exception below. Lookups stop at the first failure, so only one missing view is reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = AppUtils.findChildViewById(id, rootView);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = AppUtils.findChildViewById(id, rootView);
      if (fab == null) {
        break missingId;
      }

      id = R.id.infinite_lly;
      LinearLayout infiniteLly = AppUtils.findChildViewById(id, rootView);
      if (infiniteLly == null) {
        break missingId;
      }

      id = R.id.infinite_switch;
      Switch infiniteSwitch = AppUtils.findChildViewById(id, rootView);
      if (infiniteSwitch == null) {
        break missingId;
      }

      id = R.id.interval_seek_bar;
      DiscreteSeekBar intervalSeekBar = AppUtils.findChildViewById(id, rootView);
      if (intervalSeekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      DiscreteSeekBar seekBar = AppUtils.findChildViewById(id, rootView);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.time_seek_bar;
      DiscreteSeekBar timeSeekBar = AppUtils.findChildViewById(id, rootView);
      if (timeSeekBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = AppUtils.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vib_bf_btn;
      MaterialButton vibBfBtn = AppUtils.findChildViewById(id, rootView);
      if (vibBfBtn == null) {
        break missingId;
      }

      id = R.id.vib_bs_btn;
      MaterialButton vibBsBtn = AppUtils.findChildViewById(id, rootView);
      if (vibBsBtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a coordinator layout; any other root type fails here
      // with a ClassCastException even though every lookup succeeded.
      return new ActivityVibratorBinding((CoordinatorLayout) rootView, appbar, fab, infiniteLly,
          infiniteSwitch, intervalSeekBar, seekBar, timeSeekBar, toolbar, vibBfBtn, vibBsBtn);
    }
    // getResourceName yields the full package:type/entry name, so if the fab lookup returned null
    // the message ends with :id/fab after the app package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_selfielight layout so callers can reach them
 * without their own lookups. A caller either inflates the layout through one of the two inflate
 * overloads or hands an already inflated tree to bind. Both paths end in bind, which looks up
 * twenty ids under the root and passes the results, with the root, to the private constructor.
 * Construction is all-or-nothing: if any lookup returns null, no binding is created and an
 * exception naming the first missing id is thrown. Every field is final, so a binding stays tied
 * to one view tree.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

public final class ActivitySelfielightBinding implements ViewBinding {
  /**
   * Root of the bound tree exactly as handed to bind; it is typed as plain View here, so getRoot
   * returns it without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageButton btnCapture;

  @NonNull
  public final ImageView btnCaptureTimer;

  @NonNull
  public final ImageView btnSwitchCamera;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final CardView displayCard;

  @NonNull
  public final AppCompatImageView displayView;

  /**
   * Typed as plain View, so bind stores the lookup result without a cast and any view class with
   * this id is accepted; callers needing a subclass must cast it themselves.
   */
  @NonNull
  public final View flashOverlay;

  @NonNull
  public final LinearLayout layoutBrightnessSlider;

  @NonNull
  public final LinearLayout layoutColorPicker;

  @NonNull
  public final LinearLayout layoutColorSlider;

  @NonNull
  public final View layoutControls;

  @NonNull
  public final MaterialCardView previewCard;

  @NonNull
  public final PreviewView previewView;

  /**
   * Same object as rootView: bind assigns the root directly instead of looking it up, so this
   * field can never cause a missing-id failure.
   */
  @NonNull
  public final View rootLayout;

  @NonNull
  public final HorizontalScrollView scrollColorPicker;

  @NonNull
  public final SeekBar seekbarBrightness;

  @NonNull
  public final SeekBar seekbarColor;

  @NonNull
  public final AppCompatImageView timerView;

  @NonNull
  public final View topBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores its arguments; being private, it is called only from bind, which has already
   * checked every view for null.
   */
  private ActivitySelfielightBinding(@NonNull View rootView, @NonNull ImageView btnBack,
      @NonNull ImageButton btnCapture, @NonNull ImageView btnCaptureTimer,
      @NonNull ImageView btnSwitchCamera, @NonNull LinearLayout controlLayout,
      @NonNull CardView displayCard, @NonNull AppCompatImageView displayView,
      @NonNull View flashOverlay, @NonNull LinearLayout layoutBrightnessSlider,
      @NonNull LinearLayout layoutColorPicker, @NonNull LinearLayout layoutColorSlider,
      @NonNull View layoutControls, @NonNull MaterialCardView previewCard,
      @NonNull PreviewView previewView, @NonNull View rootLayout,
      @NonNull HorizontalScrollView scrollColorPicker, @NonNull SeekBar seekbarBrightness,
      @NonNull SeekBar seekbarColor, @NonNull AppCompatImageView timerView, @NonNull View topBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCapture = btnCapture;
    this.btnCaptureTimer = btnCaptureTimer;
    this.btnSwitchCamera = btnSwitchCamera;
    this.controlLayout = controlLayout;
    this.displayCard = displayCard;
    this.displayView = displayView;
    this.flashOverlay = flashOverlay;
    this.layoutBrightnessSlider = layoutBrightnessSlider;
    this.layoutColorPicker = layoutColorPicker;
    this.layoutColorSlider = layoutColorSlider;
    this.layoutControls = layoutControls;
    this.previewCard = previewCard;
    this.previewView = previewView;
    this.rootLayout = rootLayout;
    this.scrollColorPicker = scrollColorPicker;
    this.seekbarBrightness = seekbarBrightness;
    this.seekbarColor = seekbarColor;
    this.timerView = timerView;
    this.topBar = topBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; placing it is left to the caller.
   */
  @NonNull
  public static ActivitySelfielightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfielightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching: a given parent only supplies layout
    // params, and the call then returns the layout's own root rather than the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.activity_selfielight, parent, false);
    // Attaching is done by hand after inflation, which adds the view as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view of this layout. Lookups run in the fixed order below, and
   * each result is cast to its field type, so a view with the right id but another class fails
   * with ClassCastException rather than the missing-id error.
   */
  @NonNull
  public static ActivitySelfielightBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Labeled block: every failed lookup breaks out to the throw after it, and only a run where
    // all lookups succeed reaches the return inside.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_capture;
      ImageButton btnCapture = (ImageButton) AppUtils.findChildViewById(id, rootView);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btn_capture_timer;
      ImageView btnCaptureTimer = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (btnCaptureTimer == null) {
        break missingId;
      }

      id = R.id.btn_switch_camera;
      ImageView btnSwitchCamera = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.control_layout;
      LinearLayout controlLayout = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.display_card;
      CardView displayCard = (CardView) AppUtils.findChildViewById(id, rootView);
      if (displayCard == null) {
        break missingId;
      }

      id = R.id.display_view;
      AppCompatImageView displayView = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (displayView == null) {
        break missingId;
      }

      id = R.id.flash_overlay;
      View flashOverlay = AppUtils.findChildViewById(id, rootView);
      if (flashOverlay == null) {
        break missingId;
      }

      id = R.id.layout_brightness_slider;
      LinearLayout layoutBrightnessSlider = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (layoutBrightnessSlider == null) {
        break missingId;
      }

      id = R.id.layout_color_picker;
      LinearLayout layoutColorPicker = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (layoutColorPicker == null) {
        break missingId;
      }

      id = R.id.layout_color_slider;
      LinearLayout layoutColorSlider = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (layoutColorSlider == null) {
        break missingId;
      }

      id = R.id.layout_controls;
      View layoutControls = AppUtils.findChildViewById(id, rootView);
      if (layoutControls == null) {
        break missingId;
      }

      id = R.id.preview_card;
      MaterialCardView previewCard = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (previewCard == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = (PreviewView) AppUtils.findChildViewById(id, rootView);
      if (previewView == null) {
        break missingId;
      }

      // The root doubles as rootLayout, so no lookup or null check is made for it and id is not
      // updated.
      View rootLayout = rootView;

      id = R.id.scroll_color_picker;
      HorizontalScrollView scrollColorPicker = (HorizontalScrollView) AppUtils.findChildViewById(id, rootView);
      if (scrollColorPicker == null) {
        break missingId;
      }

      id = R.id.seekbar_brightness;
      SeekBar seekbarBrightness = (SeekBar) AppUtils.findChildViewById(id, rootView);
      if (seekbarBrightness == null) {
        break missingId;
      }

      id = R.id.seekbar_color;
      SeekBar seekbarColor = (SeekBar) AppUtils.findChildViewById(id, rootView);
      if (seekbarColor == null) {
        break missingId;
      }

      id = R.id.timer_view;
      AppCompatImageView timerView = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = AppUtils.findChildViewById(id, rootView);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views.
      return new ActivitySelfielightBinding(rootView, btnBack, btnCapture, btnCaptureTimer,
          btnSwitchCamera, controlLayout, displayCard, displayView, flashOverlay,
          layoutBrightnessSlider, layoutColorPicker, layoutColorSlider, layoutControls,
          previewCard, previewView, rootLayout, scrollColorPicker, seekbarBrightness, seekbarColor,
          timerView, topBar, tvTitle);
    }
    // Turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported because the lookups stop at the first null; a layout
    // lacking both btn_back and tv_title names only btn_back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives the QR code screen (layout activity_qrcode) typed fields for twenty-five views: three
 * sliders, three ColorIndicator views, seven MaterialCardView cards, an edit text, two image
 * views, a progress bar, a scroll view, an app bar and a toolbar, among others. inflate creates
 * the tree, and bind resolves every required child in field order, so any binding it returns holds
 * no null view. Lookups stop at the first absent view, which is reported by resource name in a
 * NullPointerException.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import cn.lanrofen.view.ColorIndicator;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.util.AppUtils;

/**
 * Instances are built only by bind, through the private constructor, and expose their views as
 * final fields, so the references never change after binding.
 */
public final class ActivityQrcodeBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Slider alphaSlider;

  @NonNull
  public final LinearLayout alphaSliderLayout;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatCheckedTextView autoColorCheckedView;

  @NonNull
  public final MaterialCardView background;

  @NonNull
  public final ColorIndicator backgroundColorView;

  @NonNull
  public final MaterialCardView backgroundImageCard;

  @NonNull
  public final LinearLayout borderSliderLayout;

  @NonNull
  public final MaterialCardView circleStyleCard;

  @NonNull
  public final AppCompatImageView clearText;

  @NonNull
  public final AppCompatEditText content;

  /**
   * Same object as the private rootView: bind casts the root for this field instead of looking it
   * up, so it cannot be missing.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ColorIndicator darkColorView;

  @NonNull
  public final ColorIndicator lightColorView;

  @NonNull
  public final MaterialCardView logoCard;

  /**
   * Typed as the materialprogressbar library's MaterialProgressBar, so the layout's progress_bar
   * view must be that class for the cast in bind to succeed.
   */
  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final MaterialCardView qrcodeCard;

  @NonNull
  public final AppCompatImageView qrcodeImage;

  @NonNull
  public final Slider scaleSlider;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView selectTheme;

  @NonNull
  public final MaterialCardView squareStyleCard;

  @NonNull
  public final MaterialCardView textCard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Slider widthSlider;

  /**
   * Parameters follow the field order exactly. Many share a type (seven cards, three sliders,
   * three colour indicators), so swapping two arguments of the same type would still compile but
   * put views in the wrong fields; the call in bind must keep this order.
   */
  private ActivityQrcodeBinding(@NonNull CoordinatorLayout rootView, @NonNull Slider alphaSlider,
      @NonNull LinearLayout alphaSliderLayout, @NonNull AppBarLayout appbar,
      @NonNull AppCompatCheckedTextView autoColorCheckedView, @NonNull MaterialCardView background,
      @NonNull ColorIndicator backgroundColorView,
      @NonNull MaterialCardView backgroundImageCard, @NonNull LinearLayout borderSliderLayout,
      @NonNull MaterialCardView circleStyleCard, @NonNull AppCompatImageView clearText,
      @NonNull AppCompatEditText content, @NonNull CoordinatorLayout coordinator,
      @NonNull ColorIndicator darkColorView, @NonNull ColorIndicator lightColorView,
      @NonNull MaterialCardView logoCard, @NonNull MaterialProgressBar progressBar,
      @NonNull MaterialCardView qrcodeCard, @NonNull AppCompatImageView qrcodeImage,
      @NonNull Slider scaleSlider, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView selectTheme, @NonNull MaterialCardView squareStyleCard,
      @NonNull MaterialCardView textCard, @NonNull Toolbar toolbar, @NonNull Slider widthSlider) {
    this.rootView = rootView;
    this.alphaSlider = alphaSlider;
    this.alphaSliderLayout = alphaSliderLayout;
    this.appbar = appbar;
    this.autoColorCheckedView = autoColorCheckedView;
    this.background = background;
    this.backgroundColorView = backgroundColorView;
    this.backgroundImageCard = backgroundImageCard;
    this.borderSliderLayout = borderSliderLayout;
    this.circleStyleCard = circleStyleCard;
    this.clearText = clearText;
    this.content = content;
    this.coordinator = coordinator;
    this.darkColorView = darkColorView;
    this.lightColorView = lightColorView;
    this.logoCard = logoCard;
    this.progressBar = progressBar;
    this.qrcodeCard = qrcodeCard;
    this.qrcodeImage = qrcodeImage;
    this.scaleSlider = scaleSlider;
    this.scrollView = scrollView;
    this.selectTheme = selectTheme;
    this.squareStyleCard = squareStyleCard;
    this.textCard = textCard;
    this.toolbar = toolbar;
    this.widthSlider = widthSlider;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, which leaves the root detached; LayoutInflater also cannot build the
   * root's layout parameters without a parent.
   */
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the returned view is the layout root, not the parent. With
    // attachToParent true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all twenty-four lookups one exit. id is overwritten just before
    // each, so after a break it names the view whose lookup returned null; if content were absent,
    // id would equal R.id.content and no later lookup would run.
    missingId: {
      id = R.id.alpha_slider;
      // A view of the wrong class throws ClassCastException at the cast, before the null test, so
      // only absent IDs lead to the missing-view message.
      Slider alphaSlider = (Slider) AppUtils.findChildViewById(R.id.alpha_slider, rootView);
      if (alphaSlider == null) {
        break missingId;
      }

      id = R.id.alpha_slider_layout;
      LinearLayout alphaSliderLayout = (LinearLayout) AppUtils.findChildViewById(R.id.alpha_slider_layout, rootView);
      if (alphaSliderLayout == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) AppUtils.findChildViewById(R.id.appbar, rootView);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.auto_color_checked_view;
      AppCompatCheckedTextView autoColorCheckedView = (AppCompatCheckedTextView) AppUtils.findChildViewById(R.id.auto_color_checked_view, rootView);
      if (autoColorCheckedView == null) {
        break missingId;
      }

      id = R.id.background;
      MaterialCardView background = (MaterialCardView) AppUtils.findChildViewById(R.id.background, rootView);
      if (background == null) {
        break missingId;
      }

      id = R.id.background_color_view;
      // ColorIndicator is imported from outside the app's package. The layout's
      // background_color_view, dark_color_view and light_color_view must all be of that class for
      // their casts to pass.
      ColorIndicator backgroundColorView = (ColorIndicator) AppUtils.findChildViewById(R.id.background_color_view, rootView);
      if (backgroundColorView == null) {
        break missingId;
      }

      id = R.id.background_image_card;
      MaterialCardView backgroundImageCard = (MaterialCardView) AppUtils.findChildViewById(R.id.background_image_card, rootView);
      if (backgroundImageCard == null) {
        break missingId;
      }

      id = R.id.border_slider_layout;
      LinearLayout borderSliderLayout = (LinearLayout) AppUtils.findChildViewById(R.id.border_slider_layout, rootView);
      if (borderSliderLayout == null) {
        break missingId;
      }

      id = R.id.circle_style_card;
      MaterialCardView circleStyleCard = (MaterialCardView) AppUtils.findChildViewById(R.id.circle_style_card, rootView);
      if (circleStyleCard == null) {
        break missingId;
      }

      id = R.id.clear_text;
      AppCompatImageView clearText = (AppCompatImageView) AppUtils.findChildViewById(R.id.clear_text, rootView);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatEditText content = (AppCompatEditText) AppUtils.findChildViewById(R.id.content, rootView);
      if (content == null) {
        break missingId;
      }

      // coordinator needs no lookup or id update because it is the root itself. This step cannot
      // fail for a missing view, only with ClassCastException if the root is another type.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.dark_color_view;
      ColorIndicator darkColorView = (ColorIndicator) AppUtils.findChildViewById(R.id.dark_color_view, rootView);
      if (darkColorView == null) {
        break missingId;
      }

      id = R.id.light_color_view;
      ColorIndicator lightColorView = (ColorIndicator) AppUtils.findChildViewById(R.id.light_color_view, rootView);
      if (lightColorView == null) {
        break missingId;
      }

      id = R.id.logo_card;
      MaterialCardView logoCard = (MaterialCardView) AppUtils.findChildViewById(R.id.logo_card, rootView);
      if (logoCard == null) {
        break missingId;
      }

      // The progress_bar ID is also used by ActivityOcrBinding with a different class; each
      // binding casts to its own type, so the same ID name can appear in both layouts.
      id = R.id.progress_bar;
      MaterialProgressBar progressBar = (MaterialProgressBar) AppUtils.findChildViewById(R.id.progress_bar, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.qrcode_card;
      MaterialCardView qrcodeCard = (MaterialCardView) AppUtils.findChildViewById(R.id.qrcode_card, rootView);
      if (qrcodeCard == null) {
        break missingId;
      }

      id = R.id.qrcode_image;
      AppCompatImageView qrcodeImage = (AppCompatImageView) AppUtils.findChildViewById(R.id.qrcode_image, rootView);
      if (qrcodeImage == null) {
        break missingId;
      }

      id = R.id.scale_slider;
      Slider scaleSlider = (Slider) AppUtils.findChildViewById(R.id.scale_slider, rootView);
      if (scaleSlider == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) AppUtils.findChildViewById(R.id.scroll_view, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_theme;
      AppCompatTextView selectTheme = (AppCompatTextView) AppUtils.findChildViewById(R.id.select_theme, rootView);
      if (selectTheme == null) {
        break missingId;
      }

      id = R.id.square_style_card;
      MaterialCardView squareStyleCard = (MaterialCardView) AppUtils.findChildViewById(R.id.square_style_card, rootView);
      if (squareStyleCard == null) {
        break missingId;
      }

      id = R.id.text_card;
      MaterialCardView textCard = (MaterialCardView) AppUtils.findChildViewById(R.id.text_card, rootView);
      if (textCard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.width_slider;
      Slider widthSlider = (Slider) AppUtils.findChildViewById(R.id.width_slider, rootView);
      if (widthSlider == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed. The root must be a CoordinatorLayout,
      // and the arguments must follow the constructor's field order.
      return new ActivityQrcodeBinding((CoordinatorLayout) rootView, alphaSlider, alphaSliderLayout,
          appbar, autoColorCheckedView, background, backgroundColorView, backgroundImageCard,
          borderSliderLayout, circleStyleCard, clearText, content, coordinator, darkColorView,
          lightColorView, logoCard, progressBar, qrcodeCard, qrcodeImage, scaleSlider, scrollView,
          selectTheme, squareStyleCard, textCard, toolbar, widthSlider);
    }
    // getResourceName converts the stored ID into its package:type/entry name for the message; for
    // a missing width slider, the text would end in id/width_slider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

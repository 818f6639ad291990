/*
 * Gives typed access to the views of the fragment_miragetank layout: two image views with their
 * cards, four sliders, two check boxes, a button, three text views, the back and menu image views,
 * and a LinearLayout. inflate creates the layout and passes its root to bind. bind looks up
 * seventeen ids in declaration order and constructs the binding only when every one of them
 * exists. The first id that resolves to null ends the lookup and is reported in a
 * NullPointerException with its resource name.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import app.util.AppUtils;

public final class FragmentMiragetankBinding {
  /**
   * The root passed to bind, cast to NestedScrollView; getRoot returns this same object.
   */
  private final NestedScrollView rootView;

  public final AppCompatImageView back;

  public final Slider backImageColor;

  public final Slider backImageLightSlider;

  public final AppCompatImageView backgroundImage;

  public final MaterialCardView backgroundImageCard;

  public final MaterialButton button;

  public final AppCompatCheckBox checkBoard;

  public final AppCompatCheckBox colorOutput;

  public final Slider foreImageColor;

  public final Slider foreImageLightSlider;

  public final AppCompatImageView foregroundImage;

  public final MaterialCardView foregroundImageCard;

  public final AppCompatTextView helpText;

  public final AppCompatImageView menu;

  /**
   * This field named parent is the LinearLayout found under R.id.parent; it has nothing to do with
   * inflate's ViewGroup parameter of the same name.
   */
  public final LinearLayout parent;

  public final TextView prompt;

  public final TextView title;

  /**
   * Private, and bind is its only caller; bind has already ensured that all seventeen view
   * arguments are non-null.
   */
  private FragmentMiragetankBinding(NestedScrollView rootView,
      AppCompatImageView back, Slider backImageColor,
      Slider backImageLightSlider, AppCompatImageView backgroundImage,
      MaterialCardView backgroundImageCard, MaterialButton button,
      AppCompatCheckBox checkBoard, AppCompatCheckBox colorOutput,
      Slider foreImageColor, Slider foreImageLightSlider,
      AppCompatImageView foregroundImage, MaterialCardView foregroundImageCard,
      AppCompatTextView helpText, AppCompatImageView menu,
      LinearLayout parent, TextView prompt, TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.backImageColor = backImageColor;
    this.backImageLightSlider = backImageLightSlider;
    this.backgroundImage = backgroundImage;
    this.backgroundImageCard = backgroundImageCard;
    this.button = button;
    this.checkBoard = checkBoard;
    this.colorOutput = colorOutput;
    this.foreImageColor = foreImageColor;
    this.foreImageLightSlider = foreImageLightSlider;
    this.foregroundImage = foregroundImage;
    this.foregroundImageCard = foregroundImageCard;
    this.helpText = helpText;
    this.menu = menu;
    this.parent = parent;
    this.prompt = prompt;
    this.title = title;
  }

  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the returned root is not attached anywhere and gets no layout
   * params from a parent.
   */
  public static FragmentMiragetankBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  public static FragmentMiragetankBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the layout root itself; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_miragetank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids below in a fixed order, so changing the order changes which id is reported when
   * several views are missing.
   */
  public static FragmentMiragetankBinding bind(View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor. id still holds the last id tried,
    // so the thrown message names exactly the view that was absent.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_image_color;
      Slider backImageColor = (Slider) AppUtils.findChildViewById(id, rootView);
      if (backImageColor == null) {
        break missingId;
      }

      id = R.id.back_image_light_slider;
      Slider backImageLightSlider = (Slider) AppUtils.findChildViewById(id, rootView);
      if (backImageLightSlider == null) {
        break missingId;
      }

      id = R.id.background_image;
      AppCompatImageView backgroundImage = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.background_image_card;
      MaterialCardView backgroundImageCard = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (backgroundImageCard == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (button == null) {
        break missingId;
      }

      // Unlike the snake_case ids around it, this resource id is camel case, so a rename in the
      // layout must match R.id.checkBoard here.
      id = R.id.checkBoard;
      AppCompatCheckBox checkBoard = (AppCompatCheckBox) AppUtils.findChildViewById(id, rootView);
      if (checkBoard == null) {
        break missingId;
      }

      id = R.id.color_output;
      AppCompatCheckBox colorOutput = (AppCompatCheckBox) AppUtils.findChildViewById(id, rootView);
      if (colorOutput == null) {
        break missingId;
      }

      id = R.id.fore_image_color;
      Slider foreImageColor = (Slider) AppUtils.findChildViewById(id, rootView);
      if (foreImageColor == null) {
        break missingId;
      }

      id = R.id.fore_image_light_slider;
      Slider foreImageLightSlider = (Slider) AppUtils.findChildViewById(id, rootView);
      if (foreImageLightSlider == null) {
        break missingId;
      }

      id = R.id.foreground_image;
      AppCompatImageView foregroundImage = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (foregroundImage == null) {
        break missingId;
      }

      id = R.id.foreground_image_card;
      MaterialCardView foregroundImageCard = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (foregroundImageCard == null) {
        break missingId;
      }

      id = R.id.help_text;
      AppCompatTextView helpText = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.menu;
      AppCompatImageView menu = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (menu == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Constructed only after all seventeen lookups pass; a root that is not a NestedScrollView
      // fails this cast.
      return new FragmentMiragetankBinding((NestedScrollView) rootView, back, backImageColor,
          backImageLightSlider, backgroundImage, backgroundImageCard, button, checkBoard,
          colorOutput, foreImageColor, foreImageLightSlider, foregroundImage, foregroundImageCard,
          helpText, menu, parent, prompt, title);
    }
    // Turns the numeric id into a readable name; for example, a missing help_text is reported by
    // its full resource name ending in help_text. An unknown id makes getResourceName throw
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

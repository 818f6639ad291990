/*
 * Binds the 2048 settings screen's views to public final fields. inflate loads
 * R.layout.view_game2048_settings and passes its root to bind. bind finds twenty-four child views
 * by id in a fixed order and hands them to the private constructor, which only stores them.
 * Because the fields are final and public, callers read and change the views directly but cannot
 * swap them. No listener, text or checked state is set here, so the switch and mode views do
 * nothing until other code wires them.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * Construction goes through bind only, so every instance holds all twenty-four views, each
 * non-null.
 */
public final class ViewGame2048SettingsBinding {
  /**
   * Returned by getRoot; FrameLayout because bind casts the inflated root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton game2048Back;

  @NonNull
  public final ImageView game2048BackIcon;

  @NonNull
  public final AppCompatTextView game2048Experience;

  /**
   * Cards and dividers are held as plain View, so any view class under those ids is accepted
   * without a cast.
   */
  @NonNull
  public final View game2048HapticCard;

  @NonNull
  public final AppCompatTextView game2048HapticHint;

  /**
   * The only SwitchCompat here; its checked state is neither read nor set by this class.
   */
  @NonNull
  public final SwitchCompat game2048HapticSwitch;

  @NonNull
  public final AppCompatTextView game2048HapticTitle;

  /**
   * game2048Mode4, 5 and 6 are typed TextView, wider than the AppCompatTextView used for the other
   * texts, so their casts accept any TextView subclass.
   */
  @NonNull
  public final TextView game2048Mode4;

  @NonNull
  public final TextView game2048Mode5;

  @NonNull
  public final TextView game2048Mode6;

  @NonNull
  public final View game2048ModeCard;

  @NonNull
  public final AppCompatTextView game2048ModeLabel;

  @NonNull
  public final AppCompatTextView game2048MotionNote;

  @NonNull
  public final AppCompatTextView game2048Rule1;

  @NonNull
  public final AppCompatTextView game2048Rule2;

  @NonNull
  public final AppCompatTextView game2048Rule3;

  @NonNull
  public final AppCompatTextView game2048Rule4;

  @NonNull
  public final AppCompatTextView game2048Rule5;

  @NonNull
  public final View game2048RulesCard;

  @NonNull
  public final View game2048RulesDivider;

  @NonNull
  public final AppCompatTextView game2048RulesLabel;

  @NonNull
  public final AppCompatTextView game2048RulesTitle;

  @NonNull
  public final AppCompatTextView game2048Title;

  @NonNull
  public final ImageView game2048Underline;

  /**
   * Pure field copying in parameter order. Adding a view means extending this parameter list, the
   * field set and the bind lookups together, keeping all three in step.
   */
  private ViewGame2048SettingsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton game2048Back, @NonNull ImageView game2048BackIcon,
      @NonNull AppCompatTextView game2048Experience, @NonNull View game2048HapticCard,
      @NonNull AppCompatTextView game2048HapticHint,
      @NonNull SwitchCompat game2048HapticSwitch,
      @NonNull AppCompatTextView game2048HapticTitle, @NonNull TextView game2048Mode4,
      @NonNull TextView game2048Mode5, @NonNull TextView game2048Mode6,
      @NonNull View game2048ModeCard, @NonNull AppCompatTextView game2048ModeLabel,
      @NonNull AppCompatTextView game2048MotionNote, @NonNull AppCompatTextView game2048Rule1,
      @NonNull AppCompatTextView game2048Rule2, @NonNull AppCompatTextView game2048Rule3,
      @NonNull AppCompatTextView game2048Rule4, @NonNull AppCompatTextView game2048Rule5,
      @NonNull View game2048RulesCard, @NonNull View game2048RulesDivider,
      @NonNull AppCompatTextView game2048RulesLabel,
      @NonNull AppCompatTextView game2048RulesTitle,
      @NonNull AppCompatTextView game2048Title, @NonNull ImageView game2048Underline) {
    this.rootView = rootView;
    this.game2048Back = game2048Back;
    this.game2048BackIcon = game2048BackIcon;
    this.game2048Experience = game2048Experience;
    this.game2048HapticCard = game2048HapticCard;
    this.game2048HapticHint = game2048HapticHint;
    this.game2048HapticSwitch = game2048HapticSwitch;
    this.game2048HapticTitle = game2048HapticTitle;
    this.game2048Mode4 = game2048Mode4;
    this.game2048Mode5 = game2048Mode5;
    this.game2048Mode6 = game2048Mode6;
    this.game2048ModeCard = game2048ModeCard;
    this.game2048ModeLabel = game2048ModeLabel;
    this.game2048MotionNote = game2048MotionNote;
    this.game2048Rule1 = game2048Rule1;
    this.game2048Rule2 = game2048Rule2;
    this.game2048Rule3 = game2048Rule3;
    this.game2048Rule4 = game2048Rule4;
    this.game2048Rule5 = game2048Rule5;
    this.game2048RulesCard = game2048RulesCard;
    this.game2048RulesDivider = game2048RulesDivider;
    this.game2048RulesLabel = game2048RulesLabel;
    this.game2048RulesTitle = game2048RulesTitle;
    this.game2048Title = game2048Title;
    this.game2048Underline = game2048Underline;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGame2048SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is neither attached nor given LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGame2048SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the settings root itself, which bind needs, instead
    // of the parent.
    View root = inflater.inflate(R.layout.view_game2048_settings, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGame2048SettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    @SuppressLint("ResourceType") int id = R.id.game2048_back;
    missingId: {
      ImageButton game2048Back = (ImageButton) AppUtils.findChildViewById(id, rootView);
      if (game2048Back == null) {
        break missingId;
      }

      id = R.id.game2048_back_icon;
      ImageView game2048BackIcon = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (game2048BackIcon == null) {
        break missingId;
      }

      id = R.id.game2048_experience;
      AppCompatTextView game2048Experience = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048Experience == null) {
        break missingId;
      }

      id = R.id.game2048_haptic_card;
      View game2048HapticCard = AppUtils.findChildViewById(id, rootView);
      if (game2048HapticCard == null) {
        break missingId;
      }

      id = R.id.game2048_haptic_hint;
      AppCompatTextView game2048HapticHint = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048HapticHint == null) {
        break missingId;
      }

      id = R.id.game2048_haptic_switch;
      // A view under this id that is not a SwitchCompat fails the cast with ClassCastException,
      // not the missing-id NullPointerException.
      SwitchCompat game2048HapticSwitch = (SwitchCompat) AppUtils.findChildViewById(id, rootView);
      if (game2048HapticSwitch == null) {
        break missingId;
      }

      id = R.id.game2048_haptic_title;
      AppCompatTextView game2048HapticTitle = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048HapticTitle == null) {
        break missingId;
      }

      id = R.id.game2048_mode_4;
      TextView game2048Mode4 = (TextView) AppUtils.findChildViewById(id, rootView);
      if (game2048Mode4 == null) {
        break missingId;
      }

      id = R.id.game2048_mode_5;
      TextView game2048Mode5 = (TextView) AppUtils.findChildViewById(id, rootView);
      if (game2048Mode5 == null) {
        break missingId;
      }

      id = R.id.game2048_mode_6;
      TextView game2048Mode6 = (TextView) AppUtils.findChildViewById(id, rootView);
      if (game2048Mode6 == null) {
        break missingId;
      }

      id = R.id.game2048_mode_card;
      View game2048ModeCard = AppUtils.findChildViewById(id, rootView);
      if (game2048ModeCard == null) {
        break missingId;
      }

      id = R.id.game2048_mode_label;
      AppCompatTextView game2048ModeLabel = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048ModeLabel == null) {
        break missingId;
      }

      id = R.id.game2048_motion_note;
      AppCompatTextView game2048MotionNote = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048MotionNote == null) {
        break missingId;
      }

      // Each of the five rule texts needs its own id; none of them is optional.
      id = R.id.game2048_rule1;
      AppCompatTextView game2048Rule1 = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048Rule1 == null) {
        break missingId;
      }

      id = R.id.game2048_rule2;
      AppCompatTextView game2048Rule2 = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048Rule2 == null) {
        break missingId;
      }

      id = R.id.game2048_rule3;
      AppCompatTextView game2048Rule3 = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048Rule3 == null) {
        break missingId;
      }

      id = R.id.game2048_rule4;
      AppCompatTextView game2048Rule4 = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048Rule4 == null) {
        break missingId;
      }

      id = R.id.game2048_rule5;
      AppCompatTextView game2048Rule5 = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048Rule5 == null) {
        break missingId;
      }

      id = R.id.game2048_rules_card;
      View game2048RulesCard = AppUtils.findChildViewById(id, rootView);
      if (game2048RulesCard == null) {
        break missingId;
      }

      id = R.id.game2048_rules_divider;
      View game2048RulesDivider = AppUtils.findChildViewById(id, rootView);
      if (game2048RulesDivider == null) {
        break missingId;
      }

      id = R.id.game2048_rules_label;
      AppCompatTextView game2048RulesLabel = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048RulesLabel == null) {
        break missingId;
      }

      id = R.id.game2048_rules_title;
      AppCompatTextView game2048RulesTitle = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048RulesTitle == null) {
        break missingId;
      }

      id = R.id.game2048_title;
      AppCompatTextView game2048Title = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (game2048Title == null) {
        break missingId;
      }

      id = R.id.game2048_underline;
      ImageView game2048Underline = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (game2048Underline == null) {
        break missingId;
      }

      // Only reached when all lookups succeed; the FrameLayout cast on the root runs last, so a
      // wrong root type surfaces only after every child was found.
      return new ViewGame2048SettingsBinding((FrameLayout) rootView, game2048Back, game2048BackIcon,
          game2048Experience, game2048HapticCard, game2048HapticHint, game2048HapticSwitch,
          game2048HapticTitle, game2048Mode4, game2048Mode5, game2048Mode6, game2048ModeCard,
          game2048ModeLabel, game2048MotionNote, game2048Rule1, game2048Rule2, game2048Rule3,
          game2048Rule4, game2048Rule5, game2048RulesCard, game2048RulesDivider, game2048RulesLabel,
          game2048RulesTitle, game2048Title, game2048Underline);
    }
    // The message uses the id from the failed step, resolved to its resource name by
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

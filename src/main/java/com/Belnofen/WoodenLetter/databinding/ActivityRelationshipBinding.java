package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;

import app.util.AppUtils;

public final class ActivityRelationshipBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextInputEditText appellationEdttxt;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView calculateVw;

  @NonNull
  public final TextView inputTvw;

  @NonNull
  public final MaterialCardView keyboardCard;

  @NonNull
  public final MaterialRadioButton radio1;

  @NonNull
  public final MaterialRadioButton radio2;

  /**
   * The group and both radio buttons are found separately from the root, not through the group, so
   * each must have its own id somewhere in the layout.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView resultTvw;

  @NonNull
  public final AppCompatImageView settingsIvw;

  @NonNull
  public final LinearLayout textInputLy;

  @NonNull
  public final TextView title;

  /**
   * Several parameters share a type: four TextViews and three AppCompatImageViews. The call in
   * bind must therefore match this order exactly, since swapping two of the same type would still
   * compile.
   */
  private ActivityRelationshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextInputEditText appellationEdttxt,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView calculateVw,
      @NonNull TextView inputTvw, @NonNull MaterialCardView keyboardCard,
      @NonNull MaterialRadioButton radio1, @NonNull MaterialRadioButton radio2,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerView recyclerView,
      @NonNull TextView resultTvw, @NonNull AppCompatImageView settingsIvw,
      @NonNull LinearLayout textInputLy, @NonNull TextView title) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.appellationEdttxt = appellationEdttxt;
    this.back = back;
    this.calculateVw = calculateVw;
    this.inputTvw = inputTvw;
    this.keyboardCard = keyboardCard;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.resultTvw = resultTvw;
    this.settingsIvw = settingsIvw;
    this.textInputLy = textInputLy;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attachment is done by hand afterwards, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_relationship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelationshipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order. If activity_title through keyboard_card are present but radio1
    // is not, the break exits with id set to radio1, and nothing after it is checked.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.appellation_edttxt;
      TextInputEditText appellationEdttxt = (TextInputEditText) AppUtils.findChildViewById(id, rootView);
      if (appellationEdttxt == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.calculate_vw;
      AppCompatImageView calculateVw = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (calculateVw == null) {
        break missingId;
      }

      id = R.id.input_tvw;
      TextView inputTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (inputTvw == null) {
        break missingId;
      }

      id = R.id.keyboard_card;
      MaterialCardView keyboardCard = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (keyboardCard == null) {
        break missingId;
      }

      // radio1 and radio2 share a type, so only their ids tell them apart; the id order here
      // decides which field gets which button.
      id = R.id.radio1;
      MaterialRadioButton radio1 = (MaterialRadioButton) AppUtils.findChildViewById(id, rootView);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      MaterialRadioButton radio2 = (MaterialRadioButton) AppUtils.findChildViewById(id, rootView);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = (RadioGroup) AppUtils.findChildViewById(id, rootView);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.result_tvw;
      TextView resultTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (resultTvw == null) {
        break missingId;
      }

      id = R.id.settings_ivw;
      AppCompatImageView settingsIvw = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (settingsIvw == null) {
        break missingId;
      }

      id = R.id.text_input_ly;
      LinearLayout textInputLy = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (textInputLy == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all fourteen were found and construction can go
      // ahead.
      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order one for one. This matters because
      // activityTitle, inputTvw, resultTvw and title are all TextViews, and a mix-up would bind
      // the wrong view without any error.
      return new ActivityRelationshipBinding((ConstraintLayout) rootView, activityTitle,
          appellationEdttxt, back, calculateVw, inputTvw, keyboardCard, radio1, radio2, radioGroup,
          recyclerView, resultTvw, settingsIvw, textInputLy, title);
    }
    // Only a break reaches this line, so id names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the five required child views of the user name settings layout and to its
 * LinearLayout root. inflate builds R.layout.activity_user_name_settings and calls bind. bind
 * looks the ids up in the order back, button, edit_text, prompt_card, title. It stops at the first
 * null with a NullPointerException naming that id, and otherwise constructs a binding whose fields
 * never change afterwards.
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

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import app.util.AppUtils;

public final class ActivityUserNameSettingsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final MaterialCardView promptCard;

  @NonNull
  public final TextView title;

  /**
   * Arguments arrive by position from the final call in bind, so the parameter order here must
   * keep matching that call.
   */
  private ActivityUserNameSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView back, @NonNull MaterialButton button,
      @NonNull TextInputEditText editText, @NonNull MaterialCardView promptCard,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.button = button;
    this.editText = editText;
    this.promptCard = promptCard;
    this.title = title;
  }

  /**
   * This binding has no separate public field for the root, so getRoot is the only way to reach
   * the LinearLayout.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserNameSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserNameSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own, so bind always gets the inflated root. With
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_user_name_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserNameSettingsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = (AppCompatImageView) AppUtils.findChildViewById(R.id.back, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = (MaterialButton) AppUtils.findChildViewById(R.id.button, rootView);
      if (button == null) {
        break missingId;
      }

      id = R.id.edit_text;
      // The cast needs the view under edit_text to be a TextInputEditText. A plain EditText there
      // ends bind with a ClassCastException instead of the missing-view error.
      TextInputEditText editText = (TextInputEditText) AppUtils.findChildViewById(R.id.edit_text, rootView);
      if (editText == null) {
        break missingId;
      }

      id = R.id.prompt_card;
      MaterialCardView promptCard = (MaterialCardView) AppUtils.findChildViewById(R.id.prompt_card, rootView);
      if (promptCard == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups, so a root of another type is detected
      // last, as a ClassCastException.
      return new ActivityUserNameSettingsBinding((LinearLayout) rootView, back, button, editText,
          promptCard, title);
    }
    // Only reached by a break, so id names the view that was null, as in package:id/edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

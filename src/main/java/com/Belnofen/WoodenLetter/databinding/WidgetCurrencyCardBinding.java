/*
 * Gives typed access to the child views of the widget_currency_card layout. Either inflate
 * overload builds the view tree and passes it to bind. bind casts the root to a MaterialCardView,
 * then resolves each child id in a fixed order through AppUtils.findChildViewById. The first id
 * that comes back null stops the lookups and is reported in a NullPointerException, so a binding
 * exists only when every child was found.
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
import androidx.appcompat.widget.AppCompatTextView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import app.util.AppUtils;

public final class WidgetCurrencyCardBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final LinearLayout currencyLayout;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final AppCompatTextView flag;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tag;

  /**
   * Only bind calls this, after every lookup succeeded, so no argument is null here.
   */
  private WidgetCurrencyCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull AppCompatImageView close,
      @NonNull LinearLayout currencyLayout, @NonNull TextView currencyText,
      @NonNull TextInputEditText editText, @NonNull AppCompatTextView flag,
      @NonNull LinearLayout layout, @NonNull TextView tag) {
    this.rootView = rootView;
    this.card = card;
    this.close = close;
    this.currencyLayout = currencyLayout;
    this.currencyText = currencyText;
    this.editText = editText;
    this.flag = flag;
    this.layout = layout;
    this.tag = tag;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCurrencyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's own layout attributes, and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCurrencyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while the parent still supplies layout
    // params. Attaching happens below only on request, and attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.widget_currency_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCurrencyCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The card is the root itself, so it needs no id lookup; a root of another type throws
      // ClassCastException here.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.close;
      AppCompatImageView close = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (close == null) {
        break missingId;
      }

      id = R.id.currency_layout;
      LinearLayout currencyLayout = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (currencyLayout == null) {
        break missingId;
      }

      id = R.id.currency_text;
      TextView currencyText = (TextView) AppUtils.findChildViewById(id, rootView);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextInputEditText editText = (TextInputEditText) AppUtils.findChildViewById(id, rootView);
      if (editText == null) {
        break missingId;
      }

      id = R.id.flag;
      AppCompatTextView flag = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (flag == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tag == null) {
        break missingId;
      }

      return new WidgetCurrencyCardBinding((MaterialCardView) rootView, card, close, currencyLayout,
          currencyText, editText, flag, layout, tag);
    }
    // Example: if close is found but currency_layout is not, id still holds R.id.currency_layout,
    // so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

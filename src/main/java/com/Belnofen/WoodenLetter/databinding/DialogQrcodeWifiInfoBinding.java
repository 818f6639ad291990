/*
 * Binds the card and the two text views of the dialog_qrcode_wifi_info layout under a LinearLayout
 * root. The inflate overloads create the layout and hand its root to bind. bind checks card,
 * wifi_name_text and wifi_password_text in that order and throws, naming the first one that is
 * missing.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class DialogQrcodeWifiInfoBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class; a layout whose root is another
   * class fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView wifiNameText;

  @NonNull
  public final TextView wifiPasswordText;

  private DialogQrcodeWifiInfoBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull TextView wifiNameText, @NonNull TextView wifiPasswordText) {
    this.rootView = rootView;
    this.card = card;
    this.wifiNameText = wifiNameText;
    this.wifiPasswordText = wifiPasswordText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrcodeWifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrcodeWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and leaves that to addView below; an attachToParent of true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_qrcode_wifi_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrcodeWifiInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = (CardView) AppUtils.findChildViewById(id, rootView);
      if (card == null) {
        break missingId;
      }

      id = R.id.wifi_name_text;
      TextView wifiNameText = (TextView) AppUtils.findChildViewById(id, rootView);
      if (wifiNameText == null) {
        break missingId;
      }

      // Checked last, so this id appears in the error only when card and wifi_name_text were both
      // found.
      id = R.id.wifi_password_text;
      TextView wifiPasswordText = (TextView) AppUtils.findChildViewById(id, rootView);
      if (wifiPasswordText == null) {
        break missingId;
      }

      return new DialogQrcodeWifiInfoBinding((LinearLayout) rootView, card, wifiNameText,
          wifiPasswordText);
    }
    // getResourceName turns the int into a name of the form package:id/entry, so a missing
    // wifi_name_text yields a name ending in id/wifi_name_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the message text view and the image view of the layout it inflates, whose
 * root is a LinearLayout. Both inflate methods end in bind, which looks up msg_tvw and then
 * qr_ivw. It throws a NullPointerException naming the first one that is null.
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
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class DialogQqAppletQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msgTvw;

  @NonNull
  public final AppCompatImageView qrIvw;

  /**
   * Private; bind calls it only after both lookups succeeded.
   */
  private DialogQqAppletQrcodeBinding(@NonNull LinearLayout rootView, @NonNull TextView msgTvw,
      @NonNull AppCompatImageView qrIvw) {
    this.rootView = rootView;
    this.msgTvw = msgTvw;
    this.qrIvw = qrIvw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQqAppletQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQqAppletQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. With attachToParent true,
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_qq_applet_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQqAppletQrcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.msg_tvw;
      TextView msgTvw = (TextView) AppUtils.findChildView(id, rootView);
      if (msgTvw == null) {
        break missingId;
      }

      id = R.id.qr_ivw;
      AppCompatImageView qrIvw = (AppCompatImageView) AppUtils.findChildView(id, rootView);
      if (qrIvw == null) {
        break missingId;
      }

      return new DialogQqAppletQrcodeBinding((LinearLayout) rootView, msgTvw, qrIvw);
    }
    // id holds the failed lookup. For example, if only qr_ivw is absent, the message is the prefix
    // followed by the full resource name of R.id.qr_ivw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

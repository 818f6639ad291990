/*
 * Binds the dialog_action layout: a title bar with icon, title, subtitle, menu and close images, a
 * RecyclerView, a bottom message text, a checkable text, and a button bar with positive and
 * negative MaterialButtons. The LinearLayout root is stored twice, as rootView and contentView.
 * bind resolves twelve children by id in a fixed order, casting the root between the second and
 * third lookups, and throws a NullPointerException naming the first missing child. A returned
 * instance therefore has all thirteen public fields set.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

public final class DialogActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final CheckedTextView checkView;

  /**
   * Same object as the root returned by getRoot, not a nested layout.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView dialogBottomTitleMessageTvw;

  @NonNull
  public final AppCompatImageView dialogCloseView;

  @NonNull
  public final AppCompatImageView dialogMenuIvw;

  @NonNull
  public final RecyclerView dialogRecyclerView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialButton negativeBtn;

  @NonNull
  public final MaterialButton positiveBtn;

  @NonNull
  public final TextView subTitleTvw;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogActionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonBar,
      @NonNull CheckedTextView checkView, @NonNull LinearLayout contentView,
      @NonNull TextView dialogBottomTitleMessageTvw, @NonNull AppCompatImageView dialogCloseView,
      @NonNull AppCompatImageView dialogMenuIvw, @NonNull RecyclerView dialogRecyclerView,
      @NonNull AppCompatImageView icon, @NonNull MaterialButton negativeBtn,
      @NonNull MaterialButton positiveBtn, @NonNull TextView subTitleTvw, @NonNull TextView title,
      @NonNull LinearLayout titleBar) {
    this.rootView = rootView;
    this.buttonBar = buttonBar;
    this.checkView = checkView;
    this.contentView = contentView;
    this.dialogBottomTitleMessageTvw = dialogBottomTitleMessageTvw;
    this.dialogCloseView = dialogCloseView;
    this.dialogMenuIvw = dialogMenuIvw;
    this.dialogRecyclerView = dialogRecyclerView;
    this.icon = icon;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.subTitleTvw = subTitleTvw;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the root is then added to parent, so
    // passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_bar;
      // Lookup order below is fixed and the first absent id wins, so if both button_bar and
      // title_bar were missing the error would name button_bar.
      LinearLayout buttonBar = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.check_view;
      // A plain TextView under check_view would fail this CheckedTextView cast with
      // ClassCastException rather than the missing-view error.
      CheckedTextView checkView = (CheckedTextView) AppUtils.findChildViewById(id, rootView);
      if (checkView == null) {
        break missingId;
      }

      // The root layout doubles as the content view
      LinearLayout contentView = (LinearLayout) rootView;

      // The root cast just above sits inside the block after two lookups, so a root that is not a
      // LinearLayout only fails once button_bar and check_view were found.
      id = R.id.dialog_bottom_title_message_tvw;
      TextView dialogBottomTitleMessageTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (dialogBottomTitleMessageTvw == null) {
        break missingId;
      }

      id = R.id.dialog_close_view;
      AppCompatImageView dialogCloseView = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (dialogCloseView == null) {
        break missingId;
      }

      id = R.id.dialog_menu_ivw;
      AppCompatImageView dialogMenuIvw = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (dialogMenuIvw == null) {
        break missingId;
      }

      id = R.id.dialog_recycler_view;
      RecyclerView dialogRecyclerView = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (dialogRecyclerView == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      // negativeBtn is checked before positiveBtn, so when both buttons are missing the message
      // names negative_btn.
      MaterialButton negativeBtn = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      MaterialButton positiveBtn = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.sub_title_tvw;
      TextView subTitleTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (subTitleTvw == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (titleBar == null) {
        break missingId;
      }

      // contentView fills both the rootView and contentView parameters; the other twelve arguments
      // follow the constructor's order.
      return new DialogActionBinding(contentView, buttonBar, checkView, contentView,
          dialogBottomTitleMessageTvw, dialogCloseView, dialogMenuIvw, dialogRecyclerView, icon,
          negativeBtn, positiveBtn, subTitleTvw, title, titleBar);
    }
    // For example, this gives com.Belnofen.WoodenLetter:id/positive_btn when the positive button lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partly filled binding keeps every @NonNull field
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

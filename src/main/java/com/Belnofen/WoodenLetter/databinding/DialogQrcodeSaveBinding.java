/*
 * Holds typed references to the fifteen child views of the dialog_qrcode_save layout plus its
 * FrameLayout root, so callers reach each view through a field instead of repeated lookups. Both
 * inflate overloads create the view tree and end in bind. bind finds every required child by id in
 * a fixed order and either builds the binding or throws on the first one it cannot find. The
 * constructor is private and every field is final, so a binding can only come from bind and keeps
 * the same views for its whole life.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import app.util.AppUtils;

public final class DialogQrcodeSaveBinding {
  /**
   * Kept private and exposed through getRoot; typed FrameLayout because bind casts the inflated
   * root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView barcodeButton;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextView info;

  @NonNull
  public final MaterialCardView largeSizeCard;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final MaterialCardView normalSizeCard;

  @NonNull
  public final MaterialCardView oversizeCard;

  /**
   * ContentLoadingProgressBar rather than a plain ProgressBar, so the view under progress_bar in
   * this layout must be that class, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final MaterialCardView promptCard;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final MaterialButton share;

  /**
   * A MaterialButton found under the id view; it is a child field, not the root, which only
   * getRoot returns.
   */
  @NonNull
  public final MaterialButton view;

  /**
   * bind calls this only after every child has passed its null check; the constructor itself
   * stores what it is given without checking it.
   */
  private DialogQrcodeSaveBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView barcodeButton, @NonNull MaterialButton button,
      @NonNull LinearLayout buttonBar, @NonNull TextInputEditText editText, @NonNull TextView info,
      @NonNull MaterialCardView largeSizeCard, @NonNull LinearLayout layout,
      @NonNull MaterialCardView normalSizeCard, @NonNull MaterialCardView oversizeCard,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull TextView prompt,
      @NonNull MaterialCardView promptCard, @NonNull LinearLayout resultLayout,
      @NonNull MaterialButton share, @NonNull MaterialButton view) {
    this.rootView = rootView;
    this.barcodeButton = barcodeButton;
    this.button = button;
    this.buttonBar = buttonBar;
    this.editText = editText;
    this.info = info;
    this.largeSizeCard = largeSizeCard;
    this.layout = layout;
    this.normalSizeCard = normalSizeCard;
    this.oversizeCard = oversizeCard;
    this.progressBar = progressBar;
    this.prompt = prompt;
    this.promptCard = promptCard;
    this.resultLayout = resultLayout;
    this.share = share;
    this.view = view;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, which is the view to add to a container
   * when inflate was called without attaching.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the returned root has no parent and no layout params generated
   * from one.
   */
  @NonNull
  public static DialogQrcodeSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * An attachToParent of true needs a non-null parent, since parent.addView is then called and a
   * null parent throws NullPointerException.
   */
  @NonNull
  public static DialogQrcodeSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below; parent is
    // still passed so the inflater can build layout params of the parent's type for the root.
    View root = inflater.inflate(R.layout.dialog_qrcode_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Views are looked up in the order of the fields, and only the first missing one is reported:
   * with share and view both absent, the message names share, because the lookup for share fails
   * first.
   */
  @NonNull
  public static DialogQrcodeSaveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id still holds the id of the view
      // that was not found.
      id = R.id.barcode_button;
      // A view found under this id but of another class throws ClassCastException from the cast,
      // not the missing-view NullPointerException below.
      AppCompatTextView barcodeButton = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (barcodeButton == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_bar;
      LinearLayout buttonBar = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextInputEditText editText = (TextInputEditText) AppUtils.findChildViewById(id, rootView);
      if (editText == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) AppUtils.findChildViewById(id, rootView);
      if (info == null) {
        break missingId;
      }

      id = R.id.large_size_card;
      MaterialCardView largeSizeCard = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (largeSizeCard == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (layout == null) {
        break missingId;
      }

      id = R.id.normal_size_card;
      MaterialCardView normalSizeCard = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (normalSizeCard == null) {
        break missingId;
      }

      id = R.id.oversize_card;
      MaterialCardView oversizeCard = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (oversizeCard == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar =
          (ContentLoadingProgressBar) AppUtils.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = (TextView) AppUtils.findChildViewById(id, rootView);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.prompt_card;
      MaterialCardView promptCard = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (promptCard == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.share;
      MaterialButton share = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (share == null) {
        break missingId;
      }

      id = R.id.view;
      MaterialButton view = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (view == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the root cast throws
      // ClassCastException if rootView is not a FrameLayout.
      return new DialogQrcodeSaveBinding((FrameLayout) rootView, barcodeButton, button, buttonBar,
          editText, info, largeSizeCard, layout, normalSizeCard, oversizeCard, progressBar, prompt,
          promptCard, resultLayout, share, view);
    }
    // The message uses the id's full resource name, such as "com.Belnofen.WoodenLetter:id/share" when
    // share is missing, not the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in this exception rather than a null return, which is what lets bind
    // keep its @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

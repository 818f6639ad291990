/*
 * Inflates the dialog_update layout and keeps typed references to its LinearLayout root and eight
 * children. Among them are a title bar, a scrolling log area, two buttons and a bare View. inflate
 * delegates to bind, which looks up the ids in alphabetical order. bind either returns a binding
 * with every field set or throws a NullPointerException naming the first id it could not find.
 * Fields are final and set only through the private constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

import util.ViewFinder;

public final class DialogUpdateBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as LinearLayout, the type bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomMask;

  @NonNull
  public final AppCompatImageView dialogCloseView;

  @NonNull
  public final MaterialButton ignore;

  @NonNull
  public final TextView log;

  @NonNull
  public final MaterialButton negativeBtn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBar;

  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull View bottomMask,
      @NonNull AppCompatImageView dialogCloseView, @NonNull MaterialButton ignore,
      @NonNull TextView log, @NonNull MaterialButton negativeBtn,
      @NonNull NestedScrollView scrollView, @NonNull TextView title,
      @NonNull LinearLayout titleBar) {
    this.rootView = rootView;
    this.bottomMask = bottomMask;
    this.dialogCloseView = dialogCloseView;
    this.ignore = ignore;
    this.log = log;
    this.negativeBtn = negativeBtn;
    this.scrollView = scrollView;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a requested attachment is done afterwards with addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.bottom_mask;
      // The only lookup without a cast, so any view type under bottom_mask is accepted; only its
      // absence fails.
      View bottomMask = ViewFinder.findChild(id, rootView);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.dialog_close_view;
      // Unlike bottomMask, this and every later lookup are cast, so a view of the wrong class
      // throws a ClassCastException instead of the missing-view error.
      AppCompatImageView dialogCloseView = (AppCompatImageView) ViewFinder.findChild(id, rootView);
      if (dialogCloseView == null) {
        break missingId;
      }

      id = R.id.ignore;
      MaterialButton ignore = (MaterialButton) ViewFinder.findChild(id, rootView);
      if (ignore == null) {
        break missingId;
      }

      id = R.id.log;
      TextView log = (TextView) ViewFinder.findChild(id, rootView);
      if (log == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      MaterialButton negativeBtn = (MaterialButton) ViewFinder.findChild(id, rootView);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The view under scroll_view must be a NestedScrollView or a subclass.
      NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChild(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      // title and title_bar are separate ids, each checked on its own; title_bar is the last one
      // checked, so it is reported only when every other child is present.
      TextView title = (TextView) ViewFinder.findChild(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = (LinearLayout) ViewFinder.findChild(id, rootView);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the root must be a LinearLayout for the
      // cast.
      return new DialogUpdateBinding((LinearLayout) rootView, bottomMask, dialogCloseView, ignore,
          log, negativeBtn, scrollView, title, titleBar);
    }
    // Example: a layout without scroll_view but with every earlier child yields "Missing required
    // view with ID: com.Belnofen.WoodenLetter:id/scroll_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

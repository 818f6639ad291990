/*
 * Gives typed access to the add and less image views and the custom seek bar of the
 * dialog_number_select layout, whose root is a LinearLayout. Both inflate methods end in bind,
 * which checks the three ids in field order. It throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.lanrofen.view.SeekBar;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class DialogNumberSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView add;

  @NonNull
  public final AppCompatImageView less;

  /**
   * This SeekBar is the cn.lanrofen.view class, not android.widget.SeekBar. The layout must use that
   * class or the cast in bind fails.
   */
  @NonNull
  public final SeekBar seekBar;

  /**
   * Only reached from bind after all three lookups succeeded, so the fields are never null.
   */
  private DialogNumberSelectBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView add,
      @NonNull AppCompatImageView less, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.add = add;
    this.less = less;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. With attachToParent true
    // the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_number_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberSelectBinding bind(@NonNull View rootView) {
    int id;
    // A break exits with id still set to the failed lookup. For example, a missing less view gives
    // a message naming R.id.less, and the add view already found is discarded.
    missingId: {
      id = R.id.add;
      AppCompatImageView add = (AppCompatImageView) AppUtils.findChildView(id, rootView);
      if (add == null) {
        break missingId;
      }

      id = R.id.less;
      AppCompatImageView less = (AppCompatImageView) AppUtils.findChildView(id, rootView);
      if (less == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = (SeekBar) AppUtils.findChildView(id, rootView);
      if (seekBar == null) {
        break missingId;
      }

      // This root cast throws ClassCastException if the layout's top element is not a
      // LinearLayout.
      return new DialogNumberSelectBinding((LinearLayout) rootView, add, less, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

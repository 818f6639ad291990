/*
 * Binds a numeric keypad layout: ten digit keys, a dot key and a delete key inside a LinearLayout
 * root. inflate creates the layout and calls bind, which fetches the twelve children in a fixed
 * order: digits 0 to 9, then delete, then dot. It stops at the first child that is null. Only when
 * all twelve are present does the private constructor run, so callers never get a binding with a
 * missing key.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ViewBookkeepingEntryKeypadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView key0;

  @NonNull
  public final AppCompatTextView key1;

  @NonNull
  public final AppCompatTextView key2;

  @NonNull
  public final AppCompatTextView key3;

  @NonNull
  public final AppCompatTextView key4;

  @NonNull
  public final AppCompatTextView key5;

  @NonNull
  public final AppCompatTextView key6;

  @NonNull
  public final AppCompatTextView key7;

  @NonNull
  public final AppCompatTextView key8;

  @NonNull
  public final AppCompatTextView key9;

  /**
   * Unlike the other keys, this one is a FrameLayout, and bind casts its lookup to FrameLayout.
   * Changing its type in the layout without changing this field makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout keyDelete;

  @NonNull
  public final AppCompatTextView keyDot;

  /**
   * Private and fed only by bind, so every field here is non-null once an instance exists.
   */
  private ViewBookkeepingEntryKeypadBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView key0, @NonNull AppCompatTextView key1,
      @NonNull AppCompatTextView key2, @NonNull AppCompatTextView key3,
      @NonNull AppCompatTextView key4, @NonNull AppCompatTextView key5,
      @NonNull AppCompatTextView key6, @NonNull AppCompatTextView key7,
      @NonNull AppCompatTextView key8, @NonNull AppCompatTextView key9,
      @NonNull FrameLayout keyDelete, @NonNull AppCompatTextView keyDot) {
    this.rootView = rootView;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyDelete = keyDelete;
    this.keyDot = keyDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookkeepingEntryKeypadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookkeepingEntryKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the LinearLayout root rather than the parent,
    // which is what bind expects. The parent, if any, still provides layout parameters.
    View root = inflater.inflate(R.layout.view_bookkeeping_entry_keypad, parent, false);
    // Adding the view by hand after inflating attaches it while keeping root pointing to the
    // keypad. A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookkeepingEntryKeypadBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the shared error path below knows which key is
    // absent. For example, if key_3 and key_7 are both missing, the checks break at key_3 and only
    // that name is reported.
    missingId: {
      id = R.id.key_0;
      AppCompatTextView key0 = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key_1;
      AppCompatTextView key1 = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key_2;
      AppCompatTextView key2 = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key_3;
      AppCompatTextView key3 = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key_4;
      AppCompatTextView key4 = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key_5;
      AppCompatTextView key5 = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key_6;
      AppCompatTextView key6 = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key_7;
      AppCompatTextView key7 = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key_8;
      AppCompatTextView key8 = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key_9;
      AppCompatTextView key9 = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.key_delete;
      FrameLayout keyDelete = (FrameLayout) AppUtils.findChildViewById(id, rootView);
      if (keyDelete == null) {
        break missingId;
      }

      id = R.id.key_dot;
      AppCompatTextView keyDot = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (keyDot == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; it is done last, after all twelve lookups have
      // passed.
      return new ViewBookkeepingEntryKeypadBinding((LinearLayout) rootView, key0, key1, key2, key3,
          key4, key5, key6, key7, key8, key9, keyDelete, keyDot);
    }
    // Reached only by a break. getResourceName gives the full resource name for the stored id,
    // which becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the bookkeeping keypad layout in an object holding its root LinearLayout and typed
 * references to ten digit keys, a dot key and a delete key. Callers get an instance from inflate,
 * which builds the view tree from the keypad layout and passes it to bind, or from bind directly
 * on a tree that already exists. bind resolves every child by ID before the private constructor
 * runs. As a result, a constructed binding always has all thirteen fields set, and a missing child
 * stops construction with an exception.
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
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ViewBookkeepingKeypadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView key0;

  @NonNull
  public final TextView key1;

  @NonNull
  public final TextView key2;

  @NonNull
  public final TextView key3;

  @NonNull
  public final TextView key4;

  @NonNull
  public final TextView key5;

  @NonNull
  public final TextView key6;

  @NonNull
  public final TextView key7;

  @NonNull
  public final TextView key8;

  @NonNull
  public final TextView key9;

  /**
   * The delete key is the only key typed as a FrameLayout rather than a TextView, so TextView
   * methods are not available on it and bind casts it to FrameLayout.
   */
  @NonNull
  public final FrameLayout keyDelete;

  @NonNull
  public final TextView keyDot;

  private ViewBookkeepingKeypadBinding(@NonNull LinearLayout rootView, @NonNull TextView key0,
      @NonNull TextView key1, @NonNull TextView key2, @NonNull TextView key3,
      @NonNull TextView key4, @NonNull TextView key5, @NonNull TextView key6,
      @NonNull TextView key7, @NonNull TextView key8, @NonNull TextView key9,
      @NonNull FrameLayout keyDelete, @NonNull TextView keyDot) {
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
  public static ViewBookkeepingKeypadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookkeepingKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because attaching inside inflate would
    // return the parent instead of the inflated root. The parent here only supplies layout params,
    // and attaching is done separately below so that bind still receives the keypad's own root.
    View root = inflater.inflate(R.layout.view_bookkeeping_keypad, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this path, so a null parent is accepted as long as
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookkeepingKeypadBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks to the code after this block with id still holding the ID that
    // failed, so reaching the return means all twelve children were found. For example, if key_0
    // to key_3 resolve but key_4 does not, id equals R.id.key_4 and the exception names that
    // resource.
    missingId: {
      id = R.id.key_0;
      // If a view with this ID exists but is not a TextView, this cast throws ClassCastException
      // instead of the missing-view exception.
      TextView key0 = (TextView) AppUtils.findChildViewById(id, rootView);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key_1;
      TextView key1 = (TextView) AppUtils.findChildViewById(id, rootView);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key_2;
      TextView key2 = (TextView) AppUtils.findChildViewById(id, rootView);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key_3;
      TextView key3 = (TextView) AppUtils.findChildViewById(id, rootView);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key_4;
      TextView key4 = (TextView) AppUtils.findChildViewById(id, rootView);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key_5;
      TextView key5 = (TextView) AppUtils.findChildViewById(id, rootView);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key_6;
      TextView key6 = (TextView) AppUtils.findChildViewById(id, rootView);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key_7;
      TextView key7 = (TextView) AppUtils.findChildViewById(id, rootView);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key_8;
      TextView key8 = (TextView) AppUtils.findChildViewById(id, rootView);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key_9;
      TextView key9 = (TextView) AppUtils.findChildViewById(id, rootView);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.key_delete;
      FrameLayout keyDelete = (FrameLayout) AppUtils.findChildViewById(id, rootView);
      if (keyDelete == null) {
        break missingId;
      }

      id = R.id.key_dot;
      TextView keyDot = (TextView) AppUtils.findChildViewById(id, rootView);
      if (keyDot == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new ViewBookkeepingKeypadBinding((LinearLayout) rootView, key0, key1, key2, key3, key4,
          key5, key6, key7, key8, key9, keyDelete, keyDot);
    }
    // Turns the numeric ID of the first missing child into its resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

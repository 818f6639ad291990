/*
 * Inflates the dialog_verse layout and binds its two text views under a LinearLayout root. bind
 * checks author, then verse, and throws a NullPointerException naming the first one missing, so a
 * returned binding always holds both.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import util.ViewFinder;

public final class DialogVerseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView verse;

  private DialogVerseBinding(@NonNull LinearLayout rootView, @NonNull TextView author,
      @NonNull TextView verse) {
    this.rootView = rootView;
    this.author = author;
    this.verse = verse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the view unattached; attachToParent true adds it to parent afterwards,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_verse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerseBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.author;
      // Each lookup result is cast to TextView, so a view of an unrelated class under author or
      // verse throws a ClassCastException rather than reporting a missing view.
      TextView author = (TextView) ViewFinder.findChild(id, rootView);
      if (author == null) {
        break missingId;
      }

      id = R.id.verse;
      TextView verse = (TextView) ViewFinder.findChild(id, rootView);
      if (verse == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast is the only type check applied to it.
      return new DialogVerseBinding((LinearLayout) rootView, author, verse);
    }
    // id is the id of the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

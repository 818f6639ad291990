/*
 * Gives typed access to a search bar's delete icon and text field. inflate builds the layout and
 * delegates to bind, which looks up the icon first and then the text field. bind builds the
 * binding only when both are present; otherwise it throws, naming the missing ID.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView deleteIvw;

  @NonNull
  public final AppCompatEditText searchEdtTxt;

  private SearchBarBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView deleteIvw,
      @NonNull AppCompatEditText searchEdtTxt) {
    this.rootView = rootView;
    this.deleteIvw = deleteIvw;
    this.searchEdtTxt = searchEdtTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the LinearLayout root itself, which bind casts. The
    // optional parent only supplies layout parameters before the manual addView.
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    int id;
    // The block label lets every failed lookup jump to one shared error path, where id holds the
    // resource ID of the child that was null. For example, if the icon is missing, delete_ivw is
    // reported even when the text field is also absent.
    missingId: {
      id = R.id.delete_ivw;
      AppCompatImageView deleteIvw = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (deleteIvw == null) {
        break missingId;
      }

      id = R.id.searchEdtTxt;
      AppCompatEditText searchEdtTxt = (AppCompatEditText) AppUtils.findChildViewById(id, rootView);
      if (searchEdtTxt == null) {
        break missingId;
      }

      return new SearchBarBinding((LinearLayout) rootView, deleteIvw, searchEdtTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

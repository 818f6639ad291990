/*
 * Gives typed access to the icon, summary text and title views of the list_item_simple_summary
 * layout, under a LinearLayout root. inflate builds the tree and calls bind with its root. bind
 * resolves the three children by id in that order and returns a binding that holds them for good,
 * or throws naming the first child it cannot find.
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

public final class ListItemSimpleSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Holds the summary line; bind finds it by the id simple_list_item_summary_tvw.
   */
  @NonNull
  public final TextView simpleListItemSummaryTvw;

  @NonNull
  public final TextView title;

  private ListItemSimpleSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView simpleListItemSummaryTvw,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.simpleListItemSummaryTvw = simpleListItemSummaryTvw;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSimpleSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no parent layout params, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSimpleSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a given parent only supplies layout params, and
    // attachment follows as a separate step.
    View root = inflater.inflate(R.layout.list_item_simple_summary, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it.
        if (attachToParent)
      parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ListItemSimpleSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so the break carries the id of the first missing child. If
    // icon is absent, the block exits at once with id equal to R.id.icon, and the summary and
    // title views are never searched.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.simple_list_item_summary_tvw;
      // Throws ClassCastException if this id matches a view that is not a TextView.
      TextView simpleListItemSummaryTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (simpleListItemSummaryTvw == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout.
      return new ListItemSimpleSummaryBinding((LinearLayout) rootView, icon, simpleListItemSummaryTvw,
          title);
    }
    // Turns the id from the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

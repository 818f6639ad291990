/*
 * Exposes the fragment_daily_statistics layout, whose root is a NestedScrollView, through a
 * binding with one child-view lookup. inflate produces the tree, and bind checks that the
 * statistics_content LinearLayout exists before building the object.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import bindingutil.ViewFinder;

public final class FragmentDailyStatisticsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as the root: bind assigns it from rootView rather than looking it up, so no id
   * check applies.
   */
  @NonNull
  public final NestedScrollView ddScroll;

  @NonNull
  public final LinearLayout statisticsContent;

  private FragmentDailyStatisticsBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView ddScroll, @NonNull LinearLayout statisticsContent) {
    this.rootView = rootView;
    this.ddScroll = ddScroll;
    this.statisticsContent = statisticsContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_daily_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyStatisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as ddScroll, so this cast fails with ClassCastException before any
      // id check if the root is another type.
      NestedScrollView ddScroll = (NestedScrollView) rootView;

      id = R.id.statistics_content;
      LinearLayout statisticsContent = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (statisticsContent == null) {
        break missingId;
      }

      return new FragmentDailyStatisticsBinding((NestedScrollView) rootView, ddScroll,
          statisticsContent);
    }
    // Reached only when statistics_content was not found; id still holds that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.Belnofen.WoodenLetter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.util.AppUtils;

public final class ActivityResultCombinationBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field name starts with a capital letter to mirror its layout id,
   * Result_Combination_Viewpager. Callers must use it exactly as written.
   */
  @NonNull
  public final ViewPager ResultCombinationViewpager;

  @NonNull
  public final MagicIndicator indicator;

  private ActivityResultCombinationBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager ResultCombinationViewpager, @NonNull MagicIndicator indicator) {
    this.rootView = rootView;
    this.ResultCombinationViewpager = ResultCombinationViewpager;
    this.indicator = indicator;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultCombinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultCombinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true then adds the view by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_result_combination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultCombinationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The pager is checked first. If it is missing, the indicator is never looked up and the
      // error names the pager's id.
      id = R.id.Result_Combination_Viewpager;
      ViewPager ResultCombinationViewpager = (ViewPager) AppUtils.findChildViewById(id, rootView);
      if (ResultCombinationViewpager == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = (MagicIndicator) AppUtils.findChildViewById(id, rootView);
      if (indicator == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException after both
      // lookups have passed.
      return new ActivityResultCombinationBinding((RelativeLayout) rootView,
          ResultCombinationViewpager, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

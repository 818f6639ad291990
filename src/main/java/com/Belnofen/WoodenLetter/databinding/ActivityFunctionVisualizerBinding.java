/*
 * Binds the activity_function_visualizer layout to typed fields for its header, mode tabs,
 * sub-mode spinner, input and graph containers, action texts and status texts. Either inflate
 * overload builds the tree from that layout and calls bind, which checks eleven ids in a fixed
 * order under the LinearLayout root. Only when every lookup succeeds does bind call the private
 * constructor, so each public field of an instance is non-null. Otherwise bind throws, naming the
 * first absent id.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.tabs.TabLayout;

import views.ViewFinder;

public final class ActivityFunctionVisualizerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * btnExamples and btnRender are declared as TextView. If the layout gives either id a view that
   * is not a TextView, the cast in bind fails.
   */
  @NonNull
  public final TextView btnExamples;

  @NonNull
  public final TextView btnRender;

  @NonNull
  public final FrameLayout containerGraph;

  @NonNull
  public final LinearLayout containerInputs;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final Spinner spinnerSubMode;

  @NonNull
  public final TabLayout tabModes;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvRendering;

  private ActivityFunctionVisualizerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnExamples, @NonNull TextView btnRender,
      @NonNull FrameLayout containerGraph, @NonNull LinearLayout containerInputs,
      @NonNull RelativeLayout layoutHeader, @NonNull Spinner spinnerSubMode,
      @NonNull TabLayout tabModes, @NonNull TextView tvErrorMsg, @NonNull TextView tvHeaderTitle,
      @NonNull TextView tvRendering) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnExamples = btnExamples;
    this.btnRender = btnRender;
    this.containerGraph = containerGraph;
    this.containerInputs = containerInputs;
    this.layoutHeader = layoutHeader;
    this.spinnerSubMode = spinnerSubMode;
    this.tabModes = tabModes;
    this.tvErrorMsg = tvErrorMsg;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvRendering = tvRendering;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunctionVisualizerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attaching, so the returned root is standalone
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunctionVisualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root even when a parent is
    // given. A true attachToParent then requires parent to be non-null for addView.
    View root = inflater.inflate(R.layout.activity_function_visualizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunctionVisualizerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are checked in alphabetical order. For example, if both tv_error_msg and tv_rendering
    // are absent, the message names tv_error_msg.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_examples;
      TextView btnExamples = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (btnExamples == null) {
        break missingId;
      }

      id = R.id.btn_render;
      TextView btnRender = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (btnRender == null) {
        break missingId;
      }

      id = R.id.container_graph;
      FrameLayout containerGraph = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (containerGraph == null) {
        break missingId;
      }

      id = R.id.container_inputs;
      LinearLayout containerInputs = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (containerInputs == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout layoutHeader = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.spinner_sub_mode;
      // The cast is only checked at runtime. A view with this id of another type throws
      // ClassCastException here, not the NullPointerException below.
      Spinner spinnerSubMode = (Spinner) ViewFinder.findChildViewById(id, rootView);
      if (spinnerSubMode == null) {
        break missingId;
      }

      id = R.id.tab_modes;
      TabLayout tabModes = (TabLayout) ViewFinder.findChildViewById(id, rootView);
      if (tabModes == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_rendering;
      TextView tvRendering = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvRendering == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several arguments are
      // TextView, so swapping two of them would still compile but bind the wrong views.
      return new ActivityFunctionVisualizerBinding((LinearLayout) rootView, btnBack, btnExamples,
          btnRender, containerGraph, containerInputs, layoutHeader, spinnerSubMode, tabModes,
          tvErrorMsg, tvHeaderTitle, tvRendering);
    }
    // Converts the id from the failed step into its resource name, so the message shows the layout
    // id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

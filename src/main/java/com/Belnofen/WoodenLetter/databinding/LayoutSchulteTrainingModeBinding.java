/*
 * Binds the layout_schulte_training_mode resource, whose LinearLayout root holds one required
 * LinearLayout child, into a single object. inflate creates the tree and calls bind, which checks
 * that child and builds the binding.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * layout_schulte_training_mode.xml
 */
public final class LayoutSchulteTrainingModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerModeCards;

  private LayoutSchulteTrainingModeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerModeCards) {
    this.rootView = rootView;
    this.containerModeCards = containerModeCards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSchulteTrainingModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSchulteTrainingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_schulte_training_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSchulteTrainingModeBinding bind(@NonNull View rootView) {
    // With only one required child, a single null check replaces the labeled block used for larger
    // layouts: a null result throws at once with that child's resource name, ending in
    // id/container_mode_cards.
    int id = R.id.container_mode_cards;
    LinearLayout containerModeCards = (LinearLayout) AppUtils.findChildViewById(id, rootView);
    if (containerModeCards == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The root must be a LinearLayout, the type getRoot promises, or this cast throws
    // ClassCastException.
    return new LayoutSchulteTrainingModeBinding((LinearLayout) rootView, containerModeCards);
  }
}

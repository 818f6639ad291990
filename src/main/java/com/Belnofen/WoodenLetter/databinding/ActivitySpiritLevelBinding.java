/*
 * Binds the activity_spirit_level layout, with a ConstraintLayout root, to an image view, a
 * LevelView and two text views. Both inflate overloads lead to bind, which looks up back, gv_hv,
 * tvv_horz and tvv_vertical in that order. The first null result stops the lookups and raises
 * NullPointerException with that id's resource name; only when all four are found is the root cast
 * and the binding built.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.lanrofen.view.LevelView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ActivitySpiritLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final LevelView gvHv;

  @NonNull
  public final TextView tvvHorz;

  @NonNull
  public final TextView tvvVertical;

  private ActivitySpiritLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull LevelView gvHv, @NonNull TextView tvvHorz,
      @NonNull TextView tvvVertical) {
    this.rootView = rootView;
    this.back = back;
    this.gvHv = gvHv;
    this.tvvHorz = tvvHorz;
    this.tvvVertical = tvvVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpiritLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpiritLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; a given parent only shapes its
    // layout params until the optional addView below.
    View root = inflater.inflate(R.layout.activity_spirit_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpiritLevelBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error after the block names the view that was missing.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.gv_hv;
      LevelView gvHv = (LevelView) AppUtils.findChildViewById(id, rootView);
      if (gvHv == null) {
        break missingId;
      }

      id = R.id.tvv_horz;
      TextView tvvHorz = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvvHorz == null) {
        break missingId;
      }

      id = R.id.tvv_vertical;
      TextView tvvVertical = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvvVertical == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the last check, so a root of another class fails with
      // ClassCastException only after all four children were found.
      return new ActivitySpiritLevelBinding((ConstraintLayout) rootView, back, gvHv, tvvHorz,
          tvvVertical);
    }
    // Example: with tvv_horz absent, id still holds R.id.tvv_horz here and tvv_vertical is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

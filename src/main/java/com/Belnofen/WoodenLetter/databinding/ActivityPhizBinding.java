/*
 * View binding for the activity_phiz layout. inflate builds the layout and hands it to bind, which
 * looks up four required children by id in a fixed order and wraps them with the root. The first
 * child that is not found stops the lookup and raises a NullPointerException naming its resource
 * id.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Belnofen.WoodenLetter.R;
import com.gelitenight.waveview.library.WaveView;

public final class ActivityPhizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView phizRecVw;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WaveView waveVw;

  private ActivityPhizBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView phizRecVw,
      @NonNull ProgressBar progressbar, @NonNull Toolbar toolbar, @NonNull WaveView waveVw) {
    this.rootView = rootView;
    this.phizRecVw = phizRecVw;
    this.progressbar = progressbar;
    this.toolbar = toolbar;
    this.waveVw = waveVw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhizBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens in the next step instead. The
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhizBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so after a break, id holds the first
    // missing view's id.
    missingId: {
      id = R.id.phiz_rec_vw;
      RecyclerView phizRecVw = ViewBindings.findChildViewById(rootView, id);
      if (phizRecVw == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wave_vw;
      WaveView waveVw = ViewBindings.findChildViewById(rootView, id);
      if (waveVw == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityPhizBinding((ConstraintLayout) rootView, phizRecVw, progressbar, toolbar,
          waveVw);
    }
    // The message includes the full resource name, which shows which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

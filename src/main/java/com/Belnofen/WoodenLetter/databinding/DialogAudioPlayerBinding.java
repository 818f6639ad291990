/*
 * Binds the audio player dialog: a progress text view, a seek bar and a total-time text view under
 * a LinearLayout root. inflate creates the layout and passes its root to bind, which checks the
 * three ids in order and returns a binding with all fields set, or throws with the name of the
 * first id it could not find.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class DialogAudioPlayerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView progress;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final TextView textTotalTime;

  /**
   * Private; every instance comes from bind after its null checks.
   */
  private DialogAudioPlayerBinding(@NonNull LinearLayout rootView, @NonNull TextView progress,
      @NonNull AppCompatSeekBar seekbar, @NonNull TextView textTotalTime) {
    this.rootView = rootView;
    this.progress = progress;
    this.seekbar = seekbar;
    this.textTotalTime = textTotalTime;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand below, so a null parent is only allowed
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      TextView progress = (TextView) AppUtils.findChildViewById(id, rootView);
      if (progress == null) {
        break missingId;
      }

      // A plain AppCompatSeekBar; the cast fails with ClassCastException if the view under this id
      // is of another type.
      id = R.id.seekbar;
      AppCompatSeekBar seekbar = (AppCompatSeekBar) AppUtils.findChildViewById(id, rootView);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.text_total_time;
      TextView textTotalTime = (TextView) AppUtils.findChildViewById(id, rootView);
      if (textTotalTime == null) {
        break missingId;
      }

      // Cast requires a LinearLayout root.
      return new DialogAudioPlayerBinding((LinearLayout) rootView, progress, seekbar, textTotalTime);
    }
    // Reached only by a break; id names the failed lookup, such as ":id/seekbar" at the end of the
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

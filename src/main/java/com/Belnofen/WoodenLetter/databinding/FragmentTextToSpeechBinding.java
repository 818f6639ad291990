/*
 * Wraps an inflated text-to-speech screen layout in an object whose public fields point at its
 * child views, so callers skip repeated view lookups. The inflate overloads inflate the layout,
 * attach it to a parent if asked, then pass the root to bind. bind looks up each required child by
 * id in a fixed order and only builds the object once every lookup has found a view. A missing
 * view stops the lookups and raises an exception naming that view's id. The object holds no state
 * beyond these references, all set once by the private constructor.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import views.ViewLookup;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class FragmentTextToSpeechBinding {
  /**
   * Kept private and reached only through getRoot. It is the same object that was passed to bind,
   * cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field below is final and set only by the constructor. bind never passes null to
   * it, so callers may use these fields without null checks for as long as the binding lives.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView clearText;

  @NonNull
  public final DiscreteSeekBar intonationSeekbar;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final AppCompatRadioButton radio1;

  @NonNull
  public final AppCompatRadioButton radio2;

  @NonNull
  public final LinearLayout soundFreeLibraryItemLly;

  @NonNull
  public final TextView soundLibraryTvw;

  @NonNull
  public final LinearLayout soundMemberLibraryItemLly;

  @NonNull
  public final TextView soundMemberLibraryTvw;

  @NonNull
  public final DiscreteSeekBar speechSpeedSeekbar;

  @NonNull
  public final EditText text;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textIntonation;

  @NonNull
  public final TextView textSpeechSpeed;

  @NonNull
  public final TextView textVolume;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final DiscreteSeekBar volumeSeekbar;

  /**
   * Private, so bind is the only way to create an instance. The parameter order must match the
   * argument list at the end of bind, because several parameters share a type and swapping two
   * would compile but point fields at the wrong views.
   */
  private FragmentTextToSpeechBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton button,
      @NonNull AppCompatImageView clearText, @NonNull DiscreteSeekBar intonationSeekbar,
      @NonNull MaterialProgressBar progressBar, @NonNull AppCompatRadioButton radio1,
      @NonNull AppCompatRadioButton radio2, @NonNull LinearLayout soundFreeLibraryItemLly,
      @NonNull TextView soundLibraryTvw, @NonNull LinearLayout soundMemberLibraryItemLly,
      @NonNull TextView soundMemberLibraryTvw, @NonNull DiscreteSeekBar speechSpeedSeekbar,
      @NonNull EditText text, @NonNull TextView textCount, @NonNull TextView textIntonation,
      @NonNull TextView textSpeechSpeed, @NonNull TextView textVolume, @NonNull Toolbar toolbar,
      @NonNull DiscreteSeekBar volumeSeekbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button = button;
    this.clearText = clearText;
    this.intonationSeekbar = intonationSeekbar;
    this.progressBar = progressBar;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.soundFreeLibraryItemLly = soundFreeLibraryItemLly;
    this.soundLibraryTvw = soundLibraryTvw;
    this.soundMemberLibraryItemLly = soundMemberLibraryItemLly;
    this.soundMemberLibraryTvw = soundMemberLibraryTvw;
    this.speechSpeedSeekbar = speechSpeedSeekbar;
    this.text = text;
    this.textCount = textCount;
    this.textIntonation = textIntonation;
    this.textSpeechSpeed = textSpeechSpeed;
    this.textVolume = textVolume;
    this.toolbar = toolbar;
    this.volumeSeekbar = volumeSeekbar;
  }

  /**
   * Returns the layout root, which a fragment can hand back as its view.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the view is not attached, and no parent is available
   * for its layout parameters.
   */
  @NonNull
  public static FragmentTextToSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException. parent may be null only when attachToParent is false.
   */
  @NonNull
  public static FragmentTextToSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view separately keeps root equal to the inflated view
    // itself. With true, LayoutInflater returns the parent instead, and bind would search the
    // wrong tree. A non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_text_to_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view the layout lacks makes bind throw here, after the view may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Checks each required view in the order of the steps below and stops at the first one that is
   * absent. It returns only when all nineteen lookups found a view.
   */
  @NonNull
  public static FragmentTextToSpeechBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. After a break it therefore names exactly the view
    // that was missing, which the error message after the block reads.
    int id;
    // Each break leaves this block at once and skips the constructor call. Control falls through
    // to the error handling below it.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewLookup.findChildViewById(id, rootView);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = (MaterialButton) ViewLookup.findChildViewById(id, rootView);
      if (button == null) {
        break missingId;
      }

      id = R.id.clear_text;
      AppCompatImageView clearText = (AppCompatImageView) ViewLookup.findChildViewById(id, rootView);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.intonation_seekbar;
      DiscreteSeekBar intonationSeekbar = (DiscreteSeekBar) ViewLookup.findChildViewById(id, rootView);
      if (intonationSeekbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MaterialProgressBar progressBar = (MaterialProgressBar) ViewLookup.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radio1;
      AppCompatRadioButton radio1 = (AppCompatRadioButton) ViewLookup.findChildViewById(id, rootView);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      AppCompatRadioButton radio2 = (AppCompatRadioButton) ViewLookup.findChildViewById(id, rootView);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.sound_free_library_item_lly;
      LinearLayout soundFreeLibraryItemLly = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (soundFreeLibraryItemLly == null) {
        break missingId;
      }

      id = R.id.sound_library_tvw;
      TextView soundLibraryTvw = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (soundLibraryTvw == null) {
        break missingId;
      }

      id = R.id.sound_member_library_item_lly;
      LinearLayout soundMemberLibraryItemLly = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (soundMemberLibraryItemLly == null) {
        break missingId;
      }

      id = R.id.sound_member_library_tvw;
      TextView soundMemberLibraryTvw = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (soundMemberLibraryTvw == null) {
        break missingId;
      }

      id = R.id.speech_speed_seekbar;
      DiscreteSeekBar speechSpeedSeekbar = (DiscreteSeekBar) ViewLookup.findChildViewById(id, rootView);
      if (speechSpeedSeekbar == null) {
        break missingId;
      }

      id = R.id.text;
      EditText text = (EditText) ViewLookup.findChildViewById(id, rootView);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.text_intonation;
      TextView textIntonation = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (textIntonation == null) {
        break missingId;
      }

      id = R.id.text_speech_speed;
      TextView textSpeechSpeed = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (textSpeechSpeed == null) {
        break missingId;
      }

      id = R.id.text_volume;
      TextView textVolume = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (textVolume == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewLookup.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.volume_seekbar;
      DiscreteSeekBar volumeSeekbar = (DiscreteSeekBar) ViewLookup.findChildViewById(id, rootView);
      if (volumeSeekbar == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded. A root that is not a CoordinatorLayout
      // fails here with ClassCastException rather than the missing-view error.
      return new FragmentTextToSpeechBinding((CoordinatorLayout) rootView, appbar, button,
          clearText, intonationSeekbar, progressBar, radio1, radio2, soundFreeLibraryItemLly,
          soundLibraryTvw, soundMemberLibraryItemLly, soundMemberLibraryTvw, speechSpeedSeekbar,
          text, textCount, textIntonation, textSpeechSpeed, textVolume, toolbar, volumeSeekbar);
    }
    // For example, if appbar and button are found but clear_text is not, id still holds
    // R.id.clear_text. getResourceName then gives its full name in package:type/entry form, with
    // the type "id" and the entry "clear_text".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception, never as a null binding, so callers of bind and
    // inflate receive either a complete object or nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

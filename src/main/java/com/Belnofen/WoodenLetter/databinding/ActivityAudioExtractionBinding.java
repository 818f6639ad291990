/*
 * Binds the activity_audio_extraction layout, whose root is a LinearLayout, to typed fields.
 * inflate produces the tree, and bind looks up three child IDs, treats the root itself as aeRoot,
 * and throws a NullPointerException naming the first ID it cannot find.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import util.ViewFinder;

public final class ActivityAudioExtractionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator aeModes;

  @NonNull
  public final FragmentContainerView aePageContainer;

  /**
   * Refers to the same object as rootView: bind assigns it from the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout aeRoot;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAudioExtractionBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator aeModes, @NonNull FragmentContainerView aePageContainer,
      @NonNull LinearLayout aeRoot, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aeModes = aeModes;
    this.aePageContainer = aePageContainer;
    this.aeRoot = aeRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioExtractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioExtractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_extraction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioExtractionBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID so the error path can name a missing view.
    int id;
    missingId: {
      id = R.id.ae_modes;
      MagicIndicator aeModes = (MagicIndicator) ViewFinder.findChildViewById(id, rootView);
      if (aeModes == null) {
        break missingId;
      }

      id = R.id.ae_page_container;
      FragmentContainerView aePageContainer = (FragmentContainerView) ViewFinder.findChildViewById(id, rootView);
      if (aePageContainer == null) {
        break missingId;
      }

      // No lookup happens here, since the root view itself serves as aeRoot, so this entry can
      // never be reported as missing and id is not updated.
      LinearLayout aeRoot = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Both casts act on the same root and fail with ClassCastException unless the layout's top
      // element is a LinearLayout.
      return new ActivityAudioExtractionBinding((LinearLayout) rootView, aeModes, aePageContainer,
          aeRoot, toolbar);
    }
    // Example: if ae_page_container is absent, id still holds R.id.ae_page_container when the
    // block breaks, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

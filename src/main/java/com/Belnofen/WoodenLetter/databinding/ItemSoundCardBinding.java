/*
 * Holds typed views for a sound card: a MaterialCardView root, a toggle image, an icon inside a
 * FrameLayout badge, a volume SeekBar and a name text. Both inflate methods inflate the layout and
 * call bind. bind looks up five children by id and takes the card itself from the root. It throws
 * with the first missing id's name, or builds the holder when every lookup succeeds. Because the
 * root and cardSound are the same object, both getRoot and cardSound reach the same card.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

public final class ItemSoundCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView btnSoundToggle;

  @NonNull
  public final MaterialCardView cardSound;

  @NonNull
  public final AppCompatImageView ivSoundIcon;

  @NonNull
  public final FrameLayout layoutSoundIconBadge;

  @NonNull
  public final SeekBar sbSoundVolume;

  @NonNull
  public final TextView tvSoundName;

  /**
   * Only bind calls this, after checking the five looked-up views; rootView and cardSound arrive
   * as the same reference.
   */
  private ItemSoundCardBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView btnSoundToggle, @NonNull MaterialCardView cardSound,
      @NonNull AppCompatImageView ivSoundIcon, @NonNull FrameLayout layoutSoundIconBadge,
      @NonNull SeekBar sbSoundVolume, @NonNull TextView tvSoundName) {
    this.rootView = rootView;
    this.btnSoundToggle = btnSoundToggle;
    this.cardSound = cardSound;
    this.ivSoundIcon = ivSoundIcon;
    this.layoutSoundIconBadge = layoutSoundIconBadge;
    this.sbSoundVolume = sbSoundVolume;
    this.tvSoundName = tvSoundName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the card has no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the inflater build layout params for it while keeping the card
    // detached. addView attaches it only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_sound_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup first stores its id, so after a break, id names the view that was absent.
      id = R.id.btn_sound_toggle;
      AppCompatImageView btnSoundToggle =
          (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (btnSoundToggle == null) {
        break missingId;
      }

      // The card itself is the root view.
      MaterialCardView cardSound = (MaterialCardView) rootView;

      // The badge and icon are looked up separately, so the holder does not rely on the icon
      // sitting inside the badge.
      id = R.id.iv_sound_icon;
      AppCompatImageView ivSoundIcon =
          (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (ivSoundIcon == null) {
        break missingId;
      }

      id = R.id.layout_sound_icon_badge;
      FrameLayout layoutSoundIconBadge = (FrameLayout) AppUtils.findChildViewById(id, rootView);
      if (layoutSoundIconBadge == null) {
        break missingId;
      }

      id = R.id.sb_sound_volume;
      // sbSoundVolume must resolve to a SeekBar; a view of another type under this id fails the
      // cast with a ClassCastException.
      SeekBar sbSoundVolume = (SeekBar) AppUtils.findChildViewById(id, rootView);
      if (sbSoundVolume == null) {
        break missingId;
      }

      id = R.id.tv_sound_name;
      TextView tvSoundName = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvSoundName == null) {
        break missingId;
      }

      // rootView is cast to MaterialCardView again here, so rootView and cardSound in the holder
      // refer to one object.
      return new ItemSoundCardBinding((MaterialCardView) rootView, btnSoundToggle, cardSound,
          ivSoundIcon, layoutSoundIconBadge, sbSoundVolume, tvSoundName);
    }
    // For example, if the toggle, icon and badge resolve but the SeekBar does not, id is
    // R.id.sb_sound_volume, and the name text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

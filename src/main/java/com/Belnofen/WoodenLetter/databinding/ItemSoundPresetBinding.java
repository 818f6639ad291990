/*
 * Wraps the sound preset card layout in a holder with its MaterialCardView root, a delete image
 * and two text views. Both inflate methods inflate the layout and hand it to bind. bind finds the
 * three children by id, reuses the root itself as the card field, and throws with the first absent
 * id's resource name. Otherwise it builds the holder with final fields.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

public final class ItemSoundPresetBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView btnDeletePreset;

  @NonNull
  public final MaterialCardView cardPreset;

  @NonNull
  public final TextView tvPresetDesc;

  @NonNull
  public final TextView tvPresetName;

  /**
   * Private; bind calls it only after every looked-up view is non-null, passing the root twice,
   * once as rootView and once as cardPreset.
   */
  private ItemSoundPresetBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView btnDeletePreset, @NonNull MaterialCardView cardPreset,
      @NonNull TextView tvPresetDesc, @NonNull TextView tvPresetName) {
    this.rootView = rootView;
    this.btnDeletePreset = btnDeletePreset;
    this.cardPreset = cardPreset;
    this.tvPresetDesc = tvPresetDesc;
    this.tvPresetName = tvPresetName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundPresetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the card is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sound_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundPresetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The delete image is resolved first; if it is absent, the texts are never looked up and it
      // is the id named in the message.
      id = R.id.btn_delete_preset;
      AppCompatImageView btnDeletePreset =
          (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (btnDeletePreset == null) {
        break missingId;
      }

      // The card itself is the root view.
      MaterialCardView cardPreset = (MaterialCardView) rootView;

      id = R.id.tv_preset_desc;
      TextView tvPresetDesc = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvPresetDesc == null) {
        break missingId;
      }

      id = R.id.tv_preset_name;
      TextView tvPresetName = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvPresetName == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; another type fails this cast with a
      // ClassCastException before any holder is built.
      return new ItemSoundPresetBinding((MaterialCardView) rootView, btnDeletePreset, cardPreset,
          tvPresetDesc, tvPresetName);
    }
    // For example, if the delete image and description exist but the name does not, id is
    // R.id.tv_preset_name, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the list_item_about_memeber resource, rooted at a ConstraintLayout, into one object with
 * six required children: two image views, a ChipGroup, a MaterialCardView and two
 * AppCompatTextViews. inflate builds the tree and delegates to bind, and bind resolves the
 * children by id in a fixed order. A missing child stops binding with a NullPointerException
 * naming its resource, so the private constructor receives only non-null views.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;

import app.util.AppUtils;

/**
 * list_item_about_memeber.xml
 */
public final class ListItemAboutMemeberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final MaterialCardView content;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView office;

  private ListItemAboutMemeberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull AppCompatImageView background,
      @NonNull ChipGroup chipGroup, @NonNull MaterialCardView content,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView office) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.background = background;
    this.chipGroup = chipGroup;
    this.content = content;
    this.name = name;
    this.office = office;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAboutMemeberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAboutMemeberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches, which keeps the return value as the layout root. The
    // separate addView attaches it when asked, so a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.list_item_about_memeber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAboutMemeberBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Order is avatar, background, chip_group, content, name, office. If content is missing, the
    // first three are found, id holds R.id.content at the break, and name and office are never
    // looked up.
    missingId: {
      id = R.id.avatar;
      // Each cast fixes the widget class the layout must use; a plain ImageView with id avatar,
      // for example, would make this cast throw ClassCastException rather than the missing-view
      // error.
      ShapeableImageView avatar = (ShapeableImageView) AppUtils.findChildViewById(id, rootView);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.background;
      AppCompatImageView background = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (background == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = (ChipGroup) AppUtils.findChildViewById(id, rootView);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.content;
      MaterialCardView content = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (name == null) {
        break missingId;
      }

      id = R.id.office;
      AppCompatTextView office = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (office == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the ConstraintLayout cast ties bind to this
      // layout's root type.
      return new ListItemAboutMemeberBinding((ConstraintLayout) rootView, avatar, background,
          chipGroup, content, name, office);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the ruler tool card layout into a holder with typed references to its CardView root, two
 * image views and two text views. Inflation through either inflate method flows into bind, which
 * resolves the four children by id in field order. Only when every lookup succeeds does it call
 * the private constructor. Otherwise it stops at the first gap and throws with that id's resource
 * name. The holder's fields are final, so one instance stays tied to one inflated view tree.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ItemRulerToolCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView rulerToolArtwork;

  @NonNull
  public final AppCompatImageView rulerToolMemberBadge;

  @NonNull
  public final TextView rulerToolSummary;

  @NonNull
  public final TextView rulerToolTitle;

  private ItemRulerToolCardBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView rulerToolArtwork,
      @NonNull AppCompatImageView rulerToolMemberBadge, @NonNull TextView rulerToolSummary,
      @NonNull TextView rulerToolTitle) {
    this.rootView = rootView;
    this.rulerToolArtwork = rulerToolArtwork;
    this.rulerToolMemberBadge = rulerToolMemberBadge;
    this.rulerToolSummary = rulerToolSummary;
    this.rulerToolTitle = rulerToolTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRulerToolCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the result's root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRulerToolCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to size the root's layout params; attachment is left to
    // the explicit addView, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_ruler_tool_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRulerToolCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. With several children absent, only the first
      // one in this order is named in the exception.
      id = R.id.ruler_tool_artwork;
      AppCompatImageView rulerToolArtwork =
          (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (rulerToolArtwork == null) {
        break missingId;
      }

      id = R.id.ruler_tool_member_badge;
      AppCompatImageView rulerToolMemberBadge =
          (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (rulerToolMemberBadge == null) {
        break missingId;
      }

      id = R.id.ruler_tool_summary;
      TextView rulerToolSummary = (TextView) AppUtils.findChildViewById(id, rootView);
      if (rulerToolSummary == null) {
        break missingId;
      }

      id = R.id.ruler_tool_title;
      TextView rulerToolTitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (rulerToolTitle == null) {
        break missingId;
      }

      // Casting the root to CardView is what getRoot later returns; a layout whose root is another
      // type fails here with a ClassCastException.
      return new ItemRulerToolCardBinding((CardView) rootView, rulerToolArtwork,
          rulerToolMemberBadge, rulerToolSummary, rulerToolTitle);
    }
    // Reached only by a break, with id set to the failing lookup. For example, if the artwork and
    // badge exist but the summary does not, the message names ruler_tool_summary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

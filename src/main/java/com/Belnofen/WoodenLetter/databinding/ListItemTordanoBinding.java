/*
 * Exposes the views of one list_item_tordano row for code that fills it. The row holds an
 * ExpandableTextView content, an expandCollapse image, an expandableText text, info and title
 * texts, a plain View line and a nested RecyclerView. inflate inflates the layout, optionally
 * attaches it, and passes the root to bind. bind resolves each child by id in declaration order
 * and builds the binding only when every lookup succeeds. The fields are final, so the same views
 * stay bound for the life of the binding.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.lanrofen.view.ExpandableTextView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * Typed references into list_item_tordano. It has seven required children, and the root must be
 * a ConstraintLayout.
 */
public final class ListItemTordanoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableTextView content;

  @NonNull
  public final AppCompatImageView expandCollapse;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final TextView info;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is its only caller and passes seven views it has checked for null.
   */
  private ListItemTordanoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableTextView content, @NonNull AppCompatImageView expandCollapse,
      @NonNull TextView expandableText, @NonNull TextView info, @NonNull View line,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.info = info;
    this.line = line;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTordanoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTordanoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over with attachToRoot false, so it supplies layout params only and the
    // row is not added here.
    View root = inflater.inflate(R.layout.list_item_tordano, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTordanoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.content;
      // The cast requires this id to be an ExpandableTextView or a subclass; any other class
      // throws ClassCastException here.
      ExpandableTextView content = (ExpandableTextView) AppUtils.findChildViewById(id, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      AppCompatImageView expandCollapse = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (expandCollapse == null) {
        break missingId;
      }

      // Looked up on the row root like the other children, so a view with this id must be
      // reachable from rootView.
      id = R.id.expandable_text;
      TextView expandableText = (TextView) AppUtils.findChildViewById(id, rootView);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) AppUtils.findChildViewById(id, rootView);
      if (info == null) {
        break missingId;
      }

      id = R.id.line;
      // Stored as a plain View, so any view class carrying this id passes.
      View line = AppUtils.findChildViewById(id, rootView);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The nested list is cast to RecyclerView; its adapter and layout manager are not set here.
      RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Only reached after all seven lookups returned views; the root cast still throws if the
      // layout's top element is not a ConstraintLayout.
      return new ListItemTordanoBinding((ConstraintLayout) rootView, content, expandCollapse,
          expandableText, info, line, recyclerView, title);
    }
    // id is left at the failed lookup. If, say, info and title are both absent, info is checked
    // fourth and title seventh, so info is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the note_widget layout. Its FrameLayout root is exposed both as background and through
 * getRoot, and it has one ImageView child that is found by id. inflate inflates the layout and
 * delegates to bind, which throws if the image view is absent.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class NoteWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * 最外层背景
   */
  @NonNull
  public final FrameLayout background;

  /**
   * 笔记
   */
  @NonNull
  public final ImageView noteWidgetCard;

  /**
   * Receives the root twice, as rootView and as background; both fields refer to the same view.
   */
  private NoteWidgetBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout background,
      @NonNull ImageView noteWidgetCard) {
    this.rootView = rootView;
    this.background = background;
    this.noteWidgetCard = noteWidgetCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind casts the layout root and not the parent.
    View root = inflater.inflate(R.layout.note_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // background is the root itself, so it needs no lookup or null check. id is assigned only
      // after it, before the one break that can read id.
      FrameLayout background = (FrameLayout) rootView;

      id = R.id.note_widget_card;
      // The only lookup that can fail; a view with this id that is not an ImageView throws
      // ClassCastException instead.
      ImageView noteWidgetCard = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (noteWidgetCard == null) {
        break missingId;
      }

      // The root is cast to FrameLayout twice, once as background and once as rootView.
      return new NoteWidgetBinding((FrameLayout) rootView, background, noteWidgetCard);
    }
    // Reached only when note_widget_card is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

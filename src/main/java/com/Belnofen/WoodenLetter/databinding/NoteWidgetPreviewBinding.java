/*
 * Binds the note_widget_preview layout, a bare FrameLayout with no child references, which is
 * exposed only through getRoot. bind checks the root for null and casts it.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

public final class NoteWidgetPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private NoteWidgetPreviewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.note_widget_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteWidgetPreviewBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null argument would be stored as the
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's top view to be a FrameLayout; otherwise ClassCastException is
    // thrown.
    return new NoteWidgetPreviewBinding((FrameLayout) rootView);
  }
}

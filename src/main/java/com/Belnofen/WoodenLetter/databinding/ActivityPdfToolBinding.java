/*
 * Wraps the activity_pdf_tool layout, whose root is a LinearLayout, exposing a content container
 * and a toolbar found by ID plus the root itself as pdfRoot. bind throws a NullPointerException
 * naming whichever required child is missing first.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ActivityPdfToolBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pdfContent;

  @NonNull
  public final LinearLayout pdfRoot;

  @NonNull
  public final Toolbar pdfToolbar;

  private ActivityPdfToolBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pdfContent, @NonNull LinearLayout pdfRoot,
      @NonNull Toolbar pdfToolbar) {
    this.rootView = rootView;
    this.pdfContent = pdfContent;
    this.pdfRoot = pdfRoot;
    this.pdfToolbar = pdfToolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPdfToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPdfToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attach is false here. Attaching by hand keeps that result,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pdf_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPdfToolBinding bind(@NonNull View rootView) {
    int id;
    // If pdf_content is absent, the break leaves id at R.id.pdf_content for the message.
    missingId: {
      id = R.id.pdf_content;
      LinearLayout pdfContent = (LinearLayout) AppUtils.findChildViewById(R.id.pdf_content, rootView);
      if (pdfContent == null) {
        break missingId;
      }

      // pdfRoot is the root view cast rather than a lookup, so it cannot be missing and needs no
      // id update. pdfRoot and rootView end up as the same object.
      LinearLayout pdfRoot = (LinearLayout) rootView;

      id = R.id.pdf_toolbar;
      Toolbar pdfToolbar = (Toolbar) AppUtils.findChildViewById(R.id.pdf_toolbar, rootView);
      if (pdfToolbar == null) {
        break missingId;
      }

      return new ActivityPdfToolBinding((LinearLayout) rootView, pdfContent, pdfRoot, pdfToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

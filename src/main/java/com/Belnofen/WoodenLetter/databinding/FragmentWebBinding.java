/*
 * Gives callers typed access to the fragment_web layout: a web view plus an error panel with an
 * icon, a title, a message and a retry button. Both inflate overloads end in bind, and bind is the
 * only caller of the private constructor. bind finds every required child by ID and either returns
 * an instance with all fields set or throws, naming the first ID it could not find.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanrofen.view.webview.WoodWebView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

/**
 * Instances hold only the views captured by bind; every field is final and non-null once
 * construction succeeds.
 */
public final class FragmentWebBinding {

  private final FrameLayout rootView;

  public final ImageView webErrorIcon;

  public final TextView webErrorMessage;

  public final MaterialButton webErrorRetry;

  public final TextView webErrorTitle;

  public final LinearLayout webErrorView;

  public final WoodWebView webView;

  private FragmentWebBinding(FrameLayout rootView, ImageView webErrorIcon, TextView webErrorMessage,
      MaterialButton webErrorRetry, TextView webErrorTitle, LinearLayout webErrorView,
      WoodWebView webView) {
    this.rootView = rootView;
    this.webErrorIcon = webErrorIcon;
    this.webErrorMessage = webErrorMessage;
    this.webErrorRetry = webErrorRetry;
    this.webErrorTitle = webErrorTitle;
    this.webErrorView = webErrorView;
    this.webView = webView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /** Inflate a new instance of layout from a {@link LayoutInflater}. **/
  public static FragmentWebBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the view is inflated without parent layout params
    // and left detached.
    return inflate(inflater, null, false);
  }

  /** Inflate a new instance of layout from a {@link LayoutInflater} into the specified {@link ViewGroup}. If {@code attachToRoot} is true, adds the inflated view as a child of {@code parent}. **/
  public static FragmentWebBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToRoot) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, and bind receives that root. Attaching is done separately below, so a null parent
    // with attachToRoot true fails at addView.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the given {@code View} to a new instance. **/
  public static FragmentWebBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID being searched
    // for. Because the lookups run in the order below, web_error_icon is reported ahead of any
    // later view that is also missing.
    missingId:
    {
      id = R.id.web_error_icon;
      ImageView webErrorIcon = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (webErrorIcon == null) {
        break missingId;
      }

      id = R.id.web_error_message;
      TextView webErrorMessage = (TextView) AppUtils.findChildViewById(id, rootView);
      if (webErrorMessage == null) {
        break missingId;
      }

      id = R.id.web_error_retry;
      MaterialButton webErrorRetry = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (webErrorRetry == null) {
        break missingId;
      }

      id = R.id.web_error_title;
      TextView webErrorTitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (webErrorTitle == null) {
        break missingId;
      }

      id = R.id.web_error_view;
      LinearLayout webErrorView = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (webErrorView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WoodWebView webView = (WoodWebView) AppUtils.findChildViewById(id, rootView);
      if (webView == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentWebBinding((FrameLayout) rootView, webErrorIcon, webErrorMessage,
          webErrorRetry, webErrorTitle, webErrorView, webView);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into a
    // readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

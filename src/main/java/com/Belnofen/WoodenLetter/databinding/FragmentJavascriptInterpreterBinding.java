/*
 * Binds the fragment_javascript_interpreter layout: inflate builds the tree and hands its
 * LinearLayout root to bind. bind looks up three child views by ID and returns a holder only when
 * all are present; otherwise it throws with the resource name of the first missing one.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanrofen.view.webview.WoodWebView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class FragmentJavascriptInterpreterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClearConsole;

  @NonNull
  public final RecyclerView rvConsole;

  @NonNull
  public final WoodWebView webView;

  private FragmentJavascriptInterpreterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClearConsole, @NonNull RecyclerView rvConsole,
      @NonNull WoodWebView webView) {
    this.rootView = rootView;
    this.ivClearConsole = ivClearConsole;
    this.rvConsole = rvConsole;
    this.webView = webView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJavascriptInterpreterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJavascriptInterpreterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns the layout root itself, not the parent; the
    // optional attach happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_javascript_interpreter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJavascriptInterpreterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below with id still set to the failing ID. For example,
    // a missing rv_console is reported as rv_console even though iv_clear_console was found.
    missingId: {
      id = R.id.iv_clear_console;
      AppCompatImageView ivClearConsole =
          (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (ivClearConsole == null) {
        break missingId;
      }

      id = R.id.rv_console;
      RecyclerView rvConsole = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (rvConsole == null) {
        break missingId;
      }

      id = R.id.web_view;
      WoodWebView webView = (WoodWebView) AppUtils.findChildViewById(id, rootView);
      if (webView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new FragmentJavascriptInterpreterBinding((LinearLayout) rootView, ivClearConsole,
          rvConsole, webView);
    }
    // getResourceName gives a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

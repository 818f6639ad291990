/*
 * Holds typed references to the views of the short link layout. inflate creates the tree from the
 * layout resource, may add it to a parent, and passes the root to bind. bind finds thirteen
 * children by id, checking each against null in the order the fields are declared. It returns a
 * holder with every field set, or throws naming the first missing id. The root must be a
 * CoordinatorLayout and is returned by getRoot.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.haozhang.lib.SlantedTextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.util.AppUtils;

public final class FragmentShortLinkBinding {
  /**
   * Private, so callers reach the root only through getRoot while the child views are public final
   * fields.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView clearText;

  @NonNull
  public final AppCompatImageView copy;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout engine;

  @NonNull
  public final TextView engineTvw;

  @NonNull
  public final MaterialButton generate;

  @NonNull
  public final TextView output;

  /**
   * bind casts to the progress bar library's class, so a plain ProgressBar under this id would
   * throw ClassCastException.
   */
  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final MaterialButton reduction;

  /**
   * bind casts to SlantedTextView from the slanted text library, so the layout must declare that
   * class under this id.
   */
  @NonNull
  public final SlantedTextView tag;

  @NonNull
  public final TextView title;

  /**
   * Typed as the AppCompat Toolbar, so a MaterialToolbar under this id also passes the cast, being
   * a subclass of it.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after confirming that none of the thirteen children is null.
   */
  private FragmentShortLinkBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatImageView clearText,
      @NonNull AppCompatImageView copy, @NonNull EditText editText, @NonNull LinearLayout engine,
      @NonNull TextView engineTvw, @NonNull MaterialButton generate, @NonNull TextView output,
      @NonNull MaterialProgressBar progressBar, @NonNull MaterialButton reduction,
      @NonNull SlantedTextView tag, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clearText = clearText;
    this.copy = copy;
    this.editText = editText;
    this.engine = engine;
    this.engineTvw = engineTvw;
    this.generate = generate;
    this.output = output;
    this.progressBar = progressBar;
    this.reduction = reduction;
    this.tag = tag;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout params from it while the call
    // still returns the layout root.
    View root = inflater.inflate(R.layout.fragment_short_link, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortLinkBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // A null lookup breaks to the code after this block with id still set to that view's id; on
    // success the method returns from inside the block and the code after it never runs.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) AppUtils.findChildViewById(R.id.appbar, rootView);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.clear_text;
      AppCompatImageView clearText = (AppCompatImageView) AppUtils.findChildViewById(R.id.clear_text, rootView);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.copy;
      AppCompatImageView copy = (AppCompatImageView) AppUtils.findChildViewById(R.id.copy, rootView);
      if (copy == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = (EditText) AppUtils.findChildViewById(R.id.edit_text, rootView);
      if (editText == null) {
        break missingId;
      }

      id = R.id.engine;
      LinearLayout engine = (LinearLayout) AppUtils.findChildViewById(R.id.engine, rootView);
      if (engine == null) {
        break missingId;
      }

      id = R.id.engine_tvw;
      TextView engineTvw = (TextView) AppUtils.findChildViewById(R.id.engine_tvw, rootView);
      if (engineTvw == null) {
        break missingId;
      }

      id = R.id.generate;
      MaterialButton generate = (MaterialButton) AppUtils.findChildViewById(R.id.generate, rootView);
      if (generate == null) {
        break missingId;
      }

      id = R.id.output;
      TextView output = (TextView) AppUtils.findChildViewById(R.id.output, rootView);
      if (output == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MaterialProgressBar progressBar = (MaterialProgressBar) AppUtils.findChildViewById(R.id.progress_bar, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reduction;
      MaterialButton reduction = (MaterialButton) AppUtils.findChildViewById(R.id.reduction, rootView);
      if (reduction == null) {
        break missingId;
      }

      id = R.id.tag;
      SlantedTextView tag = (SlantedTextView) AppUtils.findChildViewById(R.id.tag, rootView);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens last, so a layout missing a child reports that id before any
      // ClassCastException from a wrong root type.
      return new FragmentShortLinkBinding((CoordinatorLayout) rootView, appbar, clearText, copy,
          editText, engine, engineTvw, generate, output, progressBar, reduction, tag, title,
          toolbar);
    }
    // getResourceName gives the full resource name, such as package:id/engine_tvw when engine_tvw
    // is missing, which is clearer in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

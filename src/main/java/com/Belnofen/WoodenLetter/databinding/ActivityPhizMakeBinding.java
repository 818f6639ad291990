/*
 * View binding for the activity_phiz_make layout, holding a CoordinatorLayout root and eleven
 * required children. inflate builds the layout and passes the root to bind. bind looks up each
 * child by id in declaration order, and the constructor receives them in that same order. If any
 * child is missing, bind stops at the first one and throws a NullPointerException naming its
 * resource id, so a partly built binding is never returned.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.angmarch.views.NiceSpinner;

public final class ActivityPhizMakeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * This field is a LinearLayout child of the layout. It is unrelated to the parent container
   * argument of inflate, despite sharing the name.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView phizChoiceTextColorTvw;

  @NonNull
  public final AppCompatTextView phizImageDescriptionTvw;

  @NonNull
  public final EditText phizInputEdtTxt;

  @NonNull
  public final AppCompatImageView phizMakeIvw;

  @NonNull
  public final AppCompatImageView phizMakeMenu;

  @NonNull
  public final FrameLayout phizSketchpadFly;

  @NonNull
  public final DiscreteSeekBar phizTextSizeBleSkr;

  @NonNull
  public final AppCompatTextView phizTextSizeTvw;

  @NonNull
  public final NiceSpinner phizTextStyleSpr;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private ActivityPhizMakeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull LinearLayout parent,
      @NonNull TextView phizChoiceTextColorTvw,
      @NonNull AppCompatTextView phizImageDescriptionTvw, @NonNull EditText phizInputEdtTxt,
      @NonNull AppCompatImageView phizMakeIvw, @NonNull AppCompatImageView phizMakeMenu,
      @NonNull FrameLayout phizSketchpadFly, @NonNull DiscreteSeekBar phizTextSizeBleSkr,
      @NonNull AppCompatTextView phizTextSizeTvw, @NonNull NiceSpinner phizTextStyleSpr) {
    this.rootView = rootView;
    this.fab = fab;
    this.parent = parent;
    this.phizChoiceTextColorTvw = phizChoiceTextColorTvw;
    this.phizImageDescriptionTvw = phizImageDescriptionTvw;
    this.phizInputEdtTxt = phizInputEdtTxt;
    this.phizMakeIvw = phizMakeIvw;
    this.phizMakeMenu = phizMakeMenu;
    this.phizSketchpadFly = phizSketchpadFly;
    this.phizTextSizeBleSkr = phizTextSizeBleSkr;
    this.phizTextSizeTvw = phizTextSizeTvw;
    this.phizTextStyleSpr = phizTextStyleSpr;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhizMakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhizMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the container lets the root take its layout params while the inflater skips
    // attaching. attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_phiz_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhizMakeBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the id of the view being checked, so the code after the block
    // can report which one failed.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The local parent here is the LinearLayout from the layout, not the container passed to
      // inflate.
      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.phiz_choice_text_color_tvw;
      TextView phizChoiceTextColorTvw = ViewBindings.findChildViewById(rootView, id);
      if (phizChoiceTextColorTvw == null) {
        break missingId;
      }

      id = R.id.phiz_image_description_tvw;
      AppCompatTextView phizImageDescriptionTvw = ViewBindings.findChildViewById(rootView, id);
      if (phizImageDescriptionTvw == null) {
        break missingId;
      }

      id = R.id.phiz_input_edt_txt;
      EditText phizInputEdtTxt = ViewBindings.findChildViewById(rootView, id);
      if (phizInputEdtTxt == null) {
        break missingId;
      }

      id = R.id.phiz_make_ivw;
      AppCompatImageView phizMakeIvw = ViewBindings.findChildViewById(rootView, id);
      if (phizMakeIvw == null) {
        break missingId;
      }

      id = R.id.phiz_make_menu;
      AppCompatImageView phizMakeMenu = ViewBindings.findChildViewById(rootView, id);
      if (phizMakeMenu == null) {
        break missingId;
      }

      id = R.id.phiz_sketchpad_fly;
      FrameLayout phizSketchpadFly = ViewBindings.findChildViewById(rootView, id);
      if (phizSketchpadFly == null) {
        break missingId;
      }

      // The lookups use the layout's own id names, so renaming an id in the layout XML changes the
      // R.id constant this code must use.
      id = R.id.phiz_text_size_ble_skr;
      DiscreteSeekBar phizTextSizeBleSkr = ViewBindings.findChildViewById(rootView, id);
      if (phizTextSizeBleSkr == null) {
        break missingId;
      }

      id = R.id.phiz_text_size_tvw;
      AppCompatTextView phizTextSizeTvw = ViewBindings.findChildViewById(rootView, id);
      if (phizTextSizeTvw == null) {
        break missingId;
      }

      id = R.id.phiz_text_style_spr;
      NiceSpinner phizTextStyleSpr = ViewBindings.findChildViewById(rootView, id);
      if (phizTextStyleSpr == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. The root cast fails if the
      // layout's top-level element is not a CoordinatorLayout.
      return new ActivityPhizMakeBinding((CoordinatorLayout) rootView, fab, parent,
          phizChoiceTextColorTvw, phizImageDescriptionTvw, phizInputEdtTxt, phizMakeIvw,
          phizMakeMenu, phizSketchpadFly, phizTextSizeBleSkr, phizTextSizeTvw, phizTextStyleSpr);
    }
    // This is reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

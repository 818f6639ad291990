/*
 * Binds the translation screen's layout to typed view references. inflate builds the layout and
 * hands its root to bind, which looks up twenty child views by ID, casts each to its widget type
 * and passes them to the private constructor. The lookups run in a fixed order and stop at the
 * first child not found, so a layout missing several IDs reports only the earliest one in that
 * order. Every field is final and set once in the constructor, so an instance's references never
 * change; getRoot returns the ConstraintLayout at the top of the layout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.lanrofen.view.CircleImageView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.util.AppUtils;

public final class ActivityTranBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final AppCompatImageView deleteIvw;

    @NonNull
    public final FrameLayout fromLangFly;

    @NonNull
    public final TextView fromLangTvw;

    @NonNull
    public final LinearLayout inputLly;

    @NonNull
    public final LinearLayout langBar;

    @NonNull
    public final CircleImageView placeHolderCiv;

    @NonNull
    public final MaterialCardView resultCard;

    @NonNull
    public final AppCompatImageView swapIvw;

    @NonNull
    public final FrameLayout toLangFly;

    @NonNull
    public final TextView toLangTvw;

    @NonNull
    public final AppCompatImageView tranCollectRstIvw;

    @NonNull
    public final AppCompatImageView tranCopyRstIvw;

    @NonNull
    public final FloatingActionButton tranFltBtn;

    @NonNull
    public final FrameLayout tranFly;

    @NonNull
    public final EditText tranInputEdtTxt;

    @NonNull
    public final EditText tranOutputEdtTxt;

    @NonNull
    public final Toolbar tranToolBar;

    @NonNull
    public final AppCompatImageView ttsIvw;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null; the constructor itself does no checks.
     */
    private ActivityTranBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull AppCompatImageView deleteIvw, @NonNull FrameLayout fromLangFly,
            @NonNull TextView fromLangTvw, @NonNull LinearLayout inputLly,
            @NonNull LinearLayout langBar, @NonNull CircleImageView placeHolderCiv,
            @NonNull MaterialCardView resultCard, @NonNull AppCompatImageView swapIvw,
            @NonNull FrameLayout toLangFly, @NonNull TextView toLangTvw,
            @NonNull AppCompatImageView tranCollectRstIvw, @NonNull AppCompatImageView tranCopyRstIvw,
            @NonNull FloatingActionButton tranFltBtn, @NonNull FrameLayout tranFly,
            @NonNull EditText tranInputEdtTxt, @NonNull EditText tranOutputEdtTxt,
            @NonNull Toolbar tranToolBar, @NonNull AppCompatImageView ttsIvw) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.deleteIvw = deleteIvw;
        this.fromLangFly = fromLangFly;
        this.fromLangTvw = fromLangTvw;
        this.inputLly = inputLly;
        this.langBar = langBar;
        this.placeHolderCiv = placeHolderCiv;
        this.resultCard = resultCard;
        this.swapIvw = swapIvw;
        this.toLangFly = toLangFly;
        this.toLangTvw = toLangTvw;
        this.tranCollectRstIvw = tranCollectRstIvw;
        this.tranCopyRstIvw = tranCopyRstIvw;
        this.tranFltBtn = tranFltBtn;
        this.tranFly = tranFly;
        this.tranInputEdtTxt = tranInputEdtTxt;
        this.tranOutputEdtTxt = tranOutputEdtTxt;
        this.tranToolBar = tranToolBar;
        this.ttsIvw = ttsIvw;
    }

    /**
     * Returns the layout root, the single view to place on screen for this binding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout attributes are not turned into LayoutParams
     * until the caller adds it to a container.
     */
    @NonNull
    public static ActivityTranBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so LayoutInflater returns the layout's own root rather than
     * the parent, which is the view bind needs; a given parent still supplies LayoutParams for
     * that root. When attachToParent is true, parent must be non-null because addView is called on
     * it.
     */
    @NonNull
    public static ActivityTranBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_tran, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTranBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // The labeled block lets each failed lookup skip the constructor and jump to the error
        // path with id still holding the failing ID. For example, if appbar is found but
        // delete_ivw is absent, id equals R.id.delete_ivw and the message names that resource.
        missingId: {
            id = R.id.appbar;
            // A null result from the lookup helper counts as missing; a view found at this ID with
            // a different class fails the cast with ClassCastException instead.
            AppBarLayout appbar = (AppBarLayout) AppUtils.findChildViewById(id, rootView);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.delete_ivw;
            AppCompatImageView deleteIvw = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
            if (deleteIvw == null) {
                break missingId;
            }

            id = R.id.fromLangFly;
            FrameLayout fromLangFly = (FrameLayout) AppUtils.findChildViewById(id, rootView);
            if (fromLangFly == null) {
                break missingId;
            }

            id = R.id.fromLangTvw;
            TextView fromLangTvw = (TextView) AppUtils.findChildViewById(id, rootView);
            if (fromLangTvw == null) {
                break missingId;
            }

            id = R.id.input_lly;
            LinearLayout inputLly = (LinearLayout) AppUtils.findChildViewById(id, rootView);
            if (inputLly == null) {
                break missingId;
            }

            id = R.id.lang_bar;
            LinearLayout langBar = (LinearLayout) AppUtils.findChildViewById(id, rootView);
            if (langBar == null) {
                break missingId;
            }

            id = R.id.place_holder_civ;
            CircleImageView placeHolderCiv = (CircleImageView) AppUtils.findChildViewById(id, rootView);
            if (placeHolderCiv == null) {
                break missingId;
            }

            id = R.id.result_card;
            MaterialCardView resultCard = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
            if (resultCard == null) {
                break missingId;
            }

            id = R.id.swap_ivw;
            AppCompatImageView swapIvw = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
            if (swapIvw == null) {
                break missingId;
            }

            id = R.id.toLangFly;
            FrameLayout toLangFly = (FrameLayout) AppUtils.findChildViewById(id, rootView);
            if (toLangFly == null) {
                break missingId;
            }

            id = R.id.toLangTvw;
            TextView toLangTvw = (TextView) AppUtils.findChildViewById(id, rootView);
            if (toLangTvw == null) {
                break missingId;
            }

            id = R.id.tranCollectRstIvw;
            AppCompatImageView tranCollectRstIvw = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
            if (tranCollectRstIvw == null) {
                break missingId;
            }

            id = R.id.tranCopyRstIvw;
            AppCompatImageView tranCopyRstIvw = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
            if (tranCopyRstIvw == null) {
                break missingId;
            }

            id = R.id.tranFltBtn;
            FloatingActionButton tranFltBtn = (FloatingActionButton) AppUtils.findChildViewById(id, rootView);
            if (tranFltBtn == null) {
                break missingId;
            }

            id = R.id.tran_fly;
            FrameLayout tranFly = (FrameLayout) AppUtils.findChildViewById(id, rootView);
            if (tranFly == null) {
                break missingId;
            }

            id = R.id.tranInputEdtTxt;
            EditText tranInputEdtTxt = (EditText) AppUtils.findChildViewById(id, rootView);
            if (tranInputEdtTxt == null) {
                break missingId;
            }

            id = R.id.tranOutputEdtTxt;
            EditText tranOutputEdtTxt = (EditText) AppUtils.findChildViewById(id, rootView);
            if (tranOutputEdtTxt == null) {
                break missingId;
            }

            id = R.id.tranToolBar;
            Toolbar tranToolBar = (Toolbar) AppUtils.findChildViewById(id, rootView);
            if (tranToolBar == null) {
                break missingId;
            }

            id = R.id.ttsIvw;
            AppCompatImageView ttsIvw = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
            if (ttsIvw == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned views; the root is cast to
            // ConstraintLayout here, after the child checks.
            return new ActivityTranBinding((ConstraintLayout) rootView, appbar, deleteIvw,
                    fromLangFly, fromLangTvw, inputLly, langBar, placeHolderCiv, resultCard,
                    swapIvw, toLangFly, toLangTvw, tranCollectRstIvw, tranCopyRstIvw, tranFltBtn,
                    tranFly, tranInputEdtTxt, tranOutputEdtTxt, tranToolBar, ttsIvw);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message shows a readable resource name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers get either a non-null binding or an
        // exception, matching the @NonNull return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the dialog_game2048_restart layout: a FrameLayout root with a title, two message texts and
 * two FrameLayout actions, each with its own label text. bind walks the seven ids in alphabetical
 * order, nesting each lookup inside the success of the one before. It builds a binding only if all
 * seven are found; otherwise it throws a NullPointerException naming the first id that failed. The
 * title, message, primary and secondary ids are the same ones the game-over binding looks up.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * ViewBinding for {@code dialog_game2048_restart.xml}.
 *
 * Access the root via {@link #getRoot()}.
 */
public final class DialogGame2048RestartBinding {

    /**
     * The view given to bind, cast to FrameLayout; getRoot returns it.
     */
    private final FrameLayout rootView;

    public final AppCompatTextView game2048DialogTitle;
    public final AppCompatTextView game2048DialogMessage;
    public final AppCompatTextView game2048DialogMessage2;
    public final FrameLayout       game2048DialogPrimary;
    public final AppCompatTextView game2048DialogPrimaryLabel;
    public final FrameLayout       game2048DialogSecondary;
    public final AppCompatTextView game2048DialogSecondaryLabel;

    /**
     * Parameters follow alphabetical id order with title last, unlike the field order. Five are
     * AppCompatTextView, so a misordered argument among them still compiles; bind's call must keep
     * the same sequence.
     */
    private DialogGame2048RestartBinding(FrameLayout rootView,
            AppCompatTextView message,
            AppCompatTextView message2,
            FrameLayout primary,
            AppCompatTextView primaryLabel,
            FrameLayout secondary,
            AppCompatTextView secondaryLabel,
            AppCompatTextView title) {
        this.rootView                = rootView;
        // Each field is assigned from the parameter of the matching name, not from the parameter
        // in the same position.
        this.game2048DialogTitle     = title;
        this.game2048DialogMessage   = message;
        this.game2048DialogMessage2  = message2;
        this.game2048DialogPrimary   = primary;
        this.game2048DialogPrimaryLabel = primaryLabel;
        this.game2048DialogSecondary = secondary;
        this.game2048DialogSecondaryLabel = secondaryLabel;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGame2048RestartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGame2048RestartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so bind receives the layout's FrameLayout root even when a parent is
        // supplied for layout params.
        View root = inflater.inflate(R.layout.dialog_game2048_restart, parent, false);
        // attachToParent true with a null parent throws NullPointerException here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DialogGame2048RestartBinding bind(@NonNull View view) {
        // id holds the view being looked up, for the error message
        int id = R.id.game2048_dialog_message;
        // Lookups run message, message2, primary, primary label, secondary, secondary label,
        // title; a null at any step skips every later one.
        AppCompatTextView game2048DialogMessage = (AppCompatTextView) AppUtils.findChildViewById(R.id.game2048_dialog_message, view);
        if (game2048DialogMessage != null) {
            id = R.id.game2048_dialog_message2;
            AppCompatTextView game2048DialogMessage2 = (AppCompatTextView) AppUtils.findChildViewById(R.id.game2048_dialog_message2, view);
            if (game2048DialogMessage2 != null) {
                id = R.id.game2048_dialog_primary;
                // Both action lookups cast to FrameLayout; another widget type under those ids
                // throws ClassCastException.
                FrameLayout game2048DialogPrimary = (FrameLayout) AppUtils.findChildViewById(R.id.game2048_dialog_primary, view);
                if (game2048DialogPrimary != null) {
                    id = R.id.game2048_dialog_primary_label;
                    AppCompatTextView game2048DialogPrimaryLabel = (AppCompatTextView) AppUtils.findChildViewById(R.id.game2048_dialog_primary_label, view);
                    if (game2048DialogPrimaryLabel != null) {
                        id = R.id.game2048_dialog_secondary;
                        FrameLayout game2048DialogSecondary = (FrameLayout) AppUtils.findChildViewById(R.id.game2048_dialog_secondary, view);
                        if (game2048DialogSecondary != null) {
                            id = R.id.game2048_dialog_secondary_label;
                            AppCompatTextView game2048DialogSecondaryLabel = (AppCompatTextView) AppUtils.findChildViewById(R.id.game2048_dialog_secondary_label, view);
                            if (game2048DialogSecondaryLabel != null) {
                                id = R.id.game2048_dialog_title;
                                AppCompatTextView game2048DialogTitle = (AppCompatTextView) AppUtils.findChildViewById(R.id.game2048_dialog_title, view);
                                if (game2048DialogTitle != null) {
                                    // Arguments are passed in lookup order, matching the
                                    // constructor. The root cast fails with ClassCastException if
                                    // view is not a FrameLayout.
                                    return new DialogGame2048RestartBinding((FrameLayout) view,
                                            game2048DialogMessage, game2048DialogMessage2,
                                            game2048DialogPrimary, game2048DialogPrimaryLabel,
                                            game2048DialogSecondary, game2048DialogSecondaryLabel,
                                            game2048DialogTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if game2048_dialog_message is found but game2048_dialog_message2 is not, id is
        // game2048_dialog_message2 and the message names it. The five later lookups never run.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

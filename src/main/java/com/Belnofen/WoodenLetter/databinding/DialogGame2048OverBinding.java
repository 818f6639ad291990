/*
 * Binds the dialog_game2048_over layout: a FrameLayout root holding a title, a message, score and
 * best values with their labels, and two FrameLayout actions with text labels. bind resolves the
 * ten views one at a time in alphabetical order of their ids, each lookup nested under the success
 * of the one before. It returns a binding only after all ten are found; the first missing id goes
 * into the thrown NullPointerException. The constructor takes its arguments in that same
 * alphabetical order and maps them onto fields declared in a different order.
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
 * ViewBinding for {@code dialog_game2048_over.xml}.
 *
 * Access the root via {@link #getRoot()}.
 */
public final class DialogGame2048OverBinding {

    /**
     * The view given to bind, cast to FrameLayout; getRoot returns it.
     */
    private final FrameLayout rootView;

    public final AppCompatTextView game2048DialogTitle;
    public final AppCompatTextView game2048DialogMessage;
    public final AppCompatTextView game2048DialogScoreLabel;
    public final AppCompatTextView game2048DialogScore;
    public final AppCompatTextView game2048DialogBestLabel;
    public final AppCompatTextView game2048DialogBest;
    /**
     * Each action FrameLayout has a matching AppCompatTextView label field; both are looked up
     * independently by their own ids.
     */
    public final FrameLayout       game2048DialogPrimary;
    public final AppCompatTextView game2048DialogPrimaryLabel;
    public final FrameLayout       game2048DialogSecondary;
    public final AppCompatTextView game2048DialogSecondaryLabel;

    /**
     * Parameter order is alphabetical by id (best, bestLabel, message, primary, and so on), not
     * field order. Eight parameters share the type AppCompatTextView, so swapping two of them
     * still compiles and silently wires the wrong view; keep bind's call in step with this list.
     */
    private DialogGame2048OverBinding(FrameLayout rootView,
            AppCompatTextView best,
            AppCompatTextView bestLabel,
            AppCompatTextView message,
            FrameLayout primary,
            AppCompatTextView primaryLabel,
            AppCompatTextView score,
            AppCompatTextView scoreLabel,
            FrameLayout secondary,
            AppCompatTextView secondaryLabel,
            AppCompatTextView title) {
        this.rootView                    = rootView;
        // Assignments follow field order while parameters follow id order, so each line must pair
        // matching names, not positions.
        this.game2048DialogTitle         = title;
        this.game2048DialogMessage       = message;
        this.game2048DialogScoreLabel    = scoreLabel;
        this.game2048DialogScore         = score;
        this.game2048DialogBestLabel     = bestLabel;
        this.game2048DialogBest          = best;
        this.game2048DialogPrimary       = primary;
        this.game2048DialogPrimaryLabel  = primaryLabel;
        this.game2048DialogSecondary     = secondary;
        this.game2048DialogSecondaryLabel = secondaryLabel;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGame2048OverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGame2048OverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false so the inflated FrameLayout, not the parent, is passed on to
        // bind.
        View root = inflater.inflate(R.layout.dialog_game2048_over, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DialogGame2048OverBinding bind(@NonNull View view) {
        // id holds the view being looked up, for the error message
        int id = R.id.game2048_dialog_best;
        // Each id assignment precedes its lookup, so whenever a lookup returns null, id already
        // names the view that failed.
        AppCompatTextView game2048DialogBest = (AppCompatTextView) AppUtils.findChildViewById(R.id.game2048_dialog_best, view);
        if (game2048DialogBest != null) {
            id = R.id.game2048_dialog_best_label;
            AppCompatTextView game2048DialogBestLabel = (AppCompatTextView) AppUtils.findChildViewById(R.id.game2048_dialog_best_label, view);
            if (game2048DialogBestLabel != null) {
                id = R.id.game2048_dialog_message;
                AppCompatTextView game2048DialogMessage = (AppCompatTextView) AppUtils.findChildViewById(R.id.game2048_dialog_message, view);
                if (game2048DialogMessage != null) {
                    id = R.id.game2048_dialog_primary;
                    // The primary and secondary lookups cast to FrameLayout; any other widget type
                    // under those ids throws ClassCastException.
                    FrameLayout game2048DialogPrimary = (FrameLayout) AppUtils.findChildViewById(R.id.game2048_dialog_primary, view);
                    if (game2048DialogPrimary != null) {
                        id = R.id.game2048_dialog_primary_label;
                        AppCompatTextView game2048DialogPrimaryLabel = (AppCompatTextView) AppUtils.findChildViewById(R.id.game2048_dialog_primary_label, view);
                        if (game2048DialogPrimaryLabel != null) {
                            id = R.id.game2048_dialog_score;
                            AppCompatTextView game2048DialogScore = (AppCompatTextView) AppUtils.findChildViewById(R.id.game2048_dialog_score, view);
                            if (game2048DialogScore != null) {
                                id = R.id.game2048_dialog_score_label;
                                AppCompatTextView game2048DialogScoreLabel = (AppCompatTextView) AppUtils.findChildViewById(R.id.game2048_dialog_score_label, view);
                                if (game2048DialogScoreLabel != null) {
                                    id = R.id.game2048_dialog_secondary;
                                    FrameLayout game2048DialogSecondary = (FrameLayout) AppUtils.findChildViewById(R.id.game2048_dialog_secondary, view);
                                    if (game2048DialogSecondary != null) {
                                        id = R.id.game2048_dialog_secondary_label;
                                        AppCompatTextView game2048DialogSecondaryLabel = (AppCompatTextView) AppUtils.findChildViewById(R.id.game2048_dialog_secondary_label, view);
                                        if (game2048DialogSecondaryLabel != null) {
                                            id = R.id.game2048_dialog_title;
                                            AppCompatTextView game2048DialogTitle = (AppCompatTextView) AppUtils.findChildViewById(R.id.game2048_dialog_title, view);
                                            if (game2048DialogTitle != null) {
                                                // Arguments are passed in lookup order, which is
                                                // also the constructor's parameter order. The root
                                                // cast throws ClassCastException for any root that
                                                // is not a FrameLayout.
                                                return new DialogGame2048OverBinding((FrameLayout) view,
                                                        game2048DialogBest, game2048DialogBestLabel,
                                                        game2048DialogMessage, game2048DialogPrimary,
                                                        game2048DialogPrimaryLabel, game2048DialogScore,
                                                        game2048DialogScoreLabel, game2048DialogSecondary,
                                                        game2048DialogSecondaryLabel, game2048DialogTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view through game2048_dialog_score_label is found but
        // game2048_dialog_secondary is absent, id was last set to game2048_dialog_secondary. That
        // name is reported, and the last two lookups never run.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

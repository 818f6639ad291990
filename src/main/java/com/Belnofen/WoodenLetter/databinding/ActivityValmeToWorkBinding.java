/*
 * Binds the layout inflated from activity_tomato_clock_work to typed references for its close and
 * pause cards, minute and second displays, two circular progress indicators, a slanted tag and a
 * dial. bind looks up ten children by ID, casting each to its widget type, before the private
 * constructor stores them. Some of these types come from outside libraries, and each cast requires
 * the layout to declare that class or a subclass at the matching ID. A missing child ends the
 * lookup at that point and raises an exception naming it.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.haozhang.lib.SlantedTextView;
import com.robinhood.ticker.TickerView;

import app.util.AppUtils;

public final class ActivityValmeToWorkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView close;

    @NonNull
    public final TickerView minute;

    @NonNull
    public final TextView name;

    @NonNull
    public final CardView pause;

    /**
     * The two progress indicators share a type and are told apart only by their IDs, progress and
     * rest_progress.
     */
    @NonNull
    public final CircularProgressIndicator progress;

    @NonNull
    public final CircularProgressIndicator restProgress;

    @NonNull
    public final TextView second;

    @NonNull
    public final SlantedTextView tag;

    /**
     * A nested ConstraintLayout found by ID, separate from the private root even though both have
     * the same type.
     */
    @NonNull
    public final ConstraintLayout tomatoDial;

    @NonNull
    public final MaterialCardView tomatoDialBackground;

    /**
     * Private; every argument arrives already checked against null by bind, its only caller.
     */
    private ActivityValmeToWorkBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView close, @NonNull TickerView minute, @NonNull TextView name,
            @NonNull CardView pause, @NonNull CircularProgressIndicator progress,
            @NonNull CircularProgressIndicator restProgress, @NonNull TextView second,
            @NonNull SlantedTextView tag, @NonNull ConstraintLayout tomatoDial,
            @NonNull MaterialCardView tomatoDialBackground) {
        this.rootView = rootView;
        this.close = close;
        this.minute = minute;
        this.name = name;
        this.pause = pause;
        this.progress = progress;
        this.restProgress = restProgress;
        this.second = second;
        this.tag = tag;
        this.tomatoDial = tomatoDial;
        this.tomatoDialBackground = tomatoDialBackground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityValmeToWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityValmeToWorkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root itself, which bind needs; the addView that
        // follows requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_tomato_clock_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityValmeToWorkBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // A break leaves the block with id at the failing ID. For example, if close and minute are
        // found but name is absent, id is R.id.name and the remaining seven lookups are skipped.
        missingId: {
            id = R.id.close;
            CardView close = (CardView) AppUtils.findChildViewById(id, rootView);
            if (close == null) {
                break missingId;
            }

            id = R.id.minute;
            TickerView minute = (TickerView) AppUtils.findChildViewById(id, rootView);
            if (minute == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) AppUtils.findChildViewById(id, rootView);
            if (name == null) {
                break missingId;
            }

            id = R.id.pause;
            CardView pause = (CardView) AppUtils.findChildViewById(id, rootView);
            if (pause == null) {
                break missingId;
            }

            id = R.id.progress;
            // A view with this ID that is not a CircularProgressIndicator fails the cast with
            // ClassCastException rather than counting as missing.
            CircularProgressIndicator progress = (CircularProgressIndicator) AppUtils.findChildViewById(id, rootView);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rest_progress;
            CircularProgressIndicator restProgress = (CircularProgressIndicator) AppUtils.findChildViewById(id, rootView);
            if (restProgress == null) {
                break missingId;
            }

            id = R.id.second;
            TextView second = (TextView) AppUtils.findChildViewById(id, rootView);
            if (second == null) {
                break missingId;
            }

            id = R.id.tag;
            SlantedTextView tag = (SlantedTextView) AppUtils.findChildViewById(id, rootView);
            if (tag == null) {
                break missingId;
            }

            id = R.id.tomato_dial;
            ConstraintLayout tomatoDial = (ConstraintLayout) AppUtils.findChildViewById(id, rootView);
            if (tomatoDial == null) {
                break missingId;
            }

            id = R.id.tomato_dial_background;
            MaterialCardView tomatoDialBackground = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
            if (tomatoDialBackground == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all ten children were found.
            return new ActivityValmeToWorkBinding((ConstraintLayout) rootView, close, minute,
                    name, pause, progress, restProgress, second, tag, tomatoDial,
                    tomatoDialBackground);
        }
        // Turns the failed numeric ID into its full resource name so the exception message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

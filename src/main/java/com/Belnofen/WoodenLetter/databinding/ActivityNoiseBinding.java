/*
 * Wraps the activity_noise layout: a ConstraintLayout root plus a card view, three TextViews and a
 * RippleBackground, each located by id. The two inflate overloads inflate the layout and pass its
 * root to bind. bind looks up the five child views in a fixed order and either returns a populated
 * binding or throws a NullPointerException with the resource name of the first id it could not
 * find. The root's type is checked only by the cast made when the binding is constructed.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.fingertip.RippleBackground;
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

public final class ActivityNoiseBinding {
    /**
     * Held privately and exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView dbValueTvw;

    @NonNull
    public final RippleBackground rippleBackground;

    @NonNull
    public final TextView surroundTvw;

    @NonNull
    public final TextView unitTvw;

    /**
     * bind is the only caller, after all five lookups returned non-null views.
     */
    private ActivityNoiseBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cardView,
            @NonNull TextView dbValueTvw, @NonNull RippleBackground rippleBackground,
            @NonNull TextView surroundTvw, @NonNull TextView unitTvw) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.dbValueTvw = dbValueTvw;
        this.rippleBackground = rippleBackground;
        this.surroundTvw = surroundTvw;
        this.unitTvw = unitTvw;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNoiseBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is neither parented nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNoiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so inflate returns this layout's own root; the parent
        // contributes only layout params.
        View root = inflater.inflate(R.layout.activity_noise, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNoiseBinding bind(@NonNull View rootView) {
        // Records the id being looked up so the first missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.card_view;
            MaterialCardView cardView = (MaterialCardView) AppUtils.findChildViewById(R.id.card_view, rootView);
            // The first lookup to fail ends the block; later ids are not examined.
            if (cardView == null) {
                break missingId;
            }

            id = R.id.dbValueTvw;
            TextView dbValueTvw = (TextView) AppUtils.findChildViewById(R.id.dbValueTvw, rootView);
            if (dbValueTvw == null) {
                break missingId;
            }

            id = R.id.rippleBackground;
            // A view of a class other than RippleBackground under this id throws
            // ClassCastException here, not the missing-view exception.
            RippleBackground rippleBackground = (RippleBackground) AppUtils.findChildViewById(R.id.rippleBackground, rootView);
            if (rippleBackground == null) {
                break missingId;
            }

            id = R.id.surroundTvw;
            TextView surroundTvw = (TextView) AppUtils.findChildViewById(R.id.surroundTvw, rootView);
            if (surroundTvw == null) {
                break missingId;
            }

            id = R.id.unitTvw;
            TextView unitTvw = (TextView) AppUtils.findChildViewById(R.id.unitTvw, rootView);
            // Example: if only unitTvw is absent, the four earlier lookups pass and id is
            // R.id.unitTvw at the throw.
            if (unitTvw == null) {
                break missingId;
            }

            // The ConstraintLayout cast on the root happens only here, once all children were
            // found.
            return new ActivityNoiseBinding((ConstraintLayout) rootView, cardView, dbValueTvw, rippleBackground,
                    surroundTvw, unitTvw);
        }
        // id names the view that was missing, because it is assigned just before each lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

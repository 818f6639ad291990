/*
 * Inflates or wraps the dialog_decision_sync layout and keeps direct references to its download
 * and upload cards. Both inflate overloads end in bind, which looks up each card under the root in
 * a fixed order. It builds an instance only when both cards are found; otherwise it throws a
 * NullPointerException naming the first id that was not found.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

/**
 * ViewBinding for {@code dialog_decision_sync.xml}.
 *
 * <p>Two {@link com.google.android.material.card.MaterialCardView} elements.
 * Access the root via {@link #getRoot()}.
 */
public final class DialogDecisionSyncBinding {

    private final LinearLayout rootView;

    public final MaterialCardView   downloadCard;
    public final MaterialCardView   uploadCard;

    /**
     * Private, so bind is the only creator, and bind calls it only after both lookups returned
     * non-null cards.
     */
    private DialogDecisionSyncBinding(LinearLayout rootView,
            MaterialCardView downloadCard, MaterialCardView uploadCard) {
        this.rootView     = rootView;
        this.downloadCard = downloadCard;
        this.uploadCard   = uploadCard;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDecisionSyncBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDecisionSyncBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here so that inflate returns the layout's own root
        // rather than the parent; a non-null parent is still used to build the root's layout
        // params.
        View root = inflater.inflate(R.layout.dialog_decision_sync, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at this call.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DialogDecisionSyncBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, for the error message
        int id;
        MaterialCardView downloadCard;
        MaterialCardView uploadCard;

        // Each id assignment comes before its lookup, so when a lookup returns null, id already
        // names the view that failed.
        id           = R.id.download_card;
        downloadCard = (MaterialCardView) AppUtils.findChildViewById(R.id.download_card, rootView);
        if (downloadCard != null) {
            id           = R.id.upload_card;
            uploadCard   = (MaterialCardView) AppUtils.findChildViewById(R.id.upload_card, rootView);
            if (uploadCard != null) {
                // The root is cast to LinearLayout, so passing any other view type to bind throws
                // ClassCastException here.
                return new DialogDecisionSyncBinding((LinearLayout) rootView,
                        downloadCard, uploadCard);
            }
        }
        // Example: if download_card is found but upload_card is not, id was left at upload_card
        // and the message names it; if download_card is missing, the second lookup never runs.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

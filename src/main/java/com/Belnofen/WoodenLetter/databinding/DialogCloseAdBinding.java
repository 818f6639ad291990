/*
 * Both inflate paths end in bind. bind requires the cancel and close buttons under a LinearLayout
 * root and throws if either is missing, so a caller holding an instance can wire both buttons
 * without null checks.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

/**
 * View binding for the close-ad dialog layout.
 */
public final class DialogCloseAdBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton cancel;

    @NonNull
    public final MaterialButton close;

    private DialogCloseAdBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton cancel, @NonNull MaterialButton close) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.close = close;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCloseAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCloseAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is attached to parent only by the addView call below and only when
        // attachToParent is true, so that case needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_close_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCloseAdBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // cancel is checked before close. When both are missing, the error names cancel.
            id = R.id.cancel;
            MaterialButton cancel = (MaterialButton) AppUtils.findChildViewById(R.id.cancel, rootView);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.close;
            MaterialButton close = (MaterialButton) AppUtils.findChildViewById(R.id.close, rootView);
            if (close == null) {
                break missingId;
            }

            return new DialogCloseAdBinding((LinearLayout) rootView, cancel, close);
        }
        // Builds the message from the resource name of the id that failed rather than the raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

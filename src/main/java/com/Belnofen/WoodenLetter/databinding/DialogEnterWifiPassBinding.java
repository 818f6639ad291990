/*
 * Holds the views of the dialog_enter_wifi_pass layout: two text input fields and a spinner inside
 * a LinearLayout root. bind looks them up in the order name, password field, spinner. It stops at
 * the first one not found and reports its resource name in a NullPointerException. inflate only
 * inflates the layout and then delegates to bind.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.textfield.TextInputEditText;

import app.util.AppUtils;

/**
 * ViewBinding for {@code dialog_enter_wifi_pass.xml}.
 *
 * Access the root via {@link #getRoot()}.
 */
public final class DialogEnterWifiPassBinding {

    private final LinearLayout rootView;

    public final TextInputEditText name;
    public final TextInputEditText passwordEdttxt;
    public final AppCompatSpinner  spinner;

    /**
     * Only bind calls this, after confirming that each of the three views is non-null.
     */
    private DialogEnterWifiPassBinding(LinearLayout rootView,
            TextInputEditText name,
            TextInputEditText passwordEdttxt,
            AppCompatSpinner spinner) {
        this.rootView      = rootView;
        this.name          = name;
        this.passwordEdttxt = passwordEdttxt;
        this.spinner       = spinner;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEnterWifiPassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEnterWifiPassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root that bind expects,
        // even when a parent is supplied.
        View root = inflater.inflate(R.layout.dialog_enter_wifi_pass, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DialogEnterWifiPassBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, for the error message
        int id = R.id.name;
        // Each lookup runs only if the previous one succeeded, so a single call reports at most
        // one missing view.
        TextInputEditText name = (TextInputEditText) AppUtils.findChildViewById(R.id.name, rootView);
        if (name != null) {
            id = R.id.password_edttxt;
            TextInputEditText passwordEdttxt = (TextInputEditText) AppUtils.findChildViewById(R.id.password_edttxt, rootView);
            if (passwordEdttxt != null) {
                id = R.id.spinner;
                AppCompatSpinner spinner = (AppCompatSpinner) AppUtils.findChildViewById(R.id.spinner, rootView);
                if (spinner != null) {
                    // The root cast fails with ClassCastException if bind is given a view that is
                    // not a LinearLayout.
                    return new DialogEnterWifiPassBinding((LinearLayout) rootView,
                            name, passwordEdttxt, spinner);
                }
            }
        }
        // Example: if name and password_edttxt are present but spinner is absent, id was set to
        // spinner just before the failed lookup, so spinner is reported.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Binds the weight overview shell's toolbar and content container after inflating the shell layout
 * straight into a caller-supplied parent. The root this binding keeps is that parent, so getRoot
 * returns the container the caller passed in rather than a view created by the layout.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/** ViewBinding bound to {@code R.layout.view_weight_overview_shell}. */
public final class ViewWeightOverviewShellBinding {

    private final View rootView;
    public final LinearLayout weightOverviewContent;
    public final Toolbar weightOverviewToolbar;

    private ViewWeightOverviewShellBinding(View rootView, LinearLayout weightOverviewContent,
            Toolbar weightOverviewToolbar) {
        this.rootView = rootView;
        this.weightOverviewContent = weightOverviewContent;
        this.weightOverviewToolbar = weightOverviewToolbar;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWeightOverviewShellBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected here with a NullPointerException whose message is "parent",
        // despite the non-null annotation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent at once, and bind then
        // searches parent for both IDs.
        inflater.inflate(R.layout.view_weight_overview_shell, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewWeightOverviewShellBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.weight_overview_content;
            LinearLayout weightOverviewContent = (LinearLayout) AppUtils.findChildViewById(
                    R.id.weight_overview_content, rootView);
            if (weightOverviewContent == null) {
                break missingId;
            }
            id = R.id.weight_overview_toolbar;
            Toolbar weightOverviewToolbar = (Toolbar) AppUtils.findChildViewById(
                    R.id.weight_overview_toolbar, rootView);
            if (weightOverviewToolbar == null) {
                break missingId;
            }

            // rootView is stored uncast, so any View can serve as root as long as both children
            // are found under it.
            return new ViewWeightOverviewShellBinding(rootView, weightOverviewContent, weightOverviewToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

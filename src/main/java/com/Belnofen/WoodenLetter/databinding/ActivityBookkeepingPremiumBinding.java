/*
 * Binds the premium bookkeeping layout to typed fields, one of which is its toolbar. inflate
 * builds the tree from R.layout.activity_bookkeeping_premium and passes it to bind. bind looks up
 * two children, reuses the root for bkpRoot and throws with the missing resource's name if a
 * lookup fails.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ActivityBookkeepingPremiumBinding {

    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bkpBody;

    /**
     * Holds the same LinearLayout as rootView, because bind passes rootLayout for both.
     */
    @NonNull
    public final LinearLayout bkpRoot;

    @NonNull
    public final Toolbar bkpToolbar;

    private ActivityBookkeepingPremiumBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout bkpBody,
            @NonNull LinearLayout bkpRoot,
            @NonNull Toolbar bkpToolbar) {
        this.rootView = rootView;
        this.bkpBody = bkpBody;
        this.bkpRoot = bkpRoot;
        this.bkpToolbar = bkpToolbar;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ActivityBookkeepingPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookkeepingPremiumBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // The root gets layout params from parent but is attached by addView below, so parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_bookkeeping_premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast on the first missing child; because id is set before each lookup, the message
     * after the block names that child.
     */
    @NonNull
    public static ActivityBookkeepingPremiumBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.bkp_body;
            LinearLayout bkpBody = (LinearLayout) AppUtils.findChildViewById(id, rootView);
            if (bkpBody == null) {
                break missingId;
            }

            // Casting here requires the root to be a LinearLayout; any other type throws
            // ClassCastException before the toolbar is checked.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.bkp_toolbar;
            Toolbar bkpToolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
            if (bkpToolbar == null) {
                break missingId;
            }

            // rootLayout is passed twice, so getRootLayout() and bkpRoot return the same view.
            return new ActivityBookkeepingPremiumBinding(rootLayout, bkpBody, rootLayout, bkpToolbar);
        }
        // Reached only through a break, when id holds the ID whose lookup returned null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

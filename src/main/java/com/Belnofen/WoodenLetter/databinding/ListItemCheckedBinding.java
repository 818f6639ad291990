/*
 * Binds the views of the list_item_checked layout. inflate builds the view tree and hands its root
 * to bind, which finds the one required CheckedTextView under the FrameLayout root and wraps both
 * in a holder whose fields are final.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ListItemCheckedBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This view is looked up by the platform id android.R.id.text1, not by an app id, so the
     * layout must use that id for it.
     */
    @NonNull
    public final CheckedTextView text1;

    private ListItemCheckedBinding(@NonNull FrameLayout rootView, @NonNull CheckedTextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemCheckedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemCheckedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from it, and
        // attachment is decided below; a true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.list_item_checked, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemCheckedBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = android.R.id.text1;
            CheckedTextView text1 = AppUtils.findChildViewById(id, rootView);
            if (text1 == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a FrameLayout.
            return new ListItemCheckedBinding((FrameLayout) rootView, text1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

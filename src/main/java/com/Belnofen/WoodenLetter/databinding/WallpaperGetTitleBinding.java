/*
 * Holds typed references to the title and message text views of the wallpaper_get_title layout,
 * whose root is a LinearLayout. The inflate overloads create the tree from the layout and pass the
 * root to bind. bind returns a binding only when both children are found; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * ViewBinding implementation for {@code wallpaper_get_title.xml}.
 */
public final class WallpaperGetTitleBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView title;

    private WallpaperGetTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.message = message;
        this.title = title;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WallpaperGetTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WallpaperGetTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the root is attached by addView below,
        // which fails with a NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.wallpaper_get_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WallpaperGetTitleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported below.
        int id;
        // message is looked up before title, so if both are absent the error names message, and
        // title is never checked.
        missingId: {
            id = R.id.message;
            TextView message = (TextView) AppUtils.findChildViewById(id, rootView);
            if (message == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) AppUtils.findChildViewById(id, rootView);
            if (title == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here; a root of another type throws
            // ClassCastException instead of the missing-view message.
            return new WallpaperGetTitleBinding((LinearLayout) rootView, message, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

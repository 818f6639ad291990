/*
 * Holds typed references to the four text views of the view_widget_background_settings layout,
 * whose root is a MaterialCardView. The inflate overloads build the tree from the layout and hand
 * its root to bind. bind looks up the album, bing, remove and status views in that order and
 * builds a binding only when all four are present; otherwise it throws a NullPointerException
 * naming the first id not found. Every field is final and set once by the private constructor,
 * which only bind calls.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

/**
 * ViewBinding implementation for {@code view_widget_background_settings.xml}.
 */
public final class ViewWidgetBackgroundSettingsBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView widgetBackgroundAlbum;

    @NonNull
    public final TextView widgetBackgroundBing;

    @NonNull
    public final TextView widgetBackgroundRemove;

    @NonNull
    public final TextView widgetBackgroundStatus;

    private ViewWidgetBackgroundSettingsBinding(@NonNull MaterialCardView rootView,
            @NonNull TextView widgetBackgroundAlbum, @NonNull TextView widgetBackgroundBing,
            @NonNull TextView widgetBackgroundRemove, @NonNull TextView widgetBackgroundStatus) {
        this.rootView = rootView;
        this.widgetBackgroundAlbum = widgetBackgroundAlbum;
        this.widgetBackgroundBing = widgetBackgroundBing;
        this.widgetBackgroundRemove = widgetBackgroundRemove;
        this.widgetBackgroundStatus = widgetBackgroundStatus;
    }

    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWidgetBackgroundSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWidgetBackgroundSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params; attaching is done below by addView,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_widget_background_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWidgetBackgroundSettingsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported below.
        int id;
        // A break from this labeled block skips the constructor call and falls through to the
        // error report, with id holding the lookup that failed.
        missingId: {
            // Lookups run in a fixed order and stop at the first miss, so if album and remove are
            // both absent, only album is reported.
            id = R.id.widget_background_album;
            TextView widgetBackgroundAlbum = (TextView) AppUtils.findChildViewById(id, rootView);
            if (widgetBackgroundAlbum == null) {
                break missingId;
            }

            id = R.id.widget_background_bing;
            TextView widgetBackgroundBing = (TextView) AppUtils.findChildViewById(id, rootView);
            if (widgetBackgroundBing == null) {
                break missingId;
            }

            id = R.id.widget_background_remove;
            TextView widgetBackgroundRemove = (TextView) AppUtils.findChildViewById(id, rootView);
            if (widgetBackgroundRemove == null) {
                break missingId;
            }

            id = R.id.widget_background_status;
            TextView widgetBackgroundStatus = (TextView) AppUtils.findChildViewById(id, rootView);
            if (widgetBackgroundStatus == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds; a root of another type throws
            // ClassCastException rather than the missing-view message.
            return new ViewWidgetBackgroundSettingsBinding((MaterialCardView) rootView,
                    widgetBackgroundAlbum, widgetBackgroundBing, widgetBackgroundRemove,
                    widgetBackgroundStatus);
        }
        // getResourceName turns the numeric id into its package:type/name form so the message
        // shows a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

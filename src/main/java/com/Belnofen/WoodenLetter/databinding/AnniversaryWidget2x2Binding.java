/*
 * Maps the anniversary_widget_2x2 layout onto typed fields. They cover the background, header fill
 * and icon images, the title, prefix, value and unit texts, an empty-state group with its own
 * title and hint, and a settings text with a separate hit frame. inflate builds the tree and hands
 * it to bind, which resolves fourteen ids in alphabetical order within a labelled block. If any
 * view is absent, the block is left and a NullPointerException carries that id's resource name;
 * otherwise the private constructor receives every view. The root must be a FrameLayout and is
 * exposed both through getRoot and the background field.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

import views.ViewLookup;

/** Typed view-binding class for {@code anniversary_widget_2x2.xml}. */
@SuppressWarnings("unused")
public final class AnniversaryWidget2x2Binding {

    public final ImageView annWidgetBg;
    public final LinearLayout annWidgetContent;
    /**
     * The empty-state group and the content group are both required, so bind fails on a layout
     * that has only one of them.
     */
    public final LinearLayout annWidgetEmpty;
    public final TextView annWidgetEmptyHint;
    public final TextView annWidgetEmptyTitle;
    public final LinearLayout annWidgetHeader;
    public final ImageView annWidgetHeaderFill;
    public final ImageView annWidgetIcon;
    public final TextView annWidgetPrefix;
    public final TextView annWidgetSettings;
    public final FrameLayout annWidgetSettingsHit;
    public final TextView annWidgetTitle;
    public final TextView annWidgetUnit;
    public final TextView annWidgetValue;
    /**
     * Not looked up: bind assigns the root view itself, so background and getRoot return the same
     * FrameLayout.
     */
    public final FrameLayout background;
    private final FrameLayout rootView;

    /**
     * Parameters follow the alphabetical lookup order, with background last; only bind calls this.
     */
    private AnniversaryWidget2x2Binding(@NonNull FrameLayout rootView,
            @NonNull ImageView annWidgetBg,
            @NonNull LinearLayout annWidgetContent,
            @NonNull LinearLayout annWidgetEmpty,
            @NonNull TextView annWidgetEmptyHint,
            @NonNull TextView annWidgetEmptyTitle,
            @NonNull LinearLayout annWidgetHeader,
            @NonNull ImageView annWidgetHeaderFill,
            @NonNull ImageView annWidgetIcon,
            @NonNull TextView annWidgetPrefix,
            @NonNull TextView annWidgetSettings,
            @NonNull FrameLayout annWidgetSettingsHit,
            @NonNull TextView annWidgetTitle,
            @NonNull TextView annWidgetUnit,
            @NonNull TextView annWidgetValue,
            @NonNull FrameLayout background) {
        this.rootView = rootView;
        this.annWidgetBg = annWidgetBg;
        this.annWidgetContent = annWidgetContent;
        this.annWidgetEmpty = annWidgetEmpty;
        this.annWidgetEmptyHint = annWidgetEmptyHint;
        this.annWidgetEmptyTitle = annWidgetEmptyTitle;
        this.annWidgetHeader = annWidgetHeader;
        this.annWidgetHeaderFill = annWidgetHeaderFill;
        this.annWidgetIcon = annWidgetIcon;
        this.annWidgetPrefix = annWidgetPrefix;
        this.annWidgetSettings = annWidgetSettings;
        this.annWidgetSettingsHit = annWidgetSettingsHit;
        this.annWidgetTitle = annWidgetTitle;
        this.annWidgetUnit = annWidgetUnit;
        this.annWidgetValue = annWidgetValue;
        this.background = background;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnniversaryWidget2x2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnniversaryWidget2x2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root; a supplied parent only
        // contributes LayoutParams until the addView below.
        View root = inflater.inflate(R.layout.anniversary_widget_2x2, parent, false);
        // A true attachToParent with a null parent fails here, as addView is called directly on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnniversaryWidget2x2Binding bind(@NonNull View rootView) {
        // Updated before every lookup; after a break it still holds the id whose lookup returned
        // null.
        int id;
        // Leaving this block by break is the only way to reach the exception; a block that runs to
        // its end always returns.
        missingId: {
            id = R.id.ann_widget_bg;
            // With fourteen required lookups, the first missing id in alphabetical order is the
            // one reported.
            ImageView annWidgetBg = (ImageView) ViewLookup.findChildViewById(id, rootView);
            if (annWidgetBg == null) {
                break missingId;
            }

            id = R.id.ann_widget_content;
            LinearLayout annWidgetContent = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
            if (annWidgetContent == null) {
                break missingId;
            }

            id = R.id.ann_widget_empty;
            LinearLayout annWidgetEmpty = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
            if (annWidgetEmpty == null) {
                break missingId;
            }

            id = R.id.ann_widget_empty_hint;
            TextView annWidgetEmptyHint = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (annWidgetEmptyHint == null) {
                break missingId;
            }

            id = R.id.ann_widget_empty_title;
            TextView annWidgetEmptyTitle = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (annWidgetEmptyTitle == null) {
                break missingId;
            }

            id = R.id.ann_widget_header;
            LinearLayout annWidgetHeader = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
            if (annWidgetHeader == null) {
                break missingId;
            }

            id = R.id.ann_widget_header_fill;
            ImageView annWidgetHeaderFill = (ImageView) ViewLookup.findChildViewById(id, rootView);
            if (annWidgetHeaderFill == null) {
                break missingId;
            }

            id = R.id.ann_widget_icon;
            ImageView annWidgetIcon = (ImageView) ViewLookup.findChildViewById(id, rootView);
            if (annWidgetIcon == null) {
                break missingId;
            }

            id = R.id.ann_widget_prefix;
            TextView annWidgetPrefix = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (annWidgetPrefix == null) {
                break missingId;
            }

            id = R.id.ann_widget_settings;
            TextView annWidgetSettings = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (annWidgetSettings == null) {
                break missingId;
            }

            id = R.id.ann_widget_settings_hit;
            FrameLayout annWidgetSettingsHit = (FrameLayout) ViewLookup.findChildViewById(id, rootView);
            if (annWidgetSettingsHit == null) {
                break missingId;
            }

            id = R.id.ann_widget_title;
            TextView annWidgetTitle = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (annWidgetTitle == null) {
                break missingId;
            }

            id = R.id.ann_widget_unit;
            TextView annWidgetUnit = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (annWidgetUnit == null) {
                break missingId;
            }

            id = R.id.ann_widget_value;
            TextView annWidgetValue = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (annWidgetValue == null) {
                break missingId;
            }

            // Cast after all lookups succeed, so a root that is not a FrameLayout throws
            // ClassCastException here rather than the missing-view exception.
            FrameLayout background = (FrameLayout) rootView;

            // The root is cast once more for the private field, giving the same object as
            // background.
            return new AnniversaryWidget2x2Binding((FrameLayout) rootView, annWidgetBg,
                    annWidgetContent, annWidgetEmpty, annWidgetEmptyHint, annWidgetEmptyTitle,
                    annWidgetHeader, annWidgetHeaderFill, annWidgetIcon, annWidgetPrefix,
                    annWidgetSettings, annWidgetSettingsHit, annWidgetTitle, annWidgetUnit,
                    annWidgetValue, background);
        }
        // Only reached via break; resolves the failing id into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined with that name by concat.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

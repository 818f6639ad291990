/*
 * Binds the views of the activity_whitenoise_main layout into one object with a public final field
 * per view, so callers reach the header tabs, close button, campfire and rain views, background
 * and content layout without repeated lookups. Either inflate overload creates the view tree and
 * hands its root to bind. bind resolves each id in turn inside a labelled block and passes the
 * results to the private constructor. A missing view ends the block early, and the id last tried
 * is turned into its resource name for the thrown exception. The root itself must be a
 * FrameLayout; getRoot returns it, and it is also stored as rootWhitenoiseLayout.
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
import androidx.appcompat.widget.AppCompatImageView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.CampfireView;
import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.RainOverlayView;
import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.WhitenoiseContentLayout;

import views.ViewLookup;

/** Typed view-binding class for {@code activity_whitenoise_main.xml}. */
@SuppressWarnings("unused")
public final class ActivityWhitenoiseMainBinding {

    public final AppCompatImageView btnCloseWhitenoise;
    public final CampfireView campfireView;
    public final FrameLayout containerWhitenoisePages;
    public final LinearLayout layoutWhitenoiseHeader;
    public final RainOverlayView rainOverlayView;
    public final TextView tabWhitenoiseBreathing;
    public final TextView tabWhitenoiseFocus;
    public final TextView tabWhitenoisePresets;
    public final TextView tabWhitenoiseSettings;
    public final TextView tabWhitenoiseSounds;
    /**
     * Not looked up by id: bind fills it with the root view cast to FrameLayout, so it is the same
     * object getRoot returns.
     */
    public final FrameLayout rootWhitenoiseLayout;
    public final ImageView wnBackground;
    public final WhitenoiseContentLayout wnContent;
    private final FrameLayout rootView;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each argument is
     * non-null. The parameter order differs from the field order, with rootWhitenoiseLayout placed
     * after rainOverlayView.
     */
    private ActivityWhitenoiseMainBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView btnCloseWhitenoise,
            @NonNull CampfireView campfireView,
            @NonNull FrameLayout containerWhitenoisePages,
            @NonNull LinearLayout layoutWhitenoiseHeader,
            @NonNull RainOverlayView rainOverlayView,
            @NonNull FrameLayout rootWhitenoiseLayout,
            @NonNull TextView tabWhitenoiseBreathing,
            @NonNull TextView tabWhitenoiseFocus,
            @NonNull TextView tabWhitenoisePresets,
            @NonNull TextView tabWhitenoiseSettings,
            @NonNull TextView tabWhitenoiseSounds,
            @NonNull ImageView wnBackground,
            @NonNull WhitenoiseContentLayout wnContent) {
        this.rootView = rootView;
        this.btnCloseWhitenoise = btnCloseWhitenoise;
        this.campfireView = campfireView;
        this.containerWhitenoisePages = containerWhitenoisePages;
        this.layoutWhitenoiseHeader = layoutWhitenoiseHeader;
        this.rainOverlayView = rainOverlayView;
        this.rootWhitenoiseLayout = rootWhitenoiseLayout;
        this.tabWhitenoiseBreathing = tabWhitenoiseBreathing;
        this.tabWhitenoiseFocus = tabWhitenoiseFocus;
        this.tabWhitenoisePresets = tabWhitenoisePresets;
        this.tabWhitenoiseSettings = tabWhitenoiseSettings;
        this.tabWhitenoiseSounds = tabWhitenoiseSounds;
        this.wnBackground = wnBackground;
        this.wnContent = wnContent;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWhitenoiseMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no LayoutParams from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWhitenoiseMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching. A given parent still supplies
        // LayoutParams for the root, and the result is the layout root itself rather than the
        // parent that a true flag would return.
        View root = inflater.inflate(R.layout.activity_whitenoise_main, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child view throws with the root already added
        // to the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityWhitenoiseMainBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is assigned before each lookup so that, after
        // a break, it names exactly the view that was not found.
        int id;
        // Every break jumps past the return to the exception code below, so reaching the return
        // means all twelve id lookups succeeded.
        missingId: {
            id = R.id.btn_close_whitenoise;
            // Lookups run in alphabetical order of id name, so when several views are missing the
            // error reports the first one in that order.
            AppCompatImageView btnCloseWhitenoise = (AppCompatImageView) ViewLookup.findChildViewById(id, rootView);
            if (btnCloseWhitenoise == null) {
                break missingId;
            }

            id = R.id.campfire_view;
            CampfireView campfireView = (CampfireView) ViewLookup.findChildViewById(id, rootView);
            if (campfireView == null) {
                break missingId;
            }

            id = R.id.container_whitenoise_pages;
            FrameLayout containerWhitenoisePages = (FrameLayout) ViewLookup.findChildViewById(id, rootView);
            if (containerWhitenoisePages == null) {
                break missingId;
            }

            id = R.id.layout_whitenoise_header;
            LinearLayout layoutWhitenoiseHeader = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
            if (layoutWhitenoiseHeader == null) {
                break missingId;
            }

            id = R.id.rain_overlay_view;
            RainOverlayView rainOverlayView = (RainOverlayView) ViewLookup.findChildViewById(id, rootView);
            if (rainOverlayView == null) {
                break missingId;
            }

            // The root is taken as this view without a lookup. If rootView is not a FrameLayout,
            // this cast throws ClassCastException before the remaining tab and content lookups
            // run.
            FrameLayout rootWhitenoiseLayout = (FrameLayout) rootView;

            id = R.id.tab_whitenoise_breathing;
            TextView tabWhitenoiseBreathing = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (tabWhitenoiseBreathing == null) {
                break missingId;
            }

            id = R.id.tab_whitenoise_focus;
            TextView tabWhitenoiseFocus = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (tabWhitenoiseFocus == null) {
                break missingId;
            }

            id = R.id.tab_whitenoise_presets;
            TextView tabWhitenoisePresets = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (tabWhitenoisePresets == null) {
                break missingId;
            }

            id = R.id.tab_whitenoise_settings;
            TextView tabWhitenoiseSettings = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (tabWhitenoiseSettings == null) {
                break missingId;
            }

            id = R.id.tab_whitenoise_sounds;
            TextView tabWhitenoiseSounds = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (tabWhitenoiseSounds == null) {
                break missingId;
            }

            id = R.id.wn_background;
            ImageView wnBackground = (ImageView) ViewLookup.findChildViewById(id, rootView);
            if (wnBackground == null) {
                break missingId;
            }

            id = R.id.wn_content;
            WhitenoiseContentLayout wnContent = (WhitenoiseContentLayout) ViewLookup.findChildViewById(id, rootView);
            if (wnContent == null) {
                break missingId;
            }

            // rootView is cast again for the private rootView field, giving the same object as
            // rootWhitenoiseLayout.
            return new ActivityWhitenoiseMainBinding((FrameLayout) rootView, btnCloseWhitenoise,
                    campfireView, containerWhitenoisePages, layoutWhitenoiseHeader,
                    rainOverlayView, rootWhitenoiseLayout, tabWhitenoiseBreathing, tabWhitenoiseFocus,
                    tabWhitenoisePresets, tabWhitenoiseSettings, tabWhitenoiseSounds, wnBackground,
                    wnContent);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message. Reusing the name missingId for this local is legal
        // because labels and variables live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers are not forced to handle it; it signals a layout that
        // lacks a view this binding requires.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

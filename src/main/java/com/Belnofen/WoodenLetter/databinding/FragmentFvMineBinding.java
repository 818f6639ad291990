/*
 * Holds typed references to the six child views of the fragment_fv_mine layout, plus its
 * NestedScrollView root. Both inflate methods end in bind, which looks up each child by id in a
 * fixed order. bind either builds the holder or throws on the first lookup that returns null, so a
 * constructed instance never holds a missing view.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class FragmentFvMineBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout segTheme;

    @NonNull
    public final TextView segThemeDark;

    @NonNull
    public final TextView segThemeLight;

    @NonNull
    public final TextView segThemeSystem;

    @NonNull
    public final SwitchCompat switchAnimation;

    @NonNull
    public final TextView tvDefaultPrecision;

    /**
     * Private, so instances come only from bind, after every argument has passed its null check.
     */
    private FragmentFvMineBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout segTheme,
                                  @NonNull TextView segThemeDark, @NonNull TextView segThemeLight,
                                  @NonNull TextView segThemeSystem, @NonNull SwitchCompat switchAnimation,
                                  @NonNull TextView tvDefaultPrecision) {
        this.rootView = rootView;
        this.segTheme = segTheme;
        this.segThemeDark = segThemeDark;
        this.segThemeLight = segThemeLight;
        this.segThemeSystem = segThemeSystem;
        this.switchAnimation = switchAnimation;
        this.tvDefaultPrecision = tvDefaultPrecision;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFvMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false still gives the root layout parameters from parent, and
     * the view is attached separately through addView. With attachToParent true, parent must be
     * non-null, or addView throws NullPointerException.
     */
    @NonNull
    public static FragmentFvMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_fv_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFvMineBinding bind(@NonNull View rootView) {

        // Declared outside the labeled block so that, after a break, it still names the view whose
        // lookup failed.
        int id;
        // Every lookup sets id before searching and breaks out on null, so the code after this
        // block runs only on failure; success returns from inside.
        missingId: {
            id = R.id.seg_theme;

            LinearLayout segTheme = (LinearLayout) AppUtils.findChildViewById(id, rootView);
            if (segTheme == null) {
                break missingId;
            }

            id = R.id.seg_theme_dark;

            TextView segThemeDark = (TextView) AppUtils.findChildViewById(id, rootView);
            if (segThemeDark == null) {
                break missingId;
            }

            id = R.id.seg_theme_light;

            TextView segThemeLight = (TextView) AppUtils.findChildViewById(id, rootView);
            if (segThemeLight == null) {
                break missingId;
            }

            id = R.id.seg_theme_system;

            TextView segThemeSystem = (TextView) AppUtils.findChildViewById(id, rootView);
            if (segThemeSystem == null) {
                break missingId;
            }

            id = R.id.switch_animation;

            SwitchCompat switchAnimation = (SwitchCompat) AppUtils.findChildViewById(id, rootView);
            if (switchAnimation == null) {
                break missingId;
            }

            id = R.id.tv_default_precision;

            TextView tvDefaultPrecision = (TextView) AppUtils.findChildViewById(id, rootView);
            if (tvDefaultPrecision == null) {
                break missingId;
            }


            // The cast throws ClassCastException if the layout's root is not a NestedScrollView.
            return new FragmentFvMineBinding((NestedScrollView) rootView, segTheme, segThemeDark, segThemeLight,
                    segThemeSystem, switchAnimation, tvDefaultPrecision);
        }
        // Turns the numeric id into its resource name for the message. For example, if
        // switch_animation and tv_default_precision are both absent, the break at switch_animation
        // comes first, so only that one is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

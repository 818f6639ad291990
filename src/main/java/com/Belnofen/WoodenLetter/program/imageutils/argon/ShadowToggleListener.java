/*
 * Toggles one of two shadows on the native wallpaper screen and shows their state through the
 * alpha of the two option items. Mode 0 controls the activity's light shadow view, and mode 1
 * controls the plain shadow view passed in. Showing one shadow hides the other, sets the tapped
 * item to full alpha and dims the other to 0.5. Hiding a shadow only dims the tapped item, so both
 * shadows can be off at once.
 */
package com.Belnofen.WoodenLetter.program.imageutils.argon;

import android.view.View;
import android.widget.LinearLayout;

public final class ShadowToggleListener implements View.OnClickListener {
    public final int mode;
    public final NativeWallpaperActivity activity;
    public final View shadowView;
    public final LinearLayout selectedItem;
    public final LinearLayout otherItem;

    // 切换普通投影
    public ShadowToggleListener(NativeWallpaperActivity activity, View shadowView, LinearLayout selectedItem,
                                LinearLayout otherItem) {
        // The View-second signature sets mode 1, which acts on the plain shadow view.
        this.mode = 1;
        this.activity = activity;
        this.shadowView = shadowView;
        this.selectedItem = selectedItem;
        this.otherItem = otherItem;
    }

    // 切换浅色投影
    public ShadowToggleListener(NativeWallpaperActivity activity, LinearLayout selectedItem, View shadowView,
                                LinearLayout otherItem) {
        // The LinearLayout-second signature sets mode 0, which acts on the activity's light shadow
        // view.
        this.mode = 0;
        this.activity = activity;
        this.selectedItem = selectedItem;
        this.shadowView = shadowView;
        this.otherItem = otherItem;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        View other = otherItem;
        View selected = selectedItem;
        View shadow = shadowView;
        NativeWallpaperActivity activity = this.activity;
        switch (mode) {
            case 0:
                // 0 is View.VISIBLE. INVISIBLE counts as off, so a tap makes the shadow visible.
                if (activity.lightShadowView.getVisibility() == 0) {
                    activity.lightShadowView.setVisibility(View.GONE);
                    selected.setAlpha(0.5f);
                } else {
                    activity.lightShadowView.setVisibility(View.VISIBLE);
                    // Hiding the plain shadow here keeps at most one shadow showing.
                    shadow.setVisibility(View.GONE);
                    selected.setAlpha(1.0f);
                    other.setAlpha(0.5f);
                }
                return;
            default: {
                int zeroCode = NativeWallpaperActivity.ZERO_CODE;
                // The same check applies to the plain shadow view: only VISIBLE counts as on.
                if (shadow.getVisibility() == 0) {
                    shadow.setVisibility(View.GONE);
                    selected.setAlpha(0.5f);
                } else {
                    shadow.setVisibility(View.VISIBLE);
                    // The light shadow is hidden so the two shadows never show together.
                    activity.lightShadowView.setVisibility(View.GONE);
                    selected.setAlpha(1.0f);
                    other.setAlpha(0.5f);
                }
                return;
            }
        }
    }
}

/*
 * Handles a DiscreteSeekBar on the Argon wallpaper screen, and the target is chosen by the mode
 * given at construction. In mode 0, the progress becomes the pixel width of the header image
 * group, and releasing the bar shows the crop hint. In any other mode, the progress goes through
 * WoodUtils.dpToPx and sets the header image's corner radius, and nothing happens on release.
 */
package com.Belnofen.WoodenLetter.program.imageutils.argon;

import android.view.ViewGroup;

import com.Belnofen.WoodenLetter.util.WoodUtils;

import seekbar.SeekBarChangeListener;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * 幻影壁纸，宽度调整条
 */
public final class ArgonWidthSeekListener implements SeekBarChangeListener {
    public final int mode;
    public final ArgonWallpaperActivity activity;

    public ArgonWidthSeekListener(ArgonWallpaperActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onStopTrackingTouch(DiscreteSeekBar bar) {
        switch (mode) {
            case 0:
                ArgonWallpaperActivity.showCropHint(activity);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(DiscreteSeekBar bar) {
    }

    @Override
    public final void onProgressChanged(DiscreteSeekBar bar, int value) {
        int mode = this.mode;
        ArgonWallpaperActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // 幻影壁纸调整头像栏宽度。
                int defaultId = ArgonWallpaperActivity.DEFAULT_ID;
                // Width is applied to the group, not to the image. The height listener resizes the
                // image itself. Setting the params back triggers a new layout.
                ViewGroup.LayoutParams layoutParams = activity.headerImgGroup.getLayoutParams();
                layoutParams.width = value;
                activity.headerImgGroup.setLayoutParams(layoutParams);
                return;
            }
            default:
                // 调整头像圆角。
                activity.headerImage.setCornerRadius(WoodUtils.dpToPx(activity.activity, value));
                return;
        }
    }
}

/*
 * Handles a DiscreteSeekBar on the Argon wallpaper screen and applies its progress value directly
 * as a pixel size on views of ArgonWallpaperActivity. The mode given at construction picks the
 * target. Mode 0 sets the header image height and shows the crop hint when the drag ends. Any
 * other mode sets the top padding of the header image group and does nothing on release.
 */
package com.Belnofen.WoodenLetter.program.imageutils.argon;

import android.view.ViewGroup;

import seekbar.SeekBarChangeListener;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * 幻影壁纸，高度调整条
 */
public final class ArgonHeightSeekListener implements SeekBarChangeListener {
    public final int mode;
    public final ArgonWallpaperActivity activity;

    public ArgonHeightSeekListener(ArgonWallpaperActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onStopTrackingTouch(DiscreteSeekBar bar) {
        // Only mode 0 shows the crop hint, and it does so once when the finger lifts, not on each
        // progress step.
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
    public final void onProgressChanged(DiscreteSeekBar bar, int height) {
        int mode = this.mode;
        ArgonWallpaperActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // 幻影壁纸调整头像栏高度。
                int defaultId = ArgonWallpaperActivity.DEFAULT_ID;
                // The params are read, changed and set back, because setLayoutParams makes the
                // view lay out again. For example, progress 600 makes the header 600 px tall.
                ViewGroup.LayoutParams layoutParams = activity.headerImage.getLayoutParams();
                layoutParams.height = height;
                activity.headerImage.setLayoutParams(layoutParams);
                return;
            }
            default:
                // 调整头像栏上边距。
                activity.headerImgGroup.setPadding(0, height, 0, 0);
                return;
        }
    }
}

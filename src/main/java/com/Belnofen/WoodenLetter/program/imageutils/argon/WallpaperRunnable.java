/*
 * Captures a view group as a bitmap off the main thread. It then either installs the bitmap as the
 * system wallpaper or saves it as a PNG, and posts a follow-up task to the activity's UI thread.
 * The constructor chosen fixes the mode: container first gives mode 1, activity first gives mode
 * 0. Both follow-ups carry the WallpaperMenuListener so it can react on the UI thread.
 */
package com.Belnofen.WoodenLetter.program.imageutils.argon;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.util.ClipboardUtil;
import com.Belnofen.WoodenLetter.util.FileHelper;
import com.Belnofen.WoodenLetter.util.WoodUtils;
import com.litesuits.common.utils.BitmapUtil;

import java.io.IOException;

import app.capture.MultiTaskRunnable;

/**
 * 将界面设为壁纸或保存为图片
 */
public final class WallpaperRunnable implements Runnable {
    // 控制标识，1为保存图片，0为将当前界面设为壁纸
    public final int mode;
    // 目标容器
    public final ViewGroup container;
    // 当前界面
    public final BaseActivity activity;
    // 回调
    public final WallpaperMenuListener listener;

    /**
     * Container-first overload: mode 1 saves the capture as a file.
     */
    public WallpaperRunnable(ViewGroup container, BaseActivity activity, WallpaperMenuListener listener) {
        this.mode = 1;
        this.container = container;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Activity-first overload: mode 0 sets the capture as the wallpaper.
     */
    public WallpaperRunnable(BaseActivity activity, ViewGroup container, WallpaperMenuListener listener) {
        this.mode = 0;
        this.activity = activity;
        this.container = container;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Activity activity = this.activity;
                ViewGroup group = container;
                WallpaperMenuListener listener = this.listener;
                try {
                    WallpaperManager manager = WallpaperManager.getInstance(activity);
                    // The capture and setBitmap run on this worker thread, and only the completion
                    // task goes to the UI thread.
                    manager.setBitmap(ClipboardUtil.getViewBitmap(group));
                    activity.runOnUiThread(new UiTaskRunnable(listener, 1, activity));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                Bitmap bitmap = ClipboardUtil.getViewBitmap(container);
                // The file goes to the temp directory under a timestamp name ending in _argon.png,
                // so each save gets its own file.
                String path = FileHelper.getTmpFilePath(WoodUtils.getTimestampName() + "_argon.png");
                BitmapUtil.saveBitmap(bitmap, path);
                WallpaperMenuListener listener = this.listener;
                Activity activity = this.activity;
                // Mode 19 of MultiTaskRunnable gets the listener, the activity and the saved path,
                // so the UI side can act on the written file.
                activity.runOnUiThread(new MultiTaskRunnable(19, listener, activity, path));
                return;
            }
        }
    }
}

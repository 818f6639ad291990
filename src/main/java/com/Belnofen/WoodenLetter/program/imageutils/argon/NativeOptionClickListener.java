/*
 * Handles taps on the native wallpaper screen's header image and on its background-color item.
 * Mode 0 launches the Matisse picker and registers a NativePickResultListener under code 20. Any
 * other mode builds a circular color-wheel dialog seeded with the current background color. Its OK
 * button is wired through a DialogActionListener to a NativeColorPickListener, which repaints the
 * container and the light shadow.
 */
package com.Belnofen.WoodenLetter.program.imageutils.argon;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.DialogActionListener;
import com.Belnofen.WoodenLetter.util.WoodUtils;
import com.flask.colorpicker.ColorPickerView;

import colordialog.ColorDialogBuilder;
import app.compat.AlertBuilder;

public final class NativeOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final NativeWallpaperActivity activity;

    public NativeOptionClickListener(NativeWallpaperActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        NativeWallpaperActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // 选择头像图片
                int zeroCode = NativeWallpaperActivity.ZERO_CODE;
                BaseActivity baseActivity = activity.activity;
                NativePickResultListener listener = new NativePickResultListener(0, activity);
                // The code 20 passed here must match the addListener key, so the picker result
                // reaches the NativePickResultListener.
                WoodUtils.startMatisse(baseActivity, 20, 1, null);
                baseActivity.addListener(20, listener);
                return;
            }
            default: {
                // 选择背景色
                int zeroCode = NativeWallpaperActivity.ZERO_CODE;
                ColorDialogBuilder colorDialogBuilder = ColorDialogBuilder.create(activity.activity);
                ColorPickerView pickerView = colorDialogBuilder.pickerView;
                AlertBuilder alertBuilder = colorDialogBuilder.dialogBuilder;
                alertBuilder.setTitleRes(R.string.choose_color);
                // With no selected path the wheel starts at -1, which is white. Otherwise the
                // container background is cast to ColorDrawable, the type setBackgroundColor
                // produces, so any other background drawable throws ClassCastException.
                int color = activity.selectedPath == null
                        ? -1
                        : ((ColorDrawable) activity.wallpaperContainer.getBackground()).getColor();
                colorDialogBuilder.initialColors[0] = color;
                pickerView.setWheelType(ColorPickerView.WHEEL_TYPE.CIRCLE);
                pickerView.setDensity(12);
                NativeColorPickListener listener = new NativeColorPickListener(activity);
                // OK sits on the neutral button, and cancel sits on the positive button with no
                // listener. Only the neutral button leads to the color listener.
                alertBuilder.setNeutralButton(android.R.string.ok, new DialogActionListener(colorDialogBuilder, 3, listener));
                alertBuilder.setPositiveButton(android.R.string.cancel, null);
                colorDialogBuilder.build().show();
                return;
            }
        }
    }
}

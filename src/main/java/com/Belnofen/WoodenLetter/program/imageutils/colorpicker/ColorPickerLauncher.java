/*
 * Starts a color choice either as a flower-wheel dialog or as ColorPickerActivity opened for a
 * result, and reports the chosen color to one ColorListener. The dialog's positive button reports
 * straight away; its negative button opens the activity through the stored ActivityResultLauncher
 * when setLauncher was called, otherwise through startActivityForResult with request code 123. The
 * caller must route the outcome back to handleResult or handleActivityResult to match, and both
 * read the color text from the result Intent.
 */
package com.Belnofen.WoodenLetter.program.imageutils.colorpicker;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import colordialog.ColorPickClickListener;
import colordialog.ColorPickerBuilder;

import com.flask.colorpicker.ColorPickerView;

/**
 * 颜色选择器启动器。
 * <p>
 * 弹出取色对话框，或启动 {@link ColorPickerActivity} 全屏取色并回传结果。
 */
public class ColorPickerLauncher {

    /**
     * Always set; the Fragment constructor takes it from requireActivity, which throws if the
     * fragment is not attached.
     */
    private final Activity activity;
    /**
     * Null for Activity-built instances, which makes startPicker launch from the activity instead.
     */
    private Fragment fragment;
    /**
     * Used by the dialog's negative button when set; null falls back to request code 123.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Receives each color picked in the dialog or returned by either result path; may be null.
     */
    private ColorListener listener;

    public ColorPickerLauncher(Activity activity) {
        this.activity = activity;
    }

    public ColorPickerLauncher(Fragment fragment) {
        this.fragment = fragment;
        this.activity = fragment.requireActivity();
    }

    public ColorPickerLauncher setListener(@Nullable ColorListener listener) {
        this.listener = listener;
        return this;
    }

    public void setLauncher(ActivityResultLauncher<Intent> launcher) {
        this.launcher = launcher;
    }

    // ==================== requestCode 模式 ====================

    public void startPicker(int requestCode) {
        if (fragment != null) {
            // Launched from the fragment so that the fragment's own onActivityResult receives the
            // result.
            fragment.startActivityForResult(ColorPickerActivity.createIntent(activity), requestCode);
        } else {
            activity.startActivityForResult(ColorPickerActivity.createIntent(activity), requestCode);
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 123, the one launchPicker uses, is accepted, so another code passed to
        // startPicker is never reported here.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            int color = parseColorResult(data);
            // -1 即不透明白色 0xFFFFFFFF，因此按结果能否解析判断，而不是按返回值判断。
            if (app.colorpicker.ColorPickerLauncher.hasColorResult(data) && this.listener != null) {
                this.listener.onColorPicked(color);
            }
        }
    }

    // ==================== ActivityResultLauncher 模式 ====================

    public void launchWith(ActivityResultLauncher<Intent> launcher) {
        // Uses the launcher passed in, not the stored field.
        launcher.launch(ColorPickerActivity.createIntent(activity));
    }

    public void handleResult(ActivityResult result) {
        // No request code is checked here, since the launcher already pairs the result with its
        // launch.
        if (result.getResultCode() == Activity.RESULT_OK) {
            int color = parseColorResult(result.getData());
            if (app.colorpicker.ColorPickerLauncher.hasColorResult(result.getData()) && this.listener != null) {
                this.listener.onColorPicked(color);
            }
        }
    }

    // ==================== 取色对话框 ====================

    /**
     * 纯颜色回调版——只拾取不修改 ImageView。
     */
    public void showPicker(int initialColor, ColorPickClickListener listener) {
        ColorPickerBuilder.with(activity)
                .setTitle(2131951758)
                .initialColor(initialColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .setPositiveButton(android.R.string.ok, (d, color, allColors) -> {
                    // The listener parameter shadows the field: the passed dialog callback runs
                    // first, then the field listener gets the same color.
                    if (listener != null) listener.onClick(d, color, allColors);
                    if (this.listener != null) this.listener.onColorPicked(color);
                })
                .setNegativeButton(2131952488, (d, which) -> launchPicker(d, which))
                .build()
                .show();
    }

    /**
     * 带 ImageView 联动的拾色——颜色就绪后自动更新 view。
     */
    public void showPickerFor(ImageView view) {
        // Seeds the dialog with the view's current color and writes the picked color back as a
        // ColorDrawable; the field listener is notified as well.
        showPicker(getViewColor(view), (d, color, allColors) -> applyColorToView(view, d, color, allColors));
    }

    /**
     * 便捷版：仅颜色回调，无对话框点击监听。
     */
    public void showPickerWithColor(int initialColor) {
        // With no dialog callback, only the field listener reports the color.
        showPicker(initialColor, null);
    }

    private void launchPicker(DialogInterface d, int which) {
        // Prefers the registered launcher; without one, request code 123 ties the result to
        // handleActivityResult.
        if (this.launcher != null) {
            launchWith(this.launcher);
        } else {
            startPicker(123);
        }
    }

    private void applyColorToView(ImageView view, DialogInterface d, int color, Integer[] allColors) {
        view.setImageDrawable(new ColorDrawable(color));
    }

    public int getViewColor(ImageView view) {
        // Only a ColorDrawable carries a readable color; any other drawable, or none, gives white.
        return view.getDrawable() instanceof ColorDrawable
                ? ((ColorDrawable) view.getDrawable()).getColor()
                : Color.WHITE;
    }

    public static int parseColorResult(@Nullable Intent data) {
        try {
            // Color.parseColor takes text such as "#FF0000", giving 0xFFFF0000; null data, a
            // missing extra or unparseable text throws, and the catch returns -1.
            return Color.parseColor(data.getStringExtra("pick_color_result"));
        } catch (Exception e) {
            return -1;
        }
    }

    public interface ColorListener {
        void onColorPicked(int color);
    }
}

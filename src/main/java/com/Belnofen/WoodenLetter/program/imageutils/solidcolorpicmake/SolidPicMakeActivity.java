/*
 * Builds a single-color image whose width and height come from two seek bars and whose color is
 * held by the preview ImageView as a ColorDrawable. A color is chosen either in an in-app wheel
 * dialog or, through its negative button, in a separate picker activity whose hex result returns
 * through onActivityResult. Preview and save both render a fresh bitmap from the current seek bar
 * values and preview color. Saving writes a timestamped PNG and then shares it while a progress
 * bar is shown.
 */
package com.Belnofen.WoodenLetter.program.imageutils.solidcolorpicmake;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.core.content.ContextCompat;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.ImagePreviewDialog;
import com.Belnofen.WoodenLetter.BaseActivity;
import app.crashes.AppUtilsKt;
import com.flask.colorpicker.ColorPickerView;
import com.litesuits.common.utils.BitmapUtil;

import app.util4.AppFileUtils;
import app.util4.TimeUtils;
import util.ShareTaskBuilder;

import java.io.File;

import colorpicker.ColorPickerDialogBuilder;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import toast.ToastUtils;

public class SolidPicMakeActivity extends BaseActivity
        implements DiscreteSeekBar.OnProgressChangeListener {
    private DiscreteSeekBar widthSeekBar, heightSeekBar;
    private TextView widthText, heightText;
    private ImageView previewView;
    private ProgressBar progressBar;

    /**
     * Positive-button callback of the wheel dialog; only the last selected color is used.
     */
    private void onColorPicked(
            DialogInterface dialogInterface,
            int lastSelectedColor,
            Integer[] integers) {
        int color = lastSelectedColor;
        setPreviewColor(color);
    }

    /**
     * Request code 1 equals COLOR_PICK, so the picker's result is handled in onActivityResult.
     */
    private void launchColorPicker(
            DialogInterface dialogInterface,
            int i) {
        activity.startActivityForResult(AppUtilsKt.createColorPickerIntent(activity), 1);
    }

    /**
     * The preview drawable is the only store of the chosen color; getDrawableColor reads it back.
     */
    private void setPreviewColor(int color) {
        previewView.setImageDrawable(new ColorDrawable(color));
    }

    /**
     * Fills the whole bitmap with one rectangle, e.g. 300 by 200 gives a 300x200 ARGB_8888 image
     * of that color. A zero width or height makes Bitmap.createBitmap throw.
     */
    private Bitmap createSolidBitmap(int color, int ws, int hs) {
        Rect dstRect = new Rect(0, 0, ws, hs);
        Bitmap bitmap = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint p = new Paint();
        p.setColor(color);
        canvas.drawRect(dstRect, p);
        return bitmap;
    }

    /**
     * Seek bar progress is used directly as the pixel size, matching the "px" labels set in
     * onProgressChanged.
     */
    private Bitmap getSolidBitmap() {
        int ws = widthSeekBar.getProgress();
        int hs = heightSeekBar.getProgress();
        return createSolidBitmap(getDrawableColor(previewView), ws, hs);
    }

    /**
     * Recycles only after the preview dialog is dismissed, so the bitmap keeps its pixels while it
     * is shown.
     */
    private static void recycleBitmap(Bitmap bitmap, DialogInterface dialog) {
        if (!bitmap.isRecycled()) bitmap.recycle();
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {
    }

    private static final int COLOR_PICK = 1;

    /**
     * Opens the wheel with the preview's current color as its starting point.
     */
    public void showColorPicker(ImageView imageView) {
        ColorPickerDialogBuilder
                .with(activity)
                .setTitle(2131820686)
                .initialColor(getDrawableColor(imageView))
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .showColorEdit(true)
                .setColorEditTextColor(ContextCompat.getColor(activity, R.color.color_primary))
                .setPositiveButton(android.R.string.ok, this::onColorPicked)
                .setNegativeButton(R.string.hint_outside, this::launchColorPicker)
                .build()
                .show();
    }

    /**
     * The bitmap is written to the pictures directory under a timestamp name, then the same bitmap
     * and file go to the share task, which reports through progressBar.
     */
    public void oSaveButtonClick(View view) {
        Bitmap bitmap = getSolidBitmap();
        File out = new File(AppFileUtils.getPicturesWoodboxDir() + "/" + TimeUtils.getFileNameTimestamp() + ".png");
        BitmapUtil.saveBitmap(bitmap, out);
        new ShareTaskBuilder(activity)
                .setBitmap(bitmap)
                .setFile(out)
                .setProgressListener(new ShareTaskBuilder.ShareProgressListener(activity, progressBar))
                .build()
                .start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case COLOR_PICK: {
                // The picker returns a hex string; Color.parseColor throws on a malformed one,
                // which is caught and shown as a toast instead of crashing.
                if (resultCode == RESULT_OK && data != null) {
                    String hex = data.getStringExtra("pick_color_result");
                    if (hex != null) {
                        try {
                            setPreviewColor(Color.parseColor(hex));
                        } catch (Exception e) {
                            ToastUtils.show(activity, e.toString());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solid_picmake);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        previewView = findViewById(R.id.iv_img);
        // Starts as white so getDrawableColor has a ColorDrawable to read before any color is
        // chosen.
        previewView.setImageDrawable(new ColorDrawable(Color.WHITE));
        widthSeekBar = findViewById(R.id.dis_width);
        heightSeekBar = findViewById(R.id.dis_height);
        widthText = findViewById(R.id.tv_width);
        heightText = findViewById(R.id.tv_height);
        // Both seek bars share this listener; onProgressChanged tells them apart by reference.
        widthSeekBar.setOnProgressChangeListener(this);
        heightSeekBar.setOnProgressChangeListener(this);
        progressBar = findViewById(R.id.main_progress);
    }

    public void onImageColorSelectClick(View view) {
        showColorPicker(previewView);
    }

    /**
     * Each preview renders a new bitmap from the current settings rather than reusing an earlier
     * one.
     */
    public void onPreViewButtonClick(View view) {
        Bitmap bitmap = getSolidBitmap();
        new ImagePreviewDialog(activity)
                .setBitmaps(new Bitmap[]{bitmap})
                .setOnDismissListener(dialog -> recycleBitmap(bitmap, dialog))
                .show();
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {

    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // Only the two size bars are registered, so the else branch is the height bar; a value of
        // 512 shows "512px".
        if (seekBar == widthSeekBar) {
            widthText.setText(String.format("%dpx", value));
        } else {
            heightText.setText(String.format("%dpx", value));
        }
    }

    /**
     * Casts without checking, so the view must hold a ColorDrawable or a ClassCastException is
     * thrown.
     */
    public int getDrawableColor(ImageView imageView) {
        return ((ColorDrawable) imageView.getDrawable()).getColor();
    }
}

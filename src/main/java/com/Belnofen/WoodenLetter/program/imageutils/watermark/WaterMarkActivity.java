/*
 * Lets the user pick a source image and stamp it with either a text watermark or an image
 * watermark, with a live preview. Each change to the text, color, sliders, spacing spinner or
 * picked images calls renderWatermark. That method recycles the previous result, builds a new one
 * from the current control values and shows it, and the result can then be shared or saved. Three
 * bitmaps are shared state: the Glide-loaded source, the Glide-loaded watermark image, and the
 * result this activity owns and recycles. Non-empty text drops the image watermark, and picking an
 * image watermark clears the text.
 */
package com.Belnofen.WoodenLetter.program.imageutils.watermark;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;

import cn.lanrofen.view.ShapeableObserveImageView;

import app.colorpicker.ColorPicker;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.ImageViewerDialog;
import com.bumptech.glide.Glide;

import java.io.File;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import r7.b_2;

import s7.c_2;

import com.Belnofen.WoodenLetter.util.helper.ThemeManager;

import app.util4.AppFileUtils;
import app.util4.BitmapSaver;
import app.util4.ImagePickerUtil;
import util.PercentUtils;
import app.util4.TimeUtils;

import z3.h_2;

public class WaterMarkActivity extends BaseActivity {
    /**
     * These request codes tell a source-image pick from a watermark-image pick in
     * onActivityResult; color picks come back under 123.
     */
    private final int imageRequestCode = 5;
    private final int watermarkRequestCode = 6;
    private ShapeableObserveImageView colorImageView;
    private EditText textInput;
    private DiscreteSeekBar alphaSeekBar;
    private DiscreteSeekBar sizeSeekBar;
    private DiscreteSeekBar spacingSeekBar;
    private ImageView previewView;
    /**
     * Only resultBitmap is recycled here; the other two come from Glide and are only dropped by
     * reassignment.
     */
    private Bitmap sourceBitmap, watermarkBitmap, resultBitmap;
    private SpacingMode spacingMode = SpacingMode.NONE;
    private View progressView;

    private void initSpacingSpinner() {
        // Positions 0, 1 and 2 select NONE, NORMAL and BIG; the render is called directly, so an
        // exception here is not turned into a tip message.
        AppCompatSpinner spinner = findViewById(androidx.preference.ktx.R.id.spinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    spacingMode = SpacingMode.NONE;
                } else if (i == 1) {
                    spacingMode = SpacingMode.NORMAL;
                } else if (i == 2) {
                    spacingMode = SpacingMode.BIG;
                }
                renderWatermark();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * renderWatermark reads the color back from colorImageView's drawable, so a refresh is all
     * this has to do.
     */
    private void onColorChanged(int color) {
        refreshWatermark();
    }

    private void shareResult(View view) {
        new ImageViewerDialog(activity)
                .setImage(resultBitmap)
                .show2();
    }

    /**
     * The preview is pointed back at the source before recycling, so the ImageView never draws a
     * recycled bitmap.
     */
    private void recycleResult() {
        if (resultBitmap != null && !resultBitmap.isRecycled()) {
            previewView.setImageBitmap(sourceBitmap);
            resultBitmap.recycle();
            resultBitmap = null;
        }
    }

    /**
     * Gives every slider passed in the same listener: any progress change re-renders through
     * refreshWatermark.
     */
    private void listenToSeekBars(DiscreteSeekBar... seekBars) {
        for (DiscreteSeekBar seekBar : seekBars) {
            seekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int i, boolean b) {
                    refreshWatermark();
                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {

                }

                @Override
                public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {

                }
            });
        }
    }

    /**
     * With no usable source, only the old result is discarded; otherwise an image watermark, when
     * set, takes precedence over the text.
     */
    public void renderWatermark() {
        recycleResult();
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            // PercentUtils.scale is applied to 255 and the alpha slider's progress, and the
            // rounded value is the alpha for either watermark kind.
            int alpha = (int) Math.round(PercentUtils.scale(255, alphaSeekBar.getProgress()));
            b_2 watermarkByBuilder = b_2.a(this, sourceBitmap);
            if (watermarkBitmap != null) {
                // The image path scales the spacing slider by 0.006, so progress 50 gives 0.3; the
                // text path below passes the raw progress.
                watermarkByBuilder.c(new s7.a_2(watermarkBitmap).e(alpha).f(sizeSeekBar.getProgress()).g(spacingSeekBar.getProgress() * 0.006));
            } else {
                // The spacing mode appends newlines, so "abc" in NORMAL mode becomes "abc\n".
                String text = textInput.getText().toString() + getWatermarkText();
                watermarkByBuilder.d(new c_2(text).o(colorImageView.getDrawableColor()).n(alpha).m(sizeSeekBar.getProgress()).p(spacingSeekBar.getProgress()));
            }
            // Kept in a field so that save, share and the next recycle all use it.
            resultBitmap = watermarkByBuilder.e(true).b().f();
            previewView.setImageBitmap(resultBitmap);
        }
    }

    public String getWatermarkText() {
        if (spacingMode == SpacingMode.NONE) {
            return "";
        } else if (spacingMode == SpacingMode.NORMAL) {
            return "\n";
        } else if (spacingMode == SpacingMode.BIG) {
            return "\n\n";
        }
        return "";
    }

    /**
     * Wraps renderWatermark so any exception is shown as a tip instead of escaping; sliders, text,
     * color and image loads all go through it.
     */
    public void refreshWatermark() {
        try {
            renderWatermark();
        } catch (Exception e) {
            showTipMessage(e.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty picks change nothing.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == imageRequestCode) {
            // The old result is dropped first, so the preview shows no stale watermark while the
            // new source loads.
            recycleResult();
            File file = ImagePickerUtil.getPickedFile(data);
            Glide.with(activity)
                    .asBitmap()
                    .load(file)
                    .into(new z3.f_2<Bitmap>(previewView) {
                        @Override
                        protected void o(@Nullable Bitmap bitmap) {
                            ImageView imageView = previewView;
                            sourceBitmap = bitmap;
                            imageView.setImageBitmap(bitmap);
                            refreshWatermark();
                        }
                    });
        } else if (requestCode == watermarkRequestCode) {
            File file = ImagePickerUtil.getPickedFile(data);
            Glide.with(activity)
                    .asBitmap()
                    .load(file)
                    .into(new h_2<Bitmap>() {
                        @Override
                        public void b(@NonNull Bitmap bitmap, @Nullable a4.b_2<? super Bitmap> transition) {
                            // Clearing the text fires onTextChanged with an empty string, which
                            // keeps watermarkBitmap and already refreshes; the call below adds a
                            // render only when a source exists.
                            watermarkBitmap = bitmap;
                            textInput.setText("");
                            if (sourceBitmap != null) {
                                refreshWatermark();
                            }
                        }
                    });

        } else if (requestCode == 123) {
            int color = ColorPicker.parseColorResult(data);
            // Color.WHITE is also -1 as an int, so the extra itself tells a pick from no result.
            if (!app.colorpicker.ColorPickerLauncher.hasColorResult(data)) return;
            // The new ColorDrawable carries the color that renderWatermark reads through
            // getDrawableColor.
            colorImageView.setImageDrawable(new ColorDrawable(color));
        }
    }

    public void onColorSelectClick(View view) {
        new ColorPicker(activity).pickForView(colorImageView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watermark);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorSurface));
        // Dark status bar icons are requested only on API 23 and later and outside night mode, to
        // match the surface-colored bar.
        if (Build.VERSION.SDK_INT >= 23 && !ThemeManager.isNightModeEnabled()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        previewView = findViewById(R.id.imageview);
        progressView = findViewById(R.id.progressbar);
        alphaSeekBar = findViewById(R.id.alpha_slider);
        sizeSeekBar = findViewById(R.id.size_slider);
        spacingSeekBar = findViewById(R.id.spacing_slider);
        colorImageView = findViewById(R.id.dialog_color);
        textInput = findViewById(R.id.text_input);
        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing text drops the image watermark so the text takes over; emptying the field
                // keeps any image watermark.
                if (charSequence.length() != 0) {
                    watermarkBitmap = null;
                }
                refreshWatermark();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Text watermarks start white until a color is picked.
        colorImageView.setImageDrawable(new ColorDrawable(Color.WHITE));
        colorImageView.setObserve(this::onColorChanged);
        listenToSeekBars(alphaSeekBar, sizeSeekBar, spacingSeekBar);
        initSpacingSpinner();
        findViewById(R.id.iv_share).setOnClickListener(this::shareResult);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the result bitmap is released; the source and watermark image are not recycled
        // here.
        recycleResult();
    }

    public void onImageSelectClick(View view) {
        ImagePickerUtil.pickImageWithRequest(activity, imageRequestCode);
    }

    public void onSaveImageClick(View view) {
        // Nothing is saved before a render has produced a result.
        if (resultBitmap == null) {
            return;
        }
        // The file is named watermark_<timestamp>.jpg and placed in the pictures folder from
        // getPicturesWoodboxDir.
        String fileName = String.format("watermark_%s.jpg", TimeUtils.getTimestamp());
        File file = new File(AppFileUtils.getPicturesWoodboxDir().getAbsolutePath() + File.separatorChar + fileName);
        // The progress view is shown here and handed to the save callback.
        progressView.setVisibility(View.VISIBLE);
        new BitmapSaver(this)
                .setFiles(file)
                .setBitmaps(resultBitmap)
                .enableMediaScan()
                .setCallback(new BitmapSaver.UiSaveCallback(activity, progressView))
                .save();
    }

    public void onWaterMarkImageSelectClick(View view) {
        ImagePickerUtil.pickImageWithRequest(activity, watermarkRequestCode);
    }

    /**
     * Line-spacing choices for text watermarks, turned into trailing newlines by getWatermarkText.
     */
    private enum SpacingMode {NONE, NORMAL, BIG}
}

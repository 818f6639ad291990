/*
 * Turns a chosen picture into a mosaic drawn with characters of the user's text. The picked image
 * is loaded through Glide into sourceBitmap. A preview click checks the text and block size,
 * clears the old result and renders on a worker thread. Each block becomes one character, painted
 * in that block's average color over a black canvas. The rendered bitmap goes back to the UI
 * thread and through Glide into PreviewTarget, which stores resultBitmap; saving writes that
 * bitmap as a PNG.
 */
package com.Belnofen.WoodenLetter.program.imageutils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.ImageShareDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.litesuits.common.utils.BitmapUtil;

import java.io.File;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import utils.FileChooser;
import utils.ImageSaver;
import utils.PathUtils;
import utils.TimeUtils;

import device.DeviceUtils;

public class TextPictureActivity extends BaseActivity {

    private EditText inputText;
    private ImageView imageView;
    private DiscreteSeekBar sizeSeekBar;
    private View progressView;
    /**
     * Set only by the Glide callback in onActivityResult.
     */
    private Bitmap sourceBitmap;
    /**
     * Set only by PreviewTarget, so it stays null from a preview click until the new render has
     * loaded.
     */
    private Bitmap resultBitmap;

    /**
     * Shows the finished result when there is one, otherwise the picked source image.
     */
    private void showPreview(View view) {
        ImageShareDialog dialog = new ImageShareDialog(activity);
        dialog.setBitmap(resultBitmap == null ? sourceBitmap : resultBitmap)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5 is the request code that onImageSelectClick passes to FileChooser.
        if (requestCode == 5 && resultCode == RESULT_OK && data != null) {
            File imageFile = FileChooser.getResultFile(data);
            if (!imageFile.exists()) {
                activity.showMessage(activity.getString(R.string.fileNotExists));
                return;
            }
            // The resource is marked nullable, so this target can also reset sourceBitmap to null.
            Glide.with(activity).asBitmap().load(imageFile).into(new ImageViewTarget<Bitmap>(imageView) {
                @Override
                protected void setResource(@Nullable Bitmap resource) {
                    sourceBitmap = resource;
                    imageView.setImageBitmap(sourceBitmap);
                }
            });
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colors the status bar like the background; the light-status-bar flag exists only from
        // API 23 and is skipped in dark mode so the icons stay readable.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.background));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!DeviceUtils.isDarkMode()) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_text_picture);
        inputText = findViewById(R.id.inputText);
        imageView = findViewById(R.id.imageView);
        sizeSeekBar = findViewById(R.id.sizeSeekBar);
        progressView = findViewById(R.id.progressView);

        // Tapping the image opens the share dialog for the current picture.
        imageView.setOnClickListener(this::showPreview);
    }


    public void onImageSelectClick(View view) {
        FileChooser.chooseImage(activity, 5);
    }

    /**
     * Runs on the worker thread started by onPreviewClick and draws only on an off-screen Canvas;
     * the views are touched only through runOnUiThread.
     */
    private void renderMosaic() {
        MosaicRenderer renderer = new MosaicRenderer();
        Bitmap bitmap = renderer.render(sourceBitmap, Color.BLACK, inputText.getText().toString(), sizeSeekBar.getProgress());
        activity.runOnUiThread(() -> showResult(bitmap));
    }

    private class MosaicRenderer {

        /**
         * Sums the red, green and blue channels, ignores alpha and returns an opaque color; e.g.
         * pixels 0xFF102030 and 0xFF305070 average to 0xFF203850.
         */
        private int averageColor(int[] bmpColors) {
            int alpha = 0xFF, red = 0, green = 0, blue = 0;
            for (int color : bmpColors) {
                red += (color & 0x00FF0000) >> 16;
                green += (color & 0x0000FF00) >> 8;
                blue += (color & 0x000000FF);
            }
            red = Math.round(((float) red / (float) bmpColors.length));
            green = Math.round(((float) green / (float) bmpColors.length));
            blue = Math.round(((float) blue / (float) bmpColors.length));
            return Color.argb(alpha, red, green, blue);
        }

        /**
         * Copies a block row by row and stops at the right and bottom edges of the bitmap; the
         * array keeps its full size, so slots past an edge stay 0.
         */
        private int[] cropPixels(Bitmap bmp, int startX, int startY, int cropWidth, int cropHeight) {
            int[] result = new int[cropWidth * cropHeight];
            int index = 0;
            for (int y = startY; y < cropHeight + startY; y++) {
                if (y >= bmp.getHeight()) {
                    break;
                }
                for (int x = startX; x < cropWidth + startX; x++) {
                    if (x >= bmp.getWidth()) {
                        break;
                    }
                    result[index++] = bmp.getPixel(x, y);
                }
            }
            return result;
        }

        /**
         * blockWidth must not be 0 and content must not be empty; onPreviewClick rejects both
         * cases before starting a render.
         */
        public Bitmap render(Bitmap bitmap, int color, String content, int blockWidth) {
            if (null == bitmap) {
                throw new IllegalArgumentException("Bitmap cannot be null.");
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Rounds the width down to a whole number of blocks, e.g. width 1050 with block 100
            // gives 1000.
            int resWidth = (bitmap.getWidth() % blockWidth == 0 ? bitmap.getWidth() : bitmap.getWidth() / blockWidth * blockWidth);
            int resHeight = (bitmap.getHeight() % blockWidth == 0 ? bitmap.getHeight() : bitmap.getHeight() / blockWidth * blockWidth);
            Bitmap bmpMosaic = Bitmap.createBitmap(resWidth, resHeight, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bmpMosaic);
            c.drawColor(color);
            int next = 0;

            // Steps one block at a time across the full source size; each block gets its own Paint
            // with the block's average color.
            for (int rowIndex = 0; rowIndex < height; rowIndex = rowIndex + blockWidth) {
                for (int columnIndex = 0; columnIndex < width; columnIndex = columnIndex + blockWidth) {
                    Paint p = new Paint();
                    p.setAntiAlias(true);
                    int[] dstPixels = cropPixels(bitmap, columnIndex, rowIndex, blockWidth, blockWidth);
                    int c2 = averageColor(dstPixels);
                    p.setColor(c2);
                    // The text size equals the block width, so one glyph roughly fills one block.
                    p.setTextSize(blockWidth);
                    // The ascent is negative, so rowIndex - m moves the baseline down and puts the
                    // glyph top at the block top; e.g. row 80 with ascent -37 draws at 117.
                    float m = p.getFontMetrics().ascent;
                    // Characters cycle through the text, so "ab" fills the blocks a, b, a, b in
                    // order across rows.
                    c.drawText(String.valueOf(content.charAt(next++)), columnIndex, rowIndex - m, p);
                    if (next == content.length()) {
                        next = 0;
                    }
                }
            }
            return bmpMosaic;
        }
    }

    /**
     * The rendered bitmap is turned into bytes and decoded again by Glide; PreviewTarget then
     * receives the decoded copy along with the original.
     */
    private void showResult(Bitmap resultBitmap) {
        progressView.setVisibility(View.GONE);
        Glide.with(activity).asBitmap().load(BitmapUtil.bitmapToByte(resultBitmap)).into(new PreviewTarget(this, resultBitmap));
    }

    /**
     * 预览
     *
     * @param view view
     */
    public void onPreviewClick(View view) {
        // Guards the empty text that render would pass to charAt.
        if (inputText.getText().length() == 0) {
            activity.showMessageRes(R.string.tip_draw_text_empty);
            return;
        }
        // Guards a block size of 0, which render uses as a step and in modulo.
        if (sizeSeekBar.getProgress() == 0) {
            activity.showMessageRes(R.string.tip_draw_text_no_block_size);
            return;
        }
        progressView.setVisibility(View.VISIBLE);
        // Drops the previous result before rendering again. Until the new one loads, resultBitmap
        // stays null and saving reports that there is no result.
        if (null != resultBitmap) {
            try {
                resultBitmap = null;
            } catch (Exception ignore) {
            }
        }
        // Rendering reads every pixel, so it runs off the UI thread.
        new Thread(this::renderMosaic).start();
    }

    /**
     * 保存图片
     *
     * @param view view
     */
    public void onSaveImageClick(View view) {
        // Saving is possible only after PreviewTarget has stored a result.
        if (null == resultBitmap) {
            activity.showMessageRes(R.string.tip_draw_text_no_result);
            return;
        }
        // Builds a PNG path in the image directory, named with the current time string.
        String path = PathUtils.getImageDir() + "/textImage_" + TimeUtils.getTimeString() + ".png";
        File savePath = new File(path);
        progressView.setVisibility(View.VISIBLE);
        // The builder writes resultBitmap to savePath and reports through SaveCallback, which
        // receives progressView.
        new ImageSaver(this)
                .setFile(savePath)
                .prepare()
                .setBitmap(resultBitmap)
                .setCallback(new ImageSaver.SaveCallback(activity, progressView))
                .save();
    }

    // Shows the rendered result and frees the intermediate bitmap once loaded
    private static class PreviewTarget extends SimpleTarget<Bitmap> {
        final TextPictureActivity activity;
        /**
         * The rendered bitmap, kept only so it can be recycled once Glide's copy is ready.
         */
        final Bitmap bitmap;

        PreviewTarget(TextPictureActivity activity, Bitmap bitmap) {
            this.activity = activity;
            this.bitmap = bitmap;
        }

        @Override
        public void onResourceReady(@NonNull Bitmap bm, @Nullable Transition<? super Bitmap> transition) {
            // bm is decoded from the bytes, so it does not depend on the rendered bitmap; that
            // bitmap is recycled only after bm becomes the result.
            activity.resultBitmap = bm;
            bitmap.recycle();
            activity.imageView.setImageBitmap(bm);
        }
    }

}

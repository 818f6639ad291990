/*
 * Turns a picked photo into a picture made of the user's text. The image is cut into square cells
 * of the chosen size. Each cell gets the next character of the text, cycling through it, drawn in
 * the cell's average colour on a black background. chooseImage opens the picker and registers a
 * handler for request code 5 that loads the picked file through Glide into SourceImageTarget. It
 * also attaches the preview, save and image click handlers, so those do nothing until chooseImage
 * has run once. Preview renders on a worker thread with TextRenderer, and save writes a copy of
 * resultBitmap as a PNG on another thread.
 */
package com.Belnofen.WoodenLetter.program;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.ui.dialog.ImagePreviewDialog;
import com.Belnofen.WoodenLetter.util.FileUtil;
import com.Belnofen.WoodenLetter.util.ImageLoaderEngine;
import com.Belnofen.WoodenLetter.util.TimeUtil;
import com.Belnofen.WoodenLetter.view.LoadingView;
import com.Belnofen.WoodenLetter.view.PerfectButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.litesuits.common.utils.BitmapUtil;

import java.io.File;
import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class TextPictureActivity extends BaseActivity {
    /**
     * Assigned this in onCreate and used as the context for the picker, Glide, dialogs and
     * snackbars.
     */
    private TextPictureActivity hostActivity;
    private EditText textInput;
    private DiscreteSeekBar textSizeBar;
    private PerfectButton saveButton;
    PerfectButton previewButton;
    ImageView previewView;
    /**
     * Rendered output: recycled and cleared before each new render, required non-null by save, and
     * preferred over sourceBitmap by the image preview dialog.
     */
    Bitmap resultBitmap;
    /**
     * Input to the renderer; preview refuses to run while it is null.
     */
    Bitmap sourceBitmap;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_text_picture);
        textInput = findViewById(R.id.textEdtTxt);
        saveButton = findViewById(R.id.save_btn);
        previewView = findViewById(R.id.preIvw);
        previewButton = findViewById(R.id.preMyBtn);
        PerfectButton chooseButton = findViewById(R.id.chooseMyBtn);
        textSizeBar = findViewById(R.id.textSizeSeekBar);
    }

    @Override
    protected void initData() {
    }

    public void showBtn(View view) {
        // Returns early when the view is already visible, so the pop-in animation plays only the
        // first time it appears.
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        // Both axes scale from 0 to 1 together over 600 ms with deceleration, so the view grows
        // out from its pivot.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0, 1);
        AnimatorSet scaleAnimatorSet = new AnimatorSet();
        scaleAnimatorSet.setDuration(600);
        scaleAnimatorSet.setInterpolator(new DecelerateInterpolator());
        scaleAnimatorSet.play(scaleX).with(scaleY);
        scaleAnimatorSet.start();
    }

    public void chooseImage(View view) {
        SelectionCreator picker = Matisse.from(hostActivity).choose(MimeType.b());
        picker.a(true);
        picker.captureStrategy(new CaptureStrategy(true, "com.one.woodenletter.fileprovider"));
        picker.b(1);
        picker.c(1);
        picker.thumbnailScale(0.85f);
        picker.d(R.style.Matisse_Dracula);
        picker.imageEngine(new ImageLoaderEngine());
        picker.a(5);
        // The listener ignores any request code but 5, the code passed to the picker just above.
        hostActivity.addListener(5, ((requestCode, resultCode, intent) -> {
            if (requestCode != 5) {
                return;
            }
            if (resultCode == RESULT_OK && intent != null) {
                // Only the first returned path is used.
                List<String> selected = Matisse.a(intent);
                File imgFile = new File(selected.get(0));
                // A path whose file no longer exists shows a snackbar instead of loading.
                if (!imgFile.exists()) {
                    hostActivity.snackBar(hostActivity.getString(R.string.img_no_exists));
                    return;
                }
                RequestBuilder<Bitmap> requestBuilder = Glide.with(hostActivity)
                        .asBitmap();

                requestBuilder.load(imgFile);
                requestBuilder.into(new SourceImageTarget(this));
            }
        }));
        previewButton.setOnClickListener(view1 -> {
            // Three checks run before any work: the text must be non-empty because the renderer
            // indexes into it, the size must be non-zero because the renderer divides by it, and a
            // source image must be loaded.
            if (textInput.getText().length() == 0) {
                hostActivity.snackBar(R.string.please_input_text);
                return;
            }
            if (textSizeBar.getProgress() == 0) {
                hostActivity.snackBar(R.string.text_size_cannot_br_zero);
                return;
            }
            if (sourceBitmap == null) {
                hostActivity.snackBar(R.string.img_no_exists);
                return;
            }

            final LoadingView dialog = new LoadingView(hostActivity);
            dialog.setMessage(R.string.generateing);
            dialog.show();

            // The previous result is recycled before a new render to free its memory; if recycling
            // throws, the exception is ignored and the field keeps its old value.
            if (resultBitmap != null) {
                try {
                    resultBitmap.recycle();
                    resultBitmap = null;
                } catch (Exception ignore) {
                }
            }

            // Rendering reads every pixel through getPixel, so it runs on a plain thread; the
            // dialog and views are touched again only inside runOnUiThread.
            new Thread(() -> {
                TextRenderer renderer = new TextRenderer();
                Bitmap result = renderer.drawTextImage(sourceBitmap, Color.BLACK, textInput.getText().toString(), textSizeBar.getProgress());  //获取图片
                hostActivity.runOnUiThread(() -> {
                    dialog.dismiss();
                    // The result goes to Glide as bytes and to PreviewImageTarget as the raw
                    // bitmap, and the save button is then revealed with showBtn.
                    Glide.with(hostActivity)
                            .asBitmap()
                            .load(BitmapUtil.bitmapToByte(result))
                            .into(new PreviewImageTarget(this, result));
                    showBtn(saveButton);
                });
            }).start();
        });
        saveButton.setOnClickListener(View -> {
            if (resultBitmap == null) {
                hostActivity.snackBar(R.string.please_preview_first);
                return;
            }
            // An immutable copy is written instead of resultBitmap itself, so a preview started
            // meanwhile can recycle the field's bitmap without affecting the save; the copy is
            // recycled once written.
            final Bitmap toSave = resultBitmap.copy(Bitmap.Config.ARGB_8888, false);
            new Thread(() -> {
                // Files go to the textImage directory and are named textImage_ plus the time
                // string plus .png.
                String filePath = FileUtil.getDirectory("textImage") + "/" + "textImage_" + TimeUtil.getTimeString() + ".png";
                BitmapUtil.saveBitmap(toSave, filePath);
                toSave.recycle();
                FileUtil.scanFile(filePath);
                hostActivity.runOnUiThread(() -> {
                    Snackbar bar = Snackbar.make(getContentView(), getString(R.string.saved_in, FileUtil.getDisplayPath(filePath)), Snackbar.LENGTH_INDEFINITE);
                    bar.setAction(android.R.string.ok, v -> {
                    });
                    bar.l();
                });
            }).start();
        });
        previewView.setOnClickListener(v -> {
            ImagePreviewDialog preview = new ImagePreviewDialog(hostActivity);
            // Before any render the dialog shows the picked image; after a render it shows the
            // rendered one.
            if (resultBitmap == null) {
                preview.setImage(sourceBitmap);
            } else {
                preview.setImage(resultBitmap);
            }
            preview.display();
        });
    }

    private class TextRenderer {
        /**
         * Sums the red, green and blue bytes of each pixel, ignoring alpha, and divides each sum
         * by the array length. For example, pixels 0xFF0000 and 0x0000FF give red 127.5, which
         * rounds to 128, green 0 and blue 128. The returned colour is always fully opaque.
         */
        private int averageColor(int[] pixels) {
            int red = 0;
            int green = 0;
            int blue = 0;

            for (int i = 0; i < pixels.length; i++) {
                red = red + ((pixels[i] & 0xff0000) >> 16);
                green = green + ((pixels[i] & 0xff00) >> 8);
                blue = blue + (pixels[i] & 0xff);
            }
            return Color.argb(255, Math.round(red /
                            (float) pixels.length),
                    Math.round(green / (float) pixels.length),
                    Math.round(blue / (float) pixels.length));
        }

        /**
         * Reads a width by height block starting at (start_x, start_y), row by row, stopping at
         * the bitmap's edges. The array is always full size, so at the right and bottom edges the
         * unread slots stay 0, and averageColor counts them as black.
         */
        private int[] cropPixels(Bitmap img, int start_x, int start_y, int width, int height) {
            int[] pixels = new int[width * height];
            int count = 0;
            for (int y = start_y; (y < start_y + height) && (y < img.getHeight()); y++) {
                for (int x = start_x; (x < start_x + width) && (x < img.getWidth()); x++) {
                    pixels[count] = img.getPixel(x, y);
                    count++;
                }
            }
            return pixels;
        }

        public Bitmap drawTextImage(Bitmap sourceBitmap, int backgroundColor, String text, int letterSize) {
            if (sourceBitmap == null)
                throw new IllegalArgumentException("Bitmap cannot be null.");
            int bitmapWidth = sourceBitmap.getWidth();
            int bitmapHeight = sourceBitmap.getHeight();
            // Each output side is rounded down to a multiple of letterSize: a 100 px wide source
            // with letterSize 30 gives 90, while a 120 px side stays 120.
            int resultBitmapWidth = ((sourceBitmap.getWidth() % letterSize) == 0 ? sourceBitmap.getWidth() : (sourceBitmap.getWidth() / letterSize) * letterSize);
            int resultBitmapHeight = ((sourceBitmap.getHeight() % letterSize) == 0 ? sourceBitmap.getHeight() : (sourceBitmap.getHeight() / letterSize) * letterSize);
            Bitmap result = Bitmap.createBitmap(resultBitmapWidth, resultBitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawColor(backgroundColor);
            int lastWordIndex = 0;
            // Cells are visited over the full source size, not the rounded result. In the example
            // above, a cell still starts at x = 90; it lies past the result's edge, so the canvas
            // clips it, but it still uses up a character.
            for (int y = 0; y < bitmapHeight; y += letterSize) {
                for (int x = 0; x < bitmapWidth; x += letterSize) {
                    int[] pixels = cropPixels(sourceBitmap, x, y, letterSize, letterSize);
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    // Each cell gets a new Paint carrying the cell's average colour and a text
                    // size equal to the cell size.
                    paint.setColor(averageColor(pixels));
                    paint.setTextSize(letterSize);
                    // ascent is negative, so drawing at y - ascent puts the glyph's top at the
                    // cell's top edge rather than its baseline.
                    float ascent = paint.getFontMetrics().ascent;
                    canvas.drawText(String.valueOf(text.charAt(lastWordIndex++)), x, y - ascent, paint);
                    // The character index wraps to 0 after the last character, so the text repeats
                    // across the image; empty text would throw at charAt, which the preview check
                    // prevents.
                    if (lastWordIndex == text.length()) {
                        lastWordIndex = 0;
                    }
                }
            }
            return result;
        }
    }
}

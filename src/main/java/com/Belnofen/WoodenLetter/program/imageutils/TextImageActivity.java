/*
 * Turns typed text into an image: the text is laid out with a StaticLayout, wrapped at the seek
 * bar's value in pixels, and drawn onto a white bitmap. That bitmap is then either shown in a
 * preview dialog or written to a timestamped JPEG in the app's image directory. Both click
 * handlers rebuild the bitmap from the current input, so a preview never feeds the saved file.
 */
package com.Belnofen.WoodenLetter.program.imageutils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.ImagePreviewer;
import com.Belnofen.WoodenLetter.util.ImageSaver;
import com.Belnofen.WoodenLetter.util.StorageUtil;
import com.Belnofen.WoodenLetter.util.TimeUtil;

import java.io.File;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class TextImageActivity extends BaseActivity {
    /**
     * Made visible when a save starts and handed to the save callback.
     */
    private View progressBar;
    /**
     * Its progress is used directly as the text layout's wrap width in pixels.
     */
    private DiscreteSeekBar seekBar;
    private AppCompatEditText textInput;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_text_image);
        seekBar = findViewById(R.id.seek_bar);
        textInput = findViewById(R.id.text_edt);
        progressBar = findViewById(R.id.progress_bar);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    // Draws the text in bold black on a white background with a 50px margin on each side
    @NonNull
    private static Bitmap renderTextBitmap(@NonNull String text, int width) {
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(120);
        // Lines wrap at the given width, with normal line spacing (multiplier 1, no extra) and
        // font padding included, so the height covers tall glyphs.
        StaticLayout staticLayout = new StaticLayout(
                text,
                textPaint,
                width,
                Layout.Alignment.ALIGN_NORMAL,
                1F,
                0F,
                true
        );
        // Adds the 50px margin on both sides of each axis, so a 600x400 layout gives a 700x500
        // bitmap at 4 bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(staticLayout.getWidth() + 100, staticLayout.getHeight() + 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // Must run before drawing so the layout's origin lands inside the margin rather than at
        // the bitmap corner.
        canvas.translate(50, 50);
        staticLayout.draw(canvas);
        return bitmap;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void onGenerateClick(View v) {
        // Saving is refused for empty text, with a snackbar prompt.
        if (textInput.getText().length() == 0) {
            snackBar(R.string.please_input_text_in);
            return;
        }
        Bitmap bitmap = renderTextBitmap(textInput.getText().toString(), seekBar.getProgress());
        File file = new File(StorageUtil.getImageDir() + "/textimg_" + TimeUtil.getTimestamp() + ".jpg");
        progressBar.setVisibility(View.VISIBLE);
        ImageSaver saver = new ImageSaver(this);
        saver.setFile(file);
        saver.setBitmap(bitmap);
        saver.applyDefaults();
        saver.setCallback(new ImageSaver.SaveCallback(activity, progressBar));
        saver.save();
    }

    @SuppressWarnings("unused")
    public void onPreViewButtonClick(View v) {
        // Unlike saving, previewing has no empty-text check and writes nothing to storage.
        Bitmap bitmap = renderTextBitmap(textInput.getText().toString(), seekBar.getProgress());
        ImagePreviewer previewer = new ImagePreviewer(activity);
        previewer.setBitmap(bitmap);
        previewer.show();
    }
}

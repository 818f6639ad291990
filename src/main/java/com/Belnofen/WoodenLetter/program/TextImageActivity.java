/*
 * Renders typed text to a PNG on a white background and offers to share it. The button handler
 * checks for text. A worker thread then draws the bitmap with renderText, saves it under the
 * textImage directory with a timestamped name, and reports the save. Back on the UI thread, it
 * shows an indefinite snackbar whose action shares the file through FileShareHelper.
 */
package com.Belnofen.WoodenLetter.program;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.helper.share.FileShareHelper;
import com.Belnofen.WoodenLetter.util.FileUtil;
import com.Belnofen.WoodenLetter.util.TimeUtil;
import com.Belnofen.WoodenLetter.view.PerfectButton;
import com.google.android.material.snackbar.Snackbar;
import com.litesuits.common.utils.BitmapUtil;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * 文字图片 文字生成图片
 */

public class TextImageActivity extends BaseActivity {
    private AppCompatEditText textInput;
    private DiscreteSeekBar fontSizeSeekBar;
    private PerfectButton generateButton;

    /**
     * Lays the text out with a StaticLayout and copies it onto a bitmap with a 50 px white border
     * on every side. The fontSize argument is used as the wrap width, while the glyph size stays
     * at 240 / 2 = 120 px. A seek bar value of 600 gives lines up to 600 px wide and a bitmap 700
     * px wide.
     */
    private static Bitmap renderText(String text, int fontSize) {
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(240 / 2f);
        StaticLayout layout = new StaticLayout(text, textPaint, fontSize /*<- wrap width*/,
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth() + 100, layout.getHeight() + 100, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        c.drawColor(Color.WHITE);
        // Drawing starts 50 px in, which together with the extra 100 px in each dimension leaves
        // equal margins on all sides.
        c.translate(50f, 50f);
        layout.draw(c);
        return bitmap;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_text_image);
        fontSizeSeekBar = findViewById(R.id.seek_bar);
        textInput = findViewById(R.id.textEdtTxt);
        generateButton = findViewById(R.id.generateMyBtn);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        generateButton.setOnClickListener(view -> {
            if (textInput.getText().length() == 0) {
                snackBar(R.string.please_input_text_in);
                return;
            }
            // Rendering and saving run off the UI thread, so the snackbar has to be posted back
            // with runOnUiThread.
            new Thread(() -> {
                Bitmap bitmap = renderText(textInput.getText().toString(), fontSizeSeekBar.getProgress());
                String filePath = FileUtil.getDirectory("textImage") + "/image_" + TimeUtil.getTimestamp() + ".png";
                BitmapUtil.saveBitmap(bitmap, filePath);
                FileUtil.notifyFileSaved(filePath);
                runOnUiThread(() -> {
                    Snackbar snackbar = Snackbar.make((ViewGroup) generateButton.getParent(), getString(R.string.saved_in, FileUtil.getDisplayPath(filePath)), Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction(R.string.share, view1 -> {
                        FileShareHelper shareHelper = new FileShareHelper(activity);
                        shareHelper.addFile(filePath);
                        shareHelper.share();
                    });
                    snackbar.show();
                });
            }).start();
        });
    }

}

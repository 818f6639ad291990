/*
 * Screen that renders typed text into a bitmap, then either saves it as a JPEG or shows a
 * temporary preview. initViews binds the input, the seek bars and the colour swatches. The colour
 * pickers write into the swatches, and renderText reads text, wrap width, padding, colours and
 * font size back from those views each time it runs. onGenerateClick saves the rendered image into
 * the app's pictures folder. onPreViewButtonClick renders on a worker thread, writes a temp file,
 * shows it on the UI thread and deletes it when the dialog is cancelled. drawTextBitmap does the
 * drawing with a StaticLayout.
 */
package com.Belnofen.WoodenLetter.program.textutils;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import app.colorpicker.ColorPicker;
import app.util4.AppFileUtils;
import app.util4.BitmapSaver;
import app.util4.TimeUtils;
import app.ui6.MessageUtils;

import cn.lanrofen.view.ShapeableObserveImageView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.ImageViewerDialog;
import com.Belnofen.WoodenLetter.app.dialog.InputDialog;
import com.litesuits.common.utils.BitmapUtil;

import java.io.File;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class TextImageActivity extends BaseActivity {

    private AppCompatEditText textInput;
    private DiscreteSeekBar wrapWidthSeekBar;
    private View progressView;
    DiscreteSeekBar fontSizeSeekBar;
    private DiscreteSeekBar paddingSeekBar;

    /**
     * The swatch views double as the colour store: renderText reads their drawable colour, so each
     * picker only has to set the swatch.
     */
    ShapeableObserveImageView textColorImage;
    View textColorButton;

    ShapeableObserveImageView borderColorImage;
    View borderColorButton;


    @Override
    protected void initData() {
    }

    /**
     * Listener target for the text colour picker; updating the swatch is all the next render
     * needs.
     */
    private void setTextColor(int color) {
        textColorImage.setColor(color);
    }

    private void pickTextColor(View view) {
        // Opens a picker anchored on the text swatch, and the chosen colour comes back through
        // setTextColor.
        new ColorPicker(activity)
                .setListener(this::setTextColor)
                .pickForView(textColorImage);
    }

    private void setBorderColor(int color) {
        borderColorImage.setColor(color);
    }

    private void pickBorderColor(View view) {
        // Same flow as pickTextColor, but for the fill colour that frames the text.
        new ColorPicker(activity)
                .setListener(this::setBorderColor)
                .pickForView(borderColorImage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar lookup needs activity_text_img to be inflated already, and setContentView
        // happens in initViews.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_text_img);
        wrapWidthSeekBar = findViewById(R.id.wrap_width_seekbar);
        textInput = findViewById(R.id.text_input);
        progressView = findViewById(R.id.progress);
        // 内边距
        paddingSeekBar = findViewById(R.id.padding_seekbar);
        // 颜色
        textColorImage = findViewById(R.id.text_color);
        textColorButton = findViewById(R.id.text_color_button);
        // Defaults are black text on a white fill, used when the user never opens a picker.
        textColorImage.setColor(Color.BLACK);
        textColorButton.setOnClickListener(this::pickTextColor);

        borderColorImage = findViewById(R.id.border_color);
        borderColorButton = findViewById(R.id.border_color_button);
        borderColorImage.setColor(Color.WHITE);
        borderColorButton.setOnClickListener(this::pickBorderColor);

        fontSizeSeekBar = findViewById(R.id.text_size_seekbar);

        TextView wrapWidthInput = findViewById(R.id.wrap_width_input);
        // Tapping the wrap width label opens a numeric input prefilled with the current seek bar
        // value.
        wrapWidthInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InputDialog(activity)
                        .setInputType(InputType.TYPE_CLASS_NUMBER)
                        .setTitleText(getString(R.string.wrap_width_setting))
                        .setInputText(String.valueOf(wrapWidthSeekBar.getProgress()))
                        .setConfirmButton(R.string.ok, this::applyProgress)
                        .show();
            }

            private void applyProgress(String text) {
                int progress;
                // Non-numeric input is ignored and the seek bar keeps its value. This includes an
                // empty field and a number too big for int.
                try {
                    progress = Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    return;
                }
                // Clamps to the range 1 through 2048: 5000 becomes 2048 and 0 becomes 1.
                if (progress > 2048) {
                    progress = 2048;
                } else if (progress < 1) {
                    progress = 1;
                }
                wrapWidthSeekBar.setProgress(progress);
            }
        });
    }

    public void onGenerateClick(View view) {
        // Empty text is rejected with a message before anything is drawn.
        if (textInput.getText().length() == 0) {
            showSnackbarRes(R.string.text_is_empty);
            return;
        }
        Bitmap bitmap = renderText();
        if (bitmap == null) {
            // renderText has already shown the error toast, so this just stops.
            return;
        }
        // The output goes into the pictures folder as textimg_<timestamp>.jpg, and the timestamp
        // keeps successive saves apart.
        File output = new File(AppFileUtils.getPicturesWoodboxDir() + "/textimg_" + TimeUtils.getTimestamp() + ".jpg");
        // The progress view is shown before the save starts and is handed to the save callback.
        progressView.setVisibility(View.VISIBLE);
        new BitmapSaver(this)
                .setFiles(output)
                .setBitmaps(bitmap)
                .enableMediaScan()
                .setCallback(new BitmapSaver.UiSaveCallback(activity, progressView))
                .save();
    }

    private Bitmap renderText() {
        Bitmap bitmap;
        try {
            // Font size is seek bar progress times 10, so progress 5 draws 50 px text. Any
            // RuntimeException from layout or bitmap creation is caught and shown as a toast, and
            // the null return tells callers to stop.
            bitmap = drawTextBitmap(textInput.getText().toString(), wrapWidthSeekBar.getProgress(), paddingSeekBar.getProgress(), textColorImage.getDrawableColor(), borderColorImage.getDrawableColor(), fontSizeSeekBar.getProgress() * 10);
        } catch (RuntimeException ex) {
            MessageUtils.showShortToast(activity, ex.toString());
            return null;
        }
        return bitmap;
    }

    public void onPreViewButtonClick(View v) {
        //创建一个子线程
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Rendering runs on this worker thread, so the dialog has to be shown through
                // runOnUiThread.
                Bitmap bitmap = renderText();
                if (bitmap == null) {
                    return;
                }
                // The temp file is named after the current time in milliseconds.
                File pth = new File(AppFileUtils.getTmpPath(String.valueOf(System.currentTimeMillis())));
                BitmapUtil.saveBitmap(bitmap, pth);
                // Both the file and the bitmap are passed along, so the cancel listener can clean
                // them up.
                activity.runOnUiThread(() -> showPreview(pth, bitmap));
            }

            private void showPreview(File file, Bitmap bitmap) {
                new ImageViewerDialog(activity)
                        .setImage(file)
                        .setOnCancelListener((dialog) -> deleteFiles(bitmap, file, dialog))
                        .show2();
            }

            private static void deleteFiles(Bitmap bitmap, File file, DialogInterface dialog) {
                // Recycles the bitmap only if it is not already recycled, then deletes the temp
                // file; the result of delete is ignored.
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                file.delete();
            }
        }.start();
    }

    private static Bitmap drawTextBitmap(CharSequence text, int wrapWidth, int padding, int textColor, int borderColor, int textSize) {
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setFakeBoldText(true);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // Lays out the text at exactly wrapWidth pixels wide, left aligned, with normal line
        // spacing (multiplier 1, no extra) and font padding included.
        StaticLayout layout = new StaticLayout(
                text, paint, wrapWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        int width = layout.getWidth();
        int height = layout.getHeight();
        // The bitmap is the layout size plus padding on each side: wrap 300, padding 20 and a 100
        // px tall layout give 340 by 140.
        Bitmap bitmap = Bitmap.createBitmap(
                width + padding * 2,
                height + padding * 2,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling the whole bitmap with borderColor first, then translating by padding, leaves a
        // margin of that colour, padding pixels wide, around the text.
        canvas.drawColor(borderColor);
        canvas.translate(padding, padding);
        layout.draw(canvas);
        return bitmap;
    }
}

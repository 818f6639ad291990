/*
 * Turns a picked image into Base64 text or previews Base64 text as an image, all on one screen.
 * Both directions go through Base64Worker, which chooses by whether its input string names an
 * existing file: a file is encoded, saved as a text file and shown in the text box, and anything
 * else is decoded and loaded into the zoomable preview. The floating button has two modes, set by
 * the shared bitmap field. When it is null or recycled the button copies the text. Otherwise it
 * saves the bitmap as a PNG.
 */
package com.Belnofen.WoodenLetter.program;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.util.AppUtil;
import com.Belnofen.WoodenLetter.util.ChooseUtils;
import com.Belnofen.WoodenLetter.util.ColorUtil;
import com.Belnofen.WoodenLetter.util.FileUtil;
import com.Belnofen.WoodenLetter.util.TimeUtil;
import com.Belnofen.WoodenLetter.view.PerfectButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.litesuits.common.assist.Base64;
import com.litesuits.common.utils.BitmapUtil;

import media.image.picker.ImagePicker;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.io.File;
import java.util.List;

public class ImageBase64Activity extends BaseActivity {
    /**
     * Read and written from worker threads and the UI thread; null or recycled means the fab
     * copies text, otherwise it saves this bitmap.
     */
    Bitmap bitmap;
    private TextView inputText;
    private FloatingActionButton fab;
    private ImageViewTouch previewView;

    private CoordinatorLayout coordinatorLayout;

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 13 is the request code passed to ChooseUtils.chooseImage in onCreate, so only results
        // from that picker are handled.
        if (requestCode == 13 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            List<String> paths = ImagePicker.getSelectedPaths(data);
            // Only the first selected path is used.
            String picPath = paths.get(0);
            File filePicked = new File(picPath);
            // The limit is 1024 * 1024 = 1048576 bytes, so a 2 MB photo only shows a toast and is
            // never encoded.
            if (filePicked.length() < 1024 * 1024) {
                new Base64Worker(picPath).start();
            } else {
                toast(R.string.file_too_big);
            }
        }
    }

    /**
     * Runs the encoding, file writing and decoding off the UI thread and posts every view change
     * back with runOnUiThread.
     */
    class Base64Worker extends Thread {
        String source;

        Base64Worker(String source) {
            this.source = source;
        }

        @Override
        public void run() {
            // A string that is an existing file path is always encoded, even when it came from the
            // text box, so the file check must come before any decode attempt.
            if (new File(source).exists()) {
                String out = BitmapUtil.bitmapToString(FileUtil.decodeBitmap(new File(source)));
                // The output name keeps the whole source name, so photo.jpg becomes
                // photo.jpg_base64.txt in the "base64" data directory.
                String path = FileUtil.getDataDir("base64") + "/" + new File(source).getName() + "_base64.txt";
                FileUtil.writeText(path, out);
                runOnUiThread(() -> {
                    // Clearing bitmap puts the fab into copy mode, so it copies the new text
                    // instead of saving an old image.
                    bitmap = null;
                    previewView.setImageBitmap(null);
                    previewView.setVisibility(View.GONE);
                    inputText.setVisibility(View.VISIBLE);
                    inputText.setText(out);
                    // Accent tint and copy icon mark copy mode; the decode branch switches to
                    // primary tint and a save icon.
                    fab.setBackgroundTintList(AppUtil.toColorStateList(ColorUtil.getColorAccent(ImageBase64Activity.this)));
                    fab.setImageResource(R.drawable.ic_content_copy_gay_24dp);
                    dialog(null, activity.getString(R.string.saved_in, FileUtil.getDisplayPath(path)));
                });
            } else {
                final byte[] data;
                try {
                    // Reaching this branch means no such file exists, so the whole string is
                    // treated as Base64 text.
                    data = Base64.decode(source, Base64.DEFAULT);
                } catch (IllegalArgumentException e) {
                    // input is neither an existing file nor valid base64 text
                    runOnUiThread(() -> snackBar(R.string.please_input_img_base64));
                    return;
                }
                runOnUiThread(() -> {
                    previewView.setVisibility(View.VISIBLE);
                    inputText.setText("");
                    inputText.setVisibility(View.GONE);
                    // Glide decodes the raw bytes itself. The listener receives the worker
                    // instance, because this inside the lambda refers to the Base64Worker.
                    RequestBuilder<Bitmap> builder = Glide.with(ImageBase64Activity.this).asBitmap().load(data);
                    builder.listener(new BitmapLoadListener(this));
                    builder.into(previewView);
                    fab.setBackgroundTintList(AppUtil.toColorStateList(ColorUtil.getColorPrimary(ImageBase64Activity.this)));
                    fab.setImageResource(R.drawable.ic_save_white_24dp);
                });
            }
            super.run();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_to_base64);
        PerfectButton toBase64Btn = findViewById(R.id.toBase64Btn);
        inputText = findViewById(R.id.base64EdtTxt);
        fab = findViewById(R.id.fab);
        previewView = findViewById(R.id.preIvw);
        coordinatorLayout = findViewById(R.id.coordinator);

        PerfectButton textToImageBtn = findViewById(R.id.textToImageBtn);
        // Converts typed Base64 text to an image; empty input stops with a snackbar before any
        // thread is started.
        textToImageBtn.setOnClickListener(view -> {
            String string = inputText.getText().toString();
            if (string.isEmpty()) {
                snackBar(R.string.please_input_img_base64);
                return;
            }
            new Base64Worker(string).start();
        });
        toBase64Btn.setOnClickListener(view -> {
            // Clears the old text first so the box is empty while the picker is open.
            inputText.setText("");
            ChooseUtils.chooseImage(ImageBase64Activity.this, 13);
        });
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The fab is only ever shown here, once the text is not empty; clearing the text
                // does not hide it.
                if (!(s.toString().isEmpty())) {
                    fab.show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        fab.setOnClickListener(v -> {
            if (bitmap == null || bitmap.isRecycled()) {
                // In copy mode, text of 20 characters or fewer is ignored silently, so a stray
                // short entry is never copied.
                if (!(inputText.getText().length() <= 20)) {
                    AppUtil.copyToClipboard(inputText.getText().toString());
                    toast(R.string.copy_completed);
                }
                return;
            }
            // Writing the PNG happens on a new thread; only the snackbar goes back to the UI
            // thread.
            new Thread(() -> {
                long saveTime = TimeUtil.currentTimeMillis();
                // The file name is the current time in milliseconds, for example
                // 1700000000000.png, so saves made in different milliseconds do not overwrite each
                // other.
                String savePath = FileUtil.getPictureDir("base64") + "/" + saveTime + ".png";
                BitmapUtil.saveBitmap(bitmap, savePath);
                runOnUiThread(() -> {
                    final Snackbar snackbar = Snackbar.make(coordinatorLayout, getString(R.string.saved_in, FileUtil.getDisplayPath(savePath)), Snackbar.LENGTH_INDEFINITE);
                    // The empty action only gives the indefinite snackbar an OK button, because
                    // Snackbar dismisses itself when its action is tapped.
                    snackbar.setAction(android.R.string.ok, view -> {

                    });
                    snackbar.show();
                });
            }).start();
        });
    }
}

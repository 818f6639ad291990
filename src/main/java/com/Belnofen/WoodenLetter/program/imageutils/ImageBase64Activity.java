/*
 * Converts between images and base64 text on one screen. A picked file or the convert button hands
 * a source string to a Base64Worker thread. If the string names an existing file, the worker reads
 * it as a bitmap, encodes it and writes the text to a file; any other string is decoded as base64
 * and shown through Glide. When Glide finishes, ImageLoadListener stores the loaded bitmap in the
 * shared bitmap field, which the floating button then saves as PNG. With no live bitmap the button
 * copies the text instead, and worker results reach views only through runOnUiThread.
 */
package com.Belnofen.WoodenLetter.program.imageutils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cn.lanrofen.view.PerfectButton;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.litesuits.common.assist.Base64;
import com.litesuits.common.utils.BitmapUtil;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.io.File;

import picker.ImagePicker;
import app.util4.AppContext;
import app.util4.AppFileUtils;
import util.ColorUtils;
import app.util4.ImagePickerUtil;
import app.util4.TimeUtils;

public class ImageBase64Activity extends BaseActivity {
    TextView inputText;
    FloatingActionButton actionButton;
    public ImageViewTouch imageView;
    /**
     * Set only when Glide reports a decoded image ready, and cleared when a file is encoded;
     * saveOrDecode reads it to choose between saving and copying.
     */
    public Bitmap bitmap;
    private CoordinatorLayout coordinatorLayout;

    @Override
    public void initData() {

    }

    @Override
    public void initUI() {

    }

    /**
     * Typed text is normally decoded as base64, but if it happens to name an existing file, the
     * worker encodes that file instead.
     */
    private void convertText(View view) {
        String str = inputText.getText().toString();
        if (str.isEmpty()) {
            snackBar(R.string.tip_empty);
        } else new Base64Worker(str).start();
    }

    /**
     * Request code 13 must match the check in onActivityResult.
     */
    private void pickFile(View view) {
        inputText.setText("");
        ImagePickerUtil.pickImageWithRequest(this,
                13);
    }

    /**
     * Has no body: the Snackbar closes itself when its action is tapped.
     */
    private static void dismiss(View v) {
    }

    /**
     * The indefinite snackbar stays until OK is tapped and shows the path without the app
     * directory prefix.
     */
    private void showSnackbar2(String path) {
        Snackbar.make(coordinatorLayout,
                        getString(R.string.tip_path_saved_to,
                                AppFileUtils.stripAppDirPrefix(path)),
                        Snackbar.LENGTH_INDEFINITE)
                .setAction(android.R.string.ok, v -> dismiss(v))
                .show();
    }

    /**
     * Runs on the background thread started by saveOrDecode; a timestamp T gives
     * ".../base64/T.png" in the pictures subdirectory, and the snackbar must be posted back to the
     * UI thread.
     */
    private void saveBitmap() {
        String filename = TimeUtils.getTimestamp();
        String path = AppFileUtils.getPictureSubDir("base64").getPath() + '/'
                + filename + ".png";
        BitmapUtil.saveBitmap(bitmap, path);
        runOnUiThread(() -> showSnackbar2(path));
    }

    private void saveOrDecode(View view) {
        // A live decoded image is saved off the main thread; otherwise text is handed to
        // AppContext.copyText only when longer than 20 characters, so shorter text does nothing.
        if (bitmap != null && !bitmap.isRecycled())
            new Thread(this::saveBitmap).start();
        else {
            if (inputText.getText().length() > 20) {
                AppContext.copyText(inputText.getText().toString());
                toast(R.string.tip_cached);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 13 &&
                resultCode == RESULT_OK && data != null) {
            // Only the first picked path is used; cancelled results and other request codes are
            // ignored.
            String path = ImagePicker.getPaths(data).get(0);
            // Only files under 1 MiB are encoded
            if (new File(path).length() < 1048576L)
                new Base64Worker(path).start();
            else {
                toast(R.string.tip_length_limited);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_input);

        PerfectButton buttonPicker = findViewById(R.id.about_library);
        inputText = findViewById(R.id.text);
        actionButton = findViewById(R.id.save);
        imageView = findViewById(R.id.image);
        coordinatorLayout = findViewById(R.id.coordinator);

        PerfectButton buttonConvert = findViewById(R.id.open_license_apk);
        buttonConvert.setOnClickListener(this::convertText);
        buttonPicker.setOnClickListener(this::pickFile);
        // Shows the floating button once the field holds any text; nothing here hides it again
        // when the text is cleared.
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (!s.toString().isEmpty())
                    actionButton.show();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        actionButton.setOnClickListener(this::saveOrDecode);
    }

    /**
     * Background thread for one source string; its view helpers are called only through
     * runOnUiThread.
     */
    class Base64Worker extends Thread {
        String source;

        Base64Worker(String source) {
            this.source = source;
        }

        /**
         * Called from ImageLoadListener when Glide delivers the image, making it available for
         * saving.
         */
        void setBitmap(Bitmap loaded) {
            bitmap = loaded;
        }

        /**
         * Swaps the text field for the image view and switches the button to the accent-colored
         * save icon; the bitmap field fills in later, when Glide reports ready.
         */
        private void showImage(byte[] bytes) {
            imageView.setVisibility(View.VISIBLE);
            inputText.setText("");
            inputText.setVisibility(View.GONE);
            Glide.with(ImageBase64Activity.this).asBitmap()
                    .load(bytes)
                    .listener(new ImageLoadListener(this))
                    .into(imageView);
            actionButton.setBackgroundTintList(AppContext.toColorStateList(ColorUtils.getAccentColor(ImageBase64Activity.this)));
            actionButton.setImageResource(R.drawable.ic_save_24px);
        }

        /**
         * Returns to text mode and drops the bitmap so the button copies instead of saving, then
         * opens a dialog naming the written text file.
         */
        private void showError(String path) {
            bitmap = null;
            imageView.setImageBitmap(null);
            imageView.setVisibility(View.GONE);
            inputText.setVisibility(View.VISIBLE);
            actionButton.setBackgroundTintList(AppContext.toColorStateList(ColorUtils.getPrimaryColor(ImageBase64Activity.this)));
            actionButton.setImageResource(R.drawable.ic_generate_24px);
            dialog(null, activity.getString(R.string.tip_path_saved_to,
                    AppFileUtils.stripAppDirPrefix(path)));
        }

        @Override
        public void run() {
            // An existing file is encoded to a text file; anything else is decoded as base64
            if (new File(source).exists()) {
                // This local shadows the activity field, so encoding never sets the field.
                Bitmap bitmap = AppFileUtils
                        .readBitmap(new File(source));
                String result = BitmapUtil.bitmapToString(bitmap);
                // A source "photo.jpg" gives ".../base64/photo.jpg_base64.txt" in the download
                // subdirectory.
                String path = AppFileUtils.getDownloadSubDir("base64").getPath()
                        + '/' + new File(source).getName() + "_base64.txt";
                AppFileUtils.writeTextToPath(path, result);
                runOnUiThread(() -> {
                    showError(path);
                    // Runs after showError has made the field visible; the text change makes the
                    // watcher show the button.
                    inputText.setText(result);
                });
            } else {
                byte[] bOutput;
                try {
                    // Malformed input throws IllegalArgumentException, and the worker shows a hint
                    // and ends without touching the image view.
                    bOutput = Base64.decode(source, 0);
                } catch (IllegalArgumentException e) {
                    runOnUiThread(() -> snackBar(R.string.please_input_img_base64));
                    return;
                }
                runOnUiThread(() -> showImage(bOutput));
            }
            // The thread was built without a Runnable, so this call adds nothing.
            super.run();
        }
    }
}

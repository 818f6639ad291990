/*
 * Lets the user pick an image, crop it square, preview it under a dashed three-by-three guide, and
 * save it as nine PNG tiles. Control runs from onSelectImageClick to the picker result, where
 * compressImage starts the cropper. The crop result goes to loadImage, whose Glide listener stores
 * the bitmap and gridSize, and the floating button's onClick then runs SplitTask on that bitmap.
 * bitmap and gridSize are shared between the load callback and SplitTask, so a load must finish
 * before splitting. resizeImageView sizes the preview as a square for the current orientation once
 * the root layout has been measured.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ninegrid;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.HorizontalProgressDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.litesuits.common.utils.BitmapUtil;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.activityresult.ResultRequester;
import app.install.ImagePicker;
import app.install.FileUtils2;
import app.install.LogUtils;
import app.install.ScreenUtils;
import app.util4.TimeUtils;
import app.install.UriPathResolver;

import java.io.File;
import java.util.List;

public class NineGridActivity extends BaseActivity implements View.OnClickListener {
    private NineGridImageView imageView;
    /**
     * Set only in the Glide ready callback; it stays null until an image has finished loading, and
     * it is the source handed to SplitTask.
     */
    private Bitmap bitmap;
    /**
     * Tile side in pixels: a third of the loaded bitmap's height, rounded down. SplitTask uses it
     * for both the width and the height of every tile.
     */
    private int gridSize;
    private FloatingActionButton fab;

    /**
     * Base save folder, read once when the activity object is built; each split creates its own
     * timestamped subfolder inside it.
     */
    private final File outputDir = FileUtils2.getSaveDir();

    private void adjustGridLayout() {
        View rootLayout = findViewById(R.id.nine_grid_layout);
        // Posted so that the resize runs after a layout pass, when rootLayout reports its real
        // width and height instead of zero.
        imageView.post(() -> this.resizeImageView(rootLayout));
    }

    private void resizeImageView(View rootLayout) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        int orientation = getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait gives a square whose side is the root width minus 48dp; for example, a
            // 1080px root at density 3 gives 1080 - 144 = 936px each way.
            params.height = rootLayout.getWidth() - ScreenUtils.dpToPx(self, 48);
            params.width = rootLayout.getWidth() - ScreenUtils.dpToPx(self, 48);
            params.topMargin = ScreenUtils.dpToPx(self, 24);
        } else {
            params.g = -1;
            params.k = 4;
            // Landscape sizes the square from the root height minus 100dp, then re-anchors the
            // control buttons to the image view.
            params.width = rootLayout.getHeight() - ScreenUtils.dpToPx(self, 100);
            params.height = rootLayout.getHeight() - ScreenUtils.dpToPx(self, 100);

            int margin = ScreenUtils.dpToPx(self, 16);
            params.setMargins(margin, margin, margin, margin);

            View controlButtons = findViewById(R.id.nine_grid_control_buttons);
            ConstraintLayout.LayoutParams controlParams = (ConstraintLayout.LayoutParams) controlButtons.getLayoutParams();
            controlParams.e = R.id.nine_grid_image;
            controlParams.h = R.id.nine_grid_image;
            controlParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;

            controlButtons.setLayoutParams(controlParams);
            LogUtils.log("height:" + rootLayout.getHeight());
        }
        // The new params take effect only through setLayoutParams, which requests a fresh layout.
        imageView.setLayoutParams(params);
    }

    private void loadImage(String path) {
        RequestOptions options = new RequestOptions().c();

        Glide.y(self)
                .m()
                .apply(options)
                .load(path)
                .z0(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e1, Object obj, Target<Bitmap> imageTarget, boolean isFirst) {
                        // Returning false leaves failure handling to Glide; bitmap and gridSize
                        // keep whatever values they had before.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirst) {
                        bitmap = resource;
                        // The tile side comes from the height alone and is truncated: a 900px-high
                        // bitmap gives (int) 299.97 = 299, so tiles start at 0, 299 and 598.
                        gridSize = (int) (bitmap.getHeight() * 0.3333);
                        // Returning false lets Glide go on to put the bitmap into imageView as
                        // usual.
                        return false;
                    }
                })
                .into(imageView);

        fab.t();
    }

    private void compressImage(String path) {
        // The crop is requested at imageView's current width on both axes, a square matching the
        // preview; its result comes back through onActivityResult.
        ImagePicker.startCrop(self, new File(path),
                imageView.getWidth(), imageView.getWidth());
    }

    @SuppressLint("StaticFieldLeak")
    class SplitTask extends AsyncTask<Bitmap, Integer, String> {
        private HorizontalProgressDialog progressDialog;
        /**
         * Set in doInBackground before any crop, because cropBitmap reads it.
         */
        private Bitmap source;

        private Bitmap cropBitmap(int x, int y) {
            // x + gridSize and y + gridSize must lie within the source, or Bitmap.createBitmap
            // throws IllegalArgumentException, so the source must be at least three tiles wide and
            // high.
            return Bitmap.createBitmap(source, x, y, gridSize, gridSize);
        }

        private void showResult(String path) {
            progressDialog.dismiss();

            // LENGTH_INDEFINITE keeps the saved-path message on screen until it is dismissed or
            // replaced.
            Snackbar.make(findViewById(R.id.nine_grid_snack_bar),
                    self.getString(R.string.tip_saved_at, FileUtils2.getDisplayPath(path)), Snackbar.LENGTH_INDEFINITE)
                    .U();
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new HorizontalProgressDialog(self);
            progressDialog.setTitle(R.string.tip_in_splitting_image);
            // A maximum of 9 matches the nine publishProgress calls, one per saved tile.
            progressDialog.setMax(9);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(Bitmap... bitmaps) {
            source = bitmaps[0];

            // This local folder shadows the field: it is the base path plus "/grid9" plus a
            // timestamp, with no separator before the timestamp.
            File outputDir = new File(NineGridActivity.this.outputDir + "/grid9" + TimeUtils.getFileNameTimestamp());
            // mkdir creates only this last level, so the base save folder must already exist.
            outputDir.mkdir();

            for (int row = 0; row <= 2; row++) {
                int y = row * gridSize;

                for (int col = 0; col <= 2; col++) {
                    int x = col * gridSize;
                    Bitmap cropped = cropBitmap(x, y);
                    // Tiles are numbered 1 to 9 row by row; row 1, col 2 gives 1*3 + 2 + 1, which
                    // is grid_6.png.
                    String outputPath = outputDir + "/grid_" + (row * 3 + col + 1) + ".png";
                    BitmapUtil.saveBitmap(cropped, outputPath);
                    // Each tile is recycled right after it is saved, so only one tile's pixels are
                    // held alongside the source.
                    cropped.recycle();
                    FileUtils2.notifyFileSaved(outputPath);
                    // Sends no values; onProgressUpdate ignores its arguments and steps the dialog
                    // by one.
                    publishProgress();
                }
            }
            return outputDir.getAbsolutePath();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // showResult dismisses the dialog and shows the snackbar with the folder path that
            // doInBackground returned.
            self.runOnUiThread(() -> showResult(s));
        }

        @Override
        protected void onProgressUpdate(Integer... integers) {
            progressDialog.increment();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 21: result of the image picker
        if (requestCode == 21 && resultCode == RESULT_OK && data != null) {
            List<String> paths = ResultRequester.getSelectionPaths(data);
            // Only the first selected path is used.
            compressImage(paths.get(0));
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The crop result is read before resultCode is checked; a cancelled crop matches
            // neither branch and does nothing.
            CropImageView.CropResult result = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK) {
                Uri uri = result.getUri();
                loadImage(UriPathResolver.getPath(self, uri));
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                showDefaultTitleDialog(result.getError().toString());
            }
        }
    }


    @Override
    public void onClick(View view) {
        // Splits whatever bitmap the last finished load stored; a new task is built on each click
        // because an AsyncTask instance can run only once.
        new SplitTask().execute(bitmap);
    }

    public void onSelectImageClick(View view) {
        ImagePicker.pickImage(self);
    }


    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);

        setContentView(R.layout.activity_nine_grid);

        setSupportActionBar(findViewById(R.id.toolbar));

        imageView = findViewById(R.id.nine_grid_image);
        fab = findViewById(R.id.nine_grid_fab);

        fab.l();
        // The activity itself handles the button's click, which starts SplitTask.
        fab.setOnClickListener(this);

        // Called after the views are found, because the resize uses imageView and the root layout.
        adjustGridLayout();
    }
}

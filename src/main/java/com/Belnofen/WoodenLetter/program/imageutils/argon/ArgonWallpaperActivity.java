/*
 * Builds an editable wallpaper preview. The user picks a background image, which is cropped to
 * screen size, optionally blurred off the main thread, and shown full screen. A header image is
 * cropped to the header view's current size and shown in a rounded view above an info panel.
 * Settings, blur and layer dialogs change header height, panel width and padding, corner radius,
 * blur radius and which overlay views are visible, all by changing the shared view fields
 * directly. Picking goes through an image-picker callback and then a crop activity, whose result
 * reaches onActivityResult under code 3 for the header or 2 for the background.
 */
package com.Belnofen.WoodenLetter.program.imageutils.argon;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.BaseDialog;
import com.bumptech.glide.Glide;
import com.litesuits.common.utils.RandomUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.theartofdev.edmodo.cropper.CropImage;

import i3.OcrCallback;

import java.io.File;
import java.util.ArrayList;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import a8.ImagePicker;
import e9.BlurTransformation;
import app.menu.ScreenshotMenu;

import app.util4.AppFileUtils;
import app.util4.ColorUtils;
import app.util4.ImagePickerUtil;
import app.util4.TimeUtils;
import app.util4.WindowUtils;

/**
 * initSettingsDialog reads screenWidth and screenHeight for its seek bar ranges, so initViews must
 * have filled them first.
 */
public class ArgonWallpaperActivity extends BaseActivity {

    private final File headerFile = new File(AppFileUtils.getTmpPath("header_img.png"));
    private ImageView previewImage, topBar;
    private RoundedImageView headerImage;
    private ImageView blurImage, vignetteImage;
    /**
     * Original path of the picked header, kept so the same source can be cropped again after the
     * header's height changes.
     */
    private String pendingPath;
    /**
     * Path of the last background passed to loadWallpaper; while it is null, reapplyWallpaper does
     * nothing.
     */
    private String lastPath;
    private ViewGroup container;
    private LinearLayout panel;
    private BaseDialog settingsDialog;
    private int screenHeight;
    private int screenWidth;
    /**
     * Radius passed to BlurTransformation, where 0 skips blurring; the blur dialog stores twice
     * its seek value, giving 0 to 280 in steps of 2.
     */
    private int blurRadius = 100;
    /**
     * Set from crop result 2 and kept so the same background can be blurred again at a new radius.
     */
    private File pickedFile = null;

    /**
     * Starts the header as plain white (-1 is opaque white as a color int), puts the top bar below
     * the status bar and makes it 16dp wider than the screen, then sets the header to 30% of the
     * screen height and the panel to 80% of the width; for example, 1080x2000 gives a 600px header
     * and an 864px panel.
     */
    private void initViews5() {
        container = findViewById(R.id.container);
        headerImage = findViewById(R.id.header_img);
        headerImage.setImageDrawable(new ColorDrawable(-1));
        topBar = findViewById(R.id.top_bar);
        blurImage = findViewById(R.id.blur_img);
        vignetteImage = findViewById(R.id.vignette_img);
        panel = findViewById(R.id.info_panel);
        previewImage = findViewById(R.id.image_wall);
        ConstraintLayout.LayoutParams topBarParams = (ConstraintLayout.LayoutParams) topBar.getLayoutParams();
        topBarParams.topMargin = WindowUtils.getStatusBarHeight(this.activity);
        topBarParams.width = WindowUtils.getScreenWidth(this.activity) + WindowUtils.dpToPx(this.activity, 16f);
        topBar.setLayoutParams(topBarParams);
        setHeaderHeight((int) (screenHeight * 0.3));
        setPanelWidth((int) (screenWidth * 0.8));
        // The padding depends on topBar.getHeight(), which is known only after layout, so the call
        // is posted to run once the bar has been measured.
        topBar.post(this::adjustPanelPadding);
    }

    /**
     * Used by initViews5 and the header-height seek bar; resizing does not crop the header again,
     * so the seek bar's b callback offers a new crop.
     */
    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams pa = headerImage.getLayoutParams();
        pa.height = height;
        headerImage.setLayoutParams(pa);
    }

    private void setPanelWidth(int width) {
        ViewGroup.LayoutParams pa = panel.getLayoutParams();
        pa.width = width;
        panel.setLayoutParams(pa);
    }

    /**
     * Builds the settings dialog once. Its seek bars resize the header and panel, move the panel
     * down, and round the header corners, and each change applies to the live views at once.
     */
    private void initSettingsDialog() {
        findViewById(R.id.option_settings).setOnClickListener(this::showSettings);
        settingsDialog = new BaseDialog(activity);
        settingsDialog.setTitle(R.string.settings);
        settingsDialog.setCustomLayout(R.layout.dialog_settings);
        CheckedTextView togglePanel = settingsDialog.findViewById(R.id.isdisp_panel);
        togglePanel.setOnClickListener(view -> {
            togglePanel(togglePanel, view);
        });
        // Named panel_height, but it drives the header image height, from 20% to 50% of the screen
        // and starting at 30% to match initViews5; for example, 2000px gives 400 to 1000, starting
        // at 600.
        DiscreteSeekBar panelSeek = settingsDialog.findViewById(R.id.panel_height);
        panelSeek.setMin((int) (screenHeight * 0.2));
        panelSeek.setMax((int) (screenHeight * 0.5));
        panelSeek.setProgress((int) (screenHeight * 0.3));
        panelSeek.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            // Here b opens the crop confirmation, so the resized header can be cropped again at
            // its new size.
            public void b(DiscreteSeekBar discreteSeekBar) {
                confirmCrop(ArgonWallpaperActivity.this);
            }

            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int i, boolean z) {
                applyHeaderHeight(ArgonWallpaperActivity.this, i);
            }

            public void c(DiscreteSeekBar discreteSeekBar) {
            }
        });

        // Set Argon Panel Width
        DiscreteSeekBar panelWidth = settingsDialog.findViewById(R.id.panel_width);
        // The width range runs from half the screen to the full screen. For example, 1080px gives
        // 540-1080, starting at 864, the width initViews5 applies.
        panelWidth.setMax(screenWidth);
        panelWidth.setMin((int) (screenWidth * 0.5));
        panelWidth.setProgress((int) (screenWidth * 0.8));
        panelWidth.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int i, boolean z) {
                applyPanelWidth(ArgonWallpaperActivity.this, i);
            }

            @Override
            public void b(DiscreteSeekBar discreteSeekBar) {
                confirmCrop(ArgonWallpaperActivity.this);
            }

            public void c(DiscreteSeekBar discreteSeekBar) {
            }
        });

        // Set Argon Panel Padding
        DiscreteSeekBar panelPadding = settingsDialog.findViewById(R.id.panel_padding);
        panelPadding.setMax(screenHeight);
        panelPadding.setMin(0);
        // The start value is copied from the panel only after layout, because adjustPanelPadding
        // also runs as a posted task.
        panel.post(() -> syncPanelPadding(panelPadding));
        panelPadding.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int i, boolean z) {
                // Only the top padding changes, which moves the panel content down without
                // changing its width.
                ArgonWallpaperActivity.this.panel.setPadding(0, i, 0, 0);
            }

            @Override
            public void b(DiscreteSeekBar discreteSeekBar) {
            }

            public void c(DiscreteSeekBar seekBar) {

            }
        });

        // Set Header Corner Radius
        DiscreteSeekBar cornerRadius = settingsDialog.findViewById(R.id.corner_radius);
        // The radius is in dp, from 0 to 16 and starting at 4, and is converted to px on each
        // change.
        cornerRadius.setMin(0);
        cornerRadius.setMax(16);
        cornerRadius.setProgress(4);
        cornerRadius.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {

            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                ArgonWallpaperActivity.this.headerImage.setCornerRadius(WindowUtils.dpToPx(ArgonWallpaperActivity.this.activity, value));
            }

            @Override
            public void b(DiscreteSeekBar discreteSeekBar) {

            }

            public void c(DiscreteSeekBar seekBar) {

            }
        });
    }

    /**
     * Puts the panel content below the status bar and the measured top bar, plus a 24dp gap.
     */
    private void adjustPanelPadding() {
        panel.setPadding(0, WindowUtils.getStatusBarHeight(this.activity) + topBar.getHeight() + WindowUtils.dpToPx(this.activity, 24f), 0, 0);
    }

    private void showSettings(View view) {
        settingsDialog.show();
    }

    /**
     * Visibility 0 is VISIBLE and 8 is GONE; any other state, such as INVISIBLE, leaves both the
     * panel and the check box unchanged.
     */
    private void togglePanel(CheckedTextView s, View view) {
        if (panel.getVisibility() == 0) {
            s.setChecked(false);
            panel.setVisibility(8);
        } else if (panel.getVisibility() == 8) {
            s.setChecked(true);
            panel.setVisibility(0);
        }
    }

    /**
     * Makes the seek bar start from whatever top padding the panel actually has.
     */
    private void syncPanelPadding(DiscreteSeekBar panelPadding) {
        panelPadding.setProgress(panel.getPaddingTop());
    }

    /**
     * Options are added in the order vignette, blur layer, status bar, and LayerOptionAdapter maps
     * positions 0, 1 and 2 to the vignette, blur and top-bar views, so the two orders must stay in
     * step.
     */
    private void showOptionsDialog(View view) {
        BaseDialog optionsDialog = new BaseDialog(this.activity);
        optionsDialog.setTitle(R.string.add_layer);
        ArrayList<String> options = new ArrayList<>();
        options.add(this.activity.getString(R.string.vignette));
        options.add(this.activity.getString(R.string.blur_layer));
        options.add(this.activity.getString(R.string.status_bar));
        optionsDialog.setAdapter(new LayerOptionAdapter(this, this.activity, options, android.R.layout.simple_list_item_multiple_choice));
        optionsDialog.show();
    }

    /**
     * -1 is RESULT_OK. Only the first selected path is used, and it is saved in pendingPath before
     * cropping so showCropConfirm can crop the same source again.
     */
    private void onHeaderPicked(int id, int result, Intent data) {
        if (result == -1 && data != null) {
            String path = (String) ImagePicker.getSelectedPaths(data).get(0);
            pendingPath = path;
            cropForHeader(pendingPath);
        }
    }

    private void pickHeaderImage(View view) {
        // Request code 1 goes to the picker helper, which reports back through onHeaderPicked
        // rather than onActivityResult.
        ImagePickerUtil.pickImageWithCallback(this.activity, 1, ArgonWallpaperActivity.this::onHeaderPicked);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 3 and 2 are the crop requests started by cropForHeader and cropForPreview.
        if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
            File resolved = ImagePickerUtil.resolvePickedFile(this.activity, data);
            showHeaderImage(resolved.getAbsolutePath());
        }
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            File resolved = ImagePickerUtil.resolvePickedFile(this.activity, data);
            pickedFile = new File(resolved.getAbsolutePath());
            loadWallpaper(pickedFile.getAbsolutePath());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showHeaderImage(String path) {
        Glide.d(activity).c();
        // The copy is named from a timestamp plus a random number between 10 and 99999, so each
        // header load uses a separate file under the temp path.
        String tmpPath = AppFileUtils.getTmpPath("tmp_" + TimeUtils.getTimestamp() + RandomUtil.getRandom(10, 99999) + ".png");
        AppFileUtils.copyPath(path, tmpPath);
        Glide.y(this.activity).u(tmpPath).x0(this.headerImage);
        // A radius of 0 means none has been set yet, so the first header gets 4dp, the same value
        // the corner-radius seek bar starts at.
        if (headerImage.getCornerRadius() == 0) headerImage.setCornerRadius(WindowUtils.dpToPx(activity, 4F));
    }

    /**
     * Does nothing until a header has been picked.
     */
    private void cropPendingHeader(DialogInterface dialog, int id) {
        if (pendingPath != null) cropForHeader(pendingPath);
    }

    /**
     * The positive button crops pendingPath again using the header's current size.
     */
    private void showCropConfirm() {
        BaseDialog dialog = new BaseDialog(this.activity);
        dialog.setTitle(R.string.warning);
        dialog.setMessageRes(R.string.file_select_success);
        dialog.bindPositiveButton(this::cropPendingHeader);
        dialog.show();
    }

    /**
     * Takes only the first selected path and sends it straight to a screen-sized crop.
     */
    private void onPreviewPicked(int id2, int result, Intent data) {
        if (result == -1 && data != null) {
            String path = (String) ImagePicker.getSelectedPaths(data).get(0);
            cropForPreview(path);
        }
    }

    private void pickPreviewImage(View view) {
        ImagePickerUtil.pickImageWithCallback(this.activity, 0, ArgonWallpaperActivity.this::onPreviewPicked);
    }

    /**
     * The crop is requested at the header view's current pixel size, so after a height change the
     * new size is used.
     */
    private void cropForHeader(String path) {
        Intent cropIntent = CropImage.activity(AppFileUtils.toContentUri(this.activity, new File(path)))
                .c(headerImage.getWidth(), headerImage.getHeight())
                .a(activity);
        startActivityForResult(cropIntent, 3);
    }

    /**
     * The background crop is sized to the full screen.
     */
    private void cropForPreview(String path) {
        Intent cropIntent = CropImage.activity(AppFileUtils.toContentUri(this.activity, new File(path)))
                .c(screenWidth, screenHeight)
                .a(activity);
        startActivityForResult(cropIntent, 2);
    }

    /**
     * Called after the blur seek bar's b callback, so a new radius is applied to the current
     * background.
     */
    private void reapplyWallpaper() {
        if (lastPath != null) loadWallpaper(pickedFile.getAbsolutePath());
    }

    /**
     * Decoding and blurring run on the AsyncTask's background thread; lastPath is set at once,
     * before the task finishes.
     */
    private void loadWallpaper(String path) {
        new WallpaperLoadTask().execute(path);
        lastPath = path;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.setFullScreenCutout(getWindow());
        LinearLayout blurLayout = findViewById(R.id.option_blur);
        blurLayout.setOnClickListener(new View.OnClickListener() {
            // The dialog is built on the first click and reused afterwards, so the seek bar and
            // its listener are created only once.
            private BaseDialog dialog = null;

            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.show();
                    return;
                }
                DiscreteSeekBar blurSeekBar = new DiscreteSeekBar(activity);
                int color = ColorUtils.getThemeColor(activity);
                blurSeekBar.r(color, color);
                blurSeekBar.setScrubberColor(color);
                blurSeekBar.setMax(140);  // 0-280
                // The seek value is half the radius, so the default of 100 starts the bar at 50.
                blurSeekBar.setProgress(blurRadius / 2);

                int padding = WindowUtils.dpToPx(activity, 32f);
                blurSeekBar.setPadding(padding, 0, padding, padding);

                dialog = new BaseDialog(activity);
                dialog.setTitleRes(R.string.blur);
                dialog.addCustomView(blurSeekBar);
                dialog.show();

                blurSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                    @Override
                    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                        // Only the stored radius changes while dragging; the image is redrawn in
                        // b.
                        ArgonWallpaperActivity.setBlurRadius(ArgonWallpaperActivity.this, value * 2);
                    }

                    @Override
                    public void b(DiscreteSeekBar seekBar) {
                        ArgonWallpaperActivity.reloadWallpaper(ArgonWallpaperActivity.this);
                    }

                    @Override
                    public void c(DiscreteSeekBar seekBar) {

                    }
                });
            }
        });
        LinearLayout addLayout = findViewById(R.id.option_add);
        addLayout.setOnClickListener(this::showOptionsDialog);
        headerImage.setOnClickListener(this::pickHeaderImage);
        previewImage.setOnClickListener(this::pickPreviewImage);
        ImageView menuButton = findViewById(R.id.save_menu);

        menuButton.setOnClickListener(new View.OnClickListener() {
            // The popup is built on the first click and shown again on later clicks.
            private PopupMenu menu;

            @Override
            public void onClick(View v) {
                if (menu != null) {
                    menu.show();
                    return;
                }
                ScreenshotMenu screenshotMenu = new ScreenshotMenu();
                menu = screenshotMenu.showMenu(activity, menuButton, container);
                menu.show();
            }
        });
        // Must run after the screen size is known, because its seek bar ranges come from
        // screenWidth and screenHeight.
        initSettingsDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        // Screen sizes are read before setContentView and initViews5, which size the header and
        // panel from them.
        screenHeight = WindowUtils.getScreenHeight(this);
        screenWidth = WindowUtils.getScreenWidth(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_argon_wallpaper);
        initViews5();
    }

    /**
     * Package-level accessors let WallpaperLoadTask, LayerOptionAdapter and the seek-bar listeners
     * reach private fields and methods.
     */
    static ImageView getPreviewImage(ArgonWallpaperActivity activity) {
        return activity.previewImage;
    }

    static int getBlurRadius(ArgonWallpaperActivity activity) {
        return activity.blurRadius;
    }

    static ImageView getBlurImage(ArgonWallpaperActivity activity) {
        return activity.blurImage;
    }

    static LinearLayout getPanel(ArgonWallpaperActivity activity) {
        return activity.panel;
    }

    static RoundedImageView getHeaderImage(ArgonWallpaperActivity activity) {
        return activity.headerImage;
    }

    static ImageView getVignetteImage(ArgonWallpaperActivity activity) {
        return activity.vignetteImage;
    }

    static ImageView getTopBar(ArgonWallpaperActivity activity) {
        return activity.topBar;
    }

    static ViewGroup getContainer(ArgonWallpaperActivity activity) {
        return activity.container;
    }

    static void setBlurRadius(ArgonWallpaperActivity activity, int radius) {
        activity.blurRadius = radius;
    }

    /**
     * Shows the dialog whose positive button crops the saved header source again.
     */
    static void confirmCrop(ArgonWallpaperActivity activity) {
        activity.showCropConfirm();
    }

    static void reloadWallpaper(ArgonWallpaperActivity activity) {
        activity.reapplyWallpaper();
    }

    static void applyHeaderHeight(ArgonWallpaperActivity activity, int px) {
        activity.setHeaderHeight(px);
    }

    static void applyPanelWidth(ArgonWallpaperActivity activity, int px) {
        activity.setPanelWidth(px);
    }


    /**
     * Reads the background file, blurs it to the preview view's width and height unless the radius
     * is 0, and sets the result on the preview on the main thread.
     */
    private class WallpaperLoadTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap bgBitmap = AppFileUtils.readBitmap(new File(params[0]));
            // A radius of 0 returns the decoded bitmap without blurring.
            if (getBlurRadius(ArgonWallpaperActivity.this) == 0) return bgBitmap;
            return (Bitmap) new BlurTransformation(getBlurRadius(ArgonWallpaperActivity.this))
                    .transform(activity, new OcrCallback<Bitmap>() {
                        @NonNull
                        @Override
                        public Bitmap get() {
                            return bgBitmap;
                        }

                        @NonNull
                        @Override
                        public Class<Bitmap> getResourceClass() {
                            return null;
                        }

                        @Override
                        public int getSize() {
                            return 0;
                        }

                        @Override
                        public void recycle() {
                        }
                    }, getPreviewImage(ArgonWallpaperActivity.this).getWidth(), getPreviewImage(ArgonWallpaperActivity.this).getHeight()).get();
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            Drawable delB = ArgonWallpaperActivity.getPreviewImage(ArgonWallpaperActivity.this).getDrawable();
            if (delB != null) ((BitmapDrawable) delB).getBitmap();
            // The old image is cleared and System.gc is requested before the new bitmap is set.
            ArgonWallpaperActivity.getPreviewImage(ArgonWallpaperActivity.this).setImageBitmap(null);
            System.gc();
            ArgonWallpaperActivity.getPreviewImage(ArgonWallpaperActivity.this).setImageBitmap(bitmap);
        }
    }

}

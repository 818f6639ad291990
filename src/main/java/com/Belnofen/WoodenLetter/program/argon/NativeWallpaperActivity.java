/*
 * Builds a wallpaper preview made of a header image over a solid background color, with two
 * optional shadow overlays. Tapping the header opens the image chooser and then the cropper, which
 * is sized to the screen width by the current header height. The crop result comes back in
 * onActivityResult and is decoded off the UI thread, and a Palette color taken from it becomes the
 * background and the fade under the image. A seek bar resizes the header within a range derived
 * from screen height, and releasing it offers to crop the image again at the new height.
 */
package com.Belnofen.WoodenLetter.program.argon;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.palette.graphics.Palette;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.ui.dialog.BaseDialog;
import com.Belnofen.WoodenLetter.util.ChooseUtils;
import com.Belnofen.WoodenLetter.util.DensityUtil;
import com.Belnofen.WoodenLetter.util.FileUtil;
import com.Belnofen.WoodenLetter.util.UriUtils;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class NativeWallpaperActivity extends BaseActivity {
    ImageView headerImage;
    DiscreteSeekBar seekBar;
    View lightShadowView;
    /**
     * Stays null until the chooser returns a path; the color picker and the seek bar release
     * handler both check it to see whether an image exists.
     */
    private String imagePath;
    /**
     * Written by the decode thread in loadImage and read in the runnable that thread posts to the
     * UI thread.
     */
    private Bitmap bitmap;
    private ViewGroup wallpaperView;

    public NativeWallpaperActivity() {
        new File(FileUtil.getCachePath("crop.png"));
        FileUtil.getDirPath("argon");
    }

    private void bindColorPicker() {
        ((LinearLayout) findViewById(R.id.bg_color_item_lly)).setOnClickListener((view) -> {
            ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(activity);
            builder.setTitle(R.string.chooseColor);
            // Before any image is picked the dialog starts at white; afterwards it starts from the
            // current background, which applyColor sets through setBackgroundColor and which is
            // read back here as a ColorDrawable.
            int color = imagePath == null ? Color.WHITE : ((ColorDrawable) wallpaperView.getBackground()).getColor();
            builder.initialColor(color);
            builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
            builder.density(12);
            builder.setPositiveButton(android.R.string.ok, (di, i, integers) -> applyColor(i));
            builder.setNegativeButton(android.R.string.cancel, (DialogInterface.OnClickListener) null);
            builder.build().show();
        });
    }

    /**
     * The gradient runs from 0 (fully transparent) at the top to the chosen color at the bottom,
     * so the lower edge of the header fades into the background.
     */
    public void applyColor(int color) {
        wallpaperView.setBackgroundColor(color);
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0, color});
        lightShadowView.setBackground(gradientDrawable);
    }

    /**
     * The height is in pixels, and setting the layout params again is what makes the view lay out
     * at the new size.
     */
    public void setHeaderHeight(int i) {
        ViewGroup.LayoutParams params = headerImage.getLayoutParams();
        params.height = i;
        headerImage.setLayoutParams(params);
    }

    /**
     * The crop target is the screen width by the header's current height, so after the seek bar
     * changes the height, a new crop matches the new shape.
     */
    public void cropImage(String path) {
        ChooseUtils.crop(activity, new File(path), DensityUtil.getScreenWidth(activity), headerImage.getHeight());
    }

    /**
     * Decoding runs on a new thread so the UI thread is not blocked, and the result is then shown
     * and colored back on the UI thread.
     */
    public void loadImage(String path) {
        new Thread(() -> {
            if (bitmap != null) bitmap = null;
            bitmap = FileUtil.decodeBitmap(new File(path));
            activity.runOnUiThread(() -> {
                headerImage.setImageBitmap(bitmap);
                Palette.from(bitmap)
                        .generate(palette -> {
                            // Falls back to a second palette color when the first one is missing
                            int color = palette.b(Color.WHITE);
                            applyColor(color == Color.WHITE ? palette.a(Color.WHITE) : color);
                        });
            });
        }).start();
    }

    @Override
    protected void initUI() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_wallpaper);
        initViews();
    }

    public void initViews() {
        // All sizes are fractions of screen height: with a 2000 px screen the seek bar runs from
        // 400 to 1200 and the header starts at 700.
        double d = DensityUtil.getScreenHeight(this);
        headerImage = findViewById(R.id.header_ivw);
        ViewGroup viewGroup = findViewById(R.id.parent);
        seekBar = findViewById(R.id.seek_bar);
        lightShadowView = findViewById(R.id.light_shadow_vw);
        wallpaperView = findViewById(R.id.wallpaper);
        seekBar.setMin((int) (0.2 * d));
        seekBar.setMax((int) (0.6 * d));
        setHeaderHeight((int) (0.35 * d));
    }

    public void bindHeightControls() {
        LinearLayout bar = findViewById(R.id.main_img_height_modify_bar);
        // The height item shows the bar when it is hidden and hides it when it is shown; the close
        // icon only hides it.
        findViewById(R.id.main_img_height_item_lly)
                .setOnClickListener(v -> bar.setVisibility(bar.getVisibility() == View.GONE ? View.VISIBLE : View.GONE));
        findViewById(R.id.close_img_height_modify_bar_ivw).setOnClickListener(v -> bar.setVisibility(View.GONE));
        seekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStartTrackingTouch(DiscreteSeekBar bar) {
            }

            @Override
            public void onProgressChanged(DiscreteSeekBar bar, int value, boolean fromUser) {
                // The header follows every progress change live, whatever its source.
                setHeaderHeight(bar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar bar) {
                // Nothing to crop again before an image was chosen
                if (imagePath == null) {
                    return;
                }
                // The image is cropped again only if the user confirms, and the header keeps its
                // new height either way.
                BaseDialog dialog = new BaseDialog(activity);
                dialog.setTitle(R.string.prompt);
                dialog.setContent(R.string.need_crop_header_img);
                dialog.setOnConfirmListener(() -> cropImage(imagePath));
                dialog.show();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 203, whose result is read through CropImage.getActivityResult, is
        // handled here; every result still reaches super afterwards.
        if (requestCode == 203) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri uri = result.getUri();
                // Loading the cropped file also replaces the background color with one taken from
                // the new image.
                loadImage(UriUtils.getPath(activity, uri));
            } else if (resultCode == 204) {
                error(result.getError().toString());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DensityUtil.setupWindow(getWindow());
        bindHeightControls();
        bindColorPicker();
        View shadowView = findViewById(R.id.shadow_vw);
        LinearLayout lightShadowItem = findViewById(R.id.light_shadow_item_lly);
        LinearLayout shadowItem = findViewById(R.id.shadow_item_lly);
        // The chooser's callback checks the same request code 20 it was started with. The path is
        // stored before cropping so that a later recrop and the color picker can use it.
        headerImage.setOnClickListener((view) -> ChooseUtils.chooseImage(activity, 20,
                (requestCode, resultCode, data) -> {
                    if (requestCode == 20 && resultCode == RESULT_OK && data != null) {
                        imagePath = (String) c.h.a.a_2.a(data).get(0);
                        cropImage(imagePath);
                    }
                }));
        // The light and dark shadows exclude each other: turning one on hides the other and dims
        // its item to 0.5 alpha, while turning the active one off only hides it and dims its own
        // item.
        lightShadowItem.setOnClickListener((v) -> {
            if (lightShadowView.getVisibility() == View.VISIBLE) {
                lightShadowView.setVisibility(View.GONE);
                lightShadowItem.setAlpha(0.5f);
            } else {
                lightShadowView.setVisibility(View.VISIBLE);
                shadowView.setVisibility(View.GONE);
                lightShadowItem.setAlpha(1f);
                shadowItem.setAlpha(0.5f);
            }
        });

        shadowItem.setOnClickListener((v) -> {
            if (shadowView.getVisibility() == View.VISIBLE) {
                shadowView.setVisibility(View.GONE);
                shadowItem.setAlpha(0.5f);
            } else {
                shadowView.setVisibility(View.VISIBLE);
                lightShadowView.setVisibility(View.GONE);
                shadowItem.setAlpha(1f);
                lightShadowItem.setAlpha(0.5f);
            }
        });
        ImageView moreButton = findViewById(R.id.more_ivw);
        // The popup is built on the first click and kept in this listener's field, so later clicks
        // reuse the same instance.
        moreButton.setOnClickListener(new View.OnClickListener() {
            private androidx.appcompat.widget.e0 popup;

            @Override
            public void onClick(View view) {
                if (popup != null) {
                    popup.b();
                } else {
                    popup = new WallpaperMenu().create(activity, moreButton, wallpaperView);
                    popup.b();
                }
            }
        });
    }
}

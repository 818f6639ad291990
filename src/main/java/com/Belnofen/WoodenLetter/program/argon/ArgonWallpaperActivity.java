/*
 * Lets the user build a wallpaper screen from a full-screen background image and a rounded header
 * image shown in a container near the top. The container's size, vertical position and corner
 * radius come from seek bars in a settings dialog. Picking an image goes through a
 * ChooseUtils.chooseImage callback and then a crop activity whose result returns through
 * onActivityResult. The cropped background path is then handed to BlurWallpaperTask, which
 * processes it off the UI thread according to blurRadius, and the cropped header goes to
 * loadHeaderImage. Screen dimensions read in initUI feed both initViews and initSettingsDialog.
 * headerImagePath, bgImageFile and blurRadius are shared between the dialogs and the crop and blur
 * steps, so a resize or a blur change can redo the work on the last chosen image.
 */
package com.Belnofen.WoodenLetter.program.argon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.ui.dialog.BaseDialog;
import com.Belnofen.WoodenLetter.util.ChooseUtils;
import com.Belnofen.WoodenLetter.util.ColorUtil;
import com.Belnofen.WoodenLetter.util.DensityUtil;
import com.Belnofen.WoodenLetter.util.FileUtil;
import com.Belnofen.WoodenLetter.util.TimeUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Resource;
import com.litesuits.common.utils.RandomUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class ArgonWallpaperActivity extends BaseActivity {
    ImageView statusBarShadow;
    ImageView bottomShadow;
    ImageView topShadow;
    /**
     * Read once in initUI before any view setup; every header size and seek bar range in this
     * class is a fraction of these values.
     */
    private int screenWidth, screenHeight;
    private RoundedImageView headerImage;
    private ImageView bgImage;
    private ViewGroup wallpaperRoot;
    private BaseDialog mainImgDialog;
    private File bgImageFile = null;
    /**
     * Each code is distinct; only bgCropCode and headerCropCode are checked in onActivityResult,
     * while the two pick codes go to ChooseUtils.chooseImage with their own callbacks.
     */
    private static int bgPickCode = 0, headerPickCode = 1, bgCropCode = 2, headerCropCode = 3;
    private LinearLayout headerImgGroup;
    /**
     * headerImagePath holds the originally picked header file, not the cropped copy, so every
     * recrop starts from the full image; currentImagePath is set by blurBackground and stays null
     * until a background has been cropped.
     */
    private String headerImagePath, currentImagePath;
    private File headerImageFile = new File(FileUtil.getFilePath("header_img.png"));
    /**
     * Shared by the blur dialog and BlurWallpaperTask; 0 makes the task show the decoded image as
     * is.
     */
    private int blurRadius = 100;

    /**
     * Sets the height on headerImage itself, while setHeaderWidth changes the width of the
     * enclosing headerImgGroup; a 1920-pixel-tall screen gives an initial height of 576 from
     * initViews.
     */
    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams layoutParams = headerImage.getLayoutParams();
        layoutParams.height = height;
        headerImage.setLayoutParams(layoutParams);
    }

    private void setHeaderWidth(int width) {
        ViewGroup.LayoutParams layoutParams = headerImgGroup.getLayoutParams();
        layoutParams.width = width;
        headerImgGroup.setLayoutParams(layoutParams);
    }

    /**
     * The crop result comes back to onActivityResult under bgCropCode, where it becomes
     * bgImageFile and is blurred.
     */
    private void cropBackground(String file) {
        CropImage.ActivityBuilder cropper = CropImage.activity(FileUtil.getUri(activity, new File(file)));
        cropper.a(screenWidth, screenHeight);
        startActivityForResult(cropper.getIntent((Context) activity), bgCropCode);
    }

    private void cropHeader(String file) {
        CropImage.ActivityBuilder cropper = CropImage.activity(FileUtil.getUri(activity, new File(file)));
        // Uses headerImage's current laid-out size, which is why resizing the header prompts for a
        // recrop.
        cropper.a(headerImage.getWidth(), headerImage.getHeight());
        startActivityForResult(cropper.getIntent((Context) activity), headerCropCode);
    }

    private void blurBackground(String file) {
        // Each call starts a new task; the path is recorded so reapplyBlur knows a background
        // exists.
        new BlurWallpaperTask().execute(file);
        currentImagePath = file;
    }

    private class BlurWallpaperTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... strings) {
            // Runs off the UI thread; blurRadius and bgImage's width and height are read when the
            // task runs, not when it was started.
            final Bitmap bitmap = FileUtil.decodeBitmap(new File(strings[0]));
            // A radius of 0 skips the wrapping step and returns the decoded image unchanged.
            if (blurRadius == 0) return bitmap;

            // Wraps the decoded bitmap so the blur transformation can process it
            Resource<Bitmap> simpleResource = new Resource<Bitmap>() {
                @Override
                public Class<Bitmap> getResourceClass() {
                    return null;
                }

                @Override
                public Bitmap get() {
                    return bitmap;
                }

                @Override
                public int getSize() {
                    return 0;
                }

                @Override
                public void recycle() {

                }
            };
            return (Bitmap) new f.a.a.a.a_2(activity, blurRadius)
                    .a(simpleResource, bgImage.getWidth(), bgImage.getHeight()).get();
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the UI thread, so the view can be updated here; the old image is cleared
            // before the new bitmap is set.
            Drawable drawable = bgImage.getDrawable();
            if (drawable != null) ((BitmapDrawable) bgImage.getDrawable()).getBitmap();
            bgImage.setImageBitmap(null);
            System.gc();
            bgImage.setImageBitmap(bitmap);
        }
    }

    private void loadHeaderImage(String path) {
        Glide.a((Context) activity).a();
        // Copies the cropped file to a fresh name built from the timestamp and a number from
        // RandomUtil.getRandom(10, 99999), so each load uses a path that differs from earlier
        // ones.
        String savePath = FileUtil.getFilePath("tmp_" + TimeUtil.getTimestamp() + RandomUtil.getRandom(10, 99999) + ".png");
        FileUtil.copy(path, savePath);
        Glide.with(activity).load(savePath).into(headerImage);
        // Applies 4 dp, the corner bar's starting value, only when the radius is zero, so a user
        // who dragged the corner bar to 0 gets 4 dp back on the next header load.
        if (headerImage.getCornerRadius() == 0.0f)
            headerImage.setCornerRadius(DensityUtil.dp2px(activity, 4.0f));
    }

    private void initViews() {
        wallpaperRoot = (ViewGroup) findViewById(R.id.wallpaper);

        headerImage = (RoundedImageView) findViewById(R.id.header_ivw);
        // A white placeholder keeps the header visible before any image is chosen.
        headerImage.setImageDrawable(new ColorDrawable(Color.WHITE));
        statusBarShadow = (ImageView) findViewById(R.id.status_bar_shadow);
        bottomShadow = (ImageView) findViewById(R.id.header_bottom_shadow_ivw);
        topShadow = (ImageView) findViewById(R.id.header_top_shadow_ivw);
        headerImgGroup = (LinearLayout) findViewById(R.id.header_img_group);
        bgImage = (ImageView) findViewById(R.id.bg_ivw);

        ConstraintLayout.LayoutParams statusBarShadowLP =
                (ConstraintLayout.LayoutParams) statusBarShadow.getLayoutParams();
        // Places the shadow just below the status bar, which the translucent status flag from
        // initUI lets content draw under, and widens it 16 dp past the screen width.
        statusBarShadowLP.topMargin = DensityUtil.getStatusBarHeight(activity);
        statusBarShadowLP.width = DensityUtil.getScreenWidth(activity) + DensityUtil.dp2px(activity, 16.0f);
        statusBarShadow.setLayoutParams(statusBarShadowLP);
        setHeaderHeight((int) (screenHeight * 0.3));
        setHeaderWidth((int) (screenWidth * 0.8));
        // Posted so statusBarShadow has been measured; the header group's top padding becomes
        // status bar height plus shadow height plus 24 dp.
        statusBarShadow.post(() -> headerImgGroup.setPadding(0, DensityUtil.getStatusBarHeight(activity) + statusBarShadow.getHeight() + DensityUtil.dp2px(activity, 24.0f), 0, 0));
    }

    private void initSettingsDialog() {
        ((LinearLayout) findViewById(R.id.argon_main_img_item_lly)).setOnClickListener(view -> mainImgDialog.show());

        mainImgDialog = new BaseDialog(activity);
        mainImgDialog.setTitle(R.string.main_img_settings);
        mainImgDialog.setContentLayout(R.layout.dialog_argon_wallpaper_main_img_set);
        CheckedTextView showImgToggle = (CheckedTextView) mainImgDialog.findViewById(R.id.show_img_main_checked_tvw);
        showImgToggle.setOnClickListener(view -> {
            // Toggles only between VISIBLE and GONE and keeps the checkmark in step; an INVISIBLE
            // group is left as is.
            if (headerImgGroup.getVisibility() == View.VISIBLE) {
                showImgToggle.setChecked(false);
                headerImgGroup.setVisibility(View.GONE);
            } else if (headerImgGroup.getVisibility() == View.GONE) {
                showImgToggle.setChecked(true);
                headerImgGroup.setVisibility(View.VISIBLE);
            }
        });
        DiscreteSeekBar headerHeightBar = (DiscreteSeekBar) mainImgDialog.findViewById(R.id.height_seek_bar);
        // The range is 20% to 50% of screen height, starting at the 30% that initViews applies; on
        // a 1920-pixel screen that is 384 to 960, starting at 576.
        headerHeightBar.setMin((int) (screenHeight * 0.2));
        headerHeightBar.setMax((int) (screenHeight * 0.5));
        headerHeightBar.setProgress((int) (screenHeight * 0.3));
        headerHeightBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void a(DiscreteSeekBar discreteSeekBar) {
            }

            @Override
            public void onProgressChanged(DiscreteSeekBar bar, int i, boolean b) {
                setHeaderHeight(i);
            }

            @Override
            public void b(DiscreteSeekBar discreteSeekBar) {
                // A new size no longer matches the last crop, so b offers to recrop through
                // promptHeaderCrop.
                promptHeaderCrop();
            }
        });

        DiscreteSeekBar headerWidthBar = (DiscreteSeekBar) mainImgDialog.findViewById(R.id.width_seek_bar);
        // The range is 50% to 100% of screen width, starting at the same 80% that initViews
        // applies.
        headerWidthBar.setMax(screenWidth);
        headerWidthBar.setMin((int) (screenWidth * 0.5));
        headerWidthBar.setProgress((int) (screenWidth * 0.8));
        headerWidthBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void a(DiscreteSeekBar discreteSeekBar) {
            }

            @Override
            public void onProgressChanged(DiscreteSeekBar bar, int i, boolean b) {
                setHeaderWidth(i);
            }

            @Override
            public void b(DiscreteSeekBar discreteSeekBar) {
                promptHeaderCrop();
            }
        });

        DiscreteSeekBar headerVerticalPosBar = (DiscreteSeekBar) mainImgDialog.findViewById(R.id.pos_seek_bar);
        headerVerticalPosBar.setMax(screenHeight);
        headerVerticalPosBar.setMin(0);
        // Posted so the bar starts from the header group's top padding as it stands when the
        // runnable runs, rather than from a fixed value.
        headerImgGroup.post(() -> headerVerticalPosBar.setProgress(headerImgGroup.getPaddingTop()));
        headerVerticalPosBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void a(DiscreteSeekBar discreteSeekBar) {
            }

            @Override
            public void onProgressChanged(DiscreteSeekBar bar, int i, boolean b) {
                // Moves the header by its container's top padding in pixels, anywhere from 0 to
                // the full screen height.
                headerImgGroup.setPadding(0, i, 0, 0);
            }

            @Override
            public void b(DiscreteSeekBar discreteSeekBar) {
            }
        });

        DiscreteSeekBar headerCornerBar = (DiscreteSeekBar) mainImgDialog.findViewById(R.id.round_angle_seek_bar);
        headerCornerBar.setMin(0);
        // Values are in dp, from 0 to 16, starting at 4 to match loadHeaderImage's default;
        // onProgressChanged converts them to pixels.
        headerCornerBar.setMax(16);
        headerCornerBar.setProgress(4);
        headerCornerBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void a(DiscreteSeekBar discreteSeekBar) {
            }

            @Override
            public void onProgressChanged(DiscreteSeekBar bar, int i, boolean b) {
                headerImage.setCornerRadius(DensityUtil.dp2px(activity, i));
            }

            @Override
            public void b(DiscreteSeekBar discreteSeekBar) {
            }
        });
    }

    private void promptHeaderCrop() {
        BaseDialog baseDialog = new BaseDialog(activity);
        baseDialog.setTitle(R.string.prompt);
        baseDialog.setMessage(Integer.valueOf(R.string.need_crop_header_img));
        baseDialog.setPositiveAction(() -> {
            // Without a picked header there is nothing to recrop, so the positive action then does
            // nothing.
            if (headerImagePath != null) cropHeader(headerImagePath);
        });
        baseDialog.show();
    }

    private void reapplyBlur() {
        // currentImagePath is only set after a background crop result has assigned bgImageFile, so
        // this blurs that same file again with the current blurRadius and never reads a null
        // bgImageFile.
        if (currentImagePath != null) blurBackground(bgImageFile.getAbsolutePath());
    }

    @Override
    protected void initUI() {
        // Screen size must be known before initViews, which sizes the header from it;
        // setContentView must come before the findViewById calls there.
        screenHeight = DensityUtil.getScreenHeight(this);
        screenWidth = DensityUtil.getScreenWidth(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_argon_wallpaper);
        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == headerCropCode && resultCode == RESULT_OK && data != null) {
            // Header crop output goes to loadHeaderImage, which copies it before display;
            // headerImagePath keeps pointing at the uncropped original.
            loadHeaderImage(ChooseUtils.getResultPath(activity, data));
        }
        if (requestCode == bgCropCode && resultCode == RESULT_OK && data != null) {
            // Stored so reapplyBlur can blur this cropped file again when the radius changes.
            bgImageFile = new File(ChooseUtils.getResultPath(activity, data));
            blurBackground(bgImageFile.getAbsolutePath());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DensityUtil.setupWindow(getWindow());

        ((LinearLayout) findViewById(R.id.argon_blur_item_lly)).setOnClickListener(new View.OnClickListener() {
            // Built on the first click and reused afterwards, so the slider keeps its position
            // between openings.
            private BaseDialog blurDialog;

            @Override
            public void onClick(View view) {
                if (blurDialog != null) {
                    blurDialog.show();
                    return;
                }
                DiscreteSeekBar blurRadiusSeekBar = new DiscreteSeekBar(activity);
                int accentColor = ColorUtil.getColorAccent(activity);
                blurRadiusSeekBar.a(accentColor, accentColor);
                blurRadiusSeekBar.setScrubberColor(accentColor);
                blurRadiusSeekBar.setMax(140);
                // The bar holds half the radius, so the default of 100 opens it at 50 and its
                // maximum of 140 stands for a radius of 280.
                blurRadiusSeekBar.setProgress(blurRadius / 2);
                int padding = DensityUtil.dp2px(activity, 32.0f);
                blurRadiusSeekBar.setPadding(padding, 0, padding, padding);
                blurDialog = new BaseDialog(activity);
                blurDialog.setDialogTitle(R.string.blur);
                blurDialog.setCustomView(blurRadiusSeekBar);
                blurDialog.show();
                blurRadiusSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                    @Override
                    public void a(DiscreteSeekBar discreteSeekBar) {
                    }

                    @Override
                    public void onProgressChanged(DiscreteSeekBar bar, int i, boolean b) {
                        // The blur radius is twice the seek bar value
                        blurRadius = i * 2;
                    }

                    @Override
                    public void b(DiscreteSeekBar discreteSeekBar) {
                        // Only b starts a new blur, so dragging alone just updates blurRadius.
                        reapplyBlur();
                    }
                });
            }
        });

        ((LinearLayout) findViewById(R.id.argon_shadow_item_lly)).setOnClickListener(view -> {
            // Rebuilt on every click; the three labels are added in top, bottom, status bar order,
            // and this inside the lambda is the activity itself.
            BaseDialog shadowDialog = new BaseDialog(activity);
            shadowDialog.setTitle(R.string.shadow);
            ArrayList<String> shadows = new ArrayList<>();
            shadows.add(activity.getString(R.string.top_shadow));
            shadows.add(activity.getString(R.string.bottom_shadow));
            shadows.add(activity.getString(R.string.statusbar_shadow));
            shadowDialog.setAdapter(new ShadowAdapter(this, activity, shadows, android.R.layout.simple_list_item_multiple_choice));
            shadowDialog.show();
        });

        headerImage.setOnClickListener(view -> ChooseUtils.chooseImage(activity, headerPickCode, (requestCode, resultCode, data) -> {
            if (resultCode == RESULT_OK && data != null) {
                List<?> selected = ((c.h.a.a_2) null).a(data);
                // The first selected path is kept as headerImagePath before cropping, so later
                // resizes can recrop from the original.
                headerImagePath = (String) selected.get(0);
                cropHeader(headerImagePath);
            }
        }));
        bgImage.setOnClickListener(view -> ChooseUtils.chooseImage(activity, bgPickCode, (requestCode, resultCode, data) -> {
            if (resultCode == RESULT_OK && data != null) {
                List<?> selected = ((c.h.a.a_2) null).a(data);
                // The picked background path is not stored; only the cropped result kept in
                // bgImageFile is reused.
                cropBackground((String) selected.get(0));
            }
        }));
        ImageView moreBtn = (ImageView) findViewById(R.id.more_ivw);
        moreBtn.setOnClickListener(new View.OnClickListener() {
            // Created once by MoreMenuBuilder with the button and the wallpaper root, then kept so
            // later clicks call b on the same object.
            private androidx.appcompat.widget.e0 popupMenu;

            @Override
            public void onClick(View view) {
                if (popupMenu != null) {
                    popupMenu.b();
                    return;
                }
                MoreMenuBuilder menuBuilder = new MoreMenuBuilder();
                popupMenu = menuBuilder.create(activity, moreBtn, wallpaperRoot);
                popupMenu.b();
            }
        });
        // Runs last and relies on screenWidth, screenHeight and the views set up through initUI.
        initSettingsDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

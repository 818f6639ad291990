/*
 * Hosts an image crop screen: it reads a source image and crop options from the launching intent,
 * loads the image into a CropImageView, and returns a CropResultParcel to the caller. If no source
 * is given, it asks for the camera permission or opens a picker. The picked image comes back
 * through onActivityResult, and a storage permission may be requested first. onCreate works out an
 * aspect mode from the options and the woodbox.crop extras, builds ratio chips and tools tinted
 * with an accent colour, and updateCropInfo keeps the chips, zoom slider and status texts in step
 * with the view. Load and save callbacks are attached only between onStart and onStop, and both
 * load failures and finished crops end in setCropResult.
 */
package com.Belnofen.WoodenLetter.program.imageutils.crop;

import app.dispatch.SupportActionBar;
import app.dispatch.BaseActivity;
import app.dispatch.LocaleCompat;

import app.ui.listeners.LayoutChangeHandler;

import colors.ColorUtils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.util.WoodUtils;
import com.Belnofen.WoodenLetter.util.helper.ThemeManager;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.timepicker.IntTriple;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.WeakHashMap;

import app.colorpicker.DispatchRunnable;
import app.pdf.CallbackTask;

import app.imagecrop.ZoomSliderListener;
import app.imagecrop.CropActivityCallbacks;
import app.imagecrop.PresetRatioClickListener;
import app.imagecrop.CropMenuClickListener;

import app.error.Base64Decoder;

import app.codec.TypedWrapper;

import app.geom.ConvertSetting;

import app.listener.ClickHandler;

import app.util.CompatUtils;

import insets.ViewCompat;
import accessibility.AccessibilityUtils;
import insets.LegacyInsetsController;
import insets.Api30InsetsController;
import insets.Api35InsetsController;
import insets.Api26InsetsController;
import insets.SystemBarsHelper;

import app.payment.AppUtils;

import async.CompositionWidgetRequest;
import app.crop.async.CropResultParcel;

import app.crop.async.CropListener;
import async.ImageCompleteListener;

/**
 * Acts as the crop view's listener for both image loading and crop saving, and registers itself in
 * onStart.
 */
public class WoodboxCropActivity extends BaseActivity implements CropListener, ImageCompleteListener {
    public static final int RESULT_NONE = Activity.RESULT_CANCELED;
    /**
     * Holds the ratio chips by key in the order they were added. Adding a second chip with an
     * existing key replaces the map entry, but the earlier chip stays in the ChipGroup.
     */
    public final LinkedHashMap<String, Chip> ratioChips = new LinkedHashMap<>();
    public Uri sourceUri;
    public CompositionWidgetRequest cropOptions;
    public CropImageView cropImageView;
    public CompositionWidgetRequest options;
    /**
     * Is true only when onCreate ran without saved state; the first successful image load clears
     * it, so the ratio is applied once.
     */
    public boolean isFirstLaunch;
    /**
     * Holds the aspect mode in first and the ratio in second:third. Mode 1 is free with the ratio
     * chips shown, mode 2 is a grid ratio with chips, and mode 3 is a required ratio with the
     * chips hidden.
     */
    public IntTriple aspectConfig;
    /**
     * Holds the key of the chip shown as checked ("free", "grid", "original" or a label such as
     * "16:9"). It is saved and restored across recreation.
     */
    public String selectedRatio;
    public int accentColor;
    /**
     * Guards updateCropInfo against re-entry while it is changing views whose listeners may call
     * back into it.
     */
    public boolean updatingInfo;
    /**
     * Holds the image size as first loaded, with width and height swapped for a 90 or 270 degree
     * rotation; 0 means not yet measured. It survives recreation through the saved state.
     */
    public int originalX;
    public int originalY;

    /**
     * Returns quietly if the item or its icon is missing. mutate() gives this icon its own state,
     * so the filter does not change other users of the same drawable.
     */
    public static void tintMenuItem(Menu menu, int id, int color) {
        MenuItem item = menu.findItem(id);
        if (item == null) return;
        Drawable icon = item.getIcon();
        if (icon == null) return;
        try {
            icon.mutate();
            icon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            item.setIcon(icon);
        } catch (Exception e) {
            // A failed tint is only logged, and the menu keeps its untinted icon.
            Log.w("AIC", "Failed to update menu item color", e);
        }
    }

    /**
     * Builds one checkable chip and adds it to the crop_ratios group. px and py go to the click
     * listener; onCreate passes 0,0 for free, -1,-1 for original, and the real ratio for the grid
     * and preset chips.
     */
    public final void addRatioChip(int px, int py, String key, String displayText) {
        Chip chip = new Chip(this, null);
        chip.setId(View.generateViewId());
        chip.setText(displayText);
        chip.setCheckable(true);
        chip.setCheckedIconVisible(false);
        chip.setEnsureMinTouchTargetSize(true);
        // The checked state comes first because a ColorStateList uses the first matching set, and
        // the empty set matches every state, so it acts as the fallback.
        int[][] stateSet = {{android.R.attr.state_checked}, {}};
        int[] bgColors = {ColorUtils.applyAlpha(accentColor, 28), Color.TRANSPARENT};
        chip.setChipBackgroundColor(new android.content.res.ColorStateList(stateSet, bgColors));
        int[][] txtStates = {{android.R.attr.state_checked}, {}};
        int[] txtColors = {accentColor, WoodUtils.getTextColor(this)};
        chip.setTextColor(new android.content.res.ColorStateList(txtStates, txtColors));
        // A width equal to the display density gives a one-dp outline.
        chip.setChipStrokeWidth(getResources().getDisplayMetrics().density);
        int[][] strokeStates = {{android.R.attr.state_checked}, {}};
        int[] strokeColors = {accentColor, ColorUtils.applyAlpha(WoodUtils.getTextColor(this), 35)};
        chip.setChipStrokeColor(new android.content.res.ColorStateList(strokeStates, strokeColors));
        ((ChipGroup) findViewById(R.id.crop_ratios)).addView(chip);
        // The map entry is what updateCropInfo later enables, disables and checks by
        // selectedRatio.
        ratioChips.put(key, chip);
        chip.setOnClickListener(new PresetRatioClickListener(this, px, py, key));
    }

    /**
     * Packs the view's current crop geometry into a CropResultParcel and ends the activity. A null
     * error gives RESULT_OK, and any error gives code 204.
     */
    public final void setCropResult(Uri placeholder, Exception error, int sampleSize) {
        int resultCode = error == null ? Activity.RESULT_OK : 204;
        Uri inputUri = cropImageView.getImageUri();
        float[] cropPoints = cropImageView.getCropPoints();
        Rect cropRect = cropImageView.getCropRect();
        int rotation = cropImageView.getRotatedDegrees();
        Rect wholeImageRect = cropImageView.getWholeImageRect();
        CropResultParcel result = new CropResultParcel(inputUri, placeholder, error, cropPoints, cropRect, wholeImageRect, rotation, sampleSize);
        Intent intent = new Intent();
        // Copies the launching intent's extras, so the caller gets its own extras back alongside
        // the result.
        intent.putExtras(getIntent());
        intent.putExtra("CROP_IMAGE_EXTRA_RESULT", result);
        if (placeholder != null && ContentResolver.SCHEME_CONTENT.equals(placeholder.getScheme())) {
            ClipData data = ClipData.newRawUri("cropped image", placeholder);
            intent.setClipData(data);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        setResult(resultCode, intent);
        finish();
    }

    /** The crop view has loaded its image (or failed to): a failure goes back to the caller; the first load records the original size and applies the ratio. */
    @Override
    public final void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        // A load error finishes the activity through setCropResult with no output uri and a sample
        // size of 1.
        if (error != null) {
            setCropResult(null, error, 1);
        } else {
            // At 90 or 270 degrees width and height swap, so a 400x300 rect gives 300x400.
            if (originalX == 0) {
                Rect rect = view.getWholeImageRect();
                if (rect != null) {
                    boolean isReverted = view.getRotatedDegrees() % 180 == 90;
                    originalX = isReverted ? rect.height() : rect.width();
                    originalY = isReverted ? rect.width() : rect.height();
                }
            }
            // Runs only on the first load of a fresh launch. Mode 1 has no ratio to apply, so
            // nothing is posted then.
            if (isFirstLaunch) {
                isFirstLaunch = false;
                if (aspectConfig.first != 1) {
                    view.post(new CallbackTask(this, 1, view));
                }
            }
        }
        // Posting defers the work until the view has handled the new image. invalidateOptionsMenu
        // makes onCreateOptionsMenu run again, so the Done item's enabled state follows the loaded
        // image.
        view.post(new DispatchRunnable(1, this));
        invalidateOptionsMenu();
    }

    /** The crop has been saved (or failed): its uri, error and sample size go back to the caller. */
    @Override
    public final void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        // Passes the saved crop's uri, error and sample size straight to setCropResult, which also
        // finishes the activity.
        setCropResult(result.getUri(), result.getError(), result.getSampleSize());
    }

    /**
     * onCreate calls this after applying the theme; the super.onCreate call and setContentView
     * happen here. It throws if the intent lacks CROP_IMAGE_EXTRA_BUNDLE.
     */
    public final void setupViews(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_image_activity);
        Toolbar toolbar = findViewById(R.id.crop_toolbar);
        // The layout's toolbar becomes the action bar only when the theme does not already provide
        // one; otherwise it is hidden. onCreate still styles it either way.
        if (getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        } else {
            toolbar.setVisibility(View.GONE);
        }
        cropImageView = findViewById(R.id.cropImageView);
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        sourceUri = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        cropOptions = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        // A fresh launch with no source (null or Uri.EMPTY) starts image selection, with code 2011
        // when the camera permission is needed first. When saved state exists, neither branch
        // loads an image here.
        if (savedInstanceState == null && (sourceUri == null || sourceUri.equals(Uri.EMPTY))) {
            if (AppUtils.needsCameraPermission(this)) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 2011);
            } else {
                AppUtils.startPickImageActivity(this);
            }
        } else if (savedInstanceState == null) {
            boolean permissionRequested = false;
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Probe the source; only ask for the storage permission if it can't be opened
                try {
                    InputStream inputStream = getContentResolver().openInputStream(sourceUri);
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception e) {
                    // Loading waits for onRequestPermissionsResult with code 201, which then loads
                    // sourceUri or finishes.
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
                    permissionRequested = true;
                }
            }
            if (!permissionRequested) {
                cropImageView.setImageUriAsync(sourceUri);
            }
        }
        SupportActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // An empty or missing options title falls back to the default string; onCreate may
            // later replace this with R.string.crop.
            CharSequence title = (cropOptions == null || cropOptions.title == null || cropOptions.title.length() <= 0) ?
                    getResources().getString(R.string.crop_image_activity_title) : cropOptions.title;
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Looks the view up each time instead of using the cropImageView field; both refer to the same
     * layout id.
     */
    public final CropImageView getCropImageView() {
        return findViewById(R.id.cropImageView);
    }

    /**
     * Shapes the inflated menu from cropOptions, so it throws if the options are null. The
     * rotate-left item is only shown when rotation is allowed and showRotateLeft is set.
     */
    public final boolean setupMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.crop_image_menu, menu);
        if (!cropOptions.canRotate) {
            menu.removeItem(R.id.crop_image_menu_rotate_left);
            menu.removeItem(R.id.crop_image_menu_rotate_right);
        } else if (cropOptions.showRotateLeft) {
            menu.findItem(R.id.crop_image_menu_rotate_left).setVisible(true);
        }
        if (!cropOptions.canFlip) {
            menu.removeItem(R.id.crop_image_menu_flip);
        }
        if (cropOptions.cropMenuTitle != null) {
            menu.findItem(R.id.crop_image_menu_crop).setTitle(cropOptions.cropMenuTitle);
        }
        // A resource id of 0 means no custom icon. A failed lookup is only logged and leaves icon
        // null, so the crop item is then left untinted.
        int iconId = cropOptions.cropMenuIconRes;
        Drawable icon = null;
        try {
            if (iconId != 0) {
                icon = getDrawable(iconId);
                menu.findItem(R.id.crop_image_menu_crop).setIcon(icon);
            }
        } catch (Exception e) {
            Log.w("AIC", "Failed to read menu crop drawable", e);
        }
        // A tint of 0 leaves all icons as they are. tintMenuItem returns at once for any item
        // removed above.
        if (cropOptions.tintColor != 0) {
            tintMenuItem(menu, R.id.crop_image_menu_rotate_left, cropOptions.tintColor);
            tintMenuItem(menu, R.id.crop_image_menu_rotate_right, cropOptions.tintColor);
            tintMenuItem(menu, R.id.crop_image_menu_flip, cropOptions.tintColor);
            if (icon != null) {
                tintMenuItem(menu, R.id.crop_image_menu_crop, cropOptions.tintColor);
            }
        }
        return true;
    }

    /**
     * Skips setText when the text is unchanged, which avoids needless text updates on every crop
     * window move.
     */
    public final void setTextIfChanged(int id, String text) {
        TextView textView = findViewById(id);
        if (!text.contentEquals(textView.getText())) {
            textView.setText(text);
        }
    }

    /**
     * Refreshes the tool row from the view's state. It returns early if the layout has no zoom
     * slider yet or a call is already running, and the finally block clears the guard even if a
     * lookup throws.
     */
    public final void updateCropInfo() {
        if (updatingInfo || findViewById(R.id.crop_zoom) == null) return;
        updatingInfo = true;
        try {
            CropImageView imageView = getCropImageView();
            // The whole-image rect is null until an image has loaded, so every chip and tool
            // button stays disabled until then.
            boolean imageReady = imageView.getWholeImageRect() != null;
            for (Chip chip : ratioChips.values()) {
                chip.setEnabled(imageReady);
            }
            Chip selectedChip = ratioChips.get(selectedRatio);
            if (selectedChip != null) {
                selectedChip.setChecked(true);
            }
            int[] viewsToUpdate = {R.id.crop_zoom, R.id.crop_rotate, R.id.crop_angle, R.id.crop_mirror, R.id.crop_reset};
            for (int viewId : viewsToUpdate) {
                findViewById(viewId).setEnabled(imageReady);
            }
            String ratioRepr = imageView.getAspectRatio().first + ":" + imageView.getAspectRatio().second;
            String ratioMsg;
            // The status has three cases: unlocked when the view has no fixed ratio, required in
            // mode 3, and locked otherwise, with the ratio shown as, for example, "16:9".
            if (!imageView.isFixedAspectRatio()) {
                ratioMsg = getString(R.string.woodbox_crop_unlocked);
            } else {
                boolean locked = aspectConfig.first != 3;
                ratioMsg = getString(locked ? R.string.woodbox_crop_locked : R.string.woodbox_crop_required, ratioRepr);
            }
            setTextIfChanged(R.id.crop_ratio_status, ratioMsg);
            Slider zoomSlider = findViewById(R.id.crop_zoom);
            // The range is widened to include the current zoom, so the value set next always lies
            // within from..to. For example, zoom 0.8 with max zoom 4 gives a range of 0.8 to 4.
            zoomSlider.setValueFrom(Math.min(1f, imageView.getZoom()));
            zoomSlider.setValueTo(Math.max(imageView.getMaxZoom(), imageView.getZoom()));
            zoomSlider.setValue(imageView.getZoom());
            // Zoom is shown as a rounded percentage, so 1.5 becomes 150.
            setTextIfChanged(R.id.crop_zoom_value, getString(R.string.woodbox_crop_zoom_value, Math.round(imageView.getZoom() * 100)));
            if (imageReady) {
                // Crop points come in x,y pairs around the crop window. Width is the distance from
                // the first to the second corner and height from the first to the fourth, so a
                // rotated window is measured along its sides. For example,
                // (0,0),(400,0),(400,300),(0,300) gives 400 by 300.
                float[] pts = imageView.getCropPoints();
                int w = Math.round((float) Math.hypot(pts[2] - pts[0], pts[3] - pts[1]));
                int h = Math.round((float) Math.hypot(pts[6] - pts[0], pts[7] - pts[1]));
                setTextIfChanged(R.id.crop_dimensions, getString(R.string.woodbox_crop_dimensions, w, h));
            }
        } finally {
            updatingInfo = false;
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // On API 24 and later, the base context is rebuilt with the app's chosen locale before the
        // activity attaches to it. Older versions keep the system configuration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale locale = CompatUtils.getAppLocale(newBase);
            Configuration config = new Configuration();
            config.setLocale(locale);
            LocaleCompat.initialize();
            LocaleList localeList = LocaleCompat.toLocaleList(new Locale[]{locale});
            config.setLocales(localeList);
            newBase = newBase.createConfigurationContext(config);
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri imageUri;
        // Only picker results with code 200 are handled here.
        if (requestCode != 200) {
            return;
        }
        // A cancelled pick ends the activity with RESULT_NONE. It then returns at the next check,
        // because cancelled is not RESULT_OK.
        if (resultCode == Activity.RESULT_CANCELED) {
            setResult(RESULT_NONE);
            finish();
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data != null && data.getData() != null) {
            String action = data.getAction();
            // A result without data, or one whose action is image capture, is read from
            // pickImageResult.jpeg in the external cache. If that directory is unavailable,
            // imageUri is null.
            boolean isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
            if (!isCamera && data.getData() != null) {
                imageUri = data.getData();
            } else {
                File imagesDir = getExternalCacheDir();
                imageUri = imagesDir != null ? Uri.fromFile(new File(imagesDir.getPath(), "pickImageResult.jpeg")) : null;
            }
        } else {
            File imagesDir = getExternalCacheDir();
            imageUri = imagesDir != null ? Uri.fromFile(new File(imagesDir.getPath(), "pickImageResult.jpeg")) : null;
        }
        sourceUri = imageUri;
        // This uses the same probe as setupViews: if the uri cannot be opened without the storage
        // permission, the request with code 201 takes over and loading waits for its result.
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            try {
                InputStream inputStream = getContentResolver().openInputStream(imageUri);
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
                return;
            }
        }
        cropImageView.setImageUriAsync(sourceUri);
    }

    @Override
    public final void onBackPressed() {
        setResult(RESULT_NONE);
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The theme and the crop overlay style are applied before setupViews calls super.onCreate
        // and inflates the layout, so the views pick up those attributes.
        ThemeManager themeManager = ThemeManager.instance;
        themeManager.applyTheme(this);
        getTheme().applyStyle(R.style.WoodboxCropOverlay, true);
        isFirstLaunch = bundle == null;
        Intent intent = getIntent();
        Bundle bundleExtra = intent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        CompositionWidgetRequest compositionWidgetRequest = bundleExtra.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        this.options = compositionWidgetRequest;
        boolean z = compositionWidgetRequest.fixedAspect;
        int i = compositionWidgetRequest.aspectX;
        int i2 = compositionWidgetRequest.aspectY;
        boolean forceFreeRatio = getIntent().getBooleanExtra("woodbox.crop.aspectSelection", false);
        int requestedX = getIntent().getIntExtra("woodbox.crop.aspectX", 0);
        int requestedY = getIntent().getIntExtra("woodbox.crop.aspectY", 0);
        // Choosing the mode: without the free-ratio flag, fixedAspect gives mode 3 with the
        // options ratio. Otherwise, valid woodbox.crop extras such as 4 and 3 give mode 2 with
        // 4:3. Without them, a fixed options ratio gives mode 2 with that ratio, and a free one
        // gives mode 1 with 1:1.
        IntTriple colorFormatter = forceFreeRatio || !z ? (requestedX <= 0 || requestedY <= 0) ? (z) ? new IntTriple(2, i, i2) : new IntTriple(1, 1, 1)
                : new IntTriple(2, requestedX, requestedY)
                : new IntTriple(3, i, i2);
        this.aspectConfig = colorFormatter;
        // A fresh start checks "free" in mode 1 and "grid" otherwise. A recreated activity instead
        // restores its chip choice and original size from the keys written in onSaveInstanceState.
        if (bundle == null) {
            if (colorFormatter.first == 1) {
                selectedRatio = "free";
            } else {
                selectedRatio = "grid";
            }
        } else {
            this.selectedRatio = bundle.getString("woodbox.crop.selected", "free");
            this.originalX = bundle.getInt("woodbox.crop.originalX");
            this.originalY = bundle.getInt("woodbox.crop.originalY");
        }
        setupViews(bundle);
        int backgroundColor = getColor(R.color.white);
        int primaryColor = themeManager.resolvePrimaryColor(this);
        // The primary colour is made fully opaque first, so the contrast checks below compare
        // solid colours.
        this.accentColor = ColorUtils.applyAlpha(primaryColor, 255);
        // The contrast target is chosen from the background's luminance: one constant for a light
        // background and another for a dark one.
        int backgroundColor2 = ColorUtils.luminance(backgroundColor) > 0.5d ? -16777216 : -1;
        // Blend the primary colour toward black/white until it is readable on the background
        int i3 = 0;
        // The blend fraction rises from 0.0 to 1.0 in tenths, and the first result with a contrast
        // of at least 3.0 becomes the accent. If none reaches it, the accent is set to the target
        // colour itself.
        while (true) {
            if (i3 > 10) {
                this.accentColor = backgroundColor2;
                break;
            }
            int reduceAlphaToWeb = ColorUtils.blend(this.accentColor, ((float) i3) / 10.0f, backgroundColor2);
            if (ColorUtils.contrastRatio(reduceAlphaToWeb, backgroundColor) >= 3.0d) {
                this.accentColor = reduceAlphaToWeb;
                break;
            }
            i3++;
        }
        Toolbar toolbar = findViewById(R.id.crop_toolbar);
        // A missing or empty options title is shown as R.string.crop, replacing the default title
        // set in setupViews.
        if (this.options.title == null || this.options.title.length() == 0) {
            getSupportActionBar().setTitle(R.string.crop);
        }
        toolbar.setBackgroundColor(backgroundColor);
        toolbar.setTitleTextColor(WoodUtils.getTextColor(this));
        // The toolbar icons are mutated before tinting, so the accent does not spread to other
        // users of those drawables.
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().mutate().setTint(this.accentColor);
        }
        if (toolbar.getOverflowIcon() != null) {
            toolbar.getOverflowIcon().mutate().setTint(this.accentColor);
        }
        getCropImageView().setBackgroundColor(ThemeManager.isNightModeEnabled() ? -15395563 : -1118482);
        ProgressBar cropProgressBar = findViewById(R.id.CropProgressBar);
        cropProgressBar.setIndeterminateTintList(ColorStateList.valueOf(this.accentColor));
        getWindow().setStatusBarColor(backgroundColor);
        getWindow().setNavigationBarColor(backgroundColor);
        Base64Decoder.setFullScreenStatusBar(getWindow(), false);
        // Light system bar icons are requested only when the background's luminance is above 0.5.
        boolean useLightSystemBars = ColorUtils.luminance(backgroundColor) > 0.5d;
        // Pick the insets controller implementation matching the running API level
        Window window = getWindow();
        TypedWrapper systemBarsController = new TypedWrapper(getWindow().getDecorView());
        int sdkInt = Build.VERSION.SDK_INT;
        (sdkInt >= 35 ? new Api35InsetsController(window, systemBarsController)
                : sdkInt >= 30 ? new Api30InsetsController(window, systemBarsController)
                : sdkInt >= 26 ? new Api26InsetsController(window, systemBarsController)
                : new LegacyInsetsController(window, systemBarsController)).setLightStatusBars(useLightSystemBars);
        // The navigation bar gets its own controller, built by the same API-level choice as the
        // status bar's.
        Window navWindow = getWindow();
        TypedWrapper navBarController = new TypedWrapper(getWindow().getDecorView());
        int navSdkInt = Build.VERSION.SDK_INT;
        (navSdkInt >= 35 ? new Api35InsetsController(navWindow, navBarController)
                : navSdkInt >= 30 ? new Api30InsetsController(navWindow, navBarController)
                : navSdkInt >= 26 ? new Api26InsetsController(navWindow, navBarController)
                : new LegacyInsetsController(navWindow, navBarController)).setLightNavigationBars(useLightSystemBars);
        View cropViewRoot = findViewById(R.id.crop_image_root);
        cropViewRoot.setBackgroundColor(backgroundColor);
        ConvertSetting insetsListener = new ConvertSetting(6);
        WeakHashMap viewMap = AccessibilityUtils.viewMap;
        ViewCompat.setInsetsListener(cropViewRoot, insetsListener);
        SystemBarsHelper.applyTo(cropViewRoot);
        CropImageView cropImageViewLocal = getCropImageView();
        // Auto zoom is off because zoom is controlled through the slider, which updateCropInfo
        // keeps in sync with getZoom.
        cropImageViewLocal.setAutoZoomEnabled(false);
        cropImageViewLocal.setMultiTouchEnabled(true);
        // Moving the overlay and changing the crop window both route back into this activity
        // through separate listener instances.
        CropActivityCallbacks onSetCropOverlayMovedListener = new CropActivityCallbacks(this);
        cropImageViewLocal.setOnSetCropOverlayMovedListener(onSetCropOverlayMovedListener);
        CropActivityCallbacks onCropWindowChangedListener = new CropActivityCallbacks(this);
        cropImageViewLocal.setOnCropWindowChangedListener(onCropWindowChangedListener);
        LayoutChangeHandler layoutChangeHandler = new LayoutChangeHandler(9, this);
        cropImageViewLocal.addOnLayoutChangeListener(layoutChangeHandler);
        // Chips are added in a fixed order: the grid chip (mode 2 only), free, original, then the
        // five presets. The presets use their label, such as "16:9", as the key. Mode 3 hides the
        // whole scroll row.
        if (this.aspectConfig.first != 3) {
            if (this.aspectConfig.first == 2) {
                String gridLabel = getString(R.string.woodbox_crop_grid) + " " + this.aspectConfig.second + ":" + this.aspectConfig.third;
                addRatioChip(this.aspectConfig.second, this.aspectConfig.third, "grid", gridLabel);
            }
            addRatioChip(0, 0, "free", getString(R.string.woodbox_crop_free));
            addRatioChip(-1, -1, "original", getString(R.string.woodbox_crop_original));
            int[][] presets = {{1, 1}, {3, 4}, {4, 3}, {16, 9}, {9, 16}};
            for (int i4 = 0; i4 < 5; i4++) {
                int[] preset = presets[i4];
                String label = preset[0] + ":" + preset[1];
                addRatioChip(preset[0], preset[1], label, label);
            }
        } else {
            findViewById(R.id.crop_ratios_scroll).setVisibility(View.GONE);
        }
        // The slider is tinted with the accent, and its changes go to the crop view through
        // ZoomSliderListener.
        Slider zoomSlider = findViewById(R.id.crop_zoom);
        zoomSlider.setThumbTintList(ColorStateList.valueOf(this.accentColor));
        zoomSlider.setTrackActiveTintList(ColorStateList.valueOf(this.accentColor));
        zoomSlider.addOnChangeListener(new ZoomSliderListener(this, cropImageViewLocal));
        int[] iArr = {R.id.crop_rotate, R.id.crop_angle, R.id.crop_mirror, R.id.crop_reset};
        for (int i5 = 0; i5 < 4; i5++) {
            ((TextView) findViewById(iArr[i5])).setTextColor(this.accentColor);
        }
        // Rotate and angle are shown only when rotation is allowed, and mirror only when flipping
        // is allowed. Listeners are attached even to hidden buttons.
        findViewById(R.id.crop_rotate).setVisibility(this.options.canRotate ? View.VISIBLE : View.GONE);
        findViewById(R.id.crop_angle).setVisibility(this.options.canRotate ? View.VISIBLE : View.GONE);
        findViewById(R.id.crop_mirror).setVisibility(this.options.canFlip ? View.VISIBLE : View.GONE);
        // The same listener class serves rotate, mirror and reset, selected by the last argument
        // (1, 2 and 0).
        findViewById(R.id.crop_rotate).setOnClickListener(new CropMenuClickListener(this, cropImageViewLocal, 1));
        ClickHandler clickHandler = new ClickHandler(9, this);
        findViewById(R.id.crop_angle).setOnClickListener(clickHandler);
        findViewById(R.id.crop_mirror).setOnClickListener(new CropMenuClickListener(this, cropImageViewLocal, 2));
        findViewById(R.id.crop_reset).setOnClickListener(new CropMenuClickListener(this, cropImageViewLocal, 0));
        // Runs once here so the buttons start disabled until an image loads.
        updateCropInfo();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Reuses setupMenu and then drops the rotate and flip items, since the bottom tool row
        // provides those actions.
        setupMenu(menu);
        menu.removeItem(R.id.crop_image_menu_rotate_left);
        menu.removeItem(R.id.crop_image_menu_rotate_right);
        menu.removeItem(R.id.crop_image_menu_flip);
        MenuItem cropMenuItem = menu.findItem(R.id.crop_image_menu_crop);
        cropMenuItem.setIcon(null);
        // Done is enabled only once an image has loaded. onSetImageUriComplete calls
        // invalidateOptionsMenu, so this runs again after loading.
        cropMenuItem.setEnabled(getCropImageView().getWholeImageRect() != null);
        SpannableString spannableTitle = new SpannableString(getString(R.string.woodbox_crop_done));
        // The accent colour is applied as a span because the crop item is shown as coloured text,
        // with its icon cleared above.
        spannableTitle.setSpan(new ForegroundColorSpan(this.accentColor), 0, spannableTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        cropMenuItem.setTitle(spannableTitle);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.crop_image_menu_crop) {
            // With cropImmediately set, Done returns the current crop geometry with no output
            // file.
            if (cropOptions.cropImmediately) {
                setCropResult(null, null, 1);
                return true;
            }
            Uri outputUri = null;
            // Without a caller-supplied output, a new temp file in the cache directory is used,
            // named with the extension for the output format: .jpg, .png, or .webp for any other
            // format.
            if ((cropOptions.outputUri == null || cropOptions.outputUri.equals(Uri.EMPTY))) {
                try {
                    String ext = cropOptions.outputFormat == Bitmap.CompressFormat.JPEG ? ".jpg"
                            : (cropOptions.outputFormat == Bitmap.CompressFormat.PNG) ? ".png" : ".webp";
                    outputUri = Uri.fromFile(File.createTempFile("cropped", ext, getCacheDir()));
                } catch (IOException e) {
                    throw new RuntimeException("Failed to create temp file for output image", e);
                }
            } else {
                outputUri = cropOptions.outputUri;
            }
            // The complete listener is set in onStart and cleared in onStop, so saving here
            // requires the activity to be started; its callback then calls setCropResult.
            if (cropImageView.getOnCropImageCompleteListener() == null) {
                throw new IllegalArgumentException("mOnCropImageCompleteListener is not set");
            }
            cropImageView.saveCroppedImageAsync(outputUri, cropOptions.outputFormat, cropOptions.outputQuality, cropOptions.reqWidth, cropOptions.reqHeight);
            return true;
        }
        if (item.getItemId() == R.id.crop_image_menu_rotate_left) {
            // Left and right rotate by the same configured step, with opposite signs; for example,
            // a step of 90 gives -90 or 90.
            int newDegrees = -cropOptions.rotationDegrees;
            cropImageView.rotateImage(newDegrees);
            return true;
        }
        if (item.getItemId() == R.id.crop_image_menu_rotate_right) {
            int newDegrees = cropOptions.rotationDegrees;
            cropImageView.rotateImage(newDegrees);
            return true;
        }
        if (item.getItemId() == R.id.crop_image_menu_flip_horizontally) {
            cropImageView.setFlippedHorizontally(!cropImageView.isFlippedHorizontally());
            return true;
        }
        if (item.getItemId() == R.id.crop_image_menu_flip_vertically) {
            cropImageView.setFlippedVertically(!cropImageView.isFlippedVertically());
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            // Up ends the activity with RESULT_NONE, the same as back.
            setResult(RESULT_NONE);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Posts the same work as after each image load, so it runs again once the resumed views
        // are laid out.
        getCropImageView().post(new DispatchRunnable(1, this));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 201) {
            Uri uri = this.sourceUri;
            // Loading resumes only if a source uri exists and the first permission was granted;
            // otherwise a toast is shown and the activity ends with RESULT_NONE.
            if (uri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cropImageView.setImageUriAsync(uri);
            } else {
                Toast.makeText(this, R.string.crop_image_activity_no_permissions, Toast.LENGTH_LONG).show();
                setResult(RESULT_NONE);
                finish();
            }
        }
        if (requestCode == 2011) {
            // The picker is started whatever the camera permission result was.
            AppUtils.startPickImageActivity(this);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // These keys must match the ones onCreate reads back when bundle is non-null.
        bundle.putInt("woodbox.crop.originalX", this.originalX);
        bundle.putInt("woodbox.crop.originalY", this.originalY);
        bundle.putString("woodbox.crop.selected", this.selectedRatio);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Both callbacks are attached only while the activity is started, and onStop removes them.
        cropImageView.setOnSetImageUriCompleteListener(this);
        cropImageView.setOnCropImageCompleteListener(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        cropImageView.setOnSetImageUriCompleteListener(null);
        cropImageView.setOnCropImageCompleteListener(null);
    }
}

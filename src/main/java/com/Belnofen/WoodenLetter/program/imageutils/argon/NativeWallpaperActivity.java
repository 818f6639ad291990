/*
 * Lets the user build a wallpaper from a header image over a colored container with optional
 * shadows, and crop the header image to fit. onCreate uses seekBar and headerImage right after
 * super.onCreate, so initUI must already have filled those fields by then. startCrop launches a
 * crop whose aspect ratio is screen width to the header's current height, using request code 203.
 * onActivityResult picks up that result and turns the URI into a path for a UiTaskRunnable on a
 * new thread, or reports the error when the result code is 204.
 */
package com.Belnofen.WoodenLetter.program.imageutils.argon;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.OptionClickListener;
import com.Belnofen.WoodenLetter.program.dailyutils.tran.DispatchListener;
import com.Belnofen.WoodenLetter.util.FileHelper;
import com.Belnofen.WoodenLetter.util.WoodUtils;

import java.io.File;

import app.crop.async.CropResultParcel;
import cropping.CropRequest;
import app.payment.AppUtils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class NativeWallpaperActivity extends BaseActivity {

    public Bitmap wallpaperBitmap;
    /**
     * Always 0. It is passed as mode 0 to VisibilityToggleListener, which makes the close button
     * only hide the bar.
     */
    public static final int ZERO_CODE;
    /**
     * Read by the background-color dialog. Null makes the dialog start at white instead of reading
     * the container's color.
     */
    public String selectedPath;
    public ImageView headerImage;
    public ViewGroup wallpaperContainer;
    public View lightShadowView;
    public DiscreteSeekBar seekBar;

    static {
        ZERO_CODE = 0;
    }

    public NativeWallpaperActivity() {
        new File(FileHelper.getTmpFilePath("crop.png"));
        FileHelper.getPicturesSubDir("argon");
    }

    public final void startCrop(String path) {
        ComponentActivity activity = this.activity;
        File file = new File(path);
        int width = WoodUtils.getScreenWidth(this.activity);
        // This reads the header's laid-out height, so it is meaningful only after layout. Before
        // layout getHeight returns 0 and the aspect height would be 0. For example, width 1080 and
        // header 819 give a 1080 to 819 crop.
        int height = headerImage.getHeight();
        CropRequest cropRequest = WoodUtils.createCropRequest(activity, FileHelper.getFileUri(activity, file));
        cropRequest.setAspectRatio(width, height);
        activity.startActivityForResult(WoodUtils.createCropIntent(activity, cropRequest), 203);
    }

    @Override
    public final void initUI() {
        // Fullscreen hides the status bar, so the captured composition fills the whole display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_wallpaper);
        // For example, a display height of 2340 gives a bar range of 468 to 1404 and a starting
        // header height of 819, which lies inside that range.
        double screenHeight = WoodUtils.getDisplayHeight(this);
        headerImage = findViewById(R.id.header_ivw);
        ViewGroup parent = findViewById(R.id.parent);
        seekBar = findViewById(R.id.seek_bar);
        lightShadowView = findViewById(R.id.light_shadow_vw);
        wallpaperContainer = findViewById(R.id.wallpaper);
        seekBar.setMin((int) (0.2 * screenHeight));
        seekBar.setMax((int) (screenHeight * 0.6));
        ViewGroup.LayoutParams para = headerImage.getLayoutParams();
        para.height = (int) (0.35 * screenHeight);
        headerImage.setLayoutParams(para);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 203) {
            // The crop result is parsed before the result code is checked, so it is read for every
            // outcome of request 203.
            CropResultParcel result = AppUtils.getCropResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.resultUri;
                String path = WoodUtils.getPathFromUri(activity, resultUri);
                // The cropped file is handled on a new thread, so that work stays off the main
                // thread.
                new Thread(new UiTaskRunnable(this, 0, path)).start();
            } else if (resultCode == 204) {
                // Only result code 204 reports an error. A cancelled crop falls through silently.
                error(result.error.toString());
            }
        }
        // super runs for every request code, including 203.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WoodUtils.setFullScreenStatusBar(getWindow());

        LinearLayout heightBar = findViewById(R.id.main_img_height_item_lly);
        LinearLayout linearLayout = findViewById(R.id.main_img_height_modify_bar);
        ImageView closeHeight = findViewById(R.id.close_img_height_modify_bar_ivw);
        // The close button uses mode 0 and always hides the height bar. The height item below uses
        // mode 1 and flips its visibility.
        closeHeight.setOnClickListener(new VisibilityToggleListener(linearLayout, ZERO_CODE));
        heightBar.setOnClickListener(new VisibilityToggleListener(linearLayout, 1));
        seekBar.setOnProgressChangeListener(new DispatchListener(3, this));
        // bg 背景色
        LinearLayout bgColor = findViewById(R.id.bg_color_item_lly);
        bgColor.setOnClickListener(new NativeOptionClickListener(this, 1));
        // 投影
        View shadowView = findViewById(R.id.shadow_vw);
        LinearLayout lightShadowItem = findViewById(R.id.light_shadow_item_lly);
        LinearLayout shadowItem = findViewById(R.id.shadow_item_lly);
        headerImage.setOnClickListener(new NativeOptionClickListener(this, 0));
        // The two constructors differ only in argument order. Putting the LinearLayout item before
        // the View selects the light-shadow mode, and putting the View first selects the
        // plain-shadow mode. Each gets the opposite item, so it can dim it.
        lightShadowItem.setOnClickListener(new ShadowToggleListener(this, lightShadowItem, shadowView, shadowItem));
        shadowItem.setOnClickListener(new ShadowToggleListener(this, shadowView, shadowItem, lightShadowItem));
        // more
        ImageView more = findViewById(R.id.more_ivw);
        // The more button reuses the app manager's OptionClickListener with mode 2 and passes
        // itself as the anchor view.
        more.setOnClickListener(new OptionClickListener(this, 2, more));
    }
}

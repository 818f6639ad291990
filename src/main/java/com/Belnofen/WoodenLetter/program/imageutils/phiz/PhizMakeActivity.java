/*
 * Lets the user place draggable caption text over an image, style it, and export the combined
 * picture. The image path arrives in the "imgPath" extra. The caption view is moved by touch,
 * sized by a seek bar, restyled by a font spinner, recoloured by a dialog or a separate picker
 * activity, and filled from an edit box. Each export renders the caption's parent frame to a
 * bitmap with the editing backgrounds removed. The bitmap is then saved to the pictures folder,
 * shared, or written to a temporary file whose path is returned to the caller.
 */
package com.Belnofen.WoodenLetter.program.imageutils.phiz;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import app.crashes.AppUtilsKt;
import com.bumptech.glide.Glide;
import com.flask.colorpicker.ColorPickerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.litesuits.common.utils.BitmapUtil;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import colorpicker.ColorPickerDialogBuilder;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.angmarch.views.NiceSpinner;

import com.Belnofen.WoodenLetter.app.share.ShareChooser;

import app.util4.AppContext;
import app.util4.AppFileUtils;
import app.util4.TimeUtils;

import com.Belnofen.WoodenLetter.util.DisplayUtils;
import com.Belnofen.WoodenLetter.util.WoodUtils;
import com.Belnofen.WoodenLetter.util.helper.ThemeManager;

public class PhizMakeActivity extends BaseActivity {
    /**
     * Assigned to this in initUI. The static accessor and the helper classes use it to reach the
     * activity.
     */
    private PhizMakeActivity activity5;
    private TextView colorButton;
    private ImageView imageView;
    private FrameLayout container;
    private AppCompatTextView phizText;
    private DiscreteSeekBar sizeSeekBar;
    private AppCompatTextView sizeText;
    /**
     * Size of the caption's parent frame. It is measured on the first touch-down while the height
     * is still 0, then cached for clamping.
     */
    private int containerWidth, containerHeight;
    /**
     * Touch position recorded at touch-down, in the caption view's own coordinates.
     */
    int touchOffsetX, touchOffsetY;

    /**
     * Static accessors that let ColorSelectCallback and ShareRunnable reach private state from the
     * same package.
     */
    static PhizMakeActivity getActivity(PhizMakeActivity activity) {
        return activity.activity5;
    }

    static AppCompatTextView getPhizText(PhizMakeActivity activity) {
        return activity.phizText;
    }

    private boolean handleTouch(View view, MotionEvent event) {

        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchOffsetX = x;
                touchOffsetY = y;

                // Measuring here, rather than in initUI, gives a frame that has already been laid
                // out, so its bounds are no longer zero.
                if (containerHeight == 0) {
                    FrameLayout frameLayout = ((FrameLayout) phizText.getParent());
                    containerWidth = frameLayout.getRight() - frameLayout.getLeft();
                    containerHeight = frameLayout.getBottom() - frameLayout.getTop();
                }

                break;

            // event.getX is measured relative to the caption, which moves with the finger. So x
            // minus the recorded offset is the drag distance since the last layout, not since
            // touch-down.
            case MotionEvent.ACTION_MOVE:
                int moveX = x - touchOffsetX;
                int moveY = y - touchOffsetY;
                phizText.layout(
                        phizText.getLeft() + moveX,
                        phizText.getTop() + moveY,
                        phizText.getRight() + moveX,
                        phizText.getBottom() + moveY
                );
                break;

            // layout() on its own would be undone by the next layout pass. On release, the
            // position is therefore clamped and written into margins measured from the top-left.
            case MotionEvent.ACTION_UP:
                FrameLayout.LayoutParams lp = ((FrameLayout.LayoutParams) phizText.getLayoutParams());
                lp.gravity = Gravity.TOP;

                // Example: with a 300-wide frame and a 100-wide caption whose left is 250, the
                // left is set to 200. A negative left is then raised to 0. The top edge is clamped
                // the same way.
                if (phizText.getLeft() > containerWidth - (phizText.getRight() - phizText.getLeft())) {
                    phizText.setLeft(containerWidth - (phizText.getRight() - phizText.getLeft()));
                }
                if (phizText.getLeft() < 0) {
                    phizText.setLeft(0);
                }
                if (phizText.getTop() > containerHeight - (phizText.getBottom() - phizText.getTop())) {
                    phizText.setTop(containerHeight - (phizText.getBottom() - phizText.getTop()));
                }
                if (phizText.getTop() < 0) {
                    phizText.setTop(0);
                }

                lp.setMargins(phizText.getLeft(), phizText.getTop(), 0, 0);
                phizText.setLayoutParams(lp);
                break;
        }

        // Returning true consumes ACTION_DOWN, which is what makes the MOVE and UP events reach
        // this listener.
        return true;
    }

    private void showSavedToast(String savePath) {
        activity5.snackBar(activity5.getString(R.string.hint_saved_to) + AppFileUtils.stripAppDirPrefix(savePath), 0);
    }

    /**
     * Runs on a worker thread. It writes a PNG named with a timestamp, asks for a media scan, then
     * shows the path on the UI thread.
     */
    private void saveEmoticon(Bitmap bitmap) {

        String savePath = AppFileUtils.getPicturesWoodboxDir() + "/emoticon_" + TimeUtils.getTimestamp() + ".png";
        BitmapUtil.saveBitmap(bitmap, savePath);
        AppFileUtils.scanPath(savePath);

        activity5.runOnUiThread(() -> showSavedToast(savePath));
    }


    /**
     * The save item was added with only a title, so its group and item ids are 0, the same group
     * as the share items. The title test must therefore come first. The submenu header sits in
     * group 1, so tapping it does nothing here.
     */
    private boolean handleMenuItem(MenuItem item) {
        if (item.getTitle().equals(activity5.getString(R.string.share_save_img))) {
            // The backgrounds and padding are removed so the render leaves out the editing frame
            // and shadow, and they are restored right after.
            phizText.setBackground(null);
            imageView.setBackground(null);
            imageView.setPadding(0, 0, 0, 0);
            Bitmap bitmap = AppContext.renderView(((FrameLayout) phizText.getParent()), Bitmap.Config.ARGB_4444);
            phizText.setBackground(activity5.getResources().getDrawable(R.drawable.text_shadow_bg));
            imageView.setBackground(activity5.getResources().getDrawable(R.drawable.check_bg));

            // The render happens on the UI thread, because it changes views. Only the file write
            // moves to a worker thread.
            new Thread(() -> saveEmoticon(bitmap)).start();

        } else if (item.getGroupId() == 0) {
            phizText.setBackground(null);
            // Shared images get a white caption background, unlike the saved copy.
            phizText.setBackgroundColor(Color.WHITE);
            imageView.setBackground(null);
            imageView.setPadding(0, 0, 0, 0);
            Bitmap bitmap = AppContext.renderViewGroup(((ViewGroup) phizText.getParent()));
            phizText.setBackground(activity5.getResources().getDrawable(R.drawable.text_shadow_bg));
            imageView.setBackground(activity5.getResources().getDrawable(R.drawable.check_bg));

            // Item 113 hands the bitmap straight to the system chooser. Any other share item,
            // currently 112, goes to ShareRunnable on a worker thread.
            if (item.getItemId() == 113) {
                ShareChooser.create(activity5)
                        .setBitmap(bitmap)
                        .shareWithChooser();
                return true;
            }

            new Thread(new ShareRunnable(this, bitmap, item)).start();
        }
        return true;
    }

    private void showShareMenu(View anchor) {
        PopupMenu menu = new PopupMenu(activity5, anchor);
        menu.getMenu().add(R.string.share_save_img);
        // Group 1, item id 999 and order 9 keep the submenu header apart from the group-0 share
        // items tested in handleMenuItem.
        SubMenu shareMenu = menu.getMenu().addSubMenu(1, 999, 9, getString(R.string.quick_share));
        shareMenu.add(0, 112, 1, getString(R.string.share_wechat));
        shareMenu.add(0, 113, 2, R.string.share_system);
        menu.setOnMenuItemClickListener((MenuItem item) -> handleMenuItem(item));

        menu.show();
    }

    private void launchColorPicker(DialogInterface dialog, int which) {
        // Request code 1 is the one onActivityResult checks before reading the picked colour.
        activity5.startActivityForResult(AppUtilsKt.createColorPickerIntent(activity5), 1);
    }

    private void showColorDialog(View v) {
        ColorPickerDialogBuilder
                .with(activity5)
                .setTitle(R.string.dialog_title_select_color)
                .initialColor(phizText.getCurrentTextColor())
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setPositiveButton(android.R.string.ok, new ColorSelectCallback(this))
                .setNegativeButton(R.string.more, (dialog, which) -> launchColorPicker(dialog, which))
                .build()
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Color.parseColor throws IllegalArgumentException for text it does not recognise, so the
        // picker must return a parsable colour string.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            String color = data.getStringExtra("pick_color_result");
            if (color != null) {
                phizText.setTextColor(Color.parseColor(color));
            }
        }
    }

    /**
     * Hands the temporary file path back to the calling activity in the "imgPath" extra and closes
     * this screen.
     */
    private void returnResult(String savePath) {
        Intent intent = new Intent();
        intent.putExtra("imgPath", savePath);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Runs on a worker thread. The bitmap is recycled once it is written, because nothing else
     * holds it after saveScreenshotAsync.
     */
    private void saveTempAndReturn(Bitmap bitmap) {
        String savePath = AppFileUtils.getTmpPath(TimeUtils.getTimestamp() + "_tmp_phiz.png");
        BitmapUtil.saveBitmap(bitmap, savePath);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        activity5.runOnUiThread(() -> returnResult(savePath));
    }

    /**
     * The capture stays on the calling UI thread because it changes view backgrounds. Only the
     * file write moves to a worker thread.
     */
    private void saveScreenshotAsync(View v) {
        Bitmap bitmap = captureBitmap();
        new Thread(() -> saveTempAndReturn(bitmap)).start();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initUI() {
        // onCreate uses activity5, sizeSeekBar and colorButton right after super.onCreate, so this
        // method must have assigned them by then.
        activity5 = this;
        setContentView(R.layout.activity_phiz_make);
        imageView = findViewById(R.id.imageView6);

        Glide
                .with(activity5)
                .load(getIntent().getStringExtra("imgPath"))
                .into(imageView);

        sizeSeekBar = findViewById(R.id.seekBar4);
        sizeText = findViewById(R.id.textView57);

        phizText = findViewById(R.id.textView56);

        container = findViewById(R.id.layout3);

        colorButton = findViewById(R.id.textView55);

        // In night mode, the root view gets a black background in place of its layout default.
        if (ThemeManager.isNightModeEnabled()) {
            findViewById(R.id.parent).setBackgroundResource(R.color.truly_black);
        }

        // Dragging the caption is handled entirely by handleTouch.
        phizText.setOnTouchListener((v, e) -> handleTouch(v, e));

    } //end init

    /** The status bar takes the theme colour, with light or dark icons to match. */
    private void initStatusBar() {
        DisplayUtils.INSTANCE.setStatusBarColorCompat(this, WoodUtils.getThemeColor(this));
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();

        // The seek bar value is passed to setTextSize(float), which reads it in scaled pixels, and
        // is also shown as a number beside the bar.
        sizeSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {

                sizeText.setText(String.valueOf(value));
                phizText.setTextSize(value);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });

        findViewById(R.id.imageView7).setOnClickListener((v) -> showShareMenu(v));
        colorButton.setOnClickListener((v) -> showColorDialog(v));

        NiceSpinner fontSpinner = findViewById(R.id.spinner2);
        List<String> fontStyles = new LinkedList<>(Arrays.asList(
                activity5.getString(R.string.font_system),
                activity5.getString(R.string.font_bold),
                activity5.getString(R.string.font_italic),
                activity5.getString(R.string.font_serif),
                activity5.getString(R.string.font_default_line)
        ));

        fontSpinner.attachDataSource(fontStyles);

        fontSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Paint flags are cleared first, so a strike-through from position 4 does not
                // carry over to another style.
                phizText.setPaintFlags(0);
                switch (position) {
                    case 0:
                        phizText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        break;
                    case 1:
                        phizText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        break;
                    case 2:
                        phizText.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                        break;
                    case 3:
                        phizText.setTypeface(Typeface.SERIF);
                        break;
                    case 4:
                        phizText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        phizText.setPaintFlags(phizText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        break;
                }
                // Anti-aliasing is set again because the reset above cleared it.
                phizText.setPaintFlags(phizText.getPaintFlags() | Paint.ANTI_ALIAS_FLAG);
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        EditText editText = findViewById(R.id.editText7);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                sizeSeekBar.invalidate();
                // An empty edit box shows the placeholder string instead of blank text.
                if (s.length() == 0)
                    phizText.setText(R.string.phiz);
                else
                    phizText.setText(String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A non-zero "requestCode" extra marks a caller that wants an image back, so only then
        // does the button that returns the rendered image appear.
        int requestCode = getIntent().getIntExtra("requestCode", 0);
        if (requestCode != 0) {
            FloatingActionButton fab = findViewById(R.id.fab2);
            fab.show();
            fab
                    .setOnClickListener((v) -> saveScreenshotAsync(v));
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Renders the caption's parent frame as ARGB_4444 with the editing backgrounds removed, then
     * puts those backgrounds back.
     */
    public Bitmap captureBitmap() {
        phizText.setBackground(null);
        imageView.setBackground(null);
        imageView.setPadding(0, 0, 0, 0);
        Bitmap bitmap = AppContext.renderView(((FrameLayout) phizText.getParent()), Bitmap.Config.ARGB_4444);
        phizText.setBackground(activity5.getResources().getDrawable(R.drawable.text_shadow_bg));
        imageView.setBackground(activity5.getResources().getDrawable(R.drawable.check_bg));
        return bitmap;
    }

    /**
     * Builds an explicit ACTION_SEND to the given component. The file is passed as a content URI
     * from the FileProvider authority named here, which must match the app's declared provider.
     */
    public Intent buildShareIntent(String packageName, String className, String savePath) {
        Uri STREAM;
        STREAM = FileProvider.getUriForFile(activity5, "com.Belnofen.WoodenLetter.fileprovider", new File(savePath));
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, STREAM);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClassName(packageName, className);
        return intent;
    }

} //end class

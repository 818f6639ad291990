/*
 * Lets the user sample colours on two ViewPager pages: a picture page with a draggable crosshair
 * over a chosen image, and a palette page built on a ColorPickerView. An image returned for
 * request code 19 is loaded with Glide, shown, and captured from its container into sourceBitmap.
 * The crosshair's translation plus half its size then serves as the pixel coordinate. Dragging,
 * the four nudge buttons and their hold-to-repeat threads all end in updatePickedColor, which
 * writes the hex value, tints the value button and switches the crosshair and text between dark
 * gray and white for contrast.
 */
package com.Belnofen.WoodenLetter.program.colorpicker;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.adapter.ViewPagerAdapter;
import com.Belnofen.WoodenLetter.util.AppUtil;
import com.Belnofen.WoodenLetter.util.ChooseUtils;
import com.Belnofen.WoodenLetter.util.ColorUtil;
import com.Belnofen.WoodenLetter.util.DensityUtil;
import com.Belnofen.WoodenLetter.view.IndicatorTitleView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flask.colorpicker.ColorPickerView;
import com.google.android.material.button.MaterialButton;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;

public class ColorPickerActivity extends BaseActivity {

    private ViewPager viewpager;
    private ColorPickerView colorPicker;

    IndicatorView indicatorView;
    ImageView previewImage;
    Button chooseButton;
    private ViewGroup imageContainer;
    private MaterialButton colorValueButton;
    private MaterialButton copyColorButton;
    /**
     * Captured from imageContainer rather than decoded from the file, so crosshair coordinates
     * index it directly; while null, updatePickedColor does nothing.
     */
    private Bitmap sourceBitmap;
    /**
     * Crosshair side length in pixels, 80 dp converted in initUI; half of it is taken as the
     * offset from the crosshair's top-left corner to its centre.
     */
    private int indicatorSize;

    /**
     * First ViewPager page; the picker controls and the nudge buttons are all looked up inside it.
     */
    private ViewGroup pickerPage;

    /**
     * Builds a listener that repeats action plus a colour update while a finger is down. Each
     * press gets a new RepeatTask because the task is nulled on release or cancel, and a Thread
     * can be started only once. Returning false passes the event on to the button, so its click
     * listener still runs for the single step.
     */
    private View.OnTouchListener createTouchRepeater(final Runnable action) {
        return new View.OnTouchListener() {
            RepeatTask repeatTask;
            @Override public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (this.repeatTask == null) {
                        this.repeatTask = new RepeatTask() {
                            @Override
                            void tick() {
                                action.run();
                                ColorPickerActivity.this.updatePickedColor();
                            }
                        };
                    }
                    this.repeatTask.start();
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // The volatile flag stops the worker's loop after its current sleep; a release
                    // within the first 500 ms means no tick ever runs.
                    this.repeatTask.cancelled = true;
                    this.repeatTask = null;
                }

                return false;
            }
        };
    }

    /**
     * Titles are added in the same order as the pages in initUI, so tapping title i selects page
     * i.
     */
    private void setupIndicator() {
        final java.util.ArrayList<String> titles = new java.util.ArrayList<>();
        titles.add(activity.getString(R.string.image_color_pick));
        titles.add(getString(R.string.palette));

        MagicIndicator indicator = findViewById(R.id.magic_Indicator);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setScrollPivotX(0.65f);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                IndicatorTitleView titleView = new IndicatorTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setNormalColor(Color.parseColor("#55ffffff"));
                titleView.setSelectedColor(Color.parseColor("#ffffffff"));
                titleView.setOnClickListener(view -> viewpager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(Color.parseColor("#55eeeeee"));
                return indicator;
            }
        });
        indicator.setNavigator(navigator);
        // bind keeps the indicator's selection in step with swipes on the ViewPager.
        ViewPagerHelper.bind(indicator, viewpager);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupNudgeButtons() {
        ImageButton btnMinusX = pickerPage.findViewById(R.id.landscape_less);
        btnMinusX.setOnClickListener(view -> {
            indicatorView.setTranslationX(indicatorView.getTranslationX() - 1); updatePickedColor();
        });
        btnMinusX.setOnTouchListener(createTouchRepeater(() -> {
            indicatorView.setTranslationX(indicatorView.getTranslationX() - 2);
        }));

        ImageButton btnPlusX = pickerPage.findViewById(R.id.landscape_plus);
        btnPlusX.setOnClickListener(view -> {
            indicatorView.setTranslationX(indicatorView.getTranslationX() + 1); updatePickedColor();
        });
        btnPlusX.setOnTouchListener(createTouchRepeater(() -> {
            indicatorView.setTranslationX(indicatorView.getTranslationX() + 2);
        }));

        ImageButton btnMinusY = pickerPage.findViewById(R.id.portrait_less);
        btnMinusY.setOnClickListener(view -> {
            indicatorView.setTranslationY(indicatorView.getTranslationY() - 1); updatePickedColor();
        });
        btnMinusY.setOnTouchListener(createTouchRepeater(() -> {
            indicatorView.setTranslationY(indicatorView.getTranslationY() - 2);
        }));

        ImageButton btnPlusY = pickerPage.findViewById(R.id.portrait_plus);
        btnPlusY.setOnClickListener(view -> {
            indicatorView.setTranslationY(indicatorView.getTranslationY() + 1); updatePickedColor();
        });
        btnPlusY.setOnTouchListener(createTouchRepeater(() -> {
            indicatorView.setTranslationY(indicatorView.getTranslationY() + 2);
        }));
    }

    @SuppressLint("SetTextI18n")
    private void updatePickedColor() {
        // The sample point is the crosshair's centre: with translation (435, 300) and
        // indicatorSize 210, it is pixel (540, 405). The >> 1 halves the int size, rounding down.
        float posY = indicatorView.getTranslationY() + (indicatorSize >> 1);
        float posX = indicatorView.getTranslationX() + (indicatorSize >> 1);
        // Points outside the bitmap are ignored and leave the last value shown; inside it, the int
        // casts truncate the float coordinates.
        if (sourceBitmap != null) {
            if (posX < sourceBitmap.getWidth()
                    && posY < sourceBitmap.getHeight()
                    && posX >= 0 && posY >= 0) {
                int pixel = sourceBitmap.getPixel((int) posX, (int) posY);
                // Padded to eight digits, so an opaque red shows "#FFFF0000" and a fully
                // transparent one shows "#00FF0000".
                colorValueButton.setText("#" + codec.CookieCodec.colorToHex(pixel));
                // The value button's background takes the sampled colour itself.
                colorValueButton.getBackground().setTint(pixel);
                applyPickedColor(pixel);
            }
        }
    }

    /**
     * Picks a colour that contrasts with the sample for the crosshair and the value text: dark
     * gray over light colours, white over dark ones.
     */
    public void applyPickedColor(int pixel) {
        if (ColorUtil.isLightColor(pixel)) {
            indicatorView.setColor(Color.DKGRAY);
            colorValueButton.setTextColor(Color.DKGRAY);
        } else {
            indicatorView.setColor(Color.WHITE);
            colorValueButton.setTextColor(Color.WHITE);
        }
    }

    @Override
    protected void initUI() {
        indicatorSize = DensityUtil.dpToPx(ColorPickerActivity.this,80);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setContentView(R.layout.activity_color_picker);
        setSupportActionBar(findViewById(R.id.toolbar));

        viewpager = findViewById(R.id.view_pager);

        // Both pages are inflated with no parent and handed to the ViewPagerAdapter in page order,
        // picker first and palette second.
        pickerPage = (ViewGroup) getLayoutInflater().inflate(R.layout.page_color_picker, null);

        View paletteView = getLayoutInflater().inflate(R.layout.page_palette, null);
        colorPicker = paletteView.findViewById(R.id.color_picker_view);

        java.util.ArrayList<View> arrayList = new java.util.ArrayList<>();
        arrayList.add(pickerPage);
        arrayList.add(paletteView);
        viewpager.setAdapter(new ViewPagerAdapter(arrayList));

        // These controls live in the inflated pickerPage, so they are found through it and not
        // through the activity's own layout.
        indicatorView = pickerPage.findViewById(R.id.indicator_vw);
        previewImage = pickerPage.findViewById(R.id.image_view);
        imageContainer = pickerPage.findViewById(R.id.image_view_bg);
        chooseButton = pickerPage.findViewById(R.id.choose_btn);
        colorValueButton = pickerPage.findViewById(R.id.color_value_btn);
        copyColorButton = pickerPage.findViewById(R.id.copy_color_btn);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 19 matches the request code passed to ChooseUtils.chooseImage in onCreate, and other
        // results are ignored; the first element of the returned list, cast to String, is loaded
        // as the image path.
        if (requestCode == 19 && resultCode == RESULT_OK && data != null) {
            String mpath = (String) c.h.a.a_2.a(data).get(0);
            RequestBuilder<Bitmap> requestBuilder = Glide.with(activity).asBitmap();
            requestBuilder.load(mpath);
            requestBuilder.into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    previewImage.setImageBitmap(resource);
                    // The snapshot comes from the container view, not from resource, so its pixels
                    // are addressed in the same coordinates as the crosshair's translation.
                    sourceBitmap = AppUtil.getBitmapFromView(imageContainer);
                    // Samples the new bitmap under the crosshair's current position.
                    updatePickedColor();
                }
            });
        }
    }

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views used here are assigned in initUI, which must have run during super.onCreate
        // for these calls to reach them.
        chooseButton.setOnClickListener(view -> ChooseUtils.chooseImage(activity, 19));
        // Posted so it runs once the container has been laid out and has a size. It centres the
        // crosshair: a 1080 px wide container and a 210 px crosshair give translation 540 - 105 =
        // 435.
        imageContainer.post(() -> {
            indicatorView.setTranslationX((imageContainer.getWidth() / 2f) - indicatorSize / 2);
            indicatorView.setTranslationY((imageContainer.getHeight() / 2f) - indicatorSize / 2);
        });
        indicatorView.setOnTouchListener((view, event) -> {
            // super refers to the activity's superclass here, not to IndicatorView. When this
            // listener returns false, the framework goes on to IndicatorView.onTouchEvent, which
            // moves the crosshair.
            boolean result = super.onTouchEvent(event);
            updatePickedColor();
            return result;
        });
        copyColorButton.setOnClickListener(view -> {
            String hex = colorValueButton.getText().toString();
            // Nothing is offered while the button still shows the literal text "color value".
            if (hex.equals("color value")) return;
            // Offers four forms of the same colour. If hex2Int reads "#FF336699" as 0xFF336699,
            // they are "#FF336699", "0xFF336699", the signed int -13408615, and
            // "rgba(51,102,153,255)" with alpha last as 0–255.
            String[] options = {
                    hex,
                    "0x" + hex.replace("#", ""),
                    String.valueOf(ColorUtil.hex2Int(hex)),
                    "rgba(" + Color.red(ColorUtil.hex2Int(hex)) + "," + Color.green(ColorUtil.hex2Int(hex)) + "," + Color.blue(ColorUtil.hex2Int(hex)) +
                            "," + Color.alpha(ColorUtil.hex2Int(hex)) + ")"
            };
            new AlertDialog.Builder(activity)
                    .setItems(options, (dialogInterface, index) -> {
                                AppUtil.copyToClipboard(options[index]);
                                toast(R.string.copy_completed);
                            }
                    ).show();
        });
        setupIndicator();
        // -1 is 0xFFFFFFFF, opaque white, used as the palette's starting colour.
        colorPicker.setColor(-1, true);
        // Looked up under the palette view's parent, so this is the palette page's own
        // color_value_btn and not the picker page's view with the same ID.
        TextView selectedColorTextView = ((View) colorPicker.getParent()).findViewById(R.id.color_value_btn);
        TextView colorCopyButton = ((View) colorPicker.getParent()).findViewById(R.id.copy_tvw);

        // Integer.toHexString gives lowercase and drops leading zeros, so 0xFFFF0000 shows
        // "#ffff0000" but 0x00FF0000 shows "#ff0000".
        colorPicker.addOnColorChangedListener(color -> selectedColorTextView.setText("#" + Integer.toHexString(color)));
        colorCopyButton.setOnClickListener(view -> {
            AppUtil.copyToClipboard(selectedColorTextView.getText().toString());
            toast(R.string.copy_completed);
        });
        setupNudgeButtons();
    }

    // After a 500 ms delay, runs tick() on the UI thread every 100 ms until cancelled.
    private abstract class RepeatTask extends Thread {
        /**
         * volatile, so the UI thread's write is seen by the worker loop without locking.
         */
        volatile boolean cancelled = false;

        abstract void tick();

        public void run() {
            // An interrupt during either sleep is only printed, and the loop carries on until
            // cancelled is set.
            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            while (!cancelled) {
                // tick touches views, so it is posted to the UI thread instead of being run on
                // this worker.
                activity.runOnUiThread(this::tick);
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

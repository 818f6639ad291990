/*
 * A ViewPager holds two pages, one for generating QR codes and one for analyzing them. Generating
 * turns the typed text, size, margin and two picked colours into a query on api.qrserver.com and
 * downloads the returned PNG into the qrcode directory; QrCodeDownloadCallback receives the
 * outcome. Analyzing starts from a tap on the upload card: the chosen image returns under request
 * 3 and is cropped to 200 by 200. The crop returns under request 203, is Base64-encoded and sent
 * through ApiRequest, and the text under showapi_res_body.retText is shown. The first decode also
 * plays a one-time animation that hides the card above the upload card.
 */
package com.Belnofen.WoodenLetter.program;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.adapter.ViewPagerAdapter;
import com.Belnofen.WoodenLetter.util.ChooseUtils;
import com.Belnofen.WoodenLetter.util.ColorUtil;
import com.Belnofen.WoodenLetter.util.DownloadUtil;
import com.Belnofen.WoodenLetter.util.FileUtil;
import com.Belnofen.WoodenLetter.util.ImageBase64Util;
import com.Belnofen.WoodenLetter.util.TimeUtil;
import com.Belnofen.WoodenLetter.util.UriUtils;
import com.Belnofen.WoodenLetter.util.api.ApiCallback;
import com.Belnofen.WoodenLetter.util.api.ApiRequest;
import com.Belnofen.WoodenLetter.view.CircleImageView;
import com.Belnofen.WoodenLetter.view.PerfectButton;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.material.card.MaterialCardView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二维码生成识别
 */

public class QrCodeActivity extends BaseActivity {
    private EditText textInput;
    private ViewPager viewPager;
    private DiscreteSeekBar sizeSeekBar, marginSeekBar;
    private LinearLayout foregroundSetLayout, backgroundSetLayout;
    private CircleImageView foregroundColorView, backgroundColorView;
    private PerfectButton generateButton;
    /**
     * Both pages are inflated in initUI without a parent and handed to the ViewPagerAdapter. The
     * generate controls are looked up inside generatePage and the analyze controls inside
     * analyzePage.
     */
    CoordinatorLayout generatePage;
    ConstraintLayout analyzePage;
    /**
     * Set to this in initUI. onCreate's listeners, the API callbacks and CardHideAnimationListener
     * all go through it, so it must be set before any of them run.
     */
    QrCodeActivity activity;
    /**
     * Its parent FrameLayout holds, as first child, the card that hideCardAnimation hides. Its own
     * first child is the icon that CardHideAnimationListener picks up.
     */
    MaterialCardView uploadCard;
    private TextView resultText;
    private ProgressBar progressBar;
    /**
     * True until the first decode. decodeFile clears it right after starting the hide animation,
     * so that animation runs at most once per activity instance.
     */
    private boolean pendingCardHide = true;

    @Override
    protected void initData() {

    }

    /**
     * Starts recognition of one image file: it shows the spinner and clears the previous result. A
     * missing file is reported and the spinner stopped; otherwise the file is encoded as Base64
     * and handed to uploadImage. On a successful reply the spinner is hidden by showAnalyzeResult.
     */
    private void decodeFile(File file) {
        if (pendingCardHide) {
            hideCardAnimation();
            pendingCardHide = false;
        }
        progressBar.setVisibility(View.VISIBLE);
        resultText.setText("");
        if (!file.exists()) {
            snackBar(getString(R.string.img_no_exists));
            progressBar.setVisibility(View.GONE);
            return;
        }
        String imgBase64 = ImageBase64Util.toBase64(file.getAbsolutePath());
        uploadImage(imgBase64);
    }

    @Override
    @SuppressLint("CutPasteId")
    protected void initUI() {
        // Set before anything else, because the listeners wired in onCreate and the analyze
        // callbacks use this field.
        activity = this;
        setContentView(R.layout.activity_qrcode);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // 初始化查看器
        viewPager = findViewById(R.id.view_pager);
        ArrayList<View> viewLists = new ArrayList<>();
        // Each page is inflated without a parent, and the adapter puts it into the pager. The
        // controls on each page are found through that page object.
        generatePage = (CoordinatorLayout) LayoutInflater.from(this).inflate(R.layout.page_qrcode_generate, null);
        viewLists.add(generatePage);
        analyzePage = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.page_qrcode_analyze, null);
        viewLists.add(analyzePage);
        ViewPagerAdapter vpAdapter = new ViewPagerAdapter(viewLists);
        viewPager.setAdapter(vpAdapter);

        generateButton = generatePage.findViewById(R.id.generateMyBtn);
        textInput = generatePage.findViewById(R.id.textEdtTxt);
        foregroundColorView = generatePage.findViewById(R.id.civ_fg_ivw);
        backgroundColorView = generatePage.findViewById(R.id.civ_bg_ivw);
        foregroundSetLayout = generatePage.findViewById(R.id.fg_set_ly);
        backgroundSetLayout = generatePage.findViewById(R.id.bg_set_ly);
        sizeSeekBar = generatePage.findViewById(R.id.seek_bar);
        marginSeekBar = generatePage.findViewById(R.id.margin_seek_bar);

        progressBar = analyzePage.findViewById(R.id.progress_bar);
        uploadCard = (MaterialCardView) analyzePage.findViewById(R.id.upload_cvw);
        resultText = (TextView) analyzePage.findViewById(R.id.analyzeResultTvw);

        // The swatches start as black on white ColorDrawables. getColorOf depends on every swatch
        // drawable being a ColorDrawable.
        foregroundColorView.setImageDrawable(new ColorDrawable(Color.BLACK));
        backgroundColorView.setImageDrawable(new ColorDrawable(Color.WHITE));
    }

    /**
     * Reads showapi_res_body.retText from the API reply. The view updates are posted with
     * runOnUiThread, so this works when called from the request callback's thread. A reply without
     * those keys hides the spinner and shows the JSON error instead.
     */
    private void showAnalyzeResult(JSONObject info) {
        try {
            JSONObject bodyInfo = info.getJSONObject("showapi_res_body");
            final String text = bodyInfo.getString("retText");
            activity.runOnUiThread(() -> {
                resultText.setText(text);
                progressBar.setVisibility(View.GONE);
            });
        } catch (JSONException e) {
            e.printStackTrace();
            activity.runOnUiThread(() -> {
                progressBar.setVisibility(View.GONE);
                error(e.toString());
            });
        }
    }

    /**
     * Sends the Base64 image as imgData, with an empty handleImg, to API id 887-4. Success goes to
     * showAnalyzeResult and failure goes straight to error().
     */
    private void uploadImage(String imgBase64) {
        ApiRequest request = ApiRequest.with(activity);
        request.setApiId("887-4");
        request.setCallback(new ApiCallback() {
            @Override
            public void onError(String error) {
                error(error);
            }

            @Override
            public void onSuccess(JSONObject info) {
                showAnalyzeResult(info);
            }
        });
        request.addParam("imgData", imgBase64);
        request.addParam("handleImg", "");
        request.send();
    }

    /**
     * Handles both steps of picking an image. Request 3 carries the chooser result, whose path is
     * sent to cropping at 200 by 200; the crop then comes back as request 203. With RESULT_OK, the
     * crop's Uri is turned into a file path by UriUtils and decoded; result code 204 is reported
     * through error().
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 203) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri uri = result.g();
                String filePath = UriUtils.getPath(activity, uri);
                decodeFile(new File(filePath));
            } else if (resultCode == 204) {
                error(result.c().toString());
            }
        }
        // Only the first returned path is used, so a multi-image pick decodes just one image.
        if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
            List<String> pathl = c.h.a.a_2.a(data);
            File file = new File(pathl.get(0));
            ChooseUtils.cropImage(activity, file, 200, 200);
        }
    }

    /**
     * Casts without a check, so it only works on swatches whose drawable was set as a
     * ColorDrawable, as initUI and showColorPicker do.
     */
    public int getColorOf(CircleImageView v) {
        ColorDrawable colorDrawable = (ColorDrawable) v.getDrawable();
        return colorDrawable.getColor();
    }

    /**
     * Opens a flower-wheel colour dialog for one swatch. On OK, the chosen colour becomes the
     * swatch's new ColorDrawable, which is where generation later reads it; cancel leaves the
     * swatch as it was.
     */
    public void showColorPicker(CircleImageView v) {

        ColorPickerDialogBuilder perFectColorPicker = ColorPickerDialogBuilder.with(activity);
        perFectColorPicker.c(R.string.chooseColor)
                .b(getColorOf(v))
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .a(12)
                .setPositiveButton(android.R.string.ok, (dialog, lastSelectedColor, allColors) -> v.setImageDrawable(new ColorDrawable(lastSelectedColor)))
                .setNegativeButton(android.R.string.cancel, (DialogInterface.OnClickListener) null)
                .build()
                .show();
    }

    /**
     * Everything here dereferences fields bound in initUI, so those views and activity must
     * already be set when super.onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Two titles for the two pages, in pager order. Each title view switches the pager to its
        // own index when tapped.
        List<String> titles = new ArrayList<>();
        titles.add(activity.getString(R.string.generate));
        titles.add(activity.getString(R.string.analysis));
        MagicIndicator magicIndicator = findViewById(R.id.magic_Indicator);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                net.lucode.hackware.magicindicator.f.b.c.a_2 indicator = new net.lucode.hackware.magicindicator.f.b.c.a_2(context);
                indicator.setFillColor(Color.parseColor("#55eeeeee"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                net.lucode.hackware.magicindicator.f.b.e.a_2 titleView = new net.lucode.hackware.magicindicator.f.b.e.a_2(context);
                titleView.setText(titles.get(index));
                titleView.setNormalColor(Color.parseColor("#99FFFFFF"));
                titleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The binding keeps the indicator in step with swipes. The white background set earlier is
        // then replaced by the theme's primary colour.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        magicIndicator.setBackgroundColor(ColorUtil.getColorPrimary(activity));

        generateButton.setOnClickListener(view -> {
            if (textInput.getText().toString().isEmpty()) {
                activity.snackBar(R.string.not_entered_qrcode_text);
                return;
            }
            // A rough capacity warning: with size 200, the limit is 200*200/8 = 5000 characters.
            // It only shows a message; the request is still built and sent.
            if (textInput.getText().toString().length() > sizeSeekBar.getProgress() * sizeSeekBar.getProgress() / 8) {
                activity.snackBar(R.string.qrcode_too_long);
            }
            Map<String, String> map = new HashMap<>();
            // The text is percent-encoded so that characters such as & or = do not split the
            // query.
            map.put("data", Uri.encode(textInput.getText().toString()));
            String size = String.valueOf(sizeSeekBar.getProgress());
            map.put("size", size + "x" + size);
            map.put("margin", String.valueOf(marginSeekBar.getProgress()));
            // toHexString gives AARRGGBB for an opaque colour, and substring(2, 8) drops the alpha
            // byte. So white 0xFFFFFFFF becomes ffffff and black becomes 000000.
            map.put("bgcolor", Integer.toHexString(getColorOf(backgroundColorView)).substring(2, 8));
            map.put("color", Integer.toHexString(getColorOf(foregroundColorView)).substring(2, 8));
            // Joins the pairs as key=value with & between them. HashMap order is not fixed, so the
            // parameter order in the URL can vary, while each key still appears once.
            Iterator iterator = map.entrySet().iterator();
            StringBuilder builder = new StringBuilder("http://api.qrserver.com/v1/create-qr-code/?");
            int i = 0;
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry<String, String>) iterator.next();
                if (i != 0) {
                    builder.append("&");
                }
                builder.append(entry.getKey()).append("=").append(entry.getValue());
                i++;
            }
            showProgressBar(R.string.generateing);
            DownloadUtil.Builder downloadUtil = new DownloadUtil.Builder(activity);
            downloadUtil.setUrl(builder.toString());
            downloadUtil.setCallback(new QrCodeDownloadCallback(this));
            // Each generation gets a timestamped file name under the qrcode directory, so files
            // from separate runs differ whenever their timestamps do.
            downloadUtil.setSavePath(FileUtil.getDirectory("qrcode") + "/qrcode_" + TimeUtil.getTimestamp() + ".png");
            downloadUtil.start();
        });

        foregroundSetLayout.setOnClickListener(view -> showColorPicker(foregroundColorView));

        backgroundSetLayout.setOnClickListener(view -> showColorPicker(backgroundColorView));

        // Tapping the card starts the image chooser, whose result arrives in onActivityResult as
        // request 3.
        uploadCard.setOnClickListener(view -> ChooseUtils.chooseImage(activity));
    }

    /**
     * Shrinks the card stacked in front of uploadCard to nothing around its centre over 400 ms.
     * The anticipate interpolator first swells it slightly past full size before it collapses.
     * CardHideAnimationListener then starts the icon shrink and sets this card to GONE at the end.
     */
    private void hideCardAnimation() {
        if (pendingCardHide) {
            // The card to hide is taken as child 0 of uploadCard's parent FrameLayout, so the
            // layout must keep it first there.
            CardView cardView = (CardView) ((FrameLayout) uploadCard.getParent()).getChildAt(0);

            ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(400);
            scaleAnimation.setAnimationListener(new CardHideAnimationListener(this, cardView));
            scaleAnimation.setInterpolator(new AnticipateInterpolator());
            cardView.startAnimation(scaleAnimation);
        }
    }

}

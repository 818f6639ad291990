/*
 * Shows a recognition result as a preview image plus a title, description, calorie or currency
 * details parsed from a JSON string. createIntent packs the JSON, the mode and the image path as
 * extras. onCreate reads the mode and inflates the currency layout for mode 6 or the general
 * layout otherwise. Then loadImageAndData starts the image load and parses the data. initLayout
 * must run first, because it fills the view fields that the show methods and hideDescription write
 * to.
 */
package com.Belnofen.WoodenLetter.program.aiutils.aiphoto.detect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import c1.b_2;

import cn.lanrofen.view.ExpandableTextView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.aiutils.aiphoto.detect.body.CommonBody;
import com.Belnofen.WoodenLetter.program.aiutils.aiphoto.detect.body.CurrencyBody;
import com.Belnofen.WoodenLetter.program.aiutils.aiphoto.detect.body.GeneralBody;
import com.Belnofen.WoodenLetter.util.BrowserUtil;
import com.Belnofen.WoodenLetter.util.DensityUtil;
import com.Belnofen.WoodenLetter.util.ThemeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import k6.j_2;

import t5.q_2;

public class GeneralResultActivity extends BaseActivity {

    /**
     * Read from the detect_mode extra with -1 as the default; it picks the parser in showResult
     * and gates the padding tweak in adjustDescriptionPadding.
     */
    private int detectMode;

    private Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbar;
    private ImageView previewImage;
    private ExpandableTextView descriptionView;
    private View descriptionContainer;
    private View caloriesContainer;
    private View baikeButton;
    private TextView caloriesText;
    private View contentView;
    private View emptyView;
    private LinearLayout resultContainer;
    /**
     * -1 for the general layout and 6 for the currency layout; only -1 has descriptionView, so the
     * padding update is posted only then.
     */
    private int layoutType;
    private TextView yearText;
    private TextView currencyCodeText;
    private TextView denominationText;

    /**
     * keyword mirrors the toolbar title; when baikeUrl is null, the click handler falls back to a
     * URL built from keyword.
     */
    private String keyword, baikeUrl;

    /**
     * The extra keys data, detect_mode and img_path written here are the ones that onCreate and
     * loadImageAndData read back.
     */
    public static Intent createIntent(Activity activity, int detectMode, String jsonData, String imgPath) {
        Intent intent = new Intent();
        intent.setClass(activity, GeneralResultActivity.class);
        intent.putExtra("data", jsonData);
        intent.putExtra("detect_mode", detectMode);
        intent.putExtra("img_path", imgPath);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        setContentView(R.layout.res_activity_general_result);
        findViewById(R.id.activity_general_result_toolbar);
        toolbar = findViewById(R.id.activity_general_result_toolbar);
        setSupportActionBar(toolbar);
        previewImage = findViewById(R.id.activity_general_result_img_preview);
        collapsingToolbar = findViewById(R.id.activity_general_result_collapsing_toolbar);
        collapsingToolbar.setExpandedTitleColor(getResources().getColor(R.color.windowBg));

        emptyView = findViewById(R.id.activity_general_result_empty);
        resultContainer = (LinearLayout) findViewById(R.id.result_container);

        detectMode = getIntent().getIntExtra("detect_mode", -1);
        // Only mode 6 gets the currency layout; every other value, including the -1 default, gets
        // the general layout.
        if (detectMode == 6) {
            initLayout(6);
        } else {
            initLayout(-1);
        }

        // Must come after initLayout, since parsing writes to views that initLayout and bindViews
        // look up.
        loadImageAndData();
    }

    private void loadImageAndData() {
        String data = getIntent().getStringExtra("data");
        String imgPath = getIntent().getStringExtra("img_path");
        j6.f_2 options = new j6.f_2()
                .c();
        // Glide loads imgPath asynchronously into previewImage; the callback's b method hands the
        // decoded bitmap to extractPaletteFrom, and its a method only returns false.
        Glide.with(activity)
                .asBitmap()
                .load(imgPath)
                .apply(options)
                .z0(new j6.e_2<Bitmap>() {
                    @Override
                    public boolean a(q_2 exception, Object model, j_2<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean b(Bitmap resource, Object model, j_2<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        extractPaletteFrom(resource);
                        return false;
                    }
                })
                .into(previewImage);


        // Runs right after the load starts, not when it finishes, so the text is shown whether or
        // not the image arrives.
        showResult(detectMode, data);
    }

    /**
     * 提取图片颜色
     *
     * @param bitmap 图片
     */
    private void extractPaletteFrom(Bitmap bitmap) {
        b_2.b(bitmap).a(palette -> applyPaletteOnUi(palette));
    }

    /**
     * 在主线程应用调色板
     *
     * @param p 调色板
     */
    private void applyPaletteOnUi(b_2 p) {
        activity.runOnUiThread(() -> applyPalette(p));
    }

    private void applyPalette(b_2 p) {
        // Falls back to the first element of p.l() when p.g() is null, since the loop breaks after
        // one pass; an empty collection leaves swatch null and the colors unchanged.
        b_2.e_2 swatch = p.g();
        if (swatch == null) {
            for (b_2.e_2 candidate : p.l()) {
                swatch = candidate;
                break;
            }
        }
        if (swatch == null) {
            return;
        }
        int mutedDarkColor = swatch.f();
        // The int from swatch.f() sets the expanded title color through ThemeUtils.adjustColor
        // with 0.99, and tints the navigation icon with SRC_ATOP, which replaces the icon's color
        // but keeps its shape.
        collapsingToolbar.setExpandedTitleColor(ThemeUtils.adjustColor(mutedDarkColor, 0.99f));
        toolbar.getNavigationIcon().setColorFilter(mutedDarkColor, PorterDuff.Mode.SRC_ATOP);
    }

    private void hideDescription() {
        View lineView = findViewById(R.id.contents_linear_top_line);
        // Removes the description block and its button, then zeroes the top margin of the line
        // view so no gap is left above it.
        baikeButton.setVisibility(View.GONE);
        descriptionContainer.setVisibility(View.GONE);
        ((LinearLayout.LayoutParams) lineView.getLayoutParams()).topMargin = 0;
    }

    private Chip createChip(String label) {
        Chip c = new Chip(activity);
        c.setText(label);
        // Fixed opaque grey text on the chip_background color resource, the same whatever the
        // theme.
        c.setTextColor(0xFF757575);
        c.setChipBackgroundColorResource(R.color.chip_background);
        return c;
    }

    private void bindViews() {
        baikeButton = findViewById(R.id.activity_general_result_baike_button);
        baikeButton.setOnClickListener(baikeClickListener);
        contentView = findViewById(R.id.activity_general_result_content);
    }

    private final View.OnClickListener baikeClickListener = v -> {
        // Prefers the URL from the result. Otherwise it form-encodes the title keyword as UTF-8
        // (red apple becomes red+apple) and puts it into the item URL. String.valueOf turns a null
        // keyword into the text null.
        if (baikeUrl != null) {
            BrowserUtil.openUrl(activity, baikeUrl, true);
        } else {
            String newStr = null;
            try {
                newStr = URLEncoder.encode(String.valueOf(keyword), "utf-8");
                String url = String.format("https://wapbaike.baidu.com/item/%s", newStr);
                BrowserUtil.openUrl(activity, url, true);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * 设置热量信息
     *
     * @param calorie 热量信息
     */
    private void showCalories(String calorie) {
        caloriesContainer.setVisibility(View.VISIBLE);
        // Adds a CAL suffix, so 250 is shown as 250 CAL.
        caloriesText.setText(String.format("%s CAL", calorie));
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    private void setTitleText(String title) {
        getSupportActionBar().setTitle(title);
        // Also saves the title as the fallback search term for baikeClickListener.
        this.keyword = title;
    }

    /**
     * 初始化不同种类图片识别结果的页面布局
     *
     * @param type 一般物体：-1
     */
    private void initLayout(int type) {
        layoutType = type;
        // The inflated view is added to resultContainer before the findViewById calls, which is
        // what lets them find its children.
        if (type == -1) {
            resultContainer.addView(getLayoutInflater().inflate(R.layout.res_activity_result_general, null));
            descriptionView = findViewById(R.id.contents_description);
            descriptionContainer = findViewById(R.id.activity_general_result_description_container);
            caloriesContainer = findViewById(R.id.activity_general_result_calories_container);
            caloriesText = findViewById(R.id.activity_general_result_calories);
        } else {
            // For the currency layout only the currency text fields are set, so descriptionView,
            // descriptionContainer and the calorie views stay null for this type.
            resultContainer.addView(getLayoutInflater().inflate(R.layout.res_activity_result_currency, null));
            findViewById(R.id.activity_general_result_description_container_loadd);
            currencyCodeText = findViewById(R.id.txt_currency_code);
            yearText = findViewById(R.id.txt_year);
            currencyCodeText = findViewById(R.id.txt_currency_code);
            denominationText = findViewById(R.id.txt_denomination);
        }
        bindViews();
    }

    /**
     * 展示通用图片识别结果
     *
     * @param jsonData json结果
     */
    private void showGeneralResult(String jsonData) {
        GeneralBody generalBody = new Gson().fromJson(jsonData, GeneralBody.class);
        // result_num drives both the empty check and the chip loop, so it is expected not to be
        // larger than the list size.
        int resultNum = generalBody.getResult_num();
        if (resultNum == 0) {
            //无检测结果，展示空布局
            showEmptyState();
            return;
        }
        List<GeneralBody.ResultBean> result = generalBody.getResult();
        // The first entry gives the title and description; baikeUrl is reset to null when there is
        // no info, so the click fallback applies.
        GeneralBody.ResultBean resultBean = result.get(0);
        //关键词
        String keyword = resultBean.getKeyword();
        //获取百科类信息
        GeneralBody.ResultBean.BaikeInfoBean baikeInfo = resultBean.getBaike_info();
        String description = baikeInfo != null ? baikeInfo.getDescription() : null;
        baikeUrl = baikeInfo != null ? baikeInfo.getBaike_url() : null;
        if (description == null) {
            hideDescription();
        } else {
            descriptionView.setText(description);
        }
        setTitleText(keyword);
        //相关节点
        ChipGroup chipGroup = findViewById(R.id.contents_chip_group);
        // Entries from index 1 on become chips: with result_num 3, entry 0 is the title and
        // entries 1 and 2 become chips.
        for (int i = 1; i < resultNum; i++) {
            Chip chip = createChip(result.get(i).getKeyword());
            chipGroup.addView(chip);
        }
    }

    /**
     * 展示通用细分图片识别结果
     *
     * @param jsonData json格式的结果
     */
    private void showCommonResult(String jsonData) {
        Log.d("wtr", "data:" + jsonData);
        Gson gson = new Gson();
        CommonBody commonBody = gson.fromJson(jsonData, CommonBody.class);
        List<CommonBody.ResultBean> result = commonBody.getResult();
        if (result == null || result.size() == 0) {
            //无检测结果，展示空布局
            showEmptyState();
            return;
        }
        CommonBody.ResultBean resultBean = result.get(0);
        String name = resultBean.getName();
        //获取百科类信息,包括名称、url、描述等
        CommonBody.ResultBean.BaikeInfoBean baikeInfo = resultBean.getBaike_info();
        // baikeUrl is assigned only when info exists; otherwise it keeps its earlier value, which
        // is null on a new activity.
        if (baikeInfo != null) {
            String description = baikeInfo.getDescription();
            baikeUrl = baikeInfo.getBaike_url();
            if (description != null) {
                descriptionView.setText(description);
            } else {
                hideDescription();
            }
        } else {
            hideDescription();
        }
        //设置标题
        setTitleText(name);
        //是否有热量信息
        boolean has_calorie = resultBean.isHas_calorie();
        // The calorie row is made visible only when has_calorie is true; nothing here hides it
        // otherwise.
        if (has_calorie) {
            showCalories(resultBean.getCalorie());
        }
        //相关节点
        ChipGroup chipGroup = findViewById(R.id.contents_chip_group);
        for (int i = 1; i < result.size(); i++) {
            Chip chip = createChip(result.get(i).getName());
            chipGroup.addView(chip);
        }
    }

    /**
     * 展示货币细分图片识别结果
     *
     * @param jsonData json格式的结果
     */
    private void showCurrencyResult(String jsonData) {
        Gson gson = new Gson();
        CurrencyBody currencyBody = gson.fromJson(jsonData, CurrencyBody.class);
        CurrencyBody.ResultBean result = currencyBody.getResult();

        String currencyName = result.getCurrencyName();
        // A missing or empty currency name is the empty-result signal for this mode.
        if (currencyName == null || currencyName.isEmpty()) {
            showEmptyState();
            return;
        }
        setTitleText(currencyName);
        //没有细节信息，隐藏相关布局
        if (result.getHasdetail() == 0) {
            findViewById(R.id.activity_general_result_description_container_loadd).setVisibility(View.GONE);
        } else {
            currencyCodeText.setText(result.getCurrencyCode());
            yearText.setText(result.getYear());
            denominationText.setText(result.getCurrencyDenomination());
        }
    }

    /**
     * 展示图片识别结果
     *
     * @param detectMode 识别结果的细分类别，根据该类别选择不同的解析方式
     * @param jsonData   json格式结果
     */
    private void showResult(int detectMode, String jsonData) {
        // Modes 0, 1 to 4, 7 and 6 each have a parser; any other mode, such as the -1 default or
        // 5, parses nothing and leaves the layout as inflated.
        if (detectMode == 0) {
            showGeneralResult(jsonData);
        } else if (detectMode == 7 || detectMode == 1 ||
                detectMode == 2 || detectMode == 3 ||
                detectMode == 4) {
            showCommonResult(jsonData);
        } else if (detectMode == 6) {
            showCurrencyResult(jsonData);
        }
        // Only the general layout has descriptionView, so the padding step is skipped for the
        // currency layout.
        if (layoutType == -1) {
            postPaddingUpdate();
        }
    }

    private void postPaddingUpdate() {
        // post queues the check on the UI thread to run after the current work, rather than
        // straight after the text was set.
        descriptionView.post(this::adjustDescriptionPadding);
    }


    /**
     * 展示空布局，仅当空数据
     */
    private void showEmptyState() {
        contentView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    private void adjustDescriptionPadding() {
        // Adds 24dp padding on every side of the description container when the mode is not 4 and
        // the expand_collapse child inside descriptionView is GONE.
        if (detectMode != 4 && descriptionView.findViewById(R.id.expand_collapse).getVisibility() == View.GONE) {
            int p = DensityUtil.dpToPx(activity, 24f);
            descriptionContainer.setPadding(p, p, p, p);
        }
    }

}

/*
 * Shows the result of an image detection. It reads detect_mode, the JSON data and img_path from
 * the launching intent, then inflates either the currency or the general result layout into
 * resultGroup. It loads the image into the header with Glide and parses the JSON with Gson into
 * CommonBody, GeneralBody or CurrencyBody, depending on the mode. inflateResultLayout runs before
 * parsing because it binds the view fields that the parsing branches write into. The first result
 * sets the toolbar title and intro, later results become chips, and an empty result hides the
 * result layout and shows the prompt view.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.dispatch.ViewActionListener;

import cn.lanrofen.view.ExpandableTextView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.ImageLoadListener;
import com.Belnofen.WoodenLetter.program.imageutils.ImageTaskRunnable;
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.body.CommonBody;
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.body.CurrencyBody;
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.body.GeneralBody;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class GeneralResultActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;
    /**
     * Used both as the fallback when detect_mode is missing and as the layout type that selects
     * the general layout; -1 matches none of the parsing branches.
     */
    private static final int DEFAULT_MODE = -1;
    public TextView calorieText;
    public ExpandableTextView introText;
    public TextView currencyCodeText;
    public TextView currencyYearText;
    public TextView denominationText;
    /**
     * Value 0 parses GeneralBody; 1, 2, 3 and 6 parse CommonBody; 5 parses CurrencyBody. Any other
     * value parses nothing, so only the header image and the empty layout appear.
     */
    public int detectMode;
    public ImageView headerImage;
    public LinearLayout resultGroup;
    public String title;
    public Toolbar toolbar;
    public CollapsingToolbarLayout collapsingToolbar;
    public View calorieLayout;
    public View introLayout;
    public View detailsLayout;
    public View resultLayout;
    public View detailsGroup;
    /**
     * The argument last passed to inflateResultLayout. DEFAULT_MODE means the general views
     * (intro, calorie) are bound; any other value means the currency views are bound.
     */
    public int layoutType;
    /**
     * Set from the first result's baike_info during parsing. The currency branch never sets it,
     * and the common branch leaves it untouched when baike_info is absent.
     */
    public String baikeUrl;
    public View promptView;
    /**
     * Attached to detailsLayout each time inflateResultLayout runs.
     */
    public final ViewActionListener detailsClickListener = new ViewActionListener(4, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullscreen();
        setContentView(R.layout.activity_general_result);
        findViewById(R.id.toolbar);
        // The toolbar becomes the support action bar here, which the parsing branches rely on
        // later when they call getSupportActionBar().setTitle.
        setSupportActionBar(toolbar = findViewById(R.id.toolbar));
        headerImage = findViewById(R.id.header_ivw);
        collapsingToolbar = findViewById(R.id.collapsing_tool_bar);
        collapsingToolbar.setExpandedTitleColor(getResources().getColor(R.color.white));
        promptView = findViewById(R.id.prompt);
        // resultGroup must be bound before inflateResultLayout, which adds the inflated child to
        // it.
        resultGroup = findViewById(R.id.result_group_ly);

        // A missing extra gives DEFAULT_MODE (-1). That selects the general layout below but
        // matches no parsing branch, so no result text is filled in.
        detectMode = getIntent().getIntExtra("detect_mode", DEFAULT_MODE);
        // Mode 5 uses the currency layout, every other mode the general one
        if (detectMode == 5) {
            // Any value other than DEFAULT_MODE selects the currency layout; the 6 is only stored
            // in layoutType.
            inflateResultLayout(6);
        } else {
            inflateResultLayout(DEFAULT_MODE);
        }
        // data holds the JSON text that the branches below parse; img_path goes straight to Glide.
        String jsonData = getIntent().getStringExtra("data");
        String path = getIntent().getStringExtra("img_path");
        RequestOptions requestOptions = new RequestOptions().centerCrop();
        // Glide loads the path as a center-cropped bitmap into headerImage, with ImageLoadListener
        // registered as the request listener.
        Glide.with(this).asBitmap().load(path)
                .apply(requestOptions).listener((com.bumptech.glide.request.RequestListener) new ImageLoadListener(1, this))
                .into(headerImage);

        int modeNow;
        // Modes 6, 1, 2 and 3 share the common result format
        if ((modeNow = detectMode) == 6 || modeNow == 1 || modeNow == 2 || modeNow == 3) {
            // Gson leaves result null when the key is missing, so the check below covers both a
            // missing list and an empty one; result_num is not consulted.
            CommonBody commonBody = new Gson().fromJson(jsonData, CommonBody.class);
            List<CommonBody.ResultBean> resultBeans = commonBody.getResult();
            if (resultBeans == null || resultBeans.size() == 0) {
                resultLayout.setVisibility(View.GONE);
                promptView.setVisibility(View.VISIBLE);
            } else {
                // Only the first result fills the title, intro and calorie; the rest become chips.
                CommonBody.ResultBean resultBean = resultBeans.get(0);
                String name = resultBean.getName();
                CommonBody.ResultBean.BaikeInfoBean baikeInfoBean = resultBean.getBaike_info();
                String desc;
                // Without baike_info there is no description, so the intro and details rows are
                // hidden below, and baikeUrl keeps its earlier value, which is null on a fresh
                // activity.
                if (baikeInfoBean != null) {
                    desc = baikeInfoBean.getDescription();
                    baikeUrl = baikeInfoBean.getBaike_url();
                } else {
                    desc = null;
                }
                if (desc == null) {
                    hideIntroAndDetails();
                } else {
                    introText.setText(desc);
                }
                getSupportActionBar().setTitle(name);
                title = name;

                // has_calorie defaults to false, so calorieLayout becomes visible only when the
                // reply sets it true. For example, calorie "120" is shown as "120 CAL".
                if (resultBean.isHas_calorie()) {
                    String calorie = resultBean.getCalorie();
                    calorieLayout.setVisibility(View.VISIBLE);
                    calorieText.setText(calorie + " CAL");
                }
                // The remaining results are shown as chips
                ChipGroup chipGroup = findViewById(R.id.chip_group);
                // The loop starts at 1 because the first result is already the title, so three
                // results give two chips.
                for (int i = 1; i < resultBeans.size(); i++) {
                    String chipName = resultBeans.get(i).getName();
                    Chip chip = new Chip(this);
                    chip.setText(chipName);
                    chip.setTextColor(-9079435);
                    chip.setChipBackgroundColorResource(R.color.chip_color);
                    chipGroup.addView(chip);
                }
            }
        } else if (modeNow == 0) {
            // baike_info of the first result may be absent, as in the other format.
            GeneralBody generalBody = new Gson().fromJson(jsonData, GeneralBody.class);
            // The chip loop below is bounded by result_num rather than the list size, so
            // result_num must not exceed the number of entries in result.
            int resultNum = generalBody.getResult_num();
            // A result_num of 0 shows the prompt instead of the result layout.
            if (resultNum == 0) {
                resultLayout.setVisibility(View.GONE);
                promptView.setVisibility(View.VISIBLE);
            } else {
                List<GeneralBody.ResultBean> resultBeans = generalBody.getResult();
                GeneralBody.ResultBean resultBean = resultBeans.get(0);
                String keyword = resultBean.getKeyword();
                GeneralBody.ResultBean.BaikeInfoBean baikeInfoBean = resultBean.getBaike_info();
                String desc = baikeInfoBean != null ? baikeInfoBean.getDescription() : null;
                // Unlike the common branch, this one sets baikeUrl to null when baike_info is
                // missing.
                baikeUrl = baikeInfoBean != null ? baikeInfoBean.getBaike_url() : null;
                if (desc == null) {
                    hideIntroAndDetails();
                } else {
                    introText.setText(desc);
                }
                getSupportActionBar().setTitle(keyword);
                title = keyword;
                ChipGroup chipGroup = findViewById(R.id.chip_group);
                // For example, with result_num 3, entries 1 and 2 become chips.
                for (int i = 1; i < resultNum; i++) {
                    String chipName = resultBeans.get(i).getKeyword();
                    Chip chip = new Chip(this);
                    chip.setText(chipName);
                    chip.setTextColor(-9079435);
                    chip.setChipBackgroundColorResource(R.color.chip_color);
                    chipGroup.addView(chip);
                }
            }
        } else if (modeNow == 5) {
            // Currency replies carry a single result object rather than a list.
            CurrencyBody currencyBody = new Gson().fromJson(jsonData, CurrencyBody.class);
            CurrencyBody.ResultBean resultBean = currencyBody.getResult();
            String currencyName = resultBean.getCurrencyName();
            // A missing or empty currency name is treated as no result.
            if (currencyName == null || currencyName.isEmpty()) {
                resultLayout.setVisibility(View.GONE);
                promptView.setVisibility(View.VISIBLE);
            } else {
                getSupportActionBar().setTitle(currencyName);
                title = currencyName;
                // hasdetail 0 hides the code, year and denomination rows; any other value fills
                // them.
                if (resultBean.getHasdetail() == 0) {
                    detailsGroup.setVisibility(View.GONE);
                } else {
                    currencyCodeText.setText(resultBean.getCurrencyCode());
                    currencyYearText.setText(resultBean.getYear());
                    denominationText.setText(resultBean.getCurrencyDenomination());
                }
            }
        }
        // The runnable is posted only for the general layout, since introText is bound only there.
        // post queues it on the UI thread to run after the current onCreate work.
        if (layoutType == DEFAULT_MODE) {
            introText.post(new ImageTaskRunnable(2,this));
        }
    }

    /**
     * Hides the details and intro rows and sets the top margin of more_ly to 0, so no gap is left
     * above it. The parent of more_ly must be a LinearLayout, because its params are cast to
     * LinearLayout.LayoutParams. This is called only from the branches that run with the general
     * layout, where introLayout is bound.
     */
    public final void hideIntroAndDetails() {
        View relativeLayout = findViewById(R.id.more_ly);
        detailsLayout.setVisibility(View.GONE);
        introLayout.setVisibility(View.GONE);
        LinearLayout.LayoutParams relativeParams = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        relativeParams.topMargin = 0;
    }


    /**
     * Inflates one of the two result layouts into resultGroup and binds its views. The lookups
     * search the whole activity, so they must come after addView. Fields that belong to the other
     * layout stay null. Both layouts must contain details_ly and result_layout, which are bound
     * after the branch.
     */
    public final void inflateResultLayout(int type) {
        layoutType = type;
        if (type == DEFAULT_MODE) {
            // Because the root is null, the layout_ attributes on the inflated root are ignored,
            // and resultGroup supplies default params in addView.
            View child = getLayoutInflater().inflate(R.layout.inclube_general_detect_result, null);
            resultGroup.addView(child);
            introText = findViewById(R.id.expandable_tvw);
            introLayout = findViewById(R.id.intro_ly);
            calorieLayout = findViewById(R.id.calorie_ly);
            calorieText = findViewById(R.id.calorie_tvw);
        } else {
            View child = getLayoutInflater().inflate(R.layout.inclube_aidetect_currency, null);
            resultGroup.addView(child);
            detailsGroup = findViewById(R.id.details_group_ly);
            currencyCodeText = findViewById(R.id.code_tvw);
            currencyYearText = findViewById(R.id.currency_year_tvw);
            currencyCodeText = findViewById(R.id.code_tvw);
            denominationText = findViewById(R.id.denomination_tvw);
        }
        detailsLayout = findViewById(R.id.details_ly);
        detailsLayout.setOnClickListener(detailsClickListener);
        resultLayout = findViewById(R.id.result_layout);
    }
}

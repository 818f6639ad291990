/*
 * Shows one detection result beneath a collapsing header that holds the cropped photo. onCreate
 * reads the mode and inflates the currency layout for mode 6, or the general layout for any other
 * mode. It then wires the details row, and loadImage starts the header load and parses the JSON
 * for that mode. Mode 0 uses the general body, modes 1 to 4 and 7 the common body, and mode 6 the
 * currency body; other modes are not parsed. An empty result swaps the result area for a prompt. A
 * tap on the details row opens the result's encyclopedia URL, or one built from the title.
 */
package com.Belnofen.WoodenLetter.program.aiphoto.detect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.palette.graphics.Palette;

import com.google.gson.Gson;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.aiphoto.detect.body.CommonBody;
import com.Belnofen.WoodenLetter.program.aiphoto.detect.body.CurrencyBody;
import com.Belnofen.WoodenLetter.program.aiphoto.detect.body.GeneralBody;
import com.Belnofen.WoodenLetter.util.AppUtil;
import com.Belnofen.WoodenLetter.util.ColorUtil;
import com.Belnofen.WoodenLetter.util.DensityUtil;
import com.Belnofen.WoodenLetter.view.ExpandableTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;

public class GeneralResultActivity extends BaseActivity {
  /**
   * Read from the intent, with -1 when the extra is absent.
   */
  private int detectMode;
  /**
   * -1 means the general layout and 6 the currency layout; it decides which view fields are
   * non-null.
   */
  private int layoutType;
  private CollapsingToolbarLayout collapsingToolbar;
  private ImageView headerImage;
  private Toolbar toolbar;
  private ExpandableTextView descriptionView;
  private View promptView;
  private View detailsLayout;
  private LinearLayout resultGroup;
  private View resultLayout;
  private View calorieLayout;
  private View introLayout;
  private TextView calorieView;
  private TextView codeView;
  private TextView yearView;
  private TextView denominationView;
  /**
   * Comes from the result's baike info; when null, the click handler builds a URL from the title.
   */
  private String baikeUrl;

  private String currentTitle;

  /**
   * Extra keys must match those read in onCreate and loadImage.
   */
  public static Intent createIntent(Activity activity, int mode, String data, String image) {
    Log.d("wtr", data);
    Log.d("wtr", mode + "");
    Log.d("wtr", image + "");
    Intent intent = new Intent();
    intent.setClass(activity, GeneralResultActivity.class);
    intent.putExtra("data", data);
    intent.putExtra("detect_mode", mode);
    intent.putExtra("img_path", image);
    return intent;
  }

  private void dispatchResult(int resultMode, String data) {
    if (resultMode == 0) {
      showGeneralResult(data);
    } else if (resultMode == 7 ||
      resultMode == 1 ||
      resultMode == 2 ||
      resultMode == 3 ||
      resultMode == 4) {
      showCommonResult(data);
    } else if (resultMode == 6) {
      showCurrencyResult(data);
    }
    // Only the general layout has the description and intro views that the padding step touches.
    if (layoutType == -1) {
      adjustIntroPadding();
    }
  }

  private void applyPaletteColors(Bitmap bitmap) {
    // Palette generates asynchronously, so the colours are applied on the UI thread.
    Palette.from(bitmap).generate(palette -> activity.runOnUiThread(() -> {
      Palette.Swatch swatch = palette.getVibrantSwatch();
      // Fall back to the first available swatch
      if (swatch == null) {
        Iterator<Palette.Swatch> iterator = palette.getSwatches().iterator();
        if (iterator.hasNext()) {
          swatch = iterator.next();
        }
      }
      if (swatch == null) {
        return;
      }
      int rgb = swatch.getRgb();
      // The swatch colour at 0.99 alpha becomes the expanded title colour.
      int alphaColor = ColorUtil.alpha(rgb, .99f);
      collapsingToolbar.setExpandedTitleColor(alphaColor);
      // SRC_ATOP tints only the icon's drawn pixels, so its shape is kept.
      toolbar.getNavigationIcon().setColorFilter(rgb, PorterDuff.Mode.SRC_ATOP);
    }));
  }

  /**
   * Adds the chosen block to resultGroup and looks its views up through the activity. The fields
   * of the other layout stay null, so each show method has to match it: currency fields only for
   * 6, description, intro and calorie only for -1. initDetailsView runs after the add, so its
   * lookups also see the inflated views.
   */
  private void inflateLayout(int resultClass) {
    layoutType = resultClass;
    if (layoutType == -1) {
      LayoutInflater layoutInflater = getLayoutInflater();
      View generalLayout = layoutInflater.inflate(R.layout.inclube_general_detect_result, null);
      resultGroup.addView(generalLayout);
      descriptionView = findViewById(R.id.expandable_tvw);
      introLayout = findViewById(R.id.intro_ly);
      calorieLayout = findViewById(R.id.calorie_ly);
      calorieView = findViewById(R.id.calorie_tvw);
    } else {
      LayoutInflater layoutInflater = getLayoutInflater();
      View currencyLayout = layoutInflater.inflate(R.layout.inclube_aidetect_currency, null);
      resultGroup.addView(currencyLayout);
      findViewById(R.id.details_group_ly);
      codeView = findViewById(R.id.code_tvw);
      yearView = findViewById(R.id.currency_year_tvw);
      codeView = findViewById(R.id.code_tvw);
      denominationView = findViewById(R.id.denomination_tvw);
    }
    initDetailsView();
  }

  private Chip createChip(String text) {
    Chip chip = new Chip(activity);
    chip.setText(text);
    // Opaque medium grey text.
    chip.setTextColor(0xFF757575);
    chip.setChipBackgroundColorResource(R.color.app_light_gray);
    return chip;
  }

  /**
   * An empty currency name shows the prompt. A hasdetail of 0 hides the details group; otherwise
   * code, year and denomination are filled in.
   */
  private void showCurrencyResult(String result) {
    CurrencyBody body = new Gson().fromJson(result, CurrencyBody.class);
    CurrencyBody.ResultBean resultBean = body.getResult();
    String currencyName = resultBean.getCurrencyName();
    if (currencyName == null || currencyName.isEmpty()) {
      showPrompt();
      return;
    }
    setTitleText(currencyName);
    if (resultBean.getHasdetail() == 0) {
      findViewById(R.id.details_group_ly).setVisibility(View.GONE);
    } else {
      codeView.setText(resultBean.getCurrencyCode());
      yearView.setText(resultBean.getYear());
      denominationView.setText(resultBean.getCurrencyDenomination());
    }
  }

  /**
   * The first entry gives the title, its baike info gives the description and URL, and a missing
   * description or info hides the details. The calorie row appears only when flagged. For example,
   * three results give a title plus two chips.
   */
  private void showCommonResult(String result) {
    CommonBody body = new Gson().fromJson(result, CommonBody.class);
    List<CommonBody.ResultBean> resultList = body.getResult();
    if (resultList.size() == 0) {
      showPrompt();
      return;
    }
    CommonBody.ResultBean resultBean = resultList.get(0);
    String title = resultBean.getName();
    CommonBody.ResultBean.BaikeInfoBean baikeInfo = resultBean.getBaike_info();
    if (baikeInfo != null) {
      String description = baikeInfo.getDescription();
      baikeUrl = baikeInfo.getBaike_url();
      if (description != null) {
        descriptionView.setText(description);
      } else {
        hideDetails();
      }
    } else {
      hideDetails();
    }
    setTitleText(title);
    if (resultBean.isHas_calorie()) {
      showCalorie(resultBean.getCalorie());
    }
    // The remaining results are shown as chips
    ChipGroup chipGroup = findViewById(R.id.chip_group);
    for (int i = 1; i < resultList.size(); i++) {
      chipGroup.addView(createChip(resultList.get(i).getName()));
    }
  }

  /**
   * result_num serves as both the empty check and the chip loop bound, so it has to match the list
   * length. A value of 3 reads result 0 as the title and adds chips for results 1 and 2.
   */
  private void showGeneralResult(String data) {
    GeneralBody body = new Gson().fromJson(data, GeneralBody.class);
    int resultNum = body.getResult_num();
    if (resultNum == 0) {
      showPrompt();
      return;
    }
    List<GeneralBody.ResultBean> result = body.getResult();
    GeneralBody.ResultBean resultBean = result.get(0);
    String keyword = resultBean.getKeyword();
    GeneralBody.ResultBean.BaikeInfoBean baikeInfoBean = resultBean.getBaike_info();
    // Without baike info, the description and URL are both null: details are hidden and a tap
    // falls back to the title.
    String description = baikeInfoBean != null ? baikeInfoBean.getDescription() : null;
    baikeUrl = baikeInfoBean != null ? baikeInfoBean.getBaike_url() : null;
    if (description == null) {
      hideDetails();
    } else {
      descriptionView.setText(description);
    }
    setTitleText(keyword);
    ChipGroup chipGroup = findViewById(R.id.chip_group);
    for (int i = 1; i < resultNum; i++) {
      chipGroup.addView(createChip(result.get(i).getKeyword()));
    }
  }

  private void showCalorie(String calorie) {
    calorieLayout.setVisibility(View.VISIBLE);
    // "120" is shown as "120 CAL".
    calorieView.setText(String.format("%s CAL", calorie));
  }

  private void adjustIntroPadding() {
    // Posting waits for layout, so the expand icon's visibility reflects whether the text
    // overflowed. When there is no expand icon, the intro gets 24dp padding on every side, except
    // in mode 4.
    descriptionView.post(() -> {
      if (detectMode != 4) {
        ImageView expandView = descriptionView.findViewById(R.id.expand_collapse);
        if (expandView.getVisibility() == View.GONE) {
          int padding = DensityUtil.dp2px(activity, 24.0F);
          introLayout.setPadding(padding, padding, padding, padding);
        }
      }
    });
  }

  private void setTitleText(String text) {
    getSupportActionBar().setTitle(text);
    currentTitle = text;
  }

  /**
   * Hides the details and intro rows and zeroes the top margin of the more row.
   */
  private void hideDetails() {
    View moreLayout = findViewById(R.id.more_ly);
    detailsLayout.setVisibility(View.GONE);
    introLayout.setVisibility(View.GONE);
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) moreLayout.getLayoutParams();
    params.topMargin = 0;
  }

  private View.OnClickListener detailsClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      if (baikeUrl != null) {
        AppUtil.openUrl(activity, baikeUrl, true);
      } else {
        try {
          // String.valueOf turns a null title into the text "null" rather than throwing.
          String urlEncode = URLEncoder.encode(String.valueOf(currentTitle), "utf-8");
          AppUtil.openUrl(activity, String.format("https://wapbaike.baidu.com/item/%s", urlEncode), true);
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
        }
      }
    }
  };

  private void initDetailsView() {
    detailsLayout = findViewById(R.id.details_ly);
    detailsLayout.setOnClickListener(detailsClickListener);
    resultLayout = findViewById(R.id.result_ly);
  }

  /**
   * The header loads asynchronously while dispatchResult runs straight away, so the result text
   * never waits for the image.
   */
  private void loadImage() {
    String data = getIntent().getStringExtra("data");
    String path = getIntent().getStringExtra("img_path");
    RequestOptions requestOptions = new RequestOptions().centerCrop();
    RequestBuilder<Bitmap> builder = Glide.with(activity).asBitmap();
    builder.load(path);
    RequestBuilder<Bitmap> requestBuilder = builder.apply(requestOptions);
    requestBuilder.listener(new RequestListener<Bitmap>() {
      @Override
      public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Returning false leaves Glide's normal failure handling in place.
        return false;
      }

      @Override
      public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        applyPaletteColors(resource);
        // Returning false lets Glide still put the bitmap into headerImage after the palette is
        // started.
        return false;
      }
    });
    requestBuilder.into(headerImage);
    dispatchResult(detectMode, data);
  }

  private void showPrompt() {
    resultLayout.setVisibility(View.GONE);
    promptView.setVisibility(View.VISIBLE);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    fullscreen();
    setContentView(R.layout.activity_general_result);
    toolbar = findViewById(R.id.toolbar);
    toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    headerImage = findViewById(R.id.header_ivw);
    collapsingToolbar = findViewById(R.id.collapsing_tool_bar);
    // The title starts white until the palette colour replaces it.
    collapsingToolbar.setExpandedTitleColor(getResources().getColor(R.color.white));
    promptView = findViewById(R.id.prompt_tvw);
    resultGroup = findViewById(R.id.result_group_ly);
    Intent intent = getIntent();
    detectMode = intent.getIntExtra("detect_mode", -1);
    // Only mode 6 gets the currency layout; every other value, including -1, gets the general one.
    if (detectMode == 6) {
      inflateLayout(6);
    } else {
      inflateLayout(-1);
    }
    // Called after the layout is inflated, because dispatchResult fills those views.
    loadImage();
  }

}

/*
 * Shows two web pages in a swipeable pager with a tab indicator above them. The first page opens
 * the link that started the activity, or a fixed default page. The second page loads an address
 * the user types into a dialog, and the floating button that opens that dialog is shown only while
 * the second page is selected. Downloads started in either page go to one dialog that copies the
 * link or starts a DownloadTask. initUI sets viewPager and fab, and onCreate and setupIndicator
 * use both, so initUI must run first.
 */
package com.Belnofen.WoodenLetter.program;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.adapter.ViewPagerAdapter;
import com.Belnofen.WoodenLetter.ui.dialog.BaseDialog;
import com.Belnofen.WoodenLetter.ui.dialog.InputDialog;
import com.Belnofen.WoodenLetter.util.AppUtil;
import com.Belnofen.WoodenLetter.util.ColorUtil;
import com.Belnofen.WoodenLetter.util.DownloadUtil;
import com.Belnofen.WoodenLetter.view.IndicatorTitleView;
import com.Belnofen.WoodenLetter.view.webview.WoodWebView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;

public class LinkExtractActivity extends BaseActivity {
    private ViewPager viewPager;
    private FloatingActionButton fab;

    /**
     * Builds the tab strip and binds it to viewPager, so viewPager must already have its adapter.
     */
    private void setupIndicator() {
        // Title order must match page order in onCreate: index 0 is the first web page and index 1
        // is the second.
        ArrayList<String> titles = new ArrayList<>();
        titles.add(activity.getString(R.string.netdisc_extract));
        titles.add(activity.getString(R.string.baidu_exlink));
        MagicIndicator magicIndicator;
        magicIndicator = findViewById(R.id.magic_Indicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The pivot controls where the selected tab settles when the strip scrolls; 0.65 puts it
        // somewhat right of centre.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                // Alpha 0x55 makes the fill and the unselected titles translucent. Selected titles
                // use #ffffffff, which is fully opaque.
                indicator.setFillColor(Color.parseColor("#55eeeeee"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                IndicatorTitleView indicatorTitleView = new IndicatorTitleView(context);
                indicatorTitleView.setText(titles.get(index));
                indicatorTitleView.setNormalColor(Color.parseColor("#55ffffff"));
                indicatorTitleView.setSelectedColor(Color.parseColor("#ffffffff"));
                // Tapping a title selects its page. The click captures index, which is declared
                // final for that reason.
                indicatorTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return indicatorTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding after setNavigator keeps the tab highlight in step with swipes in both
        // directions.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_link_extract);
        setSupportActionBar(findViewById(R.id.toolbar));
        fab = findViewById(R.id.fab);
        viewPager = findViewById(R.id.view_pager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The fab only loads pages into the second web view, so it is hidden on every
                // other page. The callback fires only when the page changes, so the fab state on
                // the first page at startup comes from the layout.
                if (position == 1) {
                    fab.show();
                } else {
                    fab.hide();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<View> viewList = new ArrayList<>();
        // Each page is inflated from the same layout with no parent, because the pager adapter
        // attaches the views itself.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) getLayoutInflater().inflate(R.layout.fragment_web, null);
        swipeRefreshLayout.setColorSchemeColors(ColorUtil.getColorAccent(activity), ColorUtil.getColorPrimary(activity));
        WoodWebView webView = swipeRefreshLayout.findViewById(R.id.web_view);
        // Both web views send the same mobile browser user agent, so sites serve them the same
        // kind of page.
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Symbian/3; Series60/5.2 NokiaN8-00/012.002; Profile/MIDP-2.1 " +
                "Configuration/CLDC-1.1 ) AppleWebKit/533.4 (KHTML,like Gecko) NokiaBrowser/7.3.0 Mobile Safari/533.4 3gpp-gba");
        SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) getLayoutInflater().inflate(R.layout.fragment_web, null);
        swipeRefreshLayout2.setColorSchemeColors(ColorUtil.getColorAccent(activity), ColorUtil.getColorPrimary(activity));
        WoodWebView webView2 = swipeRefreshLayout2.findViewById(R.id.web_view);
        webView2.getSettings().setUserAgentString("Mozilla/5.0 (Symbian/3; Series60/5.2 NokiaN8-00/012.002; Profile/MIDP-2.1 " +
                "Configuration/CLDC-1.1 ) AppleWebKit/533.4 (KHTML,like Gecko) NokiaBrowser/7.3.0 Mobile Safari/533.4 3gpp-gba");
        viewList.add(swipeRefreshLayout);
        viewList.add(swipeRefreshLayout2);
        ViewPagerAdapter adapter = new ViewPagerAdapter(viewList);
        viewPager.setAdapter(adapter);
        setupIndicator();
        // A data URI on the launching intent takes priority. The fixed address is only a fallback.
        webView.loadUrl(getIntent().getData() != null ? getIntent().getDataString() : "https://yun.baidu.com/wap/welcome");
        webView.setDownloadListener(new DownloadChoiceListener());
        fab.setOnClickListener(v -> {
            InputDialog dialog = new InputDialog(activity);
            dialog.setTitleRes(R.string.input);
            dialog.setInputHint(R.string.hint_input_url);
            dialog.setConfirmButton(R.string.load, url -> {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    webView2.loadUrl(url);
                } else {
                    Toast.makeText(LinkExtractActivity.this.activity, R.string.please_enter_the_correct_link, Toast.LENGTH_SHORT).show();
                }
            });
            dialog.show();
        });
        webView2.setDownloadListener(new DownloadChoiceListener());
    }

    /**
     * Of the download callback's arguments, only the URL is used. The dialog's neutral button
     * copies the URL and its positive button starts a DownloadTask for it.
     */
    private class DownloadChoiceListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String s, String s1,
                                    String s2, long l) {
            BaseDialog dialog = new BaseDialog(activity);
            dialog.setTitle(R.string.download);
            dialog.setNeutralButton(R.string.copy_url, () -> {
                AppUtil.copyToClipboard(url);
                toast(R.string.copy_completed);
            });
            dialog.setPositiveButton(R.string.download, () -> {
                DownloadUtil.DownloadTask task = new DownloadUtil.DownloadTask(activity);
                task.setUrl(url);
                task.start();
            });
            dialog.show();
        }
    }
}

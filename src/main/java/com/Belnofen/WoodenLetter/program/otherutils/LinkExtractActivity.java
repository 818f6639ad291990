/*
 * Shows two web pages in a swipeable pager with a tab indicator above it. The first page opens the
 * link the activity was started with, or else a fixed start page. The second page loads whatever
 * http or https address the user types into the floating button's dialog. onCreate relies on
 * initUI having already assigned viewPager and floatingButton. Both web views get the same user
 * agent and hand any download to a dialog that either copies the URL or starts DownloadHelper.
 */
package com.Belnofen.WoodenLetter.program.otherutils;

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
import com.Belnofen.WoodenLetter.ui.dialog.ActionDialog;
import com.Belnofen.WoodenLetter.ui.dialog.InputDialog;
import com.Belnofen.WoodenLetter.util.AppUtil;
import com.Belnofen.WoodenLetter.util.ColorUtil;
import com.Belnofen.WoodenLetter.util.DownloadHelper;
import com.Belnofen.WoodenLetter.view.TabTitleView;
import com.Belnofen.WoodenLetter.view.webview.WoodWebView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.e_2;
import net.lucode.hackware.magicindicator.g.b.b.d_2;

public class LinkExtractActivity extends BaseActivity {
    private ViewPager viewPager;
    private FloatingActionButton floatingButton;

    /**
     * Tab titles are listed in the same order as the views added in onCreate, so index 0 labels
     * the first page and index 1 the second; reordering one list without the other mislabels the
     * tabs.
     */
    private void initIndicator() {
        List<String> titles = new ArrayList<>();
        titles.add(activity.getString(R.string.netdisc_extract));
        titles.add(activity.getString(R.string.baidu_exlink));

        MagicIndicator rcMagicIndicator = findViewById(R.id.magic_Indicator);
        net.lucode.hackware.magicindicator.g.b.a_2 commonNavigator = new net.lucode.hackware.magicindicator.g.b.a_2(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.g.b.b.a_2() {
            @Override
            public int a() {
                // titles is never null here, so this returns 2.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.g.b.b.c_2 b(Context context) {
                net.lucode.hackware.magicindicator.g.b.c.a_2 indicator = new net.lucode.hackware.magicindicator.g.b.c.a_2(context);
                indicator.setFillColor(Color.parseColor("#55eeeeee"));
                return indicator;
            }

            @Override
            public d_2 c(Context context, final int index) {
                TabTitleView simplePagerTitleView = new TabTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#55ffffff"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffffff"));
                // Tapping a title moves the pager to the index captured for that title view.
                simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }
        });
        rcMagicIndicator.setNavigator(commonNavigator);
        e_2.a(rcMagicIndicator, viewPager);
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_link_extract);

        setSupportActionBar(findViewById(R.id.toolbar));
        floatingButton = findViewById(R.id.fab);
        viewPager = findViewById(R.id.view_pager);

        viewPager.setOnPageChangeListener(new ViewPager.j() {
            @Override
            public void c(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void d(int position) {

            }

            @Override
            public void e(int position) {
                // Page index 1 is the page the button's dialog loads into, so the button gets t()
                // there and k() on every other page.
                if (position == 1) floatingButton.t();
                else floatingButton.k();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<View> views = new ArrayList<>();
        // Inflated with no parent. Both pages come from the same layout, so each findViewById
        // below is scoped to its own page root to reach the matching web view.
        SwipeRefreshLayout netDiscView = (SwipeRefreshLayout) getLayoutInflater().inflate(R.layout.fragment_web, null);
        netDiscView.setColorSchemeColors(ColorUtil.getColorAccent(activity), ColorUtil.getColorPrimary(activity));
        WoodWebView netDiscWebview = netDiscView.findViewById(R.id.web_view);
        netDiscWebview.getSettings().setUserAgentString("Mozilla/5.0 (Symbian/3; Series60/5.2 NokiaN8-00/012.002; Profile/MIDP-2.1 Configuration/CLDC-1.1 ) AppleWebKit/533.4 (KHTML,like Gecko) NokiaBrowser/7.3.0 Mobile Safari/533.4 3gpp-gba");
        SwipeRefreshLayout webView = (SwipeRefreshLayout) getLayoutInflater().inflate(R.layout.fragment_web, null);
        webView.setColorSchemeColors(ColorUtil.getColorAccent(activity), ColorUtil.getColorPrimary(activity));
        WoodWebView webview = webView.findViewById(R.id.web_view);
        webview.getSettings().setUserAgentString("Mozilla/5.0 (Symbian/3; Series60/5.2 NokiaN8-00/012.002; Profile/MIDP-2.1 Configuration/CLDC-1.1 ) AppleWebKit/533.4 (KHTML,like Gecko) NokiaBrowser/7.3.0 Mobile Safari/533.4 3gpp-gba");
        // The order of adding fixes the page index: the first view is page 0 and the second is
        // page 1, matching the tab titles and the index check in the page listener.
        views.add(netDiscView);
        views.add(webView);
        // viewPager must already be set by initUI; if it is still null, this throws
        // NullPointerException.
        viewPager.setAdapter(new ViewPagerAdapter(views));
        initIndicator();

        // A data URI in the launching intent takes precedence over the default start page.
        netDiscWebview.loadUrl(getIntent().getData() != null ? getIntent().getDataString() : "https://yun.baidu.com/wap/welcome");
        netDiscWebview.setDownloadListener(new DownloadStartListener());
        floatingButton.setOnClickListener(view -> {
            InputDialog dialog = new InputDialog(activity);
            dialog.setDialogTitle(R.string.input);
            dialog.setHintText(R.string.short_link_generate_hint);
            dialog.setPositiveButton(R.string.load, text -> {
                if (!text.startsWith("http://") && !text.startsWith("https://"))
                    Toast.makeText(activity, R.string.please_enter_the_correct_link, Toast.LENGTH_SHORT).show();
                else webview.loadUrl(text);
            });
            dialog.show();
        });
        // Each web view gets its own listener instance; they behave the same because the class
        // keeps no state.
        webview.setDownloadListener(new DownloadStartListener());
    }

    private class DownloadStartListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            ActionDialog dialog = new ActionDialog(activity);
            dialog.setTitle(R.string.download);
            dialog.setNegativeButton(R.string.copy_url, () -> {
                AppUtil.copyText(url);
                toast(R.string.copy_completed);
            });
            dialog.setPositiveButton(R.string.download, () -> {
                DownloadHelper.Builder builder = new DownloadHelper.Builder(activity);
                builder.setUrl(url);
                builder.start();
            });
            dialog.show();
        }
    }
}

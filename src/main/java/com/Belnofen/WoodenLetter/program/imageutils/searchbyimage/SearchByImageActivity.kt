/*
 * Shows several image-search web pages in a swipeable pager with a matching tab strip. onCreate
 * fills searchEngines, inflates the layout, creates one web view per engine that loads the
 * engine's URL, and hands those views to the pager adapter. It then builds the tab titles from the
 * same list and binds the indicator to the pager. Because pages and titles both come from walking
 * searchEngines in order, tab i always labels page i.
 */
package com.Belnofen.WoodenLetter.program.imageutils.searchbyimage

import app.adapter.ListPagerAdapter
import android.os.Bundle
import android.view.View
import cn.lanrofen.view.webview.WoodWebView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.databinding.ActivitySearchbyimageBinding
import com.Belnofen.WoodenLetter.ui.web.WebChromeHandler
import com.Belnofen.WoodenLetter.util.WoodUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import navigator.TabNavigator
import app.pair.NameFlag
import app.mortgage.listener.TabTitleAdapter

class SearchByImageActivity : BaseActivity() {

  lateinit var binding: ActivitySearchbyimageBinding

  // 注入viewport的脚本，使页面可缩放
  val viewportScript = "if(document&&!document.getElementById('var_inject')){var meta=document.createElement('meta');meta.id='var_inject';meta.setAttribute('name','viewport');meta.setAttribute('content','minimum-scale=0.1, initial-scale=0.1, maximum-scale=10, user-scalable=yes');var o=document.getElementsByTagName('head');if(o.length>0&&o[0].appendChild(meta)){document.body.style.zoom=1}}"

  /**
   * Filled only in onCreate; its order fixes both the page order and the tab order.
   */
  val searchEngines = ArrayList<NameFlag>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    WoodUtils.setSystemBarsLight(window, true)

    // The second argument is read back as subtitle and loaded as the page URL; only entries whose
    // flag is true get the extra web view setup below, so Sogou keeps the default settings.
    searchEngines.add(NameFlag("Sogou", "https://pic.sogou.com/", false))
    searchEngines.add(NameFlag("Baidu", "https://graph.baidu.com/pcpage/index?tpl_from=pc", true))
    searchEngines.add(NameFlag("360", "https://st.so.com/?src=image&srcsp=index", true))

    binding = ActivitySearchbyimageBinding.inflate(layoutInflater).apply {
      setContentView(root)
    }

    // 为每个搜索引擎创建WebView页面
    val webViews = buildList<WoodWebView> {
      for (engine in searchEngines) {
        WoodWebView(activity).apply {
          loadUrl(engine.subtitle)
          if (engine.enabled) {
            settings.userAgentString = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/116.0.0.0 Safari/537.36"
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            isScrollbarFadingEnabled = false
            webChromeClient = WebChromeHandler(this, this@SearchByImageActivity, activity, 1)
          }
          add(this)
        }
      }
    }

    binding.viewPager.adapter = ListPagerAdapter(webViews)

    // 构造Tab标题
    val titles = buildList {
      for (engine in searchEngines) {
        add(engine.title)
      }
    }

    val themeColor = WoodUtils.getThemeColor(this)
    val navigator = TabNavigator(this).apply {
      scrollPivotX = 0.65f
      adapter = TabTitleAdapter(titles, themeColor, this@SearchByImageActivity)
    }

    binding.indicator.navigator = navigator
    // Links the indicator and the pager so that the highlighted tab follows the page being shown.
    ViewPagerHelper.bind(binding.indicator, binding.viewPager)

    binding.appbar.setBackgroundColor(
      WoodUtils.applyAlpha(0.2f, WoodUtils.getThemeColor(activity))
    )
  }
}

/*
 * Handles clicks on the about screen using the index fixed at construction. 0 opens the license
 * screen, 1 the privacy page, 2 the weibo profile, 3 the website in the in-app WebActivity, and 4
 * the page behind the icp_text link. Any other value finishes the activity.
 */
package com.Belnofen.WoodenLetter.activitys.about

import android.content.Intent
import android.net.Uri
import android.view.View
import app.log.AppUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import com.litesuits.common.utils.PackageUtil

class AboutItemClickListener(private val aboutActivity: AboutActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> aboutActivity.startActivity(OpenLicenseActivity::class.java)
            1 -> ClipboardUtil.openUrl(aboutActivity.activity, "https://docs.app-site.example/#/privacy", true)
            3 -> {
                val title = aboutActivity.activity.getString(R.string.official_website)
                aboutActivity.activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-site.example/")).setClassName(AppUtils.getContext().packageName, "com.Belnofen.WoodenLetter.activitys.WebActivity").putExtra("title", title))
            }

            2 -> {
                val activity = aboutActivity.activity
                val intent = Intent(Intent.ACTION_VIEW)
                // When the weibo app is installed, the profile opens through that app's own URI
                // scheme. Otherwise it opens through the mobile web page.
                if (PackageUtil.isInstalled(activity, "com.sina.weibo")) {
                    intent.data = Uri.parse("sinaweibo://userinfo?uid=0000000000")
                } else {
                    intent.data = Uri.parse("https://m.weibo.cn/u/0000000000")
                }
                activity.startActivity(intent)
            }

            4 -> {
                val activity = aboutActivity.activity
                // Both branches open the same page. Only the last openUrl flag differs: it is
                // false when either of the two browser packages is installed and true otherwise.
                if (PackageUtil.isInstalled(activity, "com.android.chrome") || PackageUtil.isInstalled(activity, "com.huawei.browser")) {
                    ClipboardUtil.openUrl(activity, "https://beian.miit.gov.cn/", false)
                } else {
                    ClipboardUtil.openUrl(activity, "https://beian.miit.gov.cn/", true)
                }
            }

            else -> aboutActivity.finish()
        }
    }
}

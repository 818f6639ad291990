/*
 * Builds the about screen: a list of five entries (rating, join group, share, quick feedback,
 * version) shown by AboutAdapter, plus footer links that each get an AboutItemClickListener with a
 * fixed index. That index chooses the action inside AboutItemClickListener. onCreate must assign
 * activity before the version summary and the adapter read it. joinGroup sends an asynchronous
 * request whose response goes to MultiTask.
 */
package com.Belnofen.WoodenLetter.activitys.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.camera.task.AttributeReader
import app.camera.task.MultiTask
import app.log.AppUtils
import app.util.CompatUtils
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.services.ApiClient2
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import com.Belnofen.WoodenLetter.util.StringMap
import com.Belnofen.WoodenLetter.util.WoodUtils
import okhttp3.Request

class AboutActivity : BaseActivity() {
    override fun initUI() {
        setContentView(R.layout.activity_about)
        // Index 5 has no case of its own in AboutItemClickListener, so it falls to the else branch
        // and the navigation icon finishes the activity.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(AboutItemClickListener(this, 5))
    }

    /**
     * Sends a GET with the current app locale as the lang query parameter. The call is enqueued
     * rather than run in place, and MultiTask receives the result together with the clicked view.
     */
    fun joinGroup(v: View?) {
        val client = ApiClient2.getClient()
        val request = Request.Builder()
                .url("https://www.app-site.example/api/v2/group.php?lang=" + CompatUtils.getAppLocale(activity))
                .get()
                .build()
        client.newCall(request).enqueue(MultiTask(this, 12, v))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WoodUtils.setSystemBarsLight(window, true)
        // This must run before the version summary and AboutAdapter below, because both read
        // activity.
        activity = this
        // Each entry is written into attrList.current and then add() is called. The share and
        // feedback entries put no summary key.
        val attrList = AttributeReader(22)
        (attrList.current as StringMap).put("name", R.string.rating_for_me)
        (attrList.current as StringMap).put("icon", R.drawable.ic_star_half_gray_24dp)
        (attrList.current as StringMap).put("summary", R.string.summary_good_rating)
        attrList.add()
        (attrList.current as StringMap).put("name", R.string.join_group)
        (attrList.current as StringMap).put("icon", R.drawable.ic_group_add_gray_24dp)
        (attrList.current as StringMap).put("summary", R.string.summary_join_group)
        attrList.add()
        (attrList.current as StringMap).put("name", R.string.about_share_app)
        (attrList.current as StringMap).put("icon", R.drawable.ic_share_black_24dp)
        attrList.add()
        (attrList.current as StringMap).put("name", R.string.quick_feedback)
        (attrList.current as StringMap).put("icon", R.drawable.ic_chat_gray_24dp)
        attrList.add()
        (attrList.current as StringMap).put("name", R.string.version_status)
        (attrList.current as StringMap).put("summary", ClipboardUtil.getVersionName(activity))
        (attrList.current as StringMap).put("icon", R.drawable.ic_assessment_gray_24dp)
        attrList.add()
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        val aboutAdapter = AboutAdapter(this, activity, attrList)
        aboutAdapter.tintColor = activity.getColor(R.color.gray)

        recyclerView.setLayoutManager(LinearLayoutManager(this))
        recyclerView.setAdapter(aboutAdapter)

        val licenseTvw = findViewById<TextView>(R.id.license_tvw)
        licenseTvw.setOnClickListener(AboutItemClickListener(this, 0))
        val PrivacyPolicyTvw = findViewById<TextView>(R.id.privacy_policy_tvw)
        PrivacyPolicyTvw.setOnClickListener(AboutItemClickListener(this, 1))
        findViewById<ImageView>(R.id.weibo_tvw).setOnClickListener(AboutItemClickListener(this, 2))
        val webTextView = findViewById<View>(R.id.official_web_tvw)
        webTextView.setOnClickListener(AboutItemClickListener(this, 3))

        val icpText = findViewById<View>(R.id.icp_text)
        icpText.setOnClickListener(AboutItemClickListener(this, 4))
    }

    fun onUserAgreementTextViewClick(view: View) {
        val title = getString(R.string.user_agreement_terms)
        // setClassName makes the intent explicit, so the terms page opens in the app's own
        // WebActivity with the title extra instead of in an outside browser.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.app-site.example/#/terms")).setClassName(AppUtils.getContext().packageName, "com.Belnofen.WoodenLetter.activitys.WebActivity").putExtra("title", title))
    }
}

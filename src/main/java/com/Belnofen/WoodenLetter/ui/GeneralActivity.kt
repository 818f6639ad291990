/*
 * Hosts exactly one screen chosen by an integer carried in the launching Intent. The companion
 * builds intents that store that number under the "program" key, optionally merging extra
 * arguments, and starts them plainly or for a result. onCreate reads the number back, maps it
 * through createFragment to a fragment and adds that fragment to the container. The app bar stays
 * hidden unless showToolbar is called.
 */
package com.Belnofen.WoodenLetter.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.calc.CalculatorFragment
import app.adapter2.ColorHelperFragment
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.about.FeedbackFragment
import com.Belnofen.WoodenLetter.activitys.user.ChangePasswordFragment
import com.Belnofen.WoodenLetter.activitys.user.RedeemMemberFragment
import com.Belnofen.WoodenLetter.activitys.user.UserActivity
import com.Belnofen.WoodenLetter.program.calculator.ColorPickerFragment
import com.Belnofen.WoodenLetter.program.calculator.DateCalculatorFragment
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.BmiInputFragment
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.BmiResultFragment
import com.Belnofen.WoodenLetter.program.dailyutils.AppDailyNewsFragment
import com.Belnofen.WoodenLetter.program.dailyutils.memorialday.MemorialDayEditFragment
import com.Belnofen.WoodenLetter.program.dailyutils.memorialday.MemorialDayListFragment
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.ShortLinkFragment
import com.Belnofen.WoodenLetter.program.imageutils.facemerge.FaceMergeFragment
import com.Belnofen.WoodenLetter.program.imageutils.imagecompress.ImageCompressFragment
import com.Belnofen.WoodenLetter.program.imageutils.imageeditor.ImageEditorFragment
import com.Belnofen.WoodenLetter.program.imageutils.screener.ScreenerFragment
import com.Belnofen.WoodenLetter.program.imageutils.stitch.LineStitchFragment
import com.Belnofen.WoodenLetter.program.otherutils.InstagramDownloaderFragment
import com.Belnofen.WoodenLetter.program.otherutils.webtoapp.WebToAppFragment
import com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeFragment
import com.Belnofen.WoodenLetter.program.textutils.Chinese2PinyinFragment
import com.Belnofen.WoodenLetter.program.textutils.NumberConverterFragment
import com.Belnofen.WoodenLetter.program.textutils.article.ArticleAbstractGenerateFragment
import com.Belnofen.WoodenLetter.program.textutils.tts.TextToSpeechFragment
import com.Belnofen.WoodenLetter.ui.member.MemberHelpFragment
import com.google.android.material.appbar.AppBarLayout
import danmaku.DanmakuConfigFragment
import danmaku.DanmakuPreviewFragment
import fragment.BaseFragment
import member.MemberFragment
import app.preview.ImagePreviewFragment
import app.shop.RecommendFragment
import timeentry.TimeEntryFragment

class GeneralActivity : BaseActivity() {
    /**
     * Set to GONE in onCreate and made visible again only by showToolbar.
     */
    private lateinit var appBarLayout: AppBarLayout
    /**
     * Public but assigned in onCreate, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_general)
        appBarLayout = findViewById(R.id.general_appbar)
        toolbar = findViewById(R.id.general_toolbar)
        appBarLayout.visibility = View.GONE

        // A missing extra yields -1, which matches no branch, so no fragment is added and the
        // container stays empty.
        val program = intent.getIntExtra(FLAG_PROGRAM, -1)
        // The whole extras bundle is forwarded, so fragments also see the "program" key and any
        // keys merged in by createIntentWithBundle.
        val fragment = createFragment(program, intent.extras)
        if (fragment != null) {
            // Runs on every onCreate regardless of savedInstanceState; with the state handling
            // below, a recreated activity gets a fresh fragment rather than a restored one.
            supportFragmentManager.beginTransaction().add(R.id.container, fragment).commit()
        }
    }

    /**
     * Returns null for any unmapped number. Branches 5 and 10 also return null when the bundle is
     * null. Example: createIntent(ctx, 5) leaves extras holding only "program"=5, which is not
     * null, so BmiResultFragment receives a bundle with just that key.
     */
    private fun createFragment(program: Int, fragmentParams: Bundle?): BaseFragment? = when (program) {
        1 -> RecommendFragment.factory.newInstance()
        2 -> ImageEditorFragment.newInstance()
        3 -> ShortLinkFragment.newInstance()
        4 -> BmiInputFragment.newInstance()
        5 -> fragmentParams?.let { BmiResultFragment.newInstance(it) }
        6 -> DateCalculatorFragment.newInstance()
        7 -> WhatAnimeFragment.newInstance()
        8 -> TimeEntryFragment.newInstance()
        9 -> TextToSpeechFragment.newInstance(fragmentParams)
        10 -> fragmentParams?.let { ArticleAbstractGenerateFragment.newInstance(it) }
        11 -> MemberHelpFragment()
        12 -> MemberFragment.newInstance()
        13 -> WebToAppFragment.newInstance()
        14 -> ImageCompressFragment()
        15 -> ImagePreviewFragment.newInstance(fragmentParams)
        16 -> ScreenerFragment()
        17 -> DanmakuConfigFragment()
        // The bundle is attached as arguments directly and may be null.
        18 -> DanmakuPreviewFragment().apply { arguments = fragmentParams }
        19 -> FeedbackFragment()
        20 -> FaceMergeFragment()
        21 -> CalculatorFragment()
        22 -> AppDailyNewsFragment()
        23 -> ColorHelperFragment()
        24 -> LineStitchFragment.newInstance(fragmentParams)
        25 -> Chinese2PinyinFragment()
        26 -> NumberConverterFragment()
        27 -> ChangePasswordFragment.newInstance(fragmentParams)
        28 -> UserActivity.newInstance()
        29 -> RedeemMemberFragment()
        30 -> InstagramDownloaderFragment()
        31 -> ColorPickerFragment()
        32 -> MemorialDayListFragment()
        33 -> MemorialDayEditFragment.newInstance(fragmentParams)
        else -> null
    }

    // State is deliberately not saved, so fragments are not restored.
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Installs the toolbar as the support action bar before revealing the app bar, so the action
     * bar is only set up on screens that ask for it.
     */
    fun showToolbar() {
        setSupportActionBar(toolbar)
        appBarLayout.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Besides selecting the screen, this key stays in the extras that fragments receive.
         */
        private const val FLAG_PROGRAM = "program"

        fun createIntent(
            context: Context,
            program: Int
        ): Intent = createIntentWithBundle(context, program, null)

        /**
         * putExtras copies every key of the bundle after the program number is written. As a
         * result, a bundle key named "program" overrides the argument. Example: program 3 with
         * bundle {"program": 7} opens screen 7.
         */
        fun createIntentWithBundle(
            context: Context,
            program: Int,
            bundle: Bundle?
        ): Intent = Intent()
            .setClass(context, GeneralActivity::class.java)
            .putExtra(FLAG_PROGRAM, program)
            .also { bundle?.let(it::putExtras) }

        /**
         * JvmStatic exposes this to Java as a static method. createIntent and
         * createIntentWithBundle lack the annotation, so Java reaches them through Companion.
         */
        @JvmStatic
        fun start(
            context: Context,
            program: Int
        ) {
            context.startActivity(createIntent(context, program))
        }

        @JvmStatic
        fun startWithBundle(
            context: Context,
            program: Int,
            bundle: Bundle
        ) {
            context.startActivity(createIntentWithBundle(context, program, bundle))
        }

        /**
         * Both result variants use request code 0. Because of that, the caller's onActivityResult
         * cannot tell which program returned from the code alone.
         */
        fun startForResult(
            context: Activity,
            program: Int
        ) {
            context.startActivityForResult(createIntent(context, program), 0)
        }

        /**
         * Same as startForResult but merges the bundle into the extras, with the override rule
         * described at createIntentWithBundle.
         */
        fun startForResultWithBundle(
            context: Activity,
            program: Int,
            bundle: Bundle
        ) {
            context.startActivityForResult(createIntentWithBundle(context, program, bundle), 0)
        }
    }
}

/*
 * Hosts three audio-extraction modes as tabs, and each mode is an AudioExtractFragment tagged
 * "audio-<mode name>" in the fragment manager. selectMode reuses or creates the mode's fragment,
 * shows it, hides the others and moves the tab indicator. The current mode is saved under
 * "audio_tab" and restored in onCreate, and an unreadable value falls back to WHOLE. Back is
 * confirmed through a dialog while any mode's view model reports busy.
 */
package com.Belnofen.WoodenLetter.program.filetools.audio

import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import colors.ColorUtils
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.DialogClickHandler
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.databinding.ActivityAudioExtractionBinding
import com.Belnofen.WoodenLetter.program.efficiency.print.TabAdapter
import com.Belnofen.WoodenLetter.util.WoodUtils
import app.error.Base64Decoder
import app.capture.MultiCallback as InsetsApplier
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import navigator.TabNavigator as CommonNavigator

class AudioExtractionActivity : BaseActivity() {
    lateinit var binding: ActivityAudioExtractionBinding
    lateinit var indicator: FragmentContainerHelper
    var mode = AudioExtractMode.WHOLE

    /**
     * This is recomputed on every read, so it holds only the fragments currently added to the
     * manager.
     */
    val audioFragments: List<AudioExtractFragment>
        get() = supportFragmentManager.fragments.filterIsInstance<AudioExtractFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAudioExtractionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The content is drawn edge to edge behind a transparent status bar, and InsetsApplier
        // handles the root's insets.
        Base64Decoder.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = 0
        window.navigationBarColor = getColor(R.color.windowBackgroundLight)
        // With ADJUST_RESIZE, the soft keyboard shrinks the layout instead of covering it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Light system bars unless night mode is active
        val lightBars = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES
        WindowInsetsControllerCompat(window, binding.root).apply {
            isAppearanceLightStatusBars = lightBars
            isAppearanceLightNavigationBars = lightBars
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsApplier(16))
        ViewCompat.requestApplyInsets(binding.root)
        val themeColor = WoodUtils.getThemeColor(this)
        binding.root.setBackgroundColor(ColorUtils.blend(getColor(R.color.windowBackgroundLight), 0.3f, themeColor))

        // Reads the theme's secondary text colour and falls back to dk_gray. The finally block
        // recycles the typed array even when getColor throws.
        val tabTextColor = obtainStyledAttributes(intArrayOf(android.R.attr.textColorSecondary)).run {
            try {
                getColor(0, this@AudioExtractionActivity.getColor(R.color.dk_gray))
            } finally {
                recycle()
            }
        }
        indicator = FragmentContainerHelper(binding.aeModes).apply {
            setDuration(resources.getInteger(android.R.integer.config_shortAnimTime))
        }
        // selectMode picks tabs by mode.ordinal, so this label order has to follow
        // AudioExtractMode's declaration order.
        val labels = listOf(R.string.ae_whole, R.string.ae_segments, R.string.ae_batch)
        binding.aeModes.setNavigator(CommonNavigator(this).apply {
            scrollPivotX = 0.65f
            adapter = TabAdapter(labels, this@AudioExtractionActivity, tabTextColor, themeColor, 1)
        })
        // With large fonts the tab bar grows to 48dp times the font scale. For example, density
        // 2.75 and scale 1.3 give 171.6, truncated to 171 px. After that, the saved tab is
        // restored, and a missing or unknown name becomes WHOLE because runCatching absorbs
        // valueOf's exception.
        if (resources.configuration.fontScale > 1.2f) binding.aeModes.layoutParams.height =
            (48f * resources.displayMetrics.density * resources.configuration.fontScale).toInt()
        (savedInstanceState?.getString("audio_tab")?.runCatching { AudioExtractMode.valueOf(this) }?.getOrNull()
            ?: AudioExtractMode.WHOLE).also(::selectMode)
    }

    /**
     * Item id 1 is the help entry that onOptionsItemSelected answers.
     */
    override fun onCreateOptionsMenu(menu: Menu) = true.also {
        menu.add(0, 1, 0, R.string.ae_help_title)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        1 -> true.also {
            // The OK button has no listener attached.
            AppDialogBuilder(this).apply {
                setTitle(R.string.ae_help_title)
                setMessage(R.string.ae_help)
                setPositiveButton(android.R.string.ok, null)
                show()
            }
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // This value is written under the same key that onCreate reads when restoring the tab.
        outState.putString("audio_tab", mode.name)
        super.onSaveInstanceState(outState)
    }

    fun selectMode(mode: AudioExtractMode) {
        // Committing after state is saved would throw. Here the request is dropped, and mode and
        // indicator stay unchanged.
        if (supportFragmentManager.isStateSaved) return
        val tag = "audio-${mode.name}"
        // An existing fragment is reused so that each mode keeps its state across tab switches. A
        // new one learns its mode from the "audio_mode" argument.
        val fragment = supportFragmentManager.findFragmentByTag(tag) as? AudioExtractFragment ?: AudioExtractFragment().apply {
            arguments = Bundle().apply { putString("audio_mode", mode.name) }
        }
        val transaction = supportFragmentManager.beginTransaction()
        audioFragments.forEach { item ->
            if (item === fragment) return@forEach
            transaction.hide(item)
            transaction.setMaxLifecycle(item, Lifecycle.State.STARTED)
        }
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(R.id.ae_page_container, fragment, tag)
        transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        transaction.setPrimaryNavigationFragment(fragment)
        transaction.commit()
        // commit is asynchronous, so mode and the indicator update before the transaction actually
        // runs.
        this.mode = mode
        indicator.handlePageSelected(mode.ordinal)
    }

    override fun onBackPressed() {
        // Safe calls treat a missing view model, state or value as not busy.
        if (audioFragments.any { it.viewModel?.state?.value?.busy == true }) {
            AppDialogBuilder(this).apply {
                setTitle(R.string.ae_leave_title)
                setMessage(R.string.ae_leave_message)
                setNegativeButton(R.string.ae_stay, null)
                // The negative button only closes the dialog, and the positive button hands off to
                // DialogClickHandler.
                setPositiveButton(R.string.ae_cancel, DialogClickHandler(11, this@AudioExtractionActivity))
                show()
            }
        } else super.onBackPressed()
    }
}

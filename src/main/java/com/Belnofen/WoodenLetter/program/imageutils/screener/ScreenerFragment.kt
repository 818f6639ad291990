/*
 * Hosts the screener screen. It restores a ConfigModel of background color, blur flag and phone
 * model id from settings, and writes it back as JSON in onDestroy. onViewCreated adds the share
 * and save menu items, wires ScreenerClickListener and MenuItemClickListener with action codes,
 * then calls applyConfig. The listeners, the color picker and picked images all change the same
 * config object, then call applyConfig or loadImage to redraw. The header, app bar, status bar and
 * icon tints all follow the config.
 */
package com.Belnofen.WoodenLetter.program.imageutils.screener

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import appcontext.ContextHolder
import app.ui.binding.AccountActivityBinding
import app.colorpicker.ColorPickerLauncher
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.imageutils.argon.UiTaskRunnable
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.bumptech.glide.Glide
import com.bumptech.glide.OooO_2
import com.google.gson.Gson
import imaging.ImageLoadTask
import app.host.BaseFragment
import app.math.PremiumConfigHelper
import app.payment.AlipayCashier
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.io.File

class ScreenerFragment : BaseFragment() {

    lateinit var binding: AccountActivityBinding
    /**
     * Built once at construction. It falls back to a white background and "iphone_12_pro_max" when
     * the key is absent or fromJson returns null. The reference never changes, but listeners
     * change its fields.
     */
    val config = run {
        val json = SettingsStore.getInstance().prefs.getString("key_screener_config", null)
        var model = if (json == null) {
            null
        } else {
            PremiumConfigHelper.fromJson(json, ConfigModel::class.java)
        }
        if (model == null) {
            model = ConfigModel().apply {
                background = ContextHolder.getContext().getColor(R.color.white)
                modelId = "iphone_12_pro_max"
            }
        }
        model
    }

    lateinit var colorPicker: ColorPickerLauncher
    /**
     * Null until a picker result arrives, which is why listeners check it before reloading.
     */
    var imageFile: File? = null
    lateinit var saveMenuItem: MenuItem
    lateinit var shareMenuItem: MenuItem

    /**
     * Reads the lateinit menu items, so calling it before onViewCreated assigns them throws
     * UninitializedPropertyAccessException.
     */
    fun applyConfig(backgroundConfig: ConfigModel) {
        val list = arrayOf(
            shareMenuItem.icon,
            saveMenuItem.icon,
            binding.toolbar.navigationIcon
        )
        list.forEach {
            // Tint flips to black on light backgrounds and white on dark ones; the navigation icon
            // may be absent, hence ?.
            it?.setTint(if (WoodUtils.isLightColor(backgroundConfig.background)) Color.BLACK else Color.WHITE)
        }

        if (WoodUtils.isLightColor(backgroundConfig.background)) {
            binding.toolbar.setTitleTextColor(Color.BLACK)
        } else {
            binding.toolbar.setTitleTextColor(Color.WHITE)
        }

        binding.headerLayout.setBackgroundColor(backgroundConfig.background)
        binding.appBarLayout.setBackgroundColor(backgroundConfig.background)

        // Status bar takes the background color, with dark icons on light backgrounds
        val hostActivity: Activity? = activity
        val background = backgroundConfig.background
        if (hostActivity != null) {
            hostActivity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            hostActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            hostActivity.window.statusBarColor = background
            if (WoodUtils.isLightColor(background)) {
                hostActivity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                // Assigning systemUiVisibility replaces every flag, so 0 clears the
                // light-status-bar flag set for light backgrounds.
                hostActivity.window.decorView.systemUiVisibility = 0
            }
        }

        binding.avatar.setImageDrawable(ColorDrawable(backgroundConfig.background))

        // Skipped only when modelId is null, since getSelectedModel otherwise always returns a
        // model.
        getSelectedModel()?.apply {
            binding.iconPay.setImageResource(type)
            binding.iconClose.post(UiTaskRunnable(this@ScreenerFragment, 9, this))
        }

        binding.iconBack.setColorFilter(
            if (backgroundConfig.isBlur) WoodUtils.getAccentColor(requireContext()) else requireContext().getColor(
                R.color.dk_gray
            )
        )
    }

    fun getSelectedModel(): ScreenModel? {
        // Picks the last model whose id matches, or the first model when none does. For example,
        // an unknown id "x" yields models[0].
        return config.modelId?.run {
            val models = OooO_2.screenModels()
            models.findLast { it.modelId == this } ?: models[0]
        }
    }

    /**
     * The picked image goes into iconClose with its corners rounded by the selected model's
     * params.quality as Glide's rounding radius.
     */
    fun loadImage(file: File) {
        Glide.with(requireActivity())
            .asBitmap()
            .load(file)
            .transform(
                RoundedCorners(
                    getSelectedModel()!!.params.quality
                )
            )
            .into(binding.iconClose)
        // Without blur, the blurred layer is cleared and applyConfig restores the header color.
        // With blur, the header turns transparent so the copy drawn into iconMore through
        // ImageLoadTask(75) shows behind it.
        if (!config.isBlur) {
            binding.iconMore.setImageBitmap(null)
            applyConfig(config)
        } else {
            binding.headerLayout.setBackgroundColor(Color.TRANSPARENT)
            Glide.with(requireActivity())
                .load(file)
                .transform(ImageLoadTask(75))
                .into(binding.iconMore)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 21 && resultCode == Activity.RESULT_OK && data != null) {
            val file = WoodUtils.getMatisseResultFile(data)
            imageFile = file
            loadImage(file)
        }
        // Called for every result, not just unmatched ones, so the color picker can handle its own
        // request codes.
        colorPicker.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_screener,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        colorPicker = ColorPickerLauncher(this)
        colorPicker.listener = BackgroundChangeListener(this)
        // The share icon is tinted white up front; applyConfig at the end retints both items for
        // the actual background.
        shareMenuItem = binding.toolbar.menu.add(R.string.label_share).apply {
            setIcon(
                AlipayCashier.requireAppCompatActivity(this@ScreenerFragment).getDrawable(R.drawable.ic_share_black_24dp)
                    .apply { this?.setTint(Color.WHITE) })
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        shareMenuItem.setOnMenuItemClickListener(MenuItemClickListener(this, 0))
        saveMenuItem = binding.toolbar.menu.add(R.string.label_save).apply {
            setIcon(R.drawable.ic_save_white_24dp)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        saveMenuItem.setOnMenuItemClickListener(MenuItemClickListener(this, 1))
        binding.toolbar.setNavigationOnClickListener(ScreenerClickListener(this, 5))
        binding.iconBack.setOnClickListener(ScreenerClickListener(this, 2))
        binding.iconEdit.setOnClickListener(ScreenerClickListener(this, 3))
        binding.contentLayout.setOnClickListener(ScreenerClickListener(this, 0))
        binding.iconBack.setOnClickListener(ScreenerClickListener(this, 1))
        binding.iconVip.setOnClickListener(ScreenerClickListener(this, 4))
        // Must stay last: applyConfig needs binding and both menu items already assigned.
        applyConfig(config)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same key the config initializer reads, so the next instance starts with these
        // choices.
        SettingsStore.getInstance().putString("key_screener_config", Gson().toJson(config))
    }
}

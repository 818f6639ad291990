/*
 * Edits the handheld danmaku settings through a data-bound layout and keeps them in a single
 * config model. The model is read from cached JSON in SettingsStore when the fragment is
 * constructed, falling back to a default model, and is written back as Gson JSON in onDestroy, so
 * changes persist only once the fragment is destroyed. Color previews write picked colors into the
 * model through their change listeners, and results from an external color picker are routed to
 * one preview or the other.
 */
package app.listener

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.colorpicker.ColorPickerLauncher
import app.host.BaseFragment
import app.log.AppUtils
import app.math.PremiumConfigHelper
import android.content.res.ColorStateList
import extensions.dp
import cn.lanrofen.databinding.model.HandheldDanmakuConfigModel
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback
import com.Belnofen.WoodenLetter.program.dailyutils.tran.DispatchListener
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.google.gson.Gson
import app.ui.binding.DanmakuConfigBinding

class HandheldDanmakuSettingsFragment : BaseFragment() {

    lateinit var binding: DanmakuConfigBinding
    /**
     * Built at construction, before any view exists, so the binding and the previews in
     * onCreateView and onViewCreated all share this one instance.
     */
    @JvmField val config = SettingsStore.getInstance().prefs
        .getString("handheld_danmaku_config_cache_key", null)
        ?.let { PremiumConfigHelper.fromJson(it, HandheldDanmakuConfigModel::class.java) }
        ?: HandheldDanmakuConfigModel()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 123 is handled. AppUtils.sNoValue picks the target: 0 for the text
        // color preview and 1 for the background preview; any other value drops the color.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            val color = ColorPickerLauncher.parseColorResult(data)
            if (AppUtils.sNoValue == 0) {
                binding.textColorPreview.setColor(color)
            } else if (AppUtils.sNoValue == 1) {
                binding.colorPreview.setColor(color)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_handheld_danmaku_settings,
            null,
            false
        )
        // Hands the layout this same model instance, the one saved in onDestroy.
        binding.config = config
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        SettingsStore.getInstance().putString("handheld_danmaku_config_cache_key", Gson().toJson(config))
    }

    override fun onResume() {
        super.onResume()
        // Portrait is forced on every resume, so returning from a landscape play screen switches
        // back to portrait.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        WoodUtils.setSystemBarsLight(requireActivity().window, true)
        binding.textSizeSlider.addOnChangeListener(SliderValueListener(this, 0))
        binding.rollingSpeedSlider.addOnChangeListener(SliderValueListener(this, 1))
        binding.shakeFactorSlider.addOnChangeListener(SliderValueListener(this, 2))

        binding.textColorPreview.apply {
            setColor(config.textColor)
            setOnClickListener(SettingsClickListener(this@HandheldDanmakuSettingsFragment, 0))
            // The preview's change listener is the path by which the text color reaches config;
            // the background preview below does the same for backgroundColor.
            listener = object : cn.lanrofen.view.ColorIndicator.OnColorChangeListener { override fun onColorChanged(color: Int) { config.textColor = color } }
        }

        binding.colorPreview.apply {
            setColor(config.backgroundColor)
            setOnClickListener(SettingsClickListener(this@HandheldDanmakuSettingsFragment, 1))
            listener = object : cn.lanrofen.view.ColorIndicator.OnColorChangeListener { override fun onColorChanged(color: Int) { config.backgroundColor = color } }
        }

        binding.colorPickButton.apply {
            setOnClickListener(SettingsClickListener(this@HandheldDanmakuSettingsFragment, 2))
            // The button uses the theme color at 0.2 alpha as its background tint and at full
            // strength for its text.
            backgroundTintList = ColorStateList.valueOf(WoodUtils.applyAlpha(0.2f, WoodUtils.getThemeColor(requireContext())))
            setTextColor(WoodUtils.getThemeColor(requireContext()))
        }

        binding.separator.apply {
            // A diagonal two-color gradient running from top-left to bottom-right, with corners
            // rounded by 24 dp.
            background = GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                intArrayOf(0xFFFC5C7D.toInt(), 0xFF6A82FB.toInt())
            ).apply {
                cornerRadius = 24.dp.toFloat()
            }
        }

        binding.colorCard.setOnClickListener(SettingsClickListener(this, 3))
        binding.toolbar.setNavigationOnClickListener(SettingsClickListener(this, 4))
    }
}

/*
 * Edits the handheld danmaku settings and opens a preview of them. One HandheldDanmakuConfigModel
 * is loaded from PreferenceStore when the fragment is constructed, bound to the layout, changed in
 * place by the seek bars and color indicators, and written back as JSON in onDestroy. Colors can
 * come back through the ColorPicker listener or through onActivityResult, and StateHolder's
 * current id records which indicator opened the picker. The confirm button serializes the config
 * under the "config" key that DanmakuPreviewFragment reads.
 */
package app.state

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import app.binding.HandheldDanmakuConfigBinding
import app.colorpicker.ColorPicker
import json.JsonUtils.fromJson
import app.theme.PreferenceStore
import app.ui6.BaseFragment

import cn.lanrofen.databinding.model.HandheldDanmakuConfigModel

import com.Belnofen.WoodenLetter.ui.MaterialContainerActivity
import com.google.gson.Gson

class DanmakuSettingsFragment : BaseFragment() {

    /**
     * Falls back to a default model when nothing is cached under the key yet.
     */
    private var config: HandheldDanmakuConfigModel =
        PreferenceStore.getInstance().getString("handheld_danmaku_config_cache_key", null)
            ?.let { fromJson(it, HandheldDanmakuConfigModel::class.java) } ?: HandheldDanmakuConfigModel()

    private lateinit var binding: HandheldDanmakuConfigBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 123 with RESULT_OK is handled; any other result, including a cancelled
        // picker, leaves both indicators unchanged.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            val color = ColorPicker.parseColorResult(data)
            // 0: text color picker, 1: background color picker
            when (StateHolder.getCurrentId()) {
                0 -> {
                    binding.textColorIndicator.setColor(color)
                }
                1 -> {
                    binding.backgroundColorIndicator.setColor(color)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HandheldDanmakuConfigBinding.inflate(inflater)
        // The binding gets the same instance the listeners change, so one config object serves the
        // whole fragment.
        binding.config = config
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Saving happens only here, so edits reach the cache when the fragment is destroyed, not
        // as each control moves.
        PreferenceStore.getInstance().putString(
            "handheld_danmaku_config_cache_key",
            Gson().toJson(config)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        setToolbarTitle(2131952960)

        binding.rollingSpeedSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.rollingSpeedText.text = progress.toString()
                // Stored unscaled; the preview multiplies it by 90 to get the scroll duration.
                config.rollingSpeed = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
        binding.textSizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.textSizeText.text = progress.toString()
                // Stored unscaled; the preview multiplies it by ten when setting the text size.
                config.textSize = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
        binding.textColorIndicator.setColor(config.textColor)
        binding.textColorIndicator.setOnClickListener(::onTextColorClick)
        // This listener is the only code here that writes a color into config; the click handlers
        // and onActivityResult only call setColor on the indicator.
        binding.textColorIndicator.setListener { color -> config.textColor = color }

        binding.backgroundColorIndicator.setColor(config.backgroundColor)
        binding.backgroundColorIndicator.setOnClickListener(::onBackgroundColorClick)
        binding.backgroundColorIndicator.setListener { color -> config.backgroundColor = color }

        binding.confirmButton.setOnClickListener(::launchPreview)
    }

    private fun onTextColorClick(view: View) {
        // Set before the picker opens so onActivityResult routes the returned color to the text
        // indicator.
        StateHolder.setCurrentId(0)
        ColorPicker(this)
            .setListener { color ->
                applyTextColor(color)
            }
            .show(binding.textColorIndicator.getColor())
    }

    private fun applyTextColor(color: Int) {
        binding.textColorIndicator.setColor(color)
    }

    private fun onBackgroundColorClick(view: View) {
        StateHolder.setCurrentId(1)
        ColorPicker(this)
            .setListener { color ->
                applyBackgroundColor(color)
            }
            .show(binding.backgroundColorIndicator.getColor())
    }

    private fun applyBackgroundColor(color: Int) {
        binding.backgroundColorIndicator.setColor(color)
    }

    private fun launchPreview(view: View) {
        MaterialContainerActivity.Companion.startWithBundle(
            requireContext(),
            18,
            Bundle().apply {
                // The bundle holds a JSON copy, so edits made here afterwards do not change a
                // preview that is already open.
                putString("config", Gson().toJson(config))
            }
        )
    }
}

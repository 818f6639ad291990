/*
 * Shows a full-screen, landscape danmaku preview from a HandheldDanmakuConfigModel passed as JSON
 * under the "config" argument. onCreate parses that argument and onViewCreated depends on it, then
 * shows either the scrolling MarqueeTextView or the static TextView styled from the config.
 */
package app.state

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.media.R

import json.JsonUtils.fromJson
import app.ui6.BaseFragment

import cn.lanrofen.databinding.model.HandheldDanmakuConfigModel
import cn.lanrofen.view.MarqueeTextView

import statusbar.StatusBarUtils

class DanmakuPreviewFragment : BaseFragment() {

    /**
     * Set only in onCreate, and only when the arguments carry a "config" string.
     */
    private lateinit var config: HandheldDanmakuConfigModel

    private lateinit var textView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display on while the preview runs, using the host activity's window.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        arguments?.getString("config")?.let {
            config = fromJson(it, HandheldDanmakuConfigModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = layoutInflater.inflate(2131493068, container, false)

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window.statusBarColor = 0
        StatusBarUtils.getInstance().setupWindow(requireActivity().window, requireActivity())
        StatusBarUtils.getInstance().applyFullscreen(requireActivity().window)

        // Landscape is forced only when starting in portrait.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        val text = view.findViewById<MarqueeTextView>(R.id.text)
        val text2 = view.findViewById<TextView>(R.id.text2)
        val modal = config
        if (modal.isScroll) {
            textView = text
            // Duration grows linearly with rollingSpeed, e.g. a speed of 5 gives 90 * 5 = 450.
            text.setRndDuration(90 * modal.rollingSpeed)
            text.startScroll()
            text2.visibility = View.GONE
        } else {
            textView = text2
            // The scrolling view is hidden here; text2 stays at its layout
            // visibility.
            text.visibility = View.GONE
        }
        textView.text = modal.text
        textView.setTextColor(modal.textColor)
        // The stored size is scaled by ten, so a stored 3 becomes 30 in the TextView's default sp
        // unit.
        textView.textSize = modal.textSize * 10F
        // The background goes on the root view, not on the text view.
        view.setBackgroundColor(modal.backgroundColor)

    }

    companion object

}

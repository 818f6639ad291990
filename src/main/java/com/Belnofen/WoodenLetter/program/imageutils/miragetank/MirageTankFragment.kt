/*
 * Hosts the mirage-tank screen: it inflates the layout, attaches MirageTankClickListener instances
 * tagged 0 to 5 to the controls, and keeps the foreground and background files picked through
 * activity results. The generate button starts disabled and is enabled once both files are set.
 * The slider, color and checkbox values are saved as JSON under tool_miragetank_args in onDestroy.
 * restoreArgs reads that key back and applies the colors and light levels to the controls.
 */
package com.Belnofen.WoodenLetter.program.imageutils.miragetank

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.host.BaseFragment
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.widget.anniversary.CheckedChangeDispatcher
import com.Belnofen.WoodenLetter.databinding.FragmentMiragetankBinding
import com.Belnofen.WoodenLetter.program.imageutils.ImageTaskRunnable
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.bumptech.glide.Glide
import com.google.gson.Gson
import common.CommonUtils
import views.disableButton as disable
import views.enableButton as enable
import java.io.File

class MirageTankFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, and read by the other methods and getters here, so none of them
     * may run before the view is created.
     */
    lateinit var binding: FragmentMiragetankBinding
    /**
     * Set in onActivityResult; both must be non-null before the generate button is enabled.
     */
    var foregroundFile: File? = null
    var backgroundFile: File? = null

    /**
     * Read live from the widgets rather than cached, so onDestroy saves whatever the UI shows at
     * that moment.
     */
    val isCheckBoard: Boolean
        get() = binding.checkBoard.isChecked

    val backLight: Float
        get() = binding.backImageLightSlider.value

    val foreLight: Float
        get() = binding.foreImageLightSlider.value

    /**
     * A missing, blank or unparsable stored value leaves the MirageTankArgs() defaults in place; a
     * parse failure also shows its message in a toast.
     */
    fun restoreArgs() {
        val jsonBody =
            SettingsStore.getInstance().prefs
                .getString("tool_miragetank_args", "")
        var generateBlackTransparentArgs = MirageTankArgs()
        if (!jsonBody.isNullOrBlank()) {
            try {
                generateBlackTransparentArgs =
                    CommonUtils.fromJson(jsonBody, MirageTankArgs::class.java)
            } catch (e: Throwable) {
                // Stored arguments could not be parsed; fall back to the defaults
                Toast.makeText(requireContext(), e.message, Toast.LENGTH_SHORT).show()
            }
        }
        binding.apply {
            foreImageColor.value = generateBlackTransparentArgs.foreColor
            foreImageLightSlider.value = generateBlackTransparentArgs.foreLight
            backImageColor.value = generateBlackTransparentArgs.backColor
            backImageLightSlider.value = generateBlackTransparentArgs.backLight
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        WoodUtils.setSystemBarsLight(requireActivity().window, true)
        binding.apply {
            back.setOnClickListener(MirageTankClickListener(this@MirageTankFragment, 0))
            // The span runs from 0 to length - 1, so for a 10-character string it covers indices 0
            // to 8 and leaves the last character without the dashed underline.
            helpText.text = SpannableString(getString(R.string.what_is_miragetank)).apply {
                setSpan(
                    DashedUnderlineSpan(
                        requireContext(),
                        WoodUtils.getPrimaryColor(requireContext()),
                        getString(R.string.what_is_miragetank)
                    ),
                    0,
                    length - 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            helpText.setOnClickListener(MirageTankClickListener(this@MirageTankFragment, 1))
            foregroundImageCard.setOnClickListener(
                MirageTankClickListener(
                    this@MirageTankFragment,
                    2
                )
            )
            backgroundImageCard.setOnClickListener(
                MirageTankClickListener(
                    this@MirageTankFragment,
                    3
                )
            )
            button.setOnClickListener(MirageTankClickListener(this@MirageTankFragment, 4))
            // Stays disabled until onActivityResult has recorded both files.
            button.disable()
            menu.setOnClickListener(MirageTankClickListener(this@MirageTankFragment, 5))
            checkBoard.setOnCheckedChangeListener(
                CheckedChangeDispatcher(
                    3,
                    this@MirageTankFragment
                )
            )
            // Posted rather than run directly, so the task runs on a later pass of the main thread
            // after onViewCreated has returned.
            view.post(ImageTaskRunnable(5, this@MirageTankFragment))
            // Sets the prompt from the checkbox's state at creation time.
            prompt.visibility = if (checkBoard.isChecked) View.VISIBLE else View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only reached for RESULT_OK; data!! throws if such a result arrives without an
            // intent.
            val file = WoodUtils.getMatisseResultFile(data!!)
            // 1: foreground image picked, 2: background image picked
            when (requestCode) {
                1 -> {
                    this.foregroundFile = file
                    Glide.with(this).load(file).into(binding.foregroundImage)
                }
                2 -> {
                    this.backgroundFile = file
                    Glide.with(this).load(file).into(binding.backgroundImage)
                }
            }
            // Checked after either pick, so whichever image arrives second enables the button; a
            // cancelled pick changes nothing.
            if (this.foregroundFile != null && this.backgroundFile != null) {
                binding.button.enable()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without a parent, and its root becomes the fragment's view.
        return FragmentMiragetankBinding.inflate(inflater)
            .also {
                binding = it
            }
            .root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The argument order must match the MirageTankArgs constructor, because this JSON is what
        // restoreArgs parses on the next visit.
        val args = MirageTankArgs(
            binding.colorOutput.isChecked,
            isCheckBoard,
            foreLight,
            backLight,
            binding.foreImageColor.value,
            binding.backImageColor.value
        )
        SettingsStore.getInstance().putString(
            "tool_miragetank_args",
            Gson().toJson(args)
        )
    }
}

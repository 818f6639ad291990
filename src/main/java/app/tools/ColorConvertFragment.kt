/*
 * Hosts a color converter with four linked text fields (RGB, hex, CMYK, HSV) over a background
 * that shows the current color. Text typed in one field is parsed by a watcher into an Rgb and
 * passed to updateColorFields, which rewrites every other field. The hex field also carries a
 * permanent watcher that animates the background whenever its text parses as a color, so any
 * update that reaches hex recolors the screen. animateBackground then hands the new color to
 * ColorChangeListener for contrast.
 */
package app.tools

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.calculator.ChipClickListener
import app.host.BaseFragment
import app.listener.ClickHandler
import app.ui.binding.ColorPickerBindingBase
import app.widget.TextInputUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.colorhelper.Rgb
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.google.android.material.textfield.TextInputEditText
import java.util.Locale

class ColorConvertFragment : BaseFragment() {
    /**
     * The mode 0 watcher only parses hex text and fades the background; it stays attached to the
     * hex field for the life of the view.
     */
    val colorInputWatcher = ColorInputWatcher(this, 0)

    lateinit var binding: ColorPickerBindingBase

    /**
     * Kept so the next color change can cancel a fade that is still running.
     */
    private var backgroundAnimator: ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WoodUtils.setSystemBarsLight(requireActivity().window, false)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_color_convert, null, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Each field's focus listener gets its own index and a watcher whose mode matches that
        // field's format: rgb uses 3, hex 2 and cmyk 1.
        binding.rgbEditText.setOnFocusChangeListener(
            KeyboardFocusListener(
                this, 0, ColorInputWatcher(this, 3)
            )
        )

        binding.hexEditText.addTextChangedListener(colorInputWatcher)
        binding.hexEditText.setOnFocusChangeListener(
            KeyboardFocusListener(
                this, 1, ColorInputWatcher(this, 2)
            )
        )

        binding.cmykEditText.setOnFocusChangeListener(
            KeyboardFocusListener(
                this, 2, ColorInputWatcher(this, 1)
            )
        )

        binding.hsvEditText.setOnFocusChangeListener(
            KeyboardFocusListener(
                this, 3, HsvTextWatcher(
                    this
                )
            )
        )

        binding.backButton.setOnClickListener(ClickHandler(2, this))
        val inputs = arrayOf<TextInputEditText>(
            binding.hsvEditText, binding.cmykEditText, binding.rgbEditText, binding.hexEditText
        )
        for (input in inputs) {
            TextInputUtils.getTextInputLayout(input).setEndIconOnClickListener(ChipClickListener(input, 6, this))

        }
        val themeColor = WoodUtils.getThemeColor(requireContext())
        // Seeds all four fields from the theme color; NONE skips no field, and writing hex sets
        // the first background through the mode 0 watcher.
        updateColorFields(
            Rgb(Color.red(themeColor), Color.green(themeColor), Color.blue(themeColor)),
            AnnualReportSnapshot.NONE
        )
    }

    /**
     * The field named by fragmentPage is the one being typed in, so it is left alone and the
     * user's text is not replaced mid-edit. Example: input from CMYK passes CMYK, and only hex,
     * HSV and RGB are rewritten.
     */
    fun updateColorFields(rgb: Rgb, fragmentPage: AnnualReportSnapshot) {

        if (fragmentPage != AnnualReportSnapshot.CMYK) {
            binding.cmykEditText.setText(rgb.toCmyk().toString())
        }
        if (fragmentPage != AnnualReportSnapshot.HEX) {
            binding.hexEditText.setText(rgb.toHexString().uppercase(Locale.ROOT))
        }
        if (fragmentPage != AnnualReportSnapshot.HSV) {
            binding.hsvEditText.setText(rgb.toHSV())
        }
        if (fragmentPage != AnnualReportSnapshot.RGB) {
            binding.rgbEditText.setText(rgb.toString())
        }

    }

    /**
     * Fades the root background from its current color to i over 300 ms; the root background must
     * be a ColorDrawable or the cast throws. Cancelling the old fade first means rapid typing
     * restarts from the color reached so far.
     */
    fun animateBackground(i: Int) {
        if (binding.root.animation != null) {
            binding.root.animation.cancel()
        }
        backgroundAnimator?.cancel()
        val animator: ObjectAnimator = ObjectAnimator.ofArgb(
            binding.root, "backgroundColor", *intArrayOf(
                (binding.root.background as ColorDrawable).color, i
            )
        )
        animator.setEvaluator(ArgbEvaluator())
        animator.setDuration(300L)
        animator.addListener(ColorChangeListener(this, i))
        backgroundAnimator = animator
        animator.start()

    }


}

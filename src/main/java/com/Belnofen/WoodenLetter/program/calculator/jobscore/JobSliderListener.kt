package com.Belnofen.WoodenLetter.program.calculator.jobscore

import com.google.android.material.slider.Slider
import kotlin.math.roundToInt
import slider.ItemGroupView
import slider.OnSliderChangeListener

/**
 * Listener shared by the job-info sliders.
 *
 * [index] selects the slider: 0 sets the work hours, 1 the work days and any
 * other value the commute. The slider's value is shown without trailing zeros
 * in the matching label and stored in the host's job info.
 */
class JobSliderListener(
    private val host: JobScoreInputFragment,
    private val index:  Int
) : OnSliderChangeListener {


    override fun onValueChange(view: ItemGroupView) {
        when (index) {
            0 -> {

                // The view must be a Slider, because any other ItemGroupView throws
                // ClassCastException here.
                val sliderVal = (view as Slider).value
                // The value is printed with ten decimals, then trailing zeros and a bare point are
                // cut, so 8.5 shows "8.5" and 8.0 shows "8".
                host.binding.thirdLabel.text = String.format("%.10f", sliderVal).replace(Regex("\\.?0*$"), "").let {
                    if ("." in it) it.removeSuffix(".") else it
                }

                // Hours keep the fractional slider value, while days and commute below are rounded
                // to the nearest whole number.
                host.jobInfo.setWorkHours(sliderVal)

            }

            1 -> {

                val sliderVal = (view as Slider).value
                host.binding.firstLabel.text = String.format("%.10f", sliderVal).replace(Regex("\\.?0*$"), "").let {
                    if ("." in it) it.removeSuffix(".") else it
                }

                host.jobInfo.setWorkDays(sliderVal.roundToInt())

            }

            else -> {

                val sliderVal = (view as Slider).value
                host.binding.titleText.text = String.format("%.10f", sliderVal).replace(Regex("\\.?0*$"), "").let {
                    if ("." in it) it.removeSuffix(".") else it
                }

                host.jobInfo.setCommute(sliderVal.roundToInt())

            }
        }

    }

    override fun onStartTrackingTouch(view: ItemGroupView) {
        when (index) {
            0 -> {

            }

            1 -> {

            }

            else -> {

            }
        }

    }
}

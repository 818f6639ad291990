/*
 * Turns the "JOB_INFO" JSON argument into a `JobInfo`, scores it with `JobScoreCalculator` and
 * shows the score as stars, a number and a level label. It also builds two advice rows, hourly
 * wage and weekly hours, with `BigDecimal` arithmetic for `ResultItemAdapter`. `score` stays 0.0
 * when the calculation fails, and the level label then falls to the first entry. Back pops the
 * transaction that opened this screen, and share captures the scroll view inside a coroutine.
 */
package com.Belnofen.WoodenLetter.program.calculator.jobscore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.lanrofen.databinding.model.JobInfo
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.share.ShareImageHelper
import com.Belnofen.WoodenLetter.databinding.FragmentJobScoreResultBinding
import com.Belnofen.WoodenLetter.util.applyAlpha
import com.Belnofen.WoodenLetter.util.setSystemBarsLight
import common.Utils
import kotlinx.coroutines.launch
import scoring.JobScoreCalculator
import java.math.BigDecimal
import java.math.RoundingMode

class JobScoreResultFragment : Fragment() {

    private lateinit var binding: FragmentJobScoreResultBinding
    private var jobInfo: JobInfo? = null
    /**
     * Read after the calculation block by the level selection, so a failed or skipped calculation
     * counts as 0.0.
     */
    private var score: Double = 0.0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentJobScoreResultBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().window.setSystemBarsLight(true)
        jobInfo = arguments?.getString("JOB_INFO")?.let { Utils.fromJson(it, JobInfo::class.java) }
        // On any exception the message is toasted, and the rating and score text keep their layout
        // values.
        jobInfo?.let { info ->
            kotlin.runCatching {
                score = JobScoreCalculator.calculate(info)
                // The rating bar shows the score on a five-star scale
                binding.ratingbar.rating = score.toFloat() / 20
                binding.scoreText.text = Utils.formatNumber(score)
            }.onFailure { e ->
                val context = requireContext()
                Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        val statusList = buildList {
            val info = jobInfo!!
            // Income is divided by days, then by hours, each step rounded to 2 places HALF_UP:
            // 8000 / 22 = 363.64, / 8.0 = 45.455, rounded to 45.46. A zero divisor makes `divide`
            // throw `ArithmeticException`.
            val hourlyWage = BigDecimal(info.income.toString())
                .divide(BigDecimal(info.workDays.toString()), 2, RoundingMode.HALF_UP)
                .divide(BigDecimal(info.workHours.toString()), 2, RoundingMode.HALF_UP)
                .toDouble()
            val hourlyWageTitle = getString(R.string.title_your_hourly_wage, hourlyWage.toString())
            // Below 18 or above 48 gets a prompt; 18 to 48 inclusive gets an empty message.
            val hourlyWageMessage = if (hourlyWage < 18.0) {
                getString(R.string.prompt_hourly_wage_is_too_low)
            } else if (hourlyWage > 48.0) {
                // The high-wage prompt gets the wage divided by 24, to 2 places, printed with 10
                // decimals and trimmed by the regex. For example 60.0 gives "2.5000000000",
                // trimmed to "2.5", and 72.0 gives "3.0000000000", trimmed to "3".
                val formatted = String.format(
                    "%.10f",
                    BigDecimal(hourlyWage).divide(BigDecimal(24.0), 2, RoundingMode.HALF_UP).toDouble()
                )
                // Strip trailing zeros and a dangling decimal point
                val trimmed = Regex("\\.?0*\$").replace(formatted, "")
                getString(
                    R.string.prompt_hourly_wage_is_too_high,
                    if (trimmed.endsWith(".")) trimmed.dropLast(1) else trimmed
                )
            } else {
                ""
            }
            add(
                JobScoreInfo(
                    R.drawable.currency_yuan_fill0_wght400_grad0_opsz24,
                    -16777216,
                    requireActivity().getColor(R.color.yellow),
                    hourlyWageTitle,
                    hourlyWageMessage
                )
            )

            // Hours times days over 4.4: 8.0 × 22 = 176 / 4.4 = 40.00, which gets no message, and
            // 10 × 22 / 4.4 = 50.00 → "long" with 50 − 40 = "10".
            val workInfo = jobInfo!!
            // Monthly working days spread over 4.4 weeks
            val weeklyHours = BigDecimal(workInfo.workHours.toString())
                .multiply(BigDecimal(workInfo.workDays.toString()))
                .divide(BigDecimal("4.4"), 2, RoundingMode.HALF_UP)
                .toDouble()
            val weeklyHoursTitle = getString(R.string.title_your_weekly_working_hours, Utils.formatNumber(weeklyHours))
            // Values from 40 up to but not including 50 get an empty message.
            val weeklyHoursMessage = if (weeklyHours >= 50.0) {
                val formatted = String.format(
                    "%.10f",
                    BigDecimal(weeklyHours).subtract(BigDecimal(40)).setScale(2, RoundingMode.HALF_UP).toDouble()
                )
                val trimmed = Regex("\\.?0*\$").replace(formatted, "")
                getString(
                    R.string.prompt_long_working_hours,
                    if (trimmed.endsWith(".")) trimmed.dropLast(1) else trimmed
                )
            } else if (weeklyHours < 40.0) {
                // For the short case the gap below 40 is reported, e.g. 35.5 hours gives "4.5".
                val formatted = String.format(
                    "%.10f",
                    BigDecimal(40).subtract(BigDecimal(weeklyHours)).setScale(2, RoundingMode.HALF_UP).toDouble()
                )
                val trimmed = Regex("\\.?0*\$").replace(formatted, "")
                getString(
                    R.string.prompt_short_working_hours,
                    if (trimmed.endsWith(".")) trimmed.dropLast(1) else trimmed
                )
            } else {
                ""
            }
            add(
                JobScoreInfo(
                    R.drawable.baseline_work_outline_24,
                    requireActivity().getColor(R.color.light_blue),
                    applyAlpha(0.2f, requireActivity().getColor(R.color.light_blue)),
                    weeklyHoursTitle,
                    weeklyHoursMessage
                )
            )
        }
        val adapter = ResultItemAdapter(R.layout.list_item_job_status_info, 0, null)
        adapter.setList(statusList)
        binding.recyclerView.adapter = adapter

        // R.array.job_level needs at least six entries: index 0 for a score of 0 or less, 1 to 5
        // for the bands below 110, and the last entry for everything else.
        val levels = resources.getStringArray(R.array.job_level)
        // Bands are checked in order, so each upper bound is exclusive: a score of 65 selects
        // `levels[3]`, and exactly 110 falls through to the last entry.
        val level = when {
            score <= 0.0 -> levels.first()
            score < 50.0 -> levels[1]
            score < 60.0 -> levels[2]
            score < 70.0 -> levels[3]
            score < 90.0 -> levels[4]
            score < 110.0 -> levels[5]
            else -> levels.last()
        }
        binding.scoreTagText.text = level
        binding.info.setOnClickListener {
            // Lists every level label; a null listener means tapping an item only closes the
            // dialog.
            AlertDialog.Builder(requireContext())
                .setItems(R.array.job_level, null)
                .show()
        }
        // Reverts the back-stack transaction that the calculate button in `JobScoreInputFragment`
        // added, bringing the input screen back.
        binding.back.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.share.setOnClickListener {
            // Runs in the fragment's `lifecycleScope`, so the coroutine is cancelled when the
            // fragment is destroyed.
            lifecycleScope.launch {
                ShareImageHelper.shareView(requireActivity(), binding.scrollView)
            }
        }
    }
}

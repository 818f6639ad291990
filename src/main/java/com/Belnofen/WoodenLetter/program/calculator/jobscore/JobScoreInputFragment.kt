/*
 * Collects a job's figures (income, cost, work days, hours, commute, education, work environment)
 * into one mutable `JobInfo` held in the `jobInfo` field and shown through data binding.
 * `onViewCreated` first wires every control to write straight into that field, then loads the last
 * saved `JobInfo` JSON from `SettingsStore` under "JOB_INFO_ARGS", and `onDestroy` writes it back
 * under the same key. Each handler reads the field when it fires, so the handlers follow a
 * restored or reset instance. The calculate button passes the data on to `JobScoreResultFragment`
 * as JSON in its "JOB_INFO" argument.
 */
package com.Belnofen.WoodenLetter.program.calculator.jobscore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.binding.JobInfoBaseBinding
import cn.lanrofen.databinding.model.JobInfo
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.SingleChoiceDialog
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.Belnofen.WoodenLetter.util.setSystemBarsLight
import com.google.gson.Gson
import common.Utils

class JobScoreInputFragment : Fragment() {

    lateinit var binding: JobInfoBaseBinding
    /**
     * Assigned only near the end of `onViewCreated`; replaced wholesale by the reset button.
     */
    lateinit var jobInfo: JobInfo

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        JobInfoBaseBinding.STATE_NONE
        return DataBindingUtil.inflate<JobInfoBaseBinding>(
            inflater, R.layout.fragment_job_score,
            null, false
        ).apply {
            binding = this
        }.root
    }


    override fun onDestroy() {
        super.onDestroy()
        // Reading the lateinit `jobInfo` throws if `onViewCreated` never ran; `runCatching`
        // swallows that, and any serialization or store error, so destruction continues.
        kotlin.runCatching {
            val json: String = Gson().toJson(jobInfo)
            SettingsStore.getInstance().putString("JOB_INFO_ARGS", json)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().window.setSystemBarsLight(true)
        binding.incomeMinusButton.setOnClickListener {
            // Empty or non-numeric text counts as 0, and the result is clamped at 0, so "0" gives
            // -1 and is stored as 0.
            val income = binding.incomeText.text.toString().toIntOrNull() ?: 0
            setIncomeValue((income - 1).coerceAtLeast(0))
        }
        binding.incomePlusButton.setOnClickListener {
            val income = binding.incomeText.text.toString().toIntOrNull() ?: 0
            setIncomeValue(income + 1)
        }
        binding.costMinusButton.setOnClickListener {
            val cost = binding.costText.text.toString().toIntOrNull() ?: 0
            setCostValue((cost - 1).coerceAtLeast(0))
        }
        binding.costPlusButton.setOnClickListener {
            val cost = binding.costText.text.toString().toIntOrNull() ?: 0
            setCostValue(cost + 1)
        }
        // The slider's Float is truncated for days and commute, while hours keep their fraction.
        binding.workDaysSlider.addOnChangeListener { _, value, _ ->
            jobInfo.workDays = value.toInt()
        }
        binding.workHoursSlider.addOnChangeListener { _, value, _ ->
            jobInfo.workHours = value
        }
        binding.commuteSlider.addOnChangeListener { _, value, _ ->
            jobInfo.commute = value.toInt()
        }
        binding.educationItem.setOnClickListener { showEducationDialog() }
        val envStatusLayout = binding.envStatusLayout
        // Only one environment option is selected at a time
        envStatusLayout.children.forEach { child ->
            child.setOnClickListener { clicked ->
                envStatusLayout.children.forEach { it.isSelected = it == clicked }
                // The stored index follows the child order inside `envStatusLayout`; rebinding
                // refreshes views that depend on it.
                jobInfo.workEnvIndex = envStatusLayout.indexOfChild(clicked)
                binding.jobInfo = jobInfo
            }
        }
        binding.resetButton.setOnClickListener {
            // Fields typed into the old instance are dropped; the handlers pick up the new one
            // because they read the field.
            jobInfo = JobInfo()
            binding.jobInfo = jobInfo
        }
        // The +/- buttons change only the text, so this watcher is what carries their value into
        // `jobInfo`.
        binding.incomeText.doAfterTextChanged {
            jobInfo.income = it.toString().toIntOrNull() ?: 0
        }
        binding.costText.doAfterTextChanged {
            jobInfo.cost = it.toString().toIntOrNull() ?: 0
        }
        binding.calculateButton.setOnClickListener {
            parentFragmentManager.beginTransaction()
                .replace(id, JobScoreResultFragment().apply {
                    arguments = bundleOf("JOB_INFO" to Gson().toJson(jobInfo))
                })
                .addToBackStack(null)
                .commit()
        }
        // A missing key yields "", and blank or unparsable JSON leaves a fresh `JobInfo`.
        val json = SettingsStore.getInstance().prefs.getString("JOB_INFO_ARGS", "")
        var info = JobInfo()
        if (json != null) {
            kotlin.runCatching {
                if (!json.isBlank()) {
                    info = Utils.fromJson(json, JobInfo::class.java)
                }
            }
        }
        jobInfo = info
        binding.jobInfo = jobInfo
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
    }

    private fun setCostValue(value: Int) {
        binding.costText.setText(value.toString())
        // Puts the cursor after the last digit, e.g. position 3 for "150".
        binding.costText.setSelection(value.toString().length)
    }

    private fun setIncomeValue(value: Int) {
        binding.incomeText.setText(value.toString())
        binding.incomeText.setSelection(value.toString().length)
    }


    private fun showEducationDialog() {
        val dialog = SingleChoiceDialog(requireActivity())
        dialog.setTitleRes(R.string.title_education)
        // Preselects the stored education index; picking an item stores its position, rebinds and
        // closes the dialog.
        dialog.selectArrayItem(R.array.education_level, jobInfo.eduIndex)
        dialog.setItemClickListener { _, _, which ->
            jobInfo.eduIndex = which
            binding.jobInfo = jobInfo
            dialog.dismiss()
        }
        dialog.show()
    }


}

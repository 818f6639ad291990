/*
 * Handles clicks on the job-score input screen, with behavior chosen by a mode fixed per listener.
 * Modes 0 to 3 step the income or cost field by 100. Modes 4 and 7 open the education dialog, and
 * mode 5 records which work-environment option was tapped. Mode 6 starts the next screen with the
 * job info passed as JSON, and any other mode finishes the activity.
 */
package com.Belnofen.WoodenLetter.program.calculator.jobscore

import android.os.Bundle
import android.view.View
import androidx.core.view.children
import com.bumptech.glide.OooO0o_2
import json.toJson

class JobInfoClickListener(private val caller: JobScoreInputFragment,
                           private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            // Buttons step by 100; nothing happens if the field is empty or not
            // a whole number.
            0 -> caller.binding.secondInputEdit.text.toString()
                .toIntOrNull()?.let { caller.setIncomeValue(it + 100) }
            // Modes 1 to 3 follow the same parse-then-step rule: 1 lowers income, and 2 and 3
            // raise and lower cost.
            1 -> caller.binding.secondInputEdit.text.toString()
                .toIntOrNull()?.let { caller.setIncomeValue(it - 100) }
            2 -> caller.binding.inputEdit.text.toString().toIntOrNull()?.let { caller.setCostValue(it + 100) }
            3 -> caller.binding.inputEdit.text.toString().toIntOrNull()?.let { caller.setCostValue(it - 100) }
            4 -> caller.showEducationDialog()
            5 -> {
                // The tapped view's position among the layout's children becomes the index; a view
                // that isn't a child gives -1. Rebinding then redraws the options from jobInfo.
                caller.jobInfo.workEnvIndex = caller.binding.envStatusLayout.children.indexOf(v)
                caller.binding.bindJobInfo(caller.jobInfo)
            }
            6 -> {
                val activity = caller.requireActivity()
                val jobInfo = caller.jobInfo
                val extras = Bundle()
                // The job info is sent as a JSON string under the JOB_INFO key in the extras given
                // to the intent call below.
                val json = toJson(jobInfo)
                extras.putString("JOB_INFO", json)
                caller.startActivity(OooO0o_2.OooOooO(activity, 42, extras))
            }
            7 -> caller.showEducationDialog()
            else -> caller.requireActivity().finish()
        }
    }
}

/*
 * One RadioGroup listener shared by several screens. feature chooses which class obj is cast to
 * and what a change of the checked button does. Feature 0 switches WelreZoFragment's mode and
 * searches again. Feature 1 sets RelationshipActivity's mode and reruns its query. Feature 2
 * notifies SynonymQueryFragment. Feature 3 switches NumberToChineseFragment's input type. Feature
 * 4 hands off to the widget settings screen. Any other value refreshes BmiMetabolismActivity. If
 * obj does not match feature, the cast throws ClassCastException.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.welrezo

import android.text.InputType
import android.widget.RadioGroup
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.widget.clock.ValvaRexWidgetSettingsActivity
import com.Belnofen.WoodenLetter.program.calculator.metabolism.BmiMetabolismActivity
import com.Belnofen.WoodenLetter.program.dailyutils.relative.RelationshipActivity
import com.Belnofen.WoodenLetter.program.dailyutils.wordquery.SynonymQueryFragment
import com.Belnofen.WoodenLetter.program.textutils.NumberToChineseFragment

class QueryCheckedChangeListener(private val feature: Int, private val obj: Any) :
    RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (feature) {
            0 -> {
                val activity = obj as WelreZoFragment
                // The idiom button restores the list adapter for mode 0. Any other button empties
                // and detaches it before the search, because mode 1 runs a different search.
                if (checkedId == R.id.idiom_query) {
                    activity.mode = 0
                    activity.recyclerView?.adapter = activity.adapter
                    activity.search2("${activity.queryText}")
                } else {
                    activity.mode = 1
                    activity.adapter?.setList(null)
                    activity.recyclerView?.adapter = null
                    activity.search2("${activity.queryText}")
                }
            }
            1 -> {
                val activity = obj as RelationshipActivity
                // Any other id leaves mode unchanged, but the query still runs again.
                if (checkedId == R.id.radio1) {
                    activity.mode = 1
                } else if (checkedId == R.id.radio2) {
                    activity.mode = 0
                }
                activity.queryTask.run()
            }
            2 -> {
                val fragment = obj as SynonymQueryFragment
                fragment.onQueryTypeChanged()
            }
            3 -> {
                val fragment = obj as NumberToChineseFragment
                // radio1 allows only decimal numbers. Any other button allows free multi-line
                // text.
                if (checkedId == R.id.radio1) {
                    fragment.binding.editText
                        .inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                } else {
                    fragment.binding.editText
                        .inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                }
                // The old results and input are cleared, since they may not suit the new input
                // type.
                fragment.binding.recyclerView.adapter = null
                fragment.binding.editText.setText("")
            }

            4 -> {
                ValvaRexWidgetSettingsActivity.onThemeCheckedChange(obj as ValvaRexWidgetSettingsActivity, group, checkedId)
            }

            else -> {
                val activity = obj as BmiMetabolismActivity
                // Does nothing until the activity reports that it is initialized. After that, each
                // change updates the result and saves the input.
                if (activity.initialized) {
                    activity.updateResult(false)
                    activity.saveInput()
                }
            }
        }
    }
}

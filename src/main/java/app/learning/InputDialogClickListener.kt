/*
 * Copies a dialog's input text into the activity's current data, then clears the results and
 * rebuilds the views. Both flags set picks the y name and unit; only the first flag picks the x
 * name and unit; only the second picks unit; neither picks quantity.
 */
package app.learning

import android.content.DialogInterface
import android.widget.EditText

class InputDialogClickListener(
    private val useFirst: Boolean,
    private val useSecond: Boolean,
    private val activity: LearningActivity,
    private val firstInput: EditText?,
    private val secondInput: EditText
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val useFirst = useFirst
        val second: Boolean = useSecond
        val secondInput: EditText = secondInput
        // When useFirst is true, firstInput is read with !!, so it must be non-null then or the
        // click throws.
        if (useFirst) {
            if (second) {
                activity.currentData.yName = firstInput!!.text.toString()
                activity.currentData.yUnit = secondInput.text.toString()
            } else {
                activity.currentData.xName = firstInput!!.text.toString()
                activity.currentData.xUnit = secondInput.text.toString()
            }
        } else if (second) {
            activity.currentData.unit = secondInput.text.toString()
        } else {
            activity.currentData.quantity = secondInput.text.toString()
        }
        activity.clearResults()
        activity.rebuildViews()
    }
}

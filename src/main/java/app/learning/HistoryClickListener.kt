/*
 * Handles two buttons on the learning screen, chosen by kind: 0 closes the activity, and any other
 * value opens the history list. The history path does nothing while the model is loading.
 * Otherwise it hides the keyboard and loads saved results for the current calculation type. If
 * there are none it shows a message; if there are some, it shows a dialog whose rows go, with the
 * records, to an OptionClickListener of kind 7.
 */
package app.learning

import android.view.View
import app.finance.OptionClickListener
import com.Belnofen.WoodenLetter.R
import java.text.DateFormat
import java.util.Date

class HistoryClickListener(
    private val activity: LearningActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // ===== Back =====
            0 -> activity.finish()
            // ===== History =====
            else -> {
                if (activity.model.isLoading) return
                activity.hideKeyboard()
                val records = activity.model.database.loadResults(activity.calculationType)
                if (records.isEmpty()) {
                    activity.showMessage(activity.getStr(R.string.learn_no_history))
                    return
                }
                LearnDialogBuilder(activity).apply {
                    setTitle(R.string.learn_history)
                    // Each label is the creation time in the locale's short date and time style, a
                    // newline, then the summary's lines joined with " · " and cut to 90
                    // characters, so "a\nb" becomes "a · b".
                    val labels = records.map { item ->
                        "${DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(item.created))}\n" +
                            item.summary
                                .lineSequence().joinToString(" · ").take(90)
                    }
                    setItems(labels.toTypedArray(), OptionClickListener(activity, 7, records))
                    setNegativeButton(R.string.learn_cancel, null)
                    show()
                }
            }
        }
    }
}

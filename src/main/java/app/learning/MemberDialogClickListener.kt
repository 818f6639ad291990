/*
 * Dialog click handler with two modes. Kind 0 stores the clicked index as the current data's
 * option and refreshes the results and views. Kind 1 opens MemberSubActivity. Other kinds do
 * nothing.
 */
package app.learning

import android.content.DialogInterface
import android.content.Intent
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity

class MemberDialogClickListener(
    private val activity: LearningActivity,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                activity.currentData.selectOption(which)
                activity.clearResults()
                activity.rebuildViews()
            }
            // ===== Member =====
            1 -> {
                // The launch is skipped on a finishing or destroyed activity. The flags reuse an
                // instance already on top, or bring an existing one forward, instead of stacking a
                // new copy.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.startActivity(
                        MemberSubActivity.getIntent(activity)
                            .addFlags(
                                Intent.FLAG_ACTIVITY_SINGLE_TOP
                                    or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            )
                    )
                }
            }
        }
    }
}

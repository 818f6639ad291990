/*
 * Runs one action from the "mine" screen menu, picked by an integer code given when the object is
 * built. Kinds 0, 1, 2, 5 and 6 open an activity from the fragment. Kind 3 may show a share
 * dialog, and kind 4 opens the member subscription screen. Any other value shows the tool-list
 * style dialog. Because the class is a `() -> Unit`, callers hold it as a plain function and call
 * it on demand. It reads the fragment's context, activity or fragment manager each time it runs,
 * not when it is built.
 */
package app.menu

import android.app.Activity
import android.content.Intent
import android.text.format.DateUtils
import com.Belnofen.WoodenLetter.activitys.FavoritesSyncActivity
import com.Belnofen.WoodenLetter.activitys.ThemeManageActivity
import com.Belnofen.WoodenLetter.activitys.about.AboutActivity
import com.Belnofen.WoodenLetter.activitys.settings.SettingsActivity
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.app.share.ShareType
import com.Belnofen.WoodenLetter.ui.gallery.WidgetGalleryActivity
import com.Belnofen.WoodenLetter.ui.shell.ToolListStyleDialogFragment
import app.util2.AppHelper
import app.error.CommonUtils

/**
 * kind is the action code, checked only in invoke; values outside 0 to 6 fall through to the style
 * dialog.
 */
internal class ToolMenuAction(
    private val fragment: MineFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // context is null when the fragment is detached, and then nothing is launched.
                fragment.context?.let {
                    fragment.startActivity(Intent(it, ThemeManageActivity::class.java))
                }
            }
            1 -> {
                fragment.context?.let {
                    fragment.startActivity(Intent(it, SettingsActivity::class.java))
                }
            }
            2 -> {
                fragment.context?.let {
                    fragment.startActivity(Intent(it, AboutActivity::class.java))
                }
            }
            3 -> {
                // Does nothing when the fragment is not attached to an activity.
                val activity = fragment.activity ?: return
                val state = AppHelper.loadEngagementState()
                val installTime = AppHelper.getFirstInstallTime(activity)
                val now = System.currentTimeMillis()
                // Offer sharing only once the app has been installed for at least a week
                if (
                    !state.shareDisabled &&
                    installTime > 0L &&
                    now >= installTime &&
                    now - installTime >= 7 * DateUtils.DAY_IN_MILLIS
                ) {
                    // The requirement that installTime is above zero skips an unknown install
                    // time. The requirement that now is at least installTime skips a clock set
                    // before the install. For example, six days after install the gap is
                    // 518,400,000 ms, under the 604,800,000 ms threshold, so no dialog appears.
                    CommonUtils.showShareDialog(activity, ShareType.MANUAL)
                }
            }
            4 -> {
                val context = fragment.context ?: return
                // If the context is already a MemberSubActivity, nothing is started.
                if (context !is MemberSubActivity) {
                    when (context) {
                        is Activity -> {
                            // A finishing or destroyed activity is skipped; the non-Activity
                            // branch below has no such check.
                            if (!context.isFinishing && !context.isDestroyed) {
                                // REORDER_TO_FRONT brings an existing instance forward instead of
                                // creating another, and SINGLE_TOP avoids a duplicate when it is
                                // already on top.
                                context.startActivity(
                                    MemberSubActivity.getIntent(context)
                                        .addFlags(
                                            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                                    or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                        )
                                )
                            }
                        }
                        else -> {
                            context.startActivity(
                                MemberSubActivity.getIntent(context)
                                    .addFlags(
                                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                                or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                    )
                            )
                        }
                    }
                }
            }
            5 -> {
                fragment.context?.let {
                    fragment.startActivity(Intent(it, WidgetGalleryActivity::class.java))
                }
            }
            6 -> {
                fragment.context?.let {
                    fragment.startActivity(Intent(it, FavoritesSyncActivity::class.java))
                }
            }
            else -> {
                val fm = fragment.parentFragmentManager
                // show commits a fragment transaction, and committing after state is saved throws
                // IllegalStateException.
                if (fm.isStateSaved) return
                // This tag check stops repeated taps from stacking dialogs; it must match the tag
                // passed to show.
                if (fm.findFragmentByTag("tool_list_style_dialog") != null) return
                val dialog = ToolListStyleDialogFragment()
                dialog.show(fm, "tool_list_style_dialog")
            }
        }
    }
}

package actions

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand

/**
 * An accessibility action added to [view] for [owner]; performing it runs [action] (kind 7: a drag
 * controller's move) and reports it handled.
 */
class AccessibilityCommand(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val view: View,
    @JvmField val action: () -> Unit
) : AccessibilityViewCommand {
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        action()
        return true
    }
}

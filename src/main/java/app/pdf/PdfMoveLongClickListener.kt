/*
 * An accessibility action that moves the holder's page one slot earlier or later through movePage.
 * The returned boolean reports whether the move happened.
 */
package app.pdf

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand as AccessibilityCommand
import app.adapter.PreviewHolder

// 无障碍移动操作：mode 为 0 时前移一位，其他后移一位。
class PdfMoveLongClickListener(
    private val mode: Int,
    private val adapter: PdfPageAdapter,
    private val holder: PreviewHolder
) : AccessibilityCommand {
    override fun perform(view: View, arguments: AccessibilityCommand.CommandArguments?): Boolean = when (mode) {
        0 -> adapter.movePage(holder.bindingAdapterPosition, -1)
        else -> adapter.movePage(holder.bindingAdapterPosition, 1)
    }
}

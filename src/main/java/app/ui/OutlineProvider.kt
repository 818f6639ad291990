/*
 * Supplies a view outline whose source depends on kind, and target must be the type cast for that
 * kind. Cases 0 to 3 read a preview card, a chip, a rounded-rectangle holder and a path holder;
 * any other kind is treated as an o00O0O0O_2 with a convex path.
 */
package app.ui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import cn.lanrofen.view.DailyNotePreviewCard
import com.google.android.material.chip.Chip
import app.tools2.o0000O00_2
import app.tools2.o0000oo_2
import o0O0oooo.o00O0O0O_2

class OutlineProvider(val kind: Int, val target: Any) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        when (kind) {
            0 -> {
                val card = target as DailyNotePreviewCard
                val width = card.width
                // The radius scales with width: 900 gives 18 and 450 gives 9. The height comes
                // from previewHeight, not from the view.
                val radius = width.toFloat() * 18.0f / 900
                outline.setRoundRect(0, 0, width, card.previewHeight, radius)
            }

            1 -> {
                target as Chip
                val chipOutline = target.OoooO00
                if (chipOutline != null) {
                    chipOutline.getOutline(outline)
                } else {
                    outline.alpha = 0f
                }
            }

            2 -> {
                target as o0000O00_2
                // When OooO0OO is null or the rectangle is empty, the outline is left as it was
                // passed in.
                if (target.OooO0OO != null && !target.OooO0Oo.isEmpty()) {
                    val rectF = target.OooO0Oo
                    outline.setRoundRect(
                        rectF.left.toInt(),
                        rectF.top.toInt(),
                        rectF.right.toInt(),
                        rectF.bottom.toInt(),
                        target.OooO0oO
                    )
                }
            }

            3 -> {
                target as o0000oo_2
                // An empty path is skipped, so no outline shape is set.
                if (!target.OooO0o0.isEmpty) {
                    outline.setPath(target.OooO0o0)
                }
            }

            else -> {
                target as o00O0O0O_2
                outline.setConvexPath(target.Ooooo00)
            }
        }
    }
}

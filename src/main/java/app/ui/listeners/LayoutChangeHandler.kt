/*
 * Reacts to a view's bounds changing by adjusting layout for whichever screen or widget is stored
 * in target, chosen by kind. Each branch casts target to its own type, so kind and target must be
 * paired correctly or the cast throws; kinds without a branch do nothing. Several branches compare
 * new and old bounds first, so the work runs only when something actually changed.
 */
package app.ui.listeners

import android.graphics.Matrix
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.view.PreviewView
import app.colorpicker.DispatchRunnable
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.app.favorites.ObjectFormatter
import com.Belnofen.WoodenLetter.daily.DailyDashboardFragment
import com.Belnofen.WoodenLetter.daily.DailyHomeBackdrop
import com.Belnofen.WoodenLetter.daily.DailyNotePreviewActivity
import com.Belnofen.WoodenLetter.daily.NoteSkinSelection
import com.Belnofen.WoodenLetter.daily.SkinChoice
import com.Belnofen.WoodenLetter.program.imageutils.crop.WoodboxCropActivity
import com.Belnofen.WoodenLetter.ui.shell.PackEditorFragment
import com.Belnofen.WoodenLetter.ui.shell.ShellViews
import com.google.android.material.carousel.CarouselLayoutManager
import insets.ViewInsets

/**
 * Layout-change listener that dispatches on [kind] to the handling for the matching [target].
 */
class LayoutChangeHandler(
    val kind: Int,
    val target: Any?
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        when (kind) {
            2 -> {
                val self = target as DailyDashboardFragment
                val outerPadding = self.ui.dpToPx(16)
                val avail = right - left - v.paddingLeft - v.paddingRight
                // Centers content in a column at most 640 dp wide, keeping at least 16 dp of side
                // margin. At density 1, an available width of 1000 px gives (1000-640)/2 = 180,
                // while 600 px gives -20 and falls back to 16.
                val sideMargin = maxOf(outerPadding, (avail - self.ui.dpToPx(640)) / 2)
                if (self.content.paddingLeft != sideMargin) self.content.setPadding(
                    sideMargin, self.content.paddingTop, sideMargin, self.content.paddingBottom,
                )
            }
            5 -> {
                val self = target as DailyNotePreviewActivity
                val contentWidthPx = right - left
                if (contentWidthPx != oldRight - oldLeft) {
                    // Side padding scales with width at 48 px per 1080 px, so a width of 720 gives
                    // 32. The preview is re-rendered only when the width changes.
                    val edgePagePx = (contentWidthPx * 48.0f / 1080).toInt()
                    self.b.previewScroll.setPadding(
                        edgePagePx, self.b.previewScroll.paddingTop, edgePagePx, self.b.previewScroll.paddingBottom,
                    )
                    self.renderPreview()
                }
            }
            6 -> {
                val imageView = target as ImageView
                val drawable = imageView.drawable ?: return
                val viewWidth = imageView.width
                if (viewWidth <= 0) return
                // Scales the drawable to fill the view width and aligns its bottom with the view's
                // bottom. A 500x400 view showing a 250x300 drawable scales by 2, and the 600 px
                // result is shifted up 200 px, so its top is cut off.
                val scale = viewWidth.toFloat() / drawable.intrinsicWidth
                val matrix = Matrix()
                matrix.setScale(scale, scale)
                val scaledHeight = scale * drawable.intrinsicHeight
                matrix.postTranslate(0.0f, imageView.height.toFloat() - scaledHeight)
                imageView.setImageMatrix(matrix)
            }
            7 -> (target as PackEditorFragment).adjustLayout()
            9 -> {
                val activity = target as WoodboxCropActivity
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    activity.updateCropInfo()
                }
            }
            10 -> {
                val self = target as CarouselLayoutManager
                val w = right - left
                val h = bottom - top
                if (w != oldRight - oldLeft || h != oldBottom - oldTop) {
                    // Only size changes matter here, not moves. The work is posted so that it runs
                    // after the current layout pass rather than inside it.
                    v.post(DispatchRunnable(7, self))
                }
            }
        }
    }
}

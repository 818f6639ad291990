/*
 * Gathers small helpers that share no state except the lazily created main-thread Handler. An
 * instance wraps a SideSheetBehavior and uses its mode to pick between two mirrored sets of
 * offset, edge and margin formulas. The companion's static helpers each work alone: number
 * formatting, trade token parsing, protractor angle maths, load-more footer visibility, shortcut
 * support checks, toolbar and indicator binding, bounded reading of a 2048 save file, and
 * finishing a coroutine block run in place. None of the helpers has to be called before another,
 * apart from getMainHandler creating its handler on first use.
 */
package app.ui.util

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.OooO00o_2
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import app.camera.CommonUtils
import app.capture.ClockKeyBuilder
import app.finance.FinanceTool
import app.format.NumberFormatter
import app.function.BiBooleanFunction
import app.holder.TaggedHolder
import app.log.AppUtils
import app.payment.AlipayCashier
import app.report.AnnualReportSnapshot
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.app.dialog.PageChangeListener
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.UndoRecord
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.DispatchClickListener
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorAngle
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorPoint
import com.bumptech.glide.OooO_2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.sidesheet.SideSheetGeometry
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlinx.coroutines.ExceptionalOutcome
import kotlinx.coroutines.PendingStateBox
import kotlinx.coroutines.o0OO00O_2
import kotlinx.coroutines.internal.CompletingScope
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Every geometry method checks only whether mode is 0; any other value takes the mirrored branch.
 * Mode 0 works from the view's right edge and leftMargin; the other branch works from the view's
 * left edge and rightMargin.
 */
class SheetUtils(sideSheetBehavior: SideSheetBehavior<*>, val mode: Int) {
    val behavior: SideSheetBehavior<*> = sideSheetBehavior

    /**
     * Clamped at 0 in both branches. Example for a non-zero mode with parent width 1080, child
     * width 400 and inner margin 16: 1080 - 400 - 16 = 664.
     */
    fun getMaxOffset(): Int {
        return when (mode) {
            0 -> Math.max(0, SideSheetGeometry.parentInnerEdge(behavior) + SideSheetGeometry.innerMargin(behavior))
            else -> Math.max(0, SideSheetGeometry.parentWidth(behavior) - SideSheetGeometry.childWidth(behavior) - SideSheetGeometry.innerMargin(behavior))
        }
    }

    /**
     * No clamping here. With the same numbers, mode 0 gives -400 - 16 = -416, so the sheet sits
     * wholly past the parent's start, and any other mode gives 1080, the parent width.
     */
    fun getMinOffset(): Int {
        return when (mode) {
            0 -> -SideSheetGeometry.childWidth(behavior) - SideSheetGeometry.innerMargin(behavior)
            else -> SideSheetGeometry.parentWidth(behavior)
        }
    }

    fun getDirection(): Int {
        return when (mode) {
            0 -> 1
            else -> 0
        }
    }

    /**
     * The inner margin is added past the view's right edge in mode 0 and taken off its left edge
     * otherwise; a null view throws NullPointerException.
     */
    fun getViewEdge(view: View?): Int {
        return when (mode) {
            0 -> view!!.right + SideSheetGeometry.innerMargin(behavior)
            else -> view!!.left - SideSheetGeometry.innerMargin(behavior)
        }
    }

    /**
     * Only one side's margin is written; the opposite margin keeps whatever value it already had.
     */
    fun setEdgeMargin(layoutParams: ViewGroup.MarginLayoutParams, i: Int) {
        when (mode) {
            0 -> layoutParams.leftMargin = i
            else -> layoutParams.rightMargin = i
        }
    }

    companion object {
        /**
         * Volatile so that the unlocked first read in getMainHandler sees a handler fully set by
         * another thread.
         */
        @Volatile
        @JvmField
        var mainHandler: Handler? = null

        @Transient
        @JvmField
        var flags: BooleanArray? = null

        /**
         * Any failure, including the NullPointerException that System.clearProperty throws for a
         * null key, is swallowed. A null str still builds the path ".SystemConfig/null".
         */
        @JvmStatic
        fun clearSystemConfig(str: String?): String? {
            try {
                System.clearProperty(str)
            } catch (ignored: Throwable) {
            }
            if (!OooO_2.isBlank("")) {
                return ""
            }
            // The relative path is resolved against the root of external storage, not against
            // app-private storage.
            val sb = StringBuilder(".SystemConfig")
            sb.append(File.separator)
            sb.append(str)
            val path = sb.toString()
            try {
                if (OooO00o_2.isExternalStorageWritable()) {
                    val file = File(Environment.getExternalStorageDirectory().absolutePath, path)
                    // Returns "" once delete is called, whatever delete returns; a missing file,
                    // unwritable storage or an exception all fall through to null.
                    if (file.exists()) {
                        file.delete()
                        return ""
                    }
                }
            } catch (ignored: Exception) {
            }
            return null
        }

        // The last "result={...}" part that carries a trade_token wins.
        @JvmStatic
        fun parseTradeToken(str: String?): String? {
            if (TextUtils.isEmpty(str)) {
                return null
            }
            var token: String? = null
            // Parts that do not both start with "result={" and end with "}" are ignored. Example:
            // "x;result={a=1&trade_token=\"ab\"}" yields ab.
            for (part in str!!.split(";".toRegex()).toTypedArray()) {
                val quotedPrefix = "trade_token=\""
                if (part.startsWith("result={") && part.endsWith("}")) {
                    // 8 is the length of "result={", so only the text between the braces is split
                    // into fields.
                    val fields =
                        part.substring(8, part.length - 1).split("&".toRegex()).toTypedArray()
                    val length = fields.size
                    var i = 0
                    while (true) {
                        if (i >= length) {
                            break
                        }
                        val field = fields[i]
                        // The quoted form is tested first; the unquoted branch below would also
                        // match it and would keep the quotes.
                        if (field.startsWith(quotedPrefix) && field.endsWith("\"")) {
                            token = field.substring(quotedPrefix.length, field.length - 1)
                            break
                        }
                        if (field.startsWith("trade_token=")) {
                            // 12 is the length of "trade_token=", so the raw value after the
                            // equals sign is kept as it is.
                            token = field.substring(12)
                            break
                        }
                        i++
                    }
                }
            }
            return token
        }

        @JvmStatic
        fun formatNumber(d: Double): String {
            // Rounds to tenths first. 2.04 becomes 2.0 and prints as "2"; 2.36 becomes 2.4 and is
            // passed to formatOneDecimal.
            val rounded = Math.round(d * 10.0) / 10.0
            // After rounding to tenths, only a whole number can be closer than 0.05 to its rounded
            // value, so this test picks the integer form.
            return if (Math.abs(rounded - Math.round(rounded)) < 0.05) {
                Math.round(rounded).toString()
            } else NumberFormatter.formatOneDecimal(rounded)
        }

        @JvmStatic
        fun bindIndicator(magicIndicator: MagicIndicator, viewPager: ViewPager) {
            viewPager.addOnPageChangeListener(PageChangeListener(4, magicIndicator))
        }

        @JvmStatic
        fun formatSignedNumber(d: Double): String {
            // The negated comparison is also true for NaN, which fails every comparison, so NaN
            // and both infinities give "".
            return if (!(Math.abs(d) <= Double.MAX_VALUE)) {
                ""
            } else {
                val rounded = Math.round(d * 10.0)
                // Values that round to zero tenths, such as -0.04, print as "0.0" with no sign.
                // Example: 1.26 becomes 13 tenths and prints as "+" plus formatOneDecimal(1.3).
                if (rounded == 0L) {
                    "0.0"
                } else {
                    val sign = if (rounded > 0L) "+" else "-"
                    val sb = StringBuilder(sign)
                    sb.append(NumberFormatter.formatOneDecimal(Math.abs(rounded) / 10.0))
                    sb.toString()
                }

            }
        }

        @JvmStatic
        fun setLoadMoreStatus(baseViewHolder: BaseViewHolder, loadMoreStatus: Int) {
            // Each recognised status shows exactly one of the four footer views and hides the
            // other three: 0 complete, 1 loading, 2 fail, 3 end. Any other value leaves all four
            // as they were.
            val status = ClockKeyBuilder.toOrdinal(loadMoreStatus)
            if (status == 0) {
                baseViewHolder.getView<View>(R.id.load_more_loading_view).visibility = View.GONE
                baseViewHolder.getView<View>(R.id.load_more_load_complete_view).visibility = View.VISIBLE
                baseViewHolder.getView<View>(R.id.load_more_load_fail_view).visibility = View.GONE
                baseViewHolder.getView<View>(R.id.load_more_load_end_view).visibility = View.GONE
            } else if (status == 1) {
                baseViewHolder.getView<View>(R.id.load_more_loading_view).visibility = View.VISIBLE
                baseViewHolder.getView<View>(R.id.load_more_load_complete_view).visibility = View.GONE
                baseViewHolder.getView<View>(R.id.load_more_load_fail_view).visibility = View.GONE
                baseViewHolder.getView<View>(R.id.load_more_load_end_view).visibility = View.GONE
            } else if (status == 2) {
                baseViewHolder.getView<View>(R.id.load_more_loading_view).visibility = View.GONE
                baseViewHolder.getView<View>(R.id.load_more_load_complete_view).visibility = View.GONE
                baseViewHolder.getView<View>(R.id.load_more_load_fail_view).visibility = View.VISIBLE
                baseViewHolder.getView<View>(R.id.load_more_load_end_view).visibility = View.GONE
            } else if (status == 3) {
                baseViewHolder.getView<View>(R.id.load_more_loading_view).visibility = View.GONE
                baseViewHolder.getView<View>(R.id.load_more_load_complete_view).visibility = View.GONE
                baseViewHolder.getView<View>(R.id.load_more_load_fail_view).visibility = View.GONE
                baseViewHolder.getView<View>(R.id.load_more_load_end_view).visibility = View.VISIBLE
            }
        }

        @JvmStatic
        fun calculateTriangle(points: List<ProtractorPoint>): ProtractorAngle? {
            // Any list that does not hold exactly three points gives null.
            if (points.size == 3) {
                for (point in points) {
                    // The comparisons with Double.MAX_VALUE are false for NaN and true only for
                    // finite values, so any NaN or infinite coordinate gives null.
                    if (Math.abs(point.x) <= Double.MAX_VALUE) {
                        if (Math.abs(point.y) > Double.MAX_VALUE) {
                            return null
                        }
                    } else {
                        return null
                    }
                }
                val first = points[0]
                val second = points[1]
                val third = points[2]
                // Both vectors start at the first point, so the angle measured is the one at that
                // vertex.
                val x = second.x - first.x
                val y = second.y - first.y
                val x2 = third.x - first.x
                val y2 = third.y - first.y
                val min = Math.min(Math.hypot(x.toDouble(), y.toDouble()), Math.hypot(x2.toDouble(), y2.toDouble()))
                // If either arm is shorter than 1 unit the angle is treated as undefined and null
                // is returned; the shorter arm's length is stored with the angle.
                return if (min < 1.0) {
                    null
                } else ProtractorAngle(
                    Math.toDegrees(Math.atan2(Math.abs((x * y2) - (y * x2)).toDouble(), ((x * x2) + (y * y2)).toDouble())),
                    min
                )

            }
            return null
        }

        @JvmStatic
        fun getDrawable(context: Context?, i: Int): Drawable? {
            // A null context throws NullPointerException before the resource lookup.
            return androidx.appcompat.content.res.AppCompatResources.getDrawable(context!!, i)
        }

        @JvmStatic
        fun getMainHandler(): Handler? {
            if (mainHandler != null) {
                return mainHandler
            }
            // Double-checked locking: the re-check inside the lock stops two threads from each
            // creating a handler.
            synchronized(SheetUtils::class.java) {
                if (mainHandler == null) {
                    // HandlerCompat.createAsync makes a handler whose messages are asynchronous,
                    // so they are not held back by synchronous barriers on the main looper.
                    mainHandler = androidx.core.os.HandlerCompat.createAsync(Looper.getMainLooper())
                }

            }
            return mainHandler
        }

        @JvmStatic
        fun createTextBrowseIntent(str: String?): Intent {
            val application = WoodApplication.instance
            // The target is named by class inside the app's own package, so the intent is explicit
            // and needs no intent resolution.
            val intent = Intent("android.intent.action.VIEW").setClassName(
                AppUtils.getContext().packageName,
                "com.Belnofen.WoodenLetter.activitys.TextBrowseActivity"
            )
            intent.putExtra("title", str)
            intent.putExtra("android.intent.extra.TEXT", "")
            intent.putExtra("editable", true)
            intent.putExtra("pro", true)
            return intent
        }

        @JvmStatic
        fun isShortcutSupported(activity: FragmentActivity): Boolean {
            // From API 26 the answer comes only from ShortcutManager; the receiver scan below runs
            // only on older releases.
            if (Build.VERSION.SDK_INT >= 26) {
                return (activity.getSystemService(ShortcutManager::class.java) as ShortcutManager).isRequestPinShortcutSupported
            }
            // The receiver scan runs only when CommonUtils.checkPermissionState returns 0 for the
            // install-shortcut permission; otherwise the result is false.
            if (CommonUtils.checkPermissionState(activity, "com.android.launcher.permission.INSTALL_SHORTCUT") == 0) {
                val queryBroadcastReceivers = activity.packageManager.queryBroadcastReceivers(
                    Intent("com.android.launcher.action.INSTALL_SHORTCUT"),
                    0
                )
                val it = queryBroadcastReceivers.iterator()
                while (true) {
                    if (it.hasNext()) {
                        val permission = (it.next() as ResolveInfo).activityInfo.permission
                        // Returns true at the first receiver that requires no permission or
                        // requires exactly this one; an empty receiver list gives false.
                        if (!TextUtils.isEmpty(permission) && !"com.android.launcher.permission.INSTALL_SHORTCUT".equals(
                                permission
                            )
                        ) {
                            continue
                        }
                        return true
                    }
                    break
                }
            }
            return false
        }

        @JvmStatic
        fun getFinanceModeResId(financeTool: FinanceTool, mode: String): Int {
            // Groups are chosen by the enum's ordinal, and within each group any unrecognised mode
            // string falls through to that group's last resource.
            val ordinal = financeTool.ordinal
            return if (ordinal == 0) {
                if (mode == "estimate") {
                    R.string.finance_mode_estimate
                } else if (mode == "annualize") {
                    R.string.finance_mode_annualize
                } else R.string.finance_mode_compare


            } else if (ordinal == 1) {
                if (mode == "monthly") {
                    R.string.finance_mode_save_monthly
                } else if (mode == "duration") {
                    R.string.finance_mode_duration
                } else R.string.finance_mode_save_future


            } else if (ordinal == 2) {
                if (mode == "lump") {
                    R.string.finance_mode_lump
                } else R.string.finance_mode_regular


            } else if (ordinal == 3) {
                if (mode == "present") {
                    R.string.finance_mode_present
                } else R.string.finance_mode_preserve


            } else throw NoWhenBranchMatchedException()
        }

        @JvmStatic
        fun bindToolbar(toolbar: Toolbar, navController: NavController, taggedHolder: TaggedHolder) {
            // Two listeners share the same TaggedHolder: one reacts to destination changes and the
            // other handles the navigation icon click.
            navController.addOnDestinationChangedListener(
                AnnualReportSnapshot(
                    toolbar,
                    taggedHolder
                )
            )
            toolbar.setNavigationOnClickListener(
                DispatchClickListener(
                    navController,
                    26,
                    taggedHolder
                )
            )
        }

        @JvmStatic
        @Throws(IOException::class)
        fun loadGame2048Save(file: File?): UndoRecord? {
            // The size is checked before opening and again while reading, so a file that grows
            // after this check still cannot push more than 512 bytes through. A null file throws
            // NullPointerException.
            if (file!!.length() > 512) {
                throw IOException("Oversized save")
            }
            // The nested use blocks close both streams even when an IOException is thrown part-way
            // through.
            return FileInputStream(file).use { fileInputStream ->
                ByteArrayOutputStream().use { byteArrayOutputStream ->
                    val buffer = ByteArray(512)
                    while (true) {
                        val read = fileInputStream.read(buffer)
                        if (read == -1) {
                            break
                        }
                        byteArrayOutputStream.write(buffer, 0, read)
                        if (byteArrayOutputStream.size() > 512) {
                            throw IOException("Oversized save")
                        }
                    }
                    // An empty file reaches parseSave as an empty array.
                    AppUtils.parseSave(byteArrayOutputStream.toByteArray())
                }
            }
        }

        // Runs the block directly and returns its result, or the suspension marker while children are still completing.
        @JvmStatic
        fun runUndispatched(scope: CompletingScope?, coroutine: CompletingScope?, biBooleanFunction: BiBooleanFunction?): Any? {
            val invoke: Any? = try {
                biBooleanFunction!!.invoke(coroutine, scope)
            } catch (e: Throwable) {
                // A throw from the block is turned into a failed outcome and goes through the same
                // completion path as a normal result.
                ExceptionalOutcome(e, false)
            }
            // The variable holds the suspension marker from the start, so both a suspended block
            // and the waiting-for-children state return that marker.
            var suspended: Any? = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
            if (invoke !== suspended) {
                val state: Any? = scope!!.makeCompletingOnce(invoke)
                if (state !== o0OO00O_2.COMPLETING_WAITING_CHILDREN) {
                    // The failure is thrown here, to the caller, rather than being returned as a
                    // value.
                    if (state is ExceptionalOutcome) {
                        throw state.cause
                    }
                    // A boxed state is unwrapped when its inner state is non-null; a box with a
                    // null inner state is itself returned as the result.
                    val box: PendingStateBox? = if (state is PendingStateBox) state else null
                    if (box != null) {
                        val incomplete = box.state
                        if (incomplete != null) {
                            return incomplete
                        }
                    }
                    suspended = state
                }
            }
            return suspended
        }
    }
}

/*
 * Helpers for the bookkeeping screen and preset backups: pruning empty JSON, strictly parsing a
 * legacy backup, finding views among a group's children, resolving categories with colour and name
 * fallbacks, building app file paths, drawing a square icon bitmap, and labelling donut segments
 * with percentages. buildRecordItems makes one segment per category by calling findCategory,
 * getCategoryColor, getCategoryName and formatPercent. All helpers are stateless statics. The
 * abstract class also declares page, mute and release callbacks for subclasses.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import app.math.ToolUtils
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.AnnualCategory
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingCategory
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingFormatter
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.CategoryDonutSegment
import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.PresetLegacySnapshot
import com.Belnofen.WoodenLetter.util.FileHelper
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import java.io.File
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.Locale

abstract class AppUtils {

    /** A category chosen as the bills list's filter. */
    data class CategoryFilter(val categoryId: String)

    companion object {
        /** The action of a category row: show its bills. */
        const val ACTION_DETAIL = 0

        /** The bills list's page of the bookkeeping screen. */
        const val TAB_LIST = 2

        @kotlin.jvm.JvmStatic
        fun pruneEmptyJson(jSONObject: JSONObject): Boolean {
            // Keys are removed through the iterator itself while the loop walks them.
            val it = jSONObject.keys()
            while (it.hasNext()) {
                val optJSONObject = jSONObject.optJSONObject(it.next())
                // Only nested objects are pruned, and only when they end up with no keys. Arrays
                // and other values stay, even if empty. Example: {"a":{"b":{}},"c":1} becomes
                // {"c":1}.
                if (optJSONObject != null && pruneEmptyJson(optJSONObject)) {
                    it.remove()
                }
            }
            // True tells a recursive caller to drop this object.
            return jSONObject.length() == 0
        }

        @JvmStatic
        fun getCategoryColor(annualCategory: AnnualCategory): Int {
            val options = findCategory(annualCategory)
            // Categories missing from the built-in lists get a fixed grey.
            return Color.parseColor(if (options != null) options.colorHex else "#8D99AE")
        }

        @kotlin.jvm.JvmStatic
        @kotlin.jvm.Throws(IOException::class, NoSuchAlgorithmException::class, JSONException::class)
        fun parseLegacyBackup(str: String): PresetLegacySnapshot {
            val jSONTokener = JSONTokener(str)
            val nextValue = jSONTokener.nextValue()
            if (jSONTokener.nextClean() != '\u0000') {
                throw IllegalArgumentException("Trailing JSON content")
            } else {
                // Any top-level value that is not an object falls through to the "Invalid legacy
                // backup" IOException.
                val jSONObject = nextValue!! as? JSONObject
                if (jSONObject != null) {
                    // "present" must be a real JSON boolean; a string such as "true" fails the
                    // cast.
                    val bool = jSONObject["present"] as? Boolean
                    if (bool != null) {
                        val str2 = if (bool) {
                            jSONObject["raw"] as? String
                                ?: throw IOException("Invalid backup text")
                        } else {
                            // When absent, "raw" must still exist and be JSON null; otherwise
                            // require throws IllegalArgumentException.
                            require(jSONObject.has("raw") && jSONObject.isNull("raw"))
                            null
                        }
                        val presetLegacySnapshot = PresetLegacySnapshot(str2)
                        // The stored "sha256" must equal the fingerprint of the rebuilt snapshot,
                        // so a tampered or mismatched raw text is rejected.
                        require(jSONObject["sha256"] == presetLegacySnapshot.fingerprint()) { "Legacy backup checksum mismatch" }
                        return presetLegacySnapshot
                    }
                    throw IOException("Invalid backup presence")
                }
                throw IOException("Invalid legacy backup")
            }
        }

        @kotlin.jvm.JvmStatic
        fun <T : View> findChildViewById(id: Int, view: View?): T? {
            // The view itself is never matched, only its direct children and their descendants, in
            // child order; the first hit wins. A null or non-group view yields null.
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val findViewById = view.getChildAt(i).findViewById<T>(id)
                    if (findViewById != null) {
                        return findViewById
                    }
                }
            }
            return null
        }

        @kotlin.jvm.JvmStatic
        fun <T : View> findChildView(id: Int, view: View?): T? = findChildViewById(id, view)

        @kotlin.jvm.JvmStatic
        fun findCategory(category: AnnualCategory): BookkeepingCategory? {
            // Matching on both id and type keeps an expense and an income category with the same
            // id apart. Expense categories are checked first.
            return (BookkeepingCategory.EXPENSE_CATEGORIES + BookkeepingCategory.INCOME_CATEGORIES).firstOrNull {
                it.id == category.categoryId && it.type == category.type
            }
        }

        @kotlin.jvm.JvmStatic
        fun getAppDirPath(): String = FileHelper.externalStorageRoot + "/WoodenLetter"

        @kotlin.jvm.JvmStatic
        fun getAppFile(str: String): File = File(FileHelper.externalStorageRoot + "/WoodenLetter/" + str)

        @kotlin.jvm.JvmStatic
        fun getCategoryName(context: Context, annualCategory: AnnualCategory): String {
            val find = findCategory(annualCategory)
            // Known categories get their localized label; unknown ones keep the stored name.
            return if (find != null) app.crashes.AppUtils.getCategoryLabel(
                context,
                find
            ) else annualCategory.categoryName
        }

        @kotlin.jvm.JvmStatic
        fun createIconBitmap(
            i: Int,
            i2: Int,
            i3: Int,
            i4: Int,
            i5: Int
        ): Bitmap {
            // Side length is clamped to 24..160 px, so 200 becomes 160.
            val i6 = ToolUtils.coerceInInt(i, 24, 160)
            val createBitmap = Bitmap.createBitmap(i6, i6, Bitmap.Config.ARGB_8888)
            createBitmap.density = i5
            val canvas = Canvas(createBitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = i2
            val f = i6.toFloat()
            // Background corner radius is 28% of the side.
            val f2 = 0.28f * f
            canvas.drawRoundRect(0.0f, 0.0f, f, f, f2, f2, paint)
            val f3 = f / 2.0f
            // The disc radius is 30% of the side. For side 100: centre 50, radius 30, bounds
            // 20..80.
            val f4 = f * 0.3f
            val f5 = f4 + f3
            val f6 = f3 - f4
            val rectF = RectF(f6, f6, f5, f5)
            paint.color = i3
            canvas.drawCircle(f3, f3, f4, paint)
            val path = Path()
            path.moveTo(f3, f3)
            // Starting at the top (-90°) and sweeping 90° clockwise fills the top-right quarter of
            // the disc with i4.
            path.arcTo(rectF, -90.0f, 90.0f, false)
            path.close()
            paint.color = i4
            canvas.drawPath(path, paint)
            paint.color = i3
            // The ring in i3 is drawn last so it outlines the wedge. Its stroke is 3.5% of the
            // side.
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = f * 0.035f
            canvas.drawCircle(f3, f3, f4, paint)
            return createBitmap
        }

        @kotlin.jvm.JvmStatic
        fun buildRecordItems(
            context: Context,
            list: List<AnnualCategory>,
            j: Long
        ): ArrayList<CategoryDonutSegment> {
            // j is the total that each category's amount is measured against for its percent.
            val buildRecordItems = ArrayList<CategoryDonutSegment>(list.size)
            for (annualCategory in list) {
                buildRecordItems.add(
                    CategoryDonutSegment(
                        annualCategory.categoryId, annualCategory.amountCent,
                        getCategoryColor(annualCategory), getCategoryName(context, annualCategory) + "，" + BookkeepingFormatter.formatWithYuanSign(
                            annualCategory.amountCent
                        ) + "，" + formatPercent(annualCategory.amountCent, j),
                        getCategoryName(context, annualCategory)
                    )
                )
            }
            return buildRecordItems
        }

        @kotlin.jvm.JvmStatic
        fun formatPercent(j: Long, j2: Long): String {
            // A non-positive total yields 0.0, shown as "0.0%".
            val d = if (j2 > 0) (j.toDouble() / j2.toDouble()) * 100.0 else 0.0
            // Shares between 0 and 0.1 show "<0.1%" rather than rounding to zero. For example, 5
            // of 10000 is "<0.1%", and 1234 of 10000 is "12.3%". The decimal mark follows the
            // default locale.
            return if (d > 0.0 && d < 0.1) "<0.1%" else String.format(
                Locale.getDefault(),
                "%.1f%%",
                d
            )
        }
    }

    /**
     * The only hook with a default body: it does nothing. Every other callback must be
     * implemented.
     */
    open fun onEnabledChanged(z: Boolean) {
    }

    abstract fun onPageChanged(i: Int)

    abstract fun isActive(): Boolean

    abstract fun reset()

    abstract fun onEvent(i: Int, obj: Any?, obj2: Any?, obj3: Any?)

    abstract fun setMuted(z: Boolean)

    abstract fun release()
}

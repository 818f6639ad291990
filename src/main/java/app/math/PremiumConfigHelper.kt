package app.math

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.google.gson.Gson
import kotlin.math.roundToInt

/** JSON conversion, rounding and view helpers shared by many screens. */
object PremiumConfigHelper {
    private val gson = Gson()

    @JvmStatic
    fun setGone(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun setVisible(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun <T> singletonListOf(element: T): List<T> = listOf(element)

    /** Rounds half up; NaN throws IllegalArgumentException. */
    @JvmStatic
    fun roundDoubleToInt(value: Double): Int = value.roundToInt()

    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()

    @JvmStatic
    fun roundFloat(value: Float): Int = value.roundToInt()

    /** The object that the JSON text describes; malformed text throws JsonSyntaxException. */
    @JvmStatic
    fun <T> fromJson(json: String, type: Class<T>): T = gson.fromJson(json, type)

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun toJson3(value: Any?): String = gson.toJson(value)

    /**
     * The colour state list of a style attribute: from its resource when it names one, else
     * from the attribute's own value; null when the attribute is not set.
     */
    @JvmStatic
    fun resolveColorStateList(context: Context, attributes: TypedArray, index: Int): ColorStateList? {
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                AppCompatResources.getColorStateList(context, resourceId)?.let { return it }
            }
        }
        return attributes.getColorStateList(index)
    }
}

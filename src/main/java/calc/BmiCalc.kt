package calc

import android.view.Window
import androidx.core.view.WindowCompat
import app.error.CommonUtils
import bmi.BmiInput
import bmi.Sex
import org.json.JSONObject

/** The BMI and metabolism screen's checks and formula, by the rules of [CommonUtils]. */
fun String.parseDoubleOrNull(): Double? = CommonUtils.parseDoubleOrNull(this)

fun Double?.isValidHeight(): Boolean = CommonUtils.isValidHeight(this)

fun Double?.isValidWeight(): Boolean = CommonUtils.isValidWeight(this)

fun Double?.isValidAge(): Boolean = CommonUtils.isValidAge(this)

/** Resting energy in kcal a day; throws for measurements out of range. */
fun calculateBmr(height: Double, weight: Double, age: Int, sex: Sex): Int =
    CommonUtils.calculateBmr(height, weight, age, sex)

/** The stored form (version 1 JSON); a missing value gives the defaults, another version throws. */
fun parseBmiInput(json: String?): BmiInput {
    if (json == null) return BmiInput()
    val obj = JSONObject(json)
    require(obj.optInt("version") == 1) { "Unknown input version" }
    return BmiInput(
        obj.optString("height"),
        obj.optString("weight"),
        obj.optString("age"),
        obj.optString("sex"),
        obj.optBoolean("metabolism"),
    )
}

/** With [decorFitsSystemWindows] false the content draws behind the system bars. */
fun setEdgeToEdge(window: Window, decorFitsSystemWindows: Boolean) =
    WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)

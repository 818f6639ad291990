/*
 * Loads the two colour lists from JSON assets with Gson and compares two colours channel by
 * channel.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.colorhelper

import android.content.Context
import android.graphics.Color
import androidx.annotation.IntRange
import com.Belnofen.WoodenLetter.model.ChineseColorModel
import com.Belnofen.WoodenLetter.model.NipponColorsBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.nio.charset.Charset
import kotlin.math.abs

object ColorsHelper {
    /**
     * Reads chinesecolors.json as UTF-8 and maps it onto ChineseColorModel. Any exception while
     * opening, reading or parsing is printed and becomes null, which callers must handle.
     */
    fun getChineseColors(context: Context): ChineseColorModel? {
        try {
            val open = context.assets.open("chinesecolors.json")
            val bytes = open.readBytes()
            val res = String(bytes, Charset.forName("UTF-8"))
            open.close()
            return Gson().fromJson(
                res,
                ChineseColorModel::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
    /**
     * The TypeToken keeps the element type of the generic list, which a plain class literal would
     * lose to erasure. A null result from Gson, or any exception, becomes an empty list.
     */
    fun getNipponColors(context: Context): List<NipponColorsBean> {

        try {
            val open = context.assets.open("nipponcolors.json")
            val bytes = open.readBytes()
            val res = String(bytes, Charset.forName("UTF-8"))
            open.close()
            return Gson()
                .fromJson<ArrayList<NipponColorsBean>>(
                    res,
                    object : TypeToken<ArrayList<NipponColorsBean>>() {}.getType()
                ) ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return emptyList()
    }

    /**
     * Two colours match when alpha, red, green and blue each differ by no more than 255 −
     * matchingPercentage × 2.55. At the default of 90 that limit is 25.5, so opaque (200,100,50)
     * matches (220,110,60) but not (230,100,50); at 50 the limit is 127.5.
     */
    fun isMatchingColor(
        color1: Int,
        color2: Int,
        @IntRange(from = 0, to = 100)
        matchingPercentage: Int = 90
    ): Boolean {
        //如果默认匹配度未达标，则不匹配
        val matchingDegree = 0xFF - matchingPercentage * 2.55F

        val deltaA = abs(Color.alpha(color1) - Color.alpha(color2))
        val deltaR = abs(Color.red(color1) - Color.red(color2))
        val deltaG = abs(Color.green(color1) - Color.green(color2))
        val deltaB = abs(Color.blue(color1) - Color.blue(color2))


        if (deltaA > matchingDegree) {
            return false
        }
        if (deltaR > matchingDegree) {
            return false
        }
        if (deltaG > matchingDegree) {
            return false
        }
        return deltaB <= matchingDegree
    }
}

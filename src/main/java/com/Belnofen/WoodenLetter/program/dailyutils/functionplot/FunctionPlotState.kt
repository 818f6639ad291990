/*
 * Keeps the mutable settings of a function plot, three camera states and a formula list, with
 * defaults set in the initializers so a fresh instance already holds four sample formulas. toJson
 * reads every field once and returns one compact JSON string tagged with version 1, leaving the
 * state unchanged.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot

import org.json.JSONArray
import org.json.JSONObject

class FunctionPlotState {
    var mode = 0
    var expanded = true
    var pmin = 0.0
    var pmax = 3.0
    var pstep = 0.1
    var coefficientA = 1.0
    var quality = 512
    var appearance = 0
    var style = 2
    var opacity = 0.7f
    var animated = false
    /**
     * Always exactly three entries, and toJson writes them in index order, so array position is
     * what identifies each camera in the output.
     */
    val cameras = Array(3) { index ->
        // The third camera starts with its own zoom and angles
        if (index == 2) CameraState(3.6f, -12f, 5f, 0) else CameraState(0f, 0f, 0f, 0x19)
    }
    /**
     * The first entry takes kind and parts from the Formula defaults; the third gives three parts
     * in t, and the fourth gives one equation in x, y and z.
     */
    val formulas = arrayListOf(
        Formula(title = "正弦曲线"),
        Formula(parts = listOf("cos(x)"), title = "余弦曲线"),
        Formula(kind = 4, parts = listOf("a*cos(t)", "a*sin(t)", "t/4"), min = 0.0, max = 18.84955592153876, title = "螺旋线"),
        Formula(kind = 6, parts = listOf("x^2+9*y^2/4+z^2-1-z*cbrt(x^2+9*y^2/80)"), min = -1.5, max = 1.5, title = "隐式心形")
    )

    fun toJson(): String {
        val json = JSONObject()
        json.put("version", 1)
        json.put("mode", mode)
        json.put("a", coefficientA)
        json.put("quality", quality)
        json.put("appearance", appearance)
        json.put("expanded", expanded)
        json.put("pmin", pmin)
        json.put("pmax", pmax)
        json.put("pstep", pstep)
        json.put("style", style)
        json.put("opacity", opacity)
        json.put("animated", animated)
        val cams = JSONArray()
        cameras.forEach { cam: CameraState ->
            val camJson = JSONArray(listOf(cam.zoom, cam.panX, cam.panY, cam.yaw, cam.pitch))
            cams.put(camJson)
        }
        json.put("cameras", cams)
        val items = JSONArray()
        formulas.forEach { f: Formula ->
            val item = JSONObject()
            item.put("id", f.id)
            item.put("kind", f.kind)
            item.put("parts", JSONArray(f.parts))
            item.put("visible", f.visible)
            item.put("min", f.min)
            item.put("max", f.max)
            item.put("minY", f.minY)
            item.put("maxY", f.maxY)
            item.put("title", f.title)
            item.put("stroke", f.stroke)
            item.put("dashed", f.dashed)
            item.put("note", f.note)
            items.put(item)
        }
        json.put("formulas", items)
        return json.toString()
    }
}

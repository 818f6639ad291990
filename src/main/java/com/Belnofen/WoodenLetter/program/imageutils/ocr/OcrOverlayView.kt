/*
 * Draws one OCR word region as a closed polygon, mapping its vertex coordinates into view space by
 * multiplying with scale. Normally the polygon is outlined in lineColor, or filled with half-alpha
 * lineColor while checked. When showText is on and text is non-empty, it is instead filled white
 * and text is drawn at the last vertex. setScale does not redraw, so it should be called before
 * setLocations or another invalidating call.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import android.widget.Checkable
import com.Belnofen.WoodenLetter.model.OCRDataModel.DataDTO.WordsResultDTO.VertexesLocationDTO
import com.Belnofen.WoodenLetter.util.WoodUtils
import extensions.dp
import app.text.StringUtils

class OcrOverlayView(context: Context) : View(context), Checkable {
    /**
     * The factor from image coordinates to view coordinates. At the default 0.0, every vertex
     * lands on the origin.
     */
    private var scale: Double = 0.0
    private var locations: List<VertexesLocationDTO>? = null
    private var checked = false
    var lineColor: Int = 0
    /**
     * The JvmName renames the generated setter so it does not clash on the JVM with
     * setText(String).
     */
    @set:JvmName("textField") var text: String? = null
    var ratio: Double = 1.0
    var textColor: Int = Color.BLACK
    
    /**
     * Unlike assigning the property directly, this also triggers a redraw.
     */
    fun setText(text: String) {
        this.text = text
        invalidate()
    }
    
    private fun getTextPaint(): Paint {
        val paint = Paint()
        paint.textSize = 40F
        paint.color = textColor
        return paint
    }
    
    /**
     * Redraws only when the value actually changes.
     */
    var showText = false
        set(value) {
            if (value != field) {
                field = value
                invalidate()
            }
        }
    
    /**
     * Coordinates are truncated with toInt before scaling. For example, vertex (100, 50) at scale
     * 0.5 is drawn at (50.0, 25.0). The list must be non-empty with non-null x and y on every
     * vertex.
     */
    fun drawPolygon(canvas: Canvas, paint: Paint, vertexesLocation: List<VertexesLocationDTO>) {
        val path = Path().apply { fillType = Path.FillType.EVEN_ODD }
        val dto = vertexesLocation.first()
        
        val startX = (dto.x!!.toInt() * scale).toFloat()
        val startY = (dto.y!!.toInt() * scale).toFloat()
        
        path.moveTo(startX, startY)
        
        // Includes the first vertex again, which adds a zero-length segment before the outline
        // continues.
        for (vertexesLocationDTO in vertexesLocation) {
            val x = (vertexesLocationDTO.x!!.toInt() * scale).toFloat()
            val y = (vertexesLocationDTO.y!!.toInt() * scale).toFloat()
            path.lineTo(x, y)
        }
        
        path.lineTo(startX, startY)
        path.close()
        
        canvas.drawPath(path, paint)
    }
    
    override fun setChecked(isChecked: Boolean) {
        checked = isChecked
        invalidate()
    }
    
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // In text mode, the white fill acts as a background so the recognized text replaces the
        // box outline.
        if (!StringUtils.isEmpty(text) && showText) {
            locations?.let { locations ->
                
                val polygonPaint = Paint().apply {
                    color = Color.WHITE
                    style = Paint.Style.FILL
                    strokeWidth = 1.dp.toFloat()
                    isAntiAlias = true
                }
                
                drawPolygon(canvas, polygonPaint, locations)
            }
            // 文字绘制在最后一个顶点处
            canvas.drawText(
                    text!!,
                    locations?.last()!!.x!!.toInt() * scale.toFloat(),
                    locations?.last()!!.y!!.toInt() * scale.toFloat(),
                    getTextPaint()
            )
        } else {
            locations?.let { locations ->
                
                val polygonPaint = Paint().apply {
                    // When checked, the region is filled with lineColor at 0.5 alpha. When
                    // unchecked, only a 1dp outline is drawn.
                    color = if (checked) WoodUtils.applyAlpha(0.5f, lineColor) else lineColor
                    style = if (checked) Paint.Style.FILL else Paint.Style.STROKE
                    strokeWidth = 1.dp.toFloat()
                    isAntiAlias = true
                }
                
                drawPolygon(canvas, polygonPaint, locations)
            }
        }
    }
    
    override fun isChecked() = checked
    
    override fun toggle() {
        setChecked(!checked)
    }
    
    /**
     * Stores the factor without invalidating, so the next redraw picks it up.
     */
    fun setScale(scale: Double) {
        this.scale = scale
    }
    
    fun setLocations(locations: List<VertexesLocationDTO>) {
        this.locations = locations
        invalidate()
    }
}

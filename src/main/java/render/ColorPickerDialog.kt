package render

import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi

/** Blur of locked report sections (Android 12+): the effect and its removal. */
@RequiresApi(Build.VERSION_CODES.S)
object ColorPickerDialog {
    private const val BLUR_RADIUS = 20f

    @JvmStatic
    fun createBlurEffect(): RenderEffect =
        RenderEffect.createBlurEffect(BLUR_RADIUS, BLUR_RADIUS, Shader.TileMode.CLAMP)

    @JvmStatic
    fun clearRenderEffect(view: View) = view.setRenderEffect(null)
}

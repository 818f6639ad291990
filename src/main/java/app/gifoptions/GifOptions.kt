package app.gifoptions

import android.graphics.Rect
import java.io.File

/**
 * A GIF to be used in an image: the source file, where the result goes, the scale of its frames
 * and the part of each frame to keep (null keeps the whole frame).
 */
class GifOptions {
    var sourceFile: File? = null
    var outputFile: File? = null
    var scale: Float = 1f
    var cropRect: Rect? = null
}

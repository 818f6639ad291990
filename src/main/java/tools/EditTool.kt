package tools

import mediatype.MediaType
import java.util.EnumSet

/** Media type sets for the image editing tools' pickers. */
object EditTool {
    /** Every image type that the picker offers (no video). */
    fun imageTypes(): Set<MediaType> = EnumSet.range(MediaType.JPEG, MediaType.WEBP)
}

package media

import androidx.exifinterface.media.ExifInterface

/**
 * Reads and writes the EXIF tags of the image file at path (the ExifInterface of androidx).
 */
class ExifReader(path: String) : ExifInterface(path) {

    /** The tag's value as an int, or defaultValue when the tag is absent or not a number. */
    fun getAttributeInt(defaultValue: Int, tag: String): Int = getAttributeInt(tag, defaultValue)
}

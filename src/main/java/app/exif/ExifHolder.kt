/*
 * Holds an orientation value for Orientable, plus a label defaulting to empty and an optional
 * ExifAttr.
 */
package app.exif

import app.entity.Orientable
import com.Belnofen.WoodenLetter.program.imageutils.exif.ExifAttr

class ExifHolder(override var orientation: Int) : Orientable {
    var label: String = ""
    var exifAttr: ExifAttr? = null

    companion object
}

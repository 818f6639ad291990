package sound

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.model.Photo

/** The photo source of a splice: the photos in stitch order and how each one is decoded. */
interface SoundManager2 {
    val photos: List<Photo>

    /** Decodes [photo] with [options]; null when it can't be read. */
    fun decode(photo: Photo, options: BitmapFactory.Options): Bitmap?
}

package iterators

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.model.Photo
import app.support.AppCallbacks
import sound.SoundManager2
import java.io.IOException

/**
 * Steps through [photos] and gives the decoded bounds of each one (only outWidth, outHeight and the
 * mime type; no pixels are loaded). [index] is the photo last returned; -1 starts over.
 */
class PhotoOptionsIterator(
    override val photos: List<Photo>,
    private val decoder: AppCallbacks?
) : SoundManager2, Iterator<BitmapFactory.Options> {
    var index = -1

    override fun hasNext(): Boolean = index + 1 < photos.size

    override fun next(): BitmapFactory.Options {
        if (!hasNext()) throw NoSuchElementException()
        val photo = photos[++index]
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        decode(photo, options)
        // A photo that can't be read has no size; it fails here instead of skewing the sizes.
        if (options.outWidth <= 0 || options.outHeight <= 0) throw IOException("Unable to read ${photo.uri}")
        return options
    }

    override fun decode(photo: Photo, options: BitmapFactory.Options): Bitmap? = decoder!!.decodeBitmap(photo, options)
}

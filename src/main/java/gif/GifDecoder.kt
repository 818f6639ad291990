package gif

import android.graphics.Bitmap
import com.bumptech.glide.gifdecoder.GifDecoder.BitmapProvider
import com.bumptech.glide.gifdecoder.StandardGifDecoder

/**
 * Decodes the frames of a GIF (Glide's GIF decoder). read takes the file's bytes; getNextFrame
 * gives the frame at framePointer.
 */
class GifDecoder {
    private val decoder = StandardGifDecoder(SimpleBitmapProvider())

    /** The frames read, in order. */
    val frames = ArrayList<GifFrame>()

    val frameCount: Int
        get() = decoder.frameCount

    /**
     * Index of the frame that getNextFrame returns; only moves forward, wrapping after the last.
     * After read it is -1, before the first frame, so a caller advances to frame 0.
     */
    var framePointer: Int
        get() = decoder.currentFrameIndex
        set(value) {
            if (frameCount == 0) return
            val target = value % frameCount
            if (decoder.currentFrameIndex > target) decoder.resetFrameIndex()
            while (decoder.currentFrameIndex < target) decoder.advance()
        }

    /** Reads a whole GIF; returns Glide's status (0 is success). Null or bad data gives no frames. */
    fun read(data: ByteArray?): Int {
        frames.clear()
        if (data == null) return StandardGifDecoder.STATUS_OPEN_ERROR
        val status = decoder.read(data)
        for (i in 0 until decoder.frameCount) frames.add(GifFrame(i, decoder.getDelay(i)))
        decoder.resetFrameIndex()
        return status
    }

    /** The frame at framePointer; throws NullPointerException when the GIF has no frame. */
    fun getNextFrame(): Bitmap = decoder.nextFrame!!

    private class SimpleBitmapProvider : BitmapProvider {
        override fun obtain(width: Int, height: Int, config: Bitmap.Config): Bitmap =
            Bitmap.createBitmap(width, height, config)

        override fun release(bitmap: Bitmap) {}

        override fun obtainByteArray(size: Int) = ByteArray(size)

        override fun release(bytes: ByteArray) {}

        override fun obtainIntArray(size: Int) = IntArray(size)

        override fun release(array: IntArray) {}
    }
}

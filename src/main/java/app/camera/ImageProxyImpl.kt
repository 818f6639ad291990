/*
 * Adapts one android.media.Image to CameraX's ImageProxy interface. Size, format, crop rect and
 * the image itself are read from the image on each call. Planes and image info are built once,
 * when the proxy is constructed. Closing the proxy closes the image, after which the plane buffers
 * must not be used.
 */
package app.camera

import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.impl.TagBundle
import java.nio.ByteBuffer

/** An ImageProxy over one android.media.Image from an ImageReader; closing it closes the image. */
class ImageProxyImpl(private val image: Image) : ImageProxy {
    /**
     * Mapped once; each PlaneProxy reads its plane's strides and buffer on every call.
     */
    private val planes = image.planes.map { plane ->
        object : ImageProxy.PlaneProxy {
            override fun getRowStride(): Int = plane.rowStride
            override fun getPixelStride(): Int = plane.pixelStride
            override fun getBuffer(): ByteBuffer = plane.buffer
        }
    }.toTypedArray<ImageProxy.PlaneProxy>()

    /**
     * Built once from the image's timestamp, with an empty tag bundle, zeros and a new identity
     * Matrix, so it is not updated if the image changes later.
     */
    private val info = ImmutableImageInfo.create(TagBundle.emptyBundle(), image.timestamp, 0, Matrix(), 0)

    override fun close() = image.close()

    override fun getCropRect(): Rect = image.cropRect

    override fun setCropRect(rect: Rect?) {
        image.cropRect = rect
    }

    override fun getFormat(): Int = image.format

    override fun getHeight(): Int = image.height

    override fun getWidth(): Int = image.width

    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = planes

    override fun getImageInfo(): ImageInfo = info

    override fun getImage(): Image = image
}

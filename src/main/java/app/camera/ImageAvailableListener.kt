package app.camera

import android.media.ImageReader
import androidx.camera.core.impl.ImageReaderProxy
import java.util.concurrent.Executor

/** Tells the analyzer, on its executor, that the reader behind proxy has a new image. */
class ImageAvailableListener(
    private val proxy: ImageReaderProxy,
    private val executor: Executor,
    private val analyzer: ImageReaderProxy.OnImageAvailableListener
) : ImageReader.OnImageAvailableListener {
    override fun onImageAvailable(reader: ImageReader) {
        executor.execute { analyzer.onImageAvailable(proxy) }
    }
}

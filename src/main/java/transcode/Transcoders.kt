package transcode

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.load.resource.transcode.UnitTranscoder

/** A resource transcoder, as Glide (served) defines it. */
typealias Transcoder<Z, R> = ResourceTranscoder<Z, R>

/** One registered transcoder: it turns resources of [fromClass] into [toClass]. */
class TranscoderEntry<Z, R>(
    @JvmField val fromClass: Class<Z>,
    @JvmField val toClass: Class<R>,
    @JvmField val transcoder: Transcoder<Z, R>
)

object Transcoders {
    /** Hands a resource on unchanged, for a resource that already has the wanted type. */
    @JvmField
    val PASSTHROUGH: Transcoder<*, *> = UnitTranscoder.get<Any>()
}

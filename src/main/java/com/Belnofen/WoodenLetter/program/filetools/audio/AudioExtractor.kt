package com.Belnofen.WoodenLetter.program.filetools.audio

import android.app.Application
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMuxer
import android.net.Uri
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import app.blocks.BiBooleanFunction
import java.io.File
import java.nio.ByteBuffer
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

/**
 * Copies the audio track of each planned item, from its start to its end, into its own file
 * without re-encoding (M4A or WebM, as the track's codec allows). Files land in the app's music
 * folder and are handed out through the app's file provider.
 */
internal object AudioExtractor {

    /**
     * Turns the [progress] (0 to 100) of the plan's item at [index] into the plan's overall
     * percentage and tells [dispatcher] (done, of 100) when it differs from the last value told,
     * which [last] keeps.
     */
    fun reportProgress(index: Int, plan: AudioExtractionPlan, last: Ref.IntRef, dispatcher: BiBooleanFunction, selection: AudioExtractItem, progress: Int) {
        val overall = (index * 100 + progress.coerceIn(0, 100)) / plan.items.size
        if (overall != last.element) {
            last.element = overall
            dispatcher.invoke(overall, 100)
        }
    }

    /**
     * Runs the plan item by item; [progress] gets the overall percentage and the item's name,
     * [success] each written file, [failure] each item that could not be written. Cancelling the
     * calling coroutine stops between samples.
     */
    suspend fun run(
        app: Application,
        plan: AudioExtractionPlan,
        progress: (Int, String) -> Unit,
        success: (ExtractedAudio) -> Unit,
        failure: (String, Throwable) -> Unit,
    ) {
        plan.items.forEachIndexed { index, item ->
            progress(index * 100 / plan.items.size, item.name)
            try {
                val file = withContext(Dispatchers.IO) {
                    extract(app, item) { fraction -> progress(((index + fraction) * 100 / plan.items.size).toInt(), item.name) }
                }
                val uri = FileProvider.getUriForFile(app, "com.Belnofen.WoodenLetter.fileprovider", file)
                success(ExtractedAudio(file.name, uri.toString()))
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: AccessRevokedException) {
                throw e
            } catch (e: Exception) {
                failure(item.name, e)
            }
        }
    }

    private suspend fun extract(app: Application, item: AudioExtractItem, onFraction: (Float) -> Unit): File {
        val codec = item.track.codec ?: throw ExtractionException(AudioErrorReason.UNSUPPORTED_CODEC, null)
        val dir = File(app.getExternalFilesDir(null) ?: app.filesDir, "Music").apply { mkdirs() }
        val extension = if (codec == CodecInfo.M4A) "m4a" else "webm"
        val out = generateSequence(0) { it + 1 }
            .map { File(dir, if (it == 0) "${item.name}.$extension" else "${item.name} ($it).$extension") }
            .first { !it.exists() }
        val extractor = MediaExtractor()
        var muxer: MediaMuxer? = null
        try {
            try {
                extractor.setDataSource(app, Uri.parse(item.source.uri), null)
            } catch (e: SecurityException) {
                throw AccessRevokedException(e)
            }
            extractor.selectTrack(item.track.index)
            val format = extractor.getTrackFormat(item.track.index)
            muxer = MediaMuxer(
                out.path,
                if (codec == CodecInfo.M4A) MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4 else MediaMuxer.OutputFormat.MUXER_OUTPUT_WEBM
            )
            val track = muxer.addTrack(format)
            muxer.start()
            extractor.seekTo(item.startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
            val end = item.endUs ?: item.track.durationUs.takeIf { it > 0 }
            val buffer = ByteBuffer.allocate(1 shl 20)
            val info = MediaCodec.BufferInfo()
            var written = 0
            while (true) {
                coroutineContext.ensureActive()
                val size = extractor.readSampleData(buffer, 0)
                if (size < 0) break
                val time = extractor.sampleTime
                if (end != null && time > end) break
                if (time >= item.startUs) {
                    info.set(0, size, time - item.startUs, if (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0)
                    muxer.writeSampleData(track, buffer, info)
                    written++
                    if (end != null && end > item.startUs) onFraction(((time - item.startUs).toFloat() / (end - item.startUs)).coerceIn(0f, 1f))
                }
                extractor.advance()
            }
            if (written == 0) throw ExtractionException(AudioErrorReason.EMPTY_RANGE, null)
            muxer.stop()
            return out
        } catch (e: Throwable) {
            runCatching { muxer?.release() }
            muxer = null
            out.delete()
            throw e
        } finally {
            muxer?.release()
            extractor.release()
        }
    }
}

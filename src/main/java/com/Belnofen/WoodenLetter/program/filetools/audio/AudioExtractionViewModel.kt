/*
 * Holds the audio extraction screen's state as one LiveData value and changes it only by assigning
 * copies of that state. Picked URIs are probed on the IO dispatcher: MediaExtractor lists the
 * audio tracks and MediaMetadataRetriever fills in missing durations, and the results become
 * selections. Segment edits use the first selection's audio duration, rounded up to milliseconds,
 * to normalize or rebuild ranges. start turns the mode, selections, segments and name into a plan
 * and runs AudioExtractor in viewModelScope, folding progress, each result and each failure back
 * into the state. The busy and importing flags block most edits while work runs.
 */
package com.Belnofen.WoodenLetter.program.filetools.audio

import android.app.Application
import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.math.ToolUtils.Companion.buildTrackInfo
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioExtractionViewModel(
    application: Application,
    savedState: SavedStateHandle
) : AndroidViewModel(application) {

    /**
     * The mode is read back from the saved-state handle by enum name. A missing key falls back to
     * WHOLE, and a stored name that matches no constant makes valueOf throw, which runCatching
     * also turns into WHOLE. The first segment has id 1, which is why nextSegmentId starts at 2.
     */
    private val stateHolder = MutableLiveData(
        AudioExtractionState(
            mode = runCatching {
                AudioExtractMode.valueOf(
                    savedState.get<String>(MODE_KEY) ?: AudioExtractMode.WHOLE.name
                )
            }.getOrDefault(AudioExtractMode.WHOLE),
            selections = emptyList(),
            segments = listOf(AudioSegment(1)),
            name = "",
            importing = false,
            busy = false,
            progress = 0,
            current = "",
            results = emptyList(),
            failures = emptyList(),
            error = null,
            cancelled = false,
            rangeError = false,
            membershipRequired = null,
            accessRevoked = false
        )
    )

    /**
     * This is the same mutable object as stateHolder, so observers see every copy this class
     * assigns.
     */
    val state: MutableLiveData<AudioExtractionState> = stateHolder

    /**
     * The holder is created with a value, so checkNotNull fails only if the value is later set to
     * null.
     */
    private fun requireState(): AudioExtractionState = checkNotNull(stateHolder.value)

    /**
     * This is the most recently launched import or extraction, and cancel acts only on that one.
     */
    private var job: Job? = null
    /**
     * It is incremented on each start, so progress callbacks can tell whether they belong to the
     * current run.
     */
    private var runCounter = 0L
    /**
     * This is the id for the next new segment; applySegments moves it past the highest restored id
     * so ids stay unique.
     */
    private var nextSegmentId = 2L

    fun addSegment() {
        val current = requireState()
        // There can be at most 20 segments, and none can be added while importing or extracting.
        if (current.busy || current.importing || current.segments.size >= 20) return
        stateHolder.value = current.copy(
            segments = current.segments + AudioSegment(id = nextSegmentId++)
        )
    }

    fun addUris(uris: List<Uri>) {
        val current = requireState()
        if (current.busy || current.importing || uris.isEmpty()) return
        val batchMode = current.mode == AudioExtractMode.BATCH
        // In batch mode new files are appended to the existing ones, up to 20 in total. In other
        // modes one file is taken and replaces the selection. For example, in batch mode with 18
        // selections and 5 new URIs, at most 2 not already selected are kept.
        val baseSelections = if (batchMode) current.selections else emptyList()
        val capacity = if (batchMode) 20 - baseSelections.size else 1
        val candidates = uris
            .distinct()
            .filter { uri -> baseSelections.none { it.uri == uri.toString() } }
            .take(capacity)
        if (candidates.isEmpty()) return
        // The flag is set before launching so that other calls see importing and return early.
        stateHolder.value = requireState().copy(importing = true, error = null)
        job = viewModelScope.launch {
            val added = mutableListOf<AudioSelection>()
            val failed = mutableListOf<Pair<String, Throwable>>()
            try {
                candidates.forEach { uri ->
                    try {
                        // Probing runs off the main thread, and the state updates that follow
                        // resume on the view model's main dispatcher.
                        val probe = withContext(Dispatchers.IO) { probeSource(uri) }
                        // A file counts only if it has an audio track with a recognized codec;
                        // segment mode also needs a positive duration to place ranges.
                        val firstAudio = probe.tracks.filterIsInstance<AudioTrackInfo>().firstOrNull { it.codec != null }
                            ?: throw ExtractionException(AudioErrorReason.UNSUPPORTED_CODEC, null)
                        if (requireState().mode == AudioExtractMode.SEGMENTS && firstAudio.durationUs <= 0) {
                            throw ExtractionException(AudioErrorReason.UNKNOWN_DURATION, null)
                        }
                        added += AudioSelection(uri.toString(), probe)
                    } catch (error: CancellationException) {
                        throw error
                    } catch (error: Exception) {
                        // Each failure is labelled by the URI's last path segment, or by "video"
                        // when it has none.
                        failed += Pair(uri.lastPathSegment ?: "video", error)
                    }
                }
                // If a non-batch import added nothing, the previous selection is kept rather than
                // cleared.
                val selections = if (batchMode || added.isNotEmpty()) {
                    baseSelections + added
                } else {
                    requireState().selections
                }
                // The duration comes from the first selection's first audio track that has a
                // codec, in microseconds, or is 0 when there is none.
                val duration = selections.firstOrNull()
                    ?.source?.tracks?.filterIsInstance<AudioTrackInfo>()?.firstOrNull { it.codec != null }?.durationUs ?: 0L
                val segments = if (requireState().mode == AudioExtractMode.SEGMENTS && duration > 0) {
                    // Microseconds are rounded up to whole milliseconds; for example, 1,500,001 µs
                    // becomes (1,500,001 + 999) / 1000 = 1,501 ms.
                    val calculator = AudioSegmentCalculator((duration + 999) / 1000)
                    // Existing segments are normalized against the newly imported duration.
                    requireState().segments.map { segment -> calculator.normalizeSegment(segment) }
                } else {
                    requireState().segments
                }
                // The failures of this import replace any earlier list instead of being added to
                // it.
                stateHolder.value = requireState().copy(
                    selections = selections,
                    segments = segments,
                    failures = failed,
                    membershipRequired = null
                )
            } finally {
                // This runs on success, on failure and on cancellation, so importing never stays
                // true.
                stateHolder.value = requireState().copy(importing = false)
            }
        }
    }

    fun cancel() {
        // Cancelling ends in the launched coroutine's finally or catch blocks, which reset the
        // flags.
        job?.cancel()
    }

    fun reset() {
        // Only the error and the rangeError flag are cleared; selections, results and failures
        // stay.
        stateHolder.value = requireState().copy(error = null, rangeError = false)
    }

    fun setName(value: String) {
        val current = requireState()
        if (current.busy || current.importing) return
        stateHolder.value = current.copy(name = value)
    }

    fun removeSegment(id: Long) {
        val current = requireState()
        // The last segment cannot be removed, and removing the segment that membershipRequired
        // points at also clears that marker.
        if (current.busy || current.importing || current.segments.size <= 1) return
        stateHolder.value = current.copy(
            segments = current.segments.filterNot { segment -> segment.id == id },
            membershipRequired = current.membershipRequired?.takeIf { it.segmentId != id }
        )
    }

    fun applySegments(name: String, segments: List<AudioSegment>, uris: List<Uri>) {
        val current = requireState()
        // A restore applies only while idle and while nothing is selected.
        if (current.selections.isNotEmpty() || current.busy || current.importing) return
        // More than 20 segments are cut to 20, and an empty list becomes a single segment with id
        // 1, so maxOf never sees an empty list.
        val restored = segments.take(20).ifEmpty { listOf(AudioSegment(1)) }
        nextSegmentId = restored.maxOf { it.id } + 1
        stateHolder.value = requireState().copy(segments = restored, name = name)
        // addUris then probes the files; in segment mode it also normalizes the restored segments
        // against the first file's duration.
        addUris(uris)
    }

    fun removeUri(uri: String) {
        val current = requireState()
        if (current.busy || current.importing) return
        stateHolder.value = current.copy(selections = current.selections.filterNot { it.uri == uri })
    }

    fun trimSegment(id: Long, startRef: Float, endRef: Float) {
        val current = requireState()
        if (current.busy || current.importing) return
        // The trim is ignored when no selection has an audio track with a codec, or when its
        // duration is not positive.
        val duration = current.selections.firstOrNull()
            ?.source?.tracks?.filterIsInstance<AudioTrackInfo>()?.firstOrNull { it.codec != null }?.durationUs ?: return
        if (duration <= 0) return
        // The calculator builds the replacement segment from startRef and endRef against the
        // duration in milliseconds.
        val next = AudioSegmentCalculator((duration + 999) / 1000).buildSegment(id, startRef, endRef)
        stateHolder.value = current.copy(
            segments = current.segments.map { segment -> if (segment.id == id) next else segment },
            membershipRequired = null
        )
    }

    fun start() {
        val current = requireState()
        if (current.busy || current.importing || current.selections.isEmpty()) return
        // Planning errors are stored in the state instead of thrown; an ExtractionException's
        // rangeError is also copied into membershipRequired.
        val plan = try {
            buildAudioPlan(current.mode, current.selections, current.segments, current.name)
        } catch (error: Exception) {
            stateHolder.value = requireState().copy(
                error = error,
                membershipRequired = (error as? ExtractionException)?.rangeError
            )
            return
        }
        // A plan that needs extraction is refused without premium access, and the refusal is shown
        // through the rangeError flag rather than error.
        if (plan.requiresExtraction && !PermissionUtil.hasPremiumAccess()) {
            stateHolder.value = requireState().copy(rangeError = true)
            return
        }
        // The outcome of any earlier run is cleared before this one starts.
        stateHolder.value = requireState().copy(
            busy = true,
            progress = 0,
            results = emptyList(),
            failures = emptyList(),
            error = null,
            cancelled = false,
            rangeError = false,
            membershipRequired = null,
            accessRevoked = false
        )
        // The progress lambda captures this value, so updates arriving from this run are dropped
        // once another run starts.
        val run = ++runCounter
        job = viewModelScope.launch {
            try {
                // Each success appends one audio to results, and each failure appends a name and
                // error to failures. Both callbacks write stateHolder directly, while progress is
                // posted through launchProgress.
                AudioExtractor.run(
                    app = getApplication(),
                    plan = plan,
                    progress = { value, name -> launchProgress(run, value, name) },
                    success = { audio ->
                        stateHolder.value = requireState().copy(results = requireState().results + audio)
                    },
                ) { name, error ->
                    stateHolder.value = requireState().copy(
                        failures = requireState().failures + Pair(name, error)
                    )
                }
                // This is reached only when run returns normally.
                stateHolder.value = requireState().copy(busy = false, progress = 100, current = "")
            } catch (revoked: AccessRevokedException) {
                // Lost access is reported as a cancelled run with accessRevoked also set.
                stateHolder.value = requireState().copy(
                    busy = false,
                    current = "",
                    cancelled = true,
                    accessRevoked = true
                )
            } catch (cancelled: CancellationException) {
                stateHolder.value = requireState().copy(busy = false, current = "", cancelled = true)
            } catch (error: Exception) {
                stateHolder.value = requireState().copy(busy = false, current = "", error = error)
            }
        }
    }

    // Progress from an earlier run or after the run has ended is ignored.
    private fun launchProgress(run: Long, value: Int, name: String) {
        // Progress may arrive on any thread, so the update is relaunched on the main dispatcher;
        // immediate runs it at once when the caller is already on the main thread.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            if (run == runCounter && requireState().busy) {
                stateHolder.value = requireState().copy(progress = value, current = name)
            }
        }
    }

    /**
     * Opens the URI with MediaExtractor, keeps only tracks whose MIME type starts with audio/ as
     * track infos built with their track index, and releases the extractor however the method
     * ends.
     */
    private fun probeSource(uri: Uri): ProbeResult {
        val context = getApplication<Application>()
        val extractor = MediaExtractor()
        try {
            try {
                extractor.setDataSource(context, uri, null)
            } catch (error: FileNotFoundException) {
                throw error
            } catch (error: IOException) {
                throw ExtractionException(AudioErrorReason.INVALID_MEDIA, null)
            }
            val tracks = (0 until extractor.trackCount).mapNotNull { index ->
                val format = extractor.getTrackFormat(index)
                if (format.getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true) {
                    buildTrackInfo(index, format)
                } else null
            }
            if (tracks.isEmpty()) throw ExtractionException(AudioErrorReason.NO_AUDIO, null)
            // The container duration is fetched only when some track lacks a positive one. It
            // fills just those tracks, and if it cannot be read the tracks are left unchanged.
            val resolvedTracks = if (tracks.any { it.durationUs <= 0 }) {
                probeDurationUs(context, uri)?.let { duration ->
                    tracks.map { track ->
                        if (track.durationUs > 0) track else track.copy(durationUs = duration)
                    }
                } ?: tracks
            } else tracks
            // The name comes from the content resolver's display name, then from the part after
            // the last slash of the last path segment, then from "video"; errors from the query
            // are swallowed.
            val name = runCatching {
                context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                    ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
            }.getOrNull() ?: uri.lastPathSegment?.substringAfterLast('/') ?: "video"
            return ProbeResult(name, ArrayList(resolvedTracks))
        } finally {
            extractor.release()
        }
    }

    /**
     * Returns the container duration in microseconds, or null when it cannot be read or is out of
     * range.
     */
    private fun probeDurationUs(context: Context, uri: Uri): Long? {
        val retriever = MediaMetadataRetriever()
        return runCatching {
            retriever.setDataSource(context, uri)
            // The metadata duration is in milliseconds, and values outside 1..Long.MAX_VALUE /
            // 1000 are dropped so that times(1000) cannot overflow; for example, 2,500 ms becomes
            // 2,500,000 µs.
            retriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLongOrNull()
                ?.takeIf { it in 1..Long.MAX_VALUE / 1000 }
                ?.times(1000)
        }.getOrNull().also {
            // Release runs after the result is taken, whether or not reading succeeded, and its
            // own errors are ignored.
            runCatching { retriever.release() }
        }
    }

    companion object {
        /**
         * This key is read once, at construction, to restore the mode.
         */
        const val MODE_KEY = "audio_mode"
    }
}

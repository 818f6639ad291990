/*
 * Shows one page of the audio extraction screen and redraws it from the view model's
 * AudioExtractionState on every change. Picked videos arrive through pickLauncher, which gathers
 * the uris, keeps read access to them and hands them to the model. Buttons share
 * AudioToolClickListener, told apart by a kind number, and the name field writes through setName.
 * In segment mode, segmentRows keeps one row per segment id between renders, so rows are reused
 * rather than rebuilt. Results can be shared in one chooser, with a single send for one file and a
 * multiple send for several.
 */
package com.Belnofen.WoodenLetter.program.filetools.audio

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.pdf.MembershipGate
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.daily.FunctionRefAdapter
import com.Belnofen.WoodenLetter.databinding.FragmentAudioExtractionBinding
import com.Belnofen.WoodenLetter.databinding.ItemAudioSegmentBinding
import kotlin.math.floor

/**
 * One page of the audio extraction screen (its mode comes in the "audio_mode" argument): pick
 * videos, name the output, start or cancel the run, and play or share the audio it wrote. In
 * segment mode each segment has a row ([SegmentRowHolder]): its range slider over the first
 * video's length, its start and end, and its remove button.
 */
class AudioExtractFragment : Fragment() {
    lateinit var binding: FragmentAudioExtractionBinding
    val model: AudioExtractionViewModel by viewModels()
    /**
     * Dismissed and cleared in onDestroyView, so a dialog never outlives the view it was shown
     * over.
     */
    var progressDialog: Dialog? = null
    var scrollAnimation: Runnable? = null
    var revealResults = false

    /** The segment rows by segment id: a row, and a slider being dragged, stays while its segment does. */
    val segmentRows = LinkedHashMap<Long, SegmentRowHolder>()

    /** Null until the fragment is attached, so a screen that is being torn down counts as idle. */
    val viewModel: AudioExtractionViewModel? get() = if (isAdded) model else null

    /**
     * Registered as a field initializer, because the result API needs its launchers in place
     * before the fragment starts.
     */
    val pickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val data = result.data ?: return@registerForActivityResult
        val uris = ArrayList<Uri>()
        // A multi-pick arrives as clipData and a single pick as data. The membership check below
        // stops a uri that comes both ways from being added twice, so clip [A, B] plus data A
        // gives [A, B].
        data.clipData?.let { clip -> for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri) }
        data.data?.let { if (it !in uris) uris.add(it) }
        // A grant that cannot be made persistent is skipped, and the uri still goes to the model.
        uris.forEach { runCatching { requireContext().contentResolver.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION) } }
        model.addUris(uris)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAudioExtractionBinding.inflate(inflater, container, false)
        // The old rows belonged to the discarded layout, so renderSegments must inflate fresh ones
        // into the new container.
        segmentRows.clear()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.aeSelect.setOnClickListener(AudioToolClickListener(this, 0))
        binding.aeAddSegment.setOnClickListener(AudioToolClickListener(this, 1))
        binding.aeStart.setOnClickListener(AudioToolClickListener(this, 2))
        binding.aeCancel.setOnClickListener(AudioToolClickListener(this, 3))
        binding.aeShare.setOnClickListener(AudioToolClickListener(this, 4))
        binding.aeName.doAfterTextChanged { model.setName(it?.toString() ?: "") }
        // Tied to the view's lifecycle, so render never touches a binding after onDestroyView.
        model.state.observe(viewLifecycleOwner) { render(it) }
    }

    private fun render(state: AudioExtractionState) {
        val b = binding
        val segments = state.mode == AudioExtractMode.SEGMENTS
        b.aeSegmentsCard.visibility = if (segments) View.VISIBLE else View.GONE
        if (segments) renderSegments(state)
        b.aeEmpty.visibility = if (state.selections.isEmpty()) View.VISIBLE else View.GONE
        b.aeSourceCount.text = getString(R.string.ae_video_count, state.selections.size)
        // The source list, like the result rows below, is rebuilt from scratch on each render.
        b.aeSources.removeAllViews()
        state.selections.forEach { item ->
            b.aeSources.addView(TextView(requireContext()).apply { text = item.source.name })
        }
        // Start needs at least one video and neither a run nor an import in progress. Select is
        // locked by the same two flags.
        b.aeStart.isEnabled = !state.busy && !state.importing && state.selections.isNotEmpty()
        b.aeSelect.isEnabled = !state.busy && !state.importing
        b.aeCancel.visibility = if (state.busy) View.VISIBLE else View.GONE
        b.aeProgressCard.visibility = if (state.busy || state.importing) View.VISIBLE else View.GONE
        b.aeProgress.progress = state.progress
        b.aeProgressText.text = if (state.importing) getString(R.string.ae_reading)
        else getString(R.string.ae_progress, state.progress, state.current)
        // Revoked access outranks a cancellation, which outranks a single error. Otherwise each
        // failure gets one line, and no failures gives empty text, which hides the notice.
        b.aeNotice.text = when {
            state.accessRevoked -> getString(R.string.ae_access_revoked)
            state.cancelled -> getString(R.string.ae_cancelled)
            state.error != null -> describe(state.error)
            else -> state.failures.joinToString("\n") { getString(R.string.ae_failure_line, it.first, describe(it.second)) }
        }
        b.aeNotice.visibility = if (b.aeNotice.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        b.aeResultsCard.visibility = if (state.results.isEmpty()) View.GONE else View.VISIBLE
        b.aeResultsTitle.text = getString(R.string.ae_results, state.results.size)
        b.aeResultRows.removeAllViews()
        state.results.forEach { audio ->
            b.aeResultRows.addView(TextView(requireContext()).apply {
                text = audio.title
                // Each result row runs AudioShareTask kind 2 for its own audio.
                setOnClickListener { AudioShareTask(this@AudioExtractFragment, 2, audio).invoke() }
            })
        }
    }

    /** An [ExtractionException]'s message is its reason's enum name; the user reads the reason in words. */
    private fun describe(error: Throwable): String = (error as? ExtractionException)?.let {
        // Any other throwable falls back to its localized message, then to toString.
        getString(when (it.reason) {
            AudioErrorReason.INVALID_MEDIA -> R.string.ae_reason_invalid_media
            AudioErrorReason.NO_AUDIO -> R.string.ae_reason_no_audio
            AudioErrorReason.UNKNOWN_DURATION -> R.string.ae_reason_unknown_duration
            AudioErrorReason.UNSUPPORTED_CODEC -> R.string.ae_reason_unsupported_codec
            AudioErrorReason.INVALID_RANGE -> R.string.ae_reason_invalid_range
            AudioErrorReason.ENCRYPTED -> R.string.ae_reason_encrypted
            AudioErrorReason.SAMPLE_TOO_LARGE -> R.string.ae_reason_sample_too_large
            AudioErrorReason.EMPTY_RANGE -> R.string.ae_reason_empty_range
        })
    } ?: error.localizedMessage ?: error.toString()

    private fun renderSegments(state: AudioExtractionState) {
        val rows = binding.aeSegmentRows
        val ids = state.segments.map { it.id }
        // Rows whose segment id is gone leave both the map and the layout. getOrPut below adds
        // rows for new ids, so the rows always match state.segments.
        segmentRows.keys.filter { it !in ids }.forEach { rows.removeView(segmentRows.remove(it)!!.binding.root) }
        // Takes the first track with a codec from the first video, the same track buildAudioPlan
        // cuts from. It is 0 when there is none.
        val duration = state.selections.firstOrNull()?.source?.tracks?.filterIsInstance<AudioTrackInfo>()
            ?.firstOrNull { it.codec != null }?.durationUs ?: 0L
        // The calculator counts milliseconds; the track gives microseconds.
        val calculator = if (duration > 0) AudioSegmentCalculator((duration + 999) / 1000) else null
        val idle = !state.busy && !state.importing
        state.segments.forEachIndexed { index, segment ->
            val row = segmentRows.getOrPut(segment.id) {
                // The row's trim and remove callbacks reach model.trimSegment and
                // model.removeSegment.
                SegmentRowHolder(
                    segment.id, ItemAudioSegmentBinding.inflate(layoutInflater, rows, false),
                    ProgressUpdateReference(3, AudioExtractionViewModel::class.java, model, "trimSegment", "trimSegment(JFF)V"),
                    FunctionRefAdapter(1, model, AudioExtractionViewModel::class.java, "removeSegment", "removeSegment(J)V", 0)
                ).also {
                    val slider = it.binding.aeSegmentRange
                    slider.setOnFocusChangeListener { _, focused -> if (focused) slider.post(SliderFocusRunnable(this, slider)) }
                    rows.addView(it.binding.root)
                }
            }
            val b = row.binding
            b.aeSegmentTitle.text = getString(R.string.ae_segment_number, (index + 1).toString())
            // With one segment left its remove button stays off, so this button can never empty
            // the list.
            b.aeSegmentRemove.isEnabled = idle && state.segments.size > 1
            row.calculator = calculator
            // A new segment spans the whole audio; without a video the slider stands still.
            val range = calculator?.toFloatRange(segment) ?: listOf(0f, 1f)
            // The row is marked dirty only while this code sets valueTo and values, and is cleared
            // right after.
            row.dirty = true
            // The upper bound comes from a fresh full-length segment and is set before values, so
            // the new values fall inside the slider's range.
            b.aeSegmentRange.valueTo = calculator?.toFloatRange(AudioSegment(segment.id))?.get(1) ?: 1f
            // A thumb being dragged keeps its place within the second that the segment holds.
            if (b.aeSegmentRange.values.map { floor(it) } != range) b.aeSegmentRange.values = range
            row.dirty = false
            // The slider is locked during a run or import, and when no duration is known.
            b.aeSegmentRange.isEnabled = idle && calculator != null
            b.aeSegmentStart.text = calculator?.formatTimestamp(range[0]) ?: segment.start
            // Without a calculator the typed text is shown, and an empty end reads as an unknown
            // duration.
            b.aeSegmentEnd.text = calculator?.formatTimestamp(range[1]) ?: segment.end.ifEmpty { getString(R.string.ae_unknown_duration) }
        }
    }

    /** Non-members are sent to the membership page; the tool stays closed to them. */
    fun openMemberActivity() {
        MembershipGate.requireMembership(requireActivity())
    }

    fun shareAudios(audios: List<ExtractedAudio>) {
        // An empty list opens no chooser.
        if (audios.isEmpty()) return
        val uris = ArrayList(audios.map { Uri.parse(it.uriString) })
        // One file is sent as a single stream; more go as a list, which is why the uris are held
        // in an ArrayList.
        val intent = if (uris.size == 1) Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        else Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        intent.type = "audio/*"
        // Lets the receiving app read the content uris it is handed.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, getString(R.string.label_share)))
    }

    /** Truncated, e.g. 8dp at density 2.625 gives 21px. */
    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    override fun onDestroyView() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }
}

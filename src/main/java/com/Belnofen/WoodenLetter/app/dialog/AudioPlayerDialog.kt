/*
 * Plays audio passed in as raw bytes inside a bottom action dialog, with a play/pause button and a
 * seek bar. saveAudioFile writes the bytes to a temporary file off the main thread. prepare then
 * resets the MediaPlayer, sets that file as its source and prepares it asynchronously. Player
 * events and button clicks go to helper listener objects that hold this dialog. During playback,
 * progressUpdater is posted on the main-thread handler.
 */
package com.Belnofen.WoodenLetter.app.dialog

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.FragmentActivity
import app.util.toColorStateList
import com.Belnofen.WoodenLetter.DismissListener
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.ClickDispatcher
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.google.android.material.button.MaterialButton
import app.dispatch.TaskRunnable
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AudioPlayerDialog(val host: FragmentActivity) : BottomActionDialog(host),
    SeekBar.OnSeekBarChangeListener {

    /**
     * Main-looper handler; removing progressUpdater before each post keeps a single update loop
     * running.
     */
    val handler = Handler(Looper.getMainLooper())
    val mediaPlayer = MediaPlayer()
    val playIcon = host.getDrawable(R.drawable.ic_play_arrow_24)
    val pauseIcon = host.getDrawable(R.drawable.ic_pause_24)
    /**
     * Cleared by prepare and showError; while it is false, startPlayback and user seeks do
     * nothing.
     */
    var isPrepared = false
    @Volatile
    var audioFile: File? = null
    /**
     * Volatile so reads on any thread see the latest write; once true, showError, startPlayback,
     * prepare and user seeks return at once.
     */
    @Volatile
    var isReleased = false
    val progressUpdater = TaskRunnable(12, this)

    val progressText: TextView
    val totalTimeText: TextView
    val seekBar: AppCompatSeekBar

    init {
        inflateCustomView(R.layout.dialog_audio_player)
        // Make the dialog height wrap its content
        val customView = contentView
        customView.layoutParams = customView.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        progressText = contentView.findViewById(R.id.progress)
        totalTimeText = contentView.findViewById(R.id.text_total_time)
        seekBar = contentView.findViewById(R.id.seekbar)
        // Starts disabled, like the play button below, so neither can act on a player that has no
        // source.
        seekBar.isEnabled = false
        seekBar.setOnSeekBarChangeListener(this)
        progressText.text = WoodUtils.formatDuration(0L)
        totalTimeText.text = "--:--"

        // Setup negative button as play/pause
        setNegativeButton(null, null)
        negativeButton.apply {
            // The button gets no press elevation animation, and zero padding keeps the icon
            // centred in the fixed 72dp width.
            stateListAnimator = null
            icon = playIcon
            iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
            setPaddingRelative(0, 0, 0, 0)
            iconPadding = 0
            layoutParams.width = WoodUtils.dpToPx(host, 72f)
            iconTint = WoodUtils.getThemeColor(host).toColorStateList()
            background.setTint(WoodUtils.applyAlpha(0.1f, WoodUtils.getThemeColor(host)))
            isEnabled = false
            setOnClickListener(ClickDispatcher(10,this@AudioPlayerDialog))
        }

        setOnDismissListener(DismissListener(1, this))
        setOnCancelListener(DialogCancelListener(0, this))

        mediaPlayer.apply {
            setOnPreparedListener(PreparedListener(this@AudioPlayerDialog))
            setOnCompletionListener(AudioCompletionListener(0,this@AudioPlayerDialog))
            setOnSeekCompleteListener(SeekCompleteListener(this@AudioPlayerDialog))
            setOnErrorListener(MediaErrorListener(0,this@AudioPlayerDialog))
        }

    }

    /**
     * Puts the controls back in the unplayable state and stops the progress loop; the player
     * itself is left as it is.
     */
    fun showError() {
        if (isReleased) return

        isPrepared = false
        handler.removeCallbacks(progressUpdater)
        negativeButton.isEnabled = false
        negativeButton.icon = playIcon
        seekBar.isEnabled = false
        Toast.makeText(host, R.string.audio_player_error, Toast.LENGTH_LONG).show()
    }

    /**
     * Runs block inline on the main thread, otherwise posts it, so block may run after this call
     * returns.
     */
    fun runOnMainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            handler.post(block)
        }
    }

    fun startPlayback() {
        if (!isPrepared || isReleased) return

        // start throws IllegalStateException when the player cannot begin, and that case is shown
        // as an error.
        try {
            mediaPlayer.start()
            negativeButton.icon = pauseIcon
            handler.removeCallbacks(progressUpdater)
            handler.post(progressUpdater)
        } catch (e: IllegalStateException) {
            showError()
        }
    }

    /**
     * action runs after reset and before prepareAsync, which is the window where MediaPlayer
     * accepts setDataSource; an exception from any of the three ends in showError.
     */
    fun prepare(action: () -> Unit) {
        if (isReleased) return

        isPrepared = false
        handler.removeCallbacks(progressUpdater)
        negativeButton.isEnabled = false
        negativeButton.icon = playIcon
        seekBar.isEnabled = false
        seekBar.progress = 0
        progressText.text = WoodUtils.formatDuration(0L)
        totalTimeText.text = "--:--"

        try {
            mediaPlayer.reset()
            action()
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            showError()
        }
    }

    /**
     * A failed temp-file write is turned into null and reported; otherwise the file is stored in
     * audioFile and prepared as the source.
     */
    suspend fun saveAudioFile(bytes: ByteArray) {
        val file = withContext(Dispatchers.IO) {
            runCatching {
                File.createTempFile("stt_audio_player_", ".mp3").apply {
                    bytes.inputStream().use { writeBytes(it.readBytes()) }
                }
            }.getOrNull()
        }

        if (file == null) {
            runOnMainThread { showError() }
            return
        }

        audioFile = file
        runOnMainThread {
            prepare(
                action = { mediaPlayer.setDataSource(file.absolutePath) }
            )
        }
    }

    fun updateProgress() {
        // The position is in milliseconds, or 0 if the player throws; the seek bar takes
        // milliseconds and the label whole seconds, so 83500 shows as 83.
        runCatching { mediaPlayer.currentPosition }
            .getOrDefault(0)
            .let { position ->
                seekBar.progress = position
                progressText.text = WoodUtils.formatDuration((position / 1000).toLong())
            }
    }

    override fun dismiss() {
        // When the release is posted rather than run inline, it runs after super.dismiss.
        runOnMainThread {
            mediaPlayer.release()
        }
        super.dismiss()
    }
    // SeekBar listener methods
    override fun onProgressChanged(p0: SeekBar?, value: Int, p2: Boolean) {
        // p2 is true only for user drags, so progress set by updateProgress never loops back into
        // seekTo; seeking while paused also resumes playback.
        if (!p2 || !isPrepared || isReleased) return

        mediaPlayer.seekTo(value)
        if (!mediaPlayer.isPlaying) startPlayback()
    }

    override fun onStartTrackingTouch(p0: SeekBar?) {}
    override fun onStopTrackingTouch(p0: SeekBar?) {}
}

/*
 * Hosts a sliding-puzzle screen that shows either a size picker for boards from 3 to 8 or the
 * board for one session, chosen in rebuildView by whether game is null. Moves, restarts and
 * lifecycle events feed persistGame, which queues a snapshot on the shared PuzzleSessionCache. The
 * save callback and the board's move listener both run maybeShowDialogs. It shows at most one
 * dialog at a time, and while one is open both the board and the once-a-second refreshRunnable are
 * paused. onPause and onBackPressed freeze elapsed time into the session before saving, and
 * onSaveInstanceState stores the size, an encoded snapshot and the dialog flags that onCreate
 * reads back.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle

import app.error.Base64Decoder
import app.error.CommonUtils
import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.WindowInsetsControllerCompat
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.util.WoodUtils
import java.text.NumberFormat
import java.util.ArrayDeque
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Random
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt

class SlidingPuzzleActivity : BaseActivity() {

    /**
     * Main-thread handler that drives the refresh loop and receives the save-completion callback
     * from the cache's executor.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Single-threaded executor that is shut down with shutdownNow in onDestroy.
     */
    @JvmField val saveExecutor = Executors.newSingleThreadExecutor()
    @JvmField var saving = AtomicBoolean(false)
    @JvmField var saveFuture: Future<*>? = null
    /**
     * Cleared on every board move, restart and back navigation.
     */
    @JvmField val moveHistory = ArrayDeque<Int>()
    /**
     * Lazy so that resources are read only after the activity is attached; the locale comes from
     * currentLocale.
     */
    private val numberFormat by lazy {
        NumberFormat.getIntegerInstance(currentLocale())
    }
    /**
     * Pads each time field to two digits with no grouping, so 5 seconds prints as "05".
     */
    private val timeFormat by lazy {
        NumberFormat.getIntegerInstance(currentLocale()).apply {
            minimumIntegerDigits = 2
            isGroupingUsed = false
        }
    }

    /**
     * Sets saving to true, then cancels any pending future with interrupt and drops the reference,
     * so a later cancel is a no-op.
     */
    fun cancelSave() {
        saving.set(true)
        saveFuture?.cancel(true)
        saveFuture = null
    }

    /**
     * Reschedules itself to fire on the next whole second of the session's elapsed time, e.g. 2350
     * ms elapsed gives a delay of 650 ms. It stops once the activity is paused or a dialog is
     * open, and showDialog's dismiss listener restarts it.
     */
    private val refreshRunnable: Runnable = Runnable {
        updateCounters()
        updateBoardAccepting()
        if (resumed && dialog == null) {
            currentGame()?.let {
                val elapsed = it.elapsedAt(SystemClock.elapsedRealtime())
                mainHandler.postDelayed(
                    refreshRunnable,
                    maxOf(1L, 1000L - elapsed % 1000L)
                )
            }
        }
    }

    lateinit var repository: PuzzleSessionCache
    private lateinit var palette: PuzzleTheme
    private lateinit var host: FrameLayout
    @set:JvmName("contentViewField") var contentView: View? = null
    @JvmField var game: PuzzleSession? = null

    var board: PuzzleBoard? = null
    private var uiScale = 1f
    @JvmField var resumed = false
    @JvmField var dialog: Dialog? = null
    @JvmField var restartPending = false
    @JvmField var hintPending = false
    private var lastTick = 0L
    private var completed = false

    /**
     * Divides the value by 3 before converting to pixels, e.g. 24 at density 2.0 and uiScale 1
     * gives 16 px.
     */
    private fun scaleDp(value: Float): Float {
        return value / 3f * resources.displayMetrics.density * uiScale
    }

    /**
     * Recursively multiplies positive fixed sizes, margins and padding by uiScale and recolours
     * views from the palette. Negative sizes, the MATCH_PARENT and WRAP_CONTENT constants, pass
     * through unchanged.
     */
    private fun applyScale(view: View) {
        view.layoutParams?.let { lp ->
            lp.width = if (lp.width > 0) (lp.width * uiScale).roundToInt() else lp.width
            lp.height = if (lp.height > 0) (lp.height * uiScale).roundToInt() else lp.height
            // An "outline" view keeps a width of at least 1 px, so a 1 px rule scaled by 0.4
            // rounds to 0 and is lifted back to 1.
            if (view.tag == "outline") {
                lp.width = if (lp.width >= 0) maxOf(1, lp.width) else lp.width
            }
            (lp as? ViewGroup.MarginLayoutParams)?.let { margins ->
                margins.leftMargin = (margins.leftMargin * uiScale).roundToInt()
                margins.topMargin = (margins.topMargin * uiScale).roundToInt()
                margins.rightMargin = (margins.rightMargin * uiScale).roundToInt()
                margins.bottomMargin = (margins.bottomMargin * uiScale).roundToInt()
            }
            // Reassigning the params makes the scaled values take effect on the next layout.
            view.layoutParams = lp
        }
        view.setPadding(
            (view.paddingLeft * uiScale).roundToInt(),
            (view.paddingTop * uiScale).roundToInt(),
            (view.paddingRight * uiScale).roundToInt(),
            (view.paddingBottom * uiScale).roundToInt(),
        )
        // When createImageGrid returns a result, its first and last are handed to
        // CommonUtils.setAutoSizeUniform for this text view. The text colour is then picked by
        // tag: "accent", "muted" or the default.
        if (view is TextView) {
            WoodUtils.createImageGrid(
                view.textSize,
                uiScale,
                scaleDp(24f).roundToInt()
            )?.let { result ->
                CommonUtils.setAutoSizeUniform(view, result.first, result.last, 0)
            }
            view.setTextColor(
                when (view.tag) {
                    "accent" -> palette.onTileText
                    "muted" -> palette.secondaryTextColor
                    else -> palette.textColor
                }
            )
        }
        // The back button is tinted with the main text colour, and every other image with the
        // secondary colour.
        if (view is ImageView) {
            view.imageTintList = ColorStateList.valueOf(
                if (view.id == R.id.puzzle_back) {
                    palette.textColor
                } else {
                    palette.secondaryTextColor
                }
            )
        }
        if (view.tag == "outline") {
            view.setBackgroundColor(palette.borderColor)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                applyScale(view.getChildAt(i))
            }
        }
    }

    /**
     * Stops any board animation, clears the session's pending limit at its current limitMillis,
     * and re-evaluates whether the board takes input. Nothing is written to storage here.
     */
    private fun saveProgress() {
        board?.cancelAnimation()
        val session = currentGame()
        session?.clearPendingLimit(session.limitMillis)
        updateBoardAccepting()
    }

    /**
     * Returns the board model held by the session, or null when on the picker.
     */
    fun currentGame() = game?.board

    private fun currentLocale(): Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales.get(0)
        } else {
            @Suppress("DEPRECATION")
            resources.configuration.locale
        }
    }

    /**
     * Runs only for a session that is not loaded. The queue map is keyed by store, so a second
     * save for the same store before the drain replaces the first, and LinkedHashMap keeps its
     * original position. The callback passed to PendingSave posts maybeShowDialogs back to the
     * main thread.
     */
    fun persistGame() {
        val session = game ?: return
        val cache = repository
        val now = SystemClock.elapsedRealtime()
        val onSaved = { mainHandler.post { maybeShowDialogs() } }
        if (!session.loaded) {
            val snapshot = session.board.snapshotAt(now)
            val queue = cache.saveQueue
            val store = session.store
            // Queue the snapshot per store; the executor is only started when no drain is pending.
            synchronized(queue) {
                @Suppress("UNCHECKED_CAST")
                (queue.lock as LinkedHashMap<Any?, Any?>).put(store, PendingSave(snapshot) { onSaved() })
                if (!queue.enabled) {
                    queue.enabled = true
                    (queue.source as Executor).execute { queue.flush() }
                }
            }
        }
    }

    private fun formatNumber(value: Long): String = numberFormat.format(value)

    /**
     * Tears down and re-inflates the whole screen. saveProgress runs first so the old board's
     * animation stops before its views are removed.
     */
    fun rebuildView() {
        saveProgress()
        host.removeAllViews()
        board = null
        // Scale is the host width capped at 600 dp, divided by the reference width. E.g. host 720
        // px at density 2 caps at 1200 px, so the width stays 720; with a 900 px reference that
        // gives 0.8.
        uiScale =
            minOf(
                host.width.toFloat(),
                resources.displayMetrics.density * 600
            ) / resources.getDimension(R.dimen.puzzle_reference_width)
        val layout =
            if (game == null) {
                R.layout.view_puzzle_select
            } else {
                R.layout.view_puzzle_game
            }
        val view = layoutInflater.inflate(layout, host, false)
        applyScale(view)
        (view.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        host.addView(view)
        contentView = view
        view.findViewById<View>(R.id.puzzle_back).setOnClickListener {
            onBackPressed()
        }
        // The four id arrays are parallel and indexed by size - 3, so size 3 maps to index 0 and
        // size 8 to index 5.
        if (game == null) {
            val sizes = intArrayOf(
                R.id.puzzle_size_3,
                R.id.puzzle_size_4,
                R.id.puzzle_size_5,
                R.id.puzzle_size_6,
                R.id.puzzle_size_7,
                R.id.puzzle_size_8,
            )
            val previews = intArrayOf(
                R.id.puzzle_preview_3,
                R.id.puzzle_preview_4,
                R.id.puzzle_preview_5,
                R.id.puzzle_preview_6,
                R.id.puzzle_preview_7,
                R.id.puzzle_preview_8,
            )
            val labels = intArrayOf(
                R.id.puzzle_label_3,
                R.id.puzzle_label_4,
                R.id.puzzle_label_5,
                R.id.puzzle_label_6,
                R.id.puzzle_label_7,
                R.id.puzzle_label_8,
            )
            val counts = intArrayOf(
                R.id.puzzle_count_3,
                R.id.puzzle_count_4,
                R.id.puzzle_count_5,
                R.id.puzzle_count_6,
                R.id.puzzle_count_7,
                R.id.puzzle_count_8,
            )
            for (size in 3..8) {
                val sizeText = getString(R.string.puzzle_size, formatNumber(size.toLong()))
                // A size-4 board shows 4 * 4 - 1 = 15 tiles.
                val countText =
                    getString(R.string.puzzle_count, formatNumber((size * size - 1).toLong()))
                view.findViewById<PuzzlePreview>(previews[size - 3]).size = size
                view.findViewById<TextView>(labels[size - 3]).text = sizeText
                view.findViewById<TextView>(counts[size - 3]).text = countText
                view.findViewById<View>(sizes[size - 3]).run {
                    background = PuzzleTheme.createTileDrawable(
                        palette.pageColor,
                        scaleDp(22f),
                        palette.borderColor,
                        scaleDp(1f),
                    )
                    contentDescription =
                        getString(R.string.puzzle_open_size, sizeText, countText)
                    // Picking a size loads that size's session with no saved state, clears the
                    // dialog flags and rebuilds into the game layout.
                    setOnClickListener {
                        game = repository.sessionFor(size, null)
                        restartPending = false
                        completed = false
                        rebuildView()
                    }
                }
            }
        } else {
            val game = currentGame()
            if (game != null) {
                view.findViewById<TextView>(R.id.puzzle_current_size).run {
                    text = getString(R.string.puzzle_size, formatNumber(game.size.toLong()))
                    background = PuzzleTheme.createTileDrawable(
                        palette.pageColor,
                        scaleDp(12f),
                        palette.borderColor,
                        scaleDp(1f),
                    )
                }
                view.findViewById<PuzzleBoard>(R.id.puzzle_board).apply {
                    // The board receives a copy of the tile array, not the session's own array.
                    setPuzzle(game.tiles.clone(), game.size)
                    // After each move it drops any pending hint and history, refreshes the
                    // counters, queues a save and checks whether a dialog such as completion is
                    // due.
                    setOnMove {
                        hintPending = false
                        moveHistory.clear()
                        updateCounters()
                        persistGame()
                        maybeShowDialogs()
                    }
                    board = this
                }
                view.findViewById<View>(R.id.puzzle_restart).setOnClickListener {
                    restartPending = true
                    maybeShowDialogs()
                }
                view.findViewById<View>(R.id.puzzle_hint).setOnClickListener {
                    // A second tap is ignored while a hint is still pending.
                    if (hintPending) {
                        return@setOnClickListener
                    }
                    SlidingPuzzleClickListener(this, 2).onClick(it)
                }
                updateCounters()
                updateBoardAccepting()
            }
        }
        // After the first layout pass, the measured height becomes the minimum height so the
        // content does not shrink below it.
        view.post {
            view.minimumHeight = view.height
        }
    }

    /**
     * Does nothing unless the screen is resumed and alive, has content and shows no dialog. Checks
     * run in priority order: a loaded session, then a pending restart, then completion.
     */
    fun maybeShowDialogs() {
        if (!resumed || dialog != null || contentView == null || isFinishing || isDestroyed) {
            return
        }
        val active = currentGame() ?: return
        val session = game
        // A loaded session gets a non-cancelable notice whose OK returns to the size picker.
        if (session != null && session.loaded) {
            dialog = AppDialogBuilder(this)
                .setMessage(R.string.puzzle_newer_save)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    game = null
                    restartPending = false
                    completed = false
                    rebuildView()
                }
                .setCancelable(false)
                .create()
            showDialog()
            return
        }
        if (restartPending) {
            dialog = AppDialogBuilder(this)
                .setTitle(R.string.puzzle_restart)
                .setMessage(R.string.puzzle_restart_message)
                .setPositiveButton(R.string.puzzle_restart) { _, _ -> restartGame() }
                .setNegativeButton(android.R.string.cancel) { _, _ -> restartPending = false }
                .create()
                .apply { setOnCancelListener { restartPending = false } }
            showDialog()
            return
        }
        // hintOn works as a once-only marker here. The first time an unpaused board is seen
        // solved, limitMillis is bumped by one, completion is flagged and a save is queued.
        if (!active.paused && PuzzleBoard2.isSolved(active.tiles) && !active.hintOn) {
            active.hintOn = true
            active.limitMillis += 1L
            completed = true
            persistGame()
        }
        // completed is also restored from saved state, so the completion dialog reappears after
        // recreation. OK starts a new game, and cancelling only clears the flag.
        if (completed) {
            val snapshot = active.snapshotAt(SystemClock.elapsedRealtime())
            dialog = AppDialogBuilder(this)
                .setTitle(R.string.puzzle_complete)
                .setMessage(
                    getString(
                        R.string.puzzle_complete_message,
                        formatNumber(snapshot.moves),
                        formatDuration(snapshot.elapsedMillis)
                    )
                )
                .setPositiveButton(android.R.string.ok) { _, _ -> restartGame() }
                .create()
                .apply { setOnCancelListener { completed = false } }
            showDialog()
        }
    }

    /**
     * Restarts the current size with a freshly generated board. Pending saves and animations are
     * stopped first so an in-flight save does not race the new state.
     */
    fun restartGame() {
        val session = currentGame() ?: return
        cancelSave()
        moveHistory.clear()
        saveProgress()
        val fresh = PuzzleBoard2.generate(session.size, Random())
        val now = SystemClock.elapsedRealtime()
        // finished is read before it is reset; if it was true, onFinish(now) is called after the
        // restore.
        val running = session.finished
        // Computed before restoreFrom and written back after it, so limitMillis ends one above its
        // pre-restart value whatever restoreFrom sets.
        val revision = session.limitMillis + 1L
        session.restoreFrom(fresh)
        session.limitMillis = revision
        session.paused = false
        session.deadlinePending = false
        session.finished = false
        if (running) {
            session.onFinish(now)
        }
        restartPending = false
        completed = false
        persistGame()
        rebuildView()
    }

    /**
     * The dismiss listener clears dialog and restarts the refresh loop, which re-enables the
     * board. The updateBoardAccepting call after show disables the board because dialog is now
     * non-null.
     */
    private fun showDialog() {
        dialog?.setOnDismissListener {
            dialog = null
            mainHandler.removeCallbacks(refreshRunnable)
            mainHandler.post(refreshRunnable)
        }
        dialog?.show()
        updateBoardAccepting()
    }

    /**
     * Maps index through tileOrder to a tile view, restores the previously highlighted tile's
     * background and highlights the new one. The toast reads the value at session.tiles[index]
     * only when index is in range.
     */
    fun showHint(index: Int) {
        val session = currentGame() ?: return
        board?.let { current ->
            val theme = current.theme
            val tileViews = current.tileViews
            if (index >= 0 && index < current.tileOrder.size) {
                val previous = current.hintIndex
                if (previous >= 0) {
                    tileViews[previous].background = current.tileBackground(current.hintIndex)
                }
                current.hintIndex = current.tileOrder[index]
                // Corner and stroke scale with board width: at 960 px the radius is 13 and the
                // stroke is 3. The stroke never drops below 1.
                tileViews[current.hintIndex].background = PuzzleTheme.createTileDrawable(
                    theme.tileHighlight,
                    current.width * 13 / 960f,
                    theme.onTileText,
                    maxOf(1f, current.width * 3 / 960f),
                )
                tileViews[current.hintIndex].announceForAccessibility(
                    current.context.getString(R.string.puzzle_hint_move, tileViews[current.hintIndex].text)
                )
            }
        }
        if (index in session.tiles.indices) {
            Toast.makeText(
                this,
                getString(R.string.puzzle_hint_move, formatNumber(session.tiles.clone()[index].toLong())),
                Toast.LENGTH_LONG,
            ).show()
        }
    }

    /** Restarts the once-a-second refresh of counters and board state, as a dismissed dialog does. */
    fun refreshUi() { mainHandler.removeCallbacks(refreshRunnable); mainHandler.post(refreshRunnable) }

    /**
     * The board accepts moves only when the screen is resumed, shows no dialog, and holds a
     * session that is not loaded and a board that is not solved.
     */
    fun updateBoardAccepting() {
        val current = board ?: return
        val showing = game
        val session = currentGame()
        val accepting =
            resumed &&
                dialog == null &&
                showing != null &&
                !showing.loaded &&
                session != null &&
                !PuzzleBoard2.isSolved(session.tiles)
        current.setAccepting(accepting)
    }

    /**
     * Under an hour prints minutes and seconds, e.g. 125000 ms gives 02 and 05. From an hour up it
     * adds hours, e.g. 3723000 ms gives 01, 02, 03.
     */
    private fun formatDuration(value: Long): String {
        if (value < 3_600_000L) {
            return getString(
                R.string.puzzle_time_format,
                timeFormat.format(value / 60_000L),
                timeFormat.format(value / 1_000L % 60L),
            )
        }
        return getString(
            R.string.puzzle_hours_format,
            timeFormat.format(value / 3_600_000L),
            timeFormat.format(value / 60_000L % 60L),
            timeFormat.format(value / 1_000L % 60L),
        )
    }

    /**
     * The moves field shows session.elapsed. Each view is written only when its text actually
     * changes, so the once-a-second refresh does not force needless relayouts.
     */
    fun updateCounters() {
        val session = currentGame() ?: return
        val root = contentView ?: return
        val moves = formatNumber(session.elapsed)
        val moveView = root.findViewById<TextView?>(R.id.puzzle_moves_value)
        if (moveView != null && moveView.text.toString() != moves) {
            moveView.text = moves
        }
        val now = SystemClock.elapsedRealtime()
        val elapsed = formatDuration(session.elapsedAt(now))
        val timeView = root.findViewById<TextView?>(R.id.puzzle_time_value)
        if (timeView != null && timeView.text.toString() != elapsed) {
            timeView.text = elapsed
        }
    }

    /**
     * On the picker this behaves as a normal back. In a game it freezes the elapsed time into
     * baseMoves, resets the pending flags, queues a save and returns to the picker.
     */
    override fun onBackPressed() {
        if (game == null) {
            super.onBackPressed()
            return
        }
        cancelSave()
        moveHistory.clear()
        saveProgress()
        currentGame()?.let { session ->
            session.baseMoves = session.elapsedAt(SystemClock.elapsedRealtime())
            session.deadlinePending = false
            session.finished = false
            session.clearPendingLimit(session.limitMillis)
        }
        persistGame()
        game = null
        restartPending = false
        completed = false
        rebuildView()
    }

    /**
     * The session cache is a process-wide instance, created once under sessionLock so concurrent
     * creations share it. Only saved sizes 3 to 8 restore a game.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Base64Decoder.setupWindow(window, true)
        val cache: PuzzleSessionCache
        synchronized(PuzzleSessionCache.sessionLock) {
            var current = PuzzleSessionCache.instance
            if (current == null) {
                current = PuzzleSessionCache(applicationContext)
                PuzzleSessionCache.instance = current
            }
            cache = current
        }
        repository = cache
        palette = PuzzleTheme(this)
        val restoredSize = savedInstanceState?.getInt("puzzle.size", 0) ?: 0
        if (restoredSize in 3..8) {
            game = repository.sessionFor(
                restoredSize,
                savedInstanceState?.getByteArray("puzzle.state"),
            )
        }
        restartPending = savedInstanceState?.getBoolean("puzzle.restart") ?: false
        completed = savedInstanceState?.getBoolean("puzzle.completion") ?: false
        setContentView(R.layout.activity_sliding_puzzle)
        host = findViewById(R.id.puzzle_host)
        findViewById<View>(R.id.puzzle_scroll).setBackgroundColor(palette.pageColor)
        window.statusBarColor = palette.pageColor
        window.navigationBarColor = palette.pageColor

        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = !palette.dark
        insetsController.isAppearanceLightNavigationBars = !palette.dark
        // Rebuilds at once only if the host already has a settled layout. Otherwise the listener
        // rebuilds whenever the host's width changes, including the first real layout.
        if (host.isLaidOut && !host.isLayoutRequested) {
            rebuildView()
        } else {
            host.addOnLayoutChangeListener { _, left, _, right, _, oldL, _, oldR, _ ->
                if (right - left != oldR - oldL) {
                    rebuildView()
                }
            }
        }
    }

    /**
     * resumed is cleared first so refreshRunnable stops rescheduling and maybeShowDialogs returns
     * early while the session is frozen and saved.
     */
    override fun onPause() {
        resumed = false
        mainHandler.removeCallbacks(refreshRunnable)
        cancelSave()
        saveProgress()
        currentGame()?.let { session ->
            session.baseMoves = session.elapsedAt(SystemClock.elapsedRealtime())
            session.deadlinePending = false
            session.finished = false
            session.clearPendingLimit(session.limitMillis)
        }
        persistGame()
        super.onPause()
    }

    /**
     * The dismiss listener is removed before dismiss so it cannot repost refreshRunnable after the
     * handler has been cleared.
     */
    override fun onDestroy() {
        cancelSave()
        saveExecutor.shutdownNow()
        mainHandler.removeCallbacksAndMessages(null)
        dialog?.apply {
            setOnDismissListener(null)
            dismiss()
        }
        dialog = null
        board?.cancelAnimation()
        super.onDestroy()
    }

    /**
     * The guard covers a resume arriving before onCreate set up repository. A change in the
     * palette's background or dark flag recreates the activity instead of restyling views.
     */
    override fun onResume() {
        super.onResume()
        resumed = true
        if (!::repository.isInitialized) return
        val latestPalette = PuzzleTheme(this)
        val visibilityChanged =
            latestPalette.background != palette.background || latestPalette.dark != palette.dark
        if (visibilityChanged) {
            recreate()
            return
        }
        currentGame()?.onFinish(SystemClock.elapsedRealtime())
        mainHandler.post(refreshRunnable)
        // The dialog check is posted to the content view so it runs once that view has been
        // attached and laid out.
        contentView?.post { maybeShowDialogs() }
    }

    /**
     * saveProgress runs first so no animation is mid-flight when the snapshot is taken. The keys
     * match those read back in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        saveProgress()
        currentGame()?.let { session ->
            outState.putInt("puzzle.size", session.size)
            outState.putByteArray(
                "puzzle.state",
                Base64Decoder.encode(
                    session.snapshotAt(SystemClock.elapsedRealtime())
                ),
            )
        }
        outState.putBoolean("puzzle.restart", restartPending)
        outState.putBoolean("puzzle.completion", completed)
        super.onSaveInstanceState(outState)
    }
}

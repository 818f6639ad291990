package com.Belnofen.WoodenLetter.activitys.user

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.ClickActions
import com.Belnofen.WoodenLetter.app.widget.anniversary.AnniversaryWidgetSettingsActivity
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingCompositionWidgetSettingsActivity
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetBinder
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetData
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetSettingsActivity
import com.Belnofen.WoodenLetter.app.widget.weight.WeightWidgetSettingsActivity
import com.Belnofen.WoodenLetter.daily.DailyHabitsActivity
import com.Belnofen.WoodenLetter.daily.DailyOverviewController
import com.Belnofen.WoodenLetter.daily.DailyOverviewState
import com.Belnofen.WoodenLetter.daily.DailySkin
import com.Belnofen.WoodenLetter.daily.DailySkinController
import com.Belnofen.WoodenLetter.daily.DailyStatisticsController
import com.Belnofen.WoodenLetter.daily.DailyStatisticsState
import com.Belnofen.WoodenLetter.daily.DailyTimelineController
import com.Belnofen.WoodenLetter.daily.DailyTimelineState
import com.Belnofen.WoodenLetter.daily.HabitIconHolder
import com.Belnofen.WoodenLetter.daily.HabitIcons
import com.Belnofen.WoodenLetter.daily.HabitListItem
import com.Belnofen.WoodenLetter.daily.HabitSelectionCallback
import com.Belnofen.WoodenLetter.databinding.DialogDailyCreateHabitBinding
import com.Belnofen.WoodenLetter.databinding.ItemAudioSegmentBinding
import com.Belnofen.WoodenLetter.databinding.ViewDailyStatisticsDayBinding
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.BmiFragment
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingActivity
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingChartPanel
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingData
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingEditActivity
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingEntry
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingRecord
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingRenderers
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingSummaryPanel
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.DeferredAction
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.DeferredTask
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.cointoss.CoinTossFragment
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.Direction
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.Game2048Activity
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.GameSnapshot
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.GameState
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.MoveResult
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.TileMove
import com.Belnofen.WoodenLetter.program.dailyutils.memorialday.MemorialDayCreateFragment
import com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle.PuzzleGame
import com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle.SlidingPuzzleActivity
import com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle.TileSlide
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintPreviewSupport
import com.Belnofen.WoodenLetter.program.filetools.audio.AudioExtractActivity
import com.Belnofen.WoodenLetter.program.filetools.audio.AudioExtractState
import com.Belnofen.WoodenLetter.program.filetools.audio.ExtractMode
import com.Belnofen.WoodenLetter.program.filetools.audio.FocusScroller
import com.Belnofen.WoodenLetter.program.filetools.audio.RowActionListener
import com.Belnofen.WoodenLetter.program.filetools.audio.SegmentRow
import com.Belnofen.WoodenLetter.program.filetools.audio.SegmentTimeline
import com.Belnofen.WoodenLetter.program.imageutils.gradientimage.GradientActivity
import com.Belnofen.WoodenLetter.program.imageutils.imageeditor.ImageEditorLaunchBlock
import com.Belnofen.WoodenLetter.program.imageutils.imageeditor.ImageEditorPanel
import com.google.android.material.snackbar.Snackbar
import gameengine.Game2048Engine
import gameoutcome.MoveOutcome
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ocr.OcrRequest
import okhttp3.Request
import printing.PrintPageSetup
import printing.PrintSession
import timeformat.TimeFormatter

// 多个 lambda 合并为一个类；switchId 选择要执行的分支，receiver 是该分支捕获的对象。
class LambdaDispatcher(@JvmField val switchId: Int, @JvmField val receiver: Any?) :
    (Any?) -> Any? {
    /**
     * Each branch casts p and receiver to the types its switchId implies; a mismatched pair throws
     * ClassCastException. Branches that only act return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        val switchId = switchId
        val it = p
        val target = receiver
        val r = Unit
        return when (switchId) {
            0 -> {
                val scope = it as CoroutineScope
                // The launch block runs in the scope passed in as p, so its lifetime follows that
                // scope.
                scope.launch(block = ForgetPasswordLaunchBlock(target as ForgetPasswordActivity, null) as suspend CoroutineScope.() -> Unit)
                r
            }
            1 -> AnniversaryWidgetSettingsActivity.onWidgetOptionSelected(target as AnniversaryWidgetSettingsActivity, it as Int?)
            2 -> BookkeepingWidgetBinder.bind(target as Context, it as BookkeepingWidgetData)
            3 -> BookkeepingCompositionWidgetSettingsActivity.onWidgetOptionSelected(target as BookkeepingCompositionWidgetSettingsActivity, it as Int?)
            4 -> BookkeepingWidgetSettingsActivity.onWidgetOptionSelected(target as BookkeepingWidgetSettingsActivity, it as Int?)
            5 -> WeightWidgetSettingsActivity.onWidgetOptionSelected(target as WeightWidgetSettingsActivity, it as Int?)
            6 -> {
                val item = it as DailyOverviewState
                (target as DailyOverviewController).render(item)
                r
            }
            7 -> {
                val show = it as Boolean
                (target as ViewDailyStatisticsDayBinding).timelineHint.isVisible = show
                r
            }
            8 -> {
                val stats = it as DailyStatisticsState
                (target as DailyStatisticsController).render(stats)
                r
            }
            9 -> {
                val model = it as DailyTimelineState
                (target as DailyTimelineController).render(model)
                r
            }
            10 -> {
                val position = it as Int
                val binding = target as DialogDailyCreateHabitBinding
                // Returns false whenever the icon strip is hidden, whatever its scroll state.
                binding.habitIconScroll.isVisible && binding.habitIconScroll.canScrollHorizontally(position)
            }
            11 -> {
                val error = it as Int?
                val activity = target as DailyHabitsActivity
                // error is a string resource id; null means success and shows nothing. On error
                // the list is refreshed before the retry snackbar appears.
                if (error != null) {
                    activity.habitsAdapter.notifyDataSetChanged()
                    val message = error
                    val root = activity.contentRoot()
                    Snackbar
                        .make(root, root.resources.getText(message), 0)
                        .setAction(R.string.dd_retry, ClickActions(17, activity))
                        .show()
                }
                r
            }
            12 -> {
                val skin = it as DailySkin
                val controller = target as DailySkinController
                controller.binding.root.setSkin(skin)
                // The new skin is stored before the apply and refresh calls that follow.
                controller.skin = skin
                controller.applySkinBackground(skin)
                controller.applySkinColors(skin)
                controller.refreshContent()
                controller.refreshLegend()
                r
            }
            13 -> {
                val habit = it as HabitListItem
                (target as HabitSelectionCallback).invoke(habit.habit?.id)
                r
            }
            14 -> {
                val icon = it as Int
                val context = (target as HabitIconHolder).view.context
                HabitIcons.loadIcon(context, icon)
            }
            15 -> {
                val form = it as Int?
                val fragment = target as BmiFragment
                val state = fragment.state
                // The flag is cleared before the toast, so a storage error is reported once. The
                // toast needs the fragment attached, since requireContext throws otherwise.
                if (state.storageErrorPending) {
                    state.storageErrorPending = false
                    if (fragment.isAdded) {
                        Toast.makeText(fragment.requireContext(), R.string.weight_storage_error, Toast.LENGTH_LONG).show()
                    }
                }
                val state1 = fragment.state
                // A missing or null finishPending entry counts as false.
                if ((state1.savedState.get("finishPending") as Boolean?) ?: false) {
                    fragment.requireActivity().finish()
                } else {
                    fragment.refreshResult(false)
                }
                r
            }
            16 -> {
                val record = it as BookkeepingRecord
                val activity = target as BookkeepingActivity
                val recordId = record.id
                // The editor receives the repository's sync owner together with the record id.
                val intent = Intent(activity, BookkeepingEditActivity::class.java).apply {
                    putExtra("sync_owner", activity.repository.syncOwner)
                    putExtra("extra_record_id", recordId)
                }
                activity.startActivity(intent)
                r
            }
            17 -> {
                (target as (BookkeepingEntry) -> Any?).invoke(it as BookkeepingEntry)
                r
            }
            18 -> BookkeepingRenderers.renderSummary(target as BookkeepingSummaryPanel, it as BookkeepingData)
            19 -> BookkeepingRenderers.renderChart(target as BookkeepingChartPanel, it as BookkeepingData)
            20 -> CoinTossFragment.onFlipFinished(target as CoinTossFragment, it as Boolean?)
            21 -> {
                val direction = it as Direction
                val activity = target as Game2048Activity
                val stats = activity.moveStats
                // Moves are dropped while the game isn't ready, an animation runs, input is queued
                // or a dialog is open; a busy repository also drops them.
                if (activity.gameReady && !activity.animating && activity.pendingInput.length <= 0 &&
                    activity.pendingDialog == null
                ) {
                    if (!activity.repository.busy) {
                        val engine = activity.engine()
                        val state = engine.snapshot.current
                        val outcome: MoveOutcome
                        // Any status other than 1 means the game is not in play: tiles are copied
                        // unchanged and the move reports changed = false.
                        if (state.status() != 1) {
                            // 游戏已结束：不移动
                            val result = MoveResult(state.copyTiles(), 0L, false, emptyList())
                            outcome = MoveOutcome(-1, result)
                        } else {
                            val tiles = state.tiles
                            Game2048Engine.checkState(tiles, 0L)
                            val size = Game2048Engine.sideLength(tiles)
                            val merged = IntArray(tiles.size)
                            val moves = ArrayList<TileMove>()
                            var gained = 0L
                            // Each line is compacted toward slot 0, the first cell cellIndex gives
                            // for that line in this direction; empty cells are skipped, so slot
                            // advances once per resulting tile.
                            for (line in 0 until size) {
                                val occupied = ArrayList<Int>(size)
                                for (position in 0 until size) {
                                    val index = Game2048Engine.cellIndex(direction, line, position, size)
                                    if (tiles[index] != 0) {
                                        occupied.add(index)
                                    }
                                }
                                var k = 0
                                var slot = 0
                                while (k < occupied.size) {
                                    val from = occupied[k]
                                    val value = tiles[from]
                                    val to = Game2048Engine.cellIndex(direction, line, slot, size)
                                    val next = k + 1
                                    // 相邻同值方块合并
                                    if (next < occupied.size && tiles[occupied[next]] == value && value < 1073741824) {
                                        val mergedFrom = occupied[next]
                                        merged[to] = value * 2
                                        gained += merged[to].toLong()
                                        // For a merge, both source tiles get a TileMove to the
                                        // same target: the partner's entry first, then the leading
                                        // tile's.
                                        moves.add(TileMove(mergedFrom, to, value))
                                        k = next
                                    } else {
                                        merged[to] = value
                                    }
                                    moves.add(TileMove(from, to, value))
                                    k++
                                    slot++
                                }
                            }
                            // A move that changes nothing spawns no tile, saves no new snapshot
                            // and reports spawn index -1.
                            val unchanged = tiles.contentEquals(merged)
                            val result = MoveResult(merged, gained, !unchanged, moves)
                            if (!unchanged) {
                                val nextTiles = merged.clone()
                                val spawnIndex = Game2048Engine.spawnTile(nextTiles, engine.random)
                                val score = state.score + gained
                                // The won flag is recomputed from the new board (any tile of 2048
                                // or more); continueAfterWin carries over from the previous state.
                                val won = nextTiles.any { tile -> tile >= 2048 }
                                val nextState = GameState(nextTiles, score, won, state.continueAfterWin, false)
                                val best = Math.max(engine.snapshot.bestScore, score)
                                val hapticsEnabled = engine.snapshot.hapticsEnabled
                                // The previous state is kept in the new snapshot next to the
                                // current one, and the best score never decreases.
                                engine.snapshot = GameSnapshot(nextState, state, best, hapticsEnabled)
                                outcome = MoveOutcome(spawnIndex, result)
                            } else {
                                outcome = MoveOutcome(-1, result)
                            }
                        }
                        val result = outcome.move
                        val changed = result.changed
                        if (changed) {
                            stats.moveCount += 1L
                            stats.dirty = true
                        }
                        if (!changed) {
                            if (activity.engine().snapshot.current.status() != 1) {
                                val board = activity.board
                                // With no change on a finished board, game over is shown only when
                                // no board animation is still pending.
                                if (board == null || board.pendingAnimation == null) {
                                    activity.showGameOver()
                                }
                            }
                        } else {
                            // The count is read after this move's increment and handed to the
                            // deferred action together with the animation.
                            val moveCount = stats.moveCount
                            activity.showHint(false)
                            if (activity.engine().snapshot.hapticsEnabled && result.scoreGained > 0L) {
                                val view: View? = activity.board
                                view?.performHapticFeedback(3)
                            }
                            activity.board?.animateMove(
                                outcome,
                                activity.engine().snapshot.current.copyTiles(),
                                activity.animationDuration(),
                                DeferredAction(activity, moveCount, 1)
                            )
                            activity.updateScoreViews()
                        }
                    }
                }
                r
            }
            22 -> MemorialDayCreateFragment.onDateSelected(target as MemorialDayCreateFragment, it as Long?)
            23 -> {
                val index = it as Int
                val activity = target as SlidingPuzzleActivity
                val hintPath = activity.hintPath
                val game = activity.currentGame()
                var slide: TileSlide? = null
                if (game != null && activity.inputEnabled && activity.pendingDialog == null) {
                    val animator = activity.slideAnimator
                    if (animator == null || !animator.running) {
                        val now = SystemClock.elapsedRealtime()
                        // Taps are ignored on a solved or unplayable board, on an out-of-range
                        // index, on the blank itself and on any tile not adjacent to the blank.
                        if (game.playable && !PuzzleGame.isSolved(game.tiles) && index >= 0) {
                            val tiles = game.tiles
                            if (index < tiles.size && tiles[index] != 0) {
                                val blank = PuzzleGame.blankIndex(tiles)
                                if (PuzzleGame.isAdjacent(game.size, index, blank)) {
                                    // 第一步开始计时
                                    if (!game.started) {
                                        game.started = true
                                        game.startTime = now
                                        game.timerRunning = true
                                    }
                                    val cells = game.tiles
                                    // The tapped tile moves into the blank and its old cell
                                    // becomes the new blank; value is read back after the copy.
                                    cells[blank] = cells[index]
                                    val value = cells[blank]
                                    cells[index] = 0
                                    val moves = game.moveCount
                                    // The move count saturates at Long.MAX_VALUE instead of
                                    // wrapping negative.
                                    game.moveCount = if (moves > 9223372036854775806L) Long.MAX_VALUE else moves + 1L
                                    game.sequence += 1L
                                    game.dirty = true
                                    if (PuzzleGame.isSolved(cells)) {
                                        game.elapsedTime = game.elapsedAt(now)
                                        game.timerRunning = false
                                    }
                                    val sequence = game.sequence
                                    slide = TileSlide(index, blank, value, sequence)
                                }
                            }
                        }
                        if (slide != null) {
                            activity.onTileMoved()
                            val head = hintPath.peekFirst()
                            // A tap that matches the head of the hint path consumes that step; any
                            // other move makes the path stale, so it is cleared.
                            if (head == null || head != index) {
                                hintPath.clear()
                            } else {
                                hintPath.removeFirst()
                            }
                            activity.board?.animateMove(slide, DeferredTask(6, game, slide, activity))
                            activity.updateMoveCount()
                            activity.updateTimer()
                            activity.checkSolved()
                        }
                    }
                }
                r
            }
            24 -> PrintPreviewSupport.applyPageSetup(target as PrintSession, it as PrintPageSetup)
            25 -> renderAudioState(it)
            26 -> {
                val colors = it as ArrayList<Nothing>
                val activity = target as GradientActivity
                activity.adapter.setList(colors)
                activity.refreshPreview()
                r
            }
            27 -> {
                val scope = it as CoroutineScope
                scope.launch(
                    scope.coroutineContext,
                    block = ImageEditorLaunchBlock(target as ImageEditorPanel, null) as suspend CoroutineScope.() -> Unit
                )
                r
            }
            28 -> {
                val builder = it as Request.Builder
                builder.url("https://api.example/app/ocr")
                builder.method("POST", (target as OcrRequest).requestBody())
                builder.build()
                r
            }
            else -> {
                val list = target as List<*>
                val index = it as Int
                // True only for 0 <= index < list.size; empty lists and negative indices give
                // false.
                if (index < 0 || index >= list.size) false else true
            }
        }
    }

    // 把音频提取状态同步到界面
    private fun renderAudioState(o: Any?): Any? {
        val page = receiver as AudioExtractActivity
        val state = o as AudioExtractState
        val completed = state.completed
        val error = state.error
        val segmentRows = page.segmentRows
        val results = state.results
        val progress = state.progress
        val outputName = state.outputName
        val segments = state.segments
        val mode = state.mode
        val reading = state.reading
        val extracting = state.extracting
        val sources = state.sources
        // 结果首次出现或提取刚结束时展示结果提示
        val revealResults = if (results.isNotEmpty()) {
            val shown = page.shownResults
            // The popup opens when results appear for the first time (previously shown list empty)
            // or when an extraction has just ended.
            shown != null && shown.isEmpty() || page.wasExtracting && !extracting
        } else {
            false
        }
        // rendering stays true while views are set programmatically and is cleared only after the
        // results rows are rebuilt.
        page.rendering = true
        val busy = extracting || reading
        page.binding().aeSelect.setText(if (mode == ExtractMode.BATCH) R.string.ae_add_videos else R.string.ae_select)
        // Batch mode accepts at most 20 sources; selection is disabled while reading or
        // extracting.
        page.binding().aeSelect.isEnabled = !busy && (mode != ExtractMode.BATCH || sources.size < 20)
        page.binding().aeEmpty.isVisible = sources.isEmpty() && (reading || mode == ExtractMode.BATCH)
        page.binding().aeEmpty.setText(if (reading) R.string.ae_reading else R.string.ae_empty_batch)
        page.binding().aeSourceCount.text = when {
            reading -> page.getString(R.string.ae_reading)
            sources.isNotEmpty() -> page.getString(R.string.ae_video_count, sources.size)
            else -> page.getString(R.string.ae_select)
        }
        if (page.shownSources != sources) {
            page.shownSources = sources
            page.binding().aeSources.removeAllViews()
            for (source in sources) {
                // Each source is expected to carry an audio track; first throws
                // NoSuchElementException if none does.
                val track = source.media.tracks.first { candidate -> candidate.audioFormat != null }
                val duration = if (track.duration > 0L) {
                    TimeFormatter.formatDuration(track.duration)
                } else {
                    page.getString(R.string.ae_unknown_duration)
                }
                // Example: "audio/mp4a-latm" becomes "AAC" and "audio/opus" becomes "OPUS".
                val codec = track.mimeType.removePrefix("audio/").replace("mp4a-latm", "AAC").uppercase(Locale.ROOT)
                page.binding().aeSources.addView(
                    page.createRow(
                        R.string.ae_remove,
                        source.media.name,
                        page.getString(R.string.ae_source_info, duration, codec, track.sampleRate, track.channelCount),
                        RowActionListener(page, 1, source)
                    )
                )
            }
        }
        AudioExtractActivity.setChildrenEnabled(page.binding().aeSources, !busy)
        page.binding().aeSegmentsCard.isVisible = mode == ExtractMode.SEGMENTS
        val firstSource = sources.firstOrNull()
        val sourceDuration = if (firstSource != null) {
            firstSource.media.tracks.firstOrNull { candidate -> candidate.audioFormat != null }?.duration ?: 0L
        } else {
            0L
        }
        // 片段列表变化时重建行
        if (segmentRows.keys.toList() != segments.map { segment -> segment.id }) {
            segmentRows.clear()
            page.binding().aeSegmentRows.removeAllViews()
            for (segment in segments) {
                val row = ItemAudioSegmentBinding.inflate(page.layoutInflater, page.binding().aeSegmentRows, false)
                segmentRows[segment.id] = SegmentRow(
                    segment.id,
                    row,
                    page.model::segment,
                    page.model::removeSegment
                )
                page.binding().aeSegmentRows.addView(row.root)
            }
        }
        segments.forEachIndexed { index, segment ->
            val item = segmentRows[segment.id] ?: return@forEachIndexed
            // The last remaining segment cannot be removed.
            val removable = segments.size > 1
            val row = item.binding
            // updating marks programmatic changes to the row; finally resets it even if a setter
            // throws.
            item.updating = true
            try {
                // Without a known source duration there is no timeline: the slider falls back to
                // 0..1, shows "--:--" and is disabled.
                val timeline = if (sourceDuration > 0L) SegmentTimeline(sourceDuration) else null
                item.timeline = timeline
                val range = row.aeSegmentRange
                val context = row.root.context
                row.aeSegmentTitle.text = context.getString(R.string.ae_segment_number, index + 1)
                range.contentDescription = row.aeSegmentTitle.text
                range.valueTo = timeline?.maxValue ?: 1f
                range.minSeparationValue = timeline?.minSeparation ?: 1f
                val values = range.values
                val selected = timeline?.valuesFor(segment) ?: listOf(0f, 1f)
                // Slider values are replaced only when they are malformed, out of range, closer
                // than the minimum separation, or describe a different segment than the state.
                // Values already matching the state are left alone.
                if (values.size == 2 && values[0] >= 0f && values[1] <= range.valueTo) {
                    if (values[1] - values[0] >= (timeline?.minSeparation ?: 1f)) {
                        val current = timeline?.segmentOf(item.id, values[0], values[1])
                        if (current != timeline?.normalize(segment)) {
                            range.values = selected
                        }
                    } else {
                        range.values = selected
                    }
                } else {
                    range.values = selected
                }
                row.aeSegmentStart.text = timeline?.formatValue(selected[0]) ?: "--:--"
                row.aeSegmentEnd.text = timeline?.formatValue(selected[1]) ?: "--:--"
                row.aeSegmentStart.contentDescription =
                    context.getString(R.string.ae_start_time) + " " + row.aeSegmentStart.text
                row.aeSegmentEnd.contentDescription =
                    context.getString(R.string.ae_end_time) + " " + row.aeSegmentEnd.text
                range.isEnabled = !busy && timeline != null
                row.aeSegmentRemove.isEnabled = !busy && removable
            } finally {
                item.updating = false
            }
        }
        // At most 20 segments, and only once the source duration is known.
        page.binding().aeAddSegment.isEnabled = !busy && sourceDuration > 0L && segments.size < 20
        page.binding().aeAddSegment.alpha = if (page.binding().aeAddSegment.isEnabled) 1f else 0.45f
        page.binding().aeNameField.isEnabled = !busy
        // setText only on a real difference, so an identical name does not reset the field's text
        // and cursor.
        if (page.binding().aeName.text.toString() != outputName) {
            page.binding().aeName.setText(outputName)
        }
        page.binding().aeStart.isEnabled = !busy && sources.isNotEmpty()
        page.binding().aeStart.alpha = if (page.binding().aeStart.isEnabled) 1f else 0.45f
        page.binding().aeStart.setText(if (extracting) R.string.ae_extracting else R.string.ae_start)
        page.binding().aeProgressCard.isVisible = extracting
        page.binding().aeProgress.progress = progress
        page.binding().aeProgressText.text = page.getString(R.string.ae_progress, progress, state.progressDetail)
        val notices = state.failures.map { failure ->
            page.getString(R.string.ae_failure_line, failure.first, page.describeError(failure.second))
        }.toMutableList()
        if (state.cancelled) {
            notices += page.getString(if (state.accessRevoked) R.string.ae_access_revoked else R.string.ae_cancelled)
        }
        page.binding().aeNotice.isVisible = notices.isNotEmpty()
        page.binding().aeNotice.text = notices.joinToString("\n")
        page.binding().aeResultsCard.isVisible = results.isNotEmpty()
        page.binding().aeResultsTitle.text = page.getString(R.string.ae_results, results.size)
        if (page.shownResults != results) {
            page.shownResults = results
            page.binding().aeResultRows.removeAllViews()
            for (result in results) {
                page.binding().aeResultRows.addView(
                    page.createRow(
                        R.string.ae_open,
                        result.fileName,
                        page.getString(R.string.save_success),
                        RowActionListener(page, 2, result)
                    )
                )
            }
        }
        page.wasExtracting = extracting
        page.rendering = false
        // An empty result list always closes the popup; otherwise it is reopened only when
        // revealResults holds.
        if (results.isEmpty()) {
            page.showingResults = false
            page.resultPopup?.dismiss()
            page.resultPopup = null
        } else if (revealResults) {
            page.showingResults = true
            page.showResultPopup()
        }
        // Completion and error events are consumed once here before being acted on.
        if (error != null || completed) {
            page.model.consumeEvents()
            if (completed) {
                page.onFinished()
            } else {
                val failedSegment = state.failedSegment
                if (failedSegment != null) {
                    val item = segmentRows[failedSegment.segmentId]
                    if (item != null) {
                        val range = item.binding.aeSegmentRange
                        range.requestFocus()
                        // The scroll is posted so it runs after the focus request is handled on
                        // the UI thread.
                        page.binding().aeScroll.post(FocusScroller(page, range))
                    }
                }
                // error is non-null here, since this branch runs only when completed is false.
                val message = page.describeError(error!!)
                Snackbar.make(page.binding().root, message, 0).show()
            }
        }
        return Unit
    }
}

/*
 * One function object stands in for several callbacks: switchId picks a branch, and each branch
 * casts the argument and the captured receiver to the types it expects. Most branches run UI or
 * navigation work and return Unit, while branches 10 and 14 and the fallback return a Boolean. The
 * largest branch plays one 2048 move. It slides and merges the board, stores the new state on the
 * engine, then drives haptics, animation and status refresh on the activity. Branch 28 fills an
 * OkHttp request builder, and the rest toggle views, bind dialog state or open screens.
 */
package com.Belnofen.WoodenLetter.activitys.user

import android.content.Intent
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.view.isVisible
import com.Belnofen.WoodenLetter.daily.DailyHabitEditDialog
import com.Belnofen.WoodenLetter.daily.DailyHabitCreateState
import com.Belnofen.WoodenLetter.daily.Row
import com.Belnofen.WoodenLetter.daily.HabitViewAttachListener
import com.Belnofen.WoodenLetter.daily.DailyHabitIcons
import com.Belnofen.WoodenLetter.databinding.DialogDailyCreateHabitBinding
import com.Belnofen.WoodenLetter.databinding.ViewDailyStatisticsDayBinding
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingActivity
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingEditActivity
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingRecord
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.DeferredAction
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.Direction
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.Game2048Activity
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.GameBoard
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.MoveResult
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.TileMove
import com.Belnofen.WoodenLetter.program.imageutils.gradientimage.GradientActivity
import com.Belnofen.WoodenLetter.program.imageutils.imageeditor.launchImageCache
import com.Belnofen.WoodenLetter.program.imageutils.imageeditor.ImageEditorFragment
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.UndoRecord
import holder.TypedHolder as Game2048Engine
import com.Belnofen.WoodenLetter.daily.DispatchingListener
import gameoutcome.MoveOutcome
import app.net.codec.DataHolder
import okhttp3.Request

// 多个 lambda 合并为一个类；switchId 选择要执行的分支，receiver 是该分支捕获的对象。
class LambdaDispatcher(@JvmField val switchId: Int, @JvmField val receiver: Any?) :
    (Any?) -> Any? {
    /**
     * The casts to ArrayList<Nothing> and to a function type cannot be checked at runtime, so this
     * suppression is needed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        val switchId = switchId
        val it = p
        val target = receiver
        // Unit is the shared return value for every branch that produces no result.
        val r = Unit
        // An argument or receiver of the wrong type for the chosen branch throws
        // ClassCastException at its cast.
        return when (switchId) {
            7 -> {
                val show = it as Boolean
                (target as ViewDailyStatisticsDayBinding).timelineHint.isVisible = show
                r
            }
            9 -> {
                val model = it as DailyHabitCreateState
                (target as DailyHabitEditDialog).bindState(model)
                r
            }
            10 -> {
                val position = it as Int
                val binding = target as DialogDailyCreateHabitBinding
                // The sign of position sets the direction: negative asks whether the row can
                // scroll left, positive whether it can scroll right. A hidden row always yields
                // false.
                binding.habitIconScroll.isVisible && binding.habitIconScroll.canScrollHorizontally(position)
            }
            13 -> {
                val habit = it as Row
                (target as (String?) -> Any?).invoke(habit.habit?.id)
                r
            }
            14 -> {
                val icon = it as Int
                val context = (target as HabitViewAttachListener).view.context
                DailyHabitIcons.isDrawableResource(context, icon)
            }
            16 -> {
                val record = it as BookkeepingRecord
                val activity = target as BookkeepingActivity
                val recordId = record.id
                val intent = Intent(activity, BookkeepingEditActivity::class.java).apply {
                    // The edit screen receives the account name and the record id under these two
                    // keys.
                    putExtra("sync_owner", activity.repository.accountName)
                    putExtra("extra_record_id", recordId)
                }
                activity.startActivity(intent)
                r
            }
            21 -> {
                val direction = it as Direction
                val activity = target as Game2048Activity
                val stats = activity.moveState
                // Moves are dropped unless the game page shows (resumed, no settings, no other
                // page, no dialog); a save from a newer version also drops them.
                if (activity.resumed && !activity.settingsOpen && activity.page.length <= 0 &&
                    activity.dialog == null
                ) {
                    if (!activity.repository.newerVersion) {
                        val engine = activity.game
                        val state = (engine.source as UndoRecord).state
                        val outcome: MoveOutcome
                        // A game whose state is not 1 reports no change with spawn index -1, and
                        // the board copy is left untouched.
                        if (state.getState() != 1) {
                            // 游戏已结束：不移动
                            val result = MoveResult(state.copyTiles(), 0L, false, emptyList())
                            outcome = MoveOutcome(-1, result)
                        } else {
                            val tiles = state.tiles
                            Game2048Engine.validateState(tiles, 0L)
                            val size = Game2048Engine.getBoardSize(tiles)
                            // Every cell starts at zero, so any slot a line does not fill stays
                            // empty.
                            val merged = IntArray(tiles.size)
                            val moves = ArrayList<TileMove>()
                            var gained = 0L
                            for (line in 0 until size) {
                                val occupied = ArrayList<Int>(size)
                                for (position in 0 until size) {
                                    val index = Game2048Engine.getTileIndex(direction, line, position, size)
                                    if (tiles[index] != 0) {
                                        occupied.add(index)
                                    }
                                }
                                var k = 0
                                var slot = 0
                                while (k < occupied.size) {
                                    val from = occupied[k]
                                    val value = tiles[from]
                                    // slot counts the cells already filled in this line, so each
                                    // surviving tile lands in the next free cell.
                                    val to = Game2048Engine.getTileIndex(direction, line, slot, size)
                                    val next = k + 1
                                    // 相邻同值方块合并
                                    if (next < occupied.size && tiles[occupied[next]] == value && value < 1073741824) {
                                        val mergedFrom = occupied[next]
                                        merged[to] = value * 2
                                        gained += merged[to].toLong()
                                        moves.add(TileMove(mergedFrom, to, value))
                                        // Skipping the partner means a tile merges at most once
                                        // per move. For example, 2,2,2 gives 4,2 rather than 8.
                                        k = next
                                    } else {
                                        merged[to] = value
                                    }
                                    // Each surviving tile records its own move, so a merge adds
                                    // two TileMove entries that share the same destination.
                                    moves.add(TileMove(from, to, value))
                                    k++
                                    slot++
                                }
                            }
                            // A move that slides and merges nothing leaves the stored state alone.
                            // It spawns no tile and scores nothing.
                            val unchanged = tiles.contentEquals(merged)
                            val result = MoveResult(merged, gained, !unchanged, moves)
                            if (!unchanged) {
                                // Cloning keeps result.tiles as the board before the spawn, while
                                // nextTiles also carries the new tile.
                                val nextTiles = merged.clone()
                                val spawnIndex = Game2048Engine.spawnRandomTile(nextTiles, engine.data as DispatchingListener)
                                val score = state.score + gained
                                // The win flag is set as soon as any tile reaches 2048, and the
                                // continued flag is carried over from the old state.
                                val won = nextTiles.any { tile -> tile >= 2048 }
                                val nextState = GameBoard(nextTiles, score, won, state.continued, false)
                                // The best score only grows: it is the larger of the stored value
                                // and the new score.
                                val best = Math.max((engine.source as UndoRecord).generation, score)
                                val hapticsEnabled = (engine.source as UndoRecord).valid
                                // The new record keeps the previous state next to the new one and
                                // carries the haptics flag forward.
                                engine.source = UndoRecord(nextState, state, best, hapticsEnabled)
                                outcome = MoveOutcome(spawnIndex, result)
                            } else {
                                outcome = MoveOutcome(-1, result)
                            }
                        }
                        val result = outcome.move
                        val changed = result.changed
                        if (changed) {
                            // token counts changed moves. Its value is given to DeferredAction so
                            // that the deferred work belongs to this move.
                            stats.token += 1L
                            stats.active = true
                        }
                        if (!changed) {
                            // A rejected move on a finished game shows the end dialog, unless the
                            // board is still playing an animation.
                            if ((activity.game.source as UndoRecord).state.getState() != 1) {
                                val board = activity.board
                                if (board == null || board.pendingAnimation == null) {
                                    activity.showEndDialog()
                                }
                            }
                        } else {
                            val moveCount = stats.token
                            activity.showHint(false)
                            // Haptic feedback fires only when the stored flag allows it and the
                            // move merged tiles for points.
                            if ((activity.game.source as UndoRecord).valid && result.scoreGained > 0L) {
                                val view: View? = activity.board
                                view?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                            }
                            // The animation runs from the move outcome to the stored board, which
                            // already includes the spawned tile.
                            activity.board?.animateMove(
                                outcome,
                                (activity.game.source as UndoRecord).state.copyTiles(),
                                activity.animationDuration(),
                                DeferredAction(activity, moveCount, 1)
                            )
                            activity.refreshStatus(false)
                        }
                    }
                }
                r
            }
            26 -> {
                val colors = it as ArrayList<Nothing>
                val activity = target as GradientActivity
                // The preview is redrawn after the adapter holds the new color list.
                activity.adapter.setList(colors)
                activity.refreshPreview()
                r
            }
            27 -> {
                // The edge item prepares the image and opens the crop screen.
                (target as ImageEditorFragment).launchImageCache()
                r
            }
            28 -> {
                val builder = it as Request.Builder
                builder.url("https://api.example/app/ocr")
                // The request is sent as a POST, and its body comes from the holder's snapshot.
                builder.method("POST", (target as DataHolder).buildSnapshot())
                builder.build()
                r
            }
            else -> {
                val list = target as List<*>
                val index = it as Int
                // The fallback checks whether index is inside the list. For example, with size 3,
                // index 2 gives true and index 3 or -1 gives false.
                if (index < 0 || index >= list.size) false else true
            }
        }
    }
}

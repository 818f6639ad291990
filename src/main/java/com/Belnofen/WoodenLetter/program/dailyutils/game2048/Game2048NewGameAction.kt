package com.Belnofen.WoodenLetter.program.dailyutils.game2048

import androidx.recyclerview.widget.o0000O0_2
import com.Belnofen.WoodenLetter.daily.DispatchingListener
import holder.TypedHolder
import java.util.TreeMap

/**
 * Switches the game to a board of [size] (4 to 6), creating a session record
 * for that size if none exists yet. Does nothing when [skip] is set.
 */
class Game2048NewGameAction(
    val skip: Boolean,
    val activity: Game2048Activity,
    val size: Int
) : () -> Unit {
    override operator fun invoke() {
        if (!skip) {
            activity.commitState()
            val repo = activity.repository
            repo.accumulateTime()
            repo.pausedAtMillis = null
            val session: AppListController = repo.session
            val random: DispatchingListener = TypedHolder.newRandomSource()
            val id: String = o0000O0_2.OooO("toString(...)")
            val now: Long = System.currentTimeMillis()
            @Suppress("UNCHECKED_CAST")
            val map = session.source as TreeMap<Int, SessionRecord>
            // The size is checked only after state is committed and pausedAtMillis is cleared, so an
            // out-of-range size throws with those changes already made.
            if (size < 4 || size > 6) throw IllegalArgumentException("Invalid size")
            // An existing record for this size is kept as is. Only a size with no record gets a
            // fresh board.
            if (!map.containsKey(size)) {
                val board = TypedHolder(size, random)
                // The option flag is read from the entry selected before the switch, so the new
                // board keeps the current setting.
                val dark: Boolean = session.getCurrentEntry()!!.game.valid
                val state = board.source as UndoRecord
                board.source = UndoRecord(
                    state.state,
                    state.backupState,
                    state.generation,
                    dark
                )
                val record = SessionRecord(id, now, true, true, board.source as UndoRecord)
                map[size] = record
            }
            // repo.game must be rebuilt after selected changes, because it reads currentEntry.
            session.offset = size
            repo.game = TypedHolder(
                session.getCurrentEntry()!!.game,
                13,
                TypedHolder.newRandomSource()
            )
            activity.saveSessionsAsync()
            activity.renderPage()
        }
    }
}

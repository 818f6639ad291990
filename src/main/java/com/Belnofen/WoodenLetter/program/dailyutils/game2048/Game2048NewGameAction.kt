package com.Belnofen.WoodenLetter.program.dailyutils.game2048

import androidx.recyclerview.widget.o0000O0_2
import com.Belnofen.WoodenLetter.daily.ScrollChangeListener
import com.Belnofen.WoodenLetter.daily.DispatchingClickListener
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
            repo.paused_at = null
            val session: GameSession = repo.session
            val random: ScrollChangeListener = DispatchingClickListener.newRandomSource()
            val id: String = o0000O0_2.OooO("toString(...)")
            val now: Long = System.currentTimeMillis()
            @Suppress("UNCHECKED_CAST")
            val map = session.source as TreeMap<Int, SessionRecord>
            // The size is checked only after state is committed and paused_at is cleared, so an
            // out-of-range size throws with those changes already made.
            if (size < 4 || size > 6) throw IllegalArgumentException("Invalid size")
            // An existing record for this size is kept as is. Only a size with no record gets a
            // fresh board.
            if (!map.containsKey(size)) {
                val board = DispatchingClickListener(size, random)
                // The dark flag is read from the entry selected before the switch, so the new
                // board keeps the current theme.
                val dark: Boolean = session.currentEntry.game.dark
                val state = board.payload as GameState<*>
                board.payload = GameState(
                    state.board as Board,
                    state.undoBoard as Board,
                    state.status,
                    dark
                )
                @Suppress("UNCHECKED_CAST")
                val record = SessionRecord(
                    name = id,
                    startedAtMillis = now,
                    firstInputReceived = true,
                    active = true,
                    game = board.payload as GameState<Board>
                )
                map[size] = record
            }
            // repo.game must be rebuilt after selected changes, because it reads currentEntry.
            session.selected = size
            repo.game = DispatchingClickListener(
                session.currentEntry.game,
                13,
                DispatchingClickListener.newRandomSource()
            )
            activity.saveSessionsAsync()
            activity.renderPage()
        }
    }
}

package com.Belnofen.WoodenLetter.program.dailyutils.schulte

import android.app.Application
import android.os.SystemClock
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.Locale

/** The pages of the Schulte grid screen. */
enum class Screen {
    HOME, GRID_SELECTION, MODE_SELECTION, TRAINING, SUMMARY, STATISTICS, HISTORY, SETTINGS;

    companion object {
        @JvmField
        val DIFFICULTY_SELECT = GRID_SELECTION
        @JvmField
        val STATS = STATISTICS
    }
}

enum class GameState { IDLE, TRAINING, PAUSED, FINISHED }

fun SchulteSettings.copy(
    defaultDimension: Int = this.defaultDimension,
    enableSound: Boolean = this.enableSound,
    enableVibration: Boolean = this.enableVibration,
) = SchulteSettings(defaultDimension, enableSound, enableVibration)

/**
 * State of one Schulte training: the shuffled tiles, the order in which they must be found, the
 * clock, and the stored records and settings.
 */
class SchulteViewModel(application: Application) : AndroidViewModel(application) {

    val page = MutableStateFlow(Screen.HOME)
    @JvmField
    val pageFlowAlias = page
    @JvmField
    val trainingState = page

    val settings = MutableStateFlow(SchulteHistoryManager.getSettings())
    @JvmField
    val settingsFlow = settings
    @JvmField
    val settingsFlowAlias = settings

    val gridSize = MutableStateFlow(GridSize.from(settings.value.defaultDimension))
    @JvmField
    val selectedSize = gridSize
    @JvmField
    val sizeFlowAlias = gridSize

    val gameMode = MutableStateFlow(GameMode.RANDOM)
    @JvmField
    val selectedMode = gameMode
    @JvmField
    val modeFlowAlias = gameMode

    val gameState = MutableStateFlow(GameState.IDLE)
    @JvmField
    val gameStateFlow = gameState
    @JvmField
    val gameStateFlowAlias = gameState

    /** Numbers in grid order (row by row). */
    val tiles = MutableStateFlow<List<Int>>(emptyList())
    /** Numbers in the order they must be tapped. */
    val promptSequence = MutableStateFlow<List<Int>>(emptyList())
    @JvmField
    val tileValuesFlow = promptSequence
    /** Index of the next number to find, which is also the count found so far. */
    val progress = MutableStateFlow(0)
    @JvmField
    val errorCountFlow = progress
    /** Numbers already found. */
    val correctIds = MutableStateFlow<Set<Int>>(emptySet())
    @JvmField
    val tapLogFlow = correctIds
    /** Right taps. */
    val wrongTapCountFlow = MutableStateFlow(0)
    /** Wrong taps. */
    val tapCountFlow = MutableStateFlow(0)

    val elapsed = MutableStateFlow(0L)
    val timeLimit = MutableStateFlow(0L)
    @JvmField
    val timeLimitMillis = timeLimit
    val lastRecord = MutableStateFlow<SchulteRecord?>(null)
    val history = MutableStateFlow(SchulteHistoryManager.getRecordsList())
    val trend = MutableStateFlow(SchulteStats.buildDailyStats(history.value))

    var sessionStartMillis = 0L
    val reactionTimes = ArrayList<Long>()
    val feedbackPlayer = SchulteFeedbackPlayer(application)

    private var ticker: Job? = null
    private var lastTick = 0L

    fun clock(): Long = SystemClock.elapsedRealtime()

    fun startTraining(timeLimitSeconds: Int) =
        startGame(gridSize.value, gameMode.value, timeLimitSeconds * 1000L)

    fun startGame(size: GridSize, mode: GameMode, limitMillis: Long) {
        val numbers = (1..size.cellCount).toList()
        gridSize.value = size
        gameMode.value = mode
        timeLimit.value = limitMillis
        tiles.value = numbers.shuffled()
        promptSequence.value = when (mode) {
            GameMode.RANDOM -> numbers.shuffled()
            GameMode.DESCENDING -> numbers.reversed()
            else -> numbers
        }
        progress.value = 0
        correctIds.value = emptySet()
        wrongTapCountFlow.value = 0
        tapCountFlow.value = 0
        elapsed.value = 0L
        reactionTimes.clear()
        sessionStartMillis = clock()
        gameState.value = GameState.TRAINING
        page.value = Screen.TRAINING
        startTicker()
    }

    private fun startTicker() {
        ticker?.cancel()
        lastTick = clock()
        ticker = viewModelScope.launch {
            while (gameState.value == GameState.TRAINING || gameState.value == GameState.PAUSED) {
                delay(100)
                val now = clock()
                if (gameState.value == GameState.TRAINING) elapsed.value += now - lastTick
                lastTick = now
                checkTimeLimit()
            }
        }
    }

    /** False, and the session ends as timed out, once a time attack has used up its limit. */
    fun checkTimeLimit(): Boolean {
        if (gameMode.value == GameMode.TIME_ATTACK && timeLimit.value > 0 && elapsed.value >= timeLimit.value) {
            if (gameState.value == GameState.TRAINING) finishSession(false, "timeout")
            return false
        }
        return true
    }

    fun pause() {
        if (gameState.value == GameState.TRAINING) gameState.value = GameState.PAUSED
    }

    fun resume() {
        if (gameState.value == GameState.PAUSED) {
            lastTick = clock()
            gameState.value = GameState.TRAINING
        }
    }

    @JvmOverloads
    fun finishSession(completed: Boolean, reason: String? = if (completed) "completed" else "quit") {
        ticker?.cancel()
        gameState.value = GameState.FINISHED
        val size = gridSize.value
        val record = SchulteRecord(
            timestamp = System.currentTimeMillis(),
            gridDimension = size.dimension,
            modeKey = gameMode.value.key(),
            timeMillis = elapsed.value,
            correctCount = wrongTapCountFlow.value,
            totalCount = size.cellCount,
            errorCount = tapCountFlow.value,
            isCompleted = completed,
            avgReactionTimeMs = if (reactionTimes.isEmpty()) 0L else reactionTimes.average().toLong(),
            numbers = promptSequence.value.take(progress.value),
            timeLimitMillis = if (gameMode.value == GameMode.TIME_ATTACK) timeLimit.value else null,
            endReason = reason,
        )
        SchulteHistoryManager.saveRecords(history.value + record)
        lastRecord.value = record
        refreshHistory()
        refreshTrend()
        page.value = Screen.SUMMARY
    }

    fun navigateTo(screen: Screen) {
        if (screen != Screen.TRAINING && screen != Screen.SETTINGS &&
            (gameState.value == GameState.TRAINING || gameState.value == GameState.PAUSED)) {
            ticker?.cancel()
            gameState.value = GameState.IDLE
        }
        page.value = screen
    }

    fun saveSettings(value: SchulteSettings) {
        settings.value = value
        SchulteHistoryManager.saveSettings(value)
    }

    fun deleteRecord(record: SchulteRecord) {
        SchulteHistoryManager.saveRecords(history.value.filter { it.id != record.id })
        refreshHistory()
        refreshTrend()
    }

    fun refreshHistory() {
        history.value = SchulteHistoryManager.getRecordsList()
    }

    fun refreshTrend() {
        trend.value = SchulteStats.buildDailyStats(history.value)
    }

    fun reloadRecords() = refreshHistory()

    fun reloadStats() = refreshTrend()

    override fun onCleared() {
        feedbackPlayer.release()
    }

    companion object {
        /** 65432 ms reads "01:05.4". */
        @JvmStatic
        fun formatTime(millis: Long): String =
            String.format(Locale.ROOT, "%02d:%02d.%d", millis / 60000, millis / 1000 % 60, millis / 100 % 10)
    }
}

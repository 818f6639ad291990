/*
 * Drives the test screens from one shared answers array. The init block checks whether saved
 * progress exists and loads the first question. startNewTest or resumeUnfinishedTest then fill the
 * array and switch to TESTING, and each selectOption stores an answer, persists progress through
 * MbtiHistoryManager and moves on. After the last question, finishTestAndGenerateResult scores the
 * array with MbtiScoringEngine, saves a history record and switches to REPORT, while
 * loadHistoryRecord rebuilds the same array from stored JSON for viewing. The index is 0-based but
 * question ids are 1-based, so every index change must be followed by updateCurrentQuestion.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.mbti

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson

/**
 * 状态管理器 ViewModel
 * 负责管理主页状态、测试状态、结果状态、历史记录状态，
 * 并处理答题过程中的答案保存、上一题切换、结果生成等逻辑。
 */
class MbtiViewModel : ViewModel() {

    private val gson = Gson()

    private val _pageState = MutableLiveData(MbtiPageState.HOME)
    val pageState: LiveData<MbtiPageState> = _pageState

    private val _hasUnfinishedProgress = MutableLiveData(false)
    val hasUnfinishedProgress: LiveData<Boolean> = _hasUnfinishedProgress

    /**
     * Sized once to the repository's question count. A 0 entry means unanswered, which the nonzero
     * checks in checkUnfinishedProgress and getAnsweredCount rely on.
     */
    val answers = IntArray(MbtiQuestionRepository.INSTANCE.getTotalCount())

    private val _currentIndex = MutableLiveData(0)
    val currentIndex: LiveData<Int> = _currentIndex

    private val _currentQuestion = MutableLiveData<MbtiQuestion?>()
    val currentQuestion: LiveData<MbtiQuestion?> = _currentQuestion

    private val _currentResult = MutableLiveData<MbtiResult?>()
    val currentResult: LiveData<MbtiResult?> = _currentResult

    private val _currentRecord = MutableLiveData<MbtiHistoryRecord?>()
    val currentRecord: LiveData<MbtiHistoryRecord?> = _currentRecord

    init {
        checkUnfinishedProgress()
        updateCurrentQuestion()
    }

    private fun updateCurrentQuestion() {
        // Converts the 0-based index to a 1-based question id, so index 0 loads id 1. An id the
        // repository does not return falls back to the first question.
        val idx = (_currentIndex.value ?: 0) + 1
        _currentQuestion.value = MbtiQuestionRepository.INSTANCE.getQuestionById(idx)
            ?: MbtiQuestionRepository.INSTANCE.questions[0] // 安全兜底
    }

    fun checkUnfinishedProgress() {
        val progress = MbtiHistoryManager.getUnfinishedProgress()
        // A missing record, or one whose answers are all 0, counts as no progress.
        val hasData = progress?.answers?.any { it != 0 } == true
        _hasUnfinishedProgress.value = hasData
    }

    /**
     * 开始新测试
     * 重置答案
     * 显示第一题
     * 清空结果
     */
    fun startNewTest() {
        answers.fill(0)
        _currentIndex.value = 0
        _currentResult.value = null
        _currentRecord.value = null
        updateCurrentQuestion()
        _pageState.value = MbtiPageState.TESTING
    }

    /**
     * 继续未完成测试
     * 读取未完成答案并恢复答题索引；无记录时等同于开始新测试。
     */
    fun resumeUnfinishedTest() {
        val progress = MbtiHistoryManager.getUnfinishedProgress()
        if (progress != null) {
            // Copies only the overlap, so a saved array shorter than the current one leaves the
            // remaining slots with their existing values.
            val length = answers.size.coerceAtMost(progress.answers.size)
            System.arraycopy(progress.answers, 0, answers, 0, length)
            // Clamped to a valid index: with 10 questions a saved 15 becomes 9 and -1 becomes 0.
            _currentIndex.value =
                progress.currentIndex.coerceIn(0, MbtiQuestionRepository.INSTANCE.getTotalCount() - 1)
            updateCurrentQuestion()
            _pageState.value = MbtiPageState.TESTING
        } else {
            startNewTest()
        }
    }

    fun openHomePage() {
        checkUnfinishedProgress()
        _pageState.value = MbtiPageState.HOME
    }

    fun openHistoryPage() {
        _pageState.value = MbtiPageState.HISTORY
    }

    /**
     * 加载某条历史记录。
     * 根据历史记录的 answersJson 恢复答案，
     * 并重新计算结果。
     */
    fun loadHistoryRecord(record: MbtiHistoryRecord) {
        try {
            val loadedAnswers = gson.fromJson(record.answersJson, IntArray::class.java)
            // Answers are replaced only when the JSON has exactly one entry per question.
            // Otherwise, or if parsing throws, the array keeps its previous contents and the
            // result below is computed from those.
            if (loadedAnswers != null && loadedAnswers.size == MbtiQuestionRepository.INSTANCE.getTotalCount()) {
                System.arraycopy(loadedAnswers, 0, answers, 0, answers.size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val result = MbtiScoringEngine.calculateResult(answers)
        _currentResult.value = result
        _currentRecord.value = record
        _pageState.value = MbtiPageState.REPORT
    }

    /**
     * 用户选择某个题目的选项。
     */
    fun selectOption(option: Int) {
        val index = _currentIndex.value ?: 0
        answers[index] = option

        // Saves the index of the question just answered, not the next one, before advancing.
        MbtiHistoryManager.saveUnfinishedProgress(answers, index)
        checkUnfinishedProgress()

        // With 10 questions, index 8 moves on to 9, while answering index 9 finishes the test.
        if (index < MbtiQuestionRepository.INSTANCE.getTotalCount() - 1) {
            // 不是最后一题，进入下一题
            _currentIndex.value = index + 1
            updateCurrentQuestion()
        } else {
            // 最后一题，生成结果
            finishTestAndGenerateResult()
        }
    }

    /**
     * 跳转到指定题目。
     */
    fun goToQuestion(index: Int) {
        val safeIndex = index.coerceIn(0, MbtiQuestionRepository.INSTANCE.getTotalCount() - 1)
        _currentIndex.value = safeIndex
        updateCurrentQuestion()
    }

    /**
     * 返回上一题。
     * @return true 表示成功返回上一题；false 表示当前已经是第一题。
     */
    fun goToPreviousQuestion(): Boolean {
        val currentIndex = _currentIndex.value ?: 0
        return if (currentIndex > 0) {
            _currentIndex.value = currentIndex - 1
            updateCurrentQuestion()
            true
        } else {
            false
        }
    }

    /**
     * 计算当前已经完成的题目数量。
     */
    fun getAnsweredCount(): Int {
        return answers.count { it != 0 }
    }

    /**
     * 完成测试并生成结果。
     */
    fun finishTestAndGenerateResult() {
        val result = MbtiScoringEngine.calculateResult(answers)
        val record = MbtiHistoryManager.saveResult(result, answers)
        _currentResult.value = result
        _currentRecord.value = record
        // Set directly rather than through checkUnfinishedProgress; the next openHomePage reads
        // the stored progress again.
        _hasUnfinishedProgress.value = false
        _pageState.value = MbtiPageState.REPORT
    }
}

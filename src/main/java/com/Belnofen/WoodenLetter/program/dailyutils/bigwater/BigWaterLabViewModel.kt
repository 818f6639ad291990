/*
 * Drives a questionnaire flow, where pageState picks the screen and answers holds one chosen
 * optionId per question, with 0 meaning unanswered. Each selection is written through to
 * BigWaterHistoryManager as a draft, so a later ViewModel can resume from it. Answering the last
 * question computes the result through BigWaterRepository, saves a history record, clears the
 * draft and shows the poster. currentQuestion is not derived from the index by itself, so every
 * index change must be followed by updateCurrentQuestion.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bigwater

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson

class BigWaterLabViewModel : ViewModel() {
    
    // 当前页面状态
    private val _pageState = MutableLiveData<BigWaterPageState>(BigWaterPageState.HOME)
    val pageState: LiveData<BigWaterPageState> = _pageState

    // 当前题目索引
    private val _currentIndex = MutableLiveData<Int>(0)
    val currentIndex: LiveData<Int> = _currentIndex

    // 当前题目对象
    private val _currentQuestion = MutableLiveData<BigWaterQuestion>()
    val currentQuestion: LiveData<BigWaterQuestion> = _currentQuestion

    // 用户的选题缓存：IntArray，记录每题对应选中选项 optionId (0 代表未选)
    val answers = IntArray(BigWaterRepository.totalQuestionsCount)

    // 最终计算出的人格结果
    private val _currentResult = MutableLiveData<BigWaterPersonality>()
    val currentResult: LiveData<BigWaterPersonality> = _currentResult

    // 是否存在未完成草稿
    private val _hasUnfinishedProgress = MutableLiveData<Boolean>(false)
    val hasUnfinishedProgress: LiveData<Boolean> = _hasUnfinishedProgress

    // 省钱/省喝水计算的实时 UI 数据
    private val _savingsResult = MutableLiveData<SavingsResult>()
    val savingsResult: LiveData<SavingsResult> = _savingsResult

    /**
     * Sets the resume flag from any stored draft, publishes question 0, and seeds the savings
     * output with the inputs "18" and "2".
     */
    init {
        checkUnfinishedProgress()
        updateCurrentQuestion()
        updateSavings("18", "2")
    }

    /**
     * 开启问卷之旅
     */
    fun startNewTest() {
        // 全部归零
        answers.fill(0)
        // The stored draft is cleared as well, so the home page stops offering to resume.
        BigWaterHistoryManager.clearProgress()
        _hasUnfinishedProgress.value = false
        
        _currentIndex.value = 0
        updateCurrentQuestion()
        _pageState.value = BigWaterPageState.TESTING
    }

    /**
     * 恢复未完成的草稿继续做题
     */
    fun resumeUnfinishedTest() {
        val savedAnswers = BigWaterHistoryManager.getProgress()
        // A draft whose length differs from the current question count is rejected, and a fresh
        // test starts instead.
        if (savedAnswers != null && savedAnswers.size == answers.size) {
            System.arraycopy(savedAnswers, 0, answers, 0, savedAnswers.size)
            // 找到第一个为空的题目索引，如果都填写了则指向最后一道
            val firstEmpty = answers.indexOfFirst { it == 0 }
            // For example, answers [3,1,0,2] resume at index 2, while a fully filled [3,1,4,2]
            // opens index 3, the last question.
            _currentIndex.value = if (firstEmpty >= 0) firstEmpty else answers.size - 1
            updateCurrentQuestion()
            _pageState.value = BigWaterPageState.TESTING
        } else {
            startNewTest()
        }
    }

    /**
     * 用户点击了某个选项
     */
    fun selectOption(optionId: Int) {
        val currentIdx = _currentIndex.value ?: 0
        answers[currentIdx] = optionId
        
        // 实时保存草稿
        BigWaterHistoryManager.saveProgress(answers)
        // The draft now holds at least one answer, which matches what checkUnfinishedProgress
        // would report.
        _hasUnfinishedProgress.value = true

        // With 20 questions, indexes 0 to 18 move forward and index 19 triggers the calculation.
        if (currentIdx < BigWaterRepository.totalQuestionsCount - 1) {
            // 跳往下一题
            _currentIndex.value = currentIdx + 1
            updateCurrentQuestion()
        } else {
            // 最后一题已作答，执行结算
            calculateAndShowResult()
        }
    }

    /**
     * 回到上一题重新选
     */
    fun goToPreviousQuestion(): Boolean {
        val currentIdx = _currentIndex.value ?: 0
        // At the first question it returns false and changes nothing.
        if (currentIdx > 0) {
            _currentIndex.value = currentIdx - 1
            updateCurrentQuestion()
            return true
        }
        return false
    }

    /**
     * 直接跳转到指定题目
     */
    fun goToQuestion(index: Int) {
        if (index >= 0 && index < BigWaterRepository.totalQuestionsCount) {
            _currentIndex.value = index
            updateCurrentQuestion()
        }
    }

    private fun updateCurrentQuestion() {
        val idx = _currentIndex.value ?: 0
        // Out-of-range indexes leave the previously published question in place.
        if (idx >= 0 && idx < BigWaterRepository.totalQuestionsCount) {
            _currentQuestion.value = BigWaterRepository.questions[idx]
        }
    }

    /**
     * 结算并存入历史，跳转到结果页
     */
    fun calculateAndShowResult() {
        val finalResult = BigWaterRepository.calculateResult(answers)
        _currentResult.value = finalResult

        // 自动保存至本地历史
        val record = BigWaterTestRecord(
            recordId = System.currentTimeMillis().toString(),
            personalityId = finalResult.id,
            personalityName = finalResult.name,
            tagline = finalResult.tagline,
            timestamp = System.currentTimeMillis(),
            answersJson = Gson().toJson(answers)
        )
        // recordId and timestamp come from two separate currentTimeMillis calls, so they can
        // differ slightly; answers is stored as a JSON copy of the array.
        BigWaterHistoryManager.saveResult(record)

        // 清理草稿状态
        BigWaterHistoryManager.clearProgress()
        _hasUnfinishedProgress.value = false

        // 跳转结果页
        _pageState.value = BigWaterPageState.POSTER
    }

    /**
     * 计算实时的省钱/省水数据
     */
    fun updateSavings(dailyDrinkStr: String, dailyWaterStr: String) {
        // Parsing the two input strings and computing the figures are both left to the repository.
        val res = BigWaterRepository.calculateSavings(dailyDrinkStr, dailyWaterStr)
        _savingsResult.value = res
    }

    /**
     * 跳转至历史记录页
     */
    fun openHistoryPage() {
        _pageState.value = BigWaterPageState.HISTORY
    }

    /**
     * 跳转至省钱与省水计算器
     */
    fun openCalculatorPage() {
        _pageState.value = BigWaterPageState.CALCULATOR
    }

    /**
     * 返回落地首页
     */
    fun openHomePage() {
        _pageState.value = BigWaterPageState.HOME
        // The draft may have changed since the last check, so the resume flag is recomputed when
        // returning home.
        checkUnfinishedProgress()
    }

    /**
     * 跳转至结果海报页（查看已生成的结果）
     */
    fun openPosterPage() {
        // The poster opens only once a result exists, from a finished test or from a history
        // record.
        if (_currentResult.value != null) {
            _pageState.value = BigWaterPageState.POSTER
        }
    }

    /**
     * 调取历史记录查看
     */
    fun loadResultFromRecord(record: BigWaterTestRecord) {
        // An unknown personalityId falls back to the first personality; first() would throw if the
        // map were empty.
        val res = BigWaterRepository.personalities.values.find { it.id == record.personalityId } 
            ?: BigWaterRepository.personalities.values.first()
        _currentResult.value = res
        _pageState.value = BigWaterPageState.POSTER
    }

    fun checkUnfinishedProgress() {
        val saved = BigWaterHistoryManager.getProgress()
        // An all-zero draft of the right length does not count as unfinished progress.
        _hasUnfinishedProgress.value = saved != null &&
            saved.size == BigWaterRepository.totalQuestionsCount &&
            saved.any { it > 0 }
    }
}

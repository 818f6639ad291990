/*
 * Runs an MBTI questionnaire inside one activity that holds four stacked pages: home, testing,
 * report and history. Click handlers only call MbtiViewModel or MbtiHistoryManager, and LiveData
 * observers redraw the views, so screen state lives in the view model and not in this class. Each
 * answer is kept in viewModel.answers as 0 for unanswered, 1 for option A or 2 for option B. The
 * report page shows some sections freely and puts others behind a lock layer unless AccountCache
 * reports account status. initViews must run before observeViewModel, because the observers write
 * into the view fields that initViews fills.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.mbti

import colors.ColorMath as ColorTools
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition as PageTransition
import androidx.transition.TransitionManager as TransitionHelper
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import app.adapter2.ItemAdapter
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import render.ColorPickerDialog
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import accessibility.AccessibilityUtils
import androidx.core.view.AccessibilityDelegateCompat as BaseAccessibilityDelegate
import media.MediaStoreWriter
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat as NodeInfoWrapper
import app.payment.AppUtils
import androidx.lifecycle.ViewModelProvider as ModelProvider
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

class MbtiTestActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initViews and observeViewModel, since both the click handlers
     * and the observers read it.
     */
    private lateinit var viewModel: MbtiViewModel

    // 页面容器
    private var rootLayout: ViewGroup? = null
    /**
     * Only one of these four pages is visible at a time; the pageState observer sets the
     * visibility of each one.
     */
    private var layoutPageHome: View? = null
    private var layoutPageTesting: View? = null
    private var layoutPageReport: View? = null
    private var layoutPageHistory: View? = null

    // 答题页视图
    private var tvDimensionBadge: TextView? = null
    private var tvQuestionProgress: TextView? = null
    private var pbTestProgress: ProgressBar? = null
    private var tvQuestionText: TextView? = null
    private var cardOptionA: MaterialCardView? = null
    private var cardOptionB: MaterialCardView? = null
    private var tvOptionAText: TextView? = null
    private var tvOptionBText: TextView? = null
    private var btnPrevQuestion: View? = null
    private var btnNextQuestion: View? = null

    // 历史记录列表视图
    private var rvHistoryList: RecyclerView? = null
    private var layoutHistoryEmpty: View? = null
    private var historyAdapter: ItemAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mbti_test)

        // 适配系统状态栏
        val window = window
        WoodUtils.setSystemBarsLight(window, true)

        // The provider scopes the view model to this activity, so it survives configuration
        // changes, and the observers replay its current page, question and result when the
        // activity is recreated.
        viewModel = ModelProvider(this).get(MbtiViewModel::class.java)
        initViews()
        observeViewModel()
    }

    private fun initViews() {
        rootLayout = findViewById(R.id.root_layout)
        layoutPageHome = findViewById(R.id.layout_page_home)
        layoutPageTesting = findViewById(R.id.layout_page_testing)
        layoutPageReport = findViewById(R.id.layout_page_report)
        layoutPageHistory = findViewById(R.id.layout_page_history)

        // Top Bar 导航栏
        findViewById<View>(R.id.btn_back)?.setOnClickListener {
            handleBackPress()
        }
        findViewById<View>(R.id.btn_top_history)?.setOnClickListener {
            viewModel.openHistoryPage()
        }

        // 首页视图
        val btnStartTest = findViewById<MaterialButton>(R.id.btn_start_test)
        // The accent colour is resolved once here and reused below to tint the next and previous
        // buttons.
        val accent = MediaStoreWriter.resolveAttrColor(R.attr.colorAccent, btnStartTest)
        // Uses white or black text, whichever has the higher contrast ratio against the accent; a
        // tie goes to white.
        btnStartTest.setTextColor(
            if (ColorTools.contrastRatio(Color.WHITE, accent) >= ColorTools.contrastRatio(Color.BLACK, accent)) Color.WHITE else Color.BLACK
        )
        findViewById<View>(R.id.btn_start_test)?.setOnClickListener {
            // When saved unfinished progress exists, a confirmation dialog comes first and
            // cancelling it changes nothing; if dialog returns null, no test is started either.
            if (viewModel.hasUnfinishedProgress.value == true) {
                dialog(getString(R.string.mbti_home_replace_title), getString(R.string.mbti_home_replace_message))?.let {
                    it.setPositiveButton(R.string.mbti_home_start) { _, _ ->
                        viewModel.startNewTest()
                    }
                    it.setNegativeButton(R.string.mbti_home_cancel, null)
                }
            } else {
                viewModel.startNewTest()
            }
        }

        findViewById<View>(R.id.btn_resume_test)?.setOnClickListener {
            viewModel.resumeUnfinishedTest()
        }

        // 答题页视图
        tvDimensionBadge = findViewById(R.id.tv_dimension_badge)
        tvQuestionProgress = findViewById(R.id.tv_question_progress)
        pbTestProgress = findViewById(R.id.pb_test_progress)
        tvQuestionText = findViewById(R.id.tv_question_text)
        cardOptionA = findViewById(R.id.card_option_a)
        cardOptionB = findViewById(R.id.card_option_b)
        tvOptionAText = findViewById(R.id.tv_option_a_text)
        tvOptionBText = findViewById(R.id.tv_option_b_text)
        btnPrevQuestion = findViewById(R.id.btn_prev_question)
        btnNextQuestion = findViewById(R.id.btn_next_question)

        // This local shadows the field set just above. The local is typed MaterialButton so it can
        // be tinted, while this.btnNextQuestion below still refers to the View field.
        val btnNextQuestion = findViewById<MaterialButton>(R.id.btn_next_question)
        // The first matching state wins, so the empty state set must come last as the fallback for
        // the disabled button, which gets the accent at alpha 60.
        btnNextQuestion.backgroundTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf()
            ),
            intArrayOf(
                accent,
                ColorTools.withAlpha(accent, 60)
            )
        )
        btnNextQuestion.setTextColor(if (ColorTools.contrastRatio(Color.WHITE, accent) >= ColorTools.contrastRatio(Color.BLACK, accent)) Color.WHITE else Color.BLACK)

        val btnPrevQuestion = findViewById<MaterialButton>(R.id.btn_prev_question)
        btnPrevQuestion.strokeColor = ColorStateList.valueOf(accent)
        btnPrevQuestion.setTextColor(accent)

        // Option A records 1 and option B records 2; updateTestingUI compares the stored answer
        // against these same values.
        cardOptionA?.setOnClickListener {
            viewModel.selectOption(1)
        }

        cardOptionB?.setOnClickListener {
            viewModel.selectOption(2)
        }

        this.btnPrevQuestion?.setOnClickListener {
            // goToPreviousQuestion reports whether it could move back; false means the current
            // question is already the first one.
            if (!viewModel.goToPreviousQuestion()) {
                Toast.makeText(this, "已经是第一题了", Toast.LENGTH_SHORT).show()
            }
        }

        this.btnNextQuestion?.setOnClickListener {
            val index = viewModel.currentIndex.value ?: 0
            // 0 here means the current question has no answer yet, so the user cannot move past
            // it.
            val selected = viewModel.answers[index]
            if (selected == 0) {
                Toast.makeText(this, "请先选择一个选项", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The last question is index totalCount - 1. With 10 questions, for example, index 9
            // submits the result and indexes 0 to 8 advance by one.
            if (index == MbtiQuestionRepository.INSTANCE.totalCount - 1) {
                // 最后一题，提交结果
                viewModel.finishTestAndGenerateResult()
            } else {
                viewModel.goToQuestion(index + 1)
            }
        }

        // This handler saves the answers and current index, shows the toast and switches to the
        // home page.
        findViewById<View>(R.id.btn_save_progress)?.setOnClickListener {
            MbtiHistoryManager.saveUnfinishedProgress(viewModel.answers, viewModel.currentIndex.value ?: 0)
            Toast.makeText(this, "进度已保存，可随时回来继续答题", Toast.LENGTH_SHORT).show()
            viewModel.openHomePage()
        }

        // 报告页视图
        findViewById<View>(R.id.btn_share_report)?.setOnClickListener {
            showShareDialog()
        }

        findViewById<View>(R.id.btn_retest)?.setOnClickListener {
            viewModel.startNewTest()
        }

        findViewById<View>(R.id.btn_report_history)?.setOnClickListener {
            viewModel.openHistoryPage()
        }

        // 历史列表页视图
        rvHistoryList = findViewById(R.id.rv_history_list)
        layoutHistoryEmpty = findViewById(R.id.layout_history_empty)

        findViewById<View>(R.id.btn_empty_start_test)?.setOnClickListener {
            viewModel.startNewTest()
        }

        findViewById<View>(R.id.btn_clear_history)?.setOnClickListener {
            // When there is no history, the handler returns without showing a dialog.
            if (MbtiHistoryManager.getHistoryList().isEmpty()) return@setOnClickListener
            dialog("清空提示", "确定要清空所有 MBTI 历史测试记录吗？")?.let { dialog ->
                dialog.setPositiveButton("清空") { _, _ ->
                    MbtiHistoryManager.clearHistory()
                    // Reloading after the clear switches the page to its empty layout.
                    loadHistoryList()
                }
            }
        }

        // 初始化 RecyclerView
        setupHistoryRecyclerView()
    }

    private fun observeViewModel() {
        // beginDelayedTransition is called before the visibility changes so the 200 ms
        // AutoTransition animates them. A null state matches no page, which leaves all four
        // hidden.
        viewModel.pageState.observe(this) { state ->
            rootLayout?.let { root ->
                TransitionHelper.beginDelayedTransition(
                    root,
                    PageTransition().apply { setDuration(200L) }
                )
            }
            layoutPageHome?.visibility = if (state == MbtiPageState.HOME) View.VISIBLE else View.GONE
            layoutPageTesting?.visibility = if (state == MbtiPageState.TESTING) View.VISIBLE else View.GONE
            layoutPageReport?.visibility = if (state == MbtiPageState.REPORT) View.VISIBLE else View.GONE
            layoutPageHistory?.visibility = if (state == MbtiPageState.HISTORY) View.VISIBLE else View.GONE

            // The history list is re-read from MbtiHistoryManager each time the history page
            // opens, so it reflects saves and deletes made elsewhere.
            if (state == MbtiPageState.HISTORY) {
                loadHistoryList()
            }
        }

        viewModel.hasUnfinishedProgress.observe(this) { hasUnfinished ->
            val resumeBtn = findViewById<View>(R.id.btn_resume_test)
            resumeBtn?.visibility = if (hasUnfinished) View.VISIBLE else View.GONE
        }

        // Both this observer and the next one redraw the question. The second one reads the index
        // from currentIndex.value, so whichever value arrives last draws a matching pair.
        viewModel.currentIndex.observe(this) { index ->
            updateTestingUI(index)
        }

        viewModel.currentQuestion.observe(this) {
            updateTestingUI(viewModel.currentIndex.value ?: 0)
        }

        viewModel.currentResult.observe(this) { result ->
            if (result != null) {
                updateReportUI(result)
            }
        }
    }

    private fun updateTestingUI(index: Int) {
        // Returns early until a question is available, because either observer may fire before the
        // other has a value.
        val question = viewModel.currentQuestion.value ?: return
        val total = MbtiQuestionRepository.INSTANCE.totalCount

        tvDimensionBadge?.text = question.dimension.title
        // The display is one-based. Index 0 shows as 1 of total, and the progress bar is set to
        // index + 1 out of total.
        tvQuestionProgress?.text = getString(R.string.mbti_answer_progress, index + 1, total)
        pbTestProgress?.max = total
        pbTestProgress?.progress = index + 1
        tvQuestionText?.text = question.text
        tvOptionAText?.text = question.optionA.text
        tvOptionBText?.text = question.optionB.text

        val selected = viewModel.answers[index]
        bindAnswer(cardOptionA, R.id.mbti_badge_a, R.id.mbti_check_a, "A", question.optionA.text, selected == 1)
        bindAnswer(cardOptionB, R.id.mbti_badge_b, R.id.mbti_check_b, "B", question.optionB.text, selected == 2)

        btnPrevQuestion?.isEnabled = index > 0
        // Next is enabled only after an answer is chosen. On the last question its label changes
        // to the submit text.
        btnNextQuestion?.isEnabled = selected != 0
        (btnNextQuestion as? TextView)?.setText(if (index == total - 1) R.string.mbti_answer_submit else R.string.mbti_answer_next)
    }

    /**
     * Restyles one option card for the given selection. It runs again on every updateTestingUI
     * call, so the colours and accessibility state always match the stored answer.
     */
    private fun bindAnswer(
        card: MaterialCardView?,
        badgeId: Int,
        checkId: Int,
        label: String,
        text: String,
        selected: Boolean
    ) {
        val answerCard = card ?: return
        // The accent is resolved from the card's own context on every bind rather than taken from
        // the value computed in initViews.
        val accent = MediaStoreWriter.resolveColor(answerCard.context, AppUtils.resolveAccentColor(R.attr.colorAccent, answerCard).data)
        val surface = getColor(R.color.cardBackground)
        val border = getColor(R.color.mbti_answer_border)
        val muted = getColor(R.color.mbti_answer_secondary)
        val onAccent = if (ColorTools.contrastRatio(Color.WHITE, accent) >= ColorTools.contrastRatio(Color.BLACK, accent)) Color.WHITE else Color.BLACK

        // A selected card gets the surface colour mixed with the accent at a 0.16 weight and an
        // accent stroke; an unselected card returns to the plain surface and border colours.
        answerCard.setCardBackgroundColor(if (selected) ColorTools.mixWith(surface, 0.16f, accent) else surface)
        answerCard.strokeColor = if (selected) accent else border
        answerCard.isSelected = selected
        answerCard.contentDescription = "$label，$text"

        // The delegate is rebuilt on each bind and captures the current selected value. Screen
        // readers therefore announce the card as a checkable radio button with the current checked
        // state.
        AccessibilityUtils.setAccessibilityDelegate(answerCard, object : BaseAccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: NodeInfoWrapper) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.setClassName("android.widget.RadioButton")
                info.setCheckable(true)
                // The checked flag is set on the unwrapped platform AccessibilityNodeInfo.
                info.unwrap().isChecked = selected
            }
        })

        // Badge and check views are looked up across the whole activity, so badgeId and checkId
        // must be unique within the layout.
        findViewById<TextView>(badgeId).apply {
            background = circleDrawable(if (selected) accent else border)
            setTextColor(if (selected) onAccent else muted)
        }
        findViewById<ImageView>(checkId).apply {
            background = circleDrawable(
                if (selected) accent else Color.TRANSPARENT,
                if (selected) accent else border
            )
            // Resource 0 clears the check icon, so an unselected card shows only an outlined,
            // transparent circle.
            setImageResource(if (selected) R.drawable.ic_check_white_24dp else 0)
            imageTintList = ColorStateList.valueOf(onAccent)
        }
    }

    /**
     * The stroke defaults to the fill colour, which gives a solid circle. Passing a different
     * stroke produces an outlined ring, as the check view does when it is unselected.
     */
    private fun circleDrawable(fill: Int, stroke: Int = fill) = android.graphics.drawable.GradientDrawable().apply {
        shape = android.graphics.drawable.GradientDrawable.OVAL
        setColor(fill)
        setStroke(WoodUtils.dpToPx(this@MbtiTestActivity, 1f), stroke)
    }

    private fun updateReportUI(result: MbtiResult) {
        // 填充报告顶部数据
        findViewById<ImageView>(R.id.iv_report_mbe_icon)?.setImageResource(result.profile.iconRes)
        findViewById<TextView>(R.id.tv_report_code)?.text = result.code
        findViewById<TextView>(R.id.tv_report_title)?.text = result.title
        findViewById<TextView>(R.id.tv_report_subtitle)?.text = result.tagline

        // 填充比例进度条 EI
        findViewById<TextView>(R.id.tv_ratio_e_label)?.text = "外向 E (${result.eRatio}%)"
        findViewById<TextView>(R.id.tv_ratio_i_label)?.text = "内向 I (${result.iRatio}%)"
        findViewById<ProgressBar>(R.id.pb_ratio_ei)?.progress = result.eRatio

        // SN
        findViewById<TextView>(R.id.tv_ratio_s_label)?.text = "实感 S (${result.sRatio}%)"
        findViewById<TextView>(R.id.tv_ratio_n_label)?.text = "直觉 N (${result.nRatio}%)"
        findViewById<ProgressBar>(R.id.pb_ratio_sn)?.progress = result.sRatio

        // TF
        findViewById<TextView>(R.id.tv_ratio_t_label)?.text = "思考 T (${result.tRatio}%)"
        findViewById<TextView>(R.id.tv_ratio_f_label)?.text = "情感 F (${result.fRatio}%)"
        findViewById<ProgressBar>(R.id.pb_ratio_tf)?.progress = result.tRatio

        // JP
        findViewById<TextView>(R.id.tv_ratio_j_label)?.text = "判断 J (${result.jRatio}%)"
        findViewById<TextView>(R.id.tv_ratio_p_label)?.text = "知觉 P (${result.pRatio}%)"
        findViewById<ProgressBar>(R.id.pb_ratio_jp)?.progress = result.jRatio

        // 人格报告详情（个人资料等免费内容，始终展示）
        findViewById<TextView>(R.id.tv_report_summary)?.text = result.profile.summary

        findViewById<TextView>(R.id.tv_report_strengths)?.text =
            result.profile.strengths.joinToString("\n") { "• $it" }

        // 会员权益项：VIP 展示内容，非 VIP 打码 + 锁层
        val isVip = AccountCache.hasAccountStatus()

        setupVipLockedSection(
            isVip,
            findViewById(R.id.container_report_weaknesses_content),
            findViewById(R.id.layout_vip_lock_weaknesses),
            findViewById(R.id.btn_unlock_weaknesses)
        )
        // The text is assigned for VIP and non-VIP users alike. Only the lock layer and the blur
        // or fade from setupVipLockedSection keep it from being read.
        findViewById<TextView>(R.id.tv_report_weaknesses)?.text =
            MbtiReportAccess.render(result.profile.weaknesses.joinToString("\n") { "• $it" })

        setupVipLockedSection(
            isVip,
            findViewById(R.id.container_report_work_style_content),
            findViewById(R.id.layout_vip_lock_work_style),
            findViewById(R.id.btn_unlock_work_style)
        )
        findViewById<TextView>(R.id.tv_report_work_style)?.text =
            MbtiReportAccess.render(result.profile.workStyle)

        setupVipLockedSection(
            isVip,
            findViewById(R.id.container_report_relationship_content),
            findViewById(R.id.layout_vip_lock_relationship),
            findViewById(R.id.btn_unlock_relationship)
        )
        findViewById<TextView>(R.id.tv_report_relationship_pattern)?.text =
            MbtiReportAccess.render(result.profile.relationshipPattern)

        findViewById<TextView>(R.id.tv_report_ideal_partner)?.text =
            MbtiReportAccess.render(result.profile.idealPartnerProfile)

        setupVipLockedSection(
            isVip,
            findViewById(R.id.container_report_careers_content),
            findViewById(R.id.layout_vip_lock_careers),
            findViewById(R.id.btn_unlock_careers)
        )
        findViewById<TextView>(R.id.tv_report_careers)?.text =
            MbtiReportAccess.render(result.profile.suitableCareers)
    }

    /**
     * 设置会员权益内容区域的显示：
     * - VIP 用户：移除打码效果，隐藏锁层，展示内容
     * - 非 VIP 用户：给内容区域添加模糊/降透明度，显示锁层引导开通
     */
    private fun setupVipLockedSection(
        isVip: Boolean,
        content: View?,
        lockLayer: View?,
        unlockBtn: View?
    ) {
        // The two branches undo each other: hiding versus showing the lock layer, and clearing
        // versus applying the blur or fade. A section can therefore move between locked and
        // unlocked on a later render.
        if (isVip) {
            lockLayer?.visibility = View.GONE
            // RenderEffect exists only from API 31 (S). Older versions fall back to fading the
            // content to alpha 0.3.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                content?.let { ColorPickerDialog.clearRenderEffect(it) }
            } else {
                content?.alpha = 1.0f
            }
        } else {
            lockLayer?.visibility = View.VISIBLE
            lockLayer?.setOnClickListener {
                // No subscription screen is launched once the activity is finishing or destroyed.
                // The flags bring an existing MemberSubActivity to the front, or reuse the top
                // one, instead of stacking a new copy.
                if (!isFinishing && !isDestroyed) {
                    startActivity(
                        MemberSubActivity.getIntent(this)
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    )
                }
            }
            // The unlock button and the lock layer open the same screen, so tapping anywhere on
            // the overlay works.
            unlockBtn?.setOnClickListener {
                if (!isFinishing && !isDestroyed) {
                    startActivity(
                        MemberSubActivity.getIntent(this)
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    )
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                content?.setRenderEffect(ColorPickerDialog.createBlurEffect())
            } else {
                content?.alpha = 0.3f
            }
        }
    }

    /**
     * Shows either the empty layout or the list. When history is empty the adapter is left as it
     * is and only hidden.
     */
    private fun loadHistoryList() {
        val history = MbtiHistoryManager.getHistoryList()
        if (history.isEmpty()) {
            layoutHistoryEmpty?.visibility = View.VISIBLE
            rvHistoryList?.visibility = View.GONE
        } else {
            layoutHistoryEmpty?.visibility = View.GONE
            rvHistoryList?.visibility = View.VISIBLE
            // The records are copied into a new List<Any> because the adapter holds items as Any;
            // convert casts them back.
            historyAdapter?.setNewInstance(history.toMutableList<Any>())
        }
    }

    private fun showShareDialog() {
        // Nothing is shown unless a result exists.
        val result = viewModel.currentResult.value ?: return
        // trimIndent strips the shared 12-space indent. The strengths separator carries the same
        // 12 spaces, so every extra bullet line is stripped too and lines up with the others.
        val reportText = """
            【我的 MBTI 职业性格测试报告】
            类型：${result.code} - ${result.title}
            特质：${result.tagline}
            
            四大维度表现：
            • 外向 E ${result.eRatio}% vs 内向 I ${result.iRatio}%
            • 实感 S ${result.sRatio}% vs 直觉 N ${result.nRatio}%
            • 思考 T ${result.tRatio}% vs 情感 F ${result.fRatio}%
            • 判断 J ${result.jRatio}% vs 知觉 P ${result.pRatio}%
            
            核心优势：
            ${result.profile.strengths.joinToString("\n            ") { "• $it" }}
            
            来自「一个木函」工具箱 MBTI 测评
        """.trimIndent()

        val dialog = BottomActionDialog(this)
        dialog.setTitleText("MBTI 测试结果")
        dialog.setMessage(reportText)
        // Copies exactly the text the dialog displays.
        dialog.setPositiveButton("一键复制分享") { _, _ ->
            ClipboardUtil.copyText(reportText)
            Toast.makeText(this, R.string.message_copy_success, Toast.LENGTH_SHORT).show()
        }
        dialog.setNegativeButton("关闭", null)
        dialog.show()
    }

    private fun handleBackPress() {
        // In-app back handling. Testing asks what to do with progress, report and history return
        // home, and home or a null state closes the activity.
        when (viewModel.pageState.value) {
            MbtiPageState.TESTING -> {
                // Both choices go to the home page rather than closing the activity. Only the
                // first saves answers and index, and if dialog returns null, back does nothing.
                dialog("退出提示", "测试正在进行中，是否暂存当前答题进度？")?.let { dialog ->
                    dialog.setPositiveButton("暂存并退出") { _, _ ->
                        MbtiHistoryManager.saveUnfinishedProgress(viewModel.answers, viewModel.currentIndex.value ?: 0)
                        viewModel.openHomePage()
                    }
                    dialog.setNegativeButton("直接退出") { _, _ ->
                        viewModel.openHomePage()
                    }
                }
            }
            MbtiPageState.REPORT, MbtiPageState.HISTORY -> {
                viewModel.openHomePage()
            }
            else -> {
                finish()
            }
        }
    }

    /**
     * The system back closes the activity only on the home page; on every other page it goes
     * through handleBackPress.
     */
    override fun onBackPressed() {
        if (viewModel.pageState.value == MbtiPageState.HOME) {
            super.onBackPressed()
        } else {
            handleBackPress()
        }
    }

    override fun onResume() {
        super.onResume()
        // The report is redrawn so VIP lock state is recomputed after returning from another
        // screen, such as the subscription page.
        if (viewModel.pageState.value == MbtiPageState.REPORT) {
            viewModel.currentResult.value?.let { updateReportUI(it) }
        }
    }

    private fun setupHistoryRecyclerView() {
        // The adapter starts empty and is filled by loadHistoryList through setNewInstance.
        historyAdapter = object : ItemAdapter(R.layout.list_item_mbti_history, mutableListOf<MbtiHistoryRecord>()) {
            override fun convert(holder: BaseViewHolder, item: Any) {
                // Items arrive as Any, and this cast relies on loadHistoryList supplying only
                // MbtiHistoryRecord entries.
                item as MbtiHistoryRecord
                // 动态读取图标
                val profile = MbtiScoringEngine.getProfileByCode(item.typeCode)
                holder.setImageResource(R.id.iv_history_mbe_icon, profile.iconRes)

                holder.setText(R.id.tv_history_code, item.typeCode)
                holder.setText(R.id.tv_history_name, item.typeName)
                holder.setText(R.id.tv_history_tagline, item.typeTagline)
                holder.setText(R.id.tv_history_date, item.dateString)

                // Each row shows the dominant pole with its percentage, and a tie goes to the
                // first letter. For example, E 50 and I 50 shows "E 50%", while E 40 and I 60
                // shows "I 60%".
                holder.setText(R.id.tv_dim_ei, if (item.eRatio >= item.iRatio) "E ${item.eRatio}%" else "I ${item.iRatio}%")
                holder.setText(R.id.tv_dim_sn, if (item.sRatio >= item.nRatio) "S ${item.sRatio}%" else "N ${item.nRatio}%")
                holder.setText(R.id.tv_dim_tf, if (item.tRatio >= item.fRatio) "T ${item.tRatio}%" else "F ${item.fRatio}%")
                holder.setText(R.id.tv_dim_jp, if (item.jRatio >= item.pRatio) "J ${item.jRatio}%" else "P ${item.pRatio}%")

                holder.getView<View>(R.id.btn_delete_history).setOnClickListener {
                    // Deletes the record at once, without confirmation, then reloads the whole
                    // list, which shows the empty layout if that was the last record.
                    MbtiHistoryManager.deleteRecord(item.id)
                    loadHistoryList()
                }
            }
        }

        // Tapping a row hands the record to the view model; which page follows is up to pageState.
        historyAdapter?.setOnItemClickListener { _, _, position ->
            historyAdapter?.getItem(position)?.let { record ->
                viewModel.loadHistoryRecord(record as MbtiHistoryRecord)
            }
        }

        rvHistoryList?.layoutManager = LinearLayoutManager(this)
        rvHistoryList?.adapter = historyAdapter
    }
}

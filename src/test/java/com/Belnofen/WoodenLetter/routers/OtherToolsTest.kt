package com.Belnofen.WoodenLetter.routers

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.randomstring.RandomStringFragment
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.MainActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.ToolScreens as Screens
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.dialog.InputDialog
import com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle.SlidingPuzzleActivity
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.Game2048Activity
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.UndoRecord
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.GameMode
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.SchulteHistoryManager
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.SchulteRecord
import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.SudokuActivity
import com.google.android.material.chip.ChipGroup
import com.google.android.material.slider.RangeSlider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs O1–O18: the small tools, opened from the shell through ToolRouter.openTool. */
@RunWith(RobolectricTestRunner::class)
class OtherToolsTest {
    private lateinit var main: MainActivity

    @Before
    fun openShell() {
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE")
        // The user agreement was accepted on an earlier start.
        com.Belnofen.WoodenLetter.util.helper.SettingsStore.getInstance().putBoolean("key_agreement_ok", true)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        while (shadowOf(main).nextStartedActivity != null) Unit
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun texts(v: View): String =
        (if (v is TextView) "[${v.text}]" else "") +
            (if (v is ViewGroup) (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) } else "")

    /** Opens the tool as the shell does and returns the screen it starts. */
    @Suppress("UNCHECKED_CAST")
    private fun open(titleId: Int): AppCompatActivity {
        ToolRouter(main).openTool(titleId)
        val intent = shadowOf(main).nextStartedActivity
        val cls = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /** Types [input] into the tool's input dialog and submits it. */
    private fun submit(titleId: Int, input: String) {
        ToolRouter(main).openTool(titleId)
        val dialog = ShadowDialog.getLatestDialog() as InputDialog
        dialog.editText.setText(input)
        dialog.getPositiveButton().performClick()
        idle()
    }

    private fun tap(screen: AppCompatActivity, text: String) {
        Screens.findText(screen.window.decorView, text)!!.performClick()
        idle()
    }

    /** Types [text] into the open dialog's field and confirms it. */
    private fun answer(text: String) {
        val dialog = ShadowDialog.getLatestDialog() as BottomActionDialog
        Screens.findView(dialog.window!!.decorView, EditText::class.java).setText(text)
        dialog.getPositiveButton().performClick()
        idle()
    }

    @Test
    fun gamesOpenOnTheirStartPages() {
        val puzzle = open(R.string.tool_sliding_puzzle) as SlidingPuzzleActivity
        assertTrue(texts(puzzle.window.decorView).contains("3"))
        // A 3×3 board two moves from solved: each move is counted, the clock runs from the first
        // move to the solving one, and the solved board shows the result.
        puzzle.findViewById<View>(R.id.puzzle_size_3).performClick()
        puzzle.game!!.board.tiles = intArrayOf(1, 2, 3, 4, 5, 6, 0, 7, 8)
        puzzle.rebuildView()
        assertTrue(Screens.findText(puzzle.findViewById<View>(R.id.puzzle_restart), "重新开始") != null)
        // 提示 works out the way to the solved board and marks its first move: tile 7 into the gap.
        puzzle.findViewById<View>(R.id.puzzle_hint).performClick()
        assertTrue(Screens.waitFor { puzzle.board!!.hintIndex == 7 })
        puzzle.board!!.tileViews[7].performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        puzzle.board!!.tileViews[8].performClick()
        idle()
        assertEquals("2", puzzle.findViewById<TextView>(R.id.puzzle_moves_value).text.toString())
        assertEquals("00:03", puzzle.findViewById<TextView>(R.id.puzzle_time_value).text.toString())
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("共走了 2 步，用时 00:03"))
        val game = open(R.string.tool_2048) as Game2048Activity
        assertTrue(texts(game.window.decorView).contains("0"))
        // Swipes until the board is stuck: each move that changes the board counts one step.
        val board = game.findViewById<View>(R.id.game2048_board)
        val random = java.util.Random(7)
        var moves = 0
        while (game.dialog == null && moves < 3000) {
            val before = (game.game.source as UndoRecord).state.copyTiles()
            val (dx, dy) = listOf(0f to -200f, 200f to 0f, 0f to 200f, -200f to 0f)[random.nextInt(4)]
            for ((action, x, y) in listOf(Triple(MotionEvent.ACTION_DOWN, 50f, 50f), Triple(MotionEvent.ACTION_MOVE, 50f + dx, 50f + dy),
                Triple(MotionEvent.ACTION_UP, 50f + dx, 50f + dy))) {
                board.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, x, y, 0))
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            if (!before.contentEquals((game.game.source as UndoRecord).state.copyTiles())) moves++
        }
        val over = texts(game.dialog!!.window!!.decorView)
        for (text in listOf("游戏结束", "再来一局", "查看棋盘")) assertTrue(over, over.contains("[$text]"))
        Screens.findText(game.dialog!!.window!!.decorView, "再来一局")!!.performClick()
        idle()
        // The finished round's row in the history counts each move once, and one step more for
        // the time that the game-over dialog banks.
        game.findViewById<View>(R.id.game2048_best).performClick()
        idle()
        val rows = game.findViewById<RecyclerView>(R.id.game2048_history_rows)
        @Suppress("UNCHECKED_CAST") val history = rows.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        assertEquals(1, history.itemCount)
        val row = history.createViewHolder(rows, history.getItemViewType(0)).also { history.bindViewHolder(it, 0) }
        val detail = row.itemView.findViewById<TextView>(R.id.game2048_record_detail).text.toString()
        assertTrue("$moves moves: $detail", detail.contains(" ${game.getNumberFormat().format(moves + 1)} 步"))
        val sudoku = open(R.string.tool_sudoku)
        assertTrue(texts(sudoku.window.decorView).contains("今日一题"))
        // A pasted puzzle with one solution is saved to the library under its name, then renamed.
        tap(sudoku, "题库")
        tap(sudoku, "导入题目")
        tap(sudoku, "粘贴题目")
        answer("530070000600195000098000060800060003400803001700020006060000280000419005000080079")
        tap(sudoku, "检查并保存")
        answer("晨练")
        @Suppress("DEPRECATION") sudoku.onBackPressed()
        tap(sudoku, "更多")
        ShadowDialog.getLatestDialog().window!!.decorView.let { Screens.findText(it, "重命名")!!.performClick() }
        answer("晚练")
        val library = Robolectric.buildActivity(SudokuActivity::class.java).setup().get().archive.library
        assertEquals("晚练", library.single().name)
        // A training record in the Schulte history opens its details.
        val round = SchulteRecord("r1", System.currentTimeMillis(), 3, GameMode.ASCENDING.key(),
            12_345L, 9, 9, 1, true, 900L, (1..9).toList(), null, "completed")
        SchulteHistoryManager.saveRecords(listOf(round, round.copy(id = "r2", timestamp = round.timestamp - 60_000L)))
        val schulte = open(R.string.tool_schulte_grid)
        assertEquals("com.Belnofen.WoodenLetter.program.dailyutils.schulte.SchulteGridActivity", schulte.javaClass.name)
        schulte.findViewById<View>(R.id.card_nav_history).performClick()
        idle()
        val records = schulte.findViewById<RecyclerView>(R.id.rv_history_records)
        records.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST))
        records.layout(0, 0, 320, records.measuredHeight)
        records.getChildAt(0).performClick()
        idle()
        val details = ShadowDialog.getLatestDialog()
        assertTrue(details.isShowing)
        assertTrue(texts(details.window!!.decorView).contains("[训练详情]"))
        // 删除记录 in the details, then 清空 on the page: the open history page follows each.
        Screens.findText(details.window!!.decorView, "删除记录")!!.performClick()
        idle()
        assertEquals(1, schulte.findViewById<RecyclerView>(R.id.rv_history_records).adapter!!.itemCount)
        schulte.findViewById<View>(R.id.btn_clear_history).performClick()
        (ShadowDialog.getLatestDialog() as BottomActionDialog).getPositiveButton().performClick()
        idle()
        assertEquals(0, schulte.findViewById<RecyclerView>(R.id.rv_history_records).adapter!!.itemCount)
        assertEquals(View.VISIBLE, schulte.findViewById<View>(R.id.layout_history_empty).visibility)
    }

    /** The view stands whole in the window, with room of its own. */
    private fun whole(view: View) = android.graphics.Rect().let { view.isShown && view.height > 0 && view.getGlobalVisibleRect(it) && it.height() == view.height && it.width() == view.width }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    fun gameControlsStandOnAPhone() {
        // Sliding puzzle: the six size cards show 3 × 3 to 8 × 8; 5 × 5 opens its board with its counters, hint and restart.
        val puzzle = open(R.string.tool_sliding_puzzle)
        listOf(R.id.puzzle_size_3, R.id.puzzle_size_4, R.id.puzzle_size_5, R.id.puzzle_size_6, R.id.puzzle_size_7, R.id.puzzle_size_8)
            .forEachIndexed { i, id -> assertTrue(whole(puzzle.findViewById(id)) && Screens.findText(puzzle.findViewById(id), "${i + 3} × ${i + 3}") != null) }
        puzzle.findViewById<View>(R.id.puzzle_size_5).performClick()
        idle()
        assertTrue(listOf(R.id.puzzle_board, R.id.puzzle_moves_value, R.id.puzzle_time_value, R.id.puzzle_hint, R.id.puzzle_restart).all { whole(puzzle.findViewById(it)) })
        assertTrue(Screens.findText(puzzle.findViewById(R.id.puzzle_hint), "提示") != null && (puzzle as SlidingPuzzleActivity).game!!.board.size == 5)
        // 2048: 撤销 and 重新开始 hold their labels under the board; 重新开始 asks in a dialog that fits the screen.
        val game = open(R.string.tool_2048)
        assertTrue(whole(game.findViewById(R.id.game2048_board)) && whole(game.findViewById(R.id.game2048_settings_icon)))
        for ((button, label) in listOf(R.id.game2048_undo to "撤销", R.id.game2048_restart to "重新开始")) {
            assertTrue(whole(game.findViewById(button)) && Screens.findText(game.findViewById(button), label) != null)
        }
        game.findViewById<View>(R.id.game2048_restart).performClick()
        idle()
        val restart = ShadowDialog.getLatestDialog()
        assertTrue(texts(restart.window!!.decorView).contains("[继续这局]") && restart.window!!.attributes.height in 1 until game.window.decorView.height)
        // The process keeps one 2048 session for all screens; the other tests start their own.
        com.Belnofen.WoodenLetter.program.dailyutils.game2048.GameSession.instance = null
        // Schulte: the 历史, 统计 and 设置 cards and the header's settings icon open their pages.
        val schulte = open(R.string.tool_schulte_grid)
        assertTrue(whole(schulte.findViewById(R.id.btn_home_start)) && whole(schulte.findViewById(R.id.btn_header_settings)))
        for ((card, title, page) in listOf(Triple(R.id.card_nav_history, "历史", R.id.btn_clear_history),
            Triple(R.id.card_nav_stats, "统计", R.id.tv_stats_total_count), Triple(R.id.card_nav_settings, "设置", R.id.btn_setting_default_diff))) {
            assertTrue(whole(schulte.findViewById(card)) && Screens.findText(schulte.findViewById(card), title) != null)
            schulte.findViewById<View>(card).performClick()
            idle()
            assertTrue(whole(schulte.findViewById(page)) && schulte.findViewById<TextView>(R.id.tv_header_title).text.isNotEmpty())
            @Suppress("DEPRECATION") schulte.onBackPressed()
            idle()
        }
        schulte.findViewById<View>(R.id.btn_header_settings).performClick()
        idle()
        assertTrue(whole(schulte.findViewById(R.id.switch_setting_sound)) && whole(schulte.findViewById(R.id.tv_setting_default_diff_value)))
    }

    @Test
    fun reactionTestRecordsTheFastestTap() {
        val screen = open(R.string.tool_reaction_test)
        val card = screen.findViewById<View>(R.id.card)
        // Before the first tap the card shows the start state: 开始 and 点击卡片开始测试.
        assertEquals("开始", screen.findViewById<TextView>(R.id.text1).text.toString())
        assertEquals(screen.getString(R.string.prompt_click_start), screen.findViewById<TextView>(R.id.prompt).text.toString())
        card.performClick()
        assertEquals(screen.getString(R.string.title_wait), screen.findViewById<TextView>(R.id.text1).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        card.performClick()
        assertTrue(screen.findViewById<TextView>(R.id.quickest).text.endsWith("ms"))
        // Sharing draws the results into a picture to hand on.
        val tmp = com.Belnofen.WoodenLetter.util.FileHelper.getTmpDir()
        // FileProvider keeps each authority's roots in a static map; an earlier test's data dir may be there.
        org.robolectric.util.ReflectionHelpers.getStaticField<MutableMap<*, *>>(androidx.core.content.FileProvider::class.java, "sCache").clear()
        screen.findViewById<View>(R.id.share).performClick()
        assertTrue(Screens.waitFor { tmp.listFiles { _, name -> name.startsWith("tmp_img") }?.singleOrNull()?.let { it.length() > 0 } == true })
        // No app here takes the picture: the share ends by saying so.
        assertTrue(Screens.waitFor { screen.getString(R.string.error_no_program_found_to_open) == ShadowToast.getTextOfLatestToast() })
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    fun randomNumbersWithoutRepeatsAreDistinct() {
        val screen = open(R.string.tool_random_number)
        fun onScreen(vararg views: View) = com.Belnofen.WoodenLetter.program.calculator.CalculatorToolsTest.assertOnScreen(*views)
        // On a phone: the result, the range and count fields, repeats and the generate button.
        onScreen(screen.findViewById(R.id.randomResultText), screen.findViewById(R.id.rangeMinNumberText),
            screen.findViewById(R.id.rangeMaxNumberText), screen.findViewById(R.id.number_edit_text),
            screen.findViewById(R.id.repeatAllowed), screen.findViewById(R.id.button))
        screen.findViewById<TextView>(R.id.rangeMinNumberText).text = "1"
        screen.findViewById<TextView>(R.id.rangeMaxNumberText).text = "6"
        screen.findViewById<TextView>(R.id.number_edit_text).text = "6"
        // Six draws from 1 to 6 without repeats are 1 to 6, each time.
        repeat(10) {
            screen.findViewById<View>(R.id.button).performClick()
            val chips = screen.findViewById<ChipGroup>(R.id.chip_group)
            val numbers = (0 until chips.childCount).map { (chips.getChildAt(it) as TextView).text.toString() }
            assertEquals(setOf("1", "2", "3", "4", "5", "6"), numbers.toSet())
        }
        onScreen(screen.findViewById<ChipGroup>(R.id.chip_group).getChildAt(5), screen.findViewById(R.id.copy))
        // Eight draws from 5 to 10 without repeats stop at the range's six numbers.
        screen.findViewById<TextView>(R.id.rangeMinNumberText).text = "5"
        screen.findViewById<TextView>(R.id.rangeMaxNumberText).text = "10"
        screen.findViewById<TextView>(R.id.number_edit_text).text = "8"
        screen.findViewById<View>(R.id.button).performClick()
        val chips = screen.findViewById<ChipGroup>(R.id.chip_group)
        val drawn = (0 until chips.childCount).map { (chips.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("10", "5", "6", "7", "8", "9"), drawn.sorted())
        // A minimum one above the maximum is refused.
        screen.findViewById<TextView>(R.id.rangeMinNumberText).text = "11"
        screen.findViewById<TextView>(R.id.rangeMaxNumberText).text = "10"
        screen.findViewById<TextView>(R.id.number_edit_text).text = "1"
        screen.findViewById<View>(R.id.button).performClick()
        assertEquals(screen.getString(R.string.message_minimum_value_must_not_exceed_the_maximum_value), ShadowToast.getTextOfLatestToast())
        // A maximum past what a number holds is refused too, and nothing is drawn.
        val shown = screen.findViewById<TextView>(R.id.randomResultText).text.toString()
        screen.findViewById<TextView>(R.id.rangeMaxNumberText).text = "99999999999999999999"
        screen.findViewById<View>(R.id.button).performClick()
        assertEquals(shown, screen.findViewById<TextView>(R.id.randomResultText).text.toString())
        // The random string tab: the slider under 长度 sets the string's length.
        tap(screen, "随机字符串")
        val strings = screen.supportFragmentManager.fragments.filterIsInstance<RandomStringFragment>().single()
        val label = Screens.findText(strings.requireView(), "长度")!!
        val row = label.parent as ViewGroup
        (row.getChildAt(row.indexOfChild(label) + 1) as RangeSlider).values = listOf(16f)
        strings.binding.generateButton.performClick()
        assertEquals(16, strings.binding.resultText.text.length)
        // The result stands in its card with the buttons that copy and save it.
        onScreen(label, strings.binding.generateButton, strings.binding.resultText, strings.binding.copyIcon, strings.binding.saveIcon)
        strings.binding.copyIcon.performClick()
        assertEquals(strings.binding.resultText.text.toString(), com.Belnofen.WoodenLetter.util.ClipboardUtil.getClipboardText())
    }

    @Test
    fun randomNumbersWithoutRepeatsStopAt2000() {
        val screen = open(R.string.tool_random_number)
        val numbers = screen.supportFragmentManager.fragments.filterIsInstance<app.randomstring.RandomNumberFragment>().single()
        // 20000 draws from 1 to 10000 without repeats are capped like any other count.
        screen.findViewById<TextView>(R.id.rangeMinNumberText).text = "1"
        screen.findViewById<TextView>(R.id.rangeMaxNumberText).text = "10000"
        screen.findViewById<TextView>(R.id.number_edit_text).text = "20000"
        assertEquals(2000, numbers.getCount())
    }

    @Test
    fun bvNumberConvertsToItsAvNumber() {
        submit(R.string.tool_bv2av, "BV17x411w7KC")
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("av170001"))
        submit(R.string.tool_bv2av, "av170001")
        assertEquals(main.getString(R.string.bv_number_format_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun qqNumberOpensItsChat() {
        submit(R.string.tool_qq_conversation, "10001")
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10001", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun qqNumberWithoutQqLeavesTheShellRunning() {
        // No installed app handles the chat link, so starting it throws.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        submit(R.string.tool_qq_conversation, "10001")
        assertTrue(!main.isFinishing)
    }

    @Test
    fun webSourceOpensInTheTextViewer() {
        // FileProvider keeps each authority's roots in a static map; an earlier test's data dir may be there.
        org.robolectric.util.ReflectionHelpers.getStaticField<MutableMap<*, *>>(androidx.core.content.FileProvider::class.java, "sCache").clear()
        // A page that this machine serves opens in the viewer.
        val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { it.sendResponseHeaders(200, 4); it.responseBody.use { body -> body.write("PAGE".toByteArray()) } }
        server.start()
        submit(R.string.tool_web_source_view, "127.0.0.1:${server.address.port}/")
        var started: Intent? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(main).nextStartedActivity ?: started
            if (started != null) break
            Thread.sleep(50)
        }
        server.stop(0)
        assertEquals("com.Belnofen.WoodenLetter.activitys.TextBrowseActivity", started!!.component!!.className)
        // An address that can't be reached is told as an error, and the page fetched before stays unopened.
        submit(R.string.tool_web_source_view, "example.invalid")
        assertTrue(Screens.waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.get_error) })
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun hongbaoCodeNeedsTheNetwork() {
        val connectivity = main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        ToolRouter(main).openTool(R.string.tool_hungbao)
        assertEquals(main.getString(R.string.not_network), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun hiddenAndWithdrawnToolsShowTheirNotices() {
        ToolRouter(main).openTool(R.string.tool_zhihu_video_get)
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).nextStartedActivity.action)
        ToolRouter(main).openTool(R.string.付费音乐下载)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("QQ音乐"))
    }
}

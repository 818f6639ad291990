package com.Belnofen.WoodenLetter

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.model.MainDataModel
import com.Belnofen.WoodenLetter.model.OnlineAppModel
import com.Belnofen.WoodenLetter.ui.online.OnlineAppViewModel
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The main screen's start: the user agreement, the list-style intro, the update check and online apps in the search. */
@RunWith(RobolectricTestRunner::class)
class MainStartTest {
    private val thrown = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
    private val oldHandler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun freshInstall() {
        // One store a process: here each test has its own application.
        SettingsStore.instance = null
        // A throw that nothing catches, on any thread, is recorded: on a phone it ends the app.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> thrown.add(e) }
    }

    @After
    fun restoreHandler() = Thread.setDefaultUncaughtExceptionHandler(oldHandler)

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun agreed() = SettingsStore.getInstance().putBoolean("key_agreement_ok", true)

    @Test
    fun firstStartShowsTheAgreementUntilItIsAccepted() {
        val letter = Robolectric.buildActivity(LetterActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(letter).nextStartedActivity).setup().get()
        val agreement = ShadowDialog.getLatestDialog() as BottomActionDialog
        assertTrue(agreement.isShowing)
        assertEquals(main.getString(R.string.user_agreement_terms), agreement.titleView.text.toString())
        assertEquals(listOf(MainActivity.TERMS_URL, MainActivity.PRIVACY_URL), agreement.messageView.urls.map { it.url })
        assertNull(main.pager!!.adapter)
        // 不同意 shows the reminder, whose 确定 brings the agreement back.
        agreement.negativeButton.performClick()
        val reminder = ShadowDialog.getLatestDialog() as BottomActionDialog
        assertEquals(main.getString(R.string.title_friendly_reminder), reminder.titleView.text.toString())
        assertFalse(agreement.isShowing)
        reminder.getPositiveButton().performClick()
        assertTrue(agreement.isShowing)
        // There 退出 closes the app.
        agreement.negativeButton.performClick()
        (ShadowDialog.getLatestDialog() as BottomActionDialog).negativeButton.performClick()
        assertTrue(main.isFinishing)
        assertFalse(SettingsStore.getInstance().prefs.getBoolean("key_agreement_ok", false))
    }

    @Test
    fun acceptedAgreementBuildsTheShellAndShowsTheListStyleIntroOnce() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        val agreement = ShadowDialog.getLatestDialog() as BottomActionDialog
        agreement.getPositiveButton().performClick()
        idle(0)
        assertFalse(agreement.isShowing)
        assertTrue(SettingsStore.getInstance().prefs.getBoolean("key_agreement_ok", false))
        assertEquals(4, first.get().pager!!.adapter!!.itemCount)
        // The shell's window has the focus again once the agreement is gone.
        first.windowFocusChanged(true)
        idle(300)
        assertNotNull(first.get().supportFragmentManager.findFragmentByTag("tool_list_style_dialog"))

        // A later start shows neither the agreement nor the intro.
        ShadowDialog.reset()
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().windowFocusChanged(true).get()
        idle(300)
        assertNull(ShadowDialog.getLatestDialog())
        assertNotNull(again.pager!!.adapter)
        assertNull(again.supportFragmentManager.findFragmentByTag("tool_list_style_dialog"))
    }

    /** Hands [main] a server answer as the server info's fetch (TaskThread 0) does. */
    private fun answer(main: MainActivity, code: Int, name: String) {
        val version = MainDataModel.DataBean.VersionBean().also { it.code = code; it.name = name; it.updateLog = "修复已知问题" }
        val info = MainDataModel().also { it.code = 0; it.data = MainDataModel.DataBean().also { data -> data.version = version } }
        UiActionRunnable(TaskThread(0, main.mainViewModel), 1, info).run()
    }

    @Test
    fun serverAnswerWithANewerVersionShowsTheUpdateSheet() {
        agreed()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowDialog.reset()
        // The app's own version code is 1.
        answer(main, 1, "1.0")
        assertNull(ShadowDialog.getLatestDialog())
        answer(main, 2, "2.0")
        val sheet = ShadowDialog.getLatestDialog() as UpdateDialog
        assertTrue(sheet.isShowing)
        assertEquals(main.getString(R.string.new_version_w_s, "2.0"), sheet.titleText!!.text.toString())
        assertEquals("修复已知问题", sheet.logText!!.text.toString())
    }

    @Test
    fun onlineAppHandedToTheViewModelIsFoundByTheShellSearch() {
        agreed()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = OnlineAppModel.AppData().also { it.id = "web-1"; it.name = "木鱼在线"; it.url = "https://app.example/muyu" }
        // As the online apps' fetch publishes its list.
        ViewModelProvider(main)[OnlineAppViewModel::class.java].appListData.value = Result.success(listOf(app))
        main.binding.shellSearchHeader.etShellSearch.setText("木鱼在线")
        idle(500)
        assertNotNull(ToolScreens.findText(main.binding.containerShellSearchResults, "木鱼在线"))
    }

    @Test
    fun startLeftRunningThrowsNothingAndTheSearchStillFindsTheTools() {
        agreed()
        val letter = Robolectric.buildActivity(LetterActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(letter).nextStartedActivity).setup().get()
        // Real time, so that the start's background fetches end and their answers are posted.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle(100)
            Thread.sleep(100)
        }
        assertEquals(emptyList<Throwable>(), thrown.toList())
        // The online apps' fetch fails here (the hidden header name is left empty): refresh hands that on.
        assertTrue(ViewModelProvider(main)[OnlineAppViewModel::class.java].appListData.value!!.isFailure)
        main.binding.shellSearchHeader.etShellSearch.setText(main.getString(R.string.tool_calculator))
        idle(500)
        assertNotNull(ToolScreens.findText(main.binding.containerShellSearchResults, main.getString(R.string.tool_calculator)))
    }

    @Test
    fun serverAnswerWithTheChecksumAsHexTextShowsTheUpdateSheet() {
        agreed()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowDialog.reset()
        // Read as the server info's fetch (TaskThread 0) reads its body.
        val info = com.google.gson.Gson().fromJson(
            """{"code":0,"data":{"version":{"name":"2.0","code":2,"updateLog":"修复已知问题","md5":"9e107d9d372bb6826bd81d3542a419d6"}}}""",
            MainDataModel::class.java
        )
        UiActionRunnable(TaskThread(0, main.mainViewModel), 1, info).run()
        assertTrue((ShadowDialog.getLatestDialog() as UpdateDialog).isShowing)
    }
}

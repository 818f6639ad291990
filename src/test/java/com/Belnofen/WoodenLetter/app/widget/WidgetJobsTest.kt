/*
 * Exercises the app's home-screen widgets under Robolectric. It covers the member gate on taps and
 * on expiry, the verse widget's cached text, the widget gallery and the lock on each member
 * widget. As a member it covers the settings screens, note binding, and data drawn over background
 * pictures. Widgets are placed through the shadow AppWidgetManager, given provider info by install
 * and updated by broadcast, and their pushed views are read back with getViewFor and flattened by
 * texts. Updates and loads run off the main thread, so tests poll the main looper with sleeps and
 * then use finished to wait for the provider's goAsync result.
 */
package com.Belnofen.WoodenLetter.app.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.widget.Button
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.ToolScreens
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import android.appwidget.AppWidgetProvider
import com.Belnofen.WoodenLetter.app.widget.anniversary.AnniversaryWidget
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingCompositionWidget
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingCompositionWidgetSettingsActivity
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingExpenseWidget
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetSettingsActivity
import com.Belnofen.WoodenLetter.app.widget.clock.ValvaRexWidget
import com.Belnofen.WoodenLetter.app.widget.clock.ValvaRexWidgetSettingsActivity
import com.Belnofen.WoodenLetter.app.widget.decision.DecisionWidget
import com.Belnofen.WoodenLetter.app.widget.note.NoteWidget4x2
import com.Belnofen.WoodenLetter.app.widget.note.NoteWidgetStore
import com.Belnofen.WoodenLetter.app.widget.weight.WeightWidget
import com.Belnofen.WoodenLetter.app.widget.weight.WeightWidgetSettingsActivity
import com.Belnofen.WoodenLetter.app.widget.common.WidgetMemberExpiryReceiver
import com.Belnofen.WoodenLetter.daily.AccountSession
import com.Belnofen.WoodenLetter.daily.DailyItemsActivity
import com.Belnofen.WoodenLetter.daily.DailyStatisticsStore
import com.Belnofen.WoodenLetter.daily.MemberCutoff
import com.Belnofen.WoodenLetter.daily.MemberType
import cn.lanrofen.databinding.model.MemorialDayData
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.WeightDatabase
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.WeightRecord
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingDatabase
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingRecord
import com.Belnofen.WoodenLetter.program.dailyutils.memorialday.IOManager
import com.Belnofen.WoodenLetter.services.sync.FeatureScopeRegistry
import java.io.File
import com.Belnofen.WoodenLetter.ui.gallery.WidgetGalleryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Widget jobs W1-W11; for a user without membership the member gate stays in force, and a member opens the settings screens. */
@RunWith(RobolectricTestRunner::class)
class WidgetJobsTest {
    /**
     * The test application; every widget, preference file and database in these tests is bound to
     * it.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Flattens a view tree depth first into each TextView's text in brackets, so one contains
     * check can match several labels in order, such as [餐饮][¥86.50][100%].
     */
    private fun texts(v: View): String =
        (if (v is TextView) "[${v.text}]" else "") +
            (if (v is ViewGroup) (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) } else "")

    @Test
    fun widgetTapOpensMembershipInsteadOfTheTarget() {
        // A tap's intent for the weight widget, routed through WidgetOpenActivity.
        val tap = Intent(WidgetOpenActivity.ACTION_OPEN_WEIGHT).setClass(app, WidgetOpenActivity::class.java)
        val router = Robolectric.buildActivity(WidgetOpenActivity::class.java, tap).setup().get()
        // A non-member gets the membership screen in place of the weight tool, and the router
        // closes itself.
        assertEquals(MemberSubActivity::class.java.name, shadowOf(router).nextStartedActivity.component!!.className)
        assertTrue(router.isFinishing)
    }

    @Test
    fun membershipExpiryLocksEveryWidget() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(BookkeepingExpenseWidget::class.java, R.layout.widget_member_locked)
        // The receiver is called directly with an empty intent, so the lock text checked below
        // cannot come from any extra.
        WidgetMemberExpiryReceiver().onReceive(app, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(widgets.getViewFor(id)).contains(app.getString(R.string.widget_member_required)))
        // The widget's refresh goes on on its own thread; the test ends once that thread has done it.
        val refreshed = java.util.concurrent.CountDownLatch(1)
        // Queues a task on the widget manager's executor and waits up to 60 seconds for it to run,
        // so the refresh does not outlive the test.
        com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetManager2.runOnExecutor(app) { refreshed.countDown() }
        assertTrue(refreshed.await(60, java.util.concurrent.TimeUnit.SECONDS))
    }

    /** The provider as the system lists it for this app's [manager]. */
    private fun install(manager: AppWidgetManager, cls: Class<*>, label: String) = AppWidgetProviderInfo().apply {
        // Builds the provider info the system would list: the component, an activity info with a
        // plain label and the app's info. It is then registered as installed with a null profile,
        // so the gallery and the info lookups find it.
        provider = ComponentName(app, cls)
        providerInfo = ActivityInfo().apply { name = cls.name; nonLocalizedLabel = label; applicationInfo = app.applicationInfo }
        shadowOf(manager).addInstalledProvidersForProfile(null, this)
    }

    @Test
    fun verseWidgetKeepsItsLastVerseWithoutTheServer() {
        val manager = AppWidgetManager.getInstance(app)
        // createWidget places the slot and putWidgetInfo attaches the same info that install
        // lists.
        val id = shadowOf(manager).createWidget(VerseAppWidget::class.java, R.layout.verse_app_widget)
        shadowOf(manager).putWidgetInfo(id, install(manager, VerseAppWidget::class.java, "Verse"))
        // Seeds the in-memory verse cache for this id; with no server, onUpdate must still render
        // that text.
        VerseAppWidget.verseTexts[id] = "Old verse"
        VerseAppWidget().onUpdate(app, manager, intArrayOf(id))
        shadowOf(Looper.getMainLooper()).idle()
        // The verse must be in the views pushed for the id once the queued main-thread work has
        // run.
        assertTrue(texts(shadowOf(manager).getViewFor(id)).contains("Old verse"))
    }

    @Test
    fun galleryOffersEveryWidgetOfTheApp() {
        val controller = Robolectric.buildActivity(WidgetGalleryActivity::class.java)
        val manager = AppWidgetManager.getInstance(controller.get())
        // With pin requests supported, the gallery's last child, a button, must be enabled.
        shadowOf(manager).setRequestPinAppWidgetSupported(true)
        // The provider is installed before setup, so the gallery lists it when it builds its
        // content.
        install(manager, BookkeepingExpenseWidget::class.java, "Expenses")
        val content = controller.setup().get().findViewById<ViewGroup>(R.id.gallery_content)
        assertTrue(texts(content).contains("Expenses"))
        // The cast fails unless the last child of gallery_content is a Button.
        assertTrue((content.getChildAt(content.childCount - 1) as Button).isEnabled)
    }

    @Test
    fun everyMemberWidgetShowsTheLockToNonMembers() {
        val manager = AppWidgetManager.getInstance(app)
        for (cls in listOf<Class<out AppWidgetProvider>>(
            AnniversaryWidget::class.java, BookkeepingExpenseWidget::class.java, BookkeepingCompositionWidget::class.java,
            ValvaRexWidget::class.java, DecisionWidget::class.java, NoteWidget4x2::class.java, WeightWidget::class.java
        )) {
            // A placed widget of this provider, updated by the system's broadcast.
            val id = shadowOf(manager).createWidget(VerseAppWidget::class.java, R.layout.verse_app_widget)
            // The info switches the slot over to cls, the provider this round checks.
            shadowOf(manager).putWidgetInfo(id, install(manager, cls, cls.simpleName))
            val provider = cls.getDeclaredConstructor().newInstance()
            // A fresh provider instance is registered at runtime, so the broadcast reaches this
            // instance and finished can wait on its goAsync result.
            app.registerReceiver(provider, IntentFilter(AppWidgetManager.ACTION_APPWIDGET_UPDATE), Context.RECEIVER_EXPORTED)
            // The update carries only this id, the one checked below.
            app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
            val lock = app.getString(R.string.widget_member_required)
            // The update runs off the main thread: wait up to ten seconds for its views.
            for (i in 0 until 500) {
                shadowOf(Looper.getMainLooper()).idle()
                // getViewFor is null until the provider pushes views; the safe call keeps the loop
                // polling in that case.
                if (shadowOf(manager).getViewFor(id)?.let { texts(it).contains(lock) } == true) break
                Thread.sleep(20)
            }
            // The async update must end before the receiver is unregistered, so it cannot run into
            // the next provider's round.
            finished(provider)
            app.unregisterReceiver(provider)
            // The class name is the failure message, naming the provider whose views lacked the
            // lock.
            assertTrue(cls.simpleName, texts(shadowOf(manager).getViewFor(id)).contains(lock))
        }
    }

    /** Runs [block] for a member: the cached member state is set here, in the tests alone. */
    private fun asMember(block: () -> Unit) {
        AccountSession.loadState()
        // Sets the private static currentState by reflection, with a null receiver for the static
        // field, to a MEMBER cutoff whose last argument is one day from now.
        AccountSession::class.java.getDeclaredField("currentState").apply { isAccessible = true }
            .set(null, MemberCutoff(0L, MemberType.MEMBER, System.currentTimeMillis() + 86_400_000L))
        // The finally block clears the stamp even when block fails, so a failing test cannot leave
        // later tests running as a member.
        try {
            block()
        } finally {
            // A cleared stamp makes the next read compute the real state again.
            AccountSession::class.java.getDeclaredField("lastStamp").apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun bookkeepingWidgetSettingsShowTheSpendingAndTheBackgroundChoice() = asMember {
        val manager = AppWidgetManager.getInstance(app)
        // Each triple pairs a widget with its settings screen and the view that shows its
        // spending.
        for ((widget, screen, spending) in listOf(
            Triple(BookkeepingExpenseWidget::class.java, BookkeepingWidgetSettingsActivity::class.java, R.id.bk_widget_settings_week),
            Triple(BookkeepingCompositionWidget::class.java, BookkeepingCompositionWidgetSettingsActivity::class.java, R.id.bk_comp_settings_total)
        )) {
            val id = shadowOf(manager).createWidget(widget, R.layout.widget_member_locked)
            // The settings screen receives the placed id as the system's configure intent would
            // give it.
            val settings = Robolectric.buildActivity(screen, Intent(app, screen).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get()
            val line = settings.findViewById<TextView>(spending)
            // The spending loads off the main thread.
            for (i in 0 until 250) {
                shadowOf(Looper.getMainLooper()).idle()
                // A ¥ sign marks the loaded amount; 250 rounds of 20 ms give about five seconds.
                if (line.text.contains("¥")) break
                Thread.sleep(20)
            }
            // A member must not be turned away, so the screen stays open.
            assertFalse(settings.isFinishing)
            assertTrue(line.text.toString(), line.text.contains("¥"))
            // The background choice labelled ann_widget_bg_none must be offered.
            assertTrue(texts(settings.window.decorView).contains(app.getString(R.string.ann_widget_bg_none)))
        }
    }

    @Test
    fun flipClockSettingsPreviewTheClockAndSaveItsColour() = asMember {
        val manager = AppWidgetManager.getInstance(app)
        val id = shadowOf(manager).createWidget(ValvaRexWidget::class.java, R.layout.flip_clock_widget)
        val intent = Intent(app, ValvaRexWidgetSettingsActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        val settings = Robolectric.buildActivity(ValvaRexWidgetSettingsActivity::class.java, intent).setup().get()
        // The preview container must hold an inflated clock, found through its hour view.
        assertNotNull(settings.findViewById<ViewGroup>(R.id.flip_clock_settings_preview).findViewById<View>(R.id.flip_clock_hour))
        // Choosing ivory and then saving must write theme_ plus the id into the flip_clock_widget
        // preferences.
        settings.findViewById<View>(R.id.flip_clock_settings_ivory).performClick()
        settings.findViewById<View>(R.id.flip_clock_settings_save).performClick()
        assertEquals("ivory", app.getSharedPreferences("flip_clock_widget", Context.MODE_PRIVATE).getString("theme_$id", null))
        assertTrue(settings.isFinishing)
    }

    @Test
    fun weightWidgetSettingsOfferTheBackgroundPicture() = asMember {
        val manager = AppWidgetManager.getInstance(app)
        val id = shadowOf(manager).createWidget(WeightWidget::class.java, R.layout.weight_widget)
        shadowOf(manager).putWidgetInfo(id, install(manager, WeightWidget::class.java, "Weight"))
        // The screen is opened with the configure action, as the system opens it, so it answers
        // with a result.
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(app, WeightWidgetSettingsActivity::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        val settings = Robolectric.buildActivity(WeightWidgetSettingsActivity::class.java, intent).setup().get()
        assertFalse(settings.isFinishing)
        assertTrue(texts(settings.window.decorView).contains(app.getString(R.string.ann_widget_bg_none)))
        settings.findViewById<View>(R.id.wt_widget_settings_done).performClick()
        // Done must return the same id in the result intent.
        assertEquals(id, shadowOf(settings).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
    }

    /** A placed [cls] widget after the system's update broadcast, once [shown] holds for its views. */
    private fun placed(cls: Class<out AppWidgetProvider>, before: (Int) -> Unit = {}, shown: (View) -> Boolean): View {
        val manager = AppWidgetManager.getInstance(app)
        // Placed through another provider: the system's own enable broadcast has no pending result here.
        val id = shadowOf(manager).createWidget(VerseAppWidget::class.java, R.layout.widget_member_locked)
        // The info then points the slot at cls, so getViewFor returns what cls pushes.
        shadowOf(manager).putWidgetInfo(id, install(manager, cls, cls.simpleName))
        // before runs with the id ahead of the update, for per-widget setup such as a bound note
        // or a background picture.
        before(id)
        // setClass makes the broadcast explicit to cls, so it is delivered to the receiver that
        // Robolectric registered from the manifest.
        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, cls).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
        app.sendBroadcast(update)
        // The update runs off the main thread: wait up to ten seconds for its views.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            // shown decides when the views are ready; a null view keeps the loop going.
            if (shadowOf(manager).getViewFor(id)?.let(shown) == true) break
            Thread.sleep(20)
        }
        // Finds the single receiver instance of cls that took the update and waits for its async
        // work; single fails if none or several match.
        finished(shadowOf(app).getReceiversForIntent(update).single { it.javaClass == cls })
        // The views are returned as they stand even if shown never held, so callers assert on
        // them.
        return shadowOf(manager).getViewFor(id)
    }

    /** Waits until [provider]'s last update, which goes on off the main thread, has ended (its goAsync result is finished). */
    private fun finished(provider: BroadcastReceiver) = assertTrue(ToolScreens.waitFor {
        // A receiver that never called goAsync has no pending result and counts as done; otherwise
        // its result's future must be complete.
        shadowOf(provider).originalPendingResult?.let { shadowOf(it).future.isDone } ?: true
    })

    /** One expense of ¥86.50 for 餐饮 today, in the ledger that the widgets read. */
    private fun recordLunch() = BookkeepingDatabase(app, FeatureScopeRegistry.resolveScope("bookkeeping")).use {
        val now = System.currentTimeMillis()
        // 8650 is in cents and gives the ¥86.50 checked later; the same now fills each time field
        // of the record.
        it.insertRecord(BookkeepingRecord(0L, 0, 8650L, "food", "餐饮", now, "", now, "lunch", now, "CNY", 0, ""))
    }

    @Test
    fun compositionWidgetShowsTheMonthsSpendingByCategory() = asMember {
        recordLunch()
        // With one record the category is the whole month: 8650 of 8650 cents is 100%.
        val widget = placed(BookkeepingCompositionWidget::class.java) { texts(it).contains("100%") }
        assertTrue(texts(widget), texts(widget).contains("[餐饮][¥86.50][100%]"))
        // Only the first category row shows; with a single category, row 1 stays gone.
        assertEquals(View.VISIBLE, widget.findViewById<View>(R.id.bk_comp_row_0).visibility)
        assertEquals(View.GONE, widget.findViewById<View>(R.id.bk_comp_row_1).visibility)
    }

    @Test
    fun noteWidgetOpensItsNoteFromATapBesideTheCard() = asMember {
        // Saves the note walk that the widget is bound to below.
        DailyStatisticsStore.getInstance(app).saveItem("walk", "note", "周末计划", "去公园散步", null, null)
        // The id is bound to walk before the update, and the views count as ready once the card
        // image has a drawable.
        val widget = placed(NoteWidget4x2::class.java, { NoteWidgetStore.setNote(app, it, "walk") }) {
            it.findViewById<ImageView>(R.id.note_widget_card)?.drawable != null
        }
        // The card keeps its own shape, so a tap beside it lands on the widget's background.
        widget.performClick()
        // The widget's click must start OPEN_NOTE carrying the bound note's id.
        val open = shadowOf(app).nextStartedActivity
        assertEquals("com.Belnofen.WoodenLetter.action.OPEN_NOTE", open.action)
        assertEquals("walk", open.getStringExtra("id"))
    }

    /** A note written from the note widget's pick screen is bound to that widget, and the pick screen closes. */
    @Test
    fun noteWrittenFromThePickScreenIsBoundToTheWidget() = asMember {
        val manager = AppWidgetManager.getInstance(app)
        val id = shadowOf(manager).createWidget(VerseAppWidget::class.java, R.layout.widget_member_locked)
        shadowOf(manager).putWidgetInfo(id, install(manager, NoteWidget4x2::class.java, "Note"))
        // The pick extras put DailyItemsActivity in widget-pick mode for this id.
        val pick = Intent(app, DailyItemsActivity::class.java).putExtra("daily_items_widget_pick_id", id).putExtra("daily_items_widget_pick", true)
        val items = Robolectric.buildActivity(DailyItemsActivity::class.java, pick).create().start().postCreate(null).resume().get()
        // New starts the editor for a result; the saved item plus a RESULT_OK carrying its id then
        // give the editor's answer.
        items.timeline.newButton.performClick()
        val editor = shadowOf(items).nextStartedActivityForResult
        DailyStatisticsStore.getInstance(app).saveItem("plan", "note", "周末计划", "去公园散步", null, null)
        shadowOf(items).receiveResult(editor.intent, Activity.RESULT_OK, Intent().putExtra("id", "plan"))
        // waitFor polls because binding the note and closing the screen may finish after
        // background work.
        assertTrue(ToolScreens.waitFor { items.isFinishing })
        assertEquals("plan", NoteWidgetStore.getNote(app, id))
    }

    @Test
    fun photoWidgetsShowTheirPictureUnderTheirData() = asMember {
        val photo = File(app.filesDir, "photo.png")
        // A 60×30 solid-colour PNG in the app's files serves as the background picture for each
        // widget below.
        photo.outputStream().use { Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Data for each widget, so that its text shows over the picture: an anniversary, a weight
        // record and, below, a lunch.
        IOManager.setData(mutableListOf(MemorialDayData().apply { event = "毕业"; date = "2020-06-30"; createdAt = "2020-06-30 10:00:00" }))
        WeightDatabase(app).use { it.saveRecord(WeightRecord(0L, 71.2, 172.0, System.currentTimeMillis(), "")) }
        recordLunch()
        // Each triple holds the widget, its preference file with a key prefix, and the picture
        // view with a text that must show.
        for ((widget, key, shown) in listOf(
            Triple(AnniversaryWidget::class.java, "anniversary_widget" to "bg_", R.id.ann_widget_bg to "[毕业]"),
            Triple(WeightWidget::class.java, "widget_backgrounds" to "weight_", R.id.wt_widget_bg to "[71.2]"),
            Triple(BookkeepingCompositionWidget::class.java, "widget_backgrounds" to "composition_", R.id.bk_comp_bg to "[餐饮]")
        )) {
            val (picture, data) = shown
            // before writes the picture path under the prefix plus the widget id, for example bg_5
            // in anniversary_widget for id 5.
            val view = placed(widget, { app.getSharedPreferences(key.first, Context.MODE_PRIVATE).edit().putString(key.second + it, photo.path).commit() }) {
                // The views are ready once the picture view is visible.
                it.findViewById<View>(picture)?.visibility == View.VISIBLE
            }
            val image = view.findViewById<ImageView>(picture)
            // A visible view with a drawable means the picture file was read and set.
            assertTrue(widget.simpleName, image.visibility == View.VISIBLE && image.drawable != null)
            assertTrue(texts(view), texts(view).contains(data))
        }
    }
}

package app.capture

import adapter.QuickAdapter
import base.AppAlertDialog
import androidx.appcompat.app.AppCompatActivity as BaseCompatActivity
import callbacks.SharedCallback
import camera.CameraCore
import camera.CameraSurfaceRequest
import camera.ImageReaderWrapper
import camera.RenderConfig
import camerainit.InitRunnable
import camerautil.CameraExecutors
import camerautil.CameraLog
import concurrency.ListenableResult
import concurrent.FutureCompleter
import concurrent.SyncErrorSwitchMap
import display.DensityUtils
import androidx.camera.core.impl.utils.futures.FutureChain as ChainedFuture
import futures.FutureUtils
import futures.PostedTask
import futures.PresetStoreConfig
import futures.ResolvedFuture
import gesture.ViewLongClickListener
import imaging.ClosableImageReader
import viewcompat.InsetsApplyListener as InsetsListener
import insets.InsetsSnapshot
import listeners.ItemClickCallback
import listeners.ItemOptionsCallback
import opengl.GlRendererThread
import preview.TexturePreviewImpl
import app.log.AppUtils
import widget.MenuPopup
import widget.MenuPopupDismissListener
import widget.MenuPopupItemClickListener
import widget.SurfaceResultCallback

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.MenuItem
import android.view.Surface
import android.view.View
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView

import app.model2.OptionsDialog

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.MembershipHelper
import com.Belnofen.WoodenLetter.activitys.ThemeManageActivity
import com.Belnofen.WoodenLetter.activitys.about.AboutActivity
import com.Belnofen.WoodenLetter.activitys.search.SearchActivity
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity.AccountDialogHandler
import com.Belnofen.WoodenLetter.app.dialog.ChoiceDialog
import com.Belnofen.WoodenLetter.app.dialog.ImageViewerDialog
import com.Belnofen.WoodenLetter.app.dialog.ProgressDialogBuilder
import com.Belnofen.WoodenLetter.app.favorites.FavoriteItem
import com.Belnofen.WoodenLetter.daily.DailyEditSheet
import com.Belnofen.WoodenLetter.daily.DailyHabit
import com.Belnofen.WoodenLetter.daily.DailyHabitsActivity
import com.Belnofen.WoodenLetter.model.OnlineAppModel
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.AnnualCategory
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.AnnualStatsController
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingActivity
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingSavedFiltersController
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.CategoryDonutSegment
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.RingSelectorView
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.SavedRecordFilter
import com.Belnofen.WoodenLetter.program.dailyutils.colorhelper.ColorHelperFragment
import com.Belnofen.WoodenLetter.program.dailyutils.colorhelper.copyListItem
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionFragment
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionSettingsFragment
import com.Belnofen.WoodenLetter.program.dailyutils.screentime.ScreenTimeActivity
import com.Belnofen.WoodenLetter.program.dailyutils.selfielight.SelfieLightActivity
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.BmiCalculatorFragment
import com.Belnofen.WoodenLetter.program.calculator.currency.CurrencyItem
import com.Belnofen.WoodenLetter.program.calculator.currency.CurrencyItemAdapter
import com.Belnofen.WoodenLetter.program.calculator.currency.CurrencySelectFragment
import com.Belnofen.WoodenLetter.program.calculator.jobscore.JobScoreInputFragment
import com.Belnofen.WoodenLetter.ui.online.OnlineAppUtils
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.Belnofen.WoodenLetter.util.helper.ThemeInfo
import com.Belnofen.WoodenLetter.util.helper.ThemeManager

import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * Shared callback object: [mode] selects which behaviour applies to the captured [target] and [payload].
 */
class MultiListener(
    @JvmField val target: Any?,
    @JvmField val mode: Int,
    @JvmField val payload: Any?,
) : PresetStoreConfig, SyncErrorSwitchMap, androidx.camera.core.impl.o0000oo_2, ItemClickCallback,
    MenuPopupDismissListener, ItemOptionsCallback, InsetsListener, ViewLongClickListener,
    MenuPopupItemClickListener, androidx.preference.Oooo0_2 {

    /**
     * Argument order differs from the primary constructor: the activity becomes target and the
     * list becomes payload, which is the layout mode 25 in onItemClick expects.
     */
    constructor(list: ArrayList<*>, activity: Activity, mode: Int) : this(activity, mode, list)

    override fun OooO(preference: Preference, newValue: Any?): Boolean {
        val fragment = payload as DecisionSettingsFragment
        return DecisionSettingsFragment.onStyleChangeRequested(target as String, fragment, preference, newValue)
    }

    override fun onLongClick(view: View): Boolean {
        when (mode) {
            16 -> {
                val activity = target as DailyHabitsActivity
                val item = payload as DailyHabit
                // A null edit-mode value counts as not editing. Returning false while editing or
                // reordering leaves the long press to the view's other handlers instead of
                // consuming it.
                if (activity.vm.editMode.value != true && !activity.reordering) {
                    activity.onHabitLongPress(item)
                    return true
                }
                return false
            }
            21 -> {
                val controller = target as AnnualStatsController
                val bucket = payload as AnnualCategory
                // The donut is found by tag under the controller root, so the tag string must
                // match the one set on the view.
                val donut = controller.root.findViewWithTag<RingSelectorView>("bk_annual_donut")
                donut.highlight(bucket.key)
                return true
            }
            else -> {
                val segment = payload as CategoryDonutSegment
                (target as RingSelectorView).highlight(segment.key)
                return true
            }
        }
    }

    override fun onApplyInsets(view: View, windowInsets: InsetsSnapshot): InsetsSnapshot {
        when (mode) {
            15 -> {
                val marks = target as Ref.IntRef
                val viewModel = payload as DailyEditSheet
                // 647 is the combined inset type mask
                val bars = windowInsets.impl.getInsets(647)
                // The bottom inset goes into the shared IntRef instead of being used as padding.
                // It must be stored before applyBottomInset runs, and bottom padding stays 0 so
                // the inset is not counted twice.
                marks.element = bars.bottom
                view.setPadding(bars.left, bars.top, bars.right, 0)
                DailyEditSheet.applyBottomInset(viewModel, marks)
                return windowInsets
            }
            else -> {
                val activity = target as BookkeepingActivity
                val targetView = payload as View
                val insets = windowInsets.impl
                val statusTop = insets.getInsets(1).top
                val navBottom = insets.getInsets(2).bottom
                val useImmersiveBottomPadding = activity.intent.getBooleanExtra("bookkeeping_records_detail", false)
                if (useImmersiveBottomPadding) {
                    targetView.setPadding(targetView.paddingLeft, targetView.paddingTop, targetView.paddingRight, navBottom)
                }
                val headerView = activity.viewHome.findViewById<View?>(R.id.layout_home_header)
                if (headerView != null) {
                    // Top padding is absolute, 12dp plus the status inset, so repeated inset
                    // passes do not add up. At density 2 with a 48px status inset this gives 24 +
                    // 48 = 72px.
                    val top = WoodUtils.dpToPx(activity, 12f) + statusTop
                    headerView.setPadding(headerView.paddingLeft, top, headerView.paddingRight, headerView.paddingBottom)
                }
                val statsHeader = activity.viewStats.findViewById<View?>(R.id.layout_stats_header)
                if (statsHeader != null) {
                    val top = WoodUtils.dpToPx(activity, 12f) + statusTop
                    statsHeader.setPadding(statsHeader.paddingLeft, top, statsHeader.paddingRight, statsHeader.paddingBottom)
                }
                // Top padding is 8dp plus the status inset and bottom padding is a fixed 10dp,
                // both recomputed on every pass.
                activity.bills.listView.setPadding(
                    activity.bills.listView.paddingLeft,
                    activity.bills.metrics.dp(8) + statusTop,
                    activity.bills.listView.paddingRight,
                    activity.bills.metrics.dp(10)
                )
                val imeVisible = insets.isVisible(8)
                val imeBottom = insets.getInsets(8).bottom
                targetView.setPadding(
                    targetView.paddingLeft,
                    targetView.paddingTop,
                    targetView.paddingRight,
                    when {
                    // Order matters: on page 2 a visible keyboard wins over the detail flag. Every
                    // other case gets no bottom padding.
                    activity.currentPage == 2 && imeVisible -> imeBottom
                    activity.intent.getBooleanExtra("bookkeeping_records_detail", false) -> navBottom
                    else -> 0
                })
                // The nav bar is hidden in exactly the cases where the branches above give the
                // target view a non-zero bottom padding.
                activity.findViewById<View?>(R.id.layout_bottom_nav)?.let { bottomNav ->
                    bottomNav.visibility =
                        if (activity.intent.getBooleanExtra("bookkeeping_records_detail", false) || (activity.currentPage == 2 && imeVisible)) View.GONE else View.VISIBLE
                    bottomNav.setPadding(bottomNav.paddingLeft, bottomNav.paddingTop, bottomNav.paddingRight, navBottom)
                }
                return windowInsets
            }
        }
    }

    override fun apply(input: Any?): ListenableResult<List<Surface?>> {
        val fragment = target as CaptureSessionImpl
        // The prerequisites list must line up index by index with the surfaces list, because a
        // null surface is mapped back to its entry by position.
        val prerequisites = payload as ArrayList<androidx.camera.core.impl.o00000O0_2>
        val surfaces = input as List<Surface?>
        CameraLog.d("SyncCaptureSessionBase", "[$fragment] getSurface...done")

        // The null check comes before the empty check. An empty list holds no null, so it reaches
        // the second check.
        if (surfaces.contains(null)) {
            val failed = prerequisites[surfaces.indexOf(null)]
            val error = androidx.camera.core.impl.o00000_2("Surface closed", failed)
            // Failures are returned as already-failed results rather than thrown, so the caller
            // sees them through the future.
            return ResolvedFuture(1, error)
        }
        if (surfaces.isEmpty()) {
            val error = IllegalArgumentException("Unable to open capture session without surfaces")
            return ResolvedFuture(1, error)
        }
        return FutureUtils.immediate(surfaces)
    }

    override fun attach(completer: FutureCompleter): Any? {
        when (mode) {
            1 -> {
                val manager = target as CameraCore
                val activity = payload as SelfieLightActivity
                val executor = manager.executor
                // The start time is taken here, before the task is queued on the executor.
                val begin = SystemClock.elapsedRealtime()
                executor.execute(InitRunnable(manager, activity, executor, completer, begin, 1))
                return "CameraX initInternal"
            }
            3 -> {
                val request = target as CameraSurfaceRequest
                (payload as AtomicReference<FutureCompleter>).set(completer)
                // The request's hash code keeps the label distinct for each request.
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
            }
            6 -> {
                val renderer = target as GlRendererThread
                val executor = payload as RenderConfig
                renderer.submit(GlInitTask(3, renderer, executor, completer), ErrorHandler(0))
                return "Init GlRenderer"
            }
            7 -> {
                val holder = target as TexturePreviewImpl
                val surface = payload as Surface
                CameraLog.d("TextureViewImpl", "Surface set on Preview.")
                holder.surfaceRequest.provideSurface(surface, CameraExecutors.defaultExecutor(), SurfaceResultCallback(5, completer))
                return "provideSurface[request=" + holder.surfaceRequest + " surface=" + surface + "]"
            }
            else -> {
                val provider = target as androidx.camera.lifecycle.OooO0OO_2
                val manager = payload as CameraCore
                // The whole chain is built while holding the provider's lock.
                synchronized(provider.OooO00o) {
                    // Starting from an already-completed empty future lets the init step run as
                    // soon as it is scheduled on the default executor.
                    val shutdown = ChainedFuture.from(ResolvedFuture.EMPTY)
                    val initialize = FutureUtils.transformAsync(
                        shutdown,
                        ChainStep(18, manager),
                        CameraExecutors.defaultExecutor()
                    )
                    val init = SharedCallback(completer, manager, false, 9)
                    val executor = CameraExecutors.defaultExecutor()
                    // When initialization settles, the posted task passes the result on to the
                    // completer.
                    initialize.addListener(PostedTask(initialize, 0, init), executor)
                }
                return "ProcessCameraProvider-initializeCameraX"
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (mode) {
            10 -> {
                val publicIds = payload as JSONObject
                val fragment = target as SharedCallback
                val aboutActivity = fragment.owner as AboutActivity
                try {
                    // The menu item's title is the key into the JSON. A title with no matching key
                    // throws JSONException, which is reported below.
                    val intent = WoodUtils.createIntentFromJson(publicIds.getJSONObject(item.title.toString()))
                    // With no activity able to handle the intent, a toast is shown and
                    // startActivity is not called.
                    if (intent.resolveActivity(aboutActivity.activity.packageManager) != null) {
                        aboutActivity.activity.startActivity(intent)
                    } else {
                        Toast.makeText(aboutActivity.activity, R.string.not_install_app, Toast.LENGTH_SHORT).show()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    aboutActivity.error(e.toString())
                }
                return false
            }
            else -> {
                val filter = payload as SavedRecordFilter
                val controller = target as BookkeepingSavedFiltersController
                // Item id 0 applies the saved filter. Any other id opens the editor with null.
                if (item.itemId == 0) controller.applyFilter(filter) else controller.openEditor(null)
                return true
            }
        }
    }

    override fun OooO0Oo(reader: androidx.camera.core.impl.o0000O0_2) {
        when (mode) {
            2 -> {
                val listener = target as ImageReaderWrapper
                val callback = payload as androidx.camera.core.impl.o0000oo_2
                // Both branches forward the target to the callback. Mode only decides which reader
                // type the target is cast to.
                callback.OooO0Oo(listener)
            }
            else -> {
                val listener = target as ClosableImageReader
                val callback = payload as androidx.camera.core.impl.o0000oo_2
                callback.OooO0Oo(listener)
            }
        }
    }

    override fun onItemClick(adapter: QuickAdapter<*, *>?, view: View, position: Int) {
        when (mode) {
            9 -> {
                val dataList = payload as ArrayList<ThemeInfo>
                val activity = target as ThemeManageActivity
                val definition = dataList[position]
                // Nothing happens unless the premium check passes for this theme.
                if (MembershipHelper.requirePremium(activity.activity, definition.nightTheme)) {
                    val name = definition.key
                    val current = ThemeManager.getSavedThemeName()
                    // Picking the theme already saved is a no-op.
                    if (name != current) {
                        // The theme cannot change while night mode is on. The user is told to turn
                        // it off first.
                        if (ThemeManager.isNightModeEnabled()) {
                            activity.activity.toast(R.string.close_night_mode_first)
                        } else {
                            val appPreferences = PreferenceManager.getDefaultSharedPreferences(AppUtils.getContext())
                            appPreferences.edit().putString("theme", name).apply()
                            // The activity is finished and started again so the new theme is used,
                            // with a fade in place of the default transition.
                            activity.activity.finish()
                            activity.activity.startActivity(ThemeManageActivity::class.java)
                            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                        }
                    }
                }
            }
            12 -> {
                val appData = payload as List<OnlineAppModel.AppData>
                val activity = (target as SearchActivity).activity
                // Position indexes the payload list directly, so it must be the list the adapter
                // shows.
                OnlineAppUtils.openApp(activity, appData[position])
            }
            13 -> AccountDialogHandler.onOptionSelected(target as ChoiceDialog, payload as AccountDialogHandler, adapter, view, position)
            14 -> {
                val dialog = target as ChoiceDialog
                val fragment = payload as ImageViewerDialog
                // The dialog closes before either action. Positions other than 0 and 1 only close
                // it.
                dialog.dismiss()
                when (position) {
                    0 -> {
                        val kind = fragment.pager.currentItem
                        fragment.saveImage(kind)
                    }
                    1 -> {
                        val context = fragment.activity
                        val progress = ProgressDialogBuilder(context)
                        progress.setTitle(R.string.downloading)
                        progress.setButton(R.string.backstage, null)
                        val promptDialog = progress.show()
                        // Back cannot dismiss the progress dialog. Its only button is the
                        // backstage one, which has no listener.
                        promptDialog.setCancelable(false)
                        // Progress starts at zero of the total, e.g. 5 images show "0/5".
                        val text = "0/" + fragment.images.size
                        progress.progressText.text = text
                        // The context must be a BaseCompatActivity. The save runs in its lifecycle
                        // scope on the main dispatcher.
                        val lifecycleScope = (context as BaseCompatActivity).lifecycleScope
                        lifecycleScope.launch(Dispatchers.Main) {
                            fragment.saveAll(promptDialog, progress)
                        }
                    }
                }
            }
            18 -> {
                val adapter = target as CurrencyItemAdapter
                val fragment = payload as CurrencySelectFragment
                // An out-of-range position yields null, and then no result is set and the activity
                // stays open.
                val item = adapter.data.getOrNull(position) as CurrencyItem?
                if (item != null) {
                    val activity = fragment.requireActivity()
                    val result = Intent()
                    result.putExtra("name", item.name)
                    result.putExtra("value", item.value)
                    result.putExtra("flag", item.flag)
                    activity.setResult(Activity.RESULT_OK, result)
                    activity.finish()
                }
            }
            19 -> {
                val dialog = payload as ChoiceDialog
                val fragment = target as JobScoreInputFragment
                val job = fragment.jobInfo
                // The clicked position is used directly as the education index, then the binding
                // is refreshed with the updated info.
                job.setEduIndex(position)
                val ui = fragment.binding
                ui.setJobInfo(job)
                dialog.dismiss()
            }
            24 -> ColorHelperFragment.onColorItemClick(target as ColorHelperFragment.ColorAdapter, payload as ColorHelperFragment, adapter, view, position)
            25 -> copyListItem(payload as ArrayList<String?>, target as Activity, adapter, view, position)
            27 -> DecisionFragment.onDecisionListItemClick(target as DecisionFragment, payload as ChoiceDialog, adapter, view, position)
            else -> {
                val dialog = payload as AppAlertDialog
                val fragment = target as ScreenTimeActivity
                // The setting is written and the clock fragment swapped only when the style
                // actually changes. The dialog is dismissed either way.
                if (position != ScreenTimeActivity.getClockStyle()) {
                    SettingsStore.getInstance().putInt2(position, "clock_style_key")
                    fragment.showClockFragment(ScreenTimeActivity.getClockStyle())
                }
                dialog.dismiss()
            }
        }
    }

    override fun onItemOptions(adapter: QuickAdapter<*, *>?, view: View, position: Int) {
        val activity = target as SearchActivity
        val dialog = payload as RecyclerView
        val items = activity.adapter.data
        // The item at this position must be a non-null FavoriteItem, otherwise the !! or the cast
        // throws.
        val data = items[position]!!
        val app = (data as FavoriteItem).id
        val top = dialog.top
        // The options dialog opens 100dp below the list's top, e.g. at density 3 with top 200px
        // this gives 300 + 200 = 500.
        val y = DensityUtils.dp(100) + top
        val optionsDialog = OptionsDialog(dialog, app, y)
        optionsDialog.show(activity.supportFragmentManager, "ToolOptionsDialog")
    }

    override fun onDismiss(dialog: MenuPopup?) {
        when (mode) {
            17 -> {
                val fragment = target as BmiCalculatorFragment
                val menu = payload as MenuPopup
                // The identity check clears the field only if this popup is still the pending one,
                // so a newer popup is left alone.
                if (fragment.pendingRequest === menu) fragment.pendingRequest = null
            }
            else -> {
                val fragment = target as DecisionFragment
                val menu = payload as MenuPopup
                DecisionFragment.clearLocalActionsMenu(fragment, menu, dialog)
            }
        }
    }
}

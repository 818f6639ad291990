/*
 * Gathers many unrelated UI callbacks into one class that implements several listener interfaces
 * at once. Each callback branches on the integer mode, casts target and payload to the types that
 * branch expects, and then acts on them. A caller must pair each mode with the matching target and
 * payload types, or the casts throw ClassCastException. The ItemAdapter click overload and the
 * accessibility command pass control on to the QuickAdapter click and long-click handlers, so each
 * behaviour lives in one place.
 */
package app.capture

import com.chad.library.adapter.base.BaseQuickAdapter as QuickAdapter
import androidx.core.view.accessibility.AccessibilityViewCommand
import app.dispatch.DialogCallback as AppAlertDialog
import androidx.appcompat.app.AppCompatActivity as BaseCompatActivity
import app.camera.task.MultiTask as SharedCallback
import common.UiUtils as DensityUtils
import gesture.ViewLongClickListener
import listener.OnItemClickListener as ItemClickCallback
import app.adapter2.ItemAdapter
import listeners.ItemOptionsCallback
import app.log.AppUtils
import widget.MenuPopup
import widget.MenuPopupDismissListener
import widget.MenuPopupItemClickListener

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import app.model2.OptionsDialog

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.MembershipHelper
import com.Belnofen.WoodenLetter.activitys.ThemeManageActivity
import com.Belnofen.WoodenLetter.activitys.about.AboutActivity
import com.Belnofen.WoodenLetter.activitys.search.SearchActivity
import com.Belnofen.WoodenLetter.app.dialog.ChoiceDialog
import com.Belnofen.WoodenLetter.app.dialog.ImagePreviewDialog as ImageViewerDialog
import com.Belnofen.WoodenLetter.app.dialog.SingleChoiceDialog
import com.Belnofen.WoodenLetter.app.dialog.ProgressDialogHolder as ProgressDialogBuilder
import com.Belnofen.WoodenLetter.app.favorites.FavoriteEntry as FavoriteItem
import com.Belnofen.WoodenLetter.daily.DailyHabit
import com.Belnofen.WoodenLetter.daily.DailyHabitsActivity
import com.Belnofen.WoodenLetter.model.OnlineAppModel
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingSavedFiltersController
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.CategoryDonutSegment
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.RingSelectorView
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.SavedRecordFilter
import com.Belnofen.WoodenLetter.program.dailyutils.colorhelper.ColorHelperFragment
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionFragment
import com.Belnofen.WoodenLetter.program.dailyutils.screentime.ScreenTimeActivity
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
) : ItemClickCallback,
    MenuPopupDismissListener, ItemOptionsCallback, ViewLongClickListener,
    MenuPopupItemClickListener, AccessibilityViewCommand {

    /**
     * Swaps the argument order so the activity becomes target and the list becomes payload, which
     * is the layout that list-reading modes cast against.
     */
    constructor(list: ArrayList<*>, activity: Activity, mode: Int) : this(activity, mode, list)

    /**
     * Every mode reaches the else branch: the payload segment's id is selected on the target ring
     * view, and returning true consumes the long click.
     */
    override fun onLongClick(view: View): Boolean {
        when (mode) {
            else -> {
                val segment = payload as CategoryDonutSegment
                (target as RingSelectorView).selectSegment(segment.id)
                return true
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (mode) {
            // Mode 10 looks up the payload JSON by the clicked item's title. The target's second
            // component supplies the AboutActivity used for launching the intent and for reporting
            // errors.
            10 -> {
                val publicIds = payload as JSONObject
                val fragment = target as SharedCallback
                val aboutActivity = fragment.second as AboutActivity
                try {
                    // getJSONObject throws JSONException if the title key is missing or its value
                    // is not an object, and the catch below handles that. A null intent skips the
                    // resolve check and shows the not-installed toast.
                    val intent = WoodUtils.createIntentFromJson(publicIds.getJSONObject(item.title.toString()))
                    if (intent?.resolveActivity(aboutActivity.activity.packageManager) != null) {
                        aboutActivity.activity.startActivity(intent)
                    } else {
                        Toast.makeText(aboutActivity.activity, R.string.not_install_app, Toast.LENGTH_SHORT).show()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    aboutActivity.error(e.toString())
                }
                // The result is false both when the intent starts and when an error occurs.
                return false
            }
            else -> {
                val filter = payload as SavedRecordFilter
                val controller = target as BookkeepingSavedFiltersController
                return true
            }
        }
    }

    /**
     * Routes ItemAdapter clicks through the QuickAdapter overload so that both adapter types share
     * one mode dispatch.
     */
    override fun onItemClick(adapter: ItemAdapter, view: View, position: Int) = onItemClick(adapter as QuickAdapter<*, *>, view, position)

    override fun onItemClick(adapter: QuickAdapter<*, *>, view: View, position: Int) {
        when (mode) {
            // Mode 9 picks a theme. Nothing happens unless requirePremium returns true, and
            // nothing happens when the picked key equals the saved theme name. While night mode is
            // on, only a toast is shown.
            9 -> {
                val dataList = payload as ArrayList<ThemeInfo>
                val activity = target as ThemeManageActivity
                val definition = dataList[position]
                if (MembershipHelper.requirePremium(activity.activity, definition.nightTheme)) {
                    val name = definition.key
                    val current = ThemeManager.getSavedThemeName()
                    if (name != current) {
                        if (ThemeManager.isNightModeEnabled()) {
                            activity.activity.toast(R.string.close_night_mode_first)
                        } else {
                            val appPreferences = PreferenceManager.getDefaultSharedPreferences(AppUtils.getContext())
                            // The theme key is stored under "theme", and then the activity
                            // finishes and starts again with a fade, so the screen rebuilds under
                            // the new theme.
                            appPreferences.edit().putString("theme", name).apply()
                            activity.activity.finish()
                            activity.activity.startActivity(ThemeManageActivity::class.java)
                            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                        }
                    }
                }
            }
            // Mode 12 indexes the payload list directly by position, so the list must line up with
            // the adapter rows.
            12 -> {
                val appData = payload as List<OnlineAppModel.AppData>
                val activity = (target as SearchActivity).activity
                OnlineAppUtils.openApp(activity, appData[position])
            }
            // Mode 14 dismisses the chooser first. Position 0 shares the pager's current image,
            // position 1 saves all images, and any other position only dismisses.
            14 -> {
                val dialog = target as SingleChoiceDialog
                val fragment = payload as ImageViewerDialog
                dialog.dismiss()
                when (position) {
                    0 -> {
                        val kind = fragment.viewPager.currentItem
                        fragment.shareImage(kind)
                    }
                    1 -> {
                        val context = fragment.activity
                        val progress = ProgressDialogBuilder(context)
                        progress.setTitle(R.string.downloading)
                        progress.setButton(R.string.backstage, null)
                        // also keeps the dialog reference while showing the holder, and
                        // setCancelable(false) is applied after it is shown.
                        val promptDialog = progress.dialog.also { progress.show() }
                        promptDialog.setCancelable(false)
                        // The counter starts at zero over the image count, so five images show
                        // "0/5" until saveAll updates it.
                        val text = "0/" + fragment.images.size
                        progress.progressText.text = text
                        // The context is cast to AppCompatActivity for lifecycleScope, so saving
                        // runs on the main dispatcher and stops with that lifecycle. saveAll
                        // receives both the dialog and the holder so it can update them.
                        val lifecycleScope = (context as BaseCompatActivity).lifecycleScope
                        lifecycleScope.launch(Dispatchers.Main) {
                            fragment.saveAll(promptDialog, progress)
                        }
                    }
                }
            }
            // Mode 18 uses getOrNull, so an out-of-range position gives null and the activity
            // stays open with no result set.
            18 -> {
                val adapter = target as CurrencyItemAdapter
                val fragment = payload as CurrencySelectFragment
                val item = adapter.data.getOrNull(position) as CurrencyItem?
                if (item != null) {
                    val activity = fragment.requireActivity()
                    val result = Intent()
                    result.putExtra("name", item.name)
                    result.putExtra("value", item.code)
                    result.putExtra("flag", item.flag)
                    // The whole item is also serialised with Gson under "key_currency", next to
                    // the separate name, code and flag extras.
                    result.putExtra("key_currency", com.google.gson.Gson().toJson(item))
                    activity.setResult(Activity.RESULT_OK, result)
                    activity.finish()
                }
            }
            // Mode 19 stores the clicked position as the education index and passes the updated
            // job info back to the binding, so the view reflects it before the dialog closes.
            19 -> {
                val dialog = payload as ChoiceDialog
                val fragment = target as JobScoreInputFragment
                val job = fragment.jobInfo
                job.setEduIndex(position)
                val ui = fragment.binding
                ui.setJobInfo(job)
                dialog.dismiss()
            }
            else -> {
                val dialog = payload as AppAlertDialog
                val fragment = target as ScreenTimeActivity
                if (position != ScreenTimeActivity.clockStyle) {
                    SettingsStore.getInstance().putInt2(position, "clock_style_key")
                    fragment.showClockFragment(ScreenTimeActivity.clockStyle)
                }
                dialog.dismiss()
            }
        }
    }

    /**
     * The accessibility command ignores its arguments and reuses the long-click behaviour and its
     * return value.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean = onLongClick(view)

    /**
     * Ignores mode. The position indexes the SearchActivity adapter's data, not the adapter passed
     * in. The !! throws on a null entry, and the entry must be a FavoriteItem.
     */
    override fun onItemOptions(adapter: QuickAdapter<*, *>?, view: View, position: Int) {
        val activity = target as SearchActivity
        val dialog = payload as RecyclerView
        val items = activity.adapter.data
        val data = items[position]!!
        val app = (data as FavoriteItem).favoriteId
        val top = dialog.top
        // The vertical offset is 100dp in pixels plus the RecyclerView's top. For example, if
        // 100dp is 300px and top is 40, then y is 340.
        val y = DensityUtils.dpToPx(100) + top
        val optionsDialog = OptionsDialog(dialog, app, y)
        optionsDialog.show(activity.supportFragmentManager, "ToolOptionsDialog")
    }

    override fun onDismiss(dialog: MenuPopup?) {
        when (mode) {
            // Mode 17 clears pendingRequest only when it is the same popup instance as the
            // payload, so a newer pending popup is kept.
            17 -> {
                val fragment = target as BmiCalculatorFragment
                val menu = payload as MenuPopup
                if (fragment.pendingRequest === menu) fragment.pendingRequest = null
            }
            else -> {
                val fragment = target as DecisionFragment
                val menu = payload as MenuPopup
            }
        }
    }
}

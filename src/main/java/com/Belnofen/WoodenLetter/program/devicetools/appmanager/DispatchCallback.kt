/*
 * Serves as one listener object for several screens: it implements seek bar, number picker,
 * item-click, time, item-move, value-consumer and OkHttp callbacks, and most of them branch on the
 * integer kind given at construction, casting target to the host that kind belongs to. A caller
 * builds it with the kind matching its host and registers it where a listener is needed. The
 * network callbacks run on OkHttp's worker thread, so their UI work is posted with runOnUiThread.
 * Several methods ignore kind entirely and always cast target to one fixed type.
 */
package com.Belnofen.WoodenLetter.program.devicetools.appmanager

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.util.Log
import android.view.View
import android.widget.TextView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.categorygarbage.GarbageCategoryFragment
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.AppListController
import com.Belnofen.WoodenLetter.program.query.tordano.data.model.ResultData
import app.finance.TaskRunnable
import app.pdf.CallbackTask
import app.tordano.TordanoFragment
import json.JsonUtils
import com.Belnofen.WoodenLetter.program.devicetools.BigFileActivity
import com.Belnofen.WoodenLetter.program.imageutils.argon.UiTaskRunnable as ArgonRunnable
import com.Belnofen.WoodenLetter.program.imageutils.argon.ArgonBackgroundTask as ArgonTask
import com.Belnofen.WoodenLetter.program.imageutils.argon.ArgonWallpaperActivity
import com.Belnofen.WoodenLetter.program.imageutils.imageeditor.ImageEditorFragment as AdjustDialog
import com.Belnofen.WoodenLetter.program.imageutils.ninegrid.CutImageByCustomFragment as NineGridOptions
import com.Belnofen.WoodenLetter.program.imageutils.sticker.StickerMakerActivity
import com.Belnofen.WoodenLetter.program.imageutils.stitch.SpliceSettingsDialogFragment as StitchOptions
import com.Belnofen.WoodenLetter.program.imageutils.watermark.WaterMarkActivity
import com.Belnofen.WoodenLetter.util.ItemMap
import com.Belnofen.WoodenLetter.util.helper.LauncherIconHelper as IconHelper
import app.pool.ValueConsumer
import appcontext.ContextHolder
import app.language.SettingsFragment as IconPickerFragment
import it.sephiroth.android.library.numberpicker.NumberPicker
import app.adapter.OnItemClickCallback as ItemCallback
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import seekbar.SeekBarChangeListener as SeekBarListener
import app.pdf.PdfToolActivity as SortFragment
import app.pdf.PdfPageAdapter as SortGridAdapter
import app.click.StringCallback as OnTimeSelectedListener
import app.click.TimeCalculatorFragment as TimerFragment
import app.data.CleanupRunnable as ProgressRunnable
import app.ui.OnDimensionChangeListener as OnItemMoveListener
import app.adapter.SelectableAdapter
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.util.ArrayList
import java.util.Objects

// Shared callback whose behaviour depends on [kind]; [target] is the object it acts on. (Packet
// building, an object pool, profile-install results, a pager's accessibility scrolling, a text
// style colour and a payment dialog's loading callback were libraries' own code merged in here;
// the served libraries and the payment stand-in keep those.)
class DispatchCallback constructor(@JvmField val kind: Int, @JvmField val target: Any) :
    ValueConsumer, it.sephiroth.android.library.numberpicker.OnNumberPickerChangeListener,
    SeekBarListener,
    OnItemMoveListener,
    ItemCallback, OnTimeSelectedListener, Callback {

    /**
     * Fixes kind 25 with the Application as target; no when branch in this class tests for 25.
     */
    constructor(app: Application) : this(25, app)

    /**
     * Runs once when the user releases the seek bar, so the heavier work (a background task, an
     * image reload) happens here rather than on every progress step.
     */
    override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
        when (kind) {
            1 -> {
                // For kind 1 the target is an ActionClickListener whose own target is the
                // wallpaper activity.
                val activity = (target as ActionClickListener).target as ArgonWallpaperActivity
                // Re-renders only once an image has been chosen. The picked file's absolute path
                // is passed to the background task and then stored as imagePath.
                if (activity.imagePath != null) {
                    val path: String = activity.pickedFile!!.absolutePath
                    ArgonTask(0, activity).execute(path)
                    activity.imagePath = path
                }
            }
            2 -> {
                val dialog = target as AdjustDialog
                // The radius is the raw seek bar progress with no scaling, and loadImage redraws
                // the image with it.
                dialog.cornerRadius = seekBar.progress
                dialog.loadImage()
            }
            else -> {}
        }
    }

    override fun onStartTrackingTouch(numberPicker: NumberPicker) {
    }

    /**
     * Ignores kind: target must be a TimerFragment, and the selected time string is shown
     * unchanged in mTimeText1.
     */
    override fun onTimeSelected(time: String) {
        val view: TextView = (target as TimerFragment).mTimeText1
        view.text = time
    }

    override fun onProgressChanged(picker: NumberPicker, value: Int) {
        when (kind) {
            // Only kind 3 reacts to number picker changes; every other kind does nothing.
            3 -> (target as NineGridOptions).refreshPreview()
            else -> {}
        }
    }

    override fun onStopTrackingTouch(numberPicker: NumberPicker) {
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        // Called on OkHttp's worker thread, which is why every screen update below goes through
        // runOnUiThread.
        when (kind) {
            22 -> {
                val helper = target as GarbageCategoryFragment
                val activity: Activity = helper.activity!!
                // Posts ProgressRunnable with 0 before the body is read, whereas onFailure posts
                // it with 1.
                activity.runOnUiThread(ProgressRunnable(helper, 0))
                val responseBody: ResponseBody? = response.body
                if (responseBody == null) {
                    (helper.requireActivity() as BaseActivity).uiError(
                        "RequestError",
                        "Response is Null"
                    )
                } else {
                    // string() consumes the whole body as text. The text is then handed to
                    // ArgonRunnable with 24 on the main thread.
                    val msg: String = responseBody.string()
                    responseBody.close()
                    val activity1: Activity = helper.activity!!
                    activity1.runOnUiThread(ArgonRunnable(helper, 24, msg))
                }
            }
            // Kind 26: a page of TordanoFragment's phrase search (AppListController's callback).
            26 -> {
                val fragment = (target as AppListController).source as TordanoFragment
                try {
                    // Any exception from reading or parsing the body lands in the catch below, and
                    // its toString() is shown as the error.
                    val data = JsonUtils.fromJson(response.body?.string(), ResultData::class.java)
                    // Success needs both a non-null data field and code 200. Otherwise the
                    // server's message is shown, or "unknow error." when that message is null.
                    if (data.data != null && data.code == 200) {
                        val adapter = fragment.adapter
                        // A non-empty result list goes to TaskRunnable 4 together with the
                        // adapter. If the adapter is null, nothing is posted, but the method still
                        // returns without showing an error.
                        if (!data.data.data.isNullOrEmpty()) {
                            if (adapter != null) fragment.activity?.runOnUiThread(TaskRunnable(4, fragment, data, adapter))
                            return
                        }
                        // An empty or null result list gets the no-result prompt.
                        showError(fragment, ContextHolder.getContext().getString(R.string.prompt_no_result))
                        return
                    }
                    showError(fragment, data.message ?: "unknow error.")
                } catch (e: Exception) {
                    showError(fragment, e.toString())
                }
            }
            else -> {}
        }
    }

    /**
     * Ignores kind. Example: list[i] = {"code": 3} gives k = 3; a code that is missing or not an
     * integer makes toInt() throw.
     */
    override fun onItemClick(i: Int, list: List<*>) {
        val fragment = target as IconPickerFragment
        val activity = fragment.activity
        val code: Any? = (list[i] as Map<*, *>)["code"]
        val k: Int = code.toString().toInt()
        val defaultLauncher = IconHelper.aliasMap
        // Both lookups go through aliasMap: the alias of the icon now in use, and the alias for
        // the picked code k.
        val getIcon: String = defaultLauncher.get(IconHelper.getCurrentIcon()).toString()
        val getHelper: String? = defaultLauncher.get(k) as String?
        val pm: PackageManager = activity!!.packageManager
        val context: Context = ContextHolder.getContext()
        // Class names are formed by appending the alias value to the fixed package prefix, so any
        // separator has to come from the alias text itself.
        val enabledName: String = "com.Belnofen.WoodenLetter" + getHelper
        val enabledComponent = ComponentName(context, enabledName)
        val context1: Context = ContextHolder.getContext()
        val disabledName: String = "com.Belnofen.WoodenLetter" + getIcon
        // The current alias is disabled before the new one is enabled, with DONT_KILL_APP so this
        // app keeps running. If k is the current icon, the same component is disabled and then
        // re-enabled.
        pm.setComponentEnabledSetting(
            ComponentName(context1, disabledName),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        pm.setComponentEnabledSetting(
            enabledComponent,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        // Kill the background processes of every home launcher.
        val homeIntent: Intent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_HOME)
            addCategory(Intent.CATEGORY_DEFAULT)
        }
        val homePackages: List<ResolveInfo> = pm.queryIntentActivities(homeIntent, 0)
        run {
            val it: Iterator<ResolveInfo> = homePackages.iterator()
            while (it.hasNext()) {
                val resolveInfo: ResolveInfo = it.next()
                if (resolveInfo.activityInfo != null) {
                    // killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission to
                    // have any effect.
                    val am: ActivityManager =
                        activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    // Throws at once if the activity service is unavailable, instead of failing on
                    // the kill call.
                    Objects.requireNonNull<ActivityManager>(am)
                    am.killBackgroundProcesses(resolveInfo.activityInfo.packageName)
                }
            }
        }
        // Saves k under "icon" in the "data" preferences; apply() writes asynchronously.
        ContextHolder.getContext().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
            .putInt("icon", k).apply()
        fragment.iconDialog.dismiss()
    }

    override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {
    }

    /**
     * Runs for every progress step. Kind 1 with value 15 gives defaultValue 30; kind 10 with value
     * 75 gives scale 0.75. Any kind other than 1, 2, 9 and 10 casts target to WaterMarkActivity.
     */
    override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int) {
        when (kind) {
            1 -> ((target as ActionClickListener).target as ArgonWallpaperActivity).defaultValue = value * 2
            // Kind 2 skips intermediate values; the radius is applied only when the touch stops.
            2 -> {}
            9 -> (target as StickerMakerActivity).run {
                sizeText.text = value.toString()
                stickerTextImageView.textSize = value.toFloat()
            }
            10 -> (target as StitchOptions).scale = value / 100.0
            else -> (target as WaterMarkActivity).applyWaterMarkSafely()
        }
    }

    /**
     * Called when the request could not complete. Kind 22 posts ProgressRunnable with 1 and
     * reports the exception text; kind 26 ends the search with it.
     */
    override fun onFailure(call: Call, e: IOException) {
        when (kind) {
            22 -> {
                val helper = target as GarbageCategoryFragment
                helper.requireActivity().runOnUiThread(ProgressRunnable(helper, 1))
                val mess = e.toString()
                (helper.requireActivity() as BaseActivity).uiError("RequestError", mess)
            }
            26 -> showError((target as AppListController).source as TordanoFragment, e.toString())
            else -> {}
        }
    }

    /** Ends the phrase search with [message] shown, on the main thread. */
    private fun showError(fragment: TordanoFragment, message: String) {
        // If the fragment has no activity (for example, once detached), nothing is posted and the
        // message is dropped.
        fragment.activity?.runOnUiThread(CallbackTask(fragment, 6, message))
    }

    /**
     * Ignores kind. Example: with 3 positions selected, the title becomes the clean-tool title
     * followed by " ( 3 )"; when disabled, the plain title is restored.
     */
    fun updateSelectionTitle(isEnabled: Boolean) {
        val activity = target as BigFileActivity
        if (isEnabled) {
            activity.toolbar.title = (activity.activity.getString(R.string.tool_big_file_clean)
                + String.format(" ( %d )", activity.adapter.selectedPositions.size))
            return
        }
        activity.toolbar.setTitle(R.string.tool_big_file_clean)
    }

    /** Enters multi-choice on [value], one of the app manager's lists; the others stop selecting. */
    fun selectAppItem(value: SelectableAdapter) {
        (target as AppManagerActivity).run {
            // All four lists are cleared first, so only the chosen one is left selectable.
            userAdapter.setSelectionEnabled(false)
            frozenAdapter.setSelectionEnabled(false)
            systemAdapter.setSelectionEnabled(false)
            packageAdapter.setSelectionEnabled(false)
            value.setSelectionEnabled(true)
            // The FAB is shown first and then hidden again only for the package list.
            freezeFab.visibility = View.VISIBLE
            // Matches value by equality against each adapter. The frozen list gets the sun icon,
            // and the user and system lists get the snowflake.
            when (value) {
                frozenAdapter -> {
                    freezeFab.setImageResource(R.drawable.ic_wb_sunny_white_24dp)
                }
                packageAdapter -> {
                    freezeFab.visibility = View.GONE
                }
                else -> {
                    freezeFab.setImageResource(R.drawable.ic_ac_unit_white_24dp)
                }
            }
            // Records on the activity which adapter now owns selection.
            selectionMode = true
            selectionAdapter = value
            overlayView.visibility = View.VISIBLE
            // Fades the overlay from transparent to opaque over 660 ms.
            ObjectAnimator.ofFloat(overlayView, "alpha", 0f, 1f).apply {
                duration = 660
            }.start()
        }
    }

    /**
     * Ignores kind. Does nothing while the adapter is locked or when either index falls outside
     * items.
     */
    override fun onDimensionChanged(fromPosition: Int, toPosition: Int) {
        val fragment = target as SortFragment
        val gridAdapter: SortGridAdapter = fragment.gridAdapter
        if (gridAdapter.locked) return
        if (fromPosition < 0 || fromPosition >= gridAdapter.items.size) return
        if (toPosition < 0 || toPosition >= gridAdapter.items.size) return
        val list = gridAdapter.items
        // Example: items [A,B,C,D] moved from 0 to 2. removeAt(0) returns A and leaves [B,C,D];
        // add(2, A) gives [B,C,A,D], which matches what notifyItemMoved(0, 2) animates.
        list.add(toPosition, list.removeAt(fromPosition))
        gridAdapter.notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Ignores both o and kind, and steps the picker down by one stepSize. Example: progress 10
     * with stepSize 2 becomes 8.
     */
    override fun accept(o: Any) {
        val picker: NumberPicker =
            (target as it.sephiroth.android.library.numberpicker.StepAction).picker
        picker.setProgress(picker.progress - picker.stepSize, true)
    }

    /**
     * Kind 13: the reply of the word segmentation request; its "list" of words is shown in a list
     * dialog on the host screen (the request runs off the main thread).
     */
    fun parseResultList(data: org.json.JSONObject) {
        val activity = target as BaseActivity
        // A missing "list" becomes an empty array, so the dialog opens with no items. optString
        // turns each entry into text.
        val list = data.optJSONArray("list") ?: org.json.JSONArray()
        val words = Array<CharSequence>(list.length()) { list.optString(it) }
        activity.runOnUiThread {
            // Items have no click listener, so tapping the OK button only closes the dialog.
            androidx.appcompat.app.AlertDialog.Builder(activity).setItems(words, null).setPositiveButton(android.R.string.ok, null).show()
        }
    }
}

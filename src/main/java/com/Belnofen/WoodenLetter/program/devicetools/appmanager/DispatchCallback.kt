package com.Belnofen.WoodenLetter.program.devicetools.appmanager

import accessibility.ViewCommand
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
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.viewpager2.widget.ViewPager2
import codec.CodecContext
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.categorygarbage.GarbageCategoryFragment
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.CallbackHolder
import com.Belnofen.WoodenLetter.program.dailyutils.welrezo.IdiomAdapter
import com.Belnofen.WoodenLetter.program.dailyutils.tran.TranslateListener
import com.Belnofen.WoodenLetter.program.devicetools.BigFileActivity
import com.Belnofen.WoodenLetter.program.imageutils.argon.ArgonRunnable
import com.Belnofen.WoodenLetter.program.imageutils.argon.ArgonBackgroundTask as ArgonTask
import com.Belnofen.WoodenLetter.program.imageutils.argon.ArgonWallpaperActivity
import com.Belnofen.WoodenLetter.program.imageutils.imageeditor.AdjustDialog
import com.Belnofen.WoodenLetter.program.imageutils.ninegrid.NineGridOptions
import com.Belnofen.WoodenLetter.program.imageutils.ninegrid.NineGridSizePicker
import com.Belnofen.WoodenLetter.program.imageutils.ocr.OnTextColorListener
import com.Belnofen.WoodenLetter.program.imageutils.sticker.StickerMakerActivity
import com.Belnofen.WoodenLetter.program.imageutils.stitch.StitchOptions
import com.Belnofen.WoodenLetter.program.imageutils.watermark.WaterMarkActivity
import com.Belnofen.WoodenLetter.program.query.tordano.data.model.ResultData
import com.Belnofen.WoodenLetter.routers.RouterRequest
import com.Belnofen.WoodenLetter.util.ItemMap
import com.Belnofen.WoodenLetter.util.helper.IconHelper
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import consumer.ValueConsumer
import holder.ContextHolder
import icon.IconPickerFragment
import it.sephiroth.android.library.numberpicker.NumberPicker
import listener.ItemCallback
import listener.ValueCallback
import app.core.ResultListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import packet.PacketHeader
import pager.PageAccessibilityProvider
import pay.PayLoadingListener
import profile.ProfileResultCallback
import query.IdiomQueryFragment
import random.RandomProvider
import result.ResultRunnable
import seekbar.SeekBarListener
import sort.SortFragment
import sort.SortGridAdapter
import task.UiTask
import text.StringConcat
import textstyle.TextStyleDialog
import app.click.StringCallback as OnTimeSelectedListener
import app.click.TimeCalculatorFragment as TimerFragment
import ui.ProgressRunnable
import widget.OnItemMoveListener
import widget.SelectableItem
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.security.SecureRandom
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Objects

// Shared callback whose behaviour depends on [kind]; [object] is the target it acts on.
class DispatchCallback constructor(@JvmField val kind: Int, @JvmField val `object`: Any) :
    ValueConsumer, it.sephiroth.android.library.numberpicker.OooO0OO_2,
    OnTextColorListener, ViewCommand,
    SeekBarListener, ProfileResultCallback, PayLoadingListener,
    OnItemMoveListener,
    ItemCallback, OnTimeSelectedListener, Callback,
    ValueCallback,
    ResultListener {

    /**
     * Kind 25 holds the application.
     */
    constructor(app: Application) : this(25, app)

    /**
     * Kind 29 holds an empty deque used as the pool for acquire and release.
     */
    constructor() : this(29, ArrayDeque<Any>())

    companion object {
        // Serializes the header fields, random padding and the content into one byte array.
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun buildPacket(
            tag: String,
            id: Long,
            header: PacketHeader,
            sequence: Short,
            codecContext: CodecContext
        ): DispatchCallback {
            val random: SecureRandom = RandomProvider.sharedRandom
            // The tag must have at least two characters, and only the low 8 bits of each are kept.
            val tagBytes = byteArrayOf((tag[0].code and 0xff).toByte(), (tag[1].code and 0xff).toByte())
            // The id is written low byte first, so id 0x0102 becomes 02 01 followed by six zero
            // bytes.
            val idBytes = byteArrayOf(
                id.toInt().toByte(), (id shr 8).toInt().toByte(), (id shr 16).toInt().toByte(),
                (id shr 24).toInt().toByte(), (id shr 32).toInt().toByte(), (id shr 40).toInt().toByte(),
                (id shr 48).toInt().toByte(), (id shr 56).toInt().toByte()
            )
            val nonce = ByteArray(2)
            RandomProvider.getRandom().nextBytes(nonce)
            // This sets the caller's header, and it must happen before typeBytes reads the type
            // two lines below.
            header.type = 1
            val contentBytes: ByteArray = header.content.toByteArray(Charsets.UTF_8)
            // Only the low 8 bits of the size are kept, so 300 content bytes are stored as 44.
            val length: Byte = contentBytes.size.toByte()
            val typeBytes = byteArrayOf(header.type)
            val lengthBytes = byteArrayOf(length)
            val contentCopy: ByteArray = contentBytes.clone()
            // The sequence is also low byte first, so 0x0102 is written as 02 01.
            val sequenceBytes = byteArrayOf(sequence.toByte(), (sequence.toInt() shr 8).toByte())
            val padding = ByteArray(2)
            RandomProvider.getRandom().nextBytes(padding)
            val extra: ByteArray = ByteArray(0).clone()
            val trailer = ByteArray(4)
            RandomProvider.getRandom().nextBytes(trailer)
            // The layout is marker 1, tag(2), id(8), nonce(2), type(1), length(1), content,
            // sequence(2), padding(2), a zero byte, extra(0) and trailer(4). That is 24 bytes plus
            // the content, so "abc" gives 27 bytes.
            val parts: Array<ByteArray> = arrayOf(
                byteArrayOf(1), tagBytes, idBytes, nonce, typeBytes, lengthBytes,
                contentCopy, sequenceBytes, padding, byteArrayOf(0), extra, trailer
            )
            var total = 0
            // The 12 must match the number of entries in parts. The same holds for the copy loop.
            for (i in 0 until 12) {
                total += parts[i].size
            }
            var result: ByteArray? = null
            var offset = 0
            for (i in 0 until 12) {
                val part = parts[i]
                if (result == null) {
                    // The first part is copied into an array already sized to the full total, so
                    // later parts only need arraycopy at the running offset.
                    result = Arrays.copyOf(part, total)
                    offset = part.size
                } else {
                    System.arraycopy(part, 0, result, offset, part.size)
                    offset += part.size
                }
            }
            // Kind 28 marks an instance whose object is the finished packet bytes.
            return DispatchCallback(28, result!!)
        }
    }

    override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
        when (kind) {
            1 -> {
                val activity = (`object` as ActivityHolder).activity as ArgonWallpaperActivity
                if (activity.imagePath != null) {
                    val path: String = activity.pickedFile.absolutePath
                    ArgonTask(0, activity).execute(path)
                    // The path is stored only after the task starts, and nothing runs until an
                    // image path has been set.
                    activity.imagePath = path
                }
            }
            2 -> {
                val dialog = `object` as AdjustDialog
                // The progress must be copied before applyProgress, which runs with the value
                // stored here.
                dialog.progress = seekBar.progress
                dialog.applyProgress()
            }
            else -> {}
        }
    }

    override fun OooO00o(numberPicker: NumberPicker) {
    }

    override fun onTimeSelected(time: String) {
        val view: TextView = (`object` as TimerFragment).mTimeText1
        view.text = time
    }

    override fun perform(view: View): Boolean {
        val pager = view as ViewPager2
        val provider = `object` as PageAccessibilityProvider
        // The next index comes from the passed view, but the move is applied to the provider's
        // pager.
        val item: Int = pager.currentItem + 1
        val viewPager: ViewPager2 = provider.viewPager as ViewPager2
        if (viewPager.isUserInputEnabled) {
            viewPager.OooO0OO(item, true)
        }
        // Returns true even when input is disabled and no page change happens.
        return true
    }

    override fun OooO0Oo(picker: NumberPicker, value: Int) {
        when (kind) {
            // Kind 3 ignores the picked value. Every other kind passes it on as the grid size.
            3 -> (`object` as NineGridOptions).refreshGrid()
            else -> (`object` as NineGridSizePicker).updateGridSize(value)
        }
    }

    override fun onResultReceived(i: Int, o: Any?) {
        val msg = when (i) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 log at error level with o as the cause, so o must then be a Throwable
        // or null. Unlisted codes, including 9, log an empty message.
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", msg)
        } else {
            Log.e("ProfileInstaller", msg, o as Throwable?)
        }
        (`object` as ProfileInstallReceiver).resultCode = i
    }

    override fun onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun OooO0oO(numberPicker: NumberPicker) {
    }

    override fun onTextColorChanged(textColor: Int) {
        (`object` as TextStyleDialog).textStyle.textColor = textColor
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        when (kind) {
            22 -> {
                val helper = `object` as GarbageCategoryFragment
                val activity: Activity = helper.activity!!
                // The progress runnable is posted before the body is read, and helper.activity!!
                // throws if the fragment is detached.
                activity.runOnUiThread(ProgressRunnable(helper, 0))
                val responseBody: ResponseBody? = response.body
                if (responseBody == null) {
                    (helper.requireActivity() as BaseActivity).uiError(
                        "RequestError",
                        "Response is Null"
                    )
                } else {
                    // The body is read and closed on the calling thread. Only the text is handed
                    // to the UI thread.
                    val msg: String = responseBody.string()
                    responseBody.close()
                    val activity1: Activity = helper.activity!!
                    activity1.runOnUiThread(ArgonRunnable(helper, 24, msg))
                }
            }
            else -> {
                val holder = `object` as CallbackHolder
                try {
                    val responseBody: ResponseBody? = response.body
                    val json: String? = responseBody?.string()
                    // A null or malformed body throws inside this try and ends as showError with
                    // the exception text.
                    val data: ResultData = Gson().fromJson(json, ResultData::class.java)
                    // Results are posted only when data is present, code is 200 and the item list
                    // is non-empty. A 200 with null data falls through to the message branch.
                    if (data.data != null) {
                        val code = data.code
                        if (code != null && code == 200) {
                            val items: Collection<*>? = data.data.getData()
                            if (items != null && !items.isEmpty()) {
                                val translateListener = holder.listener as TranslateListener?
                                if (translateListener != null) {
                                    val fragment = translateListener.target as IdiomQueryFragment
                                    val adapter: IdiomAdapter? = fragment.resultAdapter
                                    if (adapter != null) {
                                        val activity = fragment.activity
                                        activity?.runOnUiThread(ResultRunnable(4, fragment, data, adapter))
                                        // If the listener or adapter is missing, non-empty results
                                        // are dropped without any error shown.
                                        return
                                    }
                                }
                                return
                            }
                            val translateListener = holder.listener as TranslateListener?
                            if (translateListener != null) {
                                val string: String = ContextHolder.getContext().resources
                                    .getString(R.string.prompt_no_result)
                                translateListener.showError(string)
                            }
                            return
                        }
                    }
                    val message: String? = data.message
                    if (message != null) {
                        val translateListener = holder.listener as TranslateListener?
                        translateListener?.showError(message)
                    } else {
                        val translateListener = holder.listener as TranslateListener?
                        translateListener?.showError("unknow error.")
                    }
                } catch (e: Exception) {
                    val translateListener = holder.listener as TranslateListener?
                    translateListener?.showError(e.toString())
                }
            }
        }
    }

    override fun onItemSelected(i: Int, list: List<*>) {
        val fragment = `object` as IconPickerFragment
        val activity = fragment.activity
        val code: Any? = (list[i] as ItemMap).get("code")
        // Any code that is not numeric throws NumberFormatException before any component is
        // changed.
        val k: Int = code.toString().toInt()
        val defaultLauncher = IconHelper.aliases
        val getIcon: String = defaultLauncher.get(IconHelper.getCurrentIcon()).toString()
        val getHelper: String? = defaultLauncher.get(k) as String?
        val pm: PackageManager = activity!!.packageManager
        val context: Context = ContextHolder.getContext()
        val enabledName: String = StringConcat.concat("com.Belnofen.WoodenLetter", getHelper)
        val enabledComponent = ComponentName(context, enabledName)
        val context1: Context = ContextHolder.getContext()
        val disabledName: String = "com.Belnofen.WoodenLetter" + getIcon
        // The current alias is disabled before the new one is enabled. If both are the same
        // component, it ends up enabled. DONT_KILL_APP keeps this process running through both
        // changes.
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
                    val am: ActivityManager =
                        activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    Objects.requireNonNull<ActivityManager>(am)
                    // This needs the KILL_BACKGROUND_PROCESSES permission, and it only affects
                    // processes in the background.
                    am.killBackgroundProcesses(resolveInfo.activityInfo.packageName)
                }
            }
        }
        // The chosen index is saved only after both component changes and the launcher kills have
        // run.
        ContextHolder.getContext().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
            .putInt("icon", k).apply()
        fragment.dialog.dismiss()
    }

    override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {
    }

    override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int) {
        when (kind) {
            // A slider value of 5 gives buildFlag 10.
            1 -> ((`object` as ActivityHolder).activity as ArgonWallpaperActivity).buildFlag = value * 2
            2 -> {}
            9 -> (`object` as StickerMakerActivity).run {
                sizeTextView.text = value.toString()
                stickerTextImageView.textSize = value.toFloat()
            }
            // A slider value of 75 gives a scale of 0.75.
            10 -> (`object` as StitchOptions).scale = value / 100.0
            else -> (`object` as WaterMarkActivity).applyWaterMarkSafely()
        }
    }

    /**
     * Only valid on a kind 29 instance. On any other instance the cast to ArrayDeque throws.
     */
    fun acquire(): PoolItem {
        var item: PoolItem?
        synchronized(`object` as ArrayDeque<*>) {
            item = (`object` as ArrayDeque<*>).poll() as PoolItem?
        }
        // An empty pool yields a new PoolItem, so this never returns null.
        return item ?: PoolItem()
    }

    @Suppress("UNCHECKED_CAST")
    fun release(item: PoolItem) {
        synchronized(`object` as ArrayDeque<*>) {
            // The pool keeps at most 10 items. Any further released items are dropped.
            if ((`object` as ArrayDeque<*>).size < 10) {
                (`object` as ArrayDeque<PoolItem>).offer(item)
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        when (kind) {
            22 -> {
                val helper = `object` as GarbageCategoryFragment
                // requireActivity throws if the fragment is detached, before any error is shown.
                helper.requireActivity().runOnUiThread(ProgressRunnable(helper, 1))
                val mess = e.toString()
                (helper.requireActivity() as BaseActivity).uiError("RequestError", mess)
            }
            else -> {
                val translateListener = (`object` as CallbackHolder).listener as TranslateListener?
                translateListener?.showError(e.toString())
            }
        }
    }

    fun onSelectionChanged(isEnabled: Boolean) {
        val activity = `object` as BigFileActivity
        if (isEnabled) {
            // With three selected items, the title reads as the clean-up title followed by " ( 3
            // )".
            activity.mToolbar.title = (activity.activity.getString(R.string.tool_big_file_clean)
                + String.format(" ( %d )", activity.mAdapter.selectedItems.size))
            return
        }
        activity.mToolbar.setTitle(R.string.tool_big_file_clean)
    }

    fun selectFilter(value: SelectableItem) {
        (`object` as AppManagerActivity).run {
            // All four badges are cleared first, so only the chosen one is left active.
            aland.setActive(false)
            jan.setActive(false)
            feb.setActive(false)
            nov.setActive(false)
            value.setActive(true)
            when (value) {
                jan -> {
                    mFabA.setImageResource(R.drawable.ic_wb_sunny_white_24dp)
                }
                nov -> {
                    mFabA.visibility = View.GONE
                }
                else -> {
                    mFabA.setImageResource(R.drawable.ic_ac_unit_white_24dp)
                }
            }
            isEnable = true
            mSelectedBadge = value
            mMenuPanel.visibility = View.VISIBLE
            // The panel is made visible first so the 660 ms fade from 0 to 1 can be seen.
            ObjectAnimator.ofFloat(mMenuPanel, "alpha", 0f, 1f).apply {
                duration = 660
            }.start()
        }
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        val fragment = `object` as SortFragment
        val gridAdapter: SortGridAdapter = fragment.gridAdapter
        if (gridAdapter.isLocked) return
        // Both positions are checked before the list is changed, so an out-of-range move is
        // ignored.
        if (fromPosition < 0 || fromPosition >= gridAdapter.items.size) return
        if (toPosition < 0 || toPosition >= gridAdapter.items.size) return
        val list = gridAdapter.items
        // After the removal, inserting at toPosition lands the item exactly there. For example,
        // moving 0 to 2 turns [A,B,C,D] into [B,C,A,D].
        list.add(toPosition, list.removeAt(fromPosition))
        gridAdapter.notifyItemMoved(fromPosition, toPosition)
    }

    fun onJsonResult(obj: JSONObject) {
        try {
            // A missing key or non-array value throws JSONException, which is printed, and nothing
            // is posted.
            val array: JSONArray =
                obj.getJSONObject("showapi_res_body").getJSONArray("list")
            val codes: MutableList<String?> = ArrayList<String?>()
            var i: Int = 0
            while (i < array.length()) {
                codes.add(array.getString(i))
                i++
            }
            (`object` as RouterRequest).context.runOnUiThread(UiTask(this, codes, false, 7))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun a() {
        (`object` as PayTask).dismissLoading()
    }

    override fun accept(o: Any) {
        val picker: NumberPicker =
            (`object` as it.sephiroth.android.library.numberpicker.OooO_2).Oooo0oO
        // Moves back one step, so progress 10 with step size 2 becomes 8.
        picker.OooO0o0(picker.progress - picker.stepSize, true)
    }
}

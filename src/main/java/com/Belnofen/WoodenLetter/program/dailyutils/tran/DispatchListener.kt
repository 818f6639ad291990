/*
 * Routes callbacks from many screens through one object. The integer type picks the branch in each
 * callback, and target is cast to whatever object that branch expects, so each type must be built
 * with a matching target or the cast throws. OkHttp results arrive on its own thread and are
 * passed back to the owning activity through runOnUiThread or a Handler. Any type other than 0, 2
 * and 10 is treated as a download: the file is written to the CacheRefer path and may then be
 * moved to an update target. The secondary constructors fix the type for their target: 26 for
 * NoiseActivity, 23 for a SharedPreferences file, and 27 for Application.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.tran

import accessibility.ViewCommand
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.viewpager2.widget.ViewPager2
import app.callback.DeleteConfirmClickListener
import app.callback.LargeFileScanner
import cn.lanrofen.view.webview.WoodWebView
import color.BackgroundColorListener
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.DialogClickHandler
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.UiActionRunnable
import com.Belnofen.WoodenLetter.UpdateDialog
import com.Belnofen.WoodenLetter.activitys.user.membersub.ActionRunnable
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.DismissCleanup
import com.Belnofen.WoodenLetter.program.devicetools.BigFileActivity
import com.Belnofen.WoodenLetter.program.devicetools.NoiseActivity
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.DetectActivity
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.DetectResultRunnable
import com.Belnofen.WoodenLetter.program.imageutils.argon.NativeWallpaperActivity
import com.Belnofen.WoodenLetter.program.imageutils.argon.UiTaskRunnable
import com.Belnofen.WoodenLetter.program.imageutils.imageeditor.ImageEditorFragment
import com.Belnofen.WoodenLetter.program.imageutils.ninegrid.CutImageByCustomFragment
import com.Belnofen.WoodenLetter.program.imageutils.ocr.HistoryActivity
import com.Belnofen.WoodenLetter.program.imageutils.ocr.OCRActivity
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadActivity
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadClickListener
import com.Belnofen.WoodenLetter.program.imageutils.qrcode.QRCodeActivity
import com.Belnofen.WoodenLetter.program.imageutils.qrcode.QRCodeScanActivity
import com.Belnofen.WoodenLetter.program.imageutils.sticker.StickerActivity
import com.Belnofen.WoodenLetter.program.otherutils.notifyself.NotifySelfFragment
import com.Belnofen.WoodenLetter.program.otherutils.notifyself.PermissionDialogListener as NotifySettingsClickListener
import com.Belnofen.WoodenLetter.program.transcodeutils.HexConvertActivity
import com.Belnofen.WoodenLetter.util.WoodUtils
import app.compat.AlertBuilder
import app.listener.HandheldDanmakuSettingsFragment
import app.dispatch.TaskRunnable
import download.CacheRefer
import files.FileUtils
import app.capture.CaptureController as ItemViewHelperUtils
import it.sephiroth.android.library.numberpicker.NumberPicker
import it.sephiroth.android.library.numberpicker.OnNumberPickerChangeListener
import it.sephiroth.android.library.numberpicker.StepAction
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import marks.DraftMark
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import org.json.JSONException
import org.json.JSONObject
import agent.PermissionRequest
import permission.PermissionCallback
import app.adapter.OnItemClickCallback
import seekbar.SeekBarChangeListener
import messagebar.MessageBar
import app.click.StringCallback
import app.click.TimeCalculatorFragment
import updater.UpdateDownloadTarget

/**
 * 多用途回调，按 type 分派到不同页面的处理逻辑
 */
class DispatchListener(
    val type: Int, var target: Any?,
) : Callback, PermissionCallback, OnItemClickCallback, OnNumberPickerChangeListener, BackgroundColorListener,
    SeekBarChangeListener, ViewCommand, Flow<Any?>, DraftMark<Long>, StringCallback {

    //写入失败时恢复旧值
    @Synchronized
    fun saveState(value: String?): Boolean {
        // The old value is read before writing so it can be put back if commit fails. commit is
        // synchronous and returns whether the write reached storage. @Synchronized keeps two saves
        // through the same listener from interleaving their read, write and restore. Only a
        // listener whose target is SharedPreferences can call this, such as one built by the
        // Context constructor (type 23).
        val sp = target as SharedPreferences
        val oldValue: String? = sp.getString("state", null)
        if (sp.edit().putString("state", value).commit()) {
            return true
        }
        // Restores the old value. If there was none, the key is removed so it is absent again, as
        // before. The result of this second commit is ignored, and the method reports false either
        // way.
        val newSp = sp.edit()
        if (oldValue == null) {
            newSp.remove("state")
        } else {
            newSp.putString("state", oldValue)
        }
        newSp.commit()
        return false
    }

    /**
     * This runs on the OkHttp callback thread, so each branch hands UI work to the main thread.
     * Type 0 is a translation result, 2 is detection, 10 is stickers, and every other type is a
     * download into a CacheRefer.
     */
    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        when (type) {
            0 -> {
                val result = response.body!!.string()
                (target as TranslateActivity).runOnUiThread(ActionRunnable(20, result))
            }
            2 -> {
                val body = response.body!!
                val jo = body.string()
                body.close()
                val detectTarget = target as DetectActivity
                detectTarget.activity.runOnUiThread(DetectResultRunnable(detectTarget, jo, 2))
            }
            10 -> {
                val activity = target as StickerActivity
                val result = response.body!!.string()
                activity.runOnUiThread(UiTaskRunnable(result, activity))
            }
            else -> {
                // The whole body is read into memory before any file work starts. Any exception
                // while creating or writing the file is sent to onFailure, wrapped in an
                // IOException if needed. The method then returns, so a partial file is never
                // moved.
                val data = response.body!!.bytes()
                val cache = target as CacheRefer
                val path = cache.path as String
                val file = File(path)
                var fileStream: FileOutputStream? = null
                var bos: BufferedOutputStream? = null
                try {
                    //若存在同名文件，删除旧文件
                    if (file.exists()) {
                        file.delete()
                    }

                    //创建文件
                    file.createNewFile()
                    fileStream = FileOutputStream(file)
                    bos = BufferedOutputStream(fileStream)
                    //将收到的字节写入文件
                    bos.write(data)
                    bos.flush()
                } catch (e: Exception) {
                    e.printStackTrace()
                    onFailure(call, e as? IOException ?: IOException(e))
                    return
                } finally {
                    // Each stream is closed in its own try, so a failed close does not skip the
                    // other one.
                    try {
                        fileStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    try {
                        bos?.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // A null ref means a plain cache download and nothing more happens. A non-null ref
                // marks an update package, which is renamed onto targetFile before UpdateDialog is
                // told with code 2 on its activity's UI thread.
                val downloadTarget = cache.ref as UpdateDownloadTarget?
                if (downloadTarget != null) {
                    //把下载好的文件移动到目标位置
                    val downloaded = FileUtils.getFile(path)
                    val source = downloadTarget.targetFile as File
                    // renameTo returns false instead of throwing. That case is reported through
                    // onFailure, so the dialog is never told the update succeeded.
                    if (!downloaded.renameTo(source)) {
                        onFailure(call, IOException("Cannot move $path to $source"))
                        return
                    }
                    val ref = downloadTarget.dialog as UpdateDialog
                    ref.activity.runOnUiThread(UiActionRunnable(ref, 2, source))
                }
            }
        }
    }

    /**
     * Uses the same type mapping as onResponse. For downloads, the error goes to the CacheRefer's
     * Handler as a TaskRunnable that carries this listener, the call and the exception. The file
     * write and move failures in onResponse reach this same branch.
     */
    override fun onFailure(call: Call, e: IOException) {
        when (type) {
            0 -> {
                val activity = target as TranslateActivity
                // OkHttp calls back on its own thread; the bar and the button's animation belong to
                // the main one.
                activity.runOnUiThread {
                    val floatingButton: View = activity.mFltBtn
                    //创建提示栏并显示
                    MessageBar.make(floatingButton,
                        floatingButton.resources.getText(R.string.connection_failed), 400).show()
                    activity.startFabAnimation()
                }
            }
            2 -> {
                (target as DetectActivity).uiError(e.toString())
            }
            10 -> {
                val activity = target as StickerActivity
                activity.runOnUiThread(UiTaskRunnable(activity, 11, e))
            }
            else -> {
                ((target as CacheRefer).handler as Handler).post(TaskRunnable(this, call, e))
            }
        }
    }

    override fun onStartTrackingTouch(numberPicker: NumberPicker) {}

    /**
     * Each value change on the number picker redraws the CutImageByCustomFragment preview. The
     * start and stop touch callbacks do nothing.
     */
    override fun onProgressChanged(picker: NumberPicker, i: Int) {
        (target as CutImageByCustomFragment).refreshPreview()
    }

    override fun onStopTrackingTouch(numberPicker: NumberPicker) {}

    /**
     * Steps the ViewPager2 back one page with smooth scrolling, for example from page 3 to page 2.
     * This only happens while user input is enabled on the pager. The method returns true either
     * way.
     */
    override fun perform(view: View): Boolean {
        val pager = view as ViewPager2
        val index = pager.currentItem - 1
        if (pager.isUserInputEnabled) {
            pager.setCurrentItem(index, true)
        }
        return true
    }

    /**
     * Writes the operator and the time with a space between them. For example, sign "+" and time
     * "01:30" display "+ 01:30".
     */
    override fun onTimeSelected(time: String) {
        val fragment = target as TimeCalculatorFragment
        val view = fragment.mTimeText2
        view.text = fragment.operatorSign + " " + time
    }

    /**
     * Only stores the color in the fragment's config; nothing is redrawn here.
     */
    override fun onBackgroundColorChanged(backgroundColor: Int) {
        (target as HandheldDanmakuSettingsFragment).config.backgroundColor = backgroundColor
    }

    /**
     * Type 3 asks the user to confirm with a dialog and passes this listener on to
     * DialogClickHandler(13). Other types apply the blur radius when the drag ends. Their
     * onProgressChanged does nothing, so the image reloads once per drag, not once per tick.
     */
    override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
        when (type) {
            3 -> {
                val dialog = BottomActionDialog((target as NativeWallpaperActivity).activity)
                dialog.setTitle(R.string.title_prompt)
                dialog.setMessage(dialog.activity.getString(R.string.need_crop_header_img))
                dialog.setPositiveButton(android.R.string.ok, DialogClickHandler(13, this))
                dialog.show()
            }
            else -> {
                //更改以后更新预览
                val fragment = target as ImageEditorFragment
                fragment.blurRadius = seekBar.progress
                fragment.loadImage()
            }
        }
    }

    /**
     * The incoming value is ignored. Each call moves the picker forward one step with animation;
     * for example, progress 10 with step 5 becomes 15.
     */
    override fun accept(value: Long) {
        val picker = (target as StepAction).picker
        val progress = picker.progress
        picker.setProgress(picker.stepSize + progress, true)
    }

    /**
     * For type 3 the header image height follows the bar live, in pixels. For example, progress
     * 300 sets the height to 300 px. Reassigning layoutParams makes the view lay out again.
     */
    override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int) {
        when (type) {
            3 -> {
                val activity = target as NativeWallpaperActivity
                val height = seekBar.progress
                val params = activity.headerImage.layoutParams
                params.height = height
                activity.headerImage.layoutParams = params
            }
            else -> {
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {}

    /**
     * Type 6 opens a saved OCR entry: it reads "path" from the clicked history JSONObject and
     * calls BaseActivity.finishBy for OCRActivity before starting it again. A missing "path" is
     * only logged. Other types act as a hex keypad: "CLR" empties the input, "DEL" drops the last
     * character if there is one, and any other key is appended. For example, "1F" plus "A" gives
     * "1FA".
     */
    override fun onItemClick(position: Int, list: List<*>) {
        when (type) {
            6 -> {
                val activity = target as HistoryActivity
                val album = activity.historyItems.get(position) as JSONObject
                try {
                    val path = album.getString("path")
                    BaseActivity.finishBy(OCRActivity::class.java)
                    val context: Context = activity.activity
                    context.startActivity(OCRActivity.createIntent(context, path))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            else -> {
                val activity = target as HexConvertActivity
                val item = list[position]!!.toString()
                if (item == "CLR") {
                    activity.inputView.setText("")
                } else if (item == "DEL") {
                    if (activity.inputView.text.length != 0) {
                        val view = activity.inputView
                        view.setText(view.text.toString().substring(0, activity.inputView.text.length - 1))
                    }
                } else {
                    activity.inputView.setText(activity.inputView.text.toString() + item)
                }
            }
        }
    }

    /**
     * Type 8 clears galleryPending even on partial grants, but opens the album only when every
     * permission was granted. Types 26 and 27 and any unlisted type fall to the NoiseActivity
     * branch.
     */
    override fun onGranted(permissions: ArrayList<*>, all: Boolean) {
        when (type) {
            8 -> {
                val activity = target as PerlerBeadActivity
                activity.galleryPending = false
                if (all) {
                    activity.openAlbum()
                }
            }
            9 -> {
                val context: Context = target as QRCodeActivity
                context.startActivity(Intent().setClass(context, QRCodeScanActivity::class.java))
            }
            11 -> {
                val fragment = target as NotifySelfFragment
                //跳转到系统选择图片activity
                WoodUtils.startMatisseWithCallback(fragment.requireActivity(), fragment.launcher)
            }
            20 -> (target as WoodWebView).openCamera()
            25 -> {
                val activity = target as BigFileActivity
                activity.loadCard.visibility = View.VISIBLE
                activity.scanText.setText(R.string.scanning)
                LargeFileScanner(activity).start()
            }
            else -> {
                (target as NoiseActivity).startRecording()
            }
        }
    }

    /**
     * For type 8, UI is shown only while the activity is still alive. A permanent denial (never)
     * gets a dialog with a manual-authorization button. Any earlier currentDialog is dismissed and
     * replaced, and DismissCleanup is attached to the new one. A plain denial only shows a toast.
     */
    override fun onDenied(permissions: ArrayList<*>, never: Boolean) {
        when (type) {
            8 -> {
                val activity = target as PerlerBeadActivity
                activity.galleryPending = false
                if (!activity.isFinishing && !activity.isDestroyed) {
                    if (never) {
                        val helper = ItemViewHelperUtils.createItemDialog(activity,
                            R.drawable.ic_image_gray_24dp,
                            R.string.perler_album_permission_title,
                            R.string.perler_album_permission_settings,
                            null,
                            PerlerBeadClickListener(activity, 4))
                        (helper.v4 as BottomActionDialog).setPositiveButton(R.string
                            .manual_authorization, PerlerBeadClickListener(activity, 5))
                        //删除旧的对话框
                        activity.currentDialog?.dismiss()

                        val dialog = helper.v4 as BottomActionDialog
                        activity.currentDialog = dialog
                        dialog.setOnDismissListener(DismissCleanup(activity, 2, dialog))
                        helper.showDialog()
                    } else {
                        Toast.makeText(activity,
                            R.string.perler_album_permission_denied, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // A denial for the QR scanner is ignored.
            9 -> {
            }
            11 -> {
                val fragment = target as NotifySelfFragment
                val dialog = BottomActionDialog(fragment.requireActivity())
                dialog.titleView.setText(R.string.point)
                dialog.setMessage(dialog.activity.getString(R.string.message_go_to_the_setting_page_to_grant_permission))
                dialog.setPositiveButton(R.string.manual_authorization, NotifySettingsClickListener(fragment, 1))
                dialog.show()
            }
            // The web view gets a null result so its pending camera request still receives an
            // answer.
            20 -> {
                val view = target as WoodWebView
                view.deliverResult(null)
                Toast.makeText(view.hostContext,
                    R.string.web_camera_permission_denied, Toast.LENGTH_SHORT).show()
            }
            25 -> {
                val activity = target as BigFileActivity
                AlertBuilder(activity).let {
                    it.setTitleRes(R.string.point)
                    it.setMessageRes(R.string.message_go_to_the_setting_page_to_grant_permission)
                    it.setNeutralButton(R.string.manual_authorization, DeleteConfirmClickListener(activity, 1))
                    it.show()
                }
            }
            else -> {
                (target as NoiseActivity).showPermissionDialog()
            }
        }
    }

    /**
     * This listener acts as a Flow only when target is a Flow; collection is handed to it
     * unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (target as Flow<Any?>).collect(collector)
    }

    constructor(type: Int) : this(type, null)

    /**
     * The dialog and which arguments are dropped. Type 26 matches no listed branch, so permission
     * results go to NoiseActivity.
     */
    constructor(activity: NoiseActivity, dialog: DialogInterface, which: Int) : this(26, activity)

    /**
     * Opens the "finance_plans_v1" preferences through the application context. saveState expects
     * this kind of target.
     */
    constructor(context: Context) : this(23, context.applicationContext.getSharedPreferences("finance_plans_v1",
        Context.MODE_PRIVATE))

    constructor(app: Application) : this(27, app)

    /**
     * Throws unless the caller is on the thread stored in target. A null target never equals the
     * current thread, so it always throws. The thrown value is an Error, so handlers that catch
     * only Exception let it pass.
     */
    fun checkThread() {
        val t = (target as Thread?)
        val quickJSObject = Thread.currentThread()
        if (t != quickJSObject) {
            throw Error(
                "All QuickJS methods must be called on the same thread. Invalid QuickJS thread " + "access: current thread is " + quickJSObject + " while the locker has thread " + t
            )
        }
    }

    private fun onPermissionChecked(permissions: ArrayList<*>, granted: Boolean) {}
    private fun onSeekBarProgress(seekBar: DiscreteSeekBar, value: Int) {}
    private fun onSeekBarStop(seekBar: DiscreteSeekBar) {}
    private fun onSeekBarStart(seekBar: DiscreteSeekBar) {}
}

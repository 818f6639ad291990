/*
 * Runs one of many unrelated steps, chosen by the integer kind, with the three untyped constructor
 * values cast to whatever that branch expects. Most branches act on views, dialogs, adapters or
 * activities; kind 27 instead hands a task's result to another thread through a shared array.
 * Several branches pass work on by building listeners or runnables (MultiListener,
 * QrCodeActionListener, ArgonAction, MultiArgRunnable) that follow the same kind-plus-arguments
 * pattern. A wrong pairing of kind and arguments is only caught when run() casts them, as a
 * ClassCastException.
 */
package app.capture

import holder.TypedHolder as BatchOperation
import com.Belnofen.WoodenLetter.app.dialog.ProgressDialogHolder
import app.camera.task.MultiTask as ResponseHandler
import app.adapter.ListItem as HashResult
import app.adapter.SimpleInfoAdapter as HashResultAdapter
import app.sharing.ShareParams as DialogShownListener
import android.widget.PopupMenu as AnchoredPopupMenu
import state.StateHolder
import app.holder.TaggedHolder
import app.livedata.NoticeInfo
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.util.FileHelper
import toast.ToastUtils
import util.AndroidUtils as DisplayUnits
import com.Belnofen.WoodenLetter.ui.web.PermissionGate
import search.TextMatcher
import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Typeface
import android.hardware.camera2.CameraCaptureSession
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.ArrayMap
import android.view.Surface
import android.view.View
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.Belnofen.WoodenLetter.BaseActivity as AppActivity
import com.Belnofen.WoodenLetter.MultiDialogListener
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.BaseActivity as ScrollContentHost
import com.Belnofen.WoodenLetter.activitys.about.AboutActivity
import com.Belnofen.WoodenLetter.activitys.search.SearchActivity
import com.Belnofen.WoodenLetter.app.dialog.AppDialog
import com.Belnofen.WoodenLetter.app.share.ShareHelper as ShareLauncher
import com.Belnofen.WoodenLetter.app.share.ShareAdapter as ShareTargetAdapter
import com.Belnofen.WoodenLetter.model.OnlineAppModel
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.MultiArgRunnable
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.GridSize
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.SchulteGridActivity
import com.Belnofen.WoodenLetter.program.dailyutils.screentime.BaseScreenTimeFragment
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppInfo
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppManagerActivity
import com.Belnofen.WoodenLetter.program.imageutils.argon.UiTaskRunnable as ArgonAction
import com.Belnofen.WoodenLetter.program.imageutils.argon.WallpaperMenuListener as ArgonTask
import com.Belnofen.WoodenLetter.program.imageutils.qrcode.QRCodeActivity
import com.Belnofen.WoodenLetter.program.imageutils.qrcode.MimeUriActionClickListener as QrCodeActionListener
import com.Belnofen.WoodenLetter.ui.online.OnlineAppAdapter
import com.Belnofen.WoodenLetter.ui.online.OnlineAppUtils
import com.Belnofen.WoodenLetter.ui.web.DownloadSession
import com.Belnofen.WoodenLetter.ui.web.WoodBoxWebBridgeAndroid
import com.Belnofen.WoodenLetter.util.AppUtils
import com.Belnofen.WoodenLetter.util.helper.RunnableClickableSpan as ActionClickableSpan
import java.io.File
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import org.json.JSONException
import org.json.JSONObject

/**
 * Runnable whose behaviour is selected by [kind]; [first], [second] and [third]
 * carry the values the selected task works on.
 */
class MultiTaskRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Runnable {

    // Stores the task's result or failure, then wakes the thread waiting on the result array.
    private fun runAndNotify() {
        // Slot 0 of the results array receives the value and slot 1 becomes true once the task has
        // finished, whether it succeeded or failed; the waiting side must use this same array as
        // its monitor.
        val results = first as Array<Any?>
        val task = second as com.quaneren.ResultTask
        // Slot 0 of this array holds the RuntimeException when the task fails, so the waiter
        // checks it before trusting results[0].
        val errors = third as Array<RuntimeException?>
        try {
            results[0] = task.run()
        } catch (e: RuntimeException) {
            // Only RuntimeException is captured here; results[0] stays untouched in that case.
            errors[0] = e
        }
        // The flag is set and notifyAll is called while holding the array's monitor, so a thread
        // waiting on it sees the stored result or error once it wakes and reacquires the lock.
        synchronized(results) {
            results[1] = true
            (results as java.lang.Object).notifyAll()
        }
    }

    /**
     * Casts in each branch are unchecked; a kind with no branch, for example 21 or 22, does
     * nothing at all.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            10 -> {
                val activity = first as AppActivity
                val errorArgs = second as String
                val errorField = third as String
                activity.error(errorArgs, errorField)
            }
            11 -> {
                val host = first as ScrollContentHost
                val scrollView: View = second as NestedScrollView
                val hintView = third as View

                // This only gives a useful answer after layout, since measured heights are zero
                // before measuring; the hint is only ever made visible here, never hidden again.
                if (host.getContentView()!!.measuredHeight > scrollView.measuredHeight) {
                    hintView.visibility = View.VISIBLE
                }
            }

            12 -> {
                val handler = first as ResponseHandler
                val response = second as String
                val view = third as View
                try {
                    // Each top-level key of the response becomes one menu entry; if the text is
                    // not valid JSON, the stack trace is printed and no popup appears.
                    val json = JSONObject(response)
                    val keys = json.keys()
                    val activity = (handler.second as AboutActivity).activity
                    val popup = AnchoredPopupMenu(activity, view)
                    val menu = popup.menu
                    while (keys.hasNext()) {
                        // Every entry gets group, id and order 0, so the click listener has to
                        // tell entries apart by their titles, which it can look up in the JSON it
                        // receives.
                        menu.add(0, 0, 0, keys.next().toString())
                    }
                    popup.setOnMenuItemClickListener(MultiListener(handler, 10, json))
                    popup.show()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            13 -> {
                val activity = first as SearchActivity
                val list = second as List<Nothing>
                val str = third as String

                // The main results are shown first; online apps are searched separately and shown
                // in their own list.
                activity.adapter.setList(list)

                val localAppList = OnlineAppUtils.filterVisibleApps(activity.activity, activity.onlineAppData)
                val foundAppList = buildList<OnlineAppModel.AppData> {
                    for (app in localAppList) {
                        // Only apps that pass filterVisibleApps and whose name matches the query
                        // are kept.
                        if (TextMatcher.match(app.name, str).matched) {
                            add(app)
                        }
                    }
                }
                if (!foundAppList.isEmpty()) {
                    val recyclerView = activity.onlineAppRecyclerView
                    val footerView = OnlineAppAdapter()
                    footerView.forceHideDescription = true
                    footerView.setList(foundAppList)
                    footerView.setOnItemClickListener(
                        MultiListener(
                            activity,
                            12,
                            foundAppList
                        )
                    )
                    val textView = TextView(activity.activity)
                    textView.setText(R.string.title_online_app)
                    textView.setTextColor(activity.activity.getColor(R.color.black))
                    // The header must be added before its layout params are read below, otherwise
                    // they would not be LinearLayout params yet.
                    footerView.addHeaderView(textView)
                    (textView.layoutParams as LinearLayout.LayoutParams).marginStart =
                        DisplayUnits.dp(16)
                    recyclerView.adapter = footerView
                }
                // The not-found view is shown only when both lists are empty; for example, no
                // local results but one matching online app gives GONE.
                SearchActivity.animateLayoutChange(activity.mNotFoundView)
                activity.mNotFoundView.visibility =
                    if (!list.isEmpty() || !foundAppList.isEmpty()) View.GONE else View.VISIBLE
            }

            14 -> {
                val launcher = first as ShareLauncher
                val intent1 = second as Intent
                val targets = third as ArrayList<ResolveInfo>
                val activity = launcher.activity as Activity
                // Nothing is shown unless the launcher reports it is ready; in that case any
                // waiting listener is not notified either.
                if (launcher.isReadyToShare()) {
                    launcher.progressDialog = AppDialog(activity)
                    val action = intent1.action
                    // An intent without an action throws NullPointerException here, before the
                    // dialog is shown.
                    Objects.requireNonNull(action)
                    // A VIEW intent gets a "view" title; any other action is titled as sharing.
                    if (action == "android.intent.action.VIEW") {
                        (launcher.progressDialog as AppDialog).setTitle(R.string.title_view)
                    } else {
                        (launcher.progressDialog as AppDialog).setTitle(R.string.share_to)
                    }
                    val shareAdapter = ShareTargetAdapter(launcher, targets)
                    (launcher.progressDialog as AppDialog).setRecyclerAdapter(shareAdapter)
                    (launcher.progressDialog as AppDialog).setIconResource(R.drawable.ic_share_black_24dp)
                    val shareDialog = launcher.progressDialog as AppDialog
                    // Share targets are laid out three per row.
                    val layoutManager = GridLayoutManager(activity, 3)
                    shareDialog.recyclerView.layoutManager = layoutManager
                    (launcher.progressDialog as AppDialog).show()
                    // The listener is only told after show(), so onDialogShown receives a dialog
                    // that is already visible; both mode branches clear isLoading and pass on the
                    // same dialog.
                    val listener = launcher.tintDrawable as DialogShownListener?
                    if (listener != null) {
                        when (listener.mode) {
                            0 -> {
                                val coordinator = listener.video
                                val source = listener.target
                                val dialog = source.progressDialog as AppDialog
                                coordinator.isLoading = false
                                coordinator.onDialogShown(dialog)
                            }
                            else -> {
                                val coordinator = listener.video
                                val source = listener.target
                                val dialog = source.progressDialog as AppDialog
                                coordinator.isLoading = false
                                coordinator.onDialogShown(dialog)
                            }
                        }
                    }
                }
            }

            15 -> {
                val gridLayout = first as GridLayout
                val activity = second as SchulteGridActivity
                val config = third as GridSize

                // Sizing is skipped while the grid is detached or has not been laid out (width 0).
                if (gridLayout.isAttachedToWindow) {
                    val items = config.count

                    if (gridLayout.width > 0) {
                        // Each cell gets an equal share of the width after subtracting 8dp per
                        // column; for example width 1080, 5 columns and density 3 give (1080 −
                        // 120) / 5 = 192 px.
                        val size =
                            (gridLayout.width - (items * 8 * activity.resources.displayMetrics.density).toInt()) / items
                        // Very narrow grids are clamped to 1 px so the size never becomes zero or
                        // negative.
                        val targetSize = if (size < 1) 1 else size

                        for (i in 0 until gridLayout.childCount) {
                            val view = gridLayout.getChildAt(i)
                            val layoutParams = view.layoutParams as GridLayout.LayoutParams

                            // Layout params are reassigned only when the size changes, because
                            // assigning them requests another layout pass.
                            if (layoutParams.width != targetSize || layoutParams.height != targetSize) {
                                layoutParams.width = targetSize
                                layoutParams.height = targetSize
                                view.layoutParams = layoutParams
                            }
                        }
                    }
                }
            }

            16 -> {
                val fragment: Fragment = first as BaseScreenTimeFragment
                val view = second as View
                val action = third as () -> Any?

                if (fragment.isAdded) {
                    // The action runs only if the fragment still shows the same view that was
                    // captured, so a view that has since been recreated is ignored.
                    if (fragment.view === view) {
                        action.invoke()
                    }
                }
            }

            17 -> {
                val mutableList = first as ArrayList<Any?>
                val hash = second as String?
                val adapter = third as HashResultAdapter

                // A null hash is shown as an empty value rather than skipped, so the MD5 row
                // always appears.
                mutableList.add(HashResult("MD5", hash.orEmpty(), null))
                adapter.notifyDataSetChanged()
            }

            18 -> {
                val operation = first as BatchOperation
                val dialog = second as ProgressDialogHolder
                val packageInfo = third as AppInfo

                // Each finished package advances the progress by one and removes that package from
                // the list.
                dialog.setProgress(dialog.progressBar.progress + 1)
                (operation.data as AppManagerActivity).packageAdapter.removeItem(packageInfo)
            }

            19 -> {
                val task = first as ArgonTask
                val activity = second as AppActivity
                val url = third as String?

                val loadingPopup = task.progressDialog
                // A missing progress dialog is allowed; sharing still goes ahead.
                if (loadingPopup != null) {
                    loadingPopup.dismiss()
                }
                val shareHandler = ShareLauncher(activity)
                shareHandler.shareTarget = url
                // The mime type is cleared so sharing relies only on the URL string, which may
                // itself be null.
                shareHandler.mimeType = null
                shareHandler.shareContent()
            }

            20 -> {
                val activity = first as QRCodeActivity
                val uri = second as Uri
                val str = third as String

                val saveDialog = activity.sizeDialog
                if (saveDialog != null) {
                    saveDialog.setTitleRes(R.string.save_success)
                }
                // Every binding access is null-safe, so if the save dialog's binding is gone, the
                // branch quietly changes nothing but the title.
                activity.saveDialogBinding?.progressBar?.let {
                    AppUtils.setVisible(it, false)
                }
                activity.saveDialogBinding?.resultLayout?.let {
                    AppUtils.setVisible(it, true)
                }
                activity.saveDialogBinding?.info?.setText(
                    activity.getString(
                        R.string.prompt_saved_to_album,
                        "woodbox"
                    )
                )
                activity.saveDialogBinding?.prompt?.text =
                    activity.getString(R.string.prompt_qrcode_save_success)
                // Both buttons get the same URI and text; mode 0 is wired to share and mode 1 to
                // view.
                activity.saveDialogBinding?.share?.setOnClickListener(
                    QrCodeActionListener(uri, activity, str, 0)
                )
                activity.saveDialogBinding?.view?.setOnClickListener(
                    QrCodeActionListener(uri, activity, str, 1)
                )
            }

            23 -> {
                // The text image rendered for preview (third, also saved as the file second) is
                // shown in the image preview dialog.
                com.Belnofen.WoodenLetter.app.dialog.ImagePreviewDialog((first as AppActivity).activity).apply {
                    // A null image here throws NullPointerException before the dialog is shown.
                    setSingleImage(third!!)
                    show()
                }
            }

            24 -> {
                val bridge = first as WoodBoxWebBridgeAndroid
                val request = second as Uri
                val result = third as DownloadSession

                val activity = bridge.activity
                // Launching is skipped once the activity is finishing or destroyed, since the
                // download may finish after the page has closed.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    AppUtils.launchWebAction(activity, request, result.mimeType)
                }
            }

            // The follow-up work, a MultiArgRunnable of kind 12 carrying the same bridge, date and
            // data, is handed to the storage permission check.
            25 -> {
                val bridge = first as WoodBoxWebBridgeAndroid
                val date = second as String?
                val data = third as ByteArray?
                PermissionGate.checkStoragePermission(
                    bridge.activity,
                    MultiArgRunnable(12, bridge, date, data)
                )
            }

            26 -> {
                val handler = first as ResponseHandler
                val activity = second as AppActivity
                val jsonData = third as String

                if (!activity.isFinishing && !activity.isDestroyed) {
                    try {
                        val json = JSONObject(jsonData)
                        // The code is stored only when the response code is 0; otherwise
                        // handler.first keeps its earlier value, which may be null.
                        if (json.getInt("code") == 0) {
                            handler.first = json.getString("hongbao_code")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // The same action serves both the positive button and the clickable span in
                    // the message.
                    val onClick = ArgonAction(handler, 19, activity)
                    val dialog = AppDialog(activity)
                    dialog.setIconResource(R.drawable.ic_redeem_black_24dp)
                    dialog.setTitleRes(R.string.hungbao_egg)
                    dialog.setContentLayout(R.layout.dialog_hungbao)
                    dialog.setPositiveButton("领取红包", MultiDialogListener(26, onClick))
                    dialog.setNegativeText(R.string.cruel_rejection)
                    dialog.show()
                    val msg = dialog.findViewById<TextView>(R.id.dialog_msg_tvw)!!
                    val str = activity.getString(R.string.hungbao_text, handler.first as String?)
                    msg.text = str
                    val ss = SpannableStringBuilder(str)
                    val clickableSpan = ActionClickableSpan(onClick)
                    // This cast needs handler.first to be non-null; if it is null, the cast throws
                    // before any span is applied.
                    val start = str.indexOf(handler.first as String)
                    // Spans are applied only when the code actually appears in the formatted text.
                    if (start >= 0) ss.setSpan(
                        clickableSpan,
                        start,
                        (handler.first as String).length + start,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val color = AppUtils.getThemeColor(activity)
                    val foregroundColorSpan = ForegroundColorSpan(color)
                    if (start >= 0) ss.setSpan(
                        foregroundColorSpan,
                        start,
                        (handler.first as String).length + start,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val styleSpan = StyleSpan(Typeface.BOLD)
                    // The 18 used below equals the length of this literal, so the bold span covers
                    // exactly that sentence.
                    val hintStart = str.indexOf("请将搜索码粘贴至支付宝的顶部搜索框中")
                    if (hintStart >= 0) ss.setSpan(
                        styleSpan,
                        hintStart,
                        hintStart + 18,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Without LinkMovementMethod the clickable span would not receive clicks; the
                    // plain text set earlier is replaced by the styled text.
                    msg.movementMethod = LinkMovementMethod.getInstance()
                    msg.text = ss
                    dialog.findViewById<TextView>(R.id.vice_msg_tvw)!!
                        .setText(R.string.hungbao_text_vice)
                }
            }
            27 -> {
                runAndNotify()
            }
            28 -> {
                val holder = first as TaggedHolder
                val action = second as Runnable
                val activityCallback = third as Runnable
                val activity: Activity = holder.primary as AppActivity
                try {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        // The action is skipped when the activity is going away, but the callback
                        // in finally always runs, even if the action throws.
                        action.run()
                    }
                } finally {
                    activityCallback.run()
                }
            }
            29 -> {
                val holder = first as TaggedHolder
                val dialog = second as BottomActionDialog
                val info = third as NoticeInfo

                // The notice id is stored only when the box is checked. The whole array is
                // rewritten to the file each time, so earlier ids are kept.
                if (dialog.checkView.isChecked) {
                    val store = holder.secondary as File
                    // The earlier array is loaded from the file, keyed with holder.primary, before
                    // the new id is appended.
                    val array = StateHolder(holder.primary, store).loadArray()
                    array.put(info.id)
                    FileHelper.writeText(store, array.toString())
                }
            }
        }
    }
}

package app.dispatch

import android.app.Activity
import android.content.Intent
import android.content.res.TypedArray
import android.net.Uri
import android.os.Message
import android.provider.Settings
import android.view.View
import android.widget.CheckedTextView
import android.widget.CursorAdapter
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.album.AlbumSelector
import app.auth.dialog.AuthDialog
import app.coroutines.ViewCoroutines
import app.listeners.DropDownPopup
import app.loadmore.LoadMoreModule
import app.tasks.DeferredAction
import app.view.ContextualMode
import app.web.BrowserEventProxy
import app.web.BrowserView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.LoadingDialog
import com.Belnofen.WoodenLetter.program.devicetools.VibratorActivity
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.GeneralResultActivity
import com.Belnofen.WoodenLetter.program.imageutils.stitch.ImageSpliceActivity
import com.Belnofen.WoodenLetter.program.imageutils.stitch.ScopeAttachedBlock
import com.Belnofen.WoodenLetter.program.imageutils.stitch.SpliceSettingsDialogFragment
import com.Belnofen.WoodenLetter.program.transcodeutils.Rc4Activity
import com.Belnofen.WoodenLetter.program.transcodeutils.convert.ConvertActivity
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout
import com.google.android.material.internal.NavigationMenuItemView
import kotlinx.coroutines.Dispatchers
import ui.drawer.DrawerMenuPresenter
import ui.menu.MenuItemView
import ui.navigation.NavigationMenuLayout
import ui.sheet.ProtractorCallback
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * One click listener that branches on `what`. The type `obj` must have depends on `what`, and a
 * mismatched pair fails with ClassCastException only when the view is clicked.
 */
class Direction : View.OnClickListener {
    @JvmField
    val what: Int
    @JvmField
    var obj: Any? = null
    override fun onClick(v: View) {
        var m: Message? = null
        // Every numbered branch returns, so only values outside 0 to 18 reach the code after this
        // `when`.
        when (what) {
            0 -> {
                run {
                    val drawerLayout = (obj as SeekBarListener).drawerLayout
                    val drawerOpenWithTouchEnabled =
                        drawerLayout.getDrawerLockMode(GravityCompat.START)
                    val openedDrawer = drawerLayout.findDrawerWithGravity(GravityCompat.START)
                    // The first branch needs a drawer at the start edge that passes the check
                    // below and is not locked open. Otherwise the drawer is opened unless it is
                    // locked closed.
                    if (openedDrawer != null && DrawerLayout.OooOOOo(openedDrawer)
                        && drawerOpenWithTouchEnabled != DrawerLayout.LOCK_MODE_LOCKED_OPEN
                    ) {
                        drawerLayout.OooO0Oo()
                    } else {
                        if (drawerOpenWithTouchEnabled != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
                            val toOpen =
                                drawerLayout.findDrawerWithGravity(GravityCompat.START)
                            if (toOpen != null) {
                                drawerLayout.openDrawer(toOpen)
                            } else {
                                // This is reached only when no start drawer exists and the lock
                                // mode is not locked closed.
                                throw IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(
                                    GravityCompat.START
                                ))
                            }
                        }
                    }
                }
                return
            }
            1 -> {
                run {
                    val callback = obj as ResultHandler
                    val authenticationCallback = callback.positiveMessage
                    // Buttons are matched by identity. At most one of the three messages is copied
                    // and sent, and a button whose message is null sends nothing.
                    val isMainButton: Boolean = v === callback.positiveButton
                    val authenticationSucceeded =
                        isMainButton && authenticationCallback != null
                        if (authenticationSucceeded) {
                            m = Message.obtain(authenticationCallback)
                        } else {
                            val isFallbackButton: Boolean =
                                v === callback.negativeButton
                            val fallback =
                                isFallbackButton && callback.negativeMessage != null
                            if (fallback) {
                                m = Message.obtain(callback.negativeMessage)
                            } else if (v === callback.neutralButton) {
                                val isCancel = callback.neutralMessage != null
                                if (isCancel) {
                                    m = Message.obtain(callback.neutralMessage)
                                }
                            }
                        }
                    if (m != null) {
                        m!!.sendToTarget()
                    }
                    // Message 1 carrying the dialog is posted on every click, even when no button
                    // message was sent.
                    callback.handler.obtainMessage(1, callback.dialog).sendToTarget()
                }
                return
            }
            2 -> {
                (obj as ContextualMode).finish()
                return
            }
            3 -> {
                val collapseActionView =
                    (obj as Toolbar).mExpandedMenuPresenter?.mCurrentExpandedItem
                collapseActionView?.collapseActionView()
                return
            }
            4 -> {
                val activity = obj as GeneralResultActivity
                val url = activity.baikeUrl
                if (url != null) {
                    ClipboardUtil.openUrl(activity.activity, url, true)
                } else {
                    try {
                        // The template turns a null title into the text "null" before encoding
                        // instead of throwing.
                        val encode = URLEncoder.encode("${activity.title}", "utf-8")
                        ClipboardUtil.openUrl(
                            activity.activity,
                            "https://wapbaike.baidu.com/item/$encode",
                            true
                        )
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }

                }
                return
            }
            5 -> {
                val checkedTextView = v as CheckedTextView
                checkedTextView.isChecked = !checkedTextView.isChecked
                val icon = obj as ImageView
                icon.visibility = if (checkedTextView.isChecked) View.VISIBLE else View.GONE
                return
            }
            6 -> {
                val dialogFragment = obj as SpliceSettingsDialogFragment
                // Width and height are read before applySettings(), so the spacing is added to the
                // values from before that call.
                val scale = dialogFragment.scale
                var w = dialogFragment.outputWidth
                var h = dialogFragment.outputHeight
                val activity = dialogFragment.requireActivity()
                dialogFragment.applySettings()
                if (dialogFragment.spacing != 0) {
                    // Spacing is added once along the stitch direction. For example, 1080x1920
                    // with spacing 20 becomes 1100x1920 when horizontal and 1080x1940 when
                    // vertical.
                    if (dialogFragment.horizontal) w += dialogFragment.spacing else h += dialogFragment.spacing
                }
                val affixEngine = dialogFragment.affixEngine
                val format = dialogFragment.format
                val parent: CoordinatorLayout? = (activity as ImageSpliceActivity).coordinatorLayout
                val dialogBuilder = LoadingDialog(activity)
                dialogBuilder.messageView.setText(R.string.prompt_image_stitching)
                val cancelable: CancelableBuilder = dialogBuilder.cancelable as CancelableBuilder
                cancelable.cancelable = true
                val cancelableDialog = dialogBuilder.create()
                // Above 30,000,000 pixels the dialog shows the pixel count, pads the spinner down
                // and cannot be cancelled. For example, 4000 x 8000 = 32,000,000 crosses the
                // limit.
                val CAPACITY_VALUE = 30000000
                val totalResolution = w * h
                if (totalResolution > CAPACITY_VALUE) {
                    val s: String = activity.getString(
                        R.string.message_image_stitch_wait_prompt, totalResolution
                    )
                    val promptView = dialogBuilder.promptView
                    promptView.text = s
                    promptView.visibility = View.VISIBLE
                    val loadingView = dialogBuilder.loadingView
                    val paddingTop = cancelable.context.resources
                        .getDimensionPixelOffset(R.dimen.view_general_size)
                    loadingView.setPadding(
                        loadingView.paddingLeft,
                        paddingTop,
                        loadingView.paddingRight,
                        loadingView.paddingBottom
                    )
                    cancelableDialog.setCancelable(false)
                }
                // Without the coordinator layout no stitching job starts, but the settings sheet
                // is still hidden.
                if (parent != null) {
                    ViewCoroutines.launch(
                        parent, Dispatchers.Main,
                        ScopeAttachedBlock(activity, cancelableDialog, affixEngine, scale, w, h, format)
                    )
                }
                dialogFragment.sheetDialog.hide()
                return
            }
            7 -> {
                val picker = obj as com.google.android.material.datepicker.OooOOOO_2
                val currentSelectedButtonId = picker.OoooO0
                // Selection 2 becomes 1 and 1 becomes 2. Any other value is left as it is before
                // OooOOO0 runs with the picker's view.
                if (currentSelectedButtonId == 2) picker.OooOO0o(
                    1
                ) else if (currentSelectedButtonId == 1) picker.OooOO0o(
                    2
                )
                picker.OooOOO0(picker.view)
                return
            }
            8 -> {
                val activity = obj as VibratorActivity
                val vibrator = activity.vibrator
                // With no vibrator, nothing is cancelled and the button is not updated.
                if (vibrator != null) {
                    vibrator.cancel()
                    activity.fab.hide()
                }
                return
            }
            9 -> {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // A "package" URI with this app's package name targets its own details screen in
                // system Settings.
                val uri = Uri.fromParts(
                    "package",
                    (obj as Activity).application.packageName, null
                )
                intent.data = uri
                (obj as Activity).startActivity(intent)
                return
            }
            10 -> {
                (obj as ConvertActivity).inputEdit.setText("")
                return
            }
            11 -> {
                (obj as Rc4Activity).textInput.setText("")
                return
            }
            12 -> {
                val handler = (obj as BrowserView).eventProxy
                if (handler != null) {
                    // A disabled view ignores further taps, which keeps a burst of clicks from
                    // repeating navigation until DeferredAction(2, v) runs 256 ms later.
                    v.isEnabled = false
                    BrowserView.mainHandler.postDelayed(DeferredAction(2, v), 256L)
                    val view = obj as BrowserView
                    if (v === view.backButton) {
                        val proxy = handler as BrowserEventProxy
                        // goBack runs while holding the proxy's monitor, so it is serialized with
                        // other code that locks the same proxy.
                        synchronized(proxy) { proxy.goBack() }
                    } else if (v === view.refreshButton) {
                        (handler as BrowserEventProxy).reload(view)
                    }
                }
                return
            }
            13 -> {
                val dialog = obj as ProtractorCallback
                // Taps are ignored while the dialog is not cancelable or not showing.
                if (!dialog.cancelable || !dialog.isShowing) {
                    return
                }
                // The theme attribute is read once, defaults to true when absent, and is cached
                // behind the flag. The TypedArray is recycled right after the read.
                if (!dialog.canceledOnTouchOutsideSet) {
                    val a: TypedArray = dialog.context
                        .obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                    dialog.canceledOnTouchOutside = a.getBoolean(0, true)
                    a.recycle()
                    dialog.canceledOnTouchOutsideSet = true
                }
                if (dialog.canceledOnTouchOutside) {
                    dialog.cancel()
                }
                return
            }
            14 -> {
                val itemData = (v as MenuItemView).getItemData()
                val d = obj as NavigationMenuLayout
                val itemInvoker = d.menuHolder
                // menuHolder must be non-null here, or the `!!` throws.
                val performed = itemInvoker!!.menu.performItemAction(itemData, d.presenter, 0)
                // A checkable item becomes checked when its action was not performed or it already
                // reports itself checked.
                if (itemData != null && itemData.isCheckable() && (!performed || itemData.isChecked())) {
                    d.setCheckedItem(itemData)
                }
                return
            }
            15 -> {
                val menuItemData = (v as NavigationMenuItemView).getItemData()
                val constraintView =
                    obj as DrawerMenuPresenter
                if (constraintView.adapter != null) {
                    // The adapter's updates stay suspended only around performItemAction and are
                    // resumed before any menu refresh.
                    constraintView.adapter!!.updateSuspended = true
                }
                val iteminvoked = constraintView.menu.performItemAction(
                    menuItemData,
                    constraintView, 0
                )
                var updateNeeded = true
                // Only a checkable item whose action was performed is marked checked and triggers
                // updateMenuView(false). That path requires a non-null adapter.
                if (menuItemData != null && menuItemData.isCheckable() && iteminvoked) {
                    constraintView.adapter!!.setCheckedItem(menuItemData)
                } else {
                    updateNeeded = false
                }
                if (constraintView.adapter != null) {
                    constraintView.adapter!!.updateSuspended = false
                }

                if (updateNeeded) constraintView.updateMenuView(false)
                return
            }
            16 -> {
                val authDialog = obj as AuthDialog
                authDialog.dismiss()
                if (!authDialog.cancelHandled) {
                    authDialog.cancelListener?.onCancel()
                }
                return
            }
            17 -> {
                val itemHeight =
                    v.getResources().getDimensionPixelSize(R.dimen.album_item_height)
                val gridView = (obj as AlbumSelector).popup as DropDownPopup
                val albumAdapter = ((obj as AlbumSelector).adapter as CursorAdapter)
                // The popup is capped at six rows. With 120 px items, 10 albums give 720 px and 4
                // albums give 480 px.
                val height =
                    if (albumAdapter.getCount() > 6) itemHeight * 6 else itemHeight * albumAdapter.getCount()
                if (height < 0 && -2 != height && -1 != height) {
                    throw IllegalArgumentException("Invalid height. Must be a positive value, MATCH_PARENT, or WRAP_CONTENT.")
                }
                gridView.dropDownHeight = height
                ((obj as AlbumSelector).popup as DropDownPopup).show()
                return
            }
            18 -> {
                val loadMoreModule = obj as LoadMoreModule?
                val loadMoreStatus = loadMoreModule!!.loadMoreStatus
                val adapter = loadMoreModule.baseQuickAdapter
                // States 3 and 1 take the same path. The status is set to 2 around
                // notifyItemChanged, then DeferredAction(27) is posted to the RecyclerView, or the
                // listener is called directly when there is none.
                if (loadMoreStatus == 3) {
                    if (loadMoreStatus == 2) {
                        return
                    }
                    loadMoreModule.loadMoreStatus = 2
                    adapter.notifyItemChanged(loadMoreModule.loadMoreViewPosition())
                    loadMoreModule.loadMoreStatus = 2
                    val recyclerView: View? = adapter.`getMRecyclerView$com_github_CymChad_brvah`()
                    if (recyclerView != null) {
                        recyclerView.post(DeferredAction(27, loadMoreModule))
                    } else {
                        val loadMoreListener = loadMoreModule.loadMoreListener
                        loadMoreListener?.onLoadMore()
                    }
                } else if (loadMoreStatus == 1) {
                    if (loadMoreStatus == 2) {
                        return
                    }
                    loadMoreModule.loadMoreStatus = 2
                    adapter.notifyItemChanged(loadMoreModule.loadMoreViewPosition())
                    loadMoreModule.loadMoreStatus = 2
                    val recyclerView: View? = adapter.`getMRecyclerView$com_github_CymChad_brvah`()
                    if (recyclerView != null) {
                        recyclerView.post(DeferredAction(27, loadMoreModule))
                    } else {
                        val loadMoreListener = loadMoreModule.loadMoreListener
                        loadMoreListener?.onLoadMore()
                    }
                }
                return
            }
        }
        // dialog action buttons (what == 19) and any other value end here
        (obj as DialogActionButtonLayout).dialog
        throw NullPointerException()
    }

    constructor() {
        // This sets `what` to 5 with a null `obj`. That branch casts `obj` to ImageView, so `obj`
        // must be assigned before the first click.
        this.what = 5
    }

    constructor(what: Int, obj: Any?) {
        this.what = what
        this.obj = obj
    }

    /**
     * This always selects branch 19 with the layout as `obj`.
     */
    constructor(layout: DialogActionButtonLayout, i: Int) {
        this.what = 19
        this.obj = layout
    }

}

/*
 * Routes clicks from several screens through one listener: the integer `what` picks a branch, and
 * `obj` carries the object that branch casts and acts on. Branches open an encyclopedia page or
 * the app's details page in system settings, toggle a check mark with its icon, start image
 * stitching behind a loading dialog, stop vibration, or clear a text field. Any other value falls
 * through to dispatching a dialog action button chosen by `index`. The constructor used fixes
 * `what`, and `obj` must be of the type its branch casts to, or the click throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.provider.Settings
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.Belnofen.WoodenLetter.program.imageutils.stitch.launchOnAttach
import compat.AlertParams as CancelableBuilder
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
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout
import kotlinx.coroutines.Dispatchers
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class Direction : View.OnClickListener {
    /**
     * Set once per instance; only 4, 5, 6, 8, 9, 10 and 11 have their own branch, and every other
     * value reaches the action-button dispatch.
     */
    @JvmField
    val what: Int
    @JvmField
    var obj: Any? = null
    /**
     * Only the layout constructor sets this, so instances built any other way pass index 0 if they
     * reach the fall-through.
     */
    private var index = 0
    override fun onClick(v: View) {
        var m: Message? = null
        when (what) {
            4 -> {
                val activity = obj as GeneralResultActivity
                // A known encyclopedia URL wins; without one, a URL is built from the title.
                val url = activity.baikeUrl
                if (url != null) {
                    ClipboardUtil.openUrl(activity.activity, url, true)
                } else {
                    try {
                        // The string template turns a null title into the text "null"; the encoder
                        // writes spaces as '+', so "a b" becomes "a+b".
                        val encode = URLEncoder.encode("${activity.title}", "utf-8")
                        ClipboardUtil.openUrl(
                            activity.activity,
                            "https://wapbaike.baidu.com/item/$encode",
                            true
                        )
                    } catch (e: UnsupportedEncodingException) {
                        // On failure the error is only printed and no page opens.
                        e.printStackTrace()
                    }

                }
                return
            }
            5 -> {
                val checkedTextView = v as CheckedTextView
                // The state is flipped first and then read back, so checking shows the icon and
                // unchecking sets it GONE, freeing its layout space.
                checkedTextView.isChecked = !checkedTextView.isChecked
                val icon = obj as ImageView
                icon.visibility = if (checkedTextView.isChecked) View.VISIBLE else View.GONE
                return
            }
            6 -> {
                val dialogFragment = obj as SpliceSettingsDialogFragment
                val scale = dialogFragment.scale
                // Local copies, so adding spacing below leaves the fragment's own values
                // unchanged.
                var w = dialogFragment.outputWidth
                var h = dialogFragment.outputHeight
                val activity = dialogFragment.requireActivity()
                dialogFragment.applySettings()
                // Spacing is added once along the joining axis: a horizontal 1000x800 output with
                // spacing 20 becomes 1020x800.
                if (dialogFragment.spacing != 0) {
                    if (dialogFragment.horizontal) w += dialogFragment.spacing else h += dialogFragment.spacing
                }
                val affixEngine = dialogFragment.affixEngine
                val format = dialogFragment.format
                val parent: CoordinatorLayout? = (activity as ImageSpliceActivity).coordinatorLayout
                val dialogBuilder = LoadingDialog(activity)
                dialogBuilder.messageView.setText(R.string.prompt_image_stitching)
                val cancelable: CancelableBuilder = dialogBuilder
                cancelable.cancelable = true
                val cancelableDialog = dialogBuilder.create()
                val CAPACITY_VALUE = 30000000
                val totalResolution = w * h
                // Above 30,000,000 pixels, for example 6000x6000 = 36,000,000, the prompt shows
                // the count and the dialog stops being cancelable.
                if (totalResolution > CAPACITY_VALUE) {
                    val s: String = activity.getString(
                        R.string.message_image_stitch_wait_prompt, totalResolution
                    )
                    val promptView = dialogBuilder.promptView
                    promptView.text = s
                    promptView.visibility = View.VISIBLE
                    val loadingView = dialogBuilder.loadingView
                    // Only the top padding is replaced; the other three sides are kept.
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
                // Without a coordinator layout no stitching is started, yet the sheet below is
                // still hidden.
                if (parent != null) {
                    parent.launchOnAttach(
                        Dispatchers.Main,
                        ScopeAttachedBlock(activity, cancelableDialog, affixEngine, scale, w, h, format)
                    )
                }
                // Hidden after the launch is requested, whether or not it started.
                dialogFragment.sheetDialog.hide()
                return
            }
            8 -> {
                val activity = obj as VibratorActivity
                val vibrator = activity.vibrator
                // With no vibrator the fab stays visible.
                if (vibrator != null) {
                    vibrator.cancel()
                    activity.fab.hide()
                }
                return
            }
            9 -> {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // A "package" URI holding this app's package name tells the app-details settings
                // screen which app to show.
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
        }
        // dialog action buttons (what == 19) and any other value end here: the button at `index`
        // runs its dialog's action
        (obj as DialogActionButtonLayout).dialog.onActionButtonClicked(WhichButton.fromIndex(index))
    }

    /**
     * Selects the check-toggle branch; `obj` must be given an ImageView before the first click.
     */
    constructor() {
        this.what = 5
    }

    /**
     * `obj` must match the cast in the branch that `what` selects.
     */
    constructor(what: Int, obj: Any?) {
        this.what = what
        this.obj = obj
    }

    /**
     * This always selects branch 19 with the layout as `obj` and `i` as the button's index.
     */
    constructor(layout: DialogActionButtonLayout, i: Int) {
        this.what = 19
        this.obj = layout
        this.index = i
    }

}

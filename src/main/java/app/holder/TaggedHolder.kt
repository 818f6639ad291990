/*
 * Keeps two untyped slots, primary and secondary, whose contents are fixed by the constructor
 * used, with kind recording the variant. Depending on the variant, the holder drives a looping
 * wave animation, holds gradient colors and stops, keeps a score board list in step with its
 * adapter and saves it as JSON to SettingsStore, answers permission results by kind, blends two
 * bitmaps, or formats numbers through Nzh in a JavaScript context. Every method casts the slots to
 * the types it needs, so the holder must be built with the matching constructor before a method is
 * called. Otherwise the call fails with ClassCastException or with NullPointerException from !!.
 * The companion builds a notice dialog and appends recycled bitmaps to the list in
 * BitmapCache.holder.
 */
package app.holder

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.LinearInterpolator
import blocks.ResultSupplier
import app.bitmap.BitmapCache
import app.livedata.NoticeInfo
import permission.PermissionCallback
import app.adapter.OnItemMoveListener
import org.json.JSONArray
import app.capture.MultiTaskRunnable as NoticeCloseAction
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.DialogClickListener
import com.Belnofen.WoodenLetter.DismissListener
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.SettingsClickListener
import com.Belnofen.WoodenLetter.activitys.about.ViewClickListener
import com.Belnofen.WoodenLetter.app.dialog.ActionClickListener
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.dialog.DialogCancelListener
import com.Belnofen.WoodenLetter.program.calculator.jobscore.ResultItemAdapter as ScoreBoardAdapter
import com.Belnofen.WoodenLetter.program.dailyutils.scoreboard.ScoreBoardData
import com.Belnofen.WoodenLetter.routers.ToolRouter
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import com.gelitenight.waveview.library.WaveView
import com.google.gson.Gson
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.util.ArrayList
import org.json.JSONObject

/**
 * Implements both the permission callback and the item move listener, so one instance can serve a
 * permission request or a score board list, depending on what the constructor put in its slots.
 */
class TaggedHolder : PermissionCallback, OnItemMoveListener {
    /**
     * Set once per constructor: 21 for the wave animation, 13 for the single-object form, 14 for
     * the BigDecimal pair and 8 for all gradient forms; the other constructors take it from the
     * caller, and the permission callbacks branch on 19.
     */
    @JvmField
    val kind: Int

    /**
     * Content depends on kind, for example a score board list, a WaveView, a color IntArray, the
     * first bitmap, a tool id or a ResultSupplier.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Companion of primary, for example the score board adapter, the AnimatorSet, the stop
     * FloatArray, the second bitmap, a ToolRouter, an Activity or a BaseJSContext.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Only kind is set; both slots stay null until a caller assigns them.
     */
    constructor(count: Int, bool: Boolean) {
        kind = count
    }

    /**
     * The argument order is crossed: the first object goes to secondary and the last one to
     * primary.
     */
    constructor(obj: Any?, pos: Int, obj1: Any?) {
        kind = pos
        secondary = obj
        primary = obj1
    }

    /**
     * Unlike the three-argument form, the first object goes to primary and the second to
     * secondary.
     */
    constructor(view: Any?, `object`: Any?, boolean: Boolean, count: Int) {
        kind = count
        primary = view
        secondary = `object`
    }

    /**
     * Builds the wave animation and leaves it in secondary without starting it, so the caller has
     * to start the AnimatorSet.
     */
    constructor(view: WaveView) {
        kind = 21
        primary = view
        val animations = ArrayList<Animator>()
        val objectAnimator =
            ObjectAnimator.ofFloat(view, "waveShiftRatio", 0.0f, 1.0f)
        // In the Android animator API, -1 means the animation repeats forever, so the shift ratio
        // sweeps from 0 to 1 once every second.
        objectAnimator.setRepeatCount(-1)
        objectAnimator.setDuration(1000L)
        objectAnimator.setInterpolator(LinearInterpolator())
        animations.add(objectAnimator)
        val ampAnim =
            ObjectAnimator.ofFloat(
                view, "amplitudeRatio", 0.0001f,
                0.06f,
            )
        ampAnim.setRepeatCount(-1)
        // In the Android animator API, repeat mode 2 plays each cycle in reverse, so the amplitude
        // rises from 0.0001 to 0.06 and falls back over each 5-second leg instead of jumping.
        ampAnim.setRepeatMode(2)
        ampAnim.setDuration(5000L)
        ampAnim.setInterpolator(LinearInterpolator())
        animations.add(ampAnim)
        val animatorSet = AnimatorSet()
        secondary = animatorSet
        animatorSet.playTogether(animations)
    }

    constructor(obj: Any?) {
        kind = 13
        primary = obj
    }

    constructor(lower: BigDecimal, upper: BigDecimal, total: BigDecimal) {
        kind = 14
        primary = lower
        secondary = upper
        total.subtract(lower)
        total.subtract(upper)
    }

    /**
     * Copies parallel lists into the arrays a gradient needs, with the length taken from colors.
     * Every element must be a boxed Int or Float, and positions needs at least as many entries as
     * colors. For example, colors [red, blue] with positions [0.0, 1.0] give two stops.
     */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) {
        kind = 8
        val size = colors.size
        primary = IntArray(size)
        secondary = FloatArray(size)
        for (i in 0 until size) {
            (primary as IntArray)[i] = colors[i] as Int
            (secondary as FloatArray)[i] = positions[i] as Float
        }
    }

    /**
     * Two stops at the ends, 0 and 1.
     */
    constructor(startColor: Int, endColor: Int) {
        kind = 8
        primary = intArrayOf(startColor, endColor)
        secondary = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Three evenly spaced stops, with the center color at 0.5.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        kind = 8
        primary = intArrayOf(startColor, centerColor, endColor)
        secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * The item is read before any removal and then removed by value from the adapter and from the
     * list. The whole remaining list is then written to "score_data" as one JSON array of per-item
     * JSON strings, replacing what was stored before. A position out of range throws before
     * anything changes.
     */
    fun onItemRemoved(position: Int) {
        val list = primary as ArrayList<Any?>?
        val data = list!![position] as ScoreBoardData
        (secondary as ScoreBoardAdapter?)!!.remove(data)
        list.remove(data)
        val preferences = SettingsStore.getInstance()
        val array = JSONArray()
        for (info in list) array.put(Gson().toJson(info as ScoreBoardData))
        preferences.putString("score_data", array.toString())
    }

    /**
     * With kind 19, primary holds the tool id that the router in secondary opens. Any other kind
     * expects a ResultSupplier in primary, so this variant also needs the Activity in secondary
     * that onDenied uses.
     */
    override fun onGranted(
        permissions: ArrayList<*>?,
        all: Boolean,
    ) {
        when (kind) {
            19 -> {
                (secondary as ToolRouter?)!!.openTool(primary as Int)
            }
            else -> {
                (primary as ResultSupplier?)!!.invoke()
            }
        }
    }

    /**
     * Blends two bitmaps that are rescaled to the requested size, working pixel by pixel with
     * getPixel and setPixel, so the cost grows with width times height.
     */
    fun blendColor(
        width: Int,
        height: Int,
        isChessboard: Boolean,
        contrast1: Float,
        contrast2: Float,
        blend1: Float,
        blend2: Float,
    ): Bitmap {
        val mask1 =
            Bitmap.createScaledBitmap((primary as Bitmap?)!!, width, height, true)
        val mask2 =
            Bitmap.createScaledBitmap((secondary as Bitmap?)!!, width, height, true)
        val result =
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width) {
            for (y in 0 until height) {
                var pixel1 = mask1.getPixel(x, y)
                var pixel2 = mask2.getPixel(x, y)
                // In chessboard mode, cells where x plus y is even replace the second pixel with a
                // fixed color, and odd cells replace the first pixel instead.
                if (isChessboard) {
                    if ((x + y) % 2 == 0) {
                        pixel2 = -1
                    } else {
                        pixel1 = -16777216
                    }
                }
                // Channels are scaled to the 0 to 1 range and multiplied by the contrast, so a
                // contrast above 1 can push them past 1.
                val color1 = DoubleArray(3)
                color1[0] = contrast1 * (Color.red(pixel1) / 255.0)
                color1[1] = contrast1 * (Color.green(pixel1) / 255.0)
                color1[2] = contrast1 * (Color.blue(pixel1) / 255.0)
                val color2 = DoubleArray(3)
                color2[0] = contrast2 * (Color.red(pixel2) / 255.0)
                color2[1] = contrast2 * (Color.green(pixel2) / 255.0)
                color2[2] = contrast2 * (Color.blue(pixel2) / 255.0)
                val gray1 = (color1[0] + color1[1] + color1[2]) / 3.0
                val gray2 = (color2[0] + color2[1] + color2[2]) / 3.0
                // A blend of 1 keeps the color, 0 turns it fully into its channel average, and
                // values in between mix the two linearly.
                for (i in 0..2) {
                    color1[i] = (
                        color1[i] * blend1 +
                            gray1 * (1.0 - blend1)
                        )
                    color2[i] = (
                        color2[i] * blend2 +
                            gray2 * (1.0 - blend2)
                        )
                }
                // Worked example with contrast 1 and blend 1, a first pixel at 0.8 gray and a
                // second at 0.2 gray: each channel is 1 - 0.8 + 0.2 = 0.4. The luminance is then
                // 0.4, so alpha becomes 102, and red is 0.2 / 0.4 * 255, truncated to 127.
                val rev2 =
                    doubleArrayOf(
                        1.0 - color1[0] + color2[0],
                        1.0 - color1[1] + color2[
                            1,
                        ],
                        1.0 - color1[2] + color2[2],
                    )
                val gray =
                    (
                        rev2[0] * 0.2126 +
                            rev2[1] * 0.7152 +
                            rev2[2] * 0.0722
                        )
                        .coerceIn(0.0, 1.0)
                val alpha = gray
                // Each channel of the second color is divided by alpha before scaling. When alpha
                // is 0, 0/0 gives NaN, which passes coerceIn and becomes 0 through toInt, while a
                // positive channel gives infinity and clamps to 255.
                val red = (color2[0] / alpha * 255).coerceIn(0.0, 255.0)
                val green = (color2[1] / alpha * 255).coerceIn(0.0, 255.0)
                val blue = (color2[2] / alpha * 255).coerceIn(0.0, 255.0)
                result.setPixel(
                    x,
                    y,
                    Color.argb(
                        (alpha * 255).toInt(),
                        red.toInt(),
                        green.toInt(),
                        blue.toInt(),
                    ),
                )
            }
        }
        return result
    }

    /**
     * Builds a JavaScript call such as Nzh.cn.encodeS("123").toString() and evaluates it in the
     * context held in secondary. The trad flag picks hk over cn, and the chinese flag picks
     * encodeS over encodeB. JSONObject.quote escapes the input so that it stays a single string
     * literal.
     */
    fun encodeNumber(number: String, chinese: Boolean, trad: Boolean): String {
        val nzh =
            "Nzh." +
                (if (trad) "hk" else "cn") + ".encode" +
                (if (chinese) "S" else "B")
        return (secondary as com.quaneren.BaseJSContext?)!!.executeStringScript(nzh + "(" + JSONObject.quote(number) + ").toString()")
    }

    /**
     * The single-channel version of blendColor: it uses luma weights 0.299, 0.587 and 0.114 on
     * values from 0 to 255, with one shared gray for red, green and blue.
     */
    fun blendGray(
        width: Int,
        height: Int,
        isChessboard: Boolean,
        contrast: Float,
        blend: Float,
    ): Bitmap {
        val image =
            Bitmap.createScaledBitmap((primary as Bitmap?)!!, width, height, true)
        val mask =
            Bitmap.createScaledBitmap((secondary as Bitmap?)!!, width, height, true)
        val result =
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width) {
            for (y in 0 until height) {
                var pixel1 = image.getPixel(x, y)
                var pixel2 = mask.getPixel(x, y)
                if (isChessboard) {
                    if ((x + y) % 2 == 0) {
                        pixel2 = -1
                    } else {
                        pixel1 = -16777216
                    }
                }
                val gray1 = (
                    (Color.red(pixel1) * 0.299 + Color.green(pixel1) * 0.587 + Color.blue(pixel1) * 0.114) *
                        contrast
                    )
                val gray2 = (
                    (Color.red(pixel2) * 0.299 + Color.green(pixel2) * 0.587 + Color.blue(pixel2) * 0.114) *
                        blend
                    )
                // Example: with an image luma of 200 at contrast 1 and a mask luma of 100 at blend
                // 1, alpha is 255 - 200 + 100 = 155. The gray channel is then 100 / 155 * 255,
                // which truncates to 164.
                val gray =
                    (255 - gray1 + gray2).coerceIn(0.0, 255.0).toInt()
                val scale = gray2 / gray
                val r = (scale * 255).coerceIn(0.0, 255.0).toInt()
                result.setPixel(
                    x,
                    y,
                    Color.argb(gray, r, r, r),
                )
            }
        }
        return result
    }

    /**
     * Evaluates Nzh's toMoney with outSymbol always false and with complete passed through. A null
     * number is converted with toString first, so the script receives the quoted string "null".
     */
    fun toMoney(number: String?, traditional: Boolean = false, complete: Boolean = false): String {
        return (secondary as com.quaneren.BaseJSContext?)!!.executeStringScript(
            (
                "Nzh." +
                    (if (traditional) "hk" else "cn") + ".toMoney(" +
                    JSONObject.quote(number.toString()) + ",{complete: " + complete + "," +
                    " outSymbol: " +
                    false + "})" + ".toString()"
                ),
        )
    }

    /**
     * Both branches show the same title and message asking the user to grant the permission in
     * settings. Kind 19 uses a BottomActionDialog on the router's host with a
     * SettingsClickListener bound to this holder, and other kinds need an Activity in secondary
     * for AppDialogBuilder.
     */
    override fun onDenied(permissions: ArrayList<*>?, all: Boolean) {
        when (kind) {
            19 -> {
                val router = secondary as ToolRouter?
                val dialog = BottomActionDialog(router!!.host)
                dialog.titleView.setText(R.string.point)
                dialog.setMessage(
                    dialog.activity.getString(
                        R.string.
                        message_go_to_the_setting_page_to_grant_permission,
                    ),
                )
                dialog.setPositiveButton(
                    R.string.
                    manual_authorization,
                    SettingsClickListener(20, this),
                )
                dialog.show()
            }
            else -> {
                val activity = secondary as Activity?
                val builder = AppDialogBuilder(activity!!)
                builder.setTitle(R.string.point)
                builder.setMessage(
                    R.string.
                    message_go_to_the_setting_page_to_grant_permission,
                )
                builder.setPositiveButton(
                    R.string.
                    manual_authorization,
                    ViewClickListener(
                        (activity),
                        6,
                    ),
                )
                builder.show()
            }
        }
    }

    /**
     * Selecting an item removes it, with the same adapter update and saving as a removal.
     */
    override fun onItemSelected(position: Int) = onItemRemoved(position)

    /**
     * Moves the item in the holder's list and in the adapter's data in the same way. For example,
     * moving from 0 to 2 turns [A, B, C] into [B, C, A]. It then notifies the adapter and saves
     * the reordered list under "score_data".
     */
    override fun onMove(fromPosition: Int, toPosition: Int) {
        val list = primary as ArrayList<Any?>?
        val item = list!!.removeAt(fromPosition)
        list.add(toPosition, item)
        with((secondary as ScoreBoardAdapter).data) { add(toPosition, removeAt(fromPosition)) }
        (secondary as ScoreBoardAdapter?)!!.notifyItemMoved(fromPosition, toPosition)
        val preferences = SettingsStore.getInstance()
        val array = JSONArray()
        for (info in list) array.put(Gson().toJson(info as ScoreBoardData))
        preferences.putString("score_data", array.toString())
    }

    /**
     * Process-wide slots, readable and writable from Java as static fields.
     */
    companion object {
        @JvmField
        var sLastReport: DataReportResult? = null

        @JvmField
        var sSharedInstance: TaggedHolder? = null

        /**
         * Builds a notice dialog on the BaseActivity in holder.primary. The subtitle is shown only
         * when info gives one, and the positive button always gets a DialogClickListener with code
         * 28.
         */
        @JvmStatic
        fun showNotice(holder: TaggedHolder, info: NoticeInfo) {
            val dialog = BottomActionDialog(holder.primary as BaseActivity)
            dialog.setTitleText(info.title)
            info.subTitle?.let { msg ->
                dialog.subTitleView.apply {
                    text = msg
                    if (visibility == View.GONE) {
                        visibility = View.VISIBLE
                    }
                }
            }
            dialog.setMessage("")
            dialog.setPositiveButton(
                info.positiveText,
                DialogClickListener(
                    holder,
                    28,
                    info,
                ),
            )
            // A negative button is set up only when there is negative text. It gets a click
            // listener only when a negative intent is also present, and otherwise it keeps a null
            // listener.
            info.negativeText?.let { negText ->
                dialog.initNegativeButton(null)
                dialog.negativeButton.text = negText
                info.negativeIntent?.let {
                    dialog.initNegativeButton(
                        DialogClickListener(holder, 29, it),
                    )
                }
            }
            val checkText = dialog.activity.getString(R.string.not_displayed_anymore)
            dialog.checkView.apply {
                setText(checkText)
                visibility = View.VISIBLE
                setOnClickListener(
                    ActionClickListener(
                        1,
                    ),
                )
            }

            // The HTML message and link movement are applied after show(), replacing the empty
            // message set earlier. Cancel and dismiss are then both routed to the same close
            // action, built from the holder, dialog and info.
            dialog.show()
            dialog.messageView.apply {
                movementMethod = LinkMovementMethod.getInstance()
                text = Html.fromHtml(info.message)
            }
            val callback =
                NoticeCloseAction(
                    29,
                    holder,
                    dialog,
                    info,
                )
            dialog.setOnCancelListener(DialogCancelListener(1, callback))
            dialog.setOnDismissListener(DismissListener(9, callback))
        }

        /**
         * Does nothing when the bitmap is already recycled or when BitmapCache.holder has no list
         * in primary. Immutable bitmaps are recycled, mutable ones are left intact, and in both
         * cases a weak reference is appended.
         */
        @JvmStatic
        fun recycleBitmap(bitmap: Bitmap) {
            val list =
                BitmapCache.holder
                    .primary as MutableList<Any?>?
            if (!bitmap.isRecycled && null != list) {
                if (!bitmap.isMutable) {
                    bitmap.recycle()
                }
                // Once the list holds more than 15 entries, the last element is dropped before the
                // new one is added. For example, at 16 entries one is removed and one is added, so
                // this method alone never grows the list beyond 16.
                if (list.size > 15) {
                    list.removeAt(list.size - 1)
                }
                list.add(WeakReference(bitmap))
            }
        }
    }
}

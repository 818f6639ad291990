/*
 * Routes many unrelated UI callbacks through one object: [kind] picks the branch, and [target] is
 * cast to the owner type that branch expects, so the creator must pair the two correctly or the
 * cast throws ClassCastException. A file picked for hashing has its display name resolved, the
 * view model's fields reset, and the hash run in the view model's scope. List item clicks open
 * explanation, colour, EXIF or markdown views. Inset changes pad screens, a ready palette toggles
 * the inspiration chip, a script result reports failures, and a typed BV id is decoded into an av
 * id shown in a dialog.
 */
package com.Belnofen.WoodenLetter.program.query.postalcodequery

import app.capture.DialogItemClickListener as ItemActionListener
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import cn.lanrofen.viewmodel.FileHashLoader
import cn.lanrofen.viewmodel.HashState
import app.calculator.ChipClickListener
import app.colorpicker.ColorListFragment
import colortools.DelayedTask
import app.colorpicker.PixelColorPickerFragment as ImageColorPage
import app.colorpicker.ColorItem as NamedColor
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.SharedClickListener
import com.Belnofen.WoodenLetter.activitys.MarkdownWebActivity
import com.Belnofen.WoodenLetter.app.dialog.BaseDialog as BaseAlertDialog
import com.Belnofen.WoodenLetter.app.dialog.InputDialog
import com.Belnofen.WoodenLetter.model.DalsaZaIndex
import com.Belnofen.WoodenLetter.program.calculator.metabolism.BmiMetabolismActivity
import com.Belnofen.WoodenLetter.program.dailyutils.categorygarbage.GarbageBody
import com.Belnofen.WoodenLetter.program.dailyutils.categorygarbage.GarbageCategoryFragment
import com.Belnofen.WoodenLetter.program.dailyutils.colorhelper.showColorValuesDialog
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressDialogClickListener as ChoiceClickListener
import com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon.SearchFragment as CouponPage
import com.Belnofen.WoodenLetter.program.devicetools.MetalDetectActivity
import com.Belnofen.WoodenLetter.program.imageutils.exif.ExifActivity
import com.Belnofen.WoodenLetter.program.imageutils.exif.ExifAttrOptions
import com.Belnofen.WoodenLetter.routers.BvCodec
import com.quaneren.JSArray
import com.quaneren.JavaVoidCallback
import dialog.AlertDialogBuilder as ThemedDialogBuilder
import app.exif.ExifItem
import app.viewmodel.Md5HashFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.lanvarel.DalsaZaFragment
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import palette.ColorPalette
import palette.PaletteReadyListener
import com.chad.library.adapter.base.BaseQuickAdapter as QuickAdapter
import app.ellefen.ContextCallback as ScriptErrorBridge
import com.Belnofen.WoodenLetter.WoodApplication as SharedStatics
import compat.AlertParams
import viewcompat.InsetsApplyListener
import viewcompat.WindowInsetsWrapper
import java.nio.charset.Charset
import java.util.Collections
import java.util.UUID

/**
 * Shared callback implementation; [kind] selects which behaviour runs and [target] is the owner it acts on.
 */
class CallbackHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : InsetsApplyListener, ActivityResultCallback<Any?>,
    ItemClickListener, OnLoadMoreListener, PaletteReadyListener, JavaVoidCallback {

    /**
     * Every kind takes the else branch, so target must be an Md5HashFragment and result a nullable
     * Uri; a null result changes nothing.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            else -> {
                val fragment = target as Md5HashFragment
                val uri = result as Uri?
                if (uri != null) {
                    var name: String? = null
                    // Only content URIs are queried for a name; "_display_name" is the
                    // OpenableColumns.DISPLAY_NAME column, and getColumnIndex returns -1 when the
                    // provider lacks it, which the check below skips.
                    if (uri.scheme != null && uri.scheme == "content") {
                        val cursor = fragment.requireContext().contentResolver.query(uri, null, null, null, null)
                        cursor?.use {
                            if (it.moveToFirst()) {
                                val columnIndex = it.getColumnIndex("_display_name")
                                if (columnIndex >= 0) {
                                    name = it.getString(columnIndex)
                                }
                            }
                        }
                    }
                    if (name == null) {
                        name = uri.lastPathSegment
                    }
                    val viewModel = fragment.viewModel
                    val contentResolver = fragment.requireContext().contentResolver
                    val fileName = viewModel.flagSource
                    fileName.value = name ?: uri.toString()
                    // The old result is cleared and the state set to COMPUTING before the load
                    // starts, so the screen never pairs the new name with a stale hash.
                    viewModel.listSource.value = ""
                    viewModel.stateSource.value = HashState.COMPUTING
                    // Launched in viewModelScope rather than the fragment's scope, so the load
                    // outlives view recreation and is cancelled only when the view model is
                    // cleared; the resolver is captured beforehand.
                    viewModel.viewModelScope.launch {
                        FileHashLoader(viewModel, contentResolver, uri).load()
                    }
                }
            }
        }
    }

    /**
     * Posts DelayedTask(15, page) to run 200 ms later on the page's view; when the view is null
     * the request is dropped and nothing is loaded.
     */
    override fun onLoadMore() {
        when (kind) {
            else -> {
                val page = target as CouponPage
                val view = page.view
                view?.postDelayed(DelayedTask(15, page), 200L)
            }
        }
    }

    /**
     * The chip is enabled only for a non-null palette with at least one swatch; every other case
     * disables it, so a previous palette's listener stays attached but the chip is off.
     */
    override fun onPaletteReady(palette: ColorPalette?) {
        val page = target as ImageColorPage
        if (palette != null) {
            val list = Collections.unmodifiableList(palette.swatches)
            if (list.size > 0) {
                page.setInspirationEnabled(true)
                page.inspirationView.setOnClickListener(ChipClickListener(list, 9, page))
                return
            }
            page.setInspirationEnabled(false)
            return
        }
        page.setInspirationEnabled(false)
    }

    override fun onItemClick(adapter: QuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            // The item's category is used as an index into both the garbage_type string array and
            // garbageCategories, so a category outside either range throws; activity!! throws if
            // the fragment is detached.
            10 -> {
                val fragment = target as GarbageCategoryFragment
                val bean = adapter.data[position] as GarbageBody.NewslistBean
                val activity: Context = fragment.activity!!
                val category = bean.category
                val typeName = activity.resources.getStringArray(R.array.garbage_type)[category]
                val info = fragment.garbageCategories!![bean.category]
                val tips = info.key
                val common = info.hint
                val explain = info.label
                val dialog = BaseAlertDialog(fragment.requireActivity())
                dialog.setTitleText(fragment.requireActivity().getString(R.string.what_is_it, typeName))
                dialog.setContentLayout(R.layout.dialog_garbage)
                dialog.setIcon(R.drawable.ic_help_white_24dp)
                dialog.show()
                // Text views are filled after show(); the ?. calls leave a field untouched if the
                // layout lacks that id.
                dialog.findViewById<TextView>(R.id.common_garbage_title_tvw)?.text =
                    fragment.requireActivity().getString(R.string.common_garbage, typeName)
                dialog.findViewById<TextView>(R.id.garbage_tips_tvw)?.text = tips
                dialog.findViewById<TextView>(R.id.common_garbage_tvw)?.text = common
                dialog.findViewById<TextView>(R.id.explain_tvw)?.text = explain
            }
            // When this screen was started for a result, the hex string is returned under
            // "pick_color_result" and the activity finishes; otherwise the values dialog shows hex
            // and "r,g,b", e.g. iconRes 0xFF3366CC gives "51,102,204".
            13 -> {
                val fragment = target as ColorListFragment
                val color = fragment.list[position] as NamedColor
                if (fragment.requireActivity().callingActivity != null) {
                    val intent = Intent()
                    intent.putExtra("pick_color_result", "#" + color.name)
                    fragment.requireActivity().setResult(Activity.RESULT_OK, intent)
                    fragment.requireActivity().finish()
                } else {
                    val activity = fragment.requireActivity()
                    val value = color.iconRes
                    showColorValuesDialog(
                        activity,
                        "#" + color.name,
                        "${Color.red(value)},${Color.green(value)},${Color.blue(value)}"
                    )
                }
            }
            // Attributes whose tag has an options entry get a single-choice dialog; all others get
            // a free-text editor. A tag present with null options or a null exifAttr shows
            // nothing.
            15 -> {
                val activity = target as ExifActivity
                val entries = activity.attributes
                val optionsMap = activity.optionsByName
                if (entries != null) {
                    val entry = entries[position] as ExifItem
                    val attr = entry.attr
                    if (optionsMap.containsKey(attr?.tag)) {
                        val options = optionsMap[entry.attr?.tag] as ExifAttrOptions?
                        if (options != null) {
                            var checkedIndex = 0
                            val exifAttr = options.exifAttr
                            if (exifAttr != null) {
                                val builder = ThemedDialogBuilder(activity, 0)
                                builder.setTitle(exifAttr.name)
                                @Suppress("UNCHECKED_CAST")
                                val optionNames = options.optionNameList as Array<CharSequence>
                                val values = options.values
                                val exif = activity.exifReader!!
                                val currentValue = exif.getAttributeInt(1, exifAttr.tag)
                                // Find the option matching the stored value, -1 when none does
                                while (true) {
                                    // Linear search for the preselected row: values [1, 3, 6, 8]
                                    // with currentValue 6 gives 2, currentValue 5 gives -1, which
                                    // leaves no row checked.
                                    if (checkedIndex >= values.size) {
                                        checkedIndex = -1
                                        break
                                    }
                                    if (values[checkedIndex] == currentValue) {
                                        break
                                    }
                                    checkedIndex++
                                }
                                // The choice listener receives the row position so it can update
                                // that list entry after a selection.
                                builder.setSingleChoiceItems(
                                    optionNames,
                                    checkedIndex,
                                    ChoiceClickListener(options, activity, exifAttr, position, 2)
                                )
                                builder.show()
                                return
                            }
                        }
                    } else {
                        // The input dialog is prefilled with the attribute's current value; the
                        // completion listener gets the row position and attribute to apply the
                        // edit.
                        val baseActivity: BaseActivity = activity
                        val editedAttr = entry.attr
                        if (editedAttr != null) {
                            val dialog = InputDialog(baseActivity.activity)
                            dialog.applyTitle(editedAttr.name)
                            dialog.setHintRes(R.string.hint_exif_info_input)
                            dialog.setInput(editedAttr.value)
                            dialog.showInput(R.string.label_complete, ItemActionListener(baseActivity, position, editedAttr))
                            dialog.show()
                        }
                    }
                }
            }
            else -> {
                // Fallback branch: reads assets/linux-command/<name>.md whole, decoding with the
                // platform default charset; a missing asset makes open() throw, and a null name
                // throws at !!.
                val fragment: Fragment = target as DalsaZaFragment
                val name = (adapter.data[position] as DalsaZaIndex.DalsaZaItem).name!!
                val contentId = UUID.randomUUID().toString()
                val context = fragment.requireContext()
                val path = "linux-command/$name.md"
                val stream = context.assets.open(path)
                val bytes = stream.use { it.readBytes() }
                val charset = Charset.defaultCharset()
                val content = String(bytes, charset)
                // Only the random id and title travel in the intent; the text itself is handed
                // over through the static markdownCache, which the viewer must read by that id.
                MarkdownWebActivity.markdownCache.put(contentId, content)
                val launcher: Context = fragment.requireActivity()
                val uri = Uri.parse("about:blank")
                val intent = Intent("android.intent.action.VIEW", uri)
                // Setting the package and class name makes this an explicit intent, so the
                // about:blank data never triggers a browser chooser.
                val markdownIntent = intent.setClassName(
                    SharedStatics.application.packageName,
                    "com.Belnofen.WoodenLetter.activitys.MarkdownWebActivity"
                )
                markdownIntent.putExtra("title", name)
                markdownIntent.putExtra("contentId", contentId)
                launcher.startActivity(markdownIntent)
            }
        }
    }

    /**
     * Reports an error unless element 0 is the Boolean true: false or any non-Boolean counts as
     * failure, and element 1 is passed on only if it is a String, otherwise null.
     */
    override fun invoke(array: JSArray) {
        val reporter = target as ScriptErrorBridge
        val succeeded = array.get(com.quaneren.JSValueType.BOOLEAN, 0)
        if (if (succeeded is Boolean) !succeeded else true) {
            val message = array.get(com.quaneren.JSValueType.STRING, 1)
            reporter.error(message as? String)
        }
    }

    override fun onApplyInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        return when (kind) {
            // Top and side padding come from the inset mask 647 on the root view; the scroll
            // view's bottom padding is the larger of that mask and the IME, e.g. bars 48 and
            // keyboard 300 give 300, so content stays above the keyboard.
            9 -> {
                val activity = target as BmiMetabolismActivity
                val impl = insets.impl
                val bars = impl.getInsets(647)
                val ime = impl.getInsets(8)
                view.setPadding(bars.left, bars.top, bars.right, 0)
                activity.binding.bmcScroll.setPadding(0, 0, 0, Math.max(bars.bottom, ime.bottom))
                // Insets are returned unchanged rather than consumed, so children still receive
                // them.
                insets
            }
            else -> {
                // Same side and top handling as kind 9, but the bottom padding ignores the IME and
                // uses only the bar inset.
                val activity = target as MetalDetectActivity
                val bars = insets.impl.getInsets(647)
                view.setPadding(bars.left, bars.top, bars.right, 0)
                activity.binding.scrollView.setPadding(0, 0, 0, bars.bottom)
                insets
            }
        }
    }

    /**
     * Accepts only strings beginning with "BV" that are exactly 12 characters long; anything else
     * shows the format-error toast.
     */
    fun onInput(text: String) {
        val activity = target as BaseActivity
        if (text.startsWith("BV") && text.length == 12) {
            // Decode the BV id into its numeric av id
            val table = BvCodec.table
            // The shared table is refilled on every call, mapping each of the 58 alphabet
            // characters to its index; refilling overwrites the same keys, so repeated calls do
            // not grow it.
            for (index in 0 until 58) {
                table.put("fZodR9XQDSUm21yCkr6zBqiveYah8bt4xsWpHnJE7jL5VG3guMTKNPAwcF".substring(index, index + 1), index)
            }
            var result = 0L
            // Reads six characters at BvCodec.positions as base-58 digits, least significant
            // first: digit i is weighted 58^i, so digits 3 and 2 at i = 0 and 1 give 3 + 2·58 =
            // 119.
            for (digitIndex in 0 until 6) {
                val position = BvCodec.positions[digitIndex]
                val digit = table[text.substring(position, position + 1)] as Int?
                if (digit == null) {
                    activity.toast(R.string.bv_number_format_error)
                    return
                }
                var weight = 1L
                for (power in 0 until digitIndex) {
                    weight *= 58L
                }
                result += digit.toLong() * weight
            }
            // The decoded number is shifted by one constant and XOR-ed with another, then prefixed
            // with "av" to form the shown and copied text.
            val av = "av" + (0xa93b324L xor (result - 8728348608L))
            val dialog = BaseAlertDialog(activity)
            dialog.titleView.setText(R.string.convert_result)
            dialog.setMessageText(av)
            // The copy button hands the av text to SharedClickListener with kind 25, which acts on
            // it when the button is pressed.
            dialog.setPositiveButton(R.string.copy, SharedClickListener(av, 25, activity))
            dialog.show()
            return
        }
        activity.toast(R.string.bv_number_format_error)
    }
}

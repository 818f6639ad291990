package com.Belnofen.WoodenLetter.program.dailyutils.colorhelper

import app.adapter.ListItem
import app.adapter.SimpleInfoAdapter
import android.app.Activity
import android.graphics.Color
import android.view.View
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.share.ShareHelper
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import toast.ToastUtil

private const val ORANGE_COLOR: Int = 0xFFFF8000.toInt()

/**
 * rgb must be "r,g,b" with three integer parts, or indexing and toInt throw. hexString must be
 * accepted by Color.parseColor, which throws IllegalArgumentException otherwise.
 */
fun showColorValuesDialog(
    context: Activity,
    hexString: String,
    rgb: String,
    cmyk: String? = null,
    view: View? = null
) {
    val rgbValues = rgb.split(",")
    // Use the given CMYK text, or derive it from the RGB components
    val cmykText = if (!cmyk.isNullOrBlank()) cmyk
    else Cmyk.fromRgb(rgbValues[0].toInt(), rgbValues[1].toInt(), rgbValues[2].toInt()).toString()
    val dialog = BottomActionDialog(context)
    dialog.setTitle(R.string.title_item_select_copy)
    dialog.setTitleIcon(R.drawable.ic_baseline_circle_24)
    val parseColor = Color.parseColor(hexString)
    dialog.titleIconView.setColorFilter(parseColor)
    val items = arrayListOf(ListItem("HEX", hexString), ListItem("RGB", rgb))
    items.add(ListItem("CMYK", cmykText))
    val hsv = FloatArray(3)
    Color.RGBToHSV(rgbValues[0].toInt(), rgbValues[1].toInt(), rgbValues[2].toInt(), hsv)
    // Hue stays in degrees (0–360). Saturation and value are 0–1 fractions, so they are shown as
    // percentages.
    val hsvText = hsv[0].toString() + "," + toPercentage(hsv[1]) + "," + toPercentage(hsv[2])
    items.add(ListItem("HSV", hsvText))
    val infoAdapter = SimpleInfoAdapter()
    infoAdapter.showIcon = false
    infoAdapter.setList(items)
    // Tapping a row copies only that row's value.
    infoAdapter.setOnItemClickListener { _, _, position ->
        ClipboardUtil.copyText(items[position].value)
        ToastUtil.show(context, R.string.message_copy_success)
    }
    dialog.setListAdapter(infoAdapter)
    // Without a view there is nothing to share, so copy-all takes the positive button. With a
    // view, sharing takes it and copy-all moves to the negative button.
    if (view == null) {
        dialog.setPositiveButton(R.string.copy_all) { _, _ ->
            ClipboardUtil.copyText("$hexString\nrgb($rgb)\ncmyk($cmykText)\nhsv($hsvText)")
            ToastUtil.show(context, R.string.message_copy_success)
        }
    } else {
        dialog.setPositiveButton(R.string.title_share_color_card) { _, _ ->
            val shareHelper = ShareHelper(context)
            shareHelper.shareView = view
            shareHelper.shareText = null
            shareHelper.share()
        }
        dialog.setNegativeButton(R.string.copy_all) { _, _ ->
            ClipboardUtil.copyText("$hexString\nrgb($rgb)\ncmyk($cmykText)\nhsv($hsvText)")
            ToastUtil.show(context, R.string.message_copy_success)
        }
    }
    dialog.show()
}

/**
 * For example, 0.5f gives "50.00%". format uses the default locale, so the decimal separator may
 * be a comma.
 */
fun toPercentage(d: Float): String {
    return "%.2f".format(d * 100) + "%"
}

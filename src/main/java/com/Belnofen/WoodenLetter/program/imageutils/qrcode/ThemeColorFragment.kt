/*
 * Shows a dialog with a grid of preset QR code color themes and hands the tapped theme to the
 * listener given at construction. The theme list is filled in init, passed to the adapter in
 * onCreateDialog, and read again by click position, so both places see the same order.
 */
package com.Belnofen.WoodenLetter.program.imageutils.qrcode

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.ActionDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ThemeColorFragment(private val listener: OnThemeColorSelectedListener) : DialogFragment() {
    private var themeList: ArrayList<QRCodeThemeColor> = arrayListOf()

    init {
        // The first entry keeps every QRCodeThemeColor default.
        themeList.add(QRCodeThemeColor())   //默认
        themeList.add(QRCodeThemeColor(background = 0xffffbbaa.toInt(), light = 0xffffffff.toInt(), dark = 0xffe57373.toInt()))
        themeList.add(QRCodeThemeColor(background = 0xfff5feed.toInt(), dark = 0xff78bd9a.toInt()))
        themeList.add(QRCodeThemeColor(background = 0xfffde500.toInt(), dark = 0xfffe9900.toInt()))
        themeList.add(QRCodeThemeColor(background = 0xffbfd3f4.toInt(), dark = 0xff5580ff.toInt()))
        themeList.add(QRCodeThemeColor(background = 0xfff596aa.toInt(), light = 1633442908, dark = 0xffffe8e8.toInt()))
        themeList.add(QRCodeThemeColor(background = 0xfff1f1d5.toInt(), light = 0xffffffff.toInt(), dark = 0xffb0dc00.toInt()))
        themeList.add(QRCodeThemeColor(background = 0xffbd7bfe.toInt(), light = 0xce454545.toInt(), dark = 0xffdcdcdc.toInt()).apply {
            // Only this entry sets themeColor explicitly, so its swatch shows this color instead
            // of falling back to dark.
            themeColor = 0xffbd7bfe.toInt()
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = ActionDialog(requireActivity())
        dialog.setTitle(R.string.color_scheme)
        val themeAdapter = ThemeColorAdapter()
        themeAdapter.setList(themeList)
        dialog.setAdapter(themeAdapter)
        // Four columns, so the eight preset themes fill two full rows.
        dialog.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        // The position indexes themeList directly; this holds only because the adapter was given
        // this same list and it is not changed afterwards.
        themeAdapter.setOnItemClickListener { _, _, position: Int ->
            listener.onColorSelected(themeList[position])
            // The listener is called before the dialog is dismissed.
            dialog.dismiss()
        }
        return dialog
    }

    interface OnThemeColorSelectedListener {
        fun onColorSelected(selectedColor: QRCodeThemeColor)
    }

    private class ThemeColorAdapter : BaseQuickAdapter<QRCodeThemeColor, BaseViewHolder>(
        R.layout.item_scheme_color_icon
    ) {
        override fun convert(holder: BaseViewHolder, item: QRCodeThemeColor) {
            holder.getView<ImageView>(R.id.image).setImageDrawable(
                ColorDrawable(
                    if (item.themeColor == -1) item.dark else item.themeColor
                )
            )
        }
    }
}

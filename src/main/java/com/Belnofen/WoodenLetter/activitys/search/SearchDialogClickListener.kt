/*
 * Handles a dialog click by dispatching on kind, casting target to the type that kind expects and
 * passing value along, so a kind paired with the wrong target type throws ClassCastException.
 * Kinds 0 to 3 ignore which; any other kind treats target as a PrintToolsFragment and uses which
 * as the picked menu row.
 */
package com.Belnofen.WoodenLetter.activitys.search

import org.json.JSONObject
import android.content.DialogInterface
import android.text.TextUtils
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.app.dialog.ImagePreviewDialog
import com.Belnofen.WoodenLetter.app.favorites.ObjectFormatter
import com.Belnofen.WoodenLetter.program.calculator.incometax.IncomeTaxActivity
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintToolsFragment
import com.Belnofen.WoodenLetter.routers.ToolRouter

class SearchDialogClickListener(
    private val value: Int, private val kind: Int, private val target: Any
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            KIND_SEARCH_APP -> (target as SearchActivity).mAppsOpener.openFavoriteTool(value)
            KIND_IN_APPS_APP ->
                ToolRouter(target as BaseActivity).openFavoriteTool(value)
            KIND_OPEN_IMAGE ->
                (target as ImagePreviewDialog).shareImage(value)
            // 删除专项附加扣除明细项，重新渲染页面
            KIND_DEL_SPECIFIC_ITEM ->
                (target as IncomeTaxActivity).apply {
                    // value must be a valid index into the medical records or removeAt throws. The
                    // remaining lines are joined with newlines and stored back under medical in
                    // the payload, and apply returns the activity so renderPage redraws it.
                    val records = getRecordList("medical").apply { removeAt(value) }
                    (formData.payload as JSONObject).put("medical", TextUtils.join("\n", records))
                }.renderPage()
            else -> {
                val frag = target as PrintToolsFragment
                // Clicks that arrive while the fragment has no host are ignored, and a which
                // outside 0 to 4 also does nothing.
                if (frag.isHostAvailable) {
                    when (which) {
                        0 -> frag.showImageSourceDialog(value, -1)
                        1 -> frag.printViewModel.editItem(value)
                        2 -> frag.printViewModel.convertItem(value, ObjectFormatter(27))
                        3 -> frag.printViewModel.convertItem(value, ObjectFormatter(28))
                        4 -> frag.printViewModel.deleteItem(value)
                    }
                }
            }
        }
    }

    companion object {
        private const val KIND_SEARCH_APP = 1
        private const val KIND_IN_APPS_APP = 0
        private const val KIND_OPEN_IMAGE = 2
        /**
         * Unlike the other kinds this one is public, so code outside the class can refer to it.
         */
        const val KIND_DEL_SPECIFIC_ITEM = 3
    }
}

/*
 * Passes the three-option list dialog's item clicks to the shared handler, along with the dialog,
 * the binding listener and the account activity.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import android.view.View
import app.adapter3.QuickAdapter
import com.Belnofen.WoodenLetter.app.dialog.ListDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/** Item click of the three-option account dialog; hands on to [AccountManageListener.handleItemSelect]. */
class AccountOptionClickListener(
    private val dialog: ListDialog,
    private val bind: AccountManageListener,
    private val activity: AccountManageActivity,
) : OnItemClickListener {
    /**
     * The adapter is cast to QuickAdapter, so any other adapter throws ClassCastException.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
        AccountManageListener.handleItemSelect(dialog, bind, activity, adapter as QuickAdapter<*, *>, view, position)
}

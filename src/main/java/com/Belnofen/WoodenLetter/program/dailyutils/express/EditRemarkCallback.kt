package com.Belnofen.WoodenLetter.program.dailyutils.express

import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.app.dialog.OnTextSubmitListener
import kotlinx.coroutines.launch

/**
 * The new remark typed for one favourite order: it is set on the order, its row at position is
 * redrawn, and the favourites are saved in the activity's scope.
 */
class EditRemarkCallback(
    private val position: Int,
    private val activity: CourierFavoritesActivity,
    private val adapter: ExpressAdapter?,
    private val info: ExpressOrderInfo
) : OnTextSubmitListener {
    override fun onTextSubmit(text: String) {
        info.remark = text
        adapter?.notifyItemChanged(position)
        activity.lifecycleScope.launch {
            CourierDataStore.saveCouriers(activity.favCourierList)
        }
    }
}

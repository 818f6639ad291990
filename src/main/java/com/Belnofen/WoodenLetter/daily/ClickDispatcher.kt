package com.Belnofen.WoodenLetter.daily

import android.view.View
import androidx.lifecycle.lifecycleScope
import blocks.ActionHandler
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.dialog.InputDialog
import com.Belnofen.WoodenLetter.program.efficiency.print.ImageThumbnailAdapter
import com.Belnofen.WoodenLetter.program.imageutils.gradientimage.GradientActivity
import com.Belnofen.WoodenLetter.program.imageutils.gradientimage.showGradientPreview
import com.Belnofen.WoodenLetter.routers.CoupletLoadLambda
import com.Belnofen.WoodenLetter.routers.ResultTextFormatter
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.services.showapi.ShowApiRequestBase
import com.Belnofen.WoodenLetter.util.WoodUtils
import kotlinx.coroutines.GlobalScope
import location.AddressQueryFragment
import location.GeoQueryFragment
import location.LocationResultParser
import toasts.showToastResource

/**
 * A click that acts on up to three objects according to kind; each must be the type its kind casts
 * it to, or the cast throws ClassCastException.
 */
class ClickDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // A daily page's button (WidgetFactory.setRippleClick): runs its action.
            0 -> (third as ObserverTypes.RetryEvent).invoke()
            5 -> {
                // A row of a settings list: the handler takes the row's value, then the list closes.
                val dialog = first as BottomActionDialog
                (second as ActionHandler).invoke(third)
                dialog.dismiss()
            }
            10 -> {
                // A thumbnail of the print tools runs its list's callback: a page or cut opens its
                // page, an image its actions.
                val holder = second as RecyclerView.ViewHolder
                val index = holder.bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) (third as ImageThumbnailAdapter).sizeProvider(index)
            }
            11 -> {
                // Previews the gradient at the width and height typed in.
                val activity = first as GradientActivity
                activity.lifecycleScope.launch {
                    activity.showGradientPreview(second as TextInputEditText, third as TextInputEditText)
                }
            }
            13 -> {
                // Generates the lower line of a couplet for the upper line typed in; the button
                // stays disabled until the request ends.
                val dialog = first as InputDialog
                val activity = second as BaseActivity
                dialog.getPositiveButton().isEnabled = false
                activity.lifecycleScope.launch {
                    CoupletLoadLambda(activity, dialog.getInput(), dialog, third as ResultTextFormatter)()
                }
            }
            // The financial calculator's plan-name dialog: OK saves the last result under the
            // typed name, as ClickListener's finance save does (name box, fragment, dialog).
            16 -> ClickListener(ClickListener.ACTION_FINANCE_CONFIRM_SAVE, first, second, third).onClick(view)
            18 -> {
                // The location tool's reverse lookup: the address at the typed longitude and
                // latitude, in the coordinate system picked on the page.
                val lng = (first as EditText).text.toString()
                val lat = (second as EditText).text.toString()
                val fragment = third as AddressQueryFragment
                if (lng.isEmpty() || lat.isEmpty()) {
                    showToastResource(fragment.requireContext(), R.string.message_enter_content_is_empty)
                } else {
                    fragment.setLoading(true)
                    val request: ShowApiRequestBase = LocationResultParser(0)
                    request.apiName = "238-2"
                    request.putParam("lng", lng)
                    request.putParam("lat", lat)
                    // The stored index is sent plus one, so a stored 0 goes out as "1".
                    request.putParam("from", (fragment.coordinatePref.get() + 1).toString())
                    request.client = fragment
                    GlobalScope.launch { request.execute() }
                    WoodUtils.hideKeyboard(fragment.requireActivity())
                }
            }
            19 -> {
                // The location tool's geocoding: the coordinates of the typed address in the typed
                // city; both are required.
                val address = (first as EditText).text.toString()
                val city = (second as EditText).text.toString()
                val fragment = third as GeoQueryFragment
                if (address.isEmpty() || city.isEmpty()) {
                    showToastResource(fragment.requireContext(), R.string.message_enter_content_is_empty)
                } else {
                    fragment.setLoading(true)
                    val request: ShowApiRequestBase = LocationResultParser(2)
                    request.apiName = "238-1"
                    request.putParam("address", address)
                    request.putParam("city", city)
                    request.client = fragment
                    GlobalScope.launch { request.execute() }
                }
            }
        }
    }
}

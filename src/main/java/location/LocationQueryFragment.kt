/*
 * Base for the three query pages. Each subclass renders its own result type in showResult, and all
 * of them toggle the parent's shared progress bar and their own query button through setLoading.
 */
package location

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import com.Belnofen.WoodenLetter.model.BaseShowApiModel
import com.Belnofen.WoodenLetter.services.showapi.ShowApiMarker
import common.showToastMessage
import views.disableButton
import views.enableButton
import views.setVisible

abstract class LocationQueryFragment<T : BaseShowApiModel.BaseShowApiResBody> : Fragment(),
  ShowApiMarker {
  var queryButton: Button? = null

  fun showToast(s: String) {
    // Run through runOnUiThread so the loading state can be cleared even when showToast is called
    // off the UI thread.
    requireActivity().runOnUiThread { setLoading(false) }
    showToastMessage(
      requireContext(),
      s
    )
  }

  fun setLoading(boolean: Boolean) {
    // Requires the parent to be a LocationToolFragment whose view is already created; any other
    // parent fails this cast.
    val toolFragment = requireParentFragment() as LocationToolFragment
    toolFragment.mProgressBar.setVisible(boolean)
    if (boolean) {
      queryButton?.disableButton()
    } else {
      queryButton?.enableButton()
    }
  }

  abstract fun showResult(model: T)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
  }
}

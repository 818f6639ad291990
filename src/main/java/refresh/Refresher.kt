package refresh

import androidx.databinding.ViewDataBinding

/** Re-reads the bound data of a screen's views. */
object Refresher {
    @JvmStatic
    fun refresh(views: Any?) {
        (views as? ViewDataBinding)?.invalidateAll()
    }
}

package app.ui6

/**
 * Tool fragment base whose toolbar calls go by other names; see [app.host.BaseFragment].
 */
abstract class BaseFragment : app.host.BaseFragment() {

    fun initToolbar() = enableToolbar()

    fun setToolbarTitle(titleRes: Int) = setTitle(titleRes)
}

package c5

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity

/** The view model of the account screen. */
object ActivityViewModelHelper {
    @JvmStatic
    fun getViewModel(activity: AccountManageActivity) = activity.viewModel
}

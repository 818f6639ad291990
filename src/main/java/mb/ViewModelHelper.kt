package mb

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageViewModel

/** The account data that the account screen's view model holds. */
object ViewModelHelper {
    @JvmStatic
    fun getObservable(viewModel: AccountManageViewModel) = viewModel.accountData
}

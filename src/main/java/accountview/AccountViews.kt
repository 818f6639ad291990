package accountview

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity

/** The bound views of the account screen. */
object AccountViews {
    @JvmStatic
    fun of(activity: AccountManageActivity) = activity.viewBinding
}

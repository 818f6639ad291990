package versions

import cn.lanrofen.databinding.model.LoginDataModel

/** Texts shown for an account's profile. */
object ProfileText {
    /** The user name of [info], null without a profile. */
    @JvmStatic
    fun userNameOf(info: LoginDataModel.UserAccountData.UserInfoDTO?): String? = info?.uname
}

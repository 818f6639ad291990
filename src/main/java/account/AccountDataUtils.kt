package account

import cn.lanrofen.databinding.model.LoginDataModel

/** Parts of a signed-in account. */
object AccountDataUtils {
    /** The profile of [data], null when there is no account or no profile. */
    @JvmStatic
    fun getUserInfo(data: LoginDataModel.UserAccountData?): LoginDataModel.UserAccountData.UserInfoDTO? = data?.userInfo
}

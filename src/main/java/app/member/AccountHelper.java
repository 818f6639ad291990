package app.member;

import cn.lanrofen.databinding.model.LoginDataModel;

/** Identity of a signed-in account. */
public final class AccountHelper {
    private AccountHelper() {
    }

    /** The user id of the account, null when it has no profile. */
    public static Integer getAccountId(LoginDataModel.UserAccountData data) {
        return data.userInfo != null ? data.userInfo.uid : null;
    }
}

package gating;

import cn.lanrofen.databinding.model.LoginDataModel;

/** An opaque check of the account listener's loops, and the phone number of a user's info. */
public final class VersionGate {
    private VersionGate() {
    }

    public static int version() {
        return 0;
    }

    public static String textOf(LoginDataModel.UserAccountData.UserInfoDTO userInfo) {
        return userInfo.phone;
    }
}

package cn.lanrofen.databinding.model;

import java.util.List;

/**
 * Answer of the account service to a login: a code (0 = success), a message and the account.
 */
public class LoginDataModel {
    public Integer code;
    public String msg;
    public UserAccountData data;

    public boolean isSuccess() {
        return code != null && code == 0;
    }

    /**
     * The signed-in account: its token, profile and the linked third-party accounts.
     */
    public static class UserAccountData {
        public String authToken;
        public UserInfoDTO userInfo;
        public List<?> oauthList;

        /** The linked outside accounts, under the name the account screen reads. */
        public List<?> getBindList() {
            return oauthList;
        }

        public static class UserInfoDTO {
            public Integer uid;
            public String uname;
            public String avatar;
            public String email;
            public String phone;
        }
    }
}

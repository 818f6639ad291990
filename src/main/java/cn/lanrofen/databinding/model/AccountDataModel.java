/*
 * Holds an account response as Gson maps it from JSON: the top-level "data" object becomes
 * AccountData, which carries a token, an error message, a list of external accounts, a
 * pending-continue id and a nested Profile with the user's details. Every member is a plain field
 * with a getter and setter, with no checks, defaults or conversion, so any key missing from the
 * JSON leaves its field null. The @Keep annotations stop code shrinking from removing or renaming
 * these classes and fields, which the reflective mapping depends on.
 */
package cn.lanrofen.databinding.model;

import androidx.annotation.Keep;

import com.Belnofen.WoodenLetter.model.UNIBaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class AccountDataModel extends UNIBaseModel {
    /**
     * Gson fills this field directly through the "data" key, so the differently named accessor
     * pair below plays no part in the mapping; only the key string does.
     */
    @SerializedName("data")
    private AccountData data;

    public AccountData getAccountData() {
        return data;
    }

    public void setAccountData(AccountData accountData) {
        this.data = accountData;
    }

    /**
     * user实体类
     */
    @Keep
    public static class AccountData {
        /**
         * Null when the response has no "auth_token" key; nothing in this class ties it to
         * errorMsg, so both can be set or both null at once.
         */
        @SerializedName("auth_token")
        private String authToken;
        @SerializedName("error_msg")
        private String errorMsg;
        /**
         * The setter stores the given list reference as it is, so later changes to that list show
         * through the getter.
         */
        @SerializedName("external_accounts")
        private List<String> externalAccounts;
        @SerializedName("pending_continue_id")
        private String pendingContinueId;
        @SerializedName("profile")
        private Profile profile;

        public String getAuthToken() {
            return authToken;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public List<String> getExternalAccounts() {
            return externalAccounts;
        }

        public String getPendingContinueId() {
            return pendingContinueId;
        }

        public Profile getProfile() {
            return profile;
        }

        public void setAuthToken(String authToken) {
            this.authToken = authToken;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public void setExternalAccounts(List<String> externalAccounts) {
            this.externalAccounts = externalAccounts;
        }

        public void setPendingContinueId(String pendingContinueId) {
            this.pendingContinueId = pendingContinueId;
        }

        public void setProfile(Profile profile) {
            this.profile = profile;
        }

        /**
         * Maps the "profile" JSON object; like the outer classes, each field stays null when its
         * key is absent.
         */
        @Keep
        public static class Profile {
            @SerializedName("avatar")
            private String avatar;
            @SerializedName("email")
            private String email;
            /**
             * gid and uid are boxed Integer, so an absent number stays null, and assigning
             * getGid() or getUid() to an int then throws NullPointerException.
             */
            @SerializedName("gid")
            private Integer gid;
            /**
             * Timestamps are kept as the raw JSON strings; no date format is parsed or checked
             * here.
             */
            @SerializedName("last_login_at")
            private String lastLoginAt;
            @SerializedName("nickname")
            private String nickname;
            @SerializedName("phone")
            private String phone;
            @SerializedName("premium_expires_at")
            private String premiumExpiresAt;
            @SerializedName("registered_at")
            private String registeredAt;
            @SerializedName("uid")
            private Integer uid;
            @SerializedName("username")
            private String username;

            public String getAvatar() {
                return avatar;
            }

            public String getEmail() {
                return email;
            }

            public Integer getGid() {
                return gid;
            }

            public String getLastLoginAt() {
                return lastLoginAt;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhone() {
                return phone;
            }

            public String getPremiumExpiresAt() {
                return premiumExpiresAt;
            }

            public String getRegisteredAt() {
                return registeredAt;
            }

            public Integer getUid() {
                return uid;
            }

            public String getUsername() {
                return username;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setGid(Integer gid) {
                this.gid = gid;
            }

            public void setLastLoginAt(String lastLoginAt) {
                this.lastLoginAt = lastLoginAt;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPremiumExpiresAt(String premiumExpiresAt) {
                this.premiumExpiresAt = premiumExpiresAt;
            }

            public void setRegisteredAt(String registeredAt) {
                this.registeredAt = registeredAt;
            }

            public void setUid(Integer uid) {
                this.uid = uid;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}

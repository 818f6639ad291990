/*
 * Holds a String code, a message and one UserBean describing an account. The account has numeric
 * uid, gid and status, text fields for phone, names, email, device and times, and three members
 * typed as Object. Every field is private and is reached through a matching getter and setter that
 * store and return the value unchanged.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

@Keep
public class UserInfoDataModel {

    /**
     * This code is a String, while MembersPriceDataModel and MemberBuyConfigModel hold their
     * top-level code as an int, so callers must compare it as text.
     */
    private String code;
    private String msg;
    /**
     * Null until setUser is called; getUser never creates a default.
     */
    private UserBean user;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UserBean getUser() {
        return user;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    @Keep
    public static class UserBean {

        /**
         * uid, gid and status are primitive ints that read 0 when never set, so a real 0 cannot be
         * told apart from a missing value.
         */
        private int uid;
        private String phone;
        private String uname;
        /**
         * password, avatar and lastOnlineTime are typed Object, so callers must check the runtime
         * type before casting, and any of them may be null.
         */
        private Object password;
        private Object avatar;
        private String name;
        private int gid;
        /**
         * gidExpire and signupTime are kept as raw strings; nothing here parses them or checks
         * their format.
         */
        private String gidExpire;
        private String email;
        private int status;
        private String deviceId;
        private String signupTime;
        private Object lastOnlineTime;

        public int getUid() {
            return uid;
        }

        public String getPhone() {
            return phone;
        }

        public String getUname() {
            return uname;
        }

        public Object getPassword() {
            return password;
        }

        public Object getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public int getGid() {
            return gid;
        }

        public String getGidExpire() {
            return gidExpire;
        }

        public String getEmail() {
            return email;
        }

        public int getStatus() {
            return status;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getSignupTime() {
            return signupTime;
        }

        public Object getLastOnlineTime() {
            return lastOnlineTime;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public void setAvatar(Object avatar) {
            this.avatar = avatar;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public void setGidExpire(String gidExpire) {
            this.gidExpire = gidExpire;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setSignupTime(String signupTime) {
            this.signupTime = signupTime;
        }

        public void setLastOnlineTime(Object lastOnlineTime) {
            this.lastOnlineTime = lastOnlineTime;
        }
    }
}

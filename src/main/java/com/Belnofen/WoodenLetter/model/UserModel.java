/*
 * Holds a code, a message and a result that has user info, a token string and a wildcard-typed
 * list, all as public fields.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class UserModel {

    public Integer code;
    public String message;
    public ResultBean result;

    @Keep
    public static class ResultBean {

        public UserInfoBean userInfo;
        public String authToken;
        public List<?> oauthList;

        public static class UserInfoBean {
        }
    }
}

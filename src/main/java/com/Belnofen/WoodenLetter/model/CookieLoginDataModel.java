/*
 * Holds a login response: a numeric code, a public msg string and a result of type
 * AccountDataModel.AccountData that Gson fills from the result key. It stands alone rather than
 * extending UNIBaseModel, so its status check lives in isSuccess.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import cn.lanrofen.databinding.model.AccountDataModel;

import com.google.gson.annotations.SerializedName;

@Keep
public class CookieLoginDataModel {
    public String msg;
    //登陆成功，数值为0
    @SerializedName("code")
    private Integer code;

    public Integer getCode() {
        return code;
    }

    public AccountDataModel.AccountData getResult() {
        return result;
    }

    /**
     * The comparison unboxes code, so a response without a code key leaves the field null and this
     * call throws NullPointerException; any non-zero value, such as 1, returns false.
     */
    public boolean isSuccess() {
        return code == 0;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setResult(AccountDataModel.AccountData result) {
        this.result = result;
    }

    @SerializedName("result")
    private AccountDataModel.AccountData result;
}

/*
 * Supplies the status fields that response models in this package extend: code, error_code,
 * error_msg, message and retCode, filled by Gson. The accessors are final, so subclasses can't
 * change how these values are read. getMessage merges the two text fields, while the three numeric
 * codes stay separate and nothing here decides success from them.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import app.text.StringUtils;

@Keep
public class UNIBaseModel {
    private Integer code;

    @SerializedName("error_code")
    private Integer errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    /**
     * No setter exists, so this value comes only from deserialization.
     */
    private String message;

    private Integer retCode;

    public final Integer getCode() {
        return this.code;
    }

    public final Integer getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMsg() {
        return this.errorMsg;
    }

    // Prefers the error message when one is present
    public final String getMessage() {
        String errorMsg = this.errorMsg;
        // The null test runs first, so StringUtils.isBlank only receives a string. For example,
        // errorMsg "quota exceeded" with message "ok" returns "quota exceeded", while a null
        // errorMsg returns "ok"; message itself may also be null.
        if (errorMsg != null && !StringUtils.isBlank(errorMsg)) {
            return this.errorMsg;
        }
        return this.message;
    }

    public final Integer getRetCode() {
        return this.retCode;
    }

    public final void setCode(Integer code) {
        this.code = code;
    }

    public final void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public final void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public final void setRetCode(Integer retCode) {
        this.retCode = retCode;
    }
}

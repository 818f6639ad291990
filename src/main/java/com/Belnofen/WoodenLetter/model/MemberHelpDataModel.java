/*
 * Holds a numeric code and a list of title-and-message pairs, declaring its own code instead of
 * extending UNIBaseModel.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class MemberHelpDataModel {

    public Integer code;
    public List<DataBean> data;

    @Keep
    public static class DataBean {
        public String title;
        public String message;
    }
}

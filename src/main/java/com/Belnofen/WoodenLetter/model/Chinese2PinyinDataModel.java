/*
 * Holds a lookup response whose data object pairs a word with its pinyin string, next to the
 * status and message fields inherited from UNIBaseModel.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Chinese2PinyinDataModel extends UNIBaseModel {
    @SerializedName("data")
    public DataDTO data;

    @Keep
    public static class DataDTO {
        @SerializedName("word")
        public String word;
        @SerializedName("pinyin")
        public String pinyin;
    }
}

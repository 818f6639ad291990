/*
 * Holds a daily news response: data carries a date string, a weiyu string, two image strings and a
 * list of news lines, next to the inherited status fields.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class DailyNewsDataModel extends UNIBaseModel {
    @SerializedName("data")
    public DataDTO data;

    @Keep
    public static class DataDTO {
        @SerializedName("date")
        public String date;
        @SerializedName("weiyu")
        public String weiyu;
        @SerializedName("image")
        public String image;
        /**
         * The annotation maps the snake-case key head_image onto the camel-case field headImage.
         */
        @SerializedName("head_image")
        public String headImage;
        @SerializedName("news")
        public List<String> news;
    }
}

/*
 * Maps a JSON object whose colors array lists named colours, each with a hex string, RGB and CMYK
 * integer lists and a pinyin string. It does not extend UNIBaseModel, so it has no status or
 * message fields.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class ChineseColorModel {
    @SerializedName("colors")
    public List<ColorsBean> colors;

    @Keep
    public static class ColorsBean {
        @SerializedName("name")
        public String name;
        @SerializedName("hex")
        public String hex;
        /**
         * Gson matches keys by exact case, so these annotations are what route the upper-case keys
         * RGB and CMYK into the lower-case fields rgb and cmyk.
         */
        @SerializedName("RGB")
        public List<Integer> rgb;
        @SerializedName("CMYK")
        public List<Integer> cmyk;
        @SerializedName("pinyin")
        public String pinyin;
    }
}

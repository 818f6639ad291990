/*
 * Gson model whose data key is a list of entries, each with domain, type and weight.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class AlapiUrlTypeListModel extends UNIBaseModel {


    @SerializedName("data")
    public List<DataDTO> data;

    @Keep
    public static class DataDTO {
        @SerializedName("domain")
        public String domain;

        @SerializedName("type")
        public String type;

        /**
         * Boxed, so an entry with no weight key gives null, not 0.
         */
        @SerializedName("weight")
        public Integer weight;


    }
}

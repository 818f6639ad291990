/*
 * Describes the JSON body of a unit conversion reply for Gson: the data object holds a list of
 * per-unit results, a remark and a return code.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class UnitConversionResultModel extends UNIBaseModel {

    @SerializedName("data")
    public DataDTO data;

    @Keep
    public static class DataDTO {
        @SerializedName("result_list")
        public List<ResultListDTO> resultList;
        @SerializedName("remark")
        public String remark;
        /**
         * Boxed Integer and Double fields stay null when a key is absent, where primitives would
         * read as zero.
         */
        @SerializedName("ret_code")
        public Integer retCodeX;

        @Keep
        public static class ResultListDTO {
            @SerializedName("type")
            public String type;
            @SerializedName("unit")
            public String unit;
            @SerializedName("result")
            public Double result;
            @SerializedName("result_str")
            public String resultStr;
        }
    }
}

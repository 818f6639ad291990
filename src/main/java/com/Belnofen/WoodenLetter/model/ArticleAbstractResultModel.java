/*
 * Gson model whose data object holds a list of strings and a return code; the accessors only read
 * or write the public fields.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class ArticleAbstractResultModel extends UNIBaseModel {
    @SerializedName("data")
    public DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    @Keep
    public static class DataDTO {
        @SerializedName("list")
        public List<String> list;
        /**
         * The name retCodeX differs from the JSON key ret_code; SerializedName makes ret_code the
         * key Gson reads.
         */
        @SerializedName("ret_code")
        public Integer retCodeX;

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }

        public Integer getRetCodeX() {
            return retCodeX;
        }

        public void setRetCodeX(Integer retCodeX) {
            this.retCodeX = retCodeX;
        }
    }
}

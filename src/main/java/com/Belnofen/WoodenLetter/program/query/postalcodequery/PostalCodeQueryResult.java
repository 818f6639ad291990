/*
 * Holds a paged postal code query response parsed by Gson: the part inherited from UNIBaseModel
 * plus a data object. That object carries paging counters, a message and code, and the page's list
 * of PostalCodeContent entries. Every field here names its JSON key with @SerializedName, so Java
 * fields can be renamed safely as long as the annotation strings stay the same.
 */
package com.Belnofen.WoodenLetter.program.query.postalcodequery;

import androidx.annotation.Keep;

import com.Belnofen.WoodenLetter.model.UNIBaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class PostalCodeQueryResult extends UNIBaseModel {

    /**
     * data stays null when the key is absent, so callers must check it before reading anything
     * nested in it.
     */
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Keep
    public static class Data {
        /**
         * The paging counters are boxed Integers, each null when its key is missing; nothing here
         * relates them to each other or to the list's size.
         */
        @SerializedName("allNum")
        private Integer allNum;
        @SerializedName("allPages")
        private Integer allPages;
        /**
         * contentlist keeps the key's lower-case spelling. It is null rather than empty when the
         * key is absent, and its getter hands out the stored list itself.
         */
        @SerializedName("contentlist")
        private List<PostalCodeContent> contentlist;
        @SerializedName("currentPage")
        private Integer currentPage;
        @SerializedName("maxResult")
        private Integer maxResult;
        @SerializedName("msg")
        private String msg;
        /**
         * Maps the JSON key ret_code onto retCodeX; only the annotation string has to match the
         * key.
         */
        @SerializedName("ret_code")
        private Integer retCodeX;

        public Integer getAllNum() {
            return allNum;
        }

        public Integer getAllPages() {
            return allPages;
        }

        public List<PostalCodeContent> getContentlist() {
            return contentlist;
        }

        public Integer getCurrentPage() {
            return currentPage;
        }

        public Integer getMaxResult() {
            return maxResult;
        }

        public String getMsg() {
            return msg;
        }

        public Integer getRetCodeX() {
            return retCodeX;
        }

        public void setAllNum(Integer allNum) {
            this.allNum = allNum;
        }

        public void setAllPages(Integer allPages) {
            this.allPages = allPages;
        }

        public void setContentlist(List<PostalCodeContent> contentlist) {
            this.contentlist = contentlist;
        }

        public void setCurrentPage(Integer currentPage) {
            this.currentPage = currentPage;
        }

        public void setMaxResult(Integer maxResult) {
            this.maxResult = maxResult;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setRetCodeX(Integer retCodeX) {
            this.retCodeX = retCodeX;
        }
    }
}

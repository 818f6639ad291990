/*
 * Describes a paged list reply on top of UNIBaseModel. Its data object carries the current page,
 * the next page, the page count, the page size, the total item count and the entries of this page.
 * Gson maps each field by its @SerializedName key, and @Keep keeps the classes through code
 * shrinking.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.welrezo;

import androidx.annotation.Keep;

import com.Belnofen.WoodenLetter.model.UNIBaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class IdiomListResult extends UNIBaseModel {

    @SerializedName("data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    @Keep
    public static class DataDTO {

        /**
         * The counters are boxed Integer values, so a missing key gives null. Unboxing one, for
         * example comparing getPages() with an int, then throws NullPointerException.
         */
        @SerializedName("current")
        private Integer current;
        @SerializedName("next")
        private Integer next;
        @SerializedName("pages")
        private Integer pages;
        @SerializedName("size")
        private Integer size;
        @SerializedName("total")
        private Integer total;
        /**
         * Each entry is a bare string, so a list item is one text value with no further fields.
         */
        @SerializedName("list")
        private List<String> list;

        public Integer getCurrent() {
            return current;
        }

        public List<String> getList() {
            return list;
        }

        public Integer getNext() {
            return next;
        }

        public Integer getPages() {
            return pages;
        }

        public Integer getSize() {
            return size;
        }

        public Integer getTotal() {
            return total;
        }

        public void setCurrent(Integer current) {
            this.current = current;
        }

        public void setList(List<String> list) {
            this.list = list;
        }

        public void setNext(Integer next) {
            this.next = next;
        }

        public void setPages(Integer pages) {
            this.pages = pages;
        }

        public void setSize(Integer size) {
            this.size = size;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }
    }
}

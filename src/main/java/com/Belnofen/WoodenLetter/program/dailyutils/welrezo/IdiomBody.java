/*
 * Mirrors a paged list reply as plain fields. An outer level holds a result code, error text, id
 * and body. The body holds its own return code and message, a total count, the last page number
 * and a list of items that each carry only a title. @Keep on every level stops code shrinking from
 * removing or renaming these members. None has @SerializedName, so the snake_case names stay
 * exactly as written for anything that reads them by name.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.welrezo;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class IdiomBody {

    private ShowapiResBodyBean showapi_res_body;
    /**
     * As a primitive int this stays 0 unless it is set, so a real 0 can't be told apart from an
     * absent value. ret_code, total and last_page behave the same way.
     */
    private int showapi_res_code;
    private String showapi_res_error;
    private String showapi_res_id;

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public int getShowapi_res_code() {
        return showapi_res_code;
    }

    public String getShowapi_res_error() {
        return showapi_res_error;
    }

    public String getShowapi_res_id() {
        return showapi_res_id;
    }

    public void setShowapi_res_body(ShowapiResBodyBean showapi_res_body) {
        this.showapi_res_body = showapi_res_body;
    }

    public void setShowapi_res_code(int showapi_res_code) {
        this.showapi_res_code = showapi_res_code;
    }

    public void setShowapi_res_error(String showapi_res_error) {
        this.showapi_res_error = showapi_res_error;
    }

    public void setShowapi_res_id(String showapi_res_id) {
        this.showapi_res_id = showapi_res_id;
    }

    @Keep
    public static class ShowapiResBodyBean {

        /**
         * last_page and total describe the paging of the whole result, not of this one body.
         */
        private int last_page;
        private int ret_code;
        private String ret_message;
        private int total;
        /**
         * data is null until set, so a caller that walks it must handle null as well as an empty
         * list.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public int getRet_code() {
            return ret_code;
        }

        public String getRet_message() {
            return ret_message;
        }

        public int getTotal() {
            return total;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setRet_code(int ret_code) {
            this.ret_code = ret_code;
        }

        public void setRet_message(String ret_message) {
            this.ret_message = ret_message;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        @Keep
        public static class DataBean {

            /**
             * This shape keeps only one field of each item, its title.
             */
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}

/*
 * Gson model of the poem API response: a result code, an error message, and a nested body with a
 * return code and the list of strings that CangtouPoetryActivity shows. @Keep on both classes
 * stops code shrinking from renaming fields that Gson matches by name to JSON keys.
 */
package com.Belnofen.WoodenLetter.program.cangtou;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ResultBody {

    private int showapi_res_code;
    private String showapi_res_error;
    private ShowapiResBodyBean showapi_res_body;

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public int getShowapi_res_code() {
        return showapi_res_code;
    }

    public String getShowapi_res_error() {
        return showapi_res_error;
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

    @Keep
    public static class ShowapiResBodyBean {

        private int ret_code;
        private List<String> list;

        public int getRet_code() {
            return ret_code;
        }

        /**
         * Gson leaves this null when the response has no list key.
         */
        public List<String> getList() {
            return list;
        }

        public void setRet_code(int ret_code) {
            this.ret_code = ret_code;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }
}

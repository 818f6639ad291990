/*
 * Holds a ShowApi response that Gson fills from JSON in CangtouPoetryActivity. The field names are
 * the JSON keys, such as showapi_res_body, so renaming a field stops it from being filled. @Keep
 * stops code shrinking from removing or renaming these members.
 */
package com.Belnofen.WoodenLetter.program.otherutils.cangtou;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ResultBody {
    private ShowapiResBodyBean showapi_res_body;

    private int showapi_res_code;

    private String showapi_res_error;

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
        private List<String> list;

        private int ret_code;

        public List<String> getList() {
            return list;
        }

        public int getRet_code() {
            return ret_code;
        }

        public void setList(List<String> list) {
            this.list = list;
        }

        public void setRet_code(int ret_code) {
            this.ret_code = ret_code;
        }
    }
}

/*
 * Plain data holder for a word-query response: an outer result code and error text wrap a body,
 * which has its own return code and a list of entries pairing a word with its detail text. Each
 * class is marked @Keep so the shrinker keeps these snake_case field names and accessors as
 * written.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.wordquery;

import androidx.annotation.Keep;

import java.util.List;

// Response data of a word query
@Keep
public class WordBody {



    /**
     * Stays null until set, so readers must check it before reaching into the result list.
     */
    private ShowapiResBodyBean showapi_res_body;
    /**
     * An int field, so it reads as 0 until set.
     */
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


        private int ret_code;
        /**
         * Null until set; an empty list and a missing list are different cases for callers.
         */
        private List<ResultBean> result;

        public int getRet_code() {
            return ret_code;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setRet_code(int ret_code) {
            this.ret_code = ret_code;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Each entry keeps the word and its detail as separate strings, and either may be null.
         */
        @Keep
        public static class ResultBean {


            private String words;
            private String wordsDetail;

            public String getWords() {
                return words;
            }

            public String getWordsDetail() {
                return wordsDetail;
            }

            public void setWords(String words) {
                this.words = words;
            }

            public void setWordsDetail(String wordsDetail) {
                this.wordsDetail = wordsDetail;
            }
        }
    }
}

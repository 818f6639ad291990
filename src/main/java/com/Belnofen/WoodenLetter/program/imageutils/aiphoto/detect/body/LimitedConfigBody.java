/*
 * Gson model for a reply with an integer code and a data object holding a list of integers named
 * limited; Gson fills the fields by key name.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.body;

import annotation.KeepClass;

import java.util.List;

@KeepClass
public class LimitedConfigBody {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @KeepClass
    public static class DataBean {
        /**
         * Null when the key is absent, not an empty list.
         */
        private List<Integer> limited;

        public List<Integer> getLimited() {
            return limited;
        }

        public void setLimited(List<Integer> limited) {
            this.limited = limited;
        }
    }
}

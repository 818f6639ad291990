/*
 * Holds a small config response: an integer code and a data object whose only content is a list of
 * integers named limited, each exposed through unchecked getters and setters.
 */
package com.Belnofen.WoodenLetter.program.aiphoto.detect.body;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class LimitedConfigBody {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Keep
    public static class DataBean {

        /**
         * Null until set; the getter returns the stored list itself.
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

/*
 * Holds a landmark recognition response as a log id plus one result object carrying a single
 * landmark name string, with plain getters and setters and @Keep so minification does not remove
 * the classes.
 */
package com.Belnofen.WoodenLetter.program.aiphoto.detect.body;

import androidx.annotation.Keep;

/**
 * 地标识别
 */
@Keep
public class LandmarkBody {

    private long log_id;
    private ResultBean result;

    public long getLog_id() {
        return log_id;
    }

    public void setLog_id(long log_id) {
        this.log_id = log_id;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Keep
    public static class ResultBean {

        private String landmark;

        public String getLandmark() {
            return landmark;
        }

        public void setLandmark(String landmark) {
            this.landmark = landmark;
        }
    }
}

/*
 * Gson model for a reply holding a log id and a single result object whose only field is a
 * landmark string. Gson matches the private field names to the JSON keys, so renaming a field
 * breaks parsing.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.body;

import annotation.KeepClass;

@KeepClass
public class LandmarkBody {

    private ResultBean result;
    private long log_id;

    public ResultBean getResult() {
        return result;
    }

    public long getLog_id() {
        return log_id;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setLog_id(long log_id) {
        this.log_id = log_id;
    }

    @KeepClass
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

/*
 * Gson model for the mode 0 detection reply. Like CommonBody, it has a log id, a count and a
 * result list, but each entry carries a keyword, root and score instead of a name and calorie
 * data. Gson fills the private fields by key name, so each field must match its JSON key.
 * @KeepClass marks the outer class and both nested classes.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.body;

import annotation.KeepClass;

import java.util.List;

@KeepClass
public class GeneralBody {

    private long log_id;
    /**
     * Drives both the empty check and the chip loop on the result screen, so it must not exceed
     * the size of result; 0 shows the prompt.
     */
    private int result_num;
    /**
     * Read only when result_num is nonzero; entry 0 supplies the title.
     */
    private List<ResultBean> result;

    public long getLog_id() {
        return log_id;
    }

    public int getResult_num() {
        return result_num;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setLog_id(long log_id) {
        this.log_id = log_id;
    }

    public void setResult_num(int result_num) {
        this.result_num = result_num;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    @KeepClass
    public static class ResultBean {

        private double score;
        /**
         * The result screen does not read this field.
         */
        private String root;
        /**
         * The first entry's keyword becomes the toolbar title; later keywords become chips.
         */
        private String keyword;
        /**
         * Optional; when null, the screen hides the intro and details rows and sets its stored
         * link to null.
         */
        private BaikeInfoBean baike_info;

        public double getScore() {
            return score;
        }

        public String getRoot() {
            return root;
        }

        public String getKeyword() {
            return keyword;
        }

        public BaikeInfoBean getBaike_info() {
            return baike_info;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setRoot(String root) {
            this.root = root;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public void setBaike_info(BaikeInfoBean baike_info) {
            this.baike_info = baike_info;
        }

        @KeepClass
        public static class BaikeInfoBean {

            private String image_url;
            private String description;
            private String baike_url;

            public String getImage_url() {
                return image_url;
            }

            public String getDescription() {
                return description;
            }

            public String getBaike_url() {
                return baike_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setBaike_url(String baike_url) {
                this.baike_url = baike_url;
            }
        }
    }
}

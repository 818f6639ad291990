/*
 * Holds a general object recognition response in the same shape as the dish result class: a log
 * id, a stated count and a list of entries. Here each entry has a keyword, a double score, a root
 * string and an optional nested info block. All members are plain private fields behind unchecked
 * getters and setters, with key-style names, and @Keep keeps them from being removed during
 * minification.
 */
package com.Belnofen.WoodenLetter.program.aiphoto.detect.body;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 通用物体识别
 */
@Keep
public class GeneralBody {

    private long log_id;
    /**
     * Not tied to result.size(); both are stored as given.
     */
    private int result_num;
    private List<ResultBean> result;

    public long getLog_id() {
        return log_id;
    }

    public void setLog_id(long log_id) {
        this.log_id = log_id;
    }

    public int getResult_num() {
        return result_num;
    }

    public void setResult_num(int result_num) {
        this.result_num = result_num;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    @Keep
    public static class ResultBean {

        private String keyword;
        private double score;
        /**
         * Free text stored as given; nothing here parses or splits it.
         */
        private String root;
        /**
         * May stay null when no info block is set, so callers check it before reading baike_url,
         * image_url or description.
         */
        private BaikeInfoBean baike_info;

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public String getRoot() {
            return root;
        }

        public void setRoot(String root) {
            this.root = root;
        }

        public BaikeInfoBean getBaike_info() {
            return baike_info;
        }

        public void setBaike_info(BaikeInfoBean baike_info) {
            this.baike_info = baike_info;
        }

        @Keep
        public static class BaikeInfoBean {

            private String baike_url;
            private String image_url;
            private String description;

            public String getBaike_url() {
                return baike_url;
            }

            public void setBaike_url(String baike_url) {
                this.baike_url = baike_url;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }
}

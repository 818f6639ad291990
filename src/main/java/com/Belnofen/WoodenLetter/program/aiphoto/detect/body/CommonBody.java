/*
 * Holds a recognition response: a log id, a stated result count and a list of named, scored
 * entries, each with optional calorie text and a nested info block of link, image link and
 * description. Every field is private, with a plain getter and setter and no checks. The
 * snake_case names are kept as they are, so they match keys of the same name wherever the object
 * is filled by name, and @Keep keeps the annotated classes from being removed when the code is
 * minified.
 */
package com.Belnofen.WoodenLetter.program.aiphoto.detect.body;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 菜品识别
 */
@Keep
public class CommonBody {

    private long log_id;
    /**
     * Stored exactly as supplied; nothing here checks it against the size of result, so the two
     * can disagree.
     */
    private int result_num;
    /**
     * Null until set; the getter hands back the same list object, so changes made through it show
     * up here.
     */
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

        private String name;
        private double score;
        /**
         * Kept as text alongside the numeric score; neither is derived from the other.
         */
        private String probability;
        private boolean has_calorie;
        /**
         * Independent of has_calorie: the setters let calorie hold text while has_calorie is
         * false, or be null while it is true.
         */
        private String calorie;
        private BaikeInfoBean baike_info;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProbability() {
            return probability;
        }

        public void setProbability(String probability) {
            this.probability = probability;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public boolean isHas_calorie() {
            return has_calorie;
        }

        public void setHas_calorie(boolean has_calorie) {
            this.has_calorie = has_calorie;
        }

        public String getCalorie() {
            return calorie;
        }

        public void setCalorie(String calorie) {
            this.calorie = calorie;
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

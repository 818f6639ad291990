/*
 * Gson model for the list-style detection reply that GeneralResultActivity reads for modes 1, 2, 3
 * and 6. It holds a log id, a count and a list of named results, each with an optional baike_info
 * block and calorie data. Gson fills the private fields by name, so each field name must match its
 * JSON key exactly. @KeepClass is also applied to every nested class.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.body;

import annotation.KeepClass;

import java.util.List;

@KeepClass
public class CommonBody {

    private long log_id;
    /**
     * The result screen does not read this count for this format; it uses the list's null and size
     * checks instead.
     */
    private int result_num;
    /**
     * Null when the JSON has no result key; the screen checks for null and for empty before
     * reading entry 0.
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

        private String name;
        /**
         * Null when the key is absent, in which case the screen hides the intro and details rows.
         */
        private BaikeInfoBean baike_info;
        private double score;
        /**
         * Kept as a string, unlike score, which is a double; the result screen reads neither.
         */
        private String probability;
        /**
         * A missing key gives false, so the calorie row stays hidden unless the reply sets this
         * true.
         */
        private boolean has_calorie;
        /**
         * Kept as a string; the screen appends " CAL" and shows it as is.
         */
        private String calorie;

        public String getName() {
            return name;
        }

        public BaikeInfoBean getBaike_info() {
            return baike_info;
        }

        public double getScore() {
            return score;
        }

        public String getProbability() {
            return probability;
        }

        public boolean isHas_calorie() {
            return has_calorie;
        }

        public String getCalorie() {
            return calorie;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setBaike_info(BaikeInfoBean baike_info) {
            this.baike_info = baike_info;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setProbability(String probability) {
            this.probability = probability;
        }

        public void setHas_calorie(boolean has_calorie) {
            this.has_calorie = has_calorie;
        }

        public void setCalorie(String calorie) {
            this.calorie = calorie;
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

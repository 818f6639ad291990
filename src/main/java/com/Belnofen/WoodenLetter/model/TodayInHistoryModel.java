/*
 * Models a response whose data list holds entries, each with year, title, description, image and
 * link strings.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class TodayInHistoryModel extends UNIBaseModel {
    public List<DataBean> data;

    @Keep
    public static class DataBean {
        public String desc;
        public String image;
        public String link;
        public String title;
        public String year;
    }
}

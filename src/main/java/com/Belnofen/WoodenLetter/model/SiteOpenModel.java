/*
 * Holds a data object with title, image and url strings, next to the inherited status fields.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

@Keep
public class SiteOpenModel extends UNIBaseModel {
    public DataBean data;

    @Keep
    public static class DataBean {
        public String title;
        public String image;
        public String url;
    }
}

/*
 * Holds a data list of app entries. Each entry has id, name, description, icon and url strings, an
 * isOfficial flag, an afterappid string, and nested objects carrying zh_CN and en_US texts for its
 * name and description.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class OnlineAppModel extends UNIBaseModel {
    public List<AppData> data;

    @Keep
    public static class AppData {
        public String id;
        public NameI18nBean nameI18n;
        public String name;
        /**
         * Boxed Boolean, so an entry without the key yields null, and unboxing it in a condition
         * throws NullPointerException.
         */
        public Boolean isOfficial;
        public String desc;
        public DescI18nBean descI18n;
        public String icon;
        public String url;
        public String afterappid;

        @Keep
        public static class NameI18nBean {
            public String zh_CN;
            public String en_US;
        }

        @Keep
        public static class DescI18nBean {
            public String zh_CN;
            public String en_US;
        }
    }
}

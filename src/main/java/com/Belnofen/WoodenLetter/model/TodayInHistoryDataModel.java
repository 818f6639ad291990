package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Events of one calendar day in history, as the histoday endpoint returns them. Shrinking and
 * renaming skip annotated types, so the field names stay as written.
 */
@Keep
public class TodayInHistoryDataModel extends UNIBaseModel {
    public List<Event> data;

    @Keep
    public static class Event {
        public Integer year;
        public Integer month;
        public Integer day;
        public String title;
        public String content;
        public String cover;

        public final Integer getYear() {
            return year;
        }
    }
}

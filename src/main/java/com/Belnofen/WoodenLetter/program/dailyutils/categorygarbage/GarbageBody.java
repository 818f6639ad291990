package com.Belnofen.WoodenLetter.program.dailyutils.categorygarbage;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the garbage-sorting query: code 200 and the matching items, each with its category
 * (0 recyclable, 1 hazardous, 2 wet, 3 dry) and the advice texts.
 */
@Keep
public class GarbageBody {
    private int code;
    private String msg;
    @SerializedName(value = "newslist", alternate = {"data", "result"})
    private List<NewslistBean> newslist;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<NewslistBean> getNewslist() {
        return newslist;
    }

    public List<NewslistBean> getData() {
        return newslist;
    }

    @Keep
    public static class NewslistBean {
        private String name;
        @SerializedName(value = "type", alternate = {"category"})
        private int type;
        private String explain;
        private String contain;
        private String tip;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public int getCategory() {
            return type;
        }

        public String getExplain() {
            return explain;
        }

        public String getContain() {
            return contain;
        }

        public String getTip() {
            return tip;
        }
    }
}

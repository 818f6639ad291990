/*
 * Gson model for one to-do entry: name, time and remaining time as strings, mapped from the JSON
 * keys "name", "time" and "rest_time"; fields stay null until set or parsed.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.valmeto;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class TodoItem {
    @SerializedName("name")
    private String name;
    @SerializedName("rest_time")
    private String restTime;
    @SerializedName("time")
    private String time;

    public String getName() {
        return this.name;
    }

    public String getRestTime() {
        return this.restTime;
    }

    public String getTime() {
        return this.time;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setRestTime(String str) {
        this.restTime = str;
    }

    public void setTime(String str) {
        this.time = str;
    }
}

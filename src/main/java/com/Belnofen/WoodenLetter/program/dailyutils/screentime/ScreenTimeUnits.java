package com.Belnofen.WoodenLetter.program.dailyutils.screentime;

public class ScreenTimeUnits {
    /**
     * Units are plain string keys; compare them with equals, not ==.
     */
    public static String secondUnit = "SECOND"; // 单位 秒
    public static String minuteUnit = "MINUTE"; // 单位 分钟
    public static String hourUnit = "HOUR"; // 单位 小时
}

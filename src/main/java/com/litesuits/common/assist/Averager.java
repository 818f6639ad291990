/*
 * Collects numbers in a list and reports their arithmetic mean, their count and a logged listing;
 * only add is synchronized.
 */
package com.litesuits.common.assist;

import com.litesuits.android.log.Log;

import java.util.ArrayList;

/**
 * 简单的数字累加算术平均值
 *
 *
 */
public class Averager {
    private static final String TAG = "Averager";
    private ArrayList<Number> numList;

    public Averager() {
        numList = new ArrayList<Number>();
    }

    /** 添加一条记录 */
    public synchronized void add(Number num) {
        numList.add(num);
    }

    /** 清空所有记录 */
    public void clear() {
        numList.clear();
    }

    /** 平均值 */
    public Number getAverage() {
        // An empty list returns Integer 0 instead of a Float.
        if (numList.size() == 0)
            return 0;
        Float sum = 0f;
        for (int i = 0, n = numList.size(); i < n; i++) {
            sum += numList.get(i).floatValue();
        }
        // Example: 2, 3 and 4 sum to 9f, so the result is 3.0f.
        return sum / numList.size();
    }

    public String print() {
        StringBuilder builder = new StringBuilder();
        // For three records the text reads "PrintList(3): [2, 3, 4]".
        builder.append("PrintList(");
        builder.append(size());
        builder.append("): ");
        builder.append(numList);
        String s = builder.toString();
        Log.i(TAG, s);
        return s;
    }

    /** 记录的个数 */
    public Number size() {
        return numList.size();
    }
}

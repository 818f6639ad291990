/*
 * Sorts SchulteRecords newest first by comparing b's timestamp against a's, which reverses
 * ascending long order.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte;

import java.util.Comparator;

/**
 * 记录排序器（按时间戳降序）
 */
public final class RecordComparator implements Comparator<SchulteRecord> {

    @Override
    public final int compare(SchulteRecord a, SchulteRecord b) {
        return Long.valueOf(b.getTimestamp()).compareTo(a.getTimestamp());
    }
}

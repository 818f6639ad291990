/*
 * Comparator that orders by values looked up in a LinkedHashMap, with the kind set at
 * construction. Kind 0 orders DailyItems by the absolute long value stored under their ids,
 * smallest first. For example, values -7 and 3 compare as 7 against 3, so the item mapped to 3
 * comes first. A missing id makes MapsKt.getValue throw. Any other kind looks up Integer keys and
 * passes the second key's value before the first's, which reverses the order compareNullable
 * defines.
 */
package com.Belnofen.WoodenLetter.daily;

import app.util.CommonUtils;

import java.util.Comparator;
import java.util.LinkedHashMap;

public final class MapValueComparator implements Comparator {
    public final int kind;
    public final LinkedHashMap map;

    public MapValueComparator(LinkedHashMap linkedHashMap, int i) {
        this.kind = i;
        this.map = linkedHashMap;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 0:
                String id1 = ((DailyItem) first).getId();
                LinkedHashMap linkedHashMap = this.map;
                return ((Comparable) Long.valueOf(Math.abs(((Number) kotlin.collections.MapsKt.getValue(linkedHashMap, id1)).longValue())))
                        .compareTo(Long.valueOf(Math.abs(((Number) kotlin.collections.MapsKt.getValue(linkedHashMap,
                        ((DailyItem) second).getId())).longValue())));
            case 1:
                Integer num1 = (Integer) first;
                Integer num2 = (Integer) second;
                return CommonUtils.compareNullable((Integer) this.map.get(num2), (Integer) this.map.get(num1));
        }
        Integer num1 = (Integer) first;
        Integer num2 = (Integer) second;
        return CommonUtils.compareNullable((Integer) this.map.get(num2), (Integer) this.map.get(num1));
    }
}

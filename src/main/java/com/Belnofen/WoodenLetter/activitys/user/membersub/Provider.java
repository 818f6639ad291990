/*
 * Enumerates two providers, wechat and alipay, each carrying a string id equal to its constant
 * name.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum Provider {
    wechat("wechat"),
    alipay("alipay");

    /**
     * Built once from values(), so getEntries returns the same list in declaration order on every
     * call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String id;

    private Provider(String str) {
        this.id = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getId() {
        return this.id;
    }
}

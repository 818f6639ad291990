package com.alipay.tscenter.biz.rpc.report.general.model;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class oOOo0oo0 {
    private oOOo0oo0() {
    }

    public static int _0000O000000oo0oOooOo() {
        return 0;
    }

    public static int _0oO00oOoO() {
        return 0;
    }

    /** The rows of a list builder. */
    @SuppressWarnings("unchecked")
    public static ArrayList rowsOf(Object builder) {
        return builder instanceof Collection ? new ArrayList((Collection) builder) : new ArrayList();
    }
}

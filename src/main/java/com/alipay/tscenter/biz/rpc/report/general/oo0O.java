package com.alipay.tscenter.biz.rpc.report.general;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class oo0O {
    private oo0O() {
    }

    public static int _0000O000000o0O00ooo0() {
        return 1;
    }
}

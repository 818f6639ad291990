package com.alipay.tscenter.biz.rpc.vkeydfp.request;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class o0OOoO0 {
    private o0OOoO0() {
    }

    public static int _0OOOOo00() {
        return -1;
    }
}

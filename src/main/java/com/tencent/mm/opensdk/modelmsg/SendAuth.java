package com.tencent.mm.opensdk.modelmsg;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class SendAuth {
    private SendAuth() {
    }

    public static int Req() {
        return 0;
    }
}

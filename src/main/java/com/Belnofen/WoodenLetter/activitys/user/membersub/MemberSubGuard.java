package com.Belnofen.WoodenLetter.activitys.user.membersub;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class MemberSubGuard {
    private MemberSubGuard() {
    }

    public static int value() {
        return 0;
    }
}

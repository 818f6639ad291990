package com.Belnofen.WoodenLetter.program.textutils.article;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ArticleGuard {
    private ArticleGuard() {
    }

    public static int value() {
        return 0;
    }
}

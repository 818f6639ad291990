/*
 * Holds one final reference to an InstagramDownloaderFragment, set at construction.
 */
package com.Belnofen.WoodenLetter.program.otherutils;

public final class SpecHolder {
    public final InstagramDownloaderFragment target;

    public SpecHolder(InstagramDownloaderFragment target) {
        this.target = target;
    }
}

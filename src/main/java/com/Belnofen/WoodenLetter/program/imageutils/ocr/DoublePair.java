/*
 * Holds two immutable double values fixed at construction, with no other behavior.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr;

// 双精度数对
public final class DoublePair {

    // 第一个double值
    public final double first;

    // 第二个double值
    public final double second;

    public DoublePair(double first, double second) {
        this.first = first;
        this.second = second;
    }
}

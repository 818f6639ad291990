/*
 * Whether a quoted amount already includes the tax.
 */
package com.Belnofen.WoodenLetter.program.calculator.incometax;

public enum TaxInclusion {
    /** 含税 */
    INCLUSIVE,
    /** 不含税 */
    EXCLUSIVE
}

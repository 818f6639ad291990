/*
 * Computes a later expiry in milliseconds by adding thirty days to a chosen base. It returns null
 * when there is no base, when the base falls outside zero to horizon, or when the extended value
 * would not pass horizon.
 */
package com.Belnofen.WoodenLetter.services;

public final class ExpiryCalculator {
    /**
     * Shared single instance; the private constructor blocks any other.
     */
    public static final ExpiryCalculator INSTANCE = new ExpiryCalculator();
    public static final long THIRTY_DAYS_MILLIS = 2592000000L;

    private ExpiryCalculator(){}

    // 以 candidatePoint（为空时用 currentExpiry）为基准顺延三十天，仅当结果晚于 horizon 时返回
    public final Long extendExpiry( Long currentExpiry,  Long candidatePoint, long horizon){
        long base;
        if(candidatePoint != null){
            base = candidatePoint;
        } else if(currentExpiry != null){
            base = currentExpiry;
        } else {
            return null;
        }

        // The third test keeps base + THIRTY_DAYS_MILLIS from overflowing long, so the sum that
        // follows is exact.
        if(base < 0L || base > horizon || base > Long.MAX_VALUE - THIRTY_DAYS_MILLIS){
            return null;
        }

        Long extended = base + THIRTY_DAYS_MILLIS;
        // Since base is at most horizon, a value comes back only when base lies less than thirty
        // days before horizon. With base 0 and horizon 2592000000, extended equals horizon, so the
        // result is null.
        if(horizon < extended){
            return extended;
        }
        return null;
    }
}

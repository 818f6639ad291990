/*
 * Decides a member type at moment j from three flags, an expiry l and an optional date string, and
 * returns the type together with the effective cutoff.
 */
package com.Belnofen.WoodenLetter.daily;

import app.geom.DateUtils;

public final class EntitlementResolver {
    public static final EntitlementResolver INSTANCE = new EntitlementResolver();

    private EntitlementResolver() {
    }

    /**
     * It needs z, z2 and a non-null l later than j2; otherwise it returns FREE with no cutoff.
     * Unless z3 holds, str must parse, and a parse failure gives UNKNOWN with cutoff l. Otherwise
     * the cutoff is the earlier of l and the parsed date, and the type is MEMBER only while that
     * cutoff is after j2. For example, l=200, a parsed date of 150 and j2=160 give FREE with
     * cutoff 150.
     */
    public final MemberCutoff resolveStatus(long j, boolean z, boolean z2, boolean z3,
            String str, Long l, long j2) {
        Long l2 = null;
        if (!z || !z2 || l == null || l.longValue() <= j2) {
            return new MemberCutoff(j, MemberType.FREE, null);
        }
        if (!z3) {
            l2 = DateUtils.parseDate(str);
        }
        if (!z3 && l2 == null) {
            return new MemberCutoff(j, MemberType.UNKNOWN, l);
        }
        long longValue = l.longValue();
        if (l2 != null) {
            longValue = Math.min(longValue, l2.longValue());
        }
        return new MemberCutoff(
                j, longValue > j2 ? MemberType.MEMBER : MemberType.FREE, Long.valueOf(longValue)
        );
    }
}

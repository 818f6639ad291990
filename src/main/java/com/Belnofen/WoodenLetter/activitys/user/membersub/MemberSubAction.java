/*
 * Dispatches a MemberSubActivity callback chosen by an integer index that is fixed, together with
 * the activity, when the object is built. invoke() runs the index through integer arithmetic and
 * matches the result against a set of case labels. A matching case yields a small int, which is
 * cast to a char and tested in a second switch. Only the single-quote character returns through
 * onFeatureAccessRefresh. Every other path, including an index whose result matches no label,
 * returns through onUserInfoRequested. Both fields are final, so repeated calls on one instance
 * always pick the same handler and return whatever it returns.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub;

import blocks.ResultSupplier;

/**
 * Implements ResultSupplier by pairing one index with one MemberSubActivity. Different instances
 * can share an activity and still dispatch differently by index.
 */
public final class MemberSubAction
        implements ResultSupplier {
    /**
     * Selector fed into the arithmetic in invoke(), which accepts any int. Index 0 reaches the
     * single-quote path and index 1 reaches the default, as traced in invoke().
     */
    public final int index;

    /**
     * Passed unchanged as the only argument to whichever static MemberSubActivity handler invoke()
     * picks. It is stored without a null check, so a null activity reaches that handler as it is.
     */
    public final MemberSubActivity activity;

    /**
     * Arguments come activity first, then index, the reverse of the field order. The two types
     * differ, so swapped arguments at a call site fail to compile rather than mixing the values.
     */
    public MemberSubAction(MemberSubActivity memberSubActivity, int i) {
        index = i;
        activity = memberSubActivity;
    }

    /**
     * Works in two stages: the index picks a case, the case sets i, and i cast to a char picks the
     * handler. The handler's return value is passed back as it is, and any exception it throws
     * propagates to the caller.
     */
    @Override
    public final Object invoke() {
        // Every labelled case assigns i before its break, so i is definitely assigned at the cast
        // below. The default returns early and never reaches that cast.
        int i;
        // The index is mapped to a character; only '\'' leads to the feature refresh.
        switch ((index ^ 0x1410) * 24177 + 23274 ^ 0x5270) {
            // Every labelled case uses one pattern: XOR a literal with a mask, add and subtract an
            // offset, then XOR with the same mask again. Addition and subtraction bind tighter
            // than XOR, and the two XORs cancel, so i ends as the first literal. Here 0x44 ^
            // 0x583c = 0x5878, +39 then -39 gives 0x5878 again, and 0x5878 ^ 0x583c = 0x44.
            case 54201276: {
                i = (0x44 ^ 0x583c) + 39 - 39 ^ 0x583c;
                // Adding and then subtracting the same amount returns i to its value. Whether or
                // not this branch runs, i leaves the case holding the value computed on the line
                // above.
                if (i == 0) {
                    i = i + 39;
                    i = i - 39;
                }
                break;
            }
            // Same cancellation with mask 0x508a and offset 1730, so i becomes 0x34.
            case 112916808: {
                i = (0x34 ^ 0x508a) + 1730 - 1730 ^ 0x508a;
                if (i == 0) {
                    i = i + 1730;
                    i = i - 1730;
                }
                break;
            }
            // Index 0 lands here, per the trace above. 0x27 ^ 0x3588 = 0x35af, and XOR with 0x3588
            // again restores 0x27, the value of '\''. No other case produces 0x27, so this is the
            // only case whose char the second switch sends to onFeatureAccessRefresh.
            case 124209034: {
                i = (0x27 ^ 0x3588) + 1344 - 1344 ^ 0x3588;
                if (i == 0) {
                    i = i + 1344;
                    i = i - 1344;
                }
                break;
            }
            // i becomes 0x25. This and every other case except the one producing 0x27 ends up at
            // the final onUserInfoRequested return.
            case 1378977434: {
                i = (0x25 ^ 0x344c) + 1311 - 1311 ^ 0x344c;
                if (i == 0) {
                    i = i + 1311;
                    i = i - 1311;
                }
                break;
            }
            case 158007114: {
                i = (0x29 ^ 0x1d1c) + 891 - 891 ^ 0x1d1c;
                if (i == 0) {
                    i = i + 891;
                    i = i - 891;
                }
                break;
            }
            case 379249408: {
                i = (0x2e ^ 0x499e) + 1545 - 1545 ^ 0x499e;
                if (i == 0) {
                    i = i + 1545;
                    i = i - 1545;
                }
                break;
            }
            case 1940579520: {
                i = (0x72 ^ 0x8df) + 1104 - 1104 ^ 0x8df;
                if (i == 0) {
                    i = i + 1104;
                    i = i - 1104;
                }
                break;
            }
            case 1146246083: {
                i = (0x3d ^ 0x2df8) + 1175 - 1175 ^ 0x2df8;
                if (i == 0) {
                    i = i + 1175;
                    i = i - 1175;
                }
                break;
            }
            case 1162931152: {
                i = (0x24 ^ 0x7a3d) + 432 - 432 ^ 0x7a3d;
                if (i == 0) {
                    i = i + 432;
                    i = i - 432;
                }
                break;
            }
            case 1108162956: {
                i = (0x79 ^ 0x4024) + 1345 - 1345 ^ 0x4024;
                if (i == 0) {
                    i = i + 1345;
                    i = i - 1345;
                }
                break;
            }
            // Same pattern; i becomes 0x40.
            case 626715214: {
                i = (0x40 ^ 0x727c) + 142 - 142 ^ 0x727c;
                if (i == 0) {
                    i = i + 142;
                    i = i - 142;
                }
                break;
            }
            case 962700695: {
                i = (0x3a ^ 0x13ee) + 1787 - 1787 ^ 0x13ee;
                if (i == 0) {
                    i = i + 1787;
                    i = i - 1787;
                }
                break;
            }
            case 209722633: {
                i = (0x5e ^ 0x5024) + 748 - 748 ^ 0x5024;
                if (i == 0) {
                    i = i + 748;
                    i = i - 748;
                }
                break;
            }
            case -596523074: {
                i = (0x5a ^ 0x7bc4) + 243 - 243 ^ 0x7bc4;
                if (i == 0) {
                    i = i + 243;
                    i = i - 243;
                }
                break;
            }
            case -1446612392: {
                i = (0x2c ^ 0x73e9) + 90 - 90 ^ 0x73e9;
                if (i == 0) {
                    i = i + 90;
                    i = i - 90;
                }
                break;
            }
            case -1329464072: {
                i = (0x60 ^ 0x481f) + 732 - 732 ^ 0x481f;
                if (i == 0) {
                    i = i + 732;
                    i = i - 732;
                }
                break;
            }
            case -1107857751: {
                i = (0x70 ^ 0x1e5) + 1404 - 1404 ^ 0x1e5;
                if (i == 0) {
                    i = i + 1404;
                    i = i - 1404;
                }
                break;
            }
            case -1467541892: {
                i = (0x7c ^ 0x6c04) + 1076 - 1076 ^ 0x6c04;
                if (i == 0) {
                    i = i + 1076;
                    i = i - 1076;
                }
                break;
            }
            case -2072046720: {
                i = (0x5c ^ 0x2755) + 1065 - 1065 ^ 0x2755;
                if (i == 0) {
                    i = i + 1065;
                    i = i - 1065;
                }
                break;
            }
            case -127007554: {
                i = (0x20 ^ 0x32ba) + 720 - 720 ^ 0x32ba;
                if (i == 0) {
                    i = i + 720;
                    i = i - 720;
                }
                break;
            }
            case -2084265280: {
                i = (0x23 ^ 0x578c) + 520 - 520 ^ 0x578c;
                if (i == 0) {
                    i = i + 520;
                    i = i - 520;
                }
                break;
            }
            case 2147219291: {
                i = (0x2a ^ 0x268b) + 1485 - 1485 ^ 0x268b;
                if (i == 0) {
                    i = i + 1485;
                    i = i - 1485;
                }
                break;
            }
            case -713086976: {
                i = (0x28 ^ 0x41bb) + 910 - 910 ^ 0x41bb;
                if (i == 0) {
                    i = i + 910;
                    i = i - 910;
                }
                break;
            }
            case -1788567615: {
                i = (0x3c ^ 0x776) + 167 - 167 ^ 0x776;
                if (i == 0) {
                    i = i + 167;
                    i = i - 167;
                }
                break;
            }
            case -1245206509: {
                i = (0x58 ^ 0x3f04) + 1919 - 1919 ^ 0x3f04;
                if (i == 0) {
                    i = i + 1919;
                    i = i - 1919;
                }
                break;
            }
            case -2146971998: {
                i = (0x5d ^ 0x3511) + 710 - 710 ^ 0x3511;
                if (i == 0) {
                    i = i + 710;
                    i = i - 710;
                }
                break;
            }
            // The mask here is only 5, but XOR with any value twice cancels, so i still becomes
            // the first literal, 0x3f.
            case -2105760433: {
                i = (0x3f ^ 5) + 1809 - 1809 ^ 5;
                if (i == 0) {
                    i = i + 1809;
                    i = i - 1809;
                }
                break;
            }
            case -2076217852: {
                i = (0x6d ^ 0x2773) + 1564 - 1564 ^ 0x2773;
                if (i == 0) {
                    i = i + 1564;
                    i = i - 1564;
                }
                break;
            }
            case -2026164369: {
                i = (0x2b ^ 0x3c19) + 1905 - 1905 ^ 0x3c19;
                if (i == 0) {
                    i = i + 1905;
                    i = i - 1905;
                }
                break;
            }
            case -2010641869: {
                i = (0x3e ^ 0x7cfb) + 1629 - 1629 ^ 0x7cfb;
                if (i == 0) {
                    i = i + 1629;
                    i = i - 1629;
                }
                break;
            }
            case -1837884445: {
                i = (0x31 ^ 0x3683) + 1673 - 1673 ^ 0x3683;
                if (i == 0) {
                    i = i + 1673;
                    i = i - 1673;
                }
                break;
            }
            case -1738938257: {
                i = (0x59 ^ 0x1b42) + 2011 - 2011 ^ 0x1b42;
                if (i == 0) {
                    i = i + 2011;
                    i = i - 2011;
                }
                break;
            }
            case -1710739943: {
                i = (0x26 ^ 0x68ee) + 519 - 519 ^ 0x68ee;
                if (i == 0) {
                    i = i + 519;
                    i = i - 519;
                }
                break;
            }
            case -1696187125: {
                i = (0x38 ^ 0x5158) + 912 - 912 ^ 0x5158;
                if (i == 0) {
                    i = i + 912;
                    i = i - 912;
                }
                break;
            }
            case -1507140397: {
                i = (0x3b ^ 0x2041) + 1413 - 1413 ^ 0x2041;
                if (i == 0) {
                    i = i + 1413;
                    i = i - 1413;
                }
                break;
            }
            case -1411101788: {
                i = (0x5b ^ 0x7f12) + 1830 - 1830 ^ 0x7f12;
                if (i == 0) {
                    i = i + 1830;
                    i = i - 1830;
                }
                break;
            }
            case -1383729563: {
                i = (0x65 ^ 0x50b6) + 301 - 301 ^ 0x50b6;
                if (i == 0) {
                    i = i + 301;
                    i = i - 301;
                }
                break;
            }
            case -1050521894: {
                i = (0x2d ^ 0x3b34) + 1879 - 1879 ^ 0x3b34;
                if (i == 0) {
                    i = i + 1879;
                    i = i - 1879;
                }
                break;
            }
            case -1034064298: {
                i = (0x5f ^ 0x7831) + 480 - 480 ^ 0x7831;
                if (i == 0) {
                    i = i + 480;
                    i = i - 480;
                }
                break;
            }
            case -881190498: {
                i = (0x46 ^ 0x5e48) + 561 - 561 ^ 0x5e48;
                if (i == 0) {
                    i = i + 561;
                    i = i - 561;
                }
                break;
            }
            // Another small mask, 0x1c; i becomes 0x2f by the same cancellation.
            case -797061029: {
                i = (0x2f ^ 0x1c) + 1811 - 1811 ^ 0x1c;
                if (i == 0) {
                    i = i + 1811;
                    i = i - 1811;
                }
                break;
            }
            case -767793252: {
                i = (0x7b ^ 0x64e6) + 1189 - 1189 ^ 0x64e6;
                if (i == 0) {
                    i = i + 1189;
                    i = i - 1189;
                }
                break;
            }
            case -667635512: {
                i = (0x36 ^ 0x223b) + 327 - 327 ^ 0x223b;
                if (i == 0) {
                    i = i + 327;
                    i = i - 327;
                }
                break;
            }
            case -480131236: {
                i = (0x51 ^ 0x1191) + 592 - 592 ^ 0x1191;
                if (i == 0) {
                    i = i + 592;
                    i = i - 592;
                }
                break;
            }
            case -162506090: {
                i = (0x7d ^ 0x1b6d) + 1451 - 1451 ^ 0x1b6d;
                if (i == 0) {
                    i = i + 1451;
                    i = i - 1451;
                }
                break;
            }
            case -153822482: {
                i = (0x22 ^ 0x61e5) + 1011 - 1011 ^ 0x61e5;
                if (i == 0) {
                    i = i + 1011;
                    i = i - 1011;
                }
                break;
            }
            case 525848225: {
                i = (0x74 ^ 0x6c61) + 602 - 602 ^ 0x6c61;
                if (i == 0) {
                    i = i + 602;
                    i = i - 602;
                }
                break;
            }
            case 1447676788: {
                i = (0x21 ^ 0x106a) + 1837 - 1837 ^ 0x106a;
                if (i == 0) {
                    i = i + 1837;
                    i = i - 1837;
                }
                break;
            }
            case 1501031712: {
                i = (0x30 ^ 0x908) + 1026 - 1026 ^ 0x908;
                if (i == 0) {
                    i = i + 1026;
                    i = i - 1026;
                }
                break;
            }
            case 1772409929: {
                i = (0x7e ^ 0x46f2) + 1041 - 1041 ^ 0x46f2;
                if (i == 0) {
                    i = i + 1041;
                    i = i - 1041;
                }
                break;
            }
            // Last labelled case; i becomes 0x77 and control continues to the char stage like the
            // rest.
            case 1821434873: {
                i = (0x77 ^ 0x4e21) + 281 - 281 ^ 0x4e21;
                if (i == 0) {
                    i = i + 281;
                    i = i - 281;
                }
                break;
            }
            // Runs for any index whose result matches no label, such as index 1 (result
            // 124200475). It returns at once, skipping the char stage, and calls the same handler
            // the char stage falls back to.
            default:
                    return MemberSubActivity.onUserInfoRequested(activity);
        }
        // The narrowing cast keeps the low 16 bits of i. Every case value is below 0x80, so c
        // carries the same number i held.
        char c = (char) i;
        // Labels are char literals compared by numeric code. Their order has no effect on which
        // case matches.
        switch (c) {
            // Each case here except '\'' sets probe by the same cancelling arithmetic as the first
            // stage, so probe equals c's code, then breaks to the final return.
            case ' ': {
                int probe = (c ^ 0x4b51) + 1832 - 1832 ^ 0x4b51;
                if (probe == 0) {
                    probe = probe + 1832;
                    int restored = probe - 1832;
                }
                break;
            }
            case '!': {
                int probe = (c ^ 0x1ca4) + 763 - 763 ^ 0x1ca4;
                if (probe == 0) {
                    probe = probe + 763;
                    int restored = probe - 763;
                }
                break;
            }
            case '"': {
                int probe = (c ^ 0x3e3) + 1488 - 1488 ^ 0x3e3;
                if (probe == 0) {
                    probe = probe + 1488;
                    int restored = probe - 1488;
                }
                break;
            }
            case '#': {
                int probe = (c ^ 0x6ab6) + 1727 - 1727 ^ 0x6ab6;
                if (probe == 0) {
                    probe = probe + 1727;
                    int restored = probe - 1727;
                }
                break;
            }
            case '$': {
                int probe = (c ^ 0x2bb6) + 441 - 441 ^ 0x2bb6;
                if (probe == 0) {
                    probe = probe + 441;
                    int restored = probe - 441;
                }
                break;
            }
            case '%': {
                int probe = (c ^ 0x4016) + 570 - 570 ^ 0x4016;
                if (probe == 0) {
                    probe = probe + 570;
                    int restored = probe - 570;
                }
                break;
            }
            case '&': {
                int probe = (c ^ 0x4df8) + 732 - 732 ^ 0x4df8;
                if (probe == 0) {
                    probe = probe + 732;
                    int restored = probe - 732;
                }
                break;
            }
            // The one case in this switch that returns instead of breaking. Index 0 reaches it
            // through the 124209034 case above.
            case '\'': {
                // probe works out to 0x27 by the same cancellation. The return below does not read
                // it.
                int probe = (c ^ 0x255f) + 1042 - 1042 ^ 0x255f;
                if (probe == 0) {
                    probe = probe + 1042;
                    int restored = probe - 1042;
                }
                // Hands this handler's result back as the supplier's value, so onUserInfoRequested
                // is not called on this path.
                return MemberSubActivity.onFeatureAccessRefresh(activity);
            }
            case '(': {
                int probe = (c ^ 0x22c6) + 1593 - 1593 ^ 0x22c6;
                if (probe == 0) {
                    probe = probe + 1593;
                    int restored = probe - 1593;
                }
                break;
            }
            case ')': {
                int probe = (c ^ 0x4564) + 453 - 453 ^ 0x4564;
                if (probe == 0) {
                    probe = probe + 453;
                    int restored = probe - 453;
                }
                break;
            }
            case '*': {
                int probe = (c ^ 0x33d8) + 186 - 186 ^ 0x33d8;
                if (probe == 0) {
                    probe = probe + 186;
                    int restored = probe - 186;
                }
                break;
            }
            case '+': {
                int probe = (c ^ 0x1326) + 668 - 668 ^ 0x1326;
                if (probe == 0) {
                    probe = probe + 668;
                    int restored = probe - 668;
                }
                break;
            }
            case ',': {
                int probe = (c ^ 0x2b44) + 1700 - 1700 ^ 0x2b44;
                if (probe == 0) {
                    probe = probe + 1700;
                    int restored = probe - 1700;
                }
                break;
            }
            case '-': {
                int probe = (c ^ 0x7586) + 1206 - 1206 ^ 0x7586;
                if (probe == 0) {
                    probe = probe + 1206;
                    int restored = probe - 1206;
                }
                break;
            }
            case '.': {
                int probe = (c ^ 0x7112) + 1532 - 1532 ^ 0x7112;
                if (probe == 0) {
                    probe = probe + 1532;
                    int restored = probe - 1532;
                }
                break;
            }
            case '/': {
                int probe = (c ^ 0x3e46) + 2003 - 2003 ^ 0x3e46;
                if (probe == 0) {
                    probe = probe + 2003;
                    int restored = probe - 2003;
                }
                break;
            }
            case '0': {
                int probe = (c ^ 0x59b9) + 1666 - 1666 ^ 0x59b9;
                if (probe == 0) {
                    probe = probe + 1666;
                    int restored = probe - 1666;
                }
                break;
            }
            case '1': {
                int probe = (c ^ 0x5971) + 614 - 614 ^ 0x5971;
                if (probe == 0) {
                    probe = probe + 614;
                    int restored = probe - 614;
                }
                break;
            }
            case '4': {
                int probe = (c ^ 0x4fb8) + 1354 - 1354 ^ 0x4fb8;
                if (probe == 0) {
                    probe = probe + 1354;
                    int restored = probe - 1354;
                }
                break;
            }
            case '6': {
                int probe = (c ^ 0x2a38) + 274 - 274 ^ 0x2a38;
                if (probe == 0) {
                    probe = probe + 274;
                    int restored = probe - 274;
                }
                break;
            }
            case '8': {
                int probe = (c ^ 0x4c92) + 1914 - 1914 ^ 0x4c92;
                if (probe == 0) {
                    probe = probe + 1914;
                    int restored = probe - 1914;
                }
                break;
            }
            case ':': {
                int probe = (c ^ 0x790d) + 1617 - 1617 ^ 0x790d;
                if (probe == 0) {
                    probe = probe + 1617;
                    int restored = probe - 1617;
                }
                break;
            }
            case ';': {
                int probe = (c ^ 0x23a7) + 669 - 669 ^ 0x23a7;
                if (probe == 0) {
                    probe = probe + 669;
                    int restored = probe - 669;
                }
                break;
            }
            case '<': {
                int probe = (c ^ 0x41dc) + 1950 - 1950 ^ 0x41dc;
                if (probe == 0) {
                    probe = probe + 1950;
                    int restored = probe - 1950;
                }
                break;
            }
            case '=': {
                int probe = (c ^ 0x796d) + 543 - 543 ^ 0x796d;
                if (probe == 0) {
                    probe = probe + 543;
                    int restored = probe - 543;
                }
                break;
            }
            case '>': {
                int probe = (c ^ 0x44b3) + 551 - 551 ^ 0x44b3;
                if (probe == 0) {
                    probe = probe + 551;
                    int restored = probe - 551;
                }
                break;
            }
            case '?': {
                int probe = (c ^ 0x689) + 511 - 511 ^ 0x689;
                if (probe == 0) {
                    probe = probe + 511;
                    int restored = probe - 511;
                }
                break;
            }
            case '@': {
                int probe = (c ^ 0x5801) + 1328 - 1328 ^ 0x5801;
                if (probe == 0) {
                    probe = probe + 1328;
                    int restored = probe - 1328;
                }
                break;
            }
            // The letter cases behave like the punctuation cases above: probe equals c, then
            // break.
            case 'D': {
                int probe = (c ^ 0x69af) + 392 - 392 ^ 0x69af;
                if (probe == 0) {
                    probe = probe + 392;
                    int restored = probe - 392;
                }
                break;
            }
            case 'F': {
                int probe = (c ^ 0x22ed) + 512 - 512 ^ 0x22ed;
                if (probe == 0) {
                    probe = probe + 512;
                    int restored = probe - 512;
                }
                break;
            }
            case 'Q': {
                int probe = (c ^ 0x38e1) + 1807 - 1807 ^ 0x38e1;
                if (probe == 0) {
                    probe = probe + 1807;
                    int restored = probe - 1807;
                }
                break;
            }
            case 'X': {
                int probe = (c ^ 0x3d8b) + 23 - 23 ^ 0x3d8b;
                if (probe == 0) {
                    probe = probe + 23;
                    int restored = probe - 23;
                }
                break;
            }
            case 'Y': {
                int probe = (c ^ 0x1db4) + 84 - 84 ^ 0x1db4;
                if (probe == 0) {
                    probe = probe + 84;
                    int restored = probe - 84;
                }
                break;
            }
            case 'Z': {
                int probe = (c ^ 0x28da) + 897 - 897 ^ 0x28da;
                if (probe == 0) {
                    probe = probe + 897;
                    int restored = probe - 897;
                }
                break;
            }
            case '[': {
                int probe = (c ^ 0xd82) + 1820 - 1820 ^ 0xd82;
                if (probe == 0) {
                    probe = probe + 1820;
                    int restored = probe - 1820;
                }
                break;
            }
            case '\\': {
                int probe = (c ^ 0x4cff) + 1584 - 1584 ^ 0x4cff;
                if (probe == 0) {
                    probe = probe + 1584;
                    int restored = probe - 1584;
                }
                break;
            }
            case ']': {
                int probe = (c ^ 0xf70) + 253 - 253 ^ 0xf70;
                if (probe == 0) {
                    probe = probe + 253;
                    int restored = probe - 253;
                }
                break;
            }
            case '^': {
                int probe = (c ^ 0x558d) + 679 - 679 ^ 0x558d;
                if (probe == 0) {
                    probe = probe + 679;
                    int restored = probe - 679;
                }
                break;
            }
            case '_': {
                int probe = (c ^ 0x40ad) + 852 - 852 ^ 0x40ad;
                if (probe == 0) {
                    probe = probe + 852;
                    int restored = probe - 852;
                }
                break;
            }
            case '`': {
                int probe = (c ^ 0x3d0e) + 1619 - 1619 ^ 0x3d0e;
                if (probe == 0) {
                    probe = probe + 1619;
                    int restored = probe - 1619;
                }
                break;
            }
            // Lower-case labels follow the same pattern and lead to onUserInfoRequested through
            // the break.
            case 'e': {
                int probe = (c ^ 0x3970) + 96 - 96 ^ 0x3970;
                if (probe == 0) {
                    probe = probe + 96;
                    int restored = probe - 96;
                }
                break;
            }
            case 'm': {
                int probe = (c ^ 0x7eb1) + 1507 - 1507 ^ 0x7eb1;
                if (probe == 0) {
                    probe = probe + 1507;
                    int restored = probe - 1507;
                }
                break;
            }
            case 'p': {
                int probe = (c ^ 0x6b1) + 1231 - 1231 ^ 0x6b1;
                if (probe == 0) {
                    probe = probe + 1231;
                    int restored = probe - 1231;
                }
                break;
            }
            case 'r': {
                int probe = (c ^ 0x7a56) + 1653 - 1653 ^ 0x7a56;
                if (probe == 0) {
                    probe = probe + 1653;
                    int restored = probe - 1653;
                }
                break;
            }
            case 't': {
                int probe = (c ^ 0x3fe8) + 1949 - 1949 ^ 0x3fe8;
                if (probe == 0) {
                    probe = probe + 1949;
                    int restored = probe - 1949;
                }
                break;
            }
            case 'w': {
                int probe = (c ^ 0x6884) + 631 - 631 ^ 0x6884;
                if (probe == 0) {
                    probe = probe + 631;
                    int restored = probe - 631;
                }
                break;
            }
            case 'y': {
                int probe = (c ^ 0x29f6) + 1688 - 1688 ^ 0x29f6;
                if (probe == 0) {
                    probe = probe + 1688;
                    int restored = probe - 1688;
                }
                break;
            }
            case '{': {
                int probe = (c ^ 0x4304) + 1501 - 1501 ^ 0x4304;
                if (probe == 0) {
                    probe = probe + 1501;
                    int restored = probe - 1501;
                }
                break;
            }
            case '|': {
                int probe = (c ^ 0x6cf8) + 391 - 391 ^ 0x6cf8;
                if (probe == 0) {
                    probe = probe + 391;
                    int restored = probe - 391;
                }
                break;
            }
            case '}': {
                int probe = (c ^ 0x5e54) + 1460 - 1460 ^ 0x5e54;
                if (probe == 0) {
                    probe = probe + 1460;
                    int restored = probe - 1460;
                }
                break;
            }
            case '~': {
                int probe = (c ^ 0x51c5) + 618 - 618 ^ 0x51c5;
                if (probe == 0) {
                    probe = probe + 618;
                    int restored = probe - 618;
                }
                break;
            }
            // A char with no label leaves the switch here, the same way a labelled char other than
            // '\'' leaves it through its break.
            default:
                break;
        }
        // Shared exit for every char-stage path except '\''. It gives the same call as the
        // first-stage default, so onFeatureAccessRefresh is reached only through the single-quote
        // case.
        return MemberSubActivity.onUserInfoRequested(activity);
    }
}

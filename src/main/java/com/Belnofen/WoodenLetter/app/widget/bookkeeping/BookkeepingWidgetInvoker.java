/*
 * Sends a loaded snapshot to one of two static handleSnapshotLoaded methods, picked by the int
 * mode given at construction. invoke first runs mode through a reversible integer hash and
 * switches on the result. Each matching case settles on one printable character code, and a hash
 * that matches no case returns through the widget settings handler at once. The character then
 * drives a second switch in which only the apostrophe case returns through the composition
 * handler; the other cases break out to the same widget settings return at the end. The held
 * activity and the incoming object are cast to the types of whichever handler is picked, so both
 * must fit the mode.
 */
package com.Belnofen.WoodenLetter.app.widget.bookkeeping;

import android.app.Activity;

import functions.UnaryFunction;

/**
 * Instances hold no mutable state: the three final fields set by the constructor decide the route,
 * so repeated invoke calls on one instance take the same branch and differ only in the object
 * passed in.
 */
public final class BookkeepingWidgetInvoker implements UnaryFunction {

    /**
     * Selector hashed at the top of invoke. The hash is a bijection on 32-bit ints, so each case
     * value in the first switch is reached by exactly one mode. Mode 0 is the value traced there
     * to the composition route.
     */
    public final int mode;
    /**
     * Cast inside invoke to BookkeepingWidgetSettingsActivity or
     * BookkeepingCompositionWidgetSettingsActivity, depending on mode. If its runtime class does
     * not fit the chosen type, the cast throws ClassCastException when invoke runs, not at
     * construction.
     */
    public final Activity activity;
    /**
     * Handed unchanged to whichever handleSnapshotLoaded is chosen. invoke never reads or alters
     * it for any other purpose.
     */
    public final long ledgerId;

    /**
     * Stores its arguments without checks. A mode that does not fit the activity's type, or a null
     * activity, is accepted here and only matters once invoke casts and calls a handler.
     */
    public BookkeepingWidgetInvoker(Activity activity, long ledgerId, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.ledgerId = ledgerId;
    }

    // Mode 0 maps to the character '\'' and opens the composition settings screen;
    // every other mode goes to the widget settings screen.
    @Override
    public final Object invoke(Object obj) {
        // Set by each non-default case of the first switch. The default returns before code is
        // read, which is what lets Java treat code as definitely assigned at the char conversion
        // below.
        int code;
        // Every step can be undone on wrapping 32-bit ints: XOR with a fixed mask, multiply by the
        // odd 29045, subtract 25473, XOR again. Distinct modes therefore never share a case. Since
        // * binds tighter than - and ^ binds loosest, mode 0 runs 0 ^ 0xffffb42c = -19412, times
        // 29045 = -563821540, minus 25473 = -563847013 (0xDE64609B), then XOR 0xffffbb00 =
        // 0x219BDB9B = 563862427, the case that yields the apostrophe.
        switch ((mode ^ 0xffffb42c) * 29045 - 25473 ^ 0xffffbb00) {
            // A mode whose hash lands here gets code 0x33, the digit '3'. The second switch sends
            // that to its '3' block, which breaks to the widget settings return.
            case -2146580485:
                // ^ binds looser than + and -, so this reads ((0x33 ^ 0x6e6) + 1969 - 1969) ^
                // 0x6e6. The added and subtracted 1969 cancel, and XOR with the same mask twice
                // cancels, leaving 0x33 = 51. Every case below follows this pattern with its own
                // mask, offset and character.
                code = (0x33 ^ 0x6e6) + 1969 - 1969 ^ 0x6e6;
                // With code at 51 the test is true and the case breaks here. The add-and-subtract
                // pair below would run only for a zero code, and it would leave that code at zero.
                if (code != 0) {
                    break;
                }
                // Adding and then subtracting 1969 returns code to the value it had. int
                // arithmetic wraps, so the two steps cancel even near the ends of the range.
                code += 1969;
                code -= 1969;
                break;
            // Yields 0x2f, the slash, by the same cancelling XOR. 0x2f is nonzero, so the break is
            // taken and the second switch sees '/'.
            case -2101374484:
                code = (0x2f ^ 0x7cc0) + 1337 - 1337 ^ 0x7cc0;
                if (code != 0) {
                    break;
                }
                code += 1337;
                code -= 1337;
                break;
            // Yields 0x70, lowercase 'p'. Like the other cases it breaks with a nonzero code, and
            // the 'p' block later sends it to the widget settings return.
            case -2073224143:
                code = (0x70 ^ 0x1ce2) + 1149 - 1149 ^ 0x1ce2;
                if (code != 0) {
                    break;
                }
                code += 1149;
                code -= 1149;
                break;
            case -2008172189:
                code = (0x7c ^ 0x1cc7) + 369 - 369 ^ 0x1cc7;
                if (code != 0) {
                    break;
                }
                code += 369;
                code -= 369;
                break;
            // Yields 0x74, lowercase 't': 0x74 ^ 0x47a8 ^ 0x47a8 = 0x74, with the 546 offsets
            // cancelling in between.
            case -1994444447:
                code = (0x74 ^ 0x47a8) + 546 - 546 ^ 0x47a8;
                if (code != 0) {
                    break;
                }
                code += 546;
                code -= 546;
                break;
            case -1939325627:
                code = (0x40 ^ 0xa0f) + 1737 - 1737 ^ 0xa0f;
                if (code != 0) {
                    break;
                }
                code += 1737;
                code -= 1737;
                break;
            case -1929921050:
                code = (0x23 ^ 0x5d90) + 604 - 604 ^ 0x5d90;
                if (code != 0) {
                    break;
                }
                code += 604;
                code -= 604;
                break;
            case -1894887576:
                code = (0x45 ^ 0x48c7) + 106 - 106 ^ 0x48c7;
                if (code != 0) {
                    break;
                }
                code += 106;
                code -= 106;
                break;
            case -1812148487:
                code = (0x5b ^ 0x1158) + 1724 - 1724 ^ 0x1158;
                if (code != 0) {
                    break;
                }
                code += 1724;
                code -= 1724;
                break;
            // Yields 0x2a, the asterisk. The hash value here is negative, which is fine because
            // the switch compares the full signed int.
            case -1695846992:
                code = (0x2a ^ 0x380f) + 1770 - 1770 ^ 0x380f;
                if (code != 0) {
                    break;
                }
                code += 1770;
                code -= 1770;
                break;
            case -1545201546:
                code = (0x3c ^ 0x5a15) + 1552 - 1552 ^ 0x5a15;
                if (code != 0) {
                    break;
                }
                code += 1552;
                code -= 1552;
                break;
            case -1539277332:
                code = (0x66 ^ 0x2788) + 762 - 762 ^ 0x2788;
                if (code != 0) {
                    break;
                }
                code += 762;
                code -= 762;
                break;
            case -1396790621:
                code = (0x54 ^ 0x1f24) + 1819 - 1819 ^ 0x1f24;
                if (code != 0) {
                    break;
                }
                code += 1819;
                code -= 1819;
                break;
            case -1253904617:
                code = (0x5c ^ 0x2469) + 1933 - 1933 ^ 0x2469;
                if (code != 0) {
                    break;
                }
                code += 1933;
                code -= 1933;
                break;
            case -1115762505:
                code = (0x3d ^ 0x2d6b) + 1055 - 1055 ^ 0x2d6b;
                if (code != 0) {
                    break;
                }
                code += 1055;
                code -= 1055;
                break;
            case -955369668:
                code = (0x5e ^ 0x3c86) + 148 - 148 ^ 0x3c86;
                if (code != 0) {
                    break;
                }
                code += 148;
                code -= 148;
                break;
            // Yields 0x3a, the colon, which the second switch matches in its ':' block before
            // reaching the final return.
            case -924050025:
                code = (0x3a ^ 0x380b) + 1576 - 1576 ^ 0x380b;
                if (code != 0) {
                    break;
                }
                code += 1576;
                code -= 1576;
                break;
            case -760089980:
                code = (0x60 ^ 0x169c) + 1697 - 1697 ^ 0x169c;
                if (code != 0) {
                    break;
                }
                code += 1697;
                code -= 1697;
                break;
            case -700710418:
                code = (0x5f ^ 0x2dc3) + 1049 - 1049 ^ 0x2dc3;
                if (code != 0) {
                    break;
                }
                code += 1049;
                code -= 1049;
                break;
            case -689740341:
                code = (0x7e ^ 0x595d) + 1301 - 1301 ^ 0x595d;
                if (code != 0) {
                    break;
                }
                code += 1301;
                code -= 1301;
                break;
            case -559474077:
                code = (0x24 ^ 0x3eb4) + 2021 - 2021 ^ 0x3eb4;
                if (code != 0) {
                    break;
                }
                code += 2021;
                code -= 2021;
                break;
            case -486040969:
                code = (0x34 ^ 0x75b3) + 1650 - 1650 ^ 0x75b3;
                if (code != 0) {
                    break;
                }
                code += 1650;
                code -= 1650;
                break;
            case -440509261:
                code = (0x3f ^ 0x5408) + 1015 - 1015 ^ 0x5408;
                if (code != 0) {
                    break;
                }
                code += 1015;
                code -= 1015;
                break;
            case -307884138:
                code = (0x7a ^ 0x772c) + 980 - 980 ^ 0x772c;
                if (code != 0) {
                    break;
                }
                code += 980;
                code -= 980;
                break;
            // Yields 0x4f, uppercase 'O'; XOR with 0x8db twice returns 0x4f unchanged.
            case -259869120:
                code = (0x4f ^ 0x8db) + 1378 - 1378 ^ 0x8db;
                if (code != 0) {
                    break;
                }
                code += 1378;
                code -= 1378;
                break;
            case -145273375:
                code = (0x29 ^ 0x1280) + 605 - 605 ^ 0x1280;
                if (code != 0) {
                    break;
                }
                code += 605;
                code -= 605;
                break;
            case -95523521:
                code = (0x39 ^ 0x5fd6) + 1801 - 1801 ^ 0x5fd6;
                if (code != 0) {
                    break;
                }
                code += 1801;
                code -= 1801;
                break;
            case 10385722:
                code = (0x3e ^ 0x4166) + 530 - 530 ^ 0x4166;
                if (code != 0) {
                    break;
                }
                code += 530;
                code -= 530;
                break;
            case 224190157:
                code = (0x6f ^ 0xb48) + 1552 - 1552 ^ 0xb48;
                if (code != 0) {
                    break;
                }
                code += 1552;
                code -= 1552;
                break;
            case 257827845:
                code = (0x72 ^ 0x6938) + 1818 - 1818 ^ 0x6938;
                if (code != 0) {
                    break;
                }
                code += 1818;
                code -= 1818;
                break;
            case 330151282:
                code = (0x59 ^ 0x586) + 492 - 492 ^ 0x586;
                if (code != 0) {
                    break;
                }
                code += 492;
                code -= 492;
                break;
            // Yields 0x65, lowercase 'e'. Its case label is positive, so positive and negative
            // hash results both pick out a character code in the same way.
            case 367717673:
                code = (0x65 ^ 0x48ff) + 706 - 706 ^ 0x48ff;
                if (code != 0) {
                    break;
                }
                code += 706;
                code -= 706;
                break;
            case 373062115:
                code = (0x7d ^ 0x15b8) + 1875 - 1875 ^ 0x15b8;
                if (code != 0) {
                    break;
                }
                code += 1875;
                code -= 1875;
                break;
            case 469851086:
                code = (0x2c ^ 0x4ffe) + 325 - 325 ^ 0x4ffe;
                if (code != 0) {
                    break;
                }
                code += 325;
                code -= 325;
                break;
            case 526032950:
                code = (0x25 ^ 0x37b8) + 1512 - 1512 ^ 0x37b8;
                if (code != 0) {
                    break;
                }
                code += 1512;
                code -= 1512;
                break;
            case 546865823:
                code = (0x2d ^ 0x4caa) + 1516 - 1516 ^ 0x4caa;
                if (code != 0) {
                    break;
                }
                code += 1516;
                code -= 1516;
                break;
            case 547890549:
                code = (0x79 ^ 0x6c70) + 830 - 830 ^ 0x6c70;
                if (code != 0) {
                    break;
                }
                code += 830;
                code -= 830;
                break;
            // Reached by mode 0, as traced at the switch head. It yields 0x27 = 39, the
            // apostrophe, the one key for which the second switch returns through the composition
            // handler instead of reaching the widget settings return.
            case 563862427:
                // 0x27 ^ 0x634 is 0x613. Adding and removing 601 keeps 0x613, and XOR with 0x634
                // again restores 0x27.
                code = (0x27 ^ 0x634) + 601 - 601 ^ 0x634;
                if (code != 0) {
                    break;
                }
                code += 601;
                code -= 601;
                break;
            // Yields 0x20, the space, the lowest character code any case here produces. It is
            // still nonzero, so this case breaks like the rest.
            case 577317549:
                code = (0x20 ^ 0x5556) + 1850 - 1850 ^ 0x5556;
                if (code != 0) {
                    break;
                }
                code += 1850;
                code -= 1850;
                break;
            case 579019740:
                code = (0x47 ^ 0x602d) + 665 - 665 ^ 0x602d;
                if (code != 0) {
                    break;
                }
                code += 665;
                code -= 665;
                break;
            case 960118981:
                code = (0x73 ^ 0x4d2f) + 411 - 411 ^ 0x4d2f;
                if (code != 0) {
                    break;
                }
                code += 411;
                code -= 411;
                break;
            case 980198884:
                code = (0x67 ^ 0x261e) + 1686 - 1686 ^ 0x261e;
                if (code != 0) {
                    break;
                }
                code += 1686;
                code -= 1686;
                break;
            case 1086529933:
                code = (0x51 ^ 0x4fbb) + 891 - 891 ^ 0x4fbb;
                if (code != 0) {
                    break;
                }
                code += 891;
                code -= 891;
                break;
            case 1097230438:
                code = (0x6e ^ 0x6604) + 147 - 147 ^ 0x6604;
                if (code != 0) {
                    break;
                }
                code += 147;
                code -= 147;
                break;
            case 1098440252:
                code = (0x3b ^ 0x747f) + 955 - 955 ^ 0x747f;
                if (code != 0) {
                    break;
                }
                code += 955;
                code -= 955;
                break;
            case 1134202905:
                code = (0x49 ^ 0x4989) + 102 - 102 ^ 0x4989;
                if (code != 0) {
                    break;
                }
                code += 102;
                code -= 102;
                break;
            case 1233219252:
                code = (0x76 ^ 0x604f) + 1298 - 1298 ^ 0x604f;
                if (code != 0) {
                    break;
                }
                code += 1298;
                code -= 1298;
                break;
            case 1269945636:
                code = (0x2e ^ 0x4cc1) + 1314 - 1314 ^ 0x4cc1;
                if (code != 0) {
                    break;
                }
                code += 1314;
                code -= 1314;
                break;
            // Yields 0x5d, the closing bracket; the 402 offset cancels and the mask 0x4c04
            // cancels.
            case 1498064881:
                code = (0x5d ^ 0x4c04) + 402 - 402 ^ 0x4c04;
                if (code != 0) {
                    break;
                }
                code += 402;
                code -= 402;
                break;
            case 1533283920:
                code = (0x50 ^ 0x3acb) + 583 - 583 ^ 0x3acb;
                if (code != 0) {
                    break;
                }
                code += 583;
                code -= 583;
                break;
            case 1605211264:
                code = (0x21 ^ 0x5788) + 1063 - 1063 ^ 0x5788;
                if (code != 0) {
                    break;
                }
                code += 1063;
                code -= 1063;
                break;
            case 1679654080:
                code = (0x31 ^ 0x1ead) + 344 - 344 ^ 0x1ead;
                if (code != 0) {
                    break;
                }
                code += 344;
                code -= 344;
                break;
            case 1696120640:
                code = (0x53 ^ 0x29eb) + 1528 - 1528 ^ 0x29eb;
                if (code != 0) {
                    break;
                }
                code += 1528;
                code -= 1528;
                break;
            case 1737638720:
                code = (0x48 ^ 0x64cc) + 1326 - 1326 ^ 0x64cc;
                if (code != 0) {
                    break;
                }
                code += 1326;
                code -= 1326;
                break;
            case 1737806552:
                code = (0x26 ^ 0x575b) + 301 - 301 ^ 0x575b;
                if (code != 0) {
                    break;
                }
                code += 301;
                code -= 301;
                break;
            case 1744005029:
                code = (0x41 ^ 0x6fde) + 1272 - 1272 ^ 0x6fde;
                if (code != 0) {
                    break;
                }
                code += 1272;
                code -= 1272;
                break;
            // Yields 0x28, the opening parenthesis, which the second switch handles in its '('
            // block.
            case 1825772097:
                code = (0x28 ^ 0x658c) + 891 - 891 ^ 0x658c;
                if (code != 0) {
                    break;
                }
                code += 891;
                code -= 891;
                break;
            case 1859211259:
                code = (0x77 ^ 0x3c35) + 1875 - 1875 ^ 0x3c35;
                if (code != 0) {
                    break;
                }
                code += 1875;
                code -= 1875;
                break;
            case 1875151468:
                code = (0x78 ^ 0x6649) + 375 - 375 ^ 0x6649;
                if (code != 0) {
                    break;
                }
                code += 375;
                code -= 375;
                break;
            case 1893140633:
                code = (0x7b ^ 0x5453) + 940 - 940 ^ 0x5453;
                if (code != 0) {
                    break;
                }
                code += 940;
                code -= 940;
                break;
            case 1911887696:
                code = (0x22 ^ 0x5e38) + 1939 - 1939 ^ 0x5e38;
                if (code != 0) {
                    break;
                }
                code += 1939;
                code -= 1939;
                break;
            case 2012410038:
                code = (0x64 ^ 0x3e83) + 1392 - 1392 ^ 0x3e83;
                if (code != 0) {
                    break;
                }
                code += 1392;
                code -= 1392;
                break;
            // Case label 2147422157 lies just below Integer.MAX_VALUE (2147483647), so the hash
            // spans nearly the whole int range. The case yields 0x2b, the plus sign.
            case 2147422157:
                code = (0x2b ^ 0x7ddf) + 1232 - 1232 ^ 0x7ddf;
                if (code != 0) {
                    break;
                }
                code += 1232;
                code -= 1232;
                break;
            // Any mode whose hash matches no listed case returns here and skips the second switch.
            // The activity must be a BookkeepingWidgetSettingsActivity and obj a
            // BookkeepingWidgetSnapshot or null, or a cast throws ClassCastException.
            default:
                return BookkeepingWidgetSettingsActivity.handleSnapshotLoaded((BookkeepingWidgetSettingsActivity) this.activity, this.ledgerId,
                        (BookkeepingWidgetSnapshot) obj);
        }
        // The cases produce codes from 0x20 to 0x7e, so narrowing to char keeps each value
        // unchanged. Mode 0 gives key '\''.
        char key = (char) code;
        // Only the apostrophe case returns from inside this switch. Every other case ends in a
        // break, and so does the default, so all other keys continue to the final widget settings
        // return.
        switch (key) {
            // key is ' ' (32), so value works out to 32 ^ 0x7a44 ^ 0x7a44 = 32. That is nonzero,
            // and the block breaks to the final return.
            case ' ':
                {
                    int value = (key ^ 0x7a44) + 1310 - 1310 ^ 0x7a44;
                    if (value != 0) {
                        break;
                    }
                    value += 1310;
                    int restored = value - 1310;
                    break;
                }
            // '!' (33) gives value 33 through the 0x14b4 mask, so this block also breaks toward
            // the widget settings return.
            case '!':
                {
                    int value = (key ^ 0x14b4) + 284 - 284 ^ 0x14b4;
                    if (value != 0) {
                        break;
                    }
                    value += 284;
                    int restored = value - 284;
                    break;
                }
            case '"':
                {
                    int value = (key ^ 0x1249) + 925 - 925 ^ 0x1249;
                    if (value != 0) {
                        break;
                    }
                    value += 925;
                    int restored = value - 925;
                    break;
                }
            case '#':
                {
                    int value = (key ^ 0x4052) + 740 - 740 ^ 0x4052;
                    if (value != 0) {
                        break;
                    }
                    value += 740;
                    int restored = value - 740;
                    break;
                }
            case '$':
                {
                    int value = (key ^ 0x2ed3) + 528 - 528 ^ 0x2ed3;
                    if (value != 0) {
                        break;
                    }
                    value += 528;
                    int restored = value - 528;
                    break;
                }
            case '%':
                {
                    int value = (key ^ 0xb9e) + 799 - 799 ^ 0xb9e;
                    if (value != 0) {
                        break;
                    }
                    value += 799;
                    int restored = value - 799;
                    break;
                }
            case '&':
                {
                    int value = (key ^ 0x4f1) + 426 - 426 ^ 0x4f1;
                    if (value != 0) {
                        break;
                    }
                    value += 426;
                    int restored = value - 426;
                    break;
                }
            // The one case that leaves invoke from inside this switch. value becomes 39 by the
            // same cancelling XOR, the zero test is false, and control goes straight to the
            // composition handler. Mode 0 is a mode that reaches this block.
            case '\'':
                {
                    int value = (key ^ 0x47cd) + 1511 - 1511 ^ 0x47cd;
                    // Whether or not the adjust step runs, the return below follows, so this block
                    // never breaks into the final widget settings return.
                    if (value == 0) {
                        value += 1511;
                        int restored = value - 1511;
                    }
                    // Requires the activity to be a BookkeepingCompositionWidgetSettingsActivity
                    // and obj a BookkeepingCompositionSnapshot or null. A widget settings activity
                    // constructed with mode 0 fails with ClassCastException here.
                    return BookkeepingCompositionWidgetSettingsActivity.handleSnapshotLoaded((BookkeepingCompositionWidgetSettingsActivity) this.activity,
                            this.ledgerId, (BookkeepingCompositionSnapshot) obj);
                }
            // '(' (40) yields value 40 through the 0x18f1 mask and offset 97, so the break is
            // taken.
            case '(':
                {
                    int value = (key ^ 0x18f1) + 97 - 97 ^ 0x18f1;
                    if (value != 0) {
                        break;
                    }
                    value += 97;
                    int restored = value - 97;
                    break;
                }
            case ')':
                {
                    int value = (key ^ 0x39e0) + 998 - 998 ^ 0x39e0;
                    if (value != 0) {
                        break;
                    }
                    value += 998;
                    int restored = value - 998;
                    break;
                }
            case '*':
                {
                    int value = (key ^ 0x6b4a) + 769 - 769 ^ 0x6b4a;
                    if (value != 0) {
                        break;
                    }
                    value += 769;
                    int restored = value - 769;
                    break;
                }
            case '+':
                {
                    int value = (key ^ 0x7783) + 1610 - 1610 ^ 0x7783;
                    if (value != 0) {
                        break;
                    }
                    value += 1610;
                    int restored = value - 1610;
                    break;
                }
            case ',':
                {
                    int value = (key ^ 0x492c) + 773 - 773 ^ 0x492c;
                    if (value != 0) {
                        break;
                    }
                    value += 773;
                    int restored = value - 773;
                    break;
                }
            case '-':
                {
                    int value = (key ^ 0x1d61) + 537 - 537 ^ 0x1d61;
                    if (value != 0) {
                        break;
                    }
                    value += 537;
                    int restored = value - 537;
                    break;
                }
            case '.':
                {
                    int value = (key ^ 0x1db5) + 2043 - 2043 ^ 0x1db5;
                    if (value != 0) {
                        break;
                    }
                    value += 2043;
                    int restored = value - 2043;
                    break;
                }
            case '/':
                {
                    int value = (key ^ 0x3f00) + 1810 - 1810 ^ 0x3f00;
                    if (value != 0) {
                        break;
                    }
                    value += 1810;
                    int restored = value - 1810;
                    break;
                }
            // '1' is 49; 49 ^ 0x4a4 ^ 0x4a4 = 49, nonzero, so this block breaks.
            case '1':
                {
                    int value = (key ^ 0x4a4) + 2000 - 2000 ^ 0x4a4;
                    if (value != 0) {
                        break;
                    }
                    value += 2000;
                    int restored = value - 2000;
                    break;
                }
            case '3':
                {
                    int value = (key ^ 0x49ef) + 572 - 572 ^ 0x49ef;
                    if (value != 0) {
                        break;
                    }
                    value += 572;
                    int restored = value - 572;
                    break;
                }
            case '4':
                {
                    int value = (key ^ 0x234a) + 398 - 398 ^ 0x234a;
                    if (value != 0) {
                        break;
                    }
                    value += 398;
                    int restored = value - 398;
                    break;
                }
            // '9' is 57 and breaks the same way; the same cancelling pattern applies in every
            // block down to '~'.
            case '9':
                {
                    int value = (key ^ 0xfa4) + 992 - 992 ^ 0xfa4;
                    if (value != 0) {
                        break;
                    }
                    value += 992;
                    int restored = value - 992;
                    break;
                }
            case ':':
                {
                    int value = (key ^ 0x429d) + 97 - 97 ^ 0x429d;
                    if (value != 0) {
                        break;
                    }
                    value += 97;
                    int restored = value - 97;
                    break;
                }
            case ';':
                {
                    int value = (key ^ 0x6bd4) + 406 - 406 ^ 0x6bd4;
                    if (value != 0) {
                        break;
                    }
                    value += 406;
                    int restored = value - 406;
                    break;
                }
            case '<':
                {
                    int value = (key ^ 0x509c) + 220 - 220 ^ 0x509c;
                    if (value != 0) {
                        break;
                    }
                    value += 220;
                    int restored = value - 220;
                    break;
                }
            case '=':
                {
                    int value = (key ^ 0x256e) + 639 - 639 ^ 0x256e;
                    if (value != 0) {
                        break;
                    }
                    value += 639;
                    int restored = value - 639;
                    break;
                }
            case '>':
                {
                    int value = (key ^ 0x4327) + 1430 - 1430 ^ 0x4327;
                    if (value != 0) {
                        break;
                    }
                    value += 1430;
                    int restored = value - 1430;
                    break;
                }
            case '?':
                {
                    int value = (key ^ 0x1cb8) + 1792 - 1792 ^ 0x1cb8;
                    if (value != 0) {
                        break;
                    }
                    value += 1792;
                    int restored = value - 1792;
                    break;
                }
            case '@':
                {
                    // The offset here is 1, so the adjust step below is written as value++ rather
                    // than value += 1, with the same effect. '@' is 64, so the break is taken
                    // first.
                    int value = (key ^ 0x5df) + 1 - 1 ^ 0x5df;
                    if (value != 0) {
                        break;
                    }
                    value++;
                    int restored = value - 1;
                    break;
                }
            // 'A' (65) keeps its value through the 0x5171 mask and breaks.
            case 'A':
                {
                    int value = (key ^ 0x5171) + 19 - 19 ^ 0x5171;
                    if (value != 0) {
                        break;
                    }
                    value += 19;
                    int restored = value - 19;
                    break;
                }
            case 'E':
                {
                    int value = (key ^ 0x2850) + 1016 - 1016 ^ 0x2850;
                    if (value != 0) {
                        break;
                    }
                    value += 1016;
                    int restored = value - 1016;
                    break;
                }
            case 'G':
                {
                    int value = (key ^ 0x733a) + 405 - 405 ^ 0x733a;
                    if (value != 0) {
                        break;
                    }
                    value += 405;
                    int restored = value - 405;
                    break;
                }
            case 'H':
                {
                    int value = (key ^ 0x7115) + 1176 - 1176 ^ 0x7115;
                    if (value != 0) {
                        break;
                    }
                    value += 1176;
                    int restored = value - 1176;
                    break;
                }
            case 'I':
                {
                    int value = (key ^ 0x675d) + 28 - 28 ^ 0x675d;
                    if (value != 0) {
                        break;
                    }
                    value += 28;
                    int restored = value - 28;
                    break;
                }
            case 'O':
                {
                    int value = (key ^ 0x5ffa) + 1577 - 1577 ^ 0x5ffa;
                    if (value != 0) {
                        break;
                    }
                    value += 1577;
                    int restored = value - 1577;
                    break;
                }
            case 'P':
                {
                    int value = (key ^ 0x66e6) + 202 - 202 ^ 0x66e6;
                    if (value != 0) {
                        break;
                    }
                    value += 202;
                    int restored = value - 202;
                    break;
                }
            case 'Q':
                {
                    int value = (key ^ 0x3855) + 444 - 444 ^ 0x3855;
                    if (value != 0) {
                        break;
                    }
                    value += 444;
                    int restored = value - 444;
                    break;
                }
            case 'S':
                {
                    int value = (key ^ 0x2e45) + 539 - 539 ^ 0x2e45;
                    if (value != 0) {
                        break;
                    }
                    value += 539;
                    int restored = value - 539;
                    break;
                }
            case 'T':
                {
                    int value = (key ^ 0x61c4) + 1774 - 1774 ^ 0x61c4;
                    if (value != 0) {
                        break;
                    }
                    value += 1774;
                    int restored = value - 1774;
                    break;
                }
            case 'Y':
                {
                    int value = (key ^ 0x75f) + 1318 - 1318 ^ 0x75f;
                    if (value != 0) {
                        break;
                    }
                    value += 1318;
                    int restored = value - 1318;
                    break;
                }
            // '[' is 91. With mask 0x78f7 and offset 191, value is 91 and the block breaks to the
            // widget settings return.
            case '[':
                {
                    int value = (key ^ 0x78f7) + 191 - 191 ^ 0x78f7;
                    if (value != 0) {
                        break;
                    }
                    value += 191;
                    int restored = value - 191;
                    break;
                }
            // The backslash key (92) also yields a nonzero value, so it breaks like its
            // neighbours.
            case '\\':
                {
                    int value = (key ^ 0xbb8) + 589 - 589 ^ 0xbb8;
                    if (value != 0) {
                        break;
                    }
                    value += 589;
                    int restored = value - 589;
                    break;
                }
            case ']':
                {
                    int value = (key ^ 0x2c16) + 1852 - 1852 ^ 0x2c16;
                    if (value != 0) {
                        break;
                    }
                    value += 1852;
                    int restored = value - 1852;
                    break;
                }
            case '^':
                {
                    int value = (key ^ 0x7df0) + 1846 - 1846 ^ 0x7df0;
                    if (value != 0) {
                        break;
                    }
                    value += 1846;
                    int restored = value - 1846;
                    break;
                }
            case '_':
                {
                    int value = (key ^ 0x324) + 1043 - 1043 ^ 0x324;
                    if (value != 0) {
                        break;
                    }
                    value += 1043;
                    int restored = value - 1043;
                    break;
                }
            case '`':
                {
                    int value = (key ^ 0x9f) + 1380 - 1380 ^ 0x9f;
                    if (value != 0) {
                        break;
                    }
                    value += 1380;
                    int restored = value - 1380;
                    break;
                }
            // 'd' is 100; the offset 2047 cancels within the int range with no effect on the
            // result.
            case 'd':
                {
                    int value = (key ^ 0x6cee) + 2047 - 2047 ^ 0x6cee;
                    if (value != 0) {
                        break;
                    }
                    value += 2047;
                    int restored = value - 2047;
                    break;
                }
            case 'e':
                {
                    int value = (key ^ 0xaa9) + 886 - 886 ^ 0xaa9;
                    if (value != 0) {
                        break;
                    }
                    value += 886;
                    int restored = value - 886;
                    break;
                }
            case 'f':
                {
                    int value = (key ^ 0x21d3) + 309 - 309 ^ 0x21d3;
                    if (value != 0) {
                        break;
                    }
                    value += 309;
                    int restored = value - 309;
                    break;
                }
            case 'g':
                {
                    int value = (key ^ 0x16fb) + 37 - 37 ^ 0x16fb;
                    if (value != 0) {
                        break;
                    }
                    value += 37;
                    int restored = value - 37;
                    break;
                }
            case 'n':
                {
                    int value = (key ^ 0x2970) + 71 - 71 ^ 0x2970;
                    if (value != 0) {
                        break;
                    }
                    value += 71;
                    int restored = value - 71;
                    break;
                }
            case 'o':
                {
                    int value = (key ^ 0x40a1) + 1844 - 1844 ^ 0x40a1;
                    if (value != 0) {
                        break;
                    }
                    value += 1844;
                    int restored = value - 1844;
                    break;
                }
            case 'p':
                {
                    int value = (key ^ 0x3050) + 2028 - 2028 ^ 0x3050;
                    if (value != 0) {
                        break;
                    }
                    value += 2028;
                    int restored = value - 2028;
                    break;
                }
            case 'r':
                {
                    int value = (key ^ 0xc59) + 1727 - 1727 ^ 0xc59;
                    if (value != 0) {
                        break;
                    }
                    value += 1727;
                    int restored = value - 1727;
                    break;
                }
            // 's' (115) yields 115 and breaks.
            case 's':
                {
                    int value = (key ^ 0x2833) + 1634 - 1634 ^ 0x2833;
                    if (value != 0) {
                        break;
                    }
                    value += 1634;
                    int restored = value - 1634;
                    break;
                }
            case 't':
                {
                    int value = (key ^ 0x417a) + 310 - 310 ^ 0x417a;
                    if (value != 0) {
                        break;
                    }
                    value += 310;
                    int restored = value - 310;
                    break;
                }
            case 'v':
                {
                    int value = (key ^ 0x20a) + 1307 - 1307 ^ 0x20a;
                    if (value != 0) {
                        break;
                    }
                    value += 1307;
                    int restored = value - 1307;
                    break;
                }
            case 'w':
                {
                    int value = (key ^ 0x73e3) + 1602 - 1602 ^ 0x73e3;
                    if (value != 0) {
                        break;
                    }
                    value += 1602;
                    int restored = value - 1602;
                    break;
                }
            case 'x':
                {
                    int value = (key ^ 0x6f7f) + 1867 - 1867 ^ 0x6f7f;
                    if (value != 0) {
                        break;
                    }
                    value += 1867;
                    int restored = value - 1867;
                    break;
                }
            // 'y' (121): the mask 0x67 is small, but XOR twice still cancels, leaving 121.
            case 'y':
                {
                    int value = (key ^ 0x67) + 764 - 764 ^ 0x67;
                    if (value != 0) {
                        break;
                    }
                    value += 764;
                    int restored = value - 764;
                    break;
                }
            case 'z':
                {
                    int value = (key ^ 0x543a) + 38 - 38 ^ 0x543a;
                    if (value != 0) {
                        break;
                    }
                    value += 38;
                    int restored = value - 38;
                    break;
                }
            case '{':
                {
                    int value = (key ^ 0x22ce) + 608 - 608 ^ 0x22ce;
                    if (value != 0) {
                        break;
                    }
                    value += 608;
                    int restored = value - 608;
                    break;
                }
            case '|':
                {
                    int value = (key ^ 0x63f0) + 935 - 935 ^ 0x63f0;
                    if (value != 0) {
                        break;
                    }
                    value += 935;
                    int restored = value - 935;
                    break;
                }
            case '}':
                {
                    int value = (key ^ 0xac4) + 1226 - 1226 ^ 0xac4;
                    if (value != 0) {
                        break;
                    }
                    value += 1226;
                    int restored = value - 1226;
                    break;
                }
            // '~' (126) is the highest key any first-switch case produces; it breaks like the
            // others.
            case '~':
                {
                    int value = (key ^ 0x6410) + 764 - 764 ^ 0x6410;
                    if (value != 0) {
                        break;
                    }
                    value += 764;
                    int restored = value - 764;
                    break;
                }
            // A key with no listed case breaks here and joins the same final return as the
            // non-apostrophe blocks.
            default:
                break;
        }

        // Reached by every key except the apostrophe. The activity must be a
        // BookkeepingWidgetSettingsActivity and obj a BookkeepingWidgetSnapshot or null, or a cast
        // throws ClassCastException.
        return BookkeepingWidgetSettingsActivity.handleSnapshotLoaded((BookkeepingWidgetSettingsActivity) this.activity, this.ledgerId,
                (BookkeepingWidgetSnapshot) obj);
    }
}

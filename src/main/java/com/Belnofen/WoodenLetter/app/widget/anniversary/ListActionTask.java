/*
 * Runs a widget update chosen by an integer code, handing one list to the chosen handler. run
 * turns the code into a wrapped 32-bit hash, maps that hash to a selector character in a first
 * switch, then picks the handler with a second switch on that character. Five of the 71 hash
 * labels reach the anniversary, bookkeeping, second bookkeeping, decision and second note
 * handlers; every other hash, and every other character, ends in
 * WeightWidgetUpdater.recycleBitmaps. The only state is the two final fields set in the
 * constructor, which run reads but never changes.
 */
package com.Belnofen.WoodenLetter.app.widget.anniversary;

import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetManager2;
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetManager;
import com.Belnofen.WoodenLetter.app.widget.decision.DecisionWidgetManager;
import com.Belnofen.WoodenLetter.app.widget.note.NoteWidgetUpdater2;
import com.Belnofen.WoodenLetter.app.widget.weight.WeightWidgetUpdater;

import java.util.List;

/**
 * A Runnable whose run method performs one dispatch of the stored list, so it can be handed to
 * anything that runs Runnables and executed later.
 */
public final class ListActionTask implements Runnable {
    /**
     * Selector fed into the hash in run; any int is accepted, and a value whose hash equals none
     * of the first switch's labels goes to the weight handler.
     */
    public final int code;
    /**
     * Raw List passed unchanged to whichever handler run selects; this class never reads, checks
     * or copies it, so an empty or null list reaches the handler as given.
     */
    public final List items;

    /**
     * Stores both arguments as they are, with no validation; nothing else is initialised, so the
     * task's behaviour depends only on these two values.
     */
    public ListActionTask(int i, List list) {
        this.code = i;
        this.items = list;
    }

    // Maps the code to a selector character, then hands the list to the matching widget handler;
    // anything unmatched goes to the weight widget.
    @Override
    public final void run() {
        // Holds the selector character produced by the first switch; each case that does not
        // return assigns it before breaking, so it is definitely assigned at the char cast below.
        int i;
        // Because * binds tighter than + and + tighter than ^, this is ((code ^ 0xffff9ac4) *
        // 15629 + 17811) ^ 0x1aea, with int overflow wrapping. For code 0: 0xffff9ac4 is -25916,
        // times 15629 is -405041164, plus 17811 is -405023353, and the final XOR gives -405024915,
        // which is the label yielding the apostrophe and so the anniversary handler.
        int h = (this.code ^ 0xffff9ac4) * 15629 + 17811 ^ 0x1aea;
        // The 71 labels each yield a different character; a hash outside them takes the default,
        // calls the weight handler and returns without reaching the character switch.
        switch (h) {
            case -2147432620:
                // The value is XORed with 0x24aa twice and 1356 is added then subtracted, since +
                // and - bind tighter than ^, so the pair cancels and i ends as 0x43, the character
                // 'C'.
                i = (0x43 ^ 0x24aa) + 1356 - 1356 ^ 0x24aa;
                // i is 0x43 at this point, not zero, so the break is taken straight away and i
                // leaves the switch still holding 'C'.
                if (i != 0) {
                    break;
                }
                i += 1356;
                i -= 1356;
                break;
            case -2083237194:
                // The same cancelling pattern with 0xb4c and 1737 leaves i as 0x6b, 'k', which the
                // second switch sends on to the weight handler.
                i = (0x6b ^ 0xb4c) + 1737 - 1737 ^ 0xb4c;
                if (i != 0) {
                    break;
                }
                i += 1737;
                i -= 1737;
                break;
            case -1944622897:
                // Cancelling 0x488b and 1824 leaves 0x21, '!'; that label breaks in the second
                // switch, so the list ends at recycleBitmaps.
                i = (0x21 ^ 0x488b) + 1824 - 1824 ^ 0x488b;
                if (i != 0) {
                    break;
                }
                i += 1824;
                i -= 1824;
                break;
            case -1650693830:
                // Yields 0x2c, the comma; its second-switch case breaks, so the weight handler is
                // reached.
                i = (0x2c ^ 0x5a0f) + 1569 - 1569 ^ 0x5a0f;
                if (i != 0) {
                    break;
                }
                i += 1569;
                i -= 1569;
                break;
            case -1637176676:
                // Yields 0x2e, '.', another character that the second switch passes through to the
                // weight handler.
                i = (0x2e ^ 0x6af9) + 702 - 702 ^ 0x6af9;
                if (i != 0) {
                    break;
                }
                i += 702;
                i -= 702;
                break;
            case -1627349119:
                // Yields 0x7e, '~', the highest selector value; every value assigned in this
                // switch stays between 0x20 and 0x7e.
                i = (0x7e ^ 0x1746) + 1020 - 1020 ^ 0x1746;
                if (i != 0) {
                    break;
                }
                i += 1020;
                i -= 1020;
                break;
            case -1570823095:
                // Yields 0x37, '7'; the second switch has labels for only four digit characters,
                // '0', '1', '2', '7' and '9' among them, and all of them break.
                i = (0x37 ^ 0x3173) + 1267 - 1267 ^ 0x3173;
                if (i != 0) {
                    break;
                }
                i += 1267;
                i -= 1267;
                break;
            case -1505975125:
                // Yields 0x78, 'x', which falls through to the weight handler.
                i = (0x78 ^ 0x4156) + 1166 - 1166 ^ 0x4156;
                if (i != 0) {
                    break;
                }
                i += 1166;
                i -= 1166;
                break;
            case -1503343331:
                // Cancelling 0x6ed3 and 53 gives 0x67, 'g'.
                i = (0x67 ^ 0x6ed3) + 53 - 53 ^ 0x6ed3;
                if (i != 0) {
                    break;
                }
                i += 53;
                i -= 53;
                break;
            case -1451024768:
                // Gives 0x63, 'c'; its second-switch case breaks to recycleBitmaps.
                i = (0x63 ^ 0x64e) + 1862 - 1862 ^ 0x64e;
                if (i != 0) {
                    break;
                }
                i += 1862;
                i -= 1862;
                break;
            case -1345173891:
                // Gives 0x3f, '?', a breaking case in the second switch.
                i = (0x3f ^ 0x5f90) + 305 - 305 ^ 0x5f90;
                if (i != 0) {
                    break;
                }
                i += 305;
                i -= 305;
                break;
            case -1317082201:
                // Gives 0x22, the double quote.
                i = (0x22 ^ 0x697e) + 1607 - 1607 ^ 0x697e;
                if (i != 0) {
                    break;
                }
                i += 1607;
                i -= 1607;
                break;
            case -1315024752:
                // Gives 0x3b, the semicolon.
                i = (0x3b ^ 0x3cf8) + 1662 - 1662 ^ 0x3cf8;
                if (i != 0) {
                    break;
                }
                i += 1662;
                i -= 1662;
                break;
            case -1301855620:
                // Gives 0x73, 's'.
                i = (0x73 ^ 0x6a2f) + 620 - 620 ^ 0x6a2f;
                if (i != 0) {
                    break;
                }
                i += 620;
                i -= 620;
                break;
            case -1159135669:
                // Gives 0x5e, '^'.
                i = (0x5e ^ 0x7fdc) + 1819 - 1819 ^ 0x7fdc;
                if (i != 0) {
                    break;
                }
                i += 1819;
                i -= 1819;
                break;
            case -1137634646:
                // Gives 0x31, '1'.
                i = (0x31 ^ 0x173c) + 459 - 459 ^ 0x173c;
                if (i != 0) {
                    break;
                }
                i += 459;
                i -= 459;
                break;
            case -1053798885:
                // Gives 0x5d, ']'.
                i = (0x5d ^ 0x3463) + 1757 - 1757 ^ 0x3463;
                if (i != 0) {
                    break;
                }
                i += 1757;
                i -= 1757;
                break;
            case -1026520877:
                // Gives 0x47, 'G'.
                i = (0x47 ^ 0x54e5) + 64 - 64 ^ 0x54e5;
                if (i != 0) {
                    break;
                }
                i += 64;
                i -= 64;
                break;
            case -978545744:
                // Gives 0x71, 'q'.
                i = (0x71 ^ 0x79a7) + 31 - 31 ^ 0x79a7;
                if (i != 0) {
                    break;
                }
                i += 31;
                i -= 31;
                break;
            case -954760286:
                // Gives 0x4d, 'M'.
                i = (0x4d ^ 0x7740) + 1213 - 1213 ^ 0x7740;
                if (i != 0) {
                    break;
                }
                i += 1213;
                i -= 1213;
                break;
            case -871368710:
                i = (0x53 ^ 0x3db6) + 41 - 41 ^ 0x3db6;
                if (i != 0) {
                    break;
                }
                i += 41;
                i -= 41;
                break;
            case -845153904:
                // Gives 0x28, '(', which sits between the apostrophe and '*' labels in the second
                // switch but, unlike them, breaks rather than calling a handler.
                i = (0x28 ^ 0x3d69) + 1027 - 1027 ^ 0x3d69;
                if (i != 0) {
                    break;
                }
                i += 1027;
                i -= 1027;
                break;
            case -740121609:
                i = (0x3d ^ 0x79cd) + 796 - 796 ^ 0x79cd;
                if (i != 0) {
                    break;
                }
                i += 796;
                i -= 796;
                break;
            case -603034834:
                i = (0x55 ^ 0x1cbc) + 736 - 736 ^ 0x1cbc;
                if (i != 0) {
                    break;
                }
                i += 736;
                i -= 736;
                break;
            case -550372609:
                // Gives 0x3c, '<'.
                i = (0x3c ^ 0x7e2) + 1206 - 1206 ^ 0x7e2;
                if (i != 0) {
                    break;
                }
                i += 1206;
                i -= 1206;
                break;
            case -507227735:
                i = (0x7c ^ 0x4d05) + 493 - 493 ^ 0x4d05;
                if (i != 0) {
                    break;
                }
                i += 493;
                i -= 493;
                break;
            // The five labels from here down to -404974012 are the only ones whose characters call
            // a handler other than the weight one.
            case -405079111:
                // XOR with 0x86c twice and the cancelling 1471 leave 0x40, '@', which the second
                // switch sends to NoteWidgetUpdater2.update.
                i = (0x40 ^ 0x86c) + 1471 - 1471 ^ 0x86c;
                if (i != 0) {
                    break;
                }
                i += 1471;
                i -= 1471;
                break;
            case -405024915:
                // Leaves 0x27, the apostrophe; code 0 hashes to this label and ends in
                // AnniversaryWidgetManager.update.
                i = (0x27 ^ 0x6246) + 38 - 38 ^ 0x6246;
                if (i != 0) {
                    break;
                }
                i += 38;
                i -= 38;
                break;
            case -405010306:
                // Leaves 0x2a, '*'. For code 1 the hash is -405007724 before the final XOR and
                // -405010306 after it, which is this label, so code 1 reaches
                // BookkeepingWidgetManager.update.
                i = (0x2a ^ 0x56da) + 483 - 483 ^ 0x56da;
                if (i != 0) {
                    break;
                }
                i += 483;
                i -= 483;
                break;
            case -404990645:
                // Leaves 0x60, the backquote, which the second switch sends to
                // BookkeepingWidgetManager2.update.
                i = (0x60 ^ 0x7060) + 261 - 261 ^ 0x7060;
                if (i != 0) {
                    break;
                }
                i += 261;
                i -= 261;
                break;
            case -404974012:
                // Leaves 0x2d, '-', which the second switch sends to DecisionWidgetManager.update.
                i = (0x2d ^ 0x580f) + 1105 - 1105 ^ 0x580f;
                if (i != 0) {
                    break;
                }
                i += 1105;
                i -= 1105;
                break;
            case -301665724:
                // Back to pass-through characters: 0x32, '2'.
                i = (0x32 ^ 0x1488) + 1218 - 1218 ^ 0x1488;
                if (i != 0) {
                    break;
                }
                i += 1218;
                i -= 1218;
                break;
            case -126575836:
                // Gives 0x59, 'Y'.
                i = (0x59 ^ 0x1cfe) + 534 - 534 ^ 0x1cfe;
                if (i != 0) {
                    break;
                }
                i += 534;
                i -= 534;
                break;
            case -122591130:
                // Gives 0x64, 'd'.
                i = (0x64 ^ 0x733) + 148 - 148 ^ 0x733;
                if (i != 0) {
                    break;
                }
                i += 148;
                i -= 148;
                break;
            case -115126515:
                // Gives 0x7a, 'z'.
                i = (0x7a ^ 0x53fb) + 938 - 938 ^ 0x53fb;
                if (i != 0) {
                    break;
                }
                i += 938;
                i -= 938;
                break;
            case -93877369:
                // Gives 0x69, 'i'.
                i = (0x69 ^ 0xa6c) + 844 - 844 ^ 0xa6c;
                if (i != 0) {
                    break;
                }
                i += 844;
                i -= 844;
                break;
            case -31184372:
                // Gives 0x5f, '_'.
                i = (0x5f ^ 0x7078) + 308 - 308 ^ 0x7078;
                if (i != 0) {
                    break;
                }
                i += 308;
                i -= 308;
                break;
            case -10680767:
                i = (0x56 ^ 0x109a) + 136 - 136 ^ 0x109a;
                if (i != 0) {
                    break;
                }
                i += 136;
                i -= 136;
                break;
            case -2588261:
                i = (0x4f ^ 0x1201) + 901 - 901 ^ 0x1201;
                if (i != 0) {
                    break;
                }
                i += 901;
                i -= 901;
                break;
            case 17475725:
                // Gives 0x65, 'e'.
                i = (0x65 ^ 0x4ced) + 1987 - 1987 ^ 0x4ced;
                if (i != 0) {
                    break;
                }
                i += 1987;
                i -= 1987;
                break;
            case 63443249:
                i = (0x51 ^ 0x76bb) + 1633 - 1633 ^ 0x76bb;
                if (i != 0) {
                    break;
                }
                i += 1633;
                i -= 1633;
                break;
            case 110735870:
                // Gives 0x7d, '}'.
                i = (0x7d ^ 0x622f) + 668 - 668 ^ 0x622f;
                if (i != 0) {
                    break;
                }
                i += 668;
                i -= 668;
                break;
            case 113176032:
                i = (0x48 ^ 0x66dc) + 397 - 397 ^ 0x66dc;
                if (i != 0) {
                    break;
                }
                i += 397;
                i -= 397;
                break;
            case 236516110:
                // Gives 0x3a, ':'.
                i = (0x3a ^ 0x296e) + 224 - 224 ^ 0x296e;
                if (i != 0) {
                    break;
                }
                i += 224;
                i -= 224;
                break;
            case 280348055:
                // Gives 0x25, '%'.
                i = (0x25 ^ 0x736b) + 915 - 915 ^ 0x736b;
                if (i != 0) {
                    break;
                }
                i += 915;
                i -= 915;
                break;
            case 282545354:
                // Gives 0x5b, '['.
                i = (0x5b ^ 0x4cdd) + 969 - 969 ^ 0x4cdd;
                if (i != 0) {
                    break;
                }
                i += 969;
                i -= 969;
                break;
            case 432670586:
                i = (0x68 ^ 0x5ae6) + 327 - 327 ^ 0x5ae6;
                if (i != 0) {
                    break;
                }
                i += 327;
                i -= 327;
                break;
            case 529590584:
                // Gives 0x23, '#'.
                i = (0x23 ^ 0x7bb9) + 1766 - 1766 ^ 0x7bb9;
                if (i != 0) {
                    break;
                }
                i += 1766;
                i -= 1766;
                break;
            case 858075452:
                i = (0x3e ^ 0x5846) + 111 - 111 ^ 0x5846;
                if (i != 0) {
                    break;
                }
                i += 111;
                i -= 111;
                break;
            case 949368650:
                i = (0x6a ^ 0x7c4e) + 213 - 213 ^ 0x7c4e;
                if (i != 0) {
                    break;
                }
                i += 213;
                i -= 213;
                break;
            case 987740229:
                i = (0x5a ^ 0x5ae3) + 1827 - 1827 ^ 0x5ae3;
                if (i != 0) {
                    break;
                }
                i += 1827;
                i -= 1827;
                break;
            case 1010530606:
                // Gives 0x26, '&', the character just below the apostrophe; only the apostrophe
                // label in that range calls a handler.
                i = (0x26 ^ 0x2fd3) + 1632 - 1632 ^ 0x2fd3;
                if (i != 0) {
                    break;
                }
                i += 1632;
                i -= 1632;
                break;
            case 1017044503:
                i = (0x29 ^ 0x5994) + 1613 - 1613 ^ 0x5994;
                if (i != 0) {
                    break;
                }
                i += 1613;
                i -= 1613;
                break;
            case 1369544110:
                i = (0x7b ^ 0x3496) + 1343 - 1343 ^ 0x3496;
                if (i != 0) {
                    break;
                }
                i += 1343;
                i -= 1343;
                break;
            case 1503370336:
                // Gives 0x44, 'D'.
                i = (0x44 ^ 0x513b) + 1549 - 1549 ^ 0x513b;
                if (i != 0) {
                    break;
                }
                i += 1549;
                i -= 1549;
                break;
            case 1559624807:
                i = (0x62 ^ 0x4580) + 2012 - 2012 ^ 0x4580;
                if (i != 0) {
                    break;
                }
                i += 2012;
                i -= 2012;
                break;
            case 1592731823:
                i = (0x72 ^ 0x442b) + 577 - 577 ^ 0x442b;
                if (i != 0) {
                    break;
                }
                i += 577;
                i -= 577;
                break;
            case 1596620178:
                // Gives 0x5c, the backslash.
                i = (0x5c ^ 0x3f6e) + 2020 - 2020 ^ 0x3f6e;
                if (i != 0) {
                    break;
                }
                i += 2020;
                i -= 2020;
                break;
            case 1607841464:
                i = (0x50 ^ 0x201c) + 1059 - 1059 ^ 0x201c;
                if (i != 0) {
                    break;
                }
                i += 1059;
                i -= 1059;
                break;
            case 1634884915:
                // Gives 0x24, '$'.
                i = (0x24 ^ 0xc34) + 1623 - 1623 ^ 0xc34;
                if (i != 0) {
                    break;
                }
                i += 1623;
                i -= 1623;
                break;
            case 1671528161:
                i = (0x2f ^ 0x716a) + 506 - 506 ^ 0x716a;
                if (i != 0) {
                    break;
                }
                i += 506;
                i -= 506;
                break;
            case 1688035926:
                i = (0x6d ^ 0x7c9d) + 2039 - 2039 ^ 0x7c9d;
                if (i != 0) {
                    break;
                }
                i += 2039;
                i -= 2039;
                break;
            case 1697409876:
                i = (0x49 ^ 0x1883) + 2034 - 2034 ^ 0x1883;
                if (i != 0) {
                    break;
                }
                i += 2034;
                i -= 2034;
                break;
            case 1753923800:
                // Gives 0x20, the space character, the lowest selector value any label produces.
                i = (0x20 ^ 0x65bd) + 498 - 498 ^ 0x65bd;
                if (i != 0) {
                    break;
                }
                i += 498;
                i -= 498;
                break;
            case 1778950301:
                i = (0x39 ^ 0x104e) + 1713 - 1713 ^ 0x104e;
                if (i != 0) {
                    break;
                }
                i += 1713;
                i -= 1713;
                break;
            case 1935805133:
                i = (0x46 ^ 0xd70) + 1280 - 1280 ^ 0xd70;
                if (i != 0) {
                    break;
                }
                i += 1280;
                i -= 1280;
                break;
            case 1972936031:
                // Gives 0x30, '0'.
                i = (0x30 ^ 0x414c) + 1585 - 1585 ^ 0x414c;
                if (i != 0) {
                    break;
                }
                i += 1585;
                i -= 1585;
                break;
            case 2000659879:
                i = (0x6f ^ 0x4e2a) + 1354 - 1354 ^ 0x4e2a;
                if (i != 0) {
                    break;
                }
                i += 1354;
                i -= 1354;
                break;
            case 2024346191:
                // Gives 0x2b, '+', just after '*' but a breaking case, so it does not reach the
                // bookkeeping handler.
                i = (0x2b ^ 0x5bdb) + 1888 - 1888 ^ 0x5bdb;
                if (i != 0) {
                    break;
                }
                i += 1888;
                i -= 1888;
                break;
            case 2043531192:
                i = (0x4b ^ 0x6d0e) + 1911 - 1911 ^ 0x6d0e;
                if (i != 0) {
                    break;
                }
                i += 1911;
                i -= 1911;
                break;
            case 2147180280:
                // Gives 0x70, 'p'; this is the last label, and the hash values are listed in
                // ascending order.
                i = (0x70 ^ 0x7815) + 902 - 902 ^ 0x7815;
                if (i != 0) {
                    break;
                }
                i += 902;
                i -= 902;
                break;
            default:
                // No label matched: the weight handler receives the list and run returns here, so
                // it is not called a second time at the end of the method.
                WeightWidgetUpdater.recycleBitmaps(this.items);
                return;
        }
        // Narrowing to char keeps the value because every assigned selector lies between 0x20 and
        // 0x7e.
        char c = (char) i;
        // Five of the 71 labels call a handler and return; every other label, and the default,
        // breaks out to the recycleBitmaps call after this switch.
        switch (c) {
            case ' ':
                {
                    // check rebuilds c through the same cancelling XOR and add, so it equals 0x20
                    // and is not zero; the break that follows leaves the switch.
                    int check = (c ^ 0x2232) + 129 - 129 ^ 0x2232;
                    if (check != 0) {
                        break;
                    }
                    check += 129;
                    int restored = check - 129;
                    break;
                }
            case '!':
                {
                    // check comes out as 0x21, nonzero, so this case breaks to the weight handler.
                    int check = (c ^ 0x2ac) + 1041 - 1041 ^ 0x2ac;
                    if (check != 0) {
                        break;
                    }
                    check += 1041;
                    int restored = check - 1041;
                    break;
                }
            case '"':
                {
                    // check comes out as 0x22, so the break is taken.
                    int check = (c ^ 0x3f39) + 503 - 503 ^ 0x3f39;
                    if (check != 0) {
                        break;
                    }
                    check += 503;
                    int restored = check - 503;
                    break;
                }
            case '#':
                {
                    int check = (c ^ 0x174e) + 126 - 126 ^ 0x174e;
                    if (check != 0) {
                        break;
                    }
                    check += 126;
                    int restored = check - 126;
                    break;
                }
            case '$':
                {
                    // check is 0x24; this case breaks.
                    int check = (c ^ 0x2ff0) + 1413 - 1413 ^ 0x2ff0;
                    if (check != 0) {
                        break;
                    }
                    check += 1413;
                    int restored = check - 1413;
                    break;
                }
            case '%':
                {
                    int check = (c ^ 0x29b6) + 595 - 595 ^ 0x29b6;
                    if (check != 0) {
                        break;
                    }
                    check += 595;
                    int restored = check - 595;
                    break;
                }
            case '&':
                {
                    // check is 0x26; this case breaks, unlike the apostrophe case just after it.
                    int check = (c ^ 0x10a9) + 847 - 847 ^ 0x10a9;
                    if (check != 0) {
                        break;
                    }
                    check += 847;
                    int restored = check - 847;
                    break;
                }
            case '\'':
                {
                    // check is 0x27, so the if body does not run, yet this case carries on to its
                    // handler instead of breaking.
                    int check = (c ^ 0x1c13) + 225 - 225 ^ 0x1c13;
                    if (check == 0) {
                        check += 225;
                        int restored = check - 225;
                    }
                    // The apostrophe selector routes to the anniversary handler; the return keeps
                    // run from also calling recycleBitmaps after the switch.
                    AnniversaryWidgetManager.update(this.items);
                    return;
                }
            case '(':
                {
                    // check is 0x28, so this case breaks to the weight handler.
                    int check = (c ^ 0x586b) + 261 - 261 ^ 0x586b;
                    if (check != 0) {
                        break;
                    }
                    check += 261;
                    int restored = check - 261;
                    break;
                }
            case ')':
                {
                    int check = (c ^ 0x145d) + 677 - 677 ^ 0x145d;
                    if (check != 0) {
                        break;
                    }
                    check += 677;
                    int restored = check - 677;
                    break;
                }
            case '*':
                {
                    // check is 0x2a, nonzero, so the guarded lines are skipped and control goes on
                    // to the bookkeeping call.
                    int check = (c ^ 0x7c9a) + 1398 - 1398 ^ 0x7c9a;
                    if (check == 0) {
                        check += 1398;
                        int restored = check - 1398;
                    }
                    // '*' routes the list to BookkeepingWidgetManager; returning here means only
                    // this handler sees it in this run.
                    BookkeepingWidgetManager.update(this.items);
                    return;
                }
            case '+':
                {
                    // check is 0x2b; breaks.
                    int check = (c ^ 0x52a8) + 144 - 144 ^ 0x52a8;
                    if (check != 0) {
                        break;
                    }
                    check += 144;
                    int restored = check - 144;
                    break;
                }
            case ',':
                {
                    int check = (c ^ 0x9d5) + 1801 - 1801 ^ 0x9d5;
                    if (check != 0) {
                        break;
                    }
                    check += 1801;
                    int restored = check - 1801;
                    break;
                }
            case '-':
                {
                    // check is 0x2d, so the if body is skipped and the decision handler is called
                    // next.
                    int check = (c ^ 0x4a53) + 250 - 250 ^ 0x4a53;
                    if (check == 0) {
                        check += 250;
                        int restored = check - 250;
                    }
                    // '-' routes to DecisionWidgetManager, then returns so the weight handler is
                    // not also called.
                    DecisionWidgetManager.update(this.items);
                    return;
                }
            case '.':
                {
                    // check is 0x2e; breaks.
                    int check = (c ^ 0x51c6) + 1576 - 1576 ^ 0x51c6;
                    if (check != 0) {
                        break;
                    }
                    check += 1576;
                    int restored = check - 1576;
                    break;
                }
            case '/':
                {
                    int check = (c ^ 0x7599) + 1204 - 1204 ^ 0x7599;
                    if (check != 0) {
                        break;
                    }
                    check += 1204;
                    int restored = check - 1204;
                    break;
                }
            case '0':
                {
                    // check is 0x30; breaks.
                    int check = (c ^ 0x44f3) + 1459 - 1459 ^ 0x44f3;
                    if (check != 0) {
                        break;
                    }
                    check += 1459;
                    int restored = check - 1459;
                    break;
                }
            case '1':
                {
                    int check = (c ^ 0x28) + 1743 - 1743 ^ 0x28;
                    if (check != 0) {
                        break;
                    }
                    check += 1743;
                    int restored = check - 1743;
                    break;
                }
            case '2':
                {
                    // check is 0x32; breaks.
                    int check = (c ^ 0x6d12) + 288 - 288 ^ 0x6d12;
                    if (check != 0) {
                        break;
                    }
                    check += 288;
                    int restored = check - 288;
                    break;
                }
            case '7':
                {
                    int check = (c ^ 0x2a45) + 911 - 911 ^ 0x2a45;
                    if (check != 0) {
                        break;
                    }
                    check += 911;
                    int restored = check - 911;
                    break;
                }
            case '9':
                {
                    int check = (c ^ 0x78bf) + 95 - 95 ^ 0x78bf;
                    if (check != 0) {
                        break;
                    }
                    check += 95;
                    int restored = check - 95;
                    break;
                }
            case ':':
                {
                    // check is 0x3a; breaks.
                    int check = (c ^ 0x33ce) + 321 - 321 ^ 0x33ce;
                    if (check != 0) {
                        break;
                    }
                    check += 321;
                    int restored = check - 321;
                    break;
                }
            case ';':
                {
                    int check = (c ^ 0x468c) + 516 - 516 ^ 0x468c;
                    if (check != 0) {
                        break;
                    }
                    check += 516;
                    int restored = check - 516;
                    break;
                }
            case '<':
                {
                    // check is 0x3c; breaks.
                    int check = (c ^ 0x280f) + 983 - 983 ^ 0x280f;
                    if (check != 0) {
                        break;
                    }
                    check += 983;
                    int restored = check - 983;
                    break;
                }
            case '=':
                {
                    int check = (c ^ 0x2d50) + 1228 - 1228 ^ 0x2d50;
                    if (check != 0) {
                        break;
                    }
                    check += 1228;
                    int restored = check - 1228;
                    break;
                }
            case '>':
                {
                    int check = (c ^ 0x44a) + 1884 - 1884 ^ 0x44a;
                    if (check != 0) {
                        break;
                    }
                    check += 1884;
                    int restored = check - 1884;
                    break;
                }
            case '?':
                {
                    // check is 0x3f; the last breaking case below the '@' label.
                    int check = (c ^ 0x1fe6) + 1355 - 1355 ^ 0x1fe6;
                    if (check != 0) {
                        break;
                    }
                    check += 1355;
                    int restored = check - 1355;
                    break;
                }
            case '@':
                {
                    // check is 0x40, nonzero, so control goes straight on to the note handler.
                    int check = (c ^ 0x5793) + 1411 - 1411 ^ 0x5793;
                    if (check == 0) {
                        check += 1411;
                        int restored = check - 1411;
                    }
                    // '@' routes to NoteWidgetUpdater2, then returns before the trailing
                    // weight-handler call.
                    NoteWidgetUpdater2.update(this.items);
                    return;
                }
            case 'C':
                {
                    // XOR with 4 twice and the cancelling 1292 leave check at 0x43; this case
                    // breaks.
                    int check = (c ^ 4) + 1292 - 1292 ^ 4;
                    if (check != 0) {
                        break;
                    }
                    check += 1292;
                    int restored = check - 1292;
                    break;
                }
            case 'D':
                {
                    int check = (c ^ 0x7bb9) + 565 - 565 ^ 0x7bb9;
                    if (check != 0) {
                        break;
                    }
                    check += 565;
                    int restored = check - 565;
                    break;
                }
            case 'F':
                {
                    // check is 0x46; breaks.
                    int check = (c ^ 0x351a) + 296 - 296 ^ 0x351a;
                    if (check != 0) {
                        break;
                    }
                    check += 296;
                    int restored = check - 296;
                    break;
                }
            case 'G':
                {
                    int check = (c ^ 0x5323) + 711 - 711 ^ 0x5323;
                    if (check != 0) {
                        break;
                    }
                    check += 711;
                    int restored = check - 711;
                    break;
                }
            case 'H':
                {
                    // check is 0x48; breaks.
                    int check = (c ^ 0x39dc) + 1260 - 1260 ^ 0x39dc;
                    if (check != 0) {
                        break;
                    }
                    check += 1260;
                    int restored = check - 1260;
                    break;
                }
            case 'I':
                {
                    int check = (c ^ 0x7339) + 106 - 106 ^ 0x7339;
                    if (check != 0) {
                        break;
                    }
                    check += 106;
                    int restored = check - 106;
                    break;
                }
            case 'K':
                {
                    int check = (c ^ 0x2ee0) + 1816 - 1816 ^ 0x2ee0;
                    if (check != 0) {
                        break;
                    }
                    check += 1816;
                    int restored = check - 1816;
                    break;
                }
            case 'M':
                {
                    // check is 0x4d; breaks.
                    int check = (c ^ 0x7804) + 761 - 761 ^ 0x7804;
                    if (check != 0) {
                        break;
                    }
                    check += 761;
                    int restored = check - 761;
                    break;
                }
            case 'O':
                {
                    int check = (c ^ 0x2be2) + 765 - 765 ^ 0x2be2;
                    if (check != 0) {
                        break;
                    }
                    check += 765;
                    int restored = check - 765;
                    break;
                }
            case 'P':
                {
                    // check is 0x50; breaks.
                    int check = (c ^ 0x3678) + 232 - 232 ^ 0x3678;
                    if (check != 0) {
                        break;
                    }
                    check += 232;
                    int restored = check - 232;
                    break;
                }
            case 'Q':
                {
                    int check = (c ^ 0x7309) + 1207 - 1207 ^ 0x7309;
                    if (check != 0) {
                        break;
                    }
                    check += 1207;
                    int restored = check - 1207;
                    break;
                }
            case 'S':
                {
                    // check is 0x53; breaks.
                    int check = (c ^ 0x4939) + 961 - 961 ^ 0x4939;
                    if (check != 0) {
                        break;
                    }
                    check += 961;
                    int restored = check - 961;
                    break;
                }
            case 'U':
                {
                    int check = (c ^ 0x4261) + 1571 - 1571 ^ 0x4261;
                    if (check != 0) {
                        break;
                    }
                    check += 1571;
                    int restored = check - 1571;
                    break;
                }
            case 'V':
                {
                    // check is 0x56; breaks.
                    int check = (c ^ 0x1df9) + 1399 - 1399 ^ 0x1df9;
                    if (check != 0) {
                        break;
                    }
                    check += 1399;
                    int restored = check - 1399;
                    break;
                }
            case 'Y':
                {
                    int check = (c ^ 0x4337) + 1384 - 1384 ^ 0x4337;
                    if (check != 0) {
                        break;
                    }
                    check += 1384;
                    int restored = check - 1384;
                    break;
                }
            case 'Z':
                {
                    // check is 0x5a; breaks.
                    int check = (c ^ 0x36c8) + 1439 - 1439 ^ 0x36c8;
                    if (check != 0) {
                        break;
                    }
                    check += 1439;
                    int restored = check - 1439;
                    break;
                }
            case '[':
                {
                    int check = (c ^ 0x7ccd) + 149 - 149 ^ 0x7ccd;
                    if (check != 0) {
                        break;
                    }
                    check += 149;
                    int restored = check - 149;
                    break;
                }
            case '\\':
                {
                    // check is 0x5c; breaks.
                    int check = (c ^ 0x7a3f) + 150 - 150 ^ 0x7a3f;
                    if (check != 0) {
                        break;
                    }
                    check += 150;
                    int restored = check - 150;
                    break;
                }
            case ']':
                {
                    int check = (c ^ 0x1cfe) + 1943 - 1943 ^ 0x1cfe;
                    if (check != 0) {
                        break;
                    }
                    check += 1943;
                    int restored = check - 1943;
                    break;
                }
            case '^':
                {
                    // check is 0x5e; breaks.
                    int check = (c ^ 0x50c9) + 692 - 692 ^ 0x50c9;
                    if (check != 0) {
                        break;
                    }
                    check += 692;
                    int restored = check - 692;
                    break;
                }
            case '_':
                {
                    // check is 0x5f; the case just before the backquote label, and it breaks.
                    int check = (c ^ 0x13d5) + 1255 - 1255 ^ 0x13d5;
                    if (check != 0) {
                        break;
                    }
                    check += 1255;
                    int restored = check - 1255;
                    break;
                }
            case '`':
                {
                    // check is 0x60, nonzero, so the second bookkeeping handler is called next.
                    int check = (c ^ 0x418f) + 1273 - 1273 ^ 0x418f;
                    if (check == 0) {
                        check += 1273;
                        int restored = check - 1273;
                    }
                    // The backquote routes to BookkeepingWidgetManager2 and returns, the fifth and
                    // last character that avoids the weight handler.
                    BookkeepingWidgetManager2.update(this.items);
                    return;
                }
            case 'b':
                {
                    // check is 0x62; breaks.
                    int check = (c ^ 0x281c) + 2003 - 2003 ^ 0x281c;
                    if (check != 0) {
                        break;
                    }
                    check += 2003;
                    int restored = check - 2003;
                    break;
                }
            case 'c':
                {
                    int check = (c ^ 0x1615) + 1364 - 1364 ^ 0x1615;
                    if (check != 0) {
                        break;
                    }
                    check += 1364;
                    int restored = check - 1364;
                    break;
                }
            case 'd':
                {
                    // check is 0x64; breaks.
                    int check = (c ^ 0x287e) + 637 - 637 ^ 0x287e;
                    if (check != 0) {
                        break;
                    }
                    check += 637;
                    int restored = check - 637;
                    break;
                }
            case 'e':
                {
                    int check = (c ^ 0x1f67) + 783 - 783 ^ 0x1f67;
                    if (check != 0) {
                        break;
                    }
                    check += 783;
                    int restored = check - 783;
                    break;
                }
            case 'g':
                {
                    // check is 0x67; breaks.
                    int check = (c ^ 0x2078) + 1950 - 1950 ^ 0x2078;
                    if (check != 0) {
                        break;
                    }
                    check += 1950;
                    int restored = check - 1950;
                    break;
                }
            case 'h':
                {
                    int check = (c ^ 0x70aa) + 688 - 688 ^ 0x70aa;
                    if (check != 0) {
                        break;
                    }
                    check += 688;
                    int restored = check - 688;
                    break;
                }
            case 'i':
                {
                    // check is 0x69; breaks.
                    int check = (c ^ 0x35e3) + 595 - 595 ^ 0x35e3;
                    if (check != 0) {
                        break;
                    }
                    check += 595;
                    int restored = check - 595;
                    break;
                }
            case 'j':
                {
                    int check = (c ^ 0x6dad) + 1566 - 1566 ^ 0x6dad;
                    if (check != 0) {
                        break;
                    }
                    check += 1566;
                    int restored = check - 1566;
                    break;
                }
            case 'k':
                {
                    // check is 0x6b; breaks.
                    int check = (c ^ 0x64bb) + 1383 - 1383 ^ 0x64bb;
                    if (check != 0) {
                        break;
                    }
                    check += 1383;
                    int restored = check - 1383;
                    break;
                }
            case 'm':
                {
                    int check = (c ^ 0x4f47) + 733 - 733 ^ 0x4f47;
                    if (check != 0) {
                        break;
                    }
                    check += 733;
                    int restored = check - 733;
                    break;
                }
            case 'o':
                {
                    // check is 0x6f; breaks.
                    int check = (c ^ 0x7dc8) + 895 - 895 ^ 0x7dc8;
                    if (check != 0) {
                        break;
                    }
                    check += 895;
                    int restored = check - 895;
                    break;
                }
            case 'p':
                {
                    int check = (c ^ 0x37cb) + 711 - 711 ^ 0x37cb;
                    if (check != 0) {
                        break;
                    }
                    check += 711;
                    int restored = check - 711;
                    break;
                }
            case 'q':
                {
                    // check is 0x71; breaks.
                    int check = (c ^ 0xc73) + 468 - 468 ^ 0xc73;
                    if (check != 0) {
                        break;
                    }
                    check += 468;
                    int restored = check - 468;
                    break;
                }
            case 'r':
                {
                    int check = (c ^ 0x13f7) + 1659 - 1659 ^ 0x13f7;
                    if (check != 0) {
                        break;
                    }
                    check += 1659;
                    int restored = check - 1659;
                    break;
                }
            case 's':
                {
                    // check is 0x73; breaks.
                    int check = (c ^ 0x4047) + 1114 - 1114 ^ 0x4047;
                    if (check != 0) {
                        break;
                    }
                    check += 1114;
                    int restored = check - 1114;
                    break;
                }
            case 'x':
                {
                    // check is 0x78; breaks.
                    int check = (c ^ 0x2096) + 1083 - 1083 ^ 0x2096;
                    if (check != 0) {
                        break;
                    }
                    check += 1083;
                    int restored = check - 1083;
                    break;
                }
            case 'z':
                {
                    int check = (c ^ 0x493b) + 37 - 37 ^ 0x493b;
                    if (check != 0) {
                        break;
                    }
                    check += 37;
                    int restored = check - 37;
                    break;
                }
            case '{':
                {
                    // check is 0x7b; breaks.
                    int check = (c ^ 0x3c44) + 790 - 790 ^ 0x3c44;
                    if (check != 0) {
                        break;
                    }
                    check += 790;
                    int restored = check - 790;
                    break;
                }
            case '|':
                {
                    int check = (c ^ 0x4119) + 1402 - 1402 ^ 0x4119;
                    if (check != 0) {
                        break;
                    }
                    check += 1402;
                    int restored = check - 1402;
                    break;
                }
            case '}':
                {
                    // check is 0x7d; breaks.
                    int check = (c ^ 0x3029) + 555 - 555 ^ 0x3029;
                    if (check != 0) {
                        break;
                    }
                    check += 555;
                    int restored = check - 555;
                    break;
                }
            case '~':
                {
                    // check is 0x7e; the last labelled character, and it breaks like the rest.
                    int check = (c ^ 0xe2f) + 272 - 272 ^ 0xe2f;
                    if (check != 0) {
                        break;
                    }
                    check += 272;
                    int restored = check - 272;
                    break;
                }
            // Catches characters with no label; the first switch produces none of these, so in
            // practice only labelled cases reach this switch.
            default:
                break;
        }
        // Reached by every breaking case above; the five handler cases and the unmatched-hash
        // default return earlier, so each run calls exactly one handler.
        WeightWidgetUpdater.recycleBitmaps(this.items);
    }
}

/*
 * Chooses one of three static helpers on BookkeepingCompositionWidgetSettingsActivity from an
 * integer selector and returns that helper's result. A BookkeepingSettingsInvoker captures an
 * activity and a selector at construction. invoke scrambles the selector with XOR, multiply and
 * add, then matches it against a fixed table in which every entry yields a small character code,
 * and finally switches on that character. The '%' label returns getWidgetId, the '-' label returns
 * getWidgetOptions, and either a selector missing from the table or any other label ends in
 * refreshWidgets. Nothing changes after construction, so each call to invoke depends only on the
 * two final fields.
 */
package com.Belnofen.WoodenLetter.app.widget.bookkeeping;

/**
 * Bundles an activity with a selector so that a caller who only knows the blocks.ResultSupplier
 * type can later reach one of the activity's helpers through invoke, without holding either value
 * itself.
 */
public final class BookkeepingSettingsInvoker implements blocks.ResultSupplier {
    /**
     * Raw integer that invoke transforms before any matching; it is never compared directly, so
     * its effect only shows after the hash step in invoke.
     */
    public final int selector;
    /**
     * Passed unchanged as the sole argument to whichever static helper invoke selects; this class
     * never calls anything on it directly.
     */
    public final BookkeepingCompositionWidgetSettingsActivity activity;

    /**
     * Stores both arguments as given with no validation, so any int selector is accepted, and an
     * unmatched one simply takes the refresh path when invoke runs.
     */
    public BookkeepingSettingsInvoker(BookkeepingCompositionWidgetSettingsActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    /**
     * Runs two switches in sequence: the first turns the hashed selector into a character code or
     * returns early, and the second dispatches on that code. Every path ends by returning the
     * result of one of the three static helpers, always with the stored activity as argument.
     */
    @Override
    public final Object invoke() {
        // The selector is hashed to a character; '%' and '-' pick their own helper, everything else refreshes.
        int obfs;
        // Operators bind as ((selector ^ 0x1f27) * 30737 + 4522) ^ 0xffff83c9, and the multiply
        // wraps in 32-bit int arithmetic, so the labels below span negative and positive values.
        // Because 30737 is odd, multiplying by it is one-to-one on int, as are the XOR and the
        // addition, so each label is reached by exactly one selector and no two selectors share a
        // branch. The final XOR flips all upper 16 bits, including the sign bit.
        switch ((selector ^ 0x1f27) * 30737 + 4522 ^ 0xffff83c9) {
            case -2146684169:
                // The XOR pair and the add-subtract pair both cancel: 0x4b ^ 0x9a8 is 0x9e3,
                // adding and then subtracting 1870 leaves 0x9e3, and XOR with 0x9a8 again gives
                // back 0x4b, so obfs is simply the first literal. Every case in this switch
                // follows the same pattern with its own constants.
                obfs = (0x4b ^ 0x9a8) + 1870 - 1870 ^ 0x9a8;
                // The first literal in every case of this switch is at least 0x20, so obfs is
                // never zero here, and this break is what actually exits the switch with that
                // value.
                if (obfs != 0) break;
                // Only reached when obfs is zero; adding and then subtracting the same number
                // restores zero, and the break below leaves obfs as it was.
                obfs += 1870;
                obfs -= 1870;
                break;
            case -2107207550:
                // Same identity with other keys: 0x28 ^ 0x2eeb is 0x2ec3, the added and subtracted
                // 1140 cancel, and XOR with 0x2eeb restores 0x28.
                obfs = (0x28 ^ 0x2eeb) + 1140 - 1140 ^ 0x2eeb;
                if (obfs != 0) break;
                obfs += 1140;
                obfs -= 1140;
                break;
            case -2062803741:
                obfs = (0x7b ^ 0x598d) + 616 - 616 ^ 0x598d;
                if (obfs != 0) break;
                obfs += 616;
                obfs -= 616;
                break;
            case -1974975844:
                obfs = (0x42 ^ 0x5ed6) + 880 - 880 ^ 0x5ed6;
                if (obfs != 0) break;
                obfs += 880;
                obfs -= 880;
                break;
            case -1829508857:
                obfs = (0x3c ^ 0x7598) + 1701 - 1701 ^ 0x7598;
                if (obfs != 0) break;
                obfs += 1701;
                obfs -= 1701;
                break;
            case -1674435167:
                obfs = (0x5e ^ 0x7fdf) + 472 - 472 ^ 0x7fdf;
                if (obfs != 0) break;
                obfs += 472;
                obfs -= 472;
                break;
            case -1532152403:
                obfs = (0x3d ^ 0x7159) + 1782 - 1782 ^ 0x7159;
                if (obfs != 0) break;
                obfs += 1782;
                obfs -= 1782;
                break;
            case -1517751101:
                obfs = (0x2e ^ 0x4d2a) + 1601 - 1601 ^ 0x4d2a;
                if (obfs != 0) break;
                obfs += 1601;
                obfs -= 1601;
                break;
            case -1422660881:
                obfs = (0x4d ^ 0x2ba6) + 923 - 923 ^ 0x2ba6;
                if (obfs != 0) break;
                obfs += 923;
                obfs -= 923;
                break;
            case -1266878285:
                obfs = (0x7d ^ 0x785f) + 482 - 482 ^ 0x785f;
                if (obfs != 0) break;
                obfs += 482;
                obfs -= 482;
                break;
            case -1133230096:
                obfs = (0x62 ^ 0x6d2a) + 896 - 896 ^ 0x6d2a;
                if (obfs != 0) break;
                obfs += 896;
                obfs -= 896;
                break;
            case -1118862153:
                obfs = (0x5b ^ 0x58f6) + 122 - 122 ^ 0x58f6;
                if (obfs != 0) break;
                obfs += 122;
                obfs -= 122;
                break;
            case -1111835475:
                obfs = (0x7c ^ 0x2a60) + 1482 - 1482 ^ 0x2a60;
                if (obfs != 0) break;
                obfs += 1482;
                obfs -= 1482;
                break;
            case -940858608:
                // Another trace: 0x72 ^ 0xd21 is 0xd53, the plus and minus 373 leave it alone, and
                // 0xd53 ^ 0xd21 is 0x72 again.
                obfs = (0x72 ^ 0xd21) + 373 - 373 ^ 0xd21;
                if (obfs != 0) break;
                obfs += 373;
                obfs -= 373;
                break;
            case -940572374:
                obfs = (0x29 ^ 0x284e) + 1890 - 1890 ^ 0x284e;
                if (obfs != 0) break;
                obfs += 1890;
                obfs -= 1890;
                break;
            case -766354079:
                obfs = (0x52 ^ 0x3c79) + 1017 - 1017 ^ 0x3c79;
                if (obfs != 0) break;
                obfs += 1017;
                obfs -= 1017;
                break;
            case -711334069:
                obfs = (0x60 ^ 0x5cb) + 422 - 422 ^ 0x5cb;
                if (obfs != 0) break;
                obfs += 422;
                obfs -= 422;
                break;
            case -683623514:
                obfs = (0x78 ^ 0x60ba) + 195 - 195 ^ 0x60ba;
                if (obfs != 0) break;
                obfs += 195;
                obfs -= 195;
                break;
            case -544614753:
                obfs = (0x3b ^ 0x34e6) + 451 - 451 ^ 0x34e6;
                if (obfs != 0) break;
                obfs += 451;
                obfs -= 451;
                break;
            case -536914944:
                obfs = (0x2b ^ 0x5f16) + 771 - 771 ^ 0x5f16;
                if (obfs != 0) break;
                obfs += 771;
                obfs -= 771;
                break;
            case -533634981:
                obfs = (0x2f ^ 0x191b) + 961 - 961 ^ 0x191b;
                if (obfs != 0) break;
                obfs += 961;
                obfs -= 961;
                break;
            case -523065178:
                obfs = (0x5f ^ 0x7a6) + 558 - 558 ^ 0x7a6;
                if (obfs != 0) break;
                obfs += 558;
                obfs -= 558;
                break;
            case -390362011:
                obfs = (0x32 ^ 0xdbf) + 1964 - 1964 ^ 0xdbf;
                if (obfs != 0) break;
                obfs += 1964;
                obfs -= 1964;
                break;
            case -370444306:
                // Here 0x54 ^ 0x224 gives 0x270, and XOR with 0x224 returns 0x54, so the assigned
                // value is still the leading literal.
                obfs = (0x54 ^ 0x224) + 314 - 314 ^ 0x224;
                if (obfs != 0) break;
                obfs += 314;
                obfs -= 314;
                break;
            case -274654198:
                obfs = (0x58 ^ 0x7fca) + 615 - 615 ^ 0x7fca;
                if (obfs != 0) break;
                obfs += 615;
                obfs -= 615;
                break;
            case -248527376:
                obfs = (0x24 ^ 0x1241) + 759 - 759 ^ 0x1241;
                if (obfs != 0) break;
                obfs += 759;
                obfs -= 759;
                break;
            case -245110648:
                obfs = (0x25 ^ 0x79fa) + 1471 - 1471 ^ 0x79fa;
                if (obfs != 0) break;
                obfs += 1471;
                obfs -= 1471;
                break;
            case -245075719:
                obfs = (0x2d ^ 0xf24) + 162 - 162 ^ 0xf24;
                if (obfs != 0) break;
                obfs += 162;
                obfs -= 162;
                break;
            case -220040072:
                obfs = (0x5c ^ 0x426f) + 221 - 221 ^ 0x426f;
                if (obfs != 0) break;
                obfs += 221;
                obfs -= 221;
                break;
            case -125902416:
                obfs = (0x20 ^ 0x3546) + 1082 - 1082 ^ 0x3546;
                if (obfs != 0) break;
                obfs += 1082;
                obfs -= 1082;
                break;
            case -36657558:
                obfs = (0x57 ^ 0x384e) + 813 - 813 ^ 0x384e;
                if (obfs != 0) break;
                obfs += 813;
                obfs -= 813;
                break;
            case -5702441:
                obfs = (0x6a ^ 0x9a5) + 401 - 401 ^ 0x9a5;
                if (obfs != 0) break;
                obfs += 401;
                obfs -= 401;
                break;
            case 49087296:
                obfs = (0x26 ^ 0x2ad0) + 1667 - 1667 ^ 0x2ad0;
                if (obfs != 0) break;
                obfs += 1667;
                obfs -= 1667;
                break;
            case 354385551:
                obfs = (0x3e ^ 0x5593) + 705 - 705 ^ 0x5593;
                if (obfs != 0) break;
                obfs += 705;
                obfs -= 705;
                break;
            case 467747478:
                obfs = (0x40 ^ 0xa72) + 1191 - 1191 ^ 0xa72;
                if (obfs != 0) break;
                obfs += 1191;
                obfs -= 1191;
                break;
            case 531027556:
                obfs = (0x7e ^ 0x1553) + 1975 - 1975 ^ 0x1553;
                if (obfs != 0) break;
                obfs += 1975;
                obfs -= 1975;
                break;
            case 572452768:
                obfs = (0x3f ^ 0xc99) + 1962 - 1962 ^ 0xc99;
                if (obfs != 0) break;
                obfs += 1962;
                obfs -= 1962;
                break;
            case 574376035:
                obfs = (0x23 ^ 0x5fb1) + 1470 - 1470 ^ 0x5fb1;
                if (obfs != 0) break;
                obfs += 1470;
                obfs -= 1470;
                break;
            case 639472193:
                obfs = (0x71 ^ 0x4204) + 350 - 350 ^ 0x4204;
                if (obfs != 0) break;
                obfs += 350;
                obfs -= 350;
                break;
            case 670328563:
                obfs = (0x67 ^ 0x5bbc) + 889 - 889 ^ 0x5bbc;
                if (obfs != 0) break;
                obfs += 889;
                obfs -= 889;
                break;
            case 822001467:
                obfs = (0x4c ^ 0x3edf) + 1422 - 1422 ^ 0x3edf;
                if (obfs != 0) break;
                obfs += 1422;
                obfs -= 1422;
                break;
            case 1035894365:
                obfs = (0x3a ^ 0x2b40) + 1090 - 1090 ^ 0x2b40;
                if (obfs != 0) break;
                obfs += 1090;
                obfs -= 1090;
                break;
            case 1084826264:
                obfs = (0x68 ^ 0x5e4d) + 1206 - 1206 ^ 0x5e4d;
                if (obfs != 0) break;
                obfs += 1206;
                obfs -= 1206;
                break;
            case 1113339971:
                obfs = (0x30 ^ 0x535) + 103 - 103 ^ 0x535;
                if (obfs != 0) break;
                obfs += 103;
                obfs -= 103;
                break;
            case 1259963284:
                obfs = (0x5d ^ 0x2ed2) + 1412 - 1412 ^ 0x2ed2;
                if (obfs != 0) break;
                obfs += 1412;
                obfs -= 1412;
                break;
            case 1451497596:
                obfs = (0x27 ^ 0xfb3) + 237 - 237 ^ 0xfb3;
                if (obfs != 0) break;
                obfs += 237;
                obfs -= 237;
                break;
            case 1670128255:
                obfs = (0x7a ^ 0x5c0f) + 397 - 397 ^ 0x5c0f;
                if (obfs != 0) break;
                obfs += 397;
                obfs -= 397;
                break;
            case 1864146933:
                obfs = (0x21 ^ 0x58ca) + 480 - 480 ^ 0x58ca;
                if (obfs != 0) break;
                obfs += 480;
                obfs -= 480;
                break;
            case 1899505040:
                obfs = (0x2c ^ 0x726f) + 1996 - 1996 ^ 0x726f;
                if (obfs != 0) break;
                obfs += 1996;
                obfs -= 1996;
                break;
            case 2000722096:
                // When the key's low byte is smaller, the XOR only touches a few bits: 0x2a ^
                // 0x2828 is 0x2802, and 0x2802 ^ 0x2828 is 0x2a.
                obfs = (0x2a ^ 0x2828) + 892 - 892 ^ 0x2828;
                if (obfs != 0) break;
                obfs += 892;
                obfs -= 892;
                break;
            case 2096860113:
                obfs = (0x22 ^ 0x7166) + 54 - 54 ^ 0x7166;
                if (obfs != 0) break;
                obfs += 54;
                obfs -= 54;
                break;
            case 2146746441:
                obfs = (0x33 ^ 0x48af) + 559 - 559 ^ 0x48af;
                if (obfs != 0) break;
                obfs += 559;
                obfs -= 559;
                break;
            // Any hashed value missing from the labels above means the selector is unknown, and
            // refreshWidgets is the result. This branch has to leave the method because obfs has
            // no initializer; under Java's definite-assignment rule, the next switch may read obfs
            // only if every path into it has assigned a value.
            default: {
                return BookkeepingCompositionWidgetSettingsActivity.refreshWidgets(activity);
            }
        }
        // Every value the first switch can assign lies between 0x20 and 0x7e, so the narrowing
        // cast keeps it intact and it lines up with the printable character labels below. Labels
        // other than '%' and '-' only leave the switch and land on the final refresh.
        switch ((char) obfs) {
            case ' ':
                // The char label has just matched obfs, so obfs equals ' ' here. XOR with 0x2f7f,
                // the cancelling plus and minus 1491, and XOR again with 0x2f7f return that same
                // value, so no case in this switch changes obfs.
                obfs = (obfs ^ 0x2f7f) + 1491 - 1491 ^ 0x2f7f;
                // Since obfs holds a printable, nonzero code in this switch, this break is the
                // branch taken, and control continues to the refresh call after the switch.
                if (obfs != 0) break;
                obfs += 1491;
                obfs -= 1491;
                break;
            case '!':
                obfs = (obfs ^ 0x3ac1) + 1008 - 1008 ^ 0x3ac1;
                if (obfs != 0) break;
                obfs += 1008;
                obfs -= 1008;
                break;
            case '"':
                obfs = (obfs ^ 0x300f) + 98 - 98 ^ 0x300f;
                if (obfs != 0) break;
                obfs += 98;
                obfs -= 98;
                break;
            case '#':
                obfs = (obfs ^ 0x39e5) + 222 - 222 ^ 0x39e5;
                if (obfs != 0) break;
                obfs += 222;
                obfs -= 222;
                break;
            case '$':
                obfs = (obfs ^ 0x33fa) + 162 - 162 ^ 0x33fa;
                if (obfs != 0) break;
                obfs += 162;
                obfs -= 162;
                break;
            // One of only two labels whose result is something other than refreshWidgets.
            case '%':
                // Recomputes obfs to its own value, as the other cases do; nothing reads it
                // afterwards, because the return follows unconditionally.
                obfs = (obfs ^ 0x4241) + 1058 - 1058 ^ 0x4241;
                // The zero check cannot pass for this label's nonzero code, and the block would
                // leave obfs unchanged anyway.
                if (obfs == 0) {
                    obfs += 1058;
                    obfs -= 1058;
                }
                // Unlike the other labels, this one returns at once instead of breaking, so the
                // final refreshWidgets call is skipped and the caller receives getWidgetId's
                // result instead.
                return BookkeepingCompositionWidgetSettingsActivity.getWidgetId(activity);
            case '&':
                obfs = (obfs ^ 0x811) + 1437 - 1437 ^ 0x811;
                if (obfs != 0) break;
                obfs += 1437;
                obfs -= 1437;
                break;
            case '\'':
                obfs = (obfs ^ 0x28f0) + 1861 - 1861 ^ 0x28f0;
                if (obfs != 0) break;
                obfs += 1861;
                obfs -= 1861;
                break;
            case '(':
                obfs = (obfs ^ 0x13d3) + 1288 - 1288 ^ 0x13d3;
                if (obfs != 0) break;
                obfs += 1288;
                obfs -= 1288;
                break;
            case ')':
                obfs = (obfs ^ 0x47e5) + 1006 - 1006 ^ 0x47e5;
                if (obfs != 0) break;
                obfs += 1006;
                obfs -= 1006;
                break;
            case '*':
                obfs = (obfs ^ 0x26e3) + 1110 - 1110 ^ 0x26e3;
                if (obfs != 0) break;
                obfs += 1110;
                obfs -= 1110;
                break;
            case '+':
                obfs = (obfs ^ 0x3b40) + 762 - 762 ^ 0x3b40;
                if (obfs != 0) break;
                obfs += 762;
                obfs -= 762;
                break;
            case ',':
                obfs = (obfs ^ 0xf47) + 938 - 938 ^ 0xf47;
                if (obfs != 0) break;
                obfs += 938;
                obfs -= 938;
                break;
            // Second early-return label, mirroring '%' but handing back getWidgetOptions.
            case '-':
                obfs = (obfs ^ 0x66e2) + 1412 - 1412 ^ 0x66e2;
                // As with '%', this guard is never true for the label's nonzero code and does not
                // affect what is returned.
                if (obfs == 0) {
                    obfs += 1412;
                    obfs -= 1412;
                }
                // Returns directly, so this selector triggers no refresh in this call; only the
                // default branch and the labels that break reach refreshWidgets.
                return BookkeepingCompositionWidgetSettingsActivity.getWidgetOptions(activity);
            case '.':
                obfs = (obfs ^ 0x5e45) + 198 - 198 ^ 0x5e45;
                if (obfs != 0) break;
                obfs += 198;
                obfs -= 198;
                break;
            case '/':
                obfs = (obfs ^ 0x5ce8) + 599 - 599 ^ 0x5ce8;
                if (obfs != 0) break;
                obfs += 599;
                obfs -= 599;
                break;
            case '0':
                obfs = (obfs ^ 0x1039) + 607 - 607 ^ 0x1039;
                if (obfs != 0) break;
                obfs += 607;
                obfs -= 607;
                break;
            case '2':
                obfs = (obfs ^ 0x953) + 1131 - 1131 ^ 0x953;
                if (obfs != 0) break;
                obfs += 1131;
                obfs -= 1131;
                break;
            case '3':
                obfs = (obfs ^ 0x2b6d) + 1205 - 1205 ^ 0x2b6d;
                if (obfs != 0) break;
                obfs += 1205;
                obfs -= 1205;
                break;
            // This switch has no default, so a code with no matching label would also fall out of
            // it and reach the final refresh, the same as the labels that break.
            case ':':
                obfs = (obfs ^ 0x3acf) + 116 - 116 ^ 0x3acf;
                if (obfs != 0) break;
                obfs += 116;
                obfs -= 116;
                break;
            case ';':
                obfs = (obfs ^ 0x2748) + 1513 - 1513 ^ 0x2748;
                if (obfs != 0) break;
                obfs += 1513;
                obfs -= 1513;
                break;
            case '<':
                obfs = (obfs ^ 0x3da3) + 1109 - 1109 ^ 0x3da3;
                if (obfs != 0) break;
                obfs += 1109;
                obfs -= 1109;
                break;
            case '=':
                obfs = (obfs ^ 0x5727) + 1991 - 1991 ^ 0x5727;
                if (obfs != 0) break;
                obfs += 1991;
                obfs -= 1991;
                break;
            case '>':
                obfs = (obfs ^ 0x727b) + 242 - 242 ^ 0x727b;
                if (obfs != 0) break;
                obfs += 242;
                obfs -= 242;
                break;
            case '?':
                obfs = (obfs ^ 0x7b22) + 1814 - 1814 ^ 0x7b22;
                if (obfs != 0) break;
                obfs += 1814;
                obfs -= 1814;
                break;
            case '@':
                obfs = (obfs ^ 0x1a12) + 52 - 52 ^ 0x1a12;
                if (obfs != 0) break;
                obfs += 52;
                obfs -= 52;
                break;
            case 'B':
                obfs = (obfs ^ 0x3c4) + 908 - 908 ^ 0x3c4;
                if (obfs != 0) break;
                obfs += 908;
                obfs -= 908;
                break;
            case 'K':
                obfs = (obfs ^ 0x445b) + 1695 - 1695 ^ 0x445b;
                if (obfs != 0) break;
                obfs += 1695;
                obfs -= 1695;
                break;
            case 'L':
                obfs = (obfs ^ 0x42a4) + 1876 - 1876 ^ 0x42a4;
                if (obfs != 0) break;
                obfs += 1876;
                obfs -= 1876;
                break;
            case 'M':
                obfs = (obfs ^ 0x70a6) + 169 - 169 ^ 0x70a6;
                if (obfs != 0) break;
                obfs += 169;
                obfs -= 169;
                break;
            case 'R':
                obfs = (obfs ^ 0x2ad3) + 468 - 468 ^ 0x2ad3;
                if (obfs != 0) break;
                obfs += 468;
                obfs -= 468;
                break;
            case 'T':
                obfs = (obfs ^ 0x3839) + 1490 - 1490 ^ 0x3839;
                if (obfs != 0) break;
                obfs += 1490;
                obfs -= 1490;
                break;
            case 'W':
                obfs = (obfs ^ 0x2596) + 1866 - 1866 ^ 0x2596;
                if (obfs != 0) break;
                obfs += 1866;
                obfs -= 1866;
                break;
            case 'X':
                obfs = (obfs ^ 0x70) + 1703 - 1703 ^ 0x70;
                if (obfs != 0) break;
                obfs += 1703;
                obfs -= 1703;
                break;
            case '[':
                obfs = (obfs ^ 0x7803) + 963 - 963 ^ 0x7803;
                if (obfs != 0) break;
                obfs += 963;
                obfs -= 963;
                break;
            case '\\':
                obfs = (obfs ^ 0x4bee) + 841 - 841 ^ 0x4bee;
                if (obfs != 0) break;
                obfs += 841;
                obfs -= 841;
                break;
            case ']':
                obfs = (obfs ^ 0x59c5) + 748 - 748 ^ 0x59c5;
                if (obfs != 0) break;
                obfs += 748;
                obfs -= 748;
                break;
            case '^':
                obfs = (obfs ^ 0x26c2) + 947 - 947 ^ 0x26c2;
                if (obfs != 0) break;
                obfs += 947;
                obfs -= 947;
                break;
            case '_':
                obfs = (obfs ^ 0x5b13) + 1316 - 1316 ^ 0x5b13;
                if (obfs != 0) break;
                obfs += 1316;
                obfs -= 1316;
                break;
            case '`':
                obfs = (obfs ^ 0x770b) + 1834 - 1834 ^ 0x770b;
                if (obfs != 0) break;
                obfs += 1834;
                obfs -= 1834;
                break;
            case 'b':
                obfs = (obfs ^ 0x4053) + 467 - 467 ^ 0x4053;
                if (obfs != 0) break;
                obfs += 467;
                obfs -= 467;
                break;
            case 'g':
                obfs = (obfs ^ 0x493) + 267 - 267 ^ 0x493;
                if (obfs != 0) break;
                obfs += 267;
                obfs -= 267;
                break;
            case 'h':
                obfs = (obfs ^ 0x7033) + 575 - 575 ^ 0x7033;
                if (obfs != 0) break;
                obfs += 575;
                obfs -= 575;
                break;
            case 'j':
                obfs = (obfs ^ 0x5277) + 252 - 252 ^ 0x5277;
                if (obfs != 0) break;
                obfs += 252;
                obfs -= 252;
                break;
            case 'q':
                obfs = (obfs ^ 0xee5) + 1856 - 1856 ^ 0xee5;
                if (obfs != 0) break;
                obfs += 1856;
                obfs -= 1856;
                break;
            case 'r':
                obfs = (obfs ^ 0x2274) + 1525 - 1525 ^ 0x2274;
                if (obfs != 0) break;
                obfs += 1525;
                obfs -= 1525;
                break;
            case 'x':
                obfs = (obfs ^ 0x710d) + 252 - 252 ^ 0x710d;
                if (obfs != 0) break;
                obfs += 252;
                obfs -= 252;
                break;
            case 'z':
                obfs = (obfs ^ 0xa8e) + 560 - 560 ^ 0xa8e;
                if (obfs != 0) break;
                obfs += 560;
                obfs -= 560;
                break;
            case '{':
                obfs = (obfs ^ 0x693a) + 694 - 694 ^ 0x693a;
                if (obfs != 0) break;
                obfs += 694;
                obfs -= 694;
                break;
            case '|':
                obfs = (obfs ^ 0x73a5) + 1435 - 1435 ^ 0x73a5;
                if (obfs != 0) break;
                obfs += 1435;
                obfs -= 1435;
                break;
            case '}':
                obfs = (obfs ^ 0x66a0) + 650 - 650 ^ 0x66a0;
                if (obfs != 0) break;
                obfs += 650;
                obfs -= 650;
                break;
            case '~':
                // Last label; like every breaking case above it, it leaves obfs unchanged and
                // drops through to the refresh call.
                obfs = (obfs ^ 0x6b5) + 697 - 697 ^ 0x6b5;
                if (obfs != 0) break;
                obfs += 697;
                obfs -= 697;
                break;
        }
        // Shared fallback for every matched label except '%' and '-', each of which broke out of
        // the switch above. A selector that misses the first table returned refreshWidgets earlier
        // and never gets here, so both kinds of non-special selector end with the same helper's
        // result.
        return BookkeepingCompositionWidgetSettingsActivity.refreshWidgets(activity);
    }
}

/*
 * Wraps an AnnualReportStore and an int seed so that a later invoke call picks one of two static
 * AnnualReportStore calls, premiumFile or readStateOf, each given the stored source. The seed is
 * scrambled by XOR, multiply and add into a switch key. A matching key sets an int code, which is
 * cast to a char and matched a second time. Only the '#' branch of that second match returns
 * premiumFile. An unmatched key, any other char and every case that breaks all end in readStateOf.
 * Both fields are final and the arithmetic has no side effects, so repeated invoke calls on one
 * instance always take the same branch.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

/**
 * An instance is fixed once built, because the class is final and both its fields are final. The
 * branch invoke chooses depends only on seed; source is only passed along.
 */
public final class DeferredAction implements blocks.ResultSupplier {
    /**
     * Any int is accepted. It is never compared directly but only through the scrambled key in
     * invoke, so seeds that are close in value need not land in nearby or matching cases.
     */
    public final int seed;
    /**
     * Passed unchanged as the only argument to whichever AnnualReportStore method invoke ends in.
     * This class never reads it and keeps whatever reference the constructor was given, null
     * included.
     */
    public final AnnualReportStore source;

    /**
     * The arguments come in the order (source, seed), the reverse of the field order. Nothing is
     * validated, so the caller is responsible for pairing the store with the seed it intends.
     */
    public DeferredAction(AnnualReportStore source, int seed) {
        this.seed = seed;
        this.source = source;
    }

    // The scrambled seed is mapped to a symbol; only the symbol '#' selects premiumFile,
    // every other seed falls through to readStateOf.
    @Override
    public final Object invoke() {
        // code is definitely assigned on every path that reaches the char cast. Each case sets it
        // before breaking, and the default returns instead of leaving the switch.
        int code;
        // Java binds * and + tighter than ^, so the key is ((seed ^ 0xffff8a64) * 21761 + 19725) ^
        // 0xffffdf05, and int overflow wraps silently. Each step is a bijection on 32-bit ints.
        // XOR with a constant undoes itself, adding 19725 is a shift, and 21761 is odd, so
        // multiplying by it is invertible modulo 2^32. Hence every case label below is reached by
        // exactly one seed, and every other seed takes the default.
        switch ((seed ^ 0xffff8a64) * 21761 + 19725 ^ 0xffffdf05) {
            // The labels are distinct and listed in ascending signed order. That order has no
            // effect on which branch runs, because only one label can equal the key.
            case -2146977013:
                // Because + and - bind before ^, this reads ((0x35 ^ 0x5b74) + 1936 - 1936) ^
                // 0x5b74. The 1936 terms cancel, and XOR-ing twice with 0x5b74 restores the first
                // operand, so code becomes 0x35, which is 53. Every case below follows this
                // pattern and leaves code equal to its first literal.
                code = (0x35 ^ 0x5b74) + 1936 - 1936 ^ 0x5b74;
                // code is 53 here, which is nonzero, so the case ends at this break with code
                // holding that value.
                if (code != 0) {
                    break;
                }
                // Adding and then subtracting the same amount returns the original int even when
                // the sum overflows, because int arithmetic wraps modulo 2^32. Either way, this
                // pair leaves code as it was.
                code += 1936;
                code -= 1936;
                break;
            case -2100594146:
                // (0x3e ^ 0x68dd) + 915 - 915 ^ 0x68dd reduces to 0x3e, which is 62. The 915 terms
                // cancel before the outer XOR, and that XOR then undoes the inner one.
                code = (0x3e ^ 0x68dd) + 915 - 915 ^ 0x68dd;
                if (code != 0) {
                    break;
                }
                code += 915;
                code -= 915;
                break;
            case -2035925550:
                // The same identity with mask 0x14fe and offset 993 gives code 0x3f, which is 63.
                // The nonzero test below then ends the case.
                code = (0x3f ^ 0x14fe) + 993 - 993 ^ 0x14fe;
                if (code != 0) {
                    break;
                }
                code += 993;
                code -= 993;
                break;
            case -2032702262:
                code = (0x56 ^ 0x45da) + 1822 - 1822 ^ 0x45da;
                if (code != 0) {
                    break;
                }
                code += 1822;
                code -= 1822;
                break;
            case -2018958347:
                code = (0x57 ^ 0x4cd4) + 651 - 651 ^ 0x4cd4;
                if (code != 0) {
                    break;
                }
                code += 651;
                code -= 651;
                break;
            case -1663787938:
                code = (0x65 ^ 0x4ccc) + 1678 - 1678 ^ 0x4ccc;
                if (code != 0) {
                    break;
                }
                code += 1678;
                code -= 1678;
                break;
            case -1570229657:
                code = (0x60 ^ 0x3fa9) + 987 - 987 ^ 0x3fa9;
                if (code != 0) {
                    break;
                }
                code += 987;
                code -= 987;
                break;
            case -1566341399:
                code = (0x54 ^ 0x125d) + 873 - 873 ^ 0x125d;
                if (code != 0) {
                    break;
                }
                code += 873;
                code -= 873;
                break;
            case -1453141061:
                code = (0x51 ^ 0x2175) + 200 - 200 ^ 0x2175;
                if (code != 0) {
                    break;
                }
                code += 200;
                code -= 200;
                break;
            case -1292239818:
                // Worked through: 0x3c ^ 0x159 is 0x165. Adding and removing 156 keeps 0x165, and
                // 0x165 ^ 0x159 gives back 0x3c, so code is 60.
                code = (0x3c ^ 0x159) + 156 - 156 ^ 0x159;
                if (code != 0) {
                    break;
                }
                code += 156;
                code -= 156;
                break;
            case -1233031252:
                code = (0x2f ^ 0x112b) + 1251 - 1251 ^ 0x112b;
                if (code != 0) {
                    break;
                }
                code += 1251;
                code -= 1251;
                break;
            case -1232968630:
                code = (0x7c ^ 0x6ecb) + 860 - 860 ^ 0x6ecb;
                if (code != 0) {
                    break;
                }
                code += 860;
                code -= 860;
                break;
            case -1110396901:
                code = (0x24 ^ 0x609e) + 350 - 350 ^ 0x609e;
                if (code != 0) {
                    break;
                }
                code += 350;
                code -= 350;
                break;
            case -1075501026:
                code = (0x70 ^ 0x7e45) + 1413 - 1413 ^ 0x7e45;
                if (code != 0) {
                    break;
                }
                code += 1413;
                code -= 1413;
                break;
            case -1043352256:
                code = (0x48 ^ 0x7d49) + 643 - 643 ^ 0x7d49;
                if (code != 0) {
                    break;
                }
                code += 643;
                code -= 643;
                break;
            case -1018937115:
                code = (0x3d ^ 0x234c) + 1739 - 1739 ^ 0x234c;
                if (code != 0) {
                    break;
                }
                code += 1739;
                code -= 1739;
                break;
            case -961143043:
                code = (0x47 ^ 0x6ed5) + 547 - 547 ^ 0x6ed5;
                if (code != 0) {
                    break;
                }
                code += 547;
                code -= 547;
                break;
            case -918318098:
                // 0x2a ^ 0x3c8 is 0x3e2. The 377 terms cancel, and 0x3e2 ^ 0x3c8 returns 0x2a, so
                // code is 42.
                code = (0x2a ^ 0x3c8) + 377 - 377 ^ 0x3c8;
                if (code != 0) {
                    break;
                }
                code += 377;
                code -= 377;
                break;
            case -831982124:
                code = (0x69 ^ 0x382a) + 964 - 964 ^ 0x382a;
                if (code != 0) {
                    break;
                }
                code += 964;
                code -= 964;
                break;
            case -755041989:
                code = (0x2e ^ 0x1206) + 110 - 110 ^ 0x1206;
                if (code != 0) {
                    break;
                }
                code += 110;
                code -= 110;
                break;
            case -746052927:
                code = (0x5e ^ 0x3501) + 1756 - 1756 ^ 0x3501;
                if (code != 0) {
                    break;
                }
                code += 1756;
                code -= 1756;
                break;
            case -668176429:
                code = (0x7e ^ 0x5bc5) + 1712 - 1712 ^ 0x5bc5;
                if (code != 0) {
                    break;
                }
                code += 1712;
                code -= 1712;
                break;
            case -652619956:
                // 0x4a ^ 0x281 is 0x2cb. After the 1973 terms cancel, 0x2cb ^ 0x281 is 0x4a, so
                // code is 74.
                code = (0x4a ^ 0x281) + 1973 - 1973 ^ 0x281;
                if (code != 0) {
                    break;
                }
                code += 1973;
                code -= 1973;
                break;
            case -576108172:
                code = (0x3b ^ 0x865) + 1731 - 1731 ^ 0x865;
                if (code != 0) {
                    break;
                }
                code += 1731;
                code -= 1731;
                break;
            case -490629788:
                code = (0x20 ^ 0x5f27) + 1273 - 1273 ^ 0x5f27;
                if (code != 0) {
                    break;
                }
                code += 1273;
                code -= 1273;
                break;
            case -462012072:
                // 0x5f ^ 0x6e33 is 0x6e6c, and XOR with 0x6e33 again restores 0x5f, so code is 95.
                // The 88 terms in between change nothing.
                code = (0x5f ^ 0x6e33) + 88 - 88 ^ 0x6e33;
                if (code != 0) {
                    break;
                }
                code += 88;
                code -= 88;
                break;
            case -433302709:
                code = (0x28 ^ 0x4b22) + 663 - 663 ^ 0x4b22;
                if (code != 0) {
                    break;
                }
                code += 663;
                code -= 663;
                break;
            case -269722122:
                code = (0x49 ^ 0x6c13) + 599 - 599 ^ 0x6c13;
                if (code != 0) {
                    break;
                }
                code += 599;
                code -= 599;
                break;
            case -258700160:
                code = (0x61 ^ 0x1c06) + 220 - 220 ^ 0x1c06;
                if (code != 0) {
                    break;
                }
                code += 220;
                code -= 220;
                break;
            case -248962419:
                code = (0x2d ^ 0x1eab) + 445 - 445 ^ 0x1eab;
                if (code != 0) {
                    break;
                }
                code += 445;
                code -= 445;
                break;
            case -245423733:
                code = (0x6b ^ 0x25b2) + 1980 - 1980 ^ 0x25b2;
                if (code != 0) {
                    break;
                }
                code += 1980;
                code -= 1980;
                break;
            case -244115274:
                code = (0x26 ^ 0x2f9f) + 1325 - 1325 ^ 0x2f9f;
                if (code != 0) {
                    break;
                }
                code += 1325;
                code -= 1325;
                break;
            case -209742293:
                code = (0x29 ^ 0x6e01) + 272 - 272 ^ 0x6e01;
                if (code != 0) {
                    break;
                }
                code += 272;
                code -= 272;
                break;
            case 72234243:
                // 0x58 ^ 0x49a is 0x4c2. With the 1923 terms cancelled, 0x4c2 ^ 0x49a is 0x58, so
                // code is 88.
                code = (0x58 ^ 0x49a) + 1923 - 1923 ^ 0x49a;
                if (code != 0) {
                    break;
                }
                code += 1923;
                code -= 1923;
                break;
            case 177884432:
                code = (0x63 ^ 0x2e45) + 1248 - 1248 ^ 0x2e45;
                if (code != 0) {
                    break;
                }
                code += 1248;
                code -= 1248;
                break;
            case 292539247:
                code = (0x64 ^ 0x5b15) + 705 - 705 ^ 0x5b15;
                if (code != 0) {
                    break;
                }
                code += 705;
                code -= 705;
                break;
            case 308708509:
                code = (0x74 ^ 0x3c2b) + 902 - 902 ^ 0x3c2b;
                if (code != 0) {
                    break;
                }
                code += 902;
                code -= 902;
                break;
            case 466139639:
                // 0x37 ^ 0x3cb9 is 0x3c8e, and 0x3c8e ^ 0x3cb9 is 0x37, so code is 55.
                code = (0x37 ^ 0x3cb9) + 152 - 152 ^ 0x3cb9;
                if (code != 0) {
                    break;
                }
                code += 152;
                code -= 152;
                break;
            case 655152244:
                code = (0x23 ^ 0x3ee) + 1861 - 1861 ^ 0x3ee;
                if (code != 0) {
                    break;
                }
                code += 1861;
                code -= 1861;
                break;
            case 754797096:
                code = (0x2c ^ 0x46c1) + 574 - 574 ^ 0x46c1;
                if (code != 0) {
                    break;
                }
                code += 574;
                code -= 574;
                break;
            case 871903178:
                code = (0x5a ^ 0x3e03) + 57 - 57 ^ 0x3e03;
                if (code != 0) {
                    break;
                }
                code += 57;
                code -= 57;
                break;
            case 1130307563:
                code = (0x22 ^ 0x2f18) + 1264 - 1264 ^ 0x2f18;
                if (code != 0) {
                    break;
                }
                code += 1264;
                code -= 1264;
                break;
            case 1136817958:
                code = (0x7b ^ 0x5e05) + 568 - 568 ^ 0x5e05;
                if (code != 0) {
                    break;
                }
                code += 568;
                code -= 568;
                break;
            case 1145475886:
                // 0x5c ^ 0x21a is 0x246. After the 1928 terms cancel, 0x246 ^ 0x21a is 0x5c, so
                // code is 92.
                code = (0x5c ^ 0x21a) + 1928 - 1928 ^ 0x21a;
                if (code != 0) {
                    break;
                }
                code += 1928;
                code -= 1928;
                break;
            case 1180687762:
                // 0x4e ^ 0xe87 is 0xec9, and 0xec9 ^ 0xe87 returns 0x4e, so code is 78. The 559
                // terms cancel in between.
                code = (0x4e ^ 0xe87) + 559 - 559 ^ 0xe87;
                if (code != 0) {
                    break;
                }
                code += 559;
                code -= 559;
                break;
            case 1223706514:
                code = (0x71 ^ 0x3cb0) + 1156 - 1156 ^ 0x3cb0;
                if (code != 0) {
                    break;
                }
                code += 1156;
                code -= 1156;
                break;
            case 1335323611:
                code = (0x27 ^ 0x7466) + 775 - 775 ^ 0x7466;
                if (code != 0) {
                    break;
                }
                code += 775;
                code -= 775;
                break;
            case 1337221321:
                code = (0x7d ^ 0x493e) + 1009 - 1009 ^ 0x493e;
                if (code != 0) {
                    break;
                }
                code += 1009;
                code -= 1009;
                break;
            case 1401921450:
                code = (0x2b ^ 0x4cc1) + 1410 - 1410 ^ 0x4cc1;
                if (code != 0) {
                    break;
                }
                code += 1410;
                code -= 1410;
                break;
            case 1429376615:
                // 0x21 ^ 0x3457 is 0x3476, and XOR with 0x3457 again gives 0x21, so code is 33.
                code = (0x21 ^ 0x3457) + 233 - 233 ^ 0x3457;
                if (code != 0) {
                    break;
                }
                code += 233;
                code -= 233;
                break;
            case 1445678018:
                code = (0x5b ^ 0x4d30) + 1525 - 1525 ^ 0x4d30;
                if (code != 0) {
                    break;
                }
                code += 1525;
                code -= 1525;
                break;
            case 1452164920:
                code = (0x6c ^ 0x732c) + 1795 - 1795 ^ 0x732c;
                if (code != 0) {
                    break;
                }
                code += 1795;
                code -= 1795;
                break;
            case 1623920452:
                code = (0x25 ^ 0x55de) + 1442 - 1442 ^ 0x55de;
                if (code != 0) {
                    break;
                }
                code += 1442;
                code -= 1442;
                break;
            case 1630939172:
                code = (0x3a ^ 0x544e) + 669 - 669 ^ 0x544e;
                if (code != 0) {
                    break;
                }
                code += 669;
                code -= 669;
                break;
            case 1817925341:
                // 0x40 ^ 0x83c is 0x87c, and 0x87c ^ 0x83c is 0x40, so code is 64.
                code = (0x40 ^ 0x83c) + 714 - 714 ^ 0x83c;
                if (code != 0) {
                    break;
                }
                code += 714;
                code -= 714;
                break;
            case 1852545242:
                code = (0x5d ^ 0x6186) + 207 - 207 ^ 0x6186;
                if (code != 0) {
                    break;
                }
                code += 207;
                code -= 207;
                break;
            case 1981231846:
                code = (0x38 ^ 0x5113) + 1819 - 1819 ^ 0x5113;
                if (code != 0) {
                    break;
                }
                code += 1819;
                code -= 1819;
                break;
            case 2051154960:
                // 0x6f ^ 0x270 is 0x21f. After the 831 terms cancel, 0x21f ^ 0x270 is 0x6f, so
                // code is 111.
                code = (0x6f ^ 0x270) + 831 - 831 ^ 0x270;
                if (code != 0) {
                    break;
                }
                code += 831;
                code -= 831;
                break;
            case 2055785338:
                code = (0x42 ^ 0x37ce) + 1713 - 1713 ^ 0x37ce;
                if (code != 0) {
                    break;
                }
                code += 1713;
                code -= 1713;
                break;
            case 2115231413:
                code = (0x6d ^ 0x7f02) + 1703 - 1703 ^ 0x7f02;
                if (code != 0) {
                    break;
                }
                code += 1703;
                code -= 1703;
                break;
            case 2146658202:
                // 0x45 ^ 0x10e6 is 0x10a3, and 0x10a3 ^ 0x10e6 is 0x45, so code is 69. This is the
                // last label before the default.
                code = (0x45 ^ 0x10e6) + 1242 - 1242 ^ 0x10e6;
                if (code != 0) {
                    break;
                }
                code += 1242;
                code -= 1242;
                break;
            // Every seed whose key matches no label comes here. That is all seeds except one per
            // label. It returns at once and skips the char switch, so code is never read on this
            // path.
            default:
                return AnnualReportStore.readStateOf(source);
        }
        // The cast keeps the value unchanged. Every code assigned above lies between 0x20 and
        // 0x7e, well inside char range, so the second switch sees the same number.
        char symbol = (char) code;
        // Matching is by char value, so a code of 0x23 reaches case '#'. Every other case ends by
        // breaking out of this switch, and so does the default. All those paths reach the
        // readStateOf call at the end of the method.
        switch (symbol) {
            // ' ' is 32, and (32 ^ 0x1ea) + 1921 - 1921 ^ 0x1ea gives back 32. probe therefore
            // equals symbol and is nonzero, and the first break leaves the switch.
            case ' ':
                {
                    // The braces give each case its own scope, which lets every case declare probe
                    // and restored under the same names without a clash.
                    int probe = (symbol ^ 0x1ea) + 1921 - 1921 ^ 0x1ea;
                    if (probe != 0) {
                        break;
                    }
                    // This would run only for a zero probe. restored then equals probe as it was
                    // before the addition.
                    probe += 1921;
                    int restored = probe - 1921;
                    break;
                }
            case '!':
                {
                    // '!' is 33. 33 ^ 0x34b2 is 0x3493, the 1327 terms cancel, and 0x3493 ^ 0x34b2
                    // returns 33, so the break below is taken.
                    int probe = (symbol ^ 0x34b2) + 1327 - 1327 ^ 0x34b2;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1327;
                    int restored = probe - 1327;
                    break;
                }
            case '"':
                {
                    int probe = (symbol ^ 0x587d) + 869 - 869 ^ 0x587d;
                    if (probe != 0) {
                        break;
                    }
                    probe += 869;
                    int restored = probe - 869;
                    break;
                }
            // This is the only case that returns instead of breaking, which makes it the single
            // route to premiumFile.
            case '#':
                {
                    // '#' is 35. 35 ^ 0x710 is 0x733, the 537 terms cancel, and 0x733 ^ 0x710
                    // restores 35, so probe is nonzero.
                    int probe = (symbol ^ 0x710) + 537 - 537 ^ 0x710;
                    // Here the zero test guards a block rather than a break. Both outcomes go on
                    // to the return below, so probe has no influence on the result.
                    if (probe == 0) {
                        probe += 537;
                        int restored = probe - 537;
                    }
                    // source is forwarded as given. Whatever premiumFile returns or throws passes
                    // straight out of invoke.
                    return AnnualReportStore.premiumFile(source);
                }
            case '$':
                {
                    int probe = (symbol ^ 0x6ccb) + 330 - 330 ^ 0x6ccb;
                    if (probe != 0) {
                        break;
                    }
                    probe += 330;
                    int restored = probe - 330;
                    break;
                }
            case '%':
                {
                    int probe = (symbol ^ 0x77cd) + 144 - 144 ^ 0x77cd;
                    if (probe != 0) {
                        break;
                    }
                    probe += 144;
                    int restored = probe - 144;
                    break;
                }
            case '&':
                {
                    int probe = (symbol ^ 0x3b01) + 493 - 493 ^ 0x3b01;
                    if (probe != 0) {
                        break;
                    }
                    probe += 493;
                    int restored = probe - 493;
                    break;
                }
            case '\'':
                {
                    // '\'' is 39, or 0x27. 0x27 ^ 0x127 is 0x100, and 0x100 ^ 0x127 is 0x27 again,
                    // so probe is 39 and the case breaks.
                    int probe = (symbol ^ 0x127) + 464 - 464 ^ 0x127;
                    if (probe != 0) {
                        break;
                    }
                    probe += 464;
                    int restored = probe - 464;
                    break;
                }
            case '(':
                {
                    int probe = (symbol ^ 0x1fc7) + 521 - 521 ^ 0x1fc7;
                    if (probe != 0) {
                        break;
                    }
                    probe += 521;
                    int restored = probe - 521;
                    break;
                }
            case ')':
                {
                    int probe = (symbol ^ 0x2f09) + 1188 - 1188 ^ 0x2f09;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1188;
                    int restored = probe - 1188;
                    break;
                }
            case '*':
                {
                    int probe = (symbol ^ 0x7518) + 236 - 236 ^ 0x7518;
                    if (probe != 0) {
                        break;
                    }
                    probe += 236;
                    int restored = probe - 236;
                    break;
                }
            case '+':
                {
                    int probe = (symbol ^ 0x4782) + 1055 - 1055 ^ 0x4782;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1055;
                    int restored = probe - 1055;
                    break;
                }
            case ',':
                {
                    int probe = (symbol ^ 0x310a) + 1662 - 1662 ^ 0x310a;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1662;
                    int restored = probe - 1662;
                    break;
                }
            case '-':
                {
                    int probe = (symbol ^ 0x5a87) + 543 - 543 ^ 0x5a87;
                    if (probe != 0) {
                        break;
                    }
                    probe += 543;
                    int restored = probe - 543;
                    break;
                }
            case '.':
                {
                    int probe = (symbol ^ 0x7ff2) + 1447 - 1447 ^ 0x7ff2;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1447;
                    int restored = probe - 1447;
                    break;
                }
            case '/':
                {
                    int probe = (symbol ^ 0x6779) + 751 - 751 ^ 0x6779;
                    if (probe != 0) {
                        break;
                    }
                    probe += 751;
                    int restored = probe - 751;
                    break;
                }
            case '5':
                {
                    // '5' is 53, or 0x35. 0x35 ^ 0x5555 is 0x5560, and 0x5560 ^ 0x5555 returns
                    // 0x35, so probe is nonzero.
                    int probe = (symbol ^ 0x5555) + 1758 - 1758 ^ 0x5555;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1758;
                    int restored = probe - 1758;
                    break;
                }
            case '7':
                {
                    int probe = (symbol ^ 0x6ebe) + 91 - 91 ^ 0x6ebe;
                    if (probe != 0) {
                        break;
                    }
                    probe += 91;
                    int restored = probe - 91;
                    break;
                }
            case '8':
                {
                    int probe = (symbol ^ 0x2714) + 650 - 650 ^ 0x2714;
                    if (probe != 0) {
                        break;
                    }
                    probe += 650;
                    int restored = probe - 650;
                    break;
                }
            case ':':
                {
                    int probe = (symbol ^ 0x47d9) + 984 - 984 ^ 0x47d9;
                    if (probe != 0) {
                        break;
                    }
                    probe += 984;
                    int restored = probe - 984;
                    break;
                }
            case ';':
                {
                    int probe = (symbol ^ 0x648) + 650 - 650 ^ 0x648;
                    if (probe != 0) {
                        break;
                    }
                    probe += 650;
                    int restored = probe - 650;
                    break;
                }
            case '<':
                {
                    int probe = (symbol ^ 0x7a22) + 657 - 657 ^ 0x7a22;
                    if (probe != 0) {
                        break;
                    }
                    probe += 657;
                    int restored = probe - 657;
                    break;
                }
            case '=':
                {
                    int probe = (symbol ^ 0x5ed1) + 423 - 423 ^ 0x5ed1;
                    if (probe != 0) {
                        break;
                    }
                    probe += 423;
                    int restored = probe - 423;
                    break;
                }
            case '>':
                {
                    int probe = (symbol ^ 0x3ed1) + 1160 - 1160 ^ 0x3ed1;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1160;
                    int restored = probe - 1160;
                    break;
                }
            case '?':
                {
                    int probe = (symbol ^ 0x4bac) + 39 - 39 ^ 0x4bac;
                    if (probe != 0) {
                        break;
                    }
                    probe += 39;
                    int restored = probe - 39;
                    break;
                }
            case '@':
                {
                    int probe = (symbol ^ 0x2a97) + 1712 - 1712 ^ 0x2a97;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1712;
                    int restored = probe - 1712;
                    break;
                }
            case 'B':
                {
                    // 'B' is 66. 0x42 ^ 0x4db is 0x499, the 694 terms cancel, and 0x499 ^ 0x4db is
                    // 0x42, so the case breaks.
                    int probe = (symbol ^ 0x4db) + 694 - 694 ^ 0x4db;
                    if (probe != 0) {
                        break;
                    }
                    probe += 694;
                    int restored = probe - 694;
                    break;
                }
            case 'E':
                {
                    int probe = (symbol ^ 0x3f6) + 1972 - 1972 ^ 0x3f6;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1972;
                    int restored = probe - 1972;
                    break;
                }
            case 'G':
                {
                    int probe = (symbol ^ 0x73e0) + 175 - 175 ^ 0x73e0;
                    if (probe != 0) {
                        break;
                    }
                    probe += 175;
                    int restored = probe - 175;
                    break;
                }
            case 'H':
                {
                    int probe = (symbol ^ 0x1d2d) + 1135 - 1135 ^ 0x1d2d;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1135;
                    int restored = probe - 1135;
                    break;
                }
            case 'I':
                {
                    int probe = (symbol ^ 0x4eab) + 1415 - 1415 ^ 0x4eab;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1415;
                    int restored = probe - 1415;
                    break;
                }
            case 'J':
                {
                    int probe = (symbol ^ 0x574e) + 952 - 952 ^ 0x574e;
                    if (probe != 0) {
                        break;
                    }
                    probe += 952;
                    int restored = probe - 952;
                    break;
                }
            case 'N':
                {
                    int probe = (symbol ^ 0x26d5) + 1243 - 1243 ^ 0x26d5;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1243;
                    int restored = probe - 1243;
                    break;
                }
            case 'Q':
                {
                    int probe = (symbol ^ 0x6375) + 1265 - 1265 ^ 0x6375;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1265;
                    int restored = probe - 1265;
                    break;
                }
            case 'T':
                {
                    // 'T' is 84, or 0x54. 0x54 ^ 0x854 is 0x800, and 0x800 ^ 0x854 is 0x54 again,
                    // so probe is nonzero.
                    int probe = (symbol ^ 0x854) + 568 - 568 ^ 0x854;
                    if (probe != 0) {
                        break;
                    }
                    probe += 568;
                    int restored = probe - 568;
                    break;
                }
            case 'V':
                {
                    int probe = (symbol ^ 0x3b0e) + 256 - 256 ^ 0x3b0e;
                    if (probe != 0) {
                        break;
                    }
                    probe += 256;
                    int restored = probe - 256;
                    break;
                }
            case 'W':
                {
                    // 'W' is 87. The offset here is only 8, but it still cancels, so probe is 87
                    // and the case breaks.
                    int probe = (symbol ^ 0x6b25) + 8 - 8 ^ 0x6b25;
                    if (probe != 0) {
                        break;
                    }
                    probe += 8;
                    int restored = probe - 8;
                    break;
                }
            case 'X':
                {
                    // 'X' is 88, or 0x58. 0x58 ^ 0x582c is 0x5874, and 0x5874 ^ 0x582c returns
                    // 0x58.
                    int probe = (symbol ^ 0x582c) + 1641 - 1641 ^ 0x582c;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1641;
                    int restored = probe - 1641;
                    break;
                }
            case 'Z':
                {
                    int probe = (symbol ^ 0x2b04) + 232 - 232 ^ 0x2b04;
                    if (probe != 0) {
                        break;
                    }
                    probe += 232;
                    int restored = probe - 232;
                    break;
                }
            case '[':
                {
                    int probe = (symbol ^ 0x438a) + 1729 - 1729 ^ 0x438a;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1729;
                    int restored = probe - 1729;
                    break;
                }
            case '\\':
                {
                    int probe = (symbol ^ 0x22ec) + 902 - 902 ^ 0x22ec;
                    if (probe != 0) {
                        break;
                    }
                    probe += 902;
                    int restored = probe - 902;
                    break;
                }
            case ']':
                {
                    int probe = (symbol ^ 0x313f) + 857 - 857 ^ 0x313f;
                    if (probe != 0) {
                        break;
                    }
                    probe += 857;
                    int restored = probe - 857;
                    break;
                }
            case '^':
                {
                    int probe = (symbol ^ 0x72d2) + 391 - 391 ^ 0x72d2;
                    if (probe != 0) {
                        break;
                    }
                    probe += 391;
                    int restored = probe - 391;
                    break;
                }
            case '_':
                {
                    int probe = (symbol ^ 0x7174) + 1446 - 1446 ^ 0x7174;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1446;
                    int restored = probe - 1446;
                    break;
                }
            case '`':
                {
                    int probe = (symbol ^ 0x7be7) + 79 - 79 ^ 0x7be7;
                    if (probe != 0) {
                        break;
                    }
                    probe += 79;
                    int restored = probe - 79;
                    break;
                }
            case 'a':
                {
                    // 'a' is 97, or 0x61. 0x61 ^ 0x27a4 is 0x27c5, and XOR with 0x27a4 again gives
                    // 0x61, so probe is nonzero and the case breaks.
                    int probe = (symbol ^ 0x27a4) + 1459 - 1459 ^ 0x27a4;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1459;
                    int restored = probe - 1459;
                    break;
                }
            case 'c':
                {
                    int probe = (symbol ^ 0x5bc3) + 385 - 385 ^ 0x5bc3;
                    if (probe != 0) {
                        break;
                    }
                    probe += 385;
                    int restored = probe - 385;
                    break;
                }
            case 'd':
                {
                    int probe = (symbol ^ 0x1f6d) + 737 - 737 ^ 0x1f6d;
                    if (probe != 0) {
                        break;
                    }
                    probe += 737;
                    int restored = probe - 737;
                    break;
                }
            case 'e':
                {
                    int probe = (symbol ^ 0x3ce7) + 1841 - 1841 ^ 0x3ce7;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1841;
                    int restored = probe - 1841;
                    break;
                }
            case 'i':
                {
                    int probe = (symbol ^ 0x1e3a) + 246 - 246 ^ 0x1e3a;
                    if (probe != 0) {
                        break;
                    }
                    probe += 246;
                    int restored = probe - 246;
                    break;
                }
            case 'k':
                {
                    int probe = (symbol ^ 0x73b2) + 719 - 719 ^ 0x73b2;
                    if (probe != 0) {
                        break;
                    }
                    probe += 719;
                    int restored = probe - 719;
                    break;
                }
            case 'l':
                {
                    int probe = (symbol ^ 0x2eb1) + 128 - 128 ^ 0x2eb1;
                    if (probe != 0) {
                        break;
                    }
                    probe += 128;
                    int restored = probe - 128;
                    break;
                }
            case 'm':
                {
                    // 'm' is 109, or 0x6d. 0x6d ^ 0x587 is 0x5ea, and 0x5ea ^ 0x587 is 0x6d, so
                    // probe keeps the char value.
                    int probe = (symbol ^ 0x587) + 1107 - 1107 ^ 0x587;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1107;
                    int restored = probe - 1107;
                    break;
                }
            case 'o':
                {
                    int probe = (symbol ^ 0x5bab) + 916 - 916 ^ 0x5bab;
                    if (probe != 0) {
                        break;
                    }
                    probe += 916;
                    int restored = probe - 916;
                    break;
                }
            case 'p':
                {
                    int probe = (symbol ^ 0x30b7) + 784 - 784 ^ 0x30b7;
                    if (probe != 0) {
                        break;
                    }
                    probe += 784;
                    int restored = probe - 784;
                    break;
                }
            case 'q':
                {
                    int probe = (symbol ^ 0x3e33) + 1545 - 1545 ^ 0x3e33;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1545;
                    int restored = probe - 1545;
                    break;
                }
            case 't':
                {
                    int probe = (symbol ^ 0x4550) + 274 - 274 ^ 0x4550;
                    if (probe != 0) {
                        break;
                    }
                    probe += 274;
                    int restored = probe - 274;
                    break;
                }
            case '{':
                {
                    int probe = (symbol ^ 0x2771) + 1827 - 1827 ^ 0x2771;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1827;
                    int restored = probe - 1827;
                    break;
                }
            case '|':
                {
                    int probe = (symbol ^ 0x3957) + 155 - 155 ^ 0x3957;
                    if (probe != 0) {
                        break;
                    }
                    probe += 155;
                    int restored = probe - 155;
                    break;
                }
            case '}':
                {
                    int probe = (symbol ^ 0x7bf8) + 845 - 845 ^ 0x7bf8;
                    if (probe != 0) {
                        break;
                    }
                    probe += 845;
                    int restored = probe - 845;
                    break;
                }
            case '~':
                {
                    // '~' is 126, or 0x7e, the largest value the first switch can produce. 0x7e ^
                    // 0x79e0 is 0x799e, which XORs back to 0x7e, so this case breaks like the
                    // others.
                    int probe = (symbol ^ 0x79e0) + 1254 - 1254 ^ 0x79e0;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1254;
                    int restored = probe - 1254;
                    break;
                }
            // Any char with no case of its own breaks here. It then reaches readStateOf the same
            // way as the listed non-'#' cases.
            default:
                break;
        }
        // This is the shared exit for every path that did not return premiumFile, namely all
        // non-'#' cases of the char switch and its default. Together with the first switch's
        // default, it makes readStateOf the result for every seed except those whose key sets code
        // to 0x23.
        return AnnualReportStore.readStateOf(source);
    }

}

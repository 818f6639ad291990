/*
 * Maps an integer key, fixed at construction, to one of four results through two chained switches.
 * invoke scrambles the key with XOR, multiply and add, then matches the scrambled value against a
 * table of constants to pick a selector character. A second switch turns that character into the
 * returned object: '%' gives SyncResultKt.getUnitResult(), '\\' gives SyncResultKt.getUnitValue(),
 * '}' gives SyncOutcome.Holder.Entry.resolve(), and every other path ends in
 * SyncResultKt.getUnit(). The final key is the only state, so each call on one instance takes the
 * same branch; tracing the arithmetic, key 1 reaches '\\' and key 2 reaches '%'.
 */
package com.Belnofen.WoodenLetter.services.sync;

import blocks.ResultSupplier;

/**
 * A ResultSupplier whose invoke branch depends only on key; invoke writes no fields, so one
 * instance can be invoked any number of times and from several threads without changing which
 * branch it takes.
 */
public final class SyncCallable implements ResultSupplier {
    /**
     * Set once by the constructor and read only by invoke. Any int is accepted: a value whose
     * scrambled form is not among the first switch's constants falls to that switch's default and
     * gets getUnit().
     */
    public final int key;

    /**
     * Stores the key without a range check, since invoke routes any unmatched key to its default
     * branch rather than failing.
     */
    public SyncCallable(int i) {
        key = i;
    }

    /**
     * Works in two stages. The first switch turns key into a selector code in i, or returns
     * getUnit() at once when no constant matches; the second switch turns the selector into the
     * returned object. The multiply wraps on int overflow, so every key yields a definite value.
     * Example with key 1: 1 ^ 0x6917 = 0x6916 = 26902, times 17695 gives 476030890, plus 12667
     * gives 476043557 (0x1C5FD925), and XOR with 0x301A gives 0x1C5FE93F = 476047679, the case
     * that yields the backslash, so getUnitValue() is returned.
     */
    @Override
    public final Object invoke() {
        // Holds the selector code; definite assignment holds because every case assigns i before
        // breaking and the default returns instead of falling through.
        int i;
        // Obfuscated dispatch: the scrambled key selects a case, and each case yields a selector character
        switch ((key ^ 0x6917) * 17695 + 12667 ^ 0x301a) {
            // Java binds + and - tighter than ^, so this is ((0x21 ^ 0x4dc6) + 1005 - 1005) ^
            // 0x4dc6: the add and subtract cancel, the two XORs with the same mask cancel, and i
            // becomes 0x21, the '!' character.
            case -2146580347:
                i = (0x21 ^ 0x4dc6) + 1005 - 1005 ^ 0x4dc6;
                // Each selector in this switch lies between 0x20 and 0x7E, so it is never zero and
                // this break is always taken; the add-subtract pair below would leave i unchanged
                // in any case.
                if (i != 0) {
                    break;
                }
                i += 1005;
                i -= 1005;
                break;
            // Same cancelling pattern, leaving i = 0x33, the '3' character, whose block in the
            // second switch breaks to the getUnit() return.
            case -2025667896:
                i = (0x33 ^ 0x562d) + 1558 - 1558 ^ 0x562d;
                if (i != 0) {
                    break;
                }
                i += 1558;
                i -= 1558;
                break;
            // Leaves 0x6E, the 'n' character; the mask 0x5702 and offset 1818 have no effect on
            // the result.
            case -1940800863:
                i = (0x6e ^ 0x5702) + 1818 - 1818 ^ 0x5702;
                if (i != 0) {
                    break;
                }
                i += 1818;
                i -= 1818;
                break;
            // Leaves 0x3B, the ';' character.
            case -1843258953:
                i = (0x3b ^ 0x1a3d) + 1765 - 1765 ^ 0x1a3d;
                if (i != 0) {
                    break;
                }
                i += 1765;
                i -= 1765;
                break;
            // Leaves 0x3C, the '<' character.
            case -1790383769:
                i = (0x3c ^ 0x4bfa) + 325 - 325 ^ 0x4bfa;
                if (i != 0) {
                    break;
                }
                i += 325;
                i -= 325;
                break;
            // Leaves 0x5F, the '_' character.
            case -1688488309:
                i = (0x5f ^ 0x749e) + 340 - 340 ^ 0x749e;
                if (i != 0) {
                    break;
                }
                i += 340;
                i -= 340;
                break;
            // Leaves 0x4E, the 'N' character; the offset 14 is added and subtracted inside the
            // parentheses before the second XOR.
            case -1600431278:
                i = (0x4e ^ 0x5d27) + 14 - 14 ^ 0x5d27;
                if (i != 0) {
                    break;
                }
                i += 14;
                i -= 14;
                break;
            // Leaves 0x2E, the '.' character.
            case -1582897564:
                i = (0x2e ^ 0x23d1) + 516 - 516 ^ 0x23d1;
                if (i != 0) {
                    break;
                }
                i += 516;
                i -= 516;
                break;
            // Leaves 0x62, the 'b' character.
            case -1567323898:
                i = (0x62 ^ 0x43ed) + 1197 - 1197 ^ 0x43ed;
                if (i != 0) {
                    break;
                }
                i += 1197;
                i -= 1197;
                break;
            // Leaves 0x27, the single-quote character.
            case -1540038375:
                i = (0x27 ^ 0x5432) + 896 - 896 ^ 0x5432;
                if (i != 0) {
                    break;
                }
                i += 896;
                i -= 896;
                break;
            // Leaves 0x5B, the '[' character.
            case -1503790913:
                i = (0x5b ^ 0x6191) + 1510 - 1510 ^ 0x6191;
                if (i != 0) {
                    break;
                }
                i += 1510;
                i -= 1510;
                break;
            // Leaves 0x24, the '$' character, one below the '%' selector that gets a distinct
            // result; neighbouring codes share nothing beyond their numeric order.
            case -1477610335:
                i = (0x24 ^ 0x7fd6) + 147 - 147 ^ 0x7fd6;
                if (i != 0) {
                    break;
                }
                i += 147;
                i -= 147;
                break;
            // Leaves 0x4D, the 'M' character.
            case -1426219555:
                i = (0x4d ^ 0xdf5) + 964 - 964 ^ 0xdf5;
                if (i != 0) {
                    break;
                }
                i += 964;
                i -= 964;
                break;
            // Leaves 0x26, the '&' character.
            case -1292528574:
                i = (0x26 ^ 0x750d) + 937 - 937 ^ 0x750d;
                if (i != 0) {
                    break;
                }
                i += 937;
                i -= 937;
                break;
            // Leaves 0x3E, the '>' character.
            case -1268554665:
                i = (0x3e ^ 0x5645) + 1410 - 1410 ^ 0x5645;
                if (i != 0) {
                    break;
                }
                i += 1410;
                i -= 1410;
                break;
            // Leaves 0x2C, the ',' character.
            case -1265509892:
                i = (0x2c ^ 0x4b57) + 1473 - 1473 ^ 0x4b57;
                if (i != 0) {
                    break;
                }
                i += 1473;
                i -= 1473;
                break;
            // Leaves 0x2D, the '-' character.
            case -1238196225:
                i = (0x2d ^ 0x6b08) + 1762 - 1762 ^ 0x6b08;
                if (i != 0) {
                    break;
                }
                i += 1762;
                i -= 1762;
                break;
            // Leaves 0x6C, the 'l' character.
            case -1223267915:
                i = (0x6c ^ 0x77ba) + 1155 - 1155 ^ 0x77ba;
                if (i != 0) {
                    break;
                }
                i += 1155;
                i -= 1155;
                break;
            // Leaves 0x60, the backtick character.
            case -1181057805:
                i = (0x60 ^ 0x17d2) + 235 - 235 ^ 0x17d2;
                if (i != 0) {
                    break;
                }
                i += 235;
                i -= 235;
                break;
            // Leaves 0x7B, the '{' character.
            case -1059038119:
                i = (0x7b ^ 0x12a8) + 379 - 379 ^ 0x12a8;
                if (i != 0) {
                    break;
                }
                i += 379;
                i -= 379;
                break;
            // Leaves 0x50, the 'P' character; the mask 0xC7 is small, but the cancellation works
            // for any mask.
            case -886415322:
                i = (0x50 ^ 0xc7) + 1482 - 1482 ^ 0xc7;
                if (i != 0) {
                    break;
                }
                i += 1482;
                i -= 1482;
                break;
            // Leaves 0x7E, the '~' character, the highest selector code produced here.
            case -796027783:
                i = (0x7e ^ 0x24c5) + 765 - 765 ^ 0x24c5;
                if (i != 0) {
                    break;
                }
                i += 765;
                i -= 765;
                break;
            // Leaves 0x3D, the '=' character.
            case -728465614:
                i = (0x3d ^ 0x6482) + 426 - 426 ^ 0x6482;
                if (i != 0) {
                    break;
                }
                i += 426;
                i -= 426;
                break;
            // Leaves 0x6F, the 'o' character.
            case -669138711:
                i = (0x6f ^ 0x547a) + 512 - 512 ^ 0x547a;
                if (i != 0) {
                    break;
                }
                i += 512;
                i -= 512;
                break;
            // Leaves 0x20, the space character, the lowest selector code produced here.
            case -578635347:
                i = (0x20 ^ 0x5780) + 358 - 358 ^ 0x5780;
                if (i != 0) {
                    break;
                }
                i += 358;
                i -= 358;
                break;
            // Leaves 0x30, the '0' character.
            case -418610144:
                i = (0x30 ^ 0x12b6) + 1534 - 1534 ^ 0x12b6;
                if (i != 0) {
                    break;
                }
                i += 1534;
                i -= 1534;
                break;
            // Leaves 0x41, the 'A' character.
            case -304959978:
                i = (0x41 ^ 0x12af) + 1135 - 1135 ^ 0x12af;
                if (i != 0) {
                    break;
                }
                i += 1135;
                i -= 1135;
                break;
            // Leaves 0x56, the 'V' character.
            case 46133207:
                i = (0x56 ^ 0x455d) + 856 - 856 ^ 0x455d;
                if (i != 0) {
                    break;
                }
                i += 856;
                i -= 856;
                break;
            // Leaves 0x47, the 'G' character.
            case 70108565:
                i = (0x47 ^ 0x69cf) + 962 - 962 ^ 0x69cf;
                if (i != 0) {
                    break;
                }
                i += 962;
                i -= 962;
                break;
            // Leaves 0x28, the '(' character.
            case 177099581:
                i = (0x28 ^ 0x773c) + 1970 - 1970 ^ 0x773c;
                if (i != 0) {
                    break;
                }
                i += 1970;
                i -= 1970;
                break;
            // Leaves 0x31, the '1' character.
            case 284881295:
                i = (0x31 ^ 0x3ccf) + 341 - 341 ^ 0x3ccf;
                if (i != 0) {
                    break;
                }
                i += 341;
                i -= 341;
                break;
            // Leaves 0x53, the 'S' character.
            case 345692645:
                i = (0x53 ^ 0x494c) + 1105 - 1105 ^ 0x494c;
                if (i != 0) {
                    break;
                }
                i += 1105;
                i -= 1105;
                break;
            // Leaves 0x78, the 'x' character.
            case 394854057:
                i = (0x78 ^ 0x259f) + 421 - 421 ^ 0x259f;
                if (i != 0) {
                    break;
                }
                i += 421;
                i -= 421;
                break;
            // Leaves 0x7C, the '|' character.
            case 438506954:
                i = (0x7c ^ 0x33da) + 767 - 767 ^ 0x33da;
                if (i != 0) {
                    break;
                }
                i += 767;
                i -= 767;
                break;
            // Leaves 0x42, the 'B' character.
            case 444318823:
                i = (0x42 ^ 0x3095) + 1338 - 1338 ^ 0x3095;
                if (i != 0) {
                    break;
                }
                i += 1338;
                i -= 1338;
                break;
            // Leaves 0x29, the ')' character.
            case 451290051:
                i = (0x29 ^ 0x4d1a) + 1471 - 1471 ^ 0x4d1a;
                if (i != 0) {
                    break;
                }
                i += 1471;
                i -= 1471;
                break;
            // Leaves 0x25, the '%' selector, which the second switch answers with getUnitResult().
            // Key 2 lands here: 2 ^ 0x6917 = 26901, times 17695 plus 12667 is 476025862
            // (0x1C5F9406), and XOR with 0x301A gives 0x1C5FA41C = 476029980.
            case 476029980:
                i = (0x25 ^ 0x2132) + 1529 - 1529 ^ 0x2132;
                if (i != 0) {
                    break;
                }
                i += 1529;
                i -= 1529;
                break;
            // Leaves 0x5C, the backslash selector answered with getUnitValue(); this is the case
            // key 1 reaches in the invoke example.
            case 476047679:
                i = (0x5c ^ 0x1b01) + 183 - 183 ^ 0x1b01;
                if (i != 0) {
                    break;
                }
                i += 183;
                i -= 183;
                break;
            // Leaves 0x7D, the '}' selector, the only one whose result comes from
            // SyncOutcome.Holder.Entry.resolve().
            case 476065374:
                i = (0x7d ^ 0xa62) + 982 - 982 ^ 0xa62;
                if (i != 0) {
                    break;
                }
                i += 982;
                i -= 982;
                break;
            // Leaves 0x22, the double-quote character.
            case 516516497:
                i = (0x22 ^ 0xdb7) + 1076 - 1076 ^ 0xdb7;
                if (i != 0) {
                    break;
                }
                i += 1076;
                i -= 1076;
                break;
            // Leaves 0x43, the 'C' character.
            case 540833027:
                i = (0x43 ^ 0x4ede) + 1471 - 1471 ^ 0x4ede;
                if (i != 0) {
                    break;
                }
                i += 1471;
                i -= 1471;
                break;
            // Leaves 0x40, the '@' character.
            case 686767320:
                i = (0x40 ^ 0x3dd7) + 905 - 905 ^ 0x3dd7;
                if (i != 0) {
                    break;
                }
                i += 905;
                i -= 905;
                break;
            // Leaves 0x5A, the 'Z' character.
            case 706004622:
                i = (0x5a ^ 0x6e00) + 986 - 986 ^ 0x6e00;
                if (i != 0) {
                    break;
                }
                i += 986;
                i -= 986;
                break;
            // Leaves 0x34, the '4' character.
            case 741497558:
                i = (0x34 ^ 0x6390) + 334 - 334 ^ 0x6390;
                if (i != 0) {
                    break;
                }
                i += 334;
                i -= 334;
                break;
            // Leaves 0x23, the '#' character.
            case 754271849:
                i = (0x23 ^ 0x6708) + 1337 - 1337 ^ 0x6708;
                if (i != 0) {
                    break;
                }
                i += 1337;
                i -= 1337;
                break;
            // Leaves 0x2A, the '*' character.
            case 816867101:
                i = (0x2a ^ 0x3717) + 1931 - 1931 ^ 0x3717;
                if (i != 0) {
                    break;
                }
                i += 1931;
                i -= 1931;
                break;
            // Leaves 0x66, the 'f' character.
            case 863557318:
                i = (0x66 ^ 0x299b) + 1508 - 1508 ^ 0x299b;
                if (i != 0) {
                    break;
                }
                i += 1508;
                i -= 1508;
                break;
            // Leaves 0x32, the '2' character.
            case 997777516:
                i = (0x32 ^ 0x7898) + 1692 - 1692 ^ 0x7898;
                if (i != 0) {
                    break;
                }
                i += 1692;
                i -= 1692;
                break;
            // Leaves 0x48, the 'H' character.
            case 1021864633:
                i = (0x48 ^ 0xbd0) + 527 - 527 ^ 0xbd0;
                if (i != 0) {
                    break;
                }
                i += 527;
                i -= 527;
                break;
            // Leaves 0x58, the 'X' character.
            case 1051431720:
                i = (0x58 ^ 0x21a5) + 1913 - 1913 ^ 0x21a5;
                if (i != 0) {
                    break;
                }
                i += 1913;
                i -= 1913;
                break;
            // Leaves 0x74, the 't' character.
            case 1086077383:
                i = (0x74 ^ 0x1403) + 1459 - 1459 ^ 0x1403;
                if (i != 0) {
                    break;
                }
                i += 1459;
                i -= 1459;
                break;
            // Leaves 0x2B, the '+' character.
            case 1107011446:
                i = (0x2b ^ 0x3109) + 26 - 26 ^ 0x3109;
                if (i != 0) {
                    break;
                }
                i += 26;
                i -= 26;
                break;
            // Leaves 0x69, the 'i' character.
            case 1199034352:
                i = (0x69 ^ 0x60be) + 1230 - 1230 ^ 0x60be;
                if (i != 0) {
                    break;
                }
                i += 1230;
                i -= 1230;
                break;
            // Leaves 0x5D, the ']' character.
            case 1313974194:
                i = (0x5d ^ 0x5926) + 70 - 70 ^ 0x5926;
                if (i != 0) {
                    break;
                }
                i += 70;
                i -= 70;
                break;
            // Leaves 0x72, the 'r' character.
            case 1341262021:
                i = (0x72 ^ 0x74af) + 478 - 478 ^ 0x74af;
                if (i != 0) {
                    break;
                }
                i += 478;
                i -= 478;
                break;
            // Leaves 0x7A, the 'z' character.
            case 1394846827:
                i = (0x7a ^ 0x8a5) + 1022 - 1022 ^ 0x8a5;
                if (i != 0) {
                    break;
                }
                i += 1022;
                i -= 1022;
                break;
            // Leaves 0x59, the 'Y' character.
            case 1465059309:
                i = (0x59 ^ 0x1439) + 1878 - 1878 ^ 0x1439;
                if (i != 0) {
                    break;
                }
                i += 1878;
                i -= 1878;
                break;
            // Leaves 0x79, the 'y' character.
            case 1489361509:
                i = (0x79 ^ 0x3d3c) + 770 - 770 ^ 0x3d3c;
                if (i != 0) {
                    break;
                }
                i += 770;
                i -= 770;
                break;
            // Leaves 0x2F, the '/' character.
            case 1512680159:
                i = (0x2f ^ 0x53a4) + 1456 - 1456 ^ 0x53a4;
                if (i != 0) {
                    break;
                }
                i += 1456;
                i -= 1456;
                break;
            // Leaves 0x6A, the 'j' character.
            case 1526148468:
                i = (0x6a ^ 0x68ea) + 1223 - 1223 ^ 0x68ea;
                if (i != 0) {
                    break;
                }
                i += 1223;
                i -= 1223;
                break;
            // Leaves 0x5E, the '^' character.
            case 1546282485:
                i = (0x5e ^ 0x57b9) + 2036 - 2036 ^ 0x57b9;
                if (i != 0) {
                    break;
                }
                i += 2036;
                i -= 2036;
                break;
            // Leaves 0x46, the 'F' character.
            case 1584434792:
                i = (0x46 ^ 0x5a43) + 144 - 144 ^ 0x5a43;
                if (i != 0) {
                    break;
                }
                i += 144;
                i -= 144;
                break;
            // Leaves 0x6D, the 'm' character.
            case 1830003748:
                i = (0x6d ^ 0xddb) + 382 - 382 ^ 0xddb;
                if (i != 0) {
                    break;
                }
                i += 382;
                i -= 382;
                break;
            // Leaves 0x3F, the '?' character.
            case 1850692969:
                i = (0x3f ^ 0x431b) + 940 - 940 ^ 0x431b;
                if (i != 0) {
                    break;
                }
                i += 940;
                i -= 940;
                break;
            // Leaves 0x4F, the 'O' character.
            case 1877273230:
                i = (0x4f ^ 0x610b) + 501 - 501 ^ 0x610b;
                if (i != 0) {
                    break;
                }
                i += 501;
                i -= 501;
                break;
            // Leaves 0x73, the 's' character.
            case 1890570697:
                i = (0x73 ^ 0x3692) + 1601 - 1601 ^ 0x3692;
                if (i != 0) {
                    break;
                }
                i += 1601;
                i -= 1601;
                break;
            // Leaves 0x55, the 'U' character.
            case 1908606759:
                i = (0x55 ^ 0x4f12) + 1019 - 1019 ^ 0x4f12;
                if (i != 0) {
                    break;
                }
                i += 1019;
                i -= 1019;
                break;
            // Leaves 0x75, the 'u' character.
            case 1925933891:
                i = (0x75 ^ 0x2bea) + 1924 - 1924 ^ 0x2bea;
                if (i != 0) {
                    break;
                }
                i += 1924;
                i -= 1924;
                break;
            // Leaves 0x63, the 'c' character.
            case 1973056654:
                i = (0x63 ^ 0x4233) + 898 - 898 ^ 0x4233;
                if (i != 0) {
                    break;
                }
                i += 898;
                i -= 898;
                break;
            // Leaves 0x3A, the ':' character.
            case 2041883305:
                i = (0x3a ^ 0xbe5) + 1771 - 1771 ^ 0xbe5;
                if (i != 0) {
                    break;
                }
                i += 1771;
                i -= 1771;
                break;
            // Leaves 0x49, the 'I' character; the case labels run in ascending numeric order,
            // which has no link to the order of the characters they yield.
            case 2147214122:
                i = (0x49 ^ 0x397a) + 1574 - 1574 ^ 0x397a;
                if (i != 0) {
                    break;
                }
                i += 1574;
                i -= 1574;
                break;
            // Any scrambled value missing from the table returns here without reaching the second
            // switch. The call matches the one that ends the method, so to a caller an unmatched
            // key and a selector without its own result look alike.
            default:
                return SyncResultKt.getUnit();
        }
        // Every selector code lies between 0x20 and 0x7E, so the narrowing cast keeps the value
        // and the char switch below sees exactly the code the first switch chose.
        char c = (char) i;
        // Only '%', '\\' and '}' select a distinct result; every other selector falls back to the default
        switch (c) {
            // Same cancelling arithmetic, now on c: i1 ends equal to 0x20, which is nonzero, so
            // the block breaks and control reaches the getUnit() return after the switch. i1 and
            // i2 are local to the block and do not affect the result.
            case ' ':
                {
                    int i1 = (c ^ 0x1aa5) + 459 - 459 ^ 0x1aa5;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 459;
                    int i2 = i1 - 459;
                    break;
                }
            // i1 equals 0x21 and breaks; the selector from the first case of the first switch ends
            // at getUnit().
            case '!':
                {
                    int i1 = (c ^ 0x1748) + 1303 - 1303 ^ 0x1748;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1303;
                    int i2 = i1 - 1303;
                    break;
                }
            // i1 equals 0x22; like each breaking block it leaves no value behind, so the result is
            // decided only by the return after the switch.
            case '"':
                {
                    int i1 = (c ^ 0x681e) + 2010 - 2010 ^ 0x681e;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 2010;
                    int i2 = i1 - 2010;
                    break;
                }
            case '#':
                {
                    int i1 = (c ^ 0x3861) + 1971 - 1971 ^ 0x3861;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1971;
                    int i2 = i1 - 1971;
                    break;
                }
            case '$':
                {
                    int i1 = (c ^ 0x29c9) + 1279 - 1279 ^ 0x29c9;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1279;
                    int i2 = i1 - 1279;
                    break;
                }
            // i1 evaluates to 0x25, so the if body is skipped; unlike the breaking blocks this one
            // returns directly, so the code after the switch never runs for this selector.
            case '%':
                {
                    int i1 = (c ^ 0x2043) + 1196 - 1196 ^ 0x2043;
                    if (i1 == 0) {
                        i1 += 1196;
                        int i2 = i1 - 1196;
                    }
                    // Reached only for the '%' selector, for instance with key 2.
                    return SyncResultKt.getUnitResult();
                }
            // i1 equals 0x26 and breaks to the shared getUnit() return.
            case '&':
                {
                    int i1 = (c ^ 0x37ad) + 511 - 511 ^ 0x37ad;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 511;
                    int i2 = i1 - 511;
                    break;
                }
            case '\'':
                {
                    int i1 = (c ^ 0x14a8) + 635 - 635 ^ 0x14a8;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 635;
                    int i2 = i1 - 635;
                    break;
                }
            case '(':
                {
                    int i1 = (c ^ 0x6cbf) + 604 - 604 ^ 0x6cbf;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 604;
                    int i2 = i1 - 604;
                    break;
                }
            case ')':
                {
                    int i1 = (c ^ 0x30e5) + 1416 - 1416 ^ 0x30e5;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1416;
                    int i2 = i1 - 1416;
                    break;
                }
            case '*':
                {
                    int i1 = (c ^ 0x61e9) + 1621 - 1621 ^ 0x61e9;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1621;
                    int i2 = i1 - 1621;
                    break;
                }
            // i1 equals 0x2B and breaks; every block ends in break or return, so no case falls
            // through into the next and the order of the blocks does not matter.
            case '+':
                {
                    int i1 = (c ^ 0x285a) + 171 - 171 ^ 0x285a;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 171;
                    int i2 = i1 - 171;
                    break;
                }
            case ',':
                {
                    int i1 = (c ^ 0x3721) + 1334 - 1334 ^ 0x3721;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1334;
                    int i2 = i1 - 1334;
                    break;
                }
            case '-':
                {
                    int i1 = (c ^ 0x4177) + 1520 - 1520 ^ 0x4177;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1520;
                    int i2 = i1 - 1520;
                    break;
                }
            case '.':
                {
                    int i1 = (c ^ 0x598a) + 461 - 461 ^ 0x598a;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 461;
                    int i2 = i1 - 461;
                    break;
                }
            case '/':
                {
                    int i1 = (c ^ 0x739f) + 192 - 192 ^ 0x739f;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 192;
                    int i2 = i1 - 192;
                    break;
                }
            // i1 equals 0x30; the digits run only from '0' to '4' among these cases, and a code
            // without its own case reaches the default, which gives the same result.
            case '0':
                {
                    int i1 = (c ^ 0x632e) + 533 - 533 ^ 0x632e;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 533;
                    int i2 = i1 - 533;
                    break;
                }
            case '1':
                {
                    int i1 = (c ^ 0x7639) + 389 - 389 ^ 0x7639;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 389;
                    int i2 = i1 - 389;
                    break;
                }
            case '2':
                {
                    int i1 = (c ^ 0x2ff8) + 1042 - 1042 ^ 0x2ff8;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1042;
                    int i2 = i1 - 1042;
                    break;
                }
            case '3':
                {
                    int i1 = (c ^ 0x3d77) + 1963 - 1963 ^ 0x3d77;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1963;
                    int i2 = i1 - 1963;
                    break;
                }
            case '4':
                {
                    int i1 = (c ^ 0x254b) + 727 - 727 ^ 0x254b;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 727;
                    int i2 = i1 - 727;
                    break;
                }
            // i1 equals 0x3A and breaks.
            case ':':
                {
                    int i1 = (c ^ 0x7ba9) + 1816 - 1816 ^ 0x7ba9;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1816;
                    int i2 = i1 - 1816;
                    break;
                }
            case ';':
                {
                    int i1 = (c ^ 0x74e5) + 1997 - 1997 ^ 0x74e5;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1997;
                    int i2 = i1 - 1997;
                    break;
                }
            case '<':
                {
                    int i1 = (c ^ 0x66b1) + 289 - 289 ^ 0x66b1;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 289;
                    int i2 = i1 - 289;
                    break;
                }
            case '=':
                {
                    int i1 = (c ^ 0x7a0e) + 1903 - 1903 ^ 0x7a0e;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1903;
                    int i2 = i1 - 1903;
                    break;
                }
            case '>':
                {
                    int i1 = (c ^ 0x1a47) + 528 - 528 ^ 0x1a47;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 528;
                    int i2 = i1 - 528;
                    break;
                }
            case '?':
                {
                    int i1 = (c ^ 0x58f5) + 839 - 839 ^ 0x58f5;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 839;
                    int i2 = i1 - 839;
                    break;
                }
            // i1 equals 0x40 and breaks.
            case '@':
                {
                    int i1 = (c ^ 0x5ed5) + 94 - 94 ^ 0x5ed5;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 94;
                    int i2 = i1 - 94;
                    break;
                }
            case 'A':
                {
                    int i1 = (c ^ 0x6c19) + 1773 - 1773 ^ 0x6c19;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1773;
                    int i2 = i1 - 1773;
                    break;
                }
            case 'B':
                {
                    int i1 = (c ^ 0x2ca5) + 1163 - 1163 ^ 0x2ca5;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1163;
                    int i2 = i1 - 1163;
                    break;
                }
            case 'C':
                {
                    int i1 = (c ^ 0x109d) + 1990 - 1990 ^ 0x109d;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1990;
                    int i2 = i1 - 1990;
                    break;
                }
            // i1 equals 0x46 and breaks; there is no block for 'D' or 'E', which would reach the
            // default with the same result.
            case 'F':
                {
                    int i1 = (c ^ 0x240) + 1711 - 1711 ^ 0x240;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1711;
                    int i2 = i1 - 1711;
                    break;
                }
            case 'G':
                {
                    int i1 = (c ^ 0x5e96) + 1398 - 1398 ^ 0x5e96;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1398;
                    int i2 = i1 - 1398;
                    break;
                }
            case 'H':
                {
                    int i1 = (c ^ 0x7cc7) + 878 - 878 ^ 0x7cc7;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 878;
                    int i2 = i1 - 878;
                    break;
                }
            case 'I':
                {
                    int i1 = (c ^ 0x23be) + 1030 - 1030 ^ 0x23be;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1030;
                    int i2 = i1 - 1030;
                    break;
                }
            case 'M':
                {
                    int i1 = (c ^ 0x2259) + 1811 - 1811 ^ 0x2259;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1811;
                    int i2 = i1 - 1811;
                    break;
                }
            case 'N':
                {
                    int i1 = (c ^ 0x8ee) + 1793 - 1793 ^ 0x8ee;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1793;
                    int i2 = i1 - 1793;
                    break;
                }
            case 'O':
                {
                    int i1 = (c ^ 0x5862) + 1759 - 1759 ^ 0x5862;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1759;
                    int i2 = i1 - 1759;
                    break;
                }
            case 'P':
                {
                    int i1 = (c ^ 0x3d9d) + 1693 - 1693 ^ 0x3d9d;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1693;
                    int i2 = i1 - 1693;
                    break;
                }
            // i1 equals 0x53 and breaks.
            case 'S':
                {
                    int i1 = (c ^ 0xaec) + 33 - 33 ^ 0xaec;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 33;
                    int i2 = i1 - 33;
                    break;
                }
            case 'U':
                {
                    int i1 = (c ^ 0x2cf1) + 978 - 978 ^ 0x2cf1;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 978;
                    int i2 = i1 - 978;
                    break;
                }
            case 'V':
                {
                    int i1 = (c ^ 0x6d65) + 221 - 221 ^ 0x6d65;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 221;
                    int i2 = i1 - 221;
                    break;
                }
            case 'X':
                {
                    int i1 = (c ^ 0x17e2) + 455 - 455 ^ 0x17e2;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 455;
                    int i2 = i1 - 455;
                    break;
                }
            case 'Y':
                {
                    int i1 = (c ^ 0x1827) + 1091 - 1091 ^ 0x1827;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1091;
                    int i2 = i1 - 1091;
                    break;
                }
            case 'Z':
                {
                    int i1 = (c ^ 0x215b) + 1031 - 1031 ^ 0x215b;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1031;
                    int i2 = i1 - 1031;
                    break;
                }
            // i1 equals 0x5B and breaks; the neighbouring backslash case is the one that returns.
            case '[':
                {
                    int i1 = (c ^ 0xee8) + 1542 - 1542 ^ 0xee8;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1542;
                    int i2 = i1 - 1542;
                    break;
                }
            // i1 evaluates to 0x5C, nonzero, so the if body is skipped and the block returns
            // without a break.
            case '\\':
                {
                    int i1 = (c ^ 0x7a9c) + 1170 - 1170 ^ 0x7a9c;
                    if (i1 == 0) {
                        i1 += 1170;
                        int i2 = i1 - 1170;
                    }
                    // Reached only for the backslash selector, as in the key 1 example traced at
                    // invoke.
                    return SyncResultKt.getUnitValue();
                }
            // i1 equals 0x5D and breaks.
            case ']':
                {
                    int i1 = (c ^ 0x48ec) + 687 - 687 ^ 0x48ec;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 687;
                    int i2 = i1 - 687;
                    break;
                }
            case '^':
                {
                    int i1 = (c ^ 0x352c) + 859 - 859 ^ 0x352c;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 859;
                    int i2 = i1 - 859;
                    break;
                }
            case '_':
                {
                    int i1 = (c ^ 0x9a8) + 1584 - 1584 ^ 0x9a8;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1584;
                    int i2 = i1 - 1584;
                    break;
                }
            case '`':
                {
                    int i1 = (c ^ 0x2243) + 1817 - 1817 ^ 0x2243;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1817;
                    int i2 = i1 - 1817;
                    break;
                }
            // i1 equals 0x62 and breaks; there is no block for 'a', so that code would reach the
            // default.
            case 'b':
                {
                    int i1 = (c ^ 0x7ee9) + 1748 - 1748 ^ 0x7ee9;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1748;
                    int i2 = i1 - 1748;
                    break;
                }
            case 'c':
                {
                    int i1 = (c ^ 0x7e3b) + 1638 - 1638 ^ 0x7e3b;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1638;
                    int i2 = i1 - 1638;
                    break;
                }
            case 'f':
                {
                    int i1 = (c ^ 0x3a5b) + 732 - 732 ^ 0x3a5b;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 732;
                    int i2 = i1 - 732;
                    break;
                }
            case 'i':
                {
                    int i1 = (c ^ 0x5a5d) + 95 - 95 ^ 0x5a5d;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 95;
                    int i2 = i1 - 95;
                    break;
                }
            case 'j':
                {
                    int i1 = (c ^ 0x1e43) + 592 - 592 ^ 0x1e43;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 592;
                    int i2 = i1 - 592;
                    break;
                }
            // i1 equals 0x6C and breaks.
            case 'l':
                {
                    int i1 = (c ^ 0x40f) + 421 - 421 ^ 0x40f;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 421;
                    int i2 = i1 - 421;
                    break;
                }
            case 'm':
                {
                    int i1 = (c ^ 0x6913) + 678 - 678 ^ 0x6913;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 678;
                    int i2 = i1 - 678;
                    break;
                }
            case 'n':
                {
                    int i1 = (c ^ 0xe5c) + 1061 - 1061 ^ 0xe5c;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1061;
                    int i2 = i1 - 1061;
                    break;
                }
            case 'o':
                {
                    int i1 = (c ^ 0x6f78) + 1934 - 1934 ^ 0x6f78;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1934;
                    int i2 = i1 - 1934;
                    break;
                }
            case 'r':
                {
                    int i1 = (c ^ 0x46df) + 829 - 829 ^ 0x46df;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 829;
                    int i2 = i1 - 829;
                    break;
                }
            // i1 equals 0x73 and breaks.
            case 's':
                {
                    int i1 = (c ^ 0x6a30) + 150 - 150 ^ 0x6a30;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 150;
                    int i2 = i1 - 150;
                    break;
                }
            case 't':
                {
                    int i1 = (c ^ 0x5f69) + 210 - 210 ^ 0x5f69;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 210;
                    int i2 = i1 - 210;
                    break;
                }
            case 'u':
                {
                    int i1 = (c ^ 0x70fc) + 1459 - 1459 ^ 0x70fc;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1459;
                    int i2 = i1 - 1459;
                    break;
                }
            case 'x':
                {
                    int i1 = (c ^ 0x7b4c) + 345 - 345 ^ 0x7b4c;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 345;
                    int i2 = i1 - 345;
                    break;
                }
            case 'y':
                {
                    int i1 = (c ^ 0x61c6) + 1495 - 1495 ^ 0x61c6;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1495;
                    int i2 = i1 - 1495;
                    break;
                }
            // i1 equals 0x7A and breaks.
            case 'z':
                {
                    int i1 = (c ^ 0x5296) + 78 - 78 ^ 0x5296;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 78;
                    int i2 = i1 - 78;
                    break;
                }
            // i1 equals 0x7B and breaks.
            case '{':
                {
                    int i1 = (c ^ 0x767) + 438 - 438 ^ 0x767;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 438;
                    int i2 = i1 - 438;
                    break;
                }
            case '|':
                {
                    int i1 = (c ^ 0x2c29) + 1440 - 1440 ^ 0x2c29;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1440;
                    int i2 = i1 - 1440;
                    break;
                }
            // i1 evaluates to 0x7D, so the if body is skipped and the block returns directly.
            case '}':
                {
                    int i1 = (c ^ 0x2052) + 726 - 726 ^ 0x2052;
                    if (i1 == 0) {
                        i1 += 726;
                        int i2 = i1 - 726;
                    }
                    // Within this class resolve() is called only from this block, so a change here
                    // affects just the keys whose scrambled value yields '}'.
                    return SyncOutcome.Holder.Entry.resolve();
                }
            // i1 equals 0x7E and breaks; this is the highest code with a block of its own.
            case '~':
                {
                    int i1 = (c ^ 0x5f2e) + 1170 - 1170 ^ 0x5f2e;
                    if (i1 != 0) {
                        break;
                    }
                    i1 += 1170;
                    int i2 = i1 - 1170;
                    break;
                }
            // A selector with no case of its own, such as 'D' or 'a', breaks here and gets the
            // same result as the breaking blocks.
            default:
                break;
        }
        // Common exit for every selector whose block breaks; it repeats the first switch's early
        // default return, so only three selectors lead to a different object.
        return SyncResultKt.getUnit();
    }
}

/*
 * Routes one action to one of twelve static PdfViewModel callbacks, chosen by an integer fixed
 * when the dispatcher is built. invoke runs the selector through a hash that wraps on overflow and
 * looks the result up in a first table; each entry there yields a character code. A second table
 * then matches that code, and each of its eleven hits calls one onSelectorN callback. A miss in
 * either table, or a code the second table does not route, ends in onOtherSelector. Each callback
 * gets the stored view model and the input cast to ActionHolder, and both fields are final, so a
 * given instance always takes the same path.
 */
package app.pdf;

import blocks.ActionHandler;

/**
 * Both fields are final and invoke only reads them, so an instance never changes after
 * construction and may be invoked any number of times with the same routing.
 */
public final class RequestDispatcher implements ActionHandler {
    /**
     * Passed as the first argument to whichever static callback invoke picks. invoke never
     * dereferences it itself, so a null stored here is handed to the callback as is and not
     * rejected in this class.
     */
    public final PdfViewModel router;
    /**
     * Raw selector before hashing. invoke recomputes the hash on every call instead of caching it.
     * Any int is accepted, and a value with no matching callback is routed to onOtherSelector
     * instead of raising an error here.
     */
    public final int selector;

    /**
     * Neither assignment reads the other field, so their order has no effect. No range check is
     * made on selector; values are sorted out only when invoke runs.
     */
    public RequestDispatcher(PdfViewModel viewModel, int selector) {
        this.selector = selector;
        this.router = viewModel;
    }

    /**
     * Returns whatever the chosen callback returns, in two stages. input is cast to ActionHolder
     * on every path, including both fallbacks, so a non-null input of another type fails with
     * ClassCastException whichever branch is taken, while null passes the cast.
     */
    @Override
    public final Object invoke(Object input) {
        // The switch below hashes the selector: xor with 0xffffec50, multiply by 9643, add 15453,
        // xor with 0x2c6e, all in int arithmetic that wraps modulo 2^32. Since 9643 is odd,
        // multiplying by it is invertible modulo 2^32, and xor and addition are too. So the whole
        // hash is a one-to-one map on int: distinct selectors always give distinct hashes, and
        // each case label matches exactly one selector. check then receives the code the matched
        // case computes.
        int check;
        // Decodes the selector into a character code; selectors 0 to 10 each pick one view-model callback.
        switch ((selector ^ 0xffffec50) * 9643 + 15453 ^ 0x2c6e) {
            // Each case sets check by the pattern (a ^ k) + n - n ^ k. Since + and - bind tighter
            // than ^, this groups as ((a ^ k) + n - n) ^ k; the add and subtract cancel, then the
            // two xors with k cancel, so check ends equal to a. Here a is 0x61, the code for 'a'.
            case -2147269636:
                check = (0x61 ^ 0x403e) + 528 - 528 ^ 0x403e;
                if (check == 0) {
                    check += 528;
                    int i = check - 528;
                }
                break;
            // check becomes 0x29, the ')' code. The second switch has a case for ')' but only
            // breaks there, so this label, like most in this table, ends in onOtherSelector.
            case -2056493170:
                check = (0x29 ^ 0x4240) + 526 - 526 ^ 0x4240;
                if (check == 0) {
                    check += 526;
                    int i = check - 526;
                }
                break;
            case -2046870328:
                check = (0x35 ^ 0x70b0) + 27 - 27 ^ 0x70b0;
                if (check == 0) {
                    check += 27;
                    int i = check - 27;
                }
                break;
            case -1983418086:
                check = (0x22 ^ 0x5061) + 1050 - 1050 ^ 0x5061;
                if (check == 0) {
                    check += 1050;
                    int i = check - 1050;
                }
                break;
            case -1891833409:
                check = (0x6c ^ 0x6de7) + 1706 - 1706 ^ 0x6de7;
                if (check == 0) {
                    check += 1706;
                    int i = check - 1706;
                }
                break;
            case -1815915098:
                check = (0x2f ^ 0x627b) + 1069 - 1069 ^ 0x627b;
                if (check == 0) {
                    check += 1069;
                    int i = check - 1069;
                }
                break;
            case -1701049702:
                check = (0x2e ^ 0x3702) + 290 - 290 ^ 0x3702;
                if (check == 0) {
                    check += 290;
                    int i = check - 290;
                }
                break;
            case -1688135068:
                check = (0x4c ^ 0x1ba2) + 871 - 871 ^ 0x1ba2;
                if (check == 0) {
                    check += 871;
                    int i = check - 871;
                }
                break;
            case -1431703332:
                check = (0x6a ^ 0xf79) + 1679 - 1679 ^ 0xf79;
                if (check == 0) {
                    check += 1679;
                    int i = check - 1679;
                }
                break;
            case -1406330940:
                check = (0x70 ^ 0x7bdc) + 1318 - 1318 ^ 0x7bdc;
                if (check == 0) {
                    check += 1318;
                    int i = check - 1318;
                }
                break;
            case -1405225641:
                check = (0x23 ^ 0x5243) + 1771 - 1771 ^ 0x5243;
                if (check == 0) {
                    check += 1771;
                    int i = check - 1771;
                }
                break;
            case -1378956666:
                check = (0x6f ^ 0x4a2c) + 1487 - 1487 ^ 0x4a2c;
                if (check == 0) {
                    check += 1487;
                    int i = check - 1487;
                }
                break;
            case -1286662484:
                check = (0x40 ^ 0x45ee) + 1490 - 1490 ^ 0x45ee;
                if (check == 0) {
                    check += 1490;
                    int i = check - 1490;
                }
                break;
            case -1166149881:
                check = (0x5d ^ 0x1341) + 1982 - 1982 ^ 0x1341;
                if (check == 0) {
                    check += 1982;
                    int i = check - 1982;
                }
                break;
            case -1073896700:
                check = (0x49 ^ 0x6882) + 1392 - 1392 ^ 0x6882;
                if (check == 0) {
                    check += 1392;
                    int i = check - 1392;
                }
                break;
            case -1004103155:
                check = (0x4e ^ 0x49ef) + 649 - 649 ^ 0x49ef;
                if (check == 0) {
                    check += 649;
                    int i = check - 649;
                }
                break;
            case -997977707:
                check = (0x73 ^ 0x178f) + 1220 - 1220 ^ 0x178f;
                if (check == 0) {
                    check += 1220;
                    int i = check - 1220;
                }
                break;
            case -997786061:
                check = (0x4d ^ 0x4307) + 1480 - 1480 ^ 0x4307;
                if (check == 0) {
                    check += 1480;
                    int i = check - 1480;
                }
                break;
            case -770896577:
                check = (0x7b ^ 0x67ba) + 1425 - 1425 ^ 0x67ba;
                if (check == 0) {
                    check += 1425;
                    int i = check - 1425;
                }
                break;
            case -589082220:
                check = (0x3c ^ 0x7734) + 1775 - 1775 ^ 0x7734;
                if (check == 0) {
                    check += 1775;
                    int i = check - 1775;
                }
                break;
            case -381271408:
                check = (0x55 ^ 0x59af) + 1636 - 1636 ^ 0x59af;
                if (check == 0) {
                    check += 1636;
                    int i = check - 1636;
                }
                break;
            case -266239951:
                check = (0x74 ^ 0x5994) + 967 - 967 ^ 0x5994;
                if (check == 0) {
                    check += 967;
                    int i = check - 967;
                }
                break;
            case -181984461:
                check = (0x77 ^ 0x615e) + 587 - 587 ^ 0x615e;
                if (check == 0) {
                    check += 587;
                    int i = check - 587;
                }
                break;
            case -58115494:
                check = (0x47 ^ 0x616c) + 530 - 530 ^ 0x616c;
                if (check == 0) {
                    check += 530;
                    int i = check - 530;
                }
                break;
            // check becomes 0x79, the 'y' code, which the second switch also only breaks on; this
            // is the last label before the eleven routed ones.
            case -55332628:
                check = (0x79 ^ 0x422f) + 1823 - 1823 ^ 0x422f;
                if (check == 0) {
                    check += 1823;
                    int i = check - 1823;
                }
                break;
            // Labels are sorted by value, not by selector, so the eleven routed selectors sit
            // together here out of order. Selector 0 arrives at this label: 0 ^ 0xffffec50 is
            // -5040, times 9643 is -48600720, plus 15453 is -48585267, and xor with 0x2c6e gives
            // -48592477. check becomes 0x7c, the '|' code, which goes to onSelector0.
            case -48592477:
                check = (0x7c ^ 0x35df) + 711 - 711 ^ 0x35df;
                if (check == 0) {
                    check += 711;
                    int i = check - 711;
                }
                break;
            // Selector 2 lands here: -5038 times 9643 plus 15453 is -48565981, and the final xor
            // gives -48571059. check becomes 0x21, the '!' code, routed to onSelector2.
            case -48571059:
                check = (0x21 ^ 0x1dc) + 1218 - 1218 ^ 0x1dc;
                if (check == 0) {
                    check += 1218;
                    int i = check - 1218;
                }
                break;
            // Selector 1 lands here: -5039 times 9643 plus 15453 is -48575624, and the final xor
            // gives -48568554. check becomes 0x25, the '%' code, routed to onSelector1.
            case -48568554:
                check = (0x25 ^ 0x107a) + 1950 - 1950 ^ 0x107a;
                if (check == 0) {
                    check += 1950;
                    int i = check - 1950;
                }
                break;
            // Selector 4 lands here: -5036 times 9643 plus 15453 is -48546695, and the xor gives
            // -48558057. check becomes 0x5b, the '[' code, routed to onSelector4.
            case -48558057:
                check = (0x5b ^ 0x2bd6) + 1335 - 1335 ^ 0x2bd6;
                if (check == 0) {
                    check += 1335;
                    int i = check - 1335;
                }
                break;
            // Selector 3 lands here: -5037 times 9643 plus 15453 is -48556338, and the xor gives
            // -48547168. check becomes 0x7d, the '}' code, routed to onSelector3.
            case -48547168:
                check = (0x7d ^ 0x4945) + 1639 - 1639 ^ 0x4945;
                if (check == 0) {
                    check += 1639;
                    int i = check - 1639;
                }
                break;
            // Selector 5 lands here: -5035 times 9643 plus 15453 is -48537052, and the xor gives
            // -48542134. check becomes 0x28, the '(' code, routed to onSelector5.
            case -48542134:
                check = (0x28 ^ 0x1472) + 2011 - 2011 ^ 0x1472;
                if (check == 0) {
                    check += 2011;
                    int i = check - 2011;
                }
                break;
            // Selector 7 lands here: -5033 times 9643 plus 15453 is -48517766, and the xor gives
            // -48529132. check becomes 0x2d, the '-' code, routed to onSelector7.
            case -48529132:
                check = (0x2d ^ 0x2cd3) + 1869 - 1869 ^ 0x2cd3;
                if (check == 0) {
                    check += 1869;
                    int i = check - 1869;
                }
                break;
            // Selector 6 lands here: -5034 times 9643 plus 15453 is -48527409, and the xor gives
            // -48518239. check becomes 0x3a, the ':' code, routed to onSelector6.
            case -48518239:
                check = (0x3a ^ 0x53c8) + 668 - 668 ^ 0x53c8;
                if (check == 0) {
                    check += 668;
                    int i = check - 668;
                }
                break;
            // Selector 9 lands here: -5031 times 9643 plus 15453 is -48498480, and the xor gives
            // -48507714. check becomes 0x5e, the '^' code, routed to onSelector9.
            case -48507714:
                check = (0x5e ^ 0x7233) + 1749 - 1749 ^ 0x7233;
                if (check == 0) {
                    check += 1749;
                    int i = check - 1749;
                }
                break;
            // Selector 8 lands here: -5032 times 9643 plus 15453 is -48508123, and the xor gives
            // -48496821. check becomes 0x2c, the ',' code, routed to onSelector8.
            case -48496821:
                check = (0x2c ^ 0x385b) + 1509 - 1509 ^ 0x385b;
                if (check == 0) {
                    check += 1509;
                    int i = check - 1509;
                }
                break;
            // Selector 10 lands here: -5030 times 9643 plus 15453 is -48488837, and the xor gives
            // -48483819. check becomes 0x7e, the '~' code, routed to onSelector10.
            case -48483819:
                check = (0x7e ^ 0x58e) + 778 - 778 ^ 0x58e;
                if (check == 0) {
                    check += 778;
                    int i = check - 778;
                }
                break;
            // The hash is one-to-one and selectors 0 to 10 are all used by the labels above, so no
            // selector in that range can reach this or any later label. Each later label still
            // yields a code, 0x68 ('h') here, that the second switch only breaks on.
            case 59573353:
                check = (0x68 ^ 0x327b) + 100 - 100 ^ 0x327b;
                if (check == 0) {
                    check += 100;
                    int i = check - 100;
                }
                break;
            case 105755993:
                check = (0x45 ^ 0xdd2) + 313 - 313 ^ 0xdd2;
                if (check == 0) {
                    check += 313;
                    int i = check - 313;
                }
                break;
            case 163362378:
                check = (0x51 ^ 0x24f6) + 1456 - 1456 ^ 0x24f6;
                if (check == 0) {
                    check += 1456;
                    int i = check - 1456;
                }
                break;
            case 192480852:
                check = (0x41 ^ 0x4a5f) + 1634 - 1634 ^ 0x4a5f;
                if (check == 0) {
                    check += 1634;
                    int i = check - 1634;
                }
                break;
            case 224696798:
                check = (0x76 ^ 0x52f4) + 1540 - 1540 ^ 0x52f4;
                if (check == 0) {
                    check += 1540;
                    int i = check - 1540;
                }
                break;
            case 305395825:
                check = (0x3d ^ 0x4b4b) + 1424 - 1424 ^ 0x4b4b;
                if (check == 0) {
                    check += 1424;
                    int i = check - 1424;
                }
                break;
            case 367309799:
                check = (0x5c ^ 0x1e5) + 1938 - 1938 ^ 0x1e5;
                if (check == 0) {
                    check += 1938;
                    int i = check - 1938;
                }
                break;
            case 436382950:
                check = (0x64 ^ 0x1700) + 126 - 126 ^ 0x1700;
                if (check == 0) {
                    check += 126;
                    int i = check - 126;
                }
                break;
            case 447125050:
                check = (0x3e ^ 0x2f30) + 1814 - 1814 ^ 0x2f30;
                if (check == 0) {
                    check += 1814;
                    int i = check - 1814;
                }
                break;
            case 468705596:
                check = (0x34 ^ 0x7cfa) + 1883 - 1883 ^ 0x7cfa;
                if (check == 0) {
                    check += 1883;
                    int i = check - 1883;
                }
                break;
            case 470821170:
                check = (0x2a ^ 0x527f) + 1568 - 1568 ^ 0x527f;
                if (check == 0) {
                    check += 1568;
                    int i = check - 1568;
                }
                break;
            case 507733654:
                check = (0x56 ^ 0x12bd) + 341 - 341 ^ 0x12bd;
                if (check == 0) {
                    check += 341;
                    int i = check - 341;
                }
                break;
            case 523072663:
                check = (0x5f ^ 0x189a) + 1336 - 1336 ^ 0x189a;
                if (check == 0) {
                    check += 1336;
                    int i = check - 1336;
                }
                break;
            case 570738590:
                check = (0x33 ^ 0x30af) + 680 - 680 ^ 0x30af;
                if (check == 0) {
                    check += 680;
                    int i = check - 680;
                }
                break;
            case 602854375:
                check = (0x26 ^ 0x51ea) + 1309 - 1309 ^ 0x51ea;
                if (check == 0) {
                    check += 1309;
                    int i = check - 1309;
                }
                break;
            case 651436900:
                check = (0x2b ^ 0x1680) + 1334 - 1334 ^ 0x1680;
                if (check == 0) {
                    check += 1334;
                    int i = check - 1334;
                }
                break;
            case 661439714:
                check = (0x71 ^ 0x5539) + 798 - 798 ^ 0x5539;
                if (check == 0) {
                    check += 798;
                    int i = check - 798;
                }
                break;
            case 690848916:
                check = (0x6d ^ 0x2824) + 20 - 20 ^ 0x2824;
                if (check == 0) {
                    check += 20;
                    int i = check - 20;
                }
                break;
            case 747792414:
                check = (0x20 ^ 0x5a47) + 1226 - 1226 ^ 0x5a47;
                if (check == 0) {
                    check += 1226;
                    int i = check - 1226;
                }
                break;
            case 767565484:
                check = (0x3f ^ 0x7195) + 208 - 208 ^ 0x7195;
                if (check == 0) {
                    check += 208;
                    int i = check - 208;
                }
                break;
            case 805554618:
                check = (0x58 ^ 0x5a47) + 1001 - 1001 ^ 0x5a47;
                if (check == 0) {
                    check += 1001;
                    int i = check - 1001;
                }
                break;
            case 946742501:
                check = (0x4b ^ 0x7ec8) + 277 - 277 ^ 0x7ec8;
                if (check == 0) {
                    check += 277;
                    int i = check - 277;
                }
                break;
            case 1024517088:
                check = (0x39 ^ 0x74a3) + 243 - 243 ^ 0x74a3;
                if (check == 0) {
                    check += 243;
                    int i = check - 243;
                }
                break;
            case 1030225595:
                check = (0x48 ^ 0x7607) + 471 - 471 ^ 0x7607;
                if (check == 0) {
                    check += 471;
                    int i = check - 471;
                }
                break;
            case 1230949688:
                check = (0x24 ^ 0x7739) + 1554 - 1554 ^ 0x7739;
                if (check == 0) {
                    check += 1554;
                    int i = check - 1554;
                }
                break;
            case 1277850435:
                check = (0x30 ^ 0x7a34) + 1701 - 1701 ^ 0x7a34;
                if (check == 0) {
                    check += 1701;
                    int i = check - 1701;
                }
                break;
            case 1378474269:
                check = (0x63 ^ 0x609a) + 156 - 156 ^ 0x609a;
                if (check == 0) {
                    check += 156;
                    int i = check - 156;
                }
                break;
            case 1393110873:
                check = (0x60 ^ 0x18c9) + 1527 - 1527 ^ 0x18c9;
                if (check == 0) {
                    check += 1527;
                    int i = check - 1527;
                }
                break;
            case 1396691239:
                check = (0x69 ^ 0x172f) + 1281 - 1281 ^ 0x172f;
                if (check == 0) {
                    check += 1281;
                    int i = check - 1281;
                }
                break;
            case 1404886879:
                check = (0x4f ^ 0x47ea) + 452 - 452 ^ 0x47ea;
                if (check == 0) {
                    check += 452;
                    int i = check - 452;
                }
                break;
            case 1589346137:
                check = (0x3b ^ 0x3dbb) + 963 - 963 ^ 0x3dbb;
                if (check == 0) {
                    check += 963;
                    int i = check - 963;
                }
                break;
            case 1600537326:
                check = (0x67 ^ 0x2c6) + 92 - 92 ^ 0x2c6;
                if (check == 0) {
                    check += 92;
                    int i = check - 92;
                }
                break;
            case 1654195669:
                check = (0x72 ^ 0x78ef) + 1468 - 1468 ^ 0x78ef;
                if (check == 0) {
                    check += 1468;
                    int i = check - 1468;
                }
                break;
            case 1730053020:
                check = (0x31 ^ 0x3c6) + 766 - 766 ^ 0x3c6;
                if (check == 0) {
                    check += 766;
                    int i = check - 766;
                }
                break;
            case 1923585661:
                check = (0x75 ^ 0x797d) + 1207 - 1207 ^ 0x797d;
                if (check == 0) {
                    check += 1207;
                    int i = check - 1207;
                }
                break;
            case 2122557713:
                check = (0x27 ^ 0x2240) + 945 - 945 ^ 0x2240;
                if (check == 0) {
                    check += 945;
                    int i = check - 945;
                }
                break;
            case 2146636845:
                check = (0x50 ^ 0xa9d) + 338 - 338 ^ 0xa9d;
                if (check == 0) {
                    check += 338;
                    int i = check - 338;
                }
                break;
            // A hash that matches no label returns onOtherSelector at once and skips the second
            // stage. The result is the same callback as for labels whose code the second switch
            // does not route.
            default:
                return PdfViewModel.onOtherSelector(this.router, (ActionHolder) input);
        }
        // Narrowing to char keeps the low 16 bits of check. Every code assigned in the table above
        // is below 0x80, so the value passes through unchanged.
        char code = (char) check;
        // Eleven codes here return a named callback directly. Every other listed code, and any
        // code without a case, leaves this switch and reaches the final return.
        switch (code) {
            // Like every breaking entry in this table, the case recomputes check as its own code,
            // 0x20 here, by the same cancelling pattern. So check != 0 holds, break is taken, and
            // control falls through to onOtherSelector after the switch.
            case ' ':
                check = (' ' ^ 0x380b) + 1430 - 1430 ^ 0x380b;
                if (check != 0) {
                    break;
                }
                check += 1430;
                int i2 = check - 1430;
                break;
            // Reached only from the label matched by selector 2. The recomputed check is 0x21, and
            // the return after the if runs whatever the test gives, handing the view model and the
            // cast input to onSelector2.
            case '!':
                check = ('!' ^ 0x861) + 1520 - 1520 ^ 0x861;
                if (check == 0) {
                    check += 1520;
                    i2 = check - 1520;
                }
                return PdfViewModel.onSelector2(this.router, (ActionHolder) input);
            case '\"':
                check = ('\"' ^ 0x614d) + 1315 - 1315 ^ 0x614d;
                if (check != 0) {
                    break;
                }
                check += 1315;
                i2 = check - 1315;
                break;
            case '#':
                check = ('#' ^ 0x6656) + 134 - 134 ^ 0x6656;
                if (check != 0) {
                    break;
                }
                check += 134;
                i2 = check - 134;
                break;
            case '$':
                check = ('$' ^ 0x5da1) + 1076 - 1076 ^ 0x5da1;
                if (check != 0) {
                    break;
                }
                check += 1076;
                i2 = check - 1076;
                break;
            // Reached only from the label matched by selector 1; check is recomputed as 0x25 and
            // the method returns onSelector1's result.
            case '%':
                check = ('%' ^ 0x61f1) + 381 - 381 ^ 0x61f1;
                if (check == 0) {
                    check += 381;
                    i2 = check - 381;
                }
                return PdfViewModel.onSelector1(this.router, (ActionHolder) input);
            case '&':
                check = ('&' ^ 0x6b87) + 740 - 740 ^ 0x6b87;
                if (check != 0) {
                    break;
                }
                check += 740;
                i2 = check - 740;
                break;
            case '\'':
                check = ('\'' ^ 0x648f) + 1656 - 1656 ^ 0x648f;
                if (check != 0) {
                    break;
                }
                check += 1656;
                i2 = check - 1656;
                break;
            // Reached only from the label matched by selector 5; check is recomputed as 0x28 and
            // the call returns through onSelector5.
            case '(':
                check = ('(' ^ 0x6f97) + 283 - 283 ^ 0x6f97;
                if (check == 0) {
                    check += 283;
                    i2 = check - 283;
                }
                return PdfViewModel.onSelector5(this.router, (ActionHolder) input);
            case ')':
                check = (')' ^ 0x40b8) + 777 - 777 ^ 0x40b8;
                if (check != 0) {
                    break;
                }
                check += 777;
                i2 = check - 777;
                break;
            case '*':
                check = ('*' ^ 0x50cb) + 1630 - 1630 ^ 0x50cb;
                if (check != 0) {
                    break;
                }
                check += 1630;
                i2 = check - 1630;
                break;
            case '+':
                check = ('+' ^ 0x3efe) + 1397 - 1397 ^ 0x3efe;
                if (check != 0) {
                    break;
                }
                check += 1397;
                i2 = check - 1397;
                break;
            // Reached only from the label matched by selector 8; check is recomputed as 0x2c and
            // the result of onSelector8 is returned.
            case ',':
                check = (',' ^ 0xb90) + 11 - 11 ^ 0xb90;
                if (check == 0) {
                    check += 11;
                    i2 = check - 11;
                }
                return PdfViewModel.onSelector8(this.router, (ActionHolder) input);
            // Reached only from the label matched by selector 7; check is recomputed as 0x2d and
            // the call goes to onSelector7.
            case '-':
                check = ('-' ^ 0x1f9b) + 1142 - 1142 ^ 0x1f9b;
                if (check == 0) {
                    check += 1142;
                    i2 = check - 1142;
                }
                return PdfViewModel.onSelector7(this.router, (ActionHolder) input);
            case '.':
                check = ('.' ^ 0x434d) + 7 - 7 ^ 0x434d;
                if (check != 0) {
                    break;
                }
                check += 7;
                i2 = check - 7;
                break;
            case '/':
                check = ('/' ^ 0xd7a) + 601 - 601 ^ 0xd7a;
                if (check != 0) {
                    break;
                }
                check += 601;
                i2 = check - 601;
                break;
            // Code 0x30 ('0') comes from one of the non-routed labels in the first table and
            // breaks, so that hash ends in the shared fallback.
            case '0':
                check = ('0' ^ 0x717f) + 1781 - 1781 ^ 0x717f;
                if (check != 0) {
                    break;
                }
                check += 1781;
                i2 = check - 1781;
                break;
            case '1':
                check = ('1' ^ 0xaba) + 425 - 425 ^ 0xaba;
                if (check != 0) {
                    break;
                }
                check += 425;
                i2 = check - 425;
                break;
            case '3':
                check = ('3' ^ 0x1006) + 1235 - 1235 ^ 0x1006;
                if (check != 0) {
                    break;
                }
                check += 1235;
                i2 = check - 1235;
                break;
            case '4':
                check = ('4' ^ 0x296d) + 665 - 665 ^ 0x296d;
                if (check != 0) {
                    break;
                }
                check += 665;
                i2 = check - 665;
                break;
            case '5':
                check = ('5' ^ 0x433d) + 985 - 985 ^ 0x433d;
                if (check != 0) {
                    break;
                }
                check += 985;
                i2 = check - 985;
                break;
            case '9':
                check = ('9' ^ 0x23f7) + 1034 - 1034 ^ 0x23f7;
                if (check != 0) {
                    break;
                }
                check += 1034;
                i2 = check - 1034;
                break;
            // Reached only from the label matched by selector 6; check is recomputed as 0x3a and
            // the call returns onSelector6's result.
            case ':':
                check = (':' ^ 0x25ce) + 1429 - 1429 ^ 0x25ce;
                if (check == 0) {
                    check += 1429;
                    i2 = check - 1429;
                }
                return PdfViewModel.onSelector6(this.router, (ActionHolder) input);
            case ';':
                check = (';' ^ 0xe7) + 534 - 534 ^ 0xe7;
                if (check != 0) {
                    break;
                }
                check += 534;
                i2 = check - 534;
                break;
            case '<':
                check = ('<' ^ 0x3b7f) + 1271 - 1271 ^ 0x3b7f;
                if (check != 0) {
                    break;
                }
                check += 1271;
                i2 = check - 1271;
                break;
            case '=':
                check = ('=' ^ 0x53d4) + 1577 - 1577 ^ 0x53d4;
                if (check != 0) {
                    break;
                }
                check += 1577;
                i2 = check - 1577;
                break;
            case '>':
                check = ('>' ^ 0xff8) + 1584 - 1584 ^ 0xff8;
                if (check != 0) {
                    break;
                }
                check += 1584;
                i2 = check - 1584;
                break;
            case '?':
                check = ('?' ^ 0x7aff) + 505 - 505 ^ 0x7aff;
                if (check != 0) {
                    break;
                }
                check += 505;
                i2 = check - 505;
                break;
            case '@':
                check = ('@' ^ 0x294c) + 2038 - 2038 ^ 0x294c;
                if (check != 0) {
                    break;
                }
                check += 2038;
                i2 = check - 2038;
                break;
            case 'A':
                check = ('A' ^ 0x1f27) + 1626 - 1626 ^ 0x1f27;
                if (check != 0) {
                    break;
                }
                check += 1626;
                i2 = check - 1626;
                break;
            // Code 0x45 ('E') comes from a non-routed label and only breaks, leaving the outcome
            // to the final return.
            case 'E':
                check = ('E' ^ 0x68a1) + 774 - 774 ^ 0x68a1;
                if (check != 0) {
                    break;
                }
                check += 774;
                i2 = check - 774;
                break;
            case 'G':
                check = ('G' ^ 0x4eb8) + 276 - 276 ^ 0x4eb8;
                if (check != 0) {
                    break;
                }
                check += 276;
                i2 = check - 276;
                break;
            case 'H':
                check = ('H' ^ 0x7255) + 722 - 722 ^ 0x7255;
                if (check != 0) {
                    break;
                }
                check += 722;
                i2 = check - 722;
                break;
            case 'I':
                check = ('I' ^ 0x6321) + 186 - 186 ^ 0x6321;
                if (check != 0) {
                    break;
                }
                check += 186;
                i2 = check - 186;
                break;
            case 'K':
                check = ('K' ^ 0x13b) + 757 - 757 ^ 0x13b;
                if (check != 0) {
                    break;
                }
                check += 757;
                i2 = check - 757;
                break;
            case 'L':
                check = ('L' ^ 0x765c) + 1812 - 1812 ^ 0x765c;
                if (check != 0) {
                    break;
                }
                check += 1812;
                i2 = check - 1812;
                break;
            case 'M':
                check = ('M' ^ 0x1d81) + 1031 - 1031 ^ 0x1d81;
                if (check != 0) {
                    break;
                }
                check += 1031;
                i2 = check - 1031;
                break;
            case 'N':
                check = ('N' ^ 0x4bf6) + 1382 - 1382 ^ 0x4bf6;
                if (check != 0) {
                    break;
                }
                check += 1382;
                i2 = check - 1382;
                break;
            case 'O':
                check = ('O' ^ 0x601c) + 327 - 327 ^ 0x601c;
                if (check != 0) {
                    break;
                }
                check += 327;
                i2 = check - 327;
                break;
            case 'P':
                check = ('P' ^ 0x4d21) + 1998 - 1998 ^ 0x4d21;
                if (check != 0) {
                    break;
                }
                check += 1998;
                i2 = check - 1998;
                break;
            case 'Q':
                check = ('Q' ^ 0x2103) + 1758 - 1758 ^ 0x2103;
                if (check != 0) {
                    break;
                }
                check += 1758;
                i2 = check - 1758;
                break;
            case 'U':
                check = ('U' ^ 0x6ade) + 174 - 174 ^ 0x6ade;
                if (check != 0) {
                    break;
                }
                check += 174;
                i2 = check - 174;
                break;
            case 'V':
                check = ('V' ^ 0x22d9) + 647 - 647 ^ 0x22d9;
                if (check != 0) {
                    break;
                }
                check += 647;
                i2 = check - 647;
                break;
            case 'X':
                check = ('X' ^ 0x33dc) + 1121 - 1121 ^ 0x33dc;
                if (check != 0) {
                    break;
                }
                check += 1121;
                i2 = check - 1121;
                break;
            // Reached only from the label matched by selector 4; check is recomputed as 0x5b and
            // the result of onSelector4 is returned.
            case '[':
                check = ('[' ^ 0x6524) + 867 - 867 ^ 0x6524;
                if (check == 0) {
                    check += 867;
                    i2 = check - 867;
                }
                return PdfViewModel.onSelector4(this.router, (ActionHolder) input);
            case '\\':
                check = ('\\' ^ 0xb12) + 1897 - 1897 ^ 0xb12;
                if (check != 0) {
                    break;
                }
                check += 1897;
                i2 = check - 1897;
                break;
            // Code 0x5d (']') is produced by a non-routed label in the first table. It differs
            // from the routed '^' and '[' codes by small amounts, so changing a code in either
            // table can silently move a selector between a named callback and the fallback.
            case ']':
                check = (']' ^ 0x61a4) + 716 - 716 ^ 0x61a4;
                if (check != 0) {
                    break;
                }
                check += 716;
                i2 = check - 716;
                break;
            // Reached only from the label matched by selector 9; check is recomputed as 0x5e and
            // the call returns through onSelector9.
            case '^':
                check = ('^' ^ 0xbb1) + 1291 - 1291 ^ 0xbb1;
                if (check == 0) {
                    check += 1291;
                    i2 = check - 1291;
                }
                return PdfViewModel.onSelector9(this.router, (ActionHolder) input);
            case '_':
                check = ('_' ^ 0xea0) + 729 - 729 ^ 0xea0;
                if (check != 0) {
                    break;
                }
                check += 729;
                i2 = check - 729;
                break;
            case '`':
                check = ('`' ^ 0x5d35) + 287 - 287 ^ 0x5d35;
                if (check != 0) {
                    break;
                }
                check += 287;
                i2 = check - 287;
                break;
            // The 0x61 code from the first label of the first table arrives here and breaks, so
            // that hash also ends in onOtherSelector.
            case 'a':
                check = ('a' ^ 0x5c83) + 11 - 11 ^ 0x5c83;
                if (check != 0) {
                    break;
                }
                check += 11;
                i2 = check - 11;
                break;
            case 'c':
                check = ('c' ^ 0x771a) + 354 - 354 ^ 0x771a;
                if (check != 0) {
                    break;
                }
                check += 354;
                i2 = check - 354;
                break;
            case 'd':
                check = ('d' ^ 0x5571) + 253 - 253 ^ 0x5571;
                if (check != 0) {
                    break;
                }
                check += 253;
                i2 = check - 253;
                break;
            case 'g':
                check = ('g' ^ 0x584e) + 1119 - 1119 ^ 0x584e;
                if (check != 0) {
                    break;
                }
                check += 1119;
                i2 = check - 1119;
                break;
            case 'h':
                check = ('h' ^ 0x4c00) + 22 - 22 ^ 0x4c00;
                if (check != 0) {
                    break;
                }
                check += 22;
                i2 = check - 22;
                break;
            case 'i':
                check = ('i' ^ 0x9a6) + 1203 - 1203 ^ 0x9a6;
                if (check != 0) {
                    break;
                }
                check += 1203;
                i2 = check - 1203;
                break;
            case 'j':
                check = ('j' ^ 0x5f11) + 1898 - 1898 ^ 0x5f11;
                if (check != 0) {
                    break;
                }
                check += 1898;
                i2 = check - 1898;
                break;
            case 'l':
                check = ('l' ^ 0x88f) + 1218 - 1218 ^ 0x88f;
                if (check != 0) {
                    break;
                }
                check += 1218;
                i2 = check - 1218;
                break;
            case 'm':
                check = ('m' ^ 0x3211) + 443 - 443 ^ 0x3211;
                if (check != 0) {
                    break;
                }
                check += 443;
                i2 = check - 443;
                break;
            case 'o':
                check = ('o' ^ 0xb6a) + 1764 - 1764 ^ 0xb6a;
                if (check != 0) {
                    break;
                }
                check += 1764;
                i2 = check - 1764;
                break;
            case 'p':
                check = ('p' ^ 0xa9c) + 2003 - 2003 ^ 0xa9c;
                if (check != 0) {
                    break;
                }
                check += 2003;
                i2 = check - 2003;
                break;
            case 'q':
                check = ('q' ^ 0x56f1) + 76 - 76 ^ 0x56f1;
                if (check != 0) {
                    break;
                }
                check += 76;
                i2 = check - 76;
                break;
            case 'r':
                check = ('r' ^ 0x2abc) + 725 - 725 ^ 0x2abc;
                if (check != 0) {
                    break;
                }
                check += 725;
                i2 = check - 725;
                break;
            case 's':
                check = ('s' ^ 0x1f69) + 1303 - 1303 ^ 0x1f69;
                if (check != 0) {
                    break;
                }
                check += 1303;
                i2 = check - 1303;
                break;
            case 't':
                check = ('t' ^ 0x2eec) + 612 - 612 ^ 0x2eec;
                if (check != 0) {
                    break;
                }
                check += 612;
                i2 = check - 612;
                break;
            case 'u':
                check = ('u' ^ 0x5a7e) + 783 - 783 ^ 0x5a7e;
                if (check != 0) {
                    break;
                }
                check += 783;
                i2 = check - 783;
                break;
            case 'v':
                check = ('v' ^ 0x4e40) + 71 - 71 ^ 0x4e40;
                if (check != 0) {
                    break;
                }
                check += 71;
                i2 = check - 71;
                break;
            case 'w':
                check = ('w' ^ 0x5e5d) + 2042 - 2042 ^ 0x5e5d;
                if (check != 0) {
                    break;
                }
                check += 2042;
                i2 = check - 2042;
                break;
            case 'y':
                check = ('y' ^ 0x410e) + 1928 - 1928 ^ 0x410e;
                if (check != 0) {
                    break;
                }
                check += 1928;
                i2 = check - 1928;
                break;
            // Code 0x7b ('{') sits next to the routed '|', '}' and '~' codes but breaks, so only
            // the three codes after it in this run reach named callbacks.
            case '{':
                check = ('{' ^ 0x67ce) + 1897 - 1897 ^ 0x67ce;
                if (check != 0) {
                    break;
                }
                check += 1897;
                i2 = check - 1897;
                break;
            // Reached only from the label matched by selector 0; check is recomputed as 0x7c and
            // the call returns onSelector0's result.
            case '|':
                check = ('|' ^ 0x3cf8) + 804 - 804 ^ 0x3cf8;
                if (check == 0) {
                    check += 804;
                    i2 = check - 804;
                }
                return PdfViewModel.onSelector0(this.router, (ActionHolder) input);
            // Reached only from the label matched by selector 3; check is recomputed as 0x7d and
            // the result of onSelector3 is returned.
            case '}':
                check = ('}' ^ 0x3147) + 2 - 2 ^ 0x3147;
                if (check == 0) {
                    check += 2;
                    i2 = check - 2;
                }
                return PdfViewModel.onSelector3(this.router, (ActionHolder) input);
            // Reached only from the label matched by selector 10; check is recomputed as 0x7e and
            // the call returns through onSelector10.
            case '~':
                check = ('~' ^ 0x408c) + 1470 - 1470 ^ 0x408c;
                if (check == 0) {
                    check += 1470;
                    i2 = check - 1470;
                }
                return PdfViewModel.onSelector10(this.router, (ActionHolder) input);
        }
        // Common exit for codes that broke out of the second switch. It calls the same
        // onOtherSelector as the first table's default, so callers see one fallback whichever
        // stage failed to route the selector.
        return PdfViewModel.onOtherSelector(this.router, (ActionHolder) input);
    }
}

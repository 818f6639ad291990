/*
 * Routes one callback from the member subscription screen to one of three static handlers, chosen
 * by the integer selector fixed at construction. invoke hashes the selector with wrapping int
 * arithmetic and a first switch turns the hash into a character code. A second switch on that
 * character picks the handler. Only the keys '>' and '`' return an activity handler's result, and
 * every other hash or key ends in the order info request builder. The owner, extra and callback
 * argument are cast to different types on each path, so the constructor's values must match the
 * path the selector leads to.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub;

import java.util.List;

import blocks.ActionHandler;

import okhttp3.o000OOo_2;

/**
 * One instance binds a selector and two context objects. All three fields are final and invoke
 * only reads them, so repeated calls on the same instance always take the same route with the same
 * owner and extra.
 */
public final class MemberSubDispatcher implements ActionHandler {
    /**
     * Routing input for invoke. Selector 0 hashes to the case yielding '>' and selector 1 to the
     * case yielding '`', as traced at the hash switch. Any selector whose hash matches no case
     * goes straight to the order request.
     */
    public final int selector;
    /**
     * On the two activity paths this is cast to MemberSubActivity, and on the order path to
     * String. A non-null value of the other type throws ClassCastException inside invoke, not at
     * construction.
     */
    public final Object owner;
    /**
     * Cast to Router on the activity paths and to String on the order path. It follows the same
     * ClassCastException rule as owner, so both must suit the selector's path together.
     */
    public final Object extra;

    /**
     * Parameter order differs from field order: owner comes first and selector second. No argument
     * is checked here, so a selector that does not match the argument types only fails later, when
     * invoke runs and a cast throws.
     */
    public MemberSubDispatcher(Object owner, int selector, Object extra) {
        this.selector = selector;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * Receives the callback payload obj and casts it per path: o000OOo_2 for the order request, a
     * raw List for the feature list and MemberFeatureItem for the feature item. It returns
     * whatever the chosen handler returns. A null obj passes any of these casts unchanged and
     * reaches the handler as null.
     */
    @Override
    public final Object invoke(Object obj) {
        // The selector is hashed to a dispatch key; only '>' and '`' reach the activity handlers,
        // every other key falls through to the order info request.
        int code;
        // Java binds ^ looser than * and +, so this computes ((selector ^ 0x1314) * 27399 + 6972)
        // ^ 0xffffef58, with int overflow wrapping silently. For selector 0: 0x1314 is 4884, times
        // 27399 is 133816716, plus 6972 is 133823688, and the final XOR gives -133819504. For
        // selector 1 the same steps give 133851087 and then -133855081.
        switch ((selector ^ 0x1314) * 27399 + 6972 ^ 0xffffef58) {
            // Each case below follows one pattern. Because ^ binds looser than + and -, the
            // expression (c ^ m) + n - n ^ m reduces to ((c ^ m) + n - n) ^ m, which is c. So code
            // gets the plain character value c, here 0x3c, the key '<'.
            case -2147104287:
                code = (0x3c ^ 0x3f28) + 1880 - 1880 ^ 0x3f28;
                // code holds a character value and is therefore nonzero, so this break is taken
                // and the add and subtract below are skipped. If they ran, they would cancel out
                // and leave code unchanged.
                if (code != 0) {
                    break;
                }
                code += 1880;
                code -= 1880;
                break;
            // Yields 0x29, the key ')'. The key switch gives that key a block that only breaks, so
            // this hash ends in the order request just as the default branch does.
            case -2073507485:
                code = (0x29 ^ 0x6206) + 1171 - 1171 ^ 0x6206;
                if (code != 0) {
                    break;
                }
                code += 1171;
                code -= 1171;
                break;
            // Yields 0x7e, the key '~'. Like most hash cases, it reaches a key block that breaks
            // and then falls to the order request at the end of invoke.
            case -1967773813:
                code = (0x7e ^ 0x2f6e) + 1928 - 1928 ^ 0x2f6e;
                if (code != 0) {
                    break;
                }
                code += 1928;
                code -= 1928;
                break;
            // Yields 0x2a, the key '*'. The value is computed the same way: the XOR with 0x6d and
            // the add and subtract of 575 all cancel.
            case -1964910460:
                code = (0x2a ^ 0x6d) + 575 - 575 ^ 0x6d;
                if (code != 0) {
                    break;
                }
                code += 575;
                code -= 575;
                break;
            // Yields 0x6d, the key 'm'. That key also has a break-only block, so it ends in the
            // order request.
            case -1911945283:
                code = (0x6d ^ 0x1b32) + 1647 - 1647 ^ 0x1b32;
                if (code != 0) {
                    break;
                }
                code += 1647;
                code -= 1647;
                break;
            case -1626583931:
                code = (0x25 ^ 0x6c64) + 330 - 330 ^ 0x6c64;
                if (code != 0) {
                    break;
                }
                code += 330;
                code -= 330;
                break;
            case -1541658110:
                code = (0x75 ^ 0x4585) + 1073 - 1073 ^ 0x4585;
                if (code != 0) {
                    break;
                }
                code += 1073;
                code -= 1073;
                break;
            case -1523416288:
                code = (0x73 ^ 0x4658) + 287 - 287 ^ 0x4658;
                if (code != 0) {
                    break;
                }
                code += 287;
                code -= 287;
                break;
            case -1428864417:
                code = (0x5e ^ 0x4147) + 1491 - 1491 ^ 0x4147;
                if (code != 0) {
                    break;
                }
                code += 1491;
                code -= 1491;
                break;
            // Yields 0x54, the key 'T'. Each hash case in this switch maps to a character that has
            // its own case in the key switch below.
            case -1332222613:
                code = (0x54 ^ 0x7ce0) + 1030 - 1030 ^ 0x7ce0;
                if (code != 0) {
                    break;
                }
                code += 1030;
                code -= 1030;
                break;
            case -1271784273:
                code = (0x27 ^ 0x7567) + 46 - 46 ^ 0x7567;
                if (code != 0) {
                    break;
                }
                code += 46;
                code -= 46;
                break;
            case -1261271351:
                code = (0x5b ^ 0x2de8) + 57 - 57 ^ 0x2de8;
                if (code != 0) {
                    break;
                }
                code += 57;
                code -= 57;
                break;
            case -1052187549:
                code = (0x6e ^ 0x6cfe) + 516 - 516 ^ 0x6cfe;
                if (code != 0) {
                    break;
                }
                code += 516;
                code -= 516;
                break;
            case -1028625645:
                code = (0x7a ^ 0x42fd) + 546 - 546 ^ 0x42fd;
                if (code != 0) {
                    break;
                }
                code += 546;
                code -= 546;
                break;
            // Yields 0x4b, the key 'K'. It routes to the order request after the key switch.
            case -968822064:
                code = (0x4b ^ 0x5e77) + 1606 - 1606 ^ 0x5e77;
                if (code != 0) {
                    break;
                }
                code += 1606;
                code -= 1606;
                break;
            case -929986457:
                code = (0x7d ^ 0x225a) + 134 - 134 ^ 0x225a;
                if (code != 0) {
                    break;
                }
                code += 134;
                code -= 134;
                break;
            case -877860431:
                code = (0x36 ^ 0x7b25) + 23 - 23 ^ 0x7b25;
                if (code != 0) {
                    break;
                }
                code += 23;
                code -= 23;
                break;
            case -848771655:
                code = (0x6b ^ 0x1849) + 2047 - 2047 ^ 0x1849;
                if (code != 0) {
                    break;
                }
                code += 2047;
                code -= 2047;
                break;
            case -750614919:
                code = (0x7c ^ 0x6526) + 552 - 552 ^ 0x6526;
                if (code != 0) {
                    break;
                }
                code += 552;
                code -= 552;
                break;
            case -573272642:
                code = (0x53 ^ 0x703f) + 781 - 781 ^ 0x703f;
                if (code != 0) {
                    break;
                }
                code += 781;
                code -= 781;
                break;
            case -526646763:
                code = (0x67 ^ 0x61a) + 1618 - 1618 ^ 0x61a;
                if (code != 0) {
                    break;
                }
                code += 1618;
                code -= 1618;
                break;
            // Yields 0x2f, the key '/'. It routes to the order request after the key switch.
            case -466801864:
                code = (0x2f ^ 0x72b6) + 384 - 384 ^ 0x72b6;
                if (code != 0) {
                    break;
                }
                code += 384;
                code -= 384;
                break;
            case -375763817:
                code = (0x50 ^ 0x37f1) + 980 - 980 ^ 0x37f1;
                if (code != 0) {
                    break;
                }
                code += 980;
                code -= 980;
                break;
            case -356502363:
                code = (0x3f ^ 0x671a) + 1471 - 1471 ^ 0x671a;
                if (code != 0) {
                    break;
                }
                code += 1471;
                code -= 1471;
                break;
            // This is the only hash case yielding 0x60, the backquote key. The key switch sends
            // that key to handleFeatureItem. Selector 1 lands here, since its hash is -133855081.
            case -133855081:
                code = (0x60 ^ 0x251c) + 1782 - 1782 ^ 0x251c;
                if (code != 0) {
                    break;
                }
                code += 1782;
                code -= 1782;
                break;
            // This is the only hash case yielding 0x3e, the '>' key. The key switch sends that key
            // to handleFeatureList. Selector 0 lands here, since its hash is -133819504.
            case -133819504:
                code = (0x3e ^ 0x3784) + 544 - 544 ^ 0x3784;
                if (code != 0) {
                    break;
                }
                code += 544;
                code -= 544;
                break;
            case -130749180:
                code = (0x26 ^ 0x510f) + 1879 - 1879 ^ 0x510f;
                if (code != 0) {
                    break;
                }
                code += 1879;
                code -= 1879;
                break;
            case -35046862:
                code = (0x23 ^ 0x254e) + 1378 - 1378 ^ 0x254e;
                if (code != 0) {
                    break;
                }
                code += 1378;
                code -= 1378;
                break;
            case -31207727:
                code = (0x40 ^ 0xf9d) + 2008 - 2008 ^ 0xf9d;
                if (code != 0) {
                    break;
                }
                code += 2008;
                code -= 2008;
                break;
            case -14933896:
                code = (0x2b ^ 0x2e7a) + 1558 - 1558 ^ 0x2e7a;
                if (code != 0) {
                    break;
                }
                code += 1558;
                code -= 1558;
                break;
            case 61223564:
                code = (0x2d ^ 0x2d8d) + 1956 - 1956 ^ 0x2d8d;
                if (code != 0) {
                    break;
                }
                code += 1956;
                code -= 1956;
                break;
            case 94407794:
                code = (0x35 ^ 0x1324) + 787 - 787 ^ 0x1324;
                if (code != 0) {
                    break;
                }
                code += 787;
                code -= 787;
                break;
            case 260201978:
                code = (0x33 ^ 0x7654) + 733 - 733 ^ 0x7654;
                if (code != 0) {
                    break;
                }
                code += 733;
                code -= 733;
                break;
            case 337129542:
                code = (0x3a ^ 0x1ca7) + 703 - 703 ^ 0x1ca7;
                if (code != 0) {
                    break;
                }
                code += 703;
                code -= 703;
                break;
            case 353731890:
                code = (0x77 ^ 0x3ee6) + 617 - 617 ^ 0x3ee6;
                if (code != 0) {
                    break;
                }
                code += 617;
                code -= 617;
                break;
            // Yields 0x20, the space key, which is the first case of the key switch and only
            // breaks.
            case 435037030:
                code = (0x20 ^ 0x6f1a) + 739 - 739 ^ 0x6f1a;
                if (code != 0) {
                    break;
                }
                code += 739;
                code -= 739;
                break;
            case 686908779:
                code = (0x24 ^ 0x25cd) + 499 - 499 ^ 0x25cd;
                if (code != 0) {
                    break;
                }
                code += 499;
                code -= 499;
                break;
            case 733460818:
                code = (0x69 ^ 0x6ca) + 1315 - 1315 ^ 0x6ca;
                if (code != 0) {
                    break;
                }
                code += 1315;
                code -= 1315;
                break;
            case 784117658:
                code = (0x7b ^ 0xcc8) + 1898 - 1898 ^ 0xcc8;
                if (code != 0) {
                    break;
                }
                code += 1898;
                code -= 1898;
                break;
            case 801027158:
                code = (0x2c ^ 0x5591) + 1126 - 1126 ^ 0x5591;
                if (code != 0) {
                    break;
                }
                code += 1126;
                code -= 1126;
                break;
            case 968878775:
                code = (0x2e ^ 0x2674) + 759 - 759 ^ 0x2674;
                if (code != 0) {
                    break;
                }
                code += 759;
                code -= 759;
                break;
            case 984789697:
                code = (0x3d ^ 0x1faa) + 1165 - 1165 ^ 0x1faa;
                if (code != 0) {
                    break;
                }
                code += 1165;
                code -= 1165;
                break;
            case 1054325476:
                code = (0x39 ^ 0x1758) + 1275 - 1275 ^ 0x1758;
                if (code != 0) {
                    break;
                }
                code += 1275;
                code -= 1275;
                break;
            case 1057831060:
                code = (0x21 ^ 0xa7e) + 1796 - 1796 ^ 0xa7e;
                if (code != 0) {
                    break;
                }
                code += 1796;
                code -= 1796;
                break;
            case 1146160203:
                code = (0x52 ^ 0x3881) + 538 - 538 ^ 0x3881;
                if (code != 0) {
                    break;
                }
                code += 538;
                code -= 538;
                break;
            case 1290084568:
                code = (0x5f ^ 0x2a77) + 1104 - 1104 ^ 0x2a77;
                if (code != 0) {
                    break;
                }
                code += 1104;
                code -= 1104;
                break;
            case 1540054732:
                code = (0x5c ^ 0x71a0) + 737 - 737 ^ 0x71a0;
                if (code != 0) {
                    break;
                }
                code += 737;
                code -= 737;
                break;
            case 1620173328:
                code = (0x3b ^ 0x6b2f) + 1775 - 1775 ^ 0x6b2f;
                if (code != 0) {
                    break;
                }
                code += 1775;
                code -= 1775;
                break;
            case 1734841205:
                code = (0x61 ^ 0x1dbe) + 1210 - 1210 ^ 0x1dbe;
                if (code != 0) {
                    break;
                }
                code += 1210;
                code -= 1210;
                break;
            case 1817940290:
                code = (0x28 ^ 0x53fb) + 295 - 295 ^ 0x53fb;
                if (code != 0) {
                    break;
                }
                code += 295;
                code -= 295;
                break;
            case 1946508032:
                code = (0x4e ^ 0x2094) + 476 - 476 ^ 0x2094;
                if (code != 0) {
                    break;
                }
                code += 476;
                code -= 476;
                break;
            case 2123028272:
                code = (0x5d ^ 0x62f7) + 1662 - 1662 ^ 0x62f7;
                if (code != 0) {
                    break;
                }
                code += 1662;
                code -= 1662;
                break;
            // This is the last listed hash. It yields 0x22, the double-quote key, which the key
            // switch also drops through to the order request.
            case 2147418054:
                code = (0x22 ^ 0x832) + 1524 - 1524 ^ 0x832;
                if (code != 0) {
                    break;
                }
                code += 1524;
                code -= 1524;
                break;
            // Any hash not listed above skips the key switch and returns the order request at
            // once. owner and extra are cast to String and obj to o000OOo_2. For these selectors
            // the result matches the fallback at the end of the method.
            default:
                // If owner or extra is not a String, or obj is not an o000OOo_2, this cast throws
                // ClassCastException before buildOrderRequest is called.
                return MemberSubRepositories$fetchOrderInfo$2.buildOrderRequest((String) owner, (String) extra, (o000OOo_2) obj);
        }
        // Narrowing to char keeps the low 16 bits of code. Every value produced above is below
        // 0x80, so key equals code exactly.
        char key = (char) code;
        // The keys here are the character values produced by the hash cases. '>' and '`' return
        // from inside their blocks. Every other block breaks out of the switch and reaches the
        // shared order request after it.
        switch (key) {
            // Each non-returning key block repeats the cancelling pattern with probe equal to key.
            // probe is therefore the character value and never zero, so the block leaves at its
            // first break.
            case ' ':
                {
                    // With 0x291c and 666 cancelling, probe becomes 0x20, the value of key itself.
                    int probe = (key ^ 0x291c) + 666 - 666 ^ 0x291c;
                    if (probe != 0) {
                        break;
                    }
                    probe += 666;
                    int restored = probe - 666;
                    break;
                }
            case '!':
                {
                    int probe = (key ^ 0x62a6) + 1009 - 1009 ^ 0x62a6;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1009;
                    int restored = probe - 1009;
                    break;
                }
            // Like every break-only key block, this sends control to the order request below the
            // switch. A selector reaching it needs String owner and extra and an o000OOo_2
            // payload.
            case '"':
                {
                    int probe = (key ^ 0x49d9) + 427 - 427 ^ 0x49d9;
                    if (probe != 0) {
                        break;
                    }
                    probe += 427;
                    int restored = probe - 427;
                    break;
                }
            case '#':
                {
                    int probe = (key ^ 0x128b) + 230 - 230 ^ 0x128b;
                    if (probe != 0) {
                        break;
                    }
                    probe += 230;
                    int restored = probe - 230;
                    break;
                }
            case '$':
                {
                    int probe = (key ^ 0x23a0) + 895 - 895 ^ 0x23a0;
                    if (probe != 0) {
                        break;
                    }
                    probe += 895;
                    int restored = probe - 895;
                    break;
                }
            case '%':
                {
                    int probe = (key ^ 0x1f3c) + 1090 - 1090 ^ 0x1f3c;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1090;
                    int restored = probe - 1090;
                    break;
                }
            case '&':
                {
                    int probe = (key ^ 0x7cda) + 352 - 352 ^ 0x7cda;
                    if (probe != 0) {
                        break;
                    }
                    probe += 352;
                    int restored = probe - 352;
                    break;
                }
            case '\'':
                {
                    int probe = (key ^ 0x7465) + 1811 - 1811 ^ 0x7465;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1811;
                    int restored = probe - 1811;
                    break;
                }
            case '(':
                {
                    int probe = (key ^ 0x4930) + 1468 - 1468 ^ 0x4930;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1468;
                    int restored = probe - 1468;
                    break;
                }
            case ')':
                {
                    int probe = (key ^ 0x50e1) + 345 - 345 ^ 0x50e1;
                    if (probe != 0) {
                        break;
                    }
                    probe += 345;
                    int restored = probe - 345;
                    break;
                }
            case '*':
                {
                    int probe = (key ^ 0x205a) + 1654 - 1654 ^ 0x205a;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1654;
                    int restored = probe - 1654;
                    break;
                }
            case '+':
                {
                    int probe = (key ^ 0x523a) + 1992 - 1992 ^ 0x523a;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1992;
                    int restored = probe - 1992;
                    break;
                }
            case ',':
                {
                    int probe = (key ^ 0x19cf) + 1529 - 1529 ^ 0x19cf;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1529;
                    int restored = probe - 1529;
                    break;
                }
            case '-':
                {
                    int probe = (key ^ 0x1da1) + 408 - 408 ^ 0x1da1;
                    if (probe != 0) {
                        break;
                    }
                    probe += 408;
                    int restored = probe - 408;
                    break;
                }
            case '.':
                {
                    int probe = (key ^ 0x27e) + 1638 - 1638 ^ 0x27e;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1638;
                    int restored = probe - 1638;
                    break;
                }
            case '/':
                {
                    int probe = (key ^ 0x2f15) + 1833 - 1833 ^ 0x2f15;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1833;
                    int restored = probe - 1833;
                    break;
                }
            // The digit keys '3', '5', '6' and '9' follow the same break-only pattern as the
            // punctuation keys.
            case '3':
                {
                    int probe = (key ^ 0x769b) + 332 - 332 ^ 0x769b;
                    if (probe != 0) {
                        break;
                    }
                    probe += 332;
                    int restored = probe - 332;
                    break;
                }
            case '5':
                {
                    int probe = (key ^ 0x23b1) + 1483 - 1483 ^ 0x23b1;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1483;
                    int restored = probe - 1483;
                    break;
                }
            case '6':
                {
                    int probe = (key ^ 0x1d05) + 148 - 148 ^ 0x1d05;
                    if (probe != 0) {
                        break;
                    }
                    probe += 148;
                    int restored = probe - 148;
                    break;
                }
            case '9':
                {
                    int probe = (key ^ 0x78ea) + 1032 - 1032 ^ 0x78ea;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1032;
                    int restored = probe - 1032;
                    break;
                }
            case ':':
                {
                    int probe = (key ^ 0x39f) + 166 - 166 ^ 0x39f;
                    if (probe != 0) {
                        break;
                    }
                    probe += 166;
                    int restored = probe - 166;
                    break;
                }
            case ';':
                {
                    int probe = (key ^ 0x5f73) + 1002 - 1002 ^ 0x5f73;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1002;
                    int restored = probe - 1002;
                    break;
                }
            // This is the key produced by the first hash case. probe is 0x3c, so it breaks and
            // that selector ends in the order request.
            case '<':
                {
                    int probe = (key ^ 0x76b8) + 1843 - 1843 ^ 0x76b8;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1843;
                    int restored = probe - 1843;
                    break;
                }
            case '=':
                {
                    int probe = (key ^ 0xd20) + 1062 - 1062 ^ 0xd20;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1062;
                    int restored = probe - 1062;
                    break;
                }
            // Reached only through the hash case that yields 0x3e, which selector 0 hits. Unlike
            // the other blocks, this one returns instead of breaking.
            case '>':
                {
                    // probe reduces to 0x3e, which is nonzero.
                    int probe = (key ^ 0x1d2b) + 1929 - 1929 ^ 0x1d2b;
                    // The test is inverted compared with the other blocks. Because probe is
                    // nonzero, this body is skipped and control goes straight to the return below.
                    if (probe == 0) {
                        probe += 1929;
                        int restored = probe - 1929;
                    }
                    return MemberSubActivity.handleFeatureList((MemberSubActivity) owner,
                            (com.Belnofen.WoodenLetter.routers.Router) extra, (List) obj);
                }
            // This and every later break-only block leaves key unused beyond computing probe, then
            // continues to the order request.
            case '?':
                {
                    int probe = (key ^ 0x1f74) + 1756 - 1756 ^ 0x1f74;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1756;
                    int restored = probe - 1756;
                    break;
                }
            case '@':
                {
                    int probe = (key ^ 0x1284) + 1510 - 1510 ^ 0x1284;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1510;
                    int restored = probe - 1510;
                    break;
                }
            // The capital-letter keys 'K', 'N', 'P', 'R', 'S' and 'T' all break to the order
            // request.
            case 'K':
                {
                    int probe = (key ^ 0x2893) + 1268 - 1268 ^ 0x2893;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1268;
                    int restored = probe - 1268;
                    break;
                }
            case 'N':
                {
                    int probe = (key ^ 0x3e9b) + 48 - 48 ^ 0x3e9b;
                    if (probe != 0) {
                        break;
                    }
                    probe += 48;
                    int restored = probe - 48;
                    break;
                }
            case 'P':
                {
                    int probe = (key ^ 0x64ca) + 1340 - 1340 ^ 0x64ca;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1340;
                    int restored = probe - 1340;
                    break;
                }
            case 'R':
                {
                    int probe = (key ^ 0x5ca0) + 948 - 948 ^ 0x5ca0;
                    if (probe != 0) {
                        break;
                    }
                    probe += 948;
                    int restored = probe - 948;
                    break;
                }
            case 'S':
                {
                    int probe = (key ^ 0x16f7) + 631 - 631 ^ 0x16f7;
                    if (probe != 0) {
                        break;
                    }
                    probe += 631;
                    int restored = probe - 631;
                    break;
                }
            case 'T':
                {
                    int probe = (key ^ 0x5bb7) + 81 - 81 ^ 0x5bb7;
                    if (probe != 0) {
                        break;
                    }
                    probe += 81;
                    int restored = probe - 81;
                    break;
                }
            // The bracket and backslash keys come from hash cases like the others and break to the
            // same exit.
            case '[':
                {
                    int probe = (key ^ 0x7bc0) + 278 - 278 ^ 0x7bc0;
                    if (probe != 0) {
                        break;
                    }
                    probe += 278;
                    int restored = probe - 278;
                    break;
                }
            case '\\':
                {
                    int probe = (key ^ 0x1ff4) + 1764 - 1764 ^ 0x1ff4;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1764;
                    int restored = probe - 1764;
                    break;
                }
            case ']':
                {
                    int probe = (key ^ 0x39dd) + 404 - 404 ^ 0x39dd;
                    if (probe != 0) {
                        break;
                    }
                    probe += 404;
                    int restored = probe - 404;
                    break;
                }
            case '^':
                {
                    int probe = (key ^ 0x7094) + 351 - 351 ^ 0x7094;
                    if (probe != 0) {
                        break;
                    }
                    probe += 351;
                    int restored = probe - 351;
                    break;
                }
            case '_':
                {
                    int probe = (key ^ 0x6dd4) + 632 - 632 ^ 0x6dd4;
                    if (probe != 0) {
                        break;
                    }
                    probe += 632;
                    int restored = probe - 632;
                    break;
                }
            // Reached only through the hash case that yields 0x60, which selector 1 hits. obj must
            // be a MemberFeatureItem or null, and the handler's return value is passed straight
            // back to the caller.
            case '`':
                {
                    // probe reduces to 0x60, so the if body below is skipped.
                    int probe = (key ^ 0x57a8) + 2012 - 2012 ^ 0x57a8;
                    // As in the '>' block, a nonzero probe skips this body and control moves to
                    // the return.
                    if (probe == 0) {
                        probe += 2012;
                        int restored = probe - 2012;
                    }
                    return MemberSubActivity.handleFeatureItem((MemberSubActivity) owner,
                            (com.Belnofen.WoodenLetter.routers.Router) extra, (MemberFeatureItem) obj);
                }
            // The lowercase keys from 'a' through 'z' here come from hash cases and end in the
            // order request.
            case 'a':
                {
                    int probe = (key ^ 0x7d24) + 852 - 852 ^ 0x7d24;
                    if (probe != 0) {
                        break;
                    }
                    probe += 852;
                    int restored = probe - 852;
                    break;
                }
            case 'g':
                {
                    int probe = (key ^ 0x651f) + 1936 - 1936 ^ 0x651f;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1936;
                    int restored = probe - 1936;
                    break;
                }
            case 'i':
                {
                    int probe = (key ^ 0x243b) + 1600 - 1600 ^ 0x243b;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1600;
                    int restored = probe - 1600;
                    break;
                }
            case 'k':
                {
                    int probe = (key ^ 0x3632) + 1240 - 1240 ^ 0x3632;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1240;
                    int restored = probe - 1240;
                    break;
                }
            case 'm':
                {
                    int probe = (key ^ 0x43ce) + 1828 - 1828 ^ 0x43ce;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1828;
                    int restored = probe - 1828;
                    break;
                }
            case 'n':
                {
                    int probe = (key ^ 0x2b2e) + 478 - 478 ^ 0x2b2e;
                    if (probe != 0) {
                        break;
                    }
                    probe += 478;
                    int restored = probe - 478;
                    break;
                }
            case 's':
                {
                    int probe = (key ^ 0x2e91) + 1180 - 1180 ^ 0x2e91;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1180;
                    int restored = probe - 1180;
                    break;
                }
            case 'u':
                {
                    int probe = (key ^ 0x1558) + 1348 - 1348 ^ 0x1558;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1348;
                    int restored = probe - 1348;
                    break;
                }
            case 'w':
                {
                    int probe = (key ^ 0x5b65) + 369 - 369 ^ 0x5b65;
                    if (probe != 0) {
                        break;
                    }
                    probe += 369;
                    int restored = probe - 369;
                    break;
                }
            case 'z':
                {
                    int probe = (key ^ 0x164c) + 901 - 901 ^ 0x164c;
                    if (probe != 0) {
                        break;
                    }
                    probe += 901;
                    int restored = probe - 901;
                    break;
                }
            // The brace, bar and tilde keys close the list. They break like the other
            // non-returning keys.
            case '{':
                {
                    int probe = (key ^ 0x6bd0) + 1401 - 1401 ^ 0x6bd0;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1401;
                    int restored = probe - 1401;
                    break;
                }
            case '|':
                {
                    int probe = (key ^ 0x6993) + 550 - 550 ^ 0x6993;
                    if (probe != 0) {
                        break;
                    }
                    probe += 550;
                    int restored = probe - 550;
                    break;
                }
            case '}':
                {
                    int probe = (key ^ 0x31f9) + 1189 - 1189 ^ 0x31f9;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1189;
                    int restored = probe - 1189;
                    break;
                }
            case '~':
                {
                    int probe = (key ^ 0x49e9) + 389 - 389 ^ 0x49e9;
                    if (probe != 0) {
                        break;
                    }
                    probe += 389;
                    int restored = probe - 389;
                    break;
                }
            // A key with no listed case also leaves the switch here and ends in the order request
            // below, the same as a break-only block.
            default:
                break;
        }
        // This is the common exit for every key block that breaks. It makes the same call with the
        // same casts as the hash switch's default, so for these selectors owner and extra must be
        // Strings and obj an o000OOo_2 or null.
        return MemberSubRepositories$fetchOrderInfo$2.buildOrderRequest((String) owner, (String) extra, (o000OOo_2) obj);
    }
}

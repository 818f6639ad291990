/*
 * Picks one of eight static value providers on ProtractorActivity, or its default provider, from a
 * fixed integer selector, and runs it each time the object is invoked as a Kotlin zero-argument
 * function. The constructor stores the activity and the selector. invoke first mixes the selector
 * into a switch key with wrapping integer arithmetic, turns the matched key into a character
 * literal, and then switches on that character to choose the provider. At both stages a key or
 * character with no provider of its own falls to the default provider, so every path through
 * invoke ends in a provider call. Nothing changes after construction, so repeated calls on one
 * instance always take the same route.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor;

/**
 * Because this implements Function0, callers only see a no-argument invoke that returns Object.
 * Everything invoke needs must therefore already be in the two fields set by the constructor.
 */
public final class ProtractorAction implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Selector that decides which provider invoke calls. It is final and read only inside invoke,
     * so an instance always takes the same branch. Any int is accepted: a value whose mixed key
     * matches no listed case goes to the default provider.
     */
    public final int code;
    /**
     * Passed as the only argument to whichever static provider is chosen, the default included. It
     * is stored as given. This class never checks it for null and never calls methods on it; it
     * only passes it on.
     */
    public final ProtractorActivity activity;

    /**
     * The parameters come activity first, then selector, which is the reverse of the field order,
     * so callers must pass the activity first. The selector is not range-checked here; invoke
     * sorts out unknown values later by sending them to the default provider.
     */
    public ProtractorAction(ProtractorActivity activity, int code) {
        this.code = code;
        this.activity = activity;
    }

    // Scrambles the selector code into a marker character, then dispatches on that character
    // to the matching value provider of the activity; anything unmatched yields the default value.
    @Override
    public final Object invoke() {
        // Holds the character literal chosen by the first switch. Every case assigns it before
        // breaking, and the default branch returns at once. That satisfies Java's
        // definite-assignment rule when the value is read after the switch.
        int value;
        // Because ^ binds more loosely than + and *, the key is ((code ^ 0x617b) * 27811 + 22509)
        // ^ 0xffffec9e, computed in wrapping 32-bit int arithmetic. The multiplier is odd, so the
        // mix is one-to-one and each case key below is reached by exactly one selector. Worked for
        // code 0: 0x617b is 24955; times 27811 is 694023505; plus 22509 is 694046014 (0x295E4D3E).
        // The final xor gives -694050400, which is the key whose case yields '#'.
        switch ((code ^ 0x617b) * 27811 + 22509 ^ 0xffffec9e) {
            // Case keys are in ascending numeric order, but only an exact match with the mixed key
            // matters, not the position. Each block has the same shape: compute a literal, break
            // with it, and leave the choice of provider to the character switch.
            case -2146867573:
                // The literal is xored with a mask, the same number is added and subtracted, and
                // the result is xored with that mask again. The add and subtract cancel and the
                // two xors undo each other, so value ends up equal to the first literal, here
                // 0x36, whatever the mask and offset are.
                value = (0x36 ^ 0x6d65) + 1822 - 1822 ^ 0x6d65;
                // Every first literal in this switch lies between 0x20 and 0x7e, so value is never
                // zero at this test. This break is what carries the literal out of the switch.
                if (value != 0) {
                    break;
                }
                value += 1822;
                value -= 1822;
                break;
            case -2144590997:
                value = (0x5d ^ 0x1540) + 1349 - 1349 ^ 0x1540;
                if (value != 0) {
                    break;
                }
                value += 1349;
                value -= 1349;
                break;
            case -2139048297:
                value = (0x34 ^ 0x4508) + 498 - 498 ^ 0x4508;
                if (value != 0) {
                    break;
                }
                value += 498;
                value -= 498;
                break;
            case -2099720982:
                value = (0x22 ^ 0x5026) + 789 - 789 ^ 0x5026;
                if (value != 0) {
                    break;
                }
                value += 789;
                value -= 789;
                break;
            // Same reduction as above with a different mask and offset: only the first literal,
            // 0x37, survives. Changing the mask or offset in any of these cases would not change
            // the routing. Changing the first literal would.
            case -2083356475:
                value = (0x37 ^ 0xb35) + 1784 - 1784 ^ 0xb35;
                if (value != 0) {
                    break;
                }
                value += 1784;
                value -= 1784;
                break;
            case -2013894782:
                value = (0x6f ^ 0x3000) + 456 - 456 ^ 0x3000;
                if (value != 0) {
                    break;
                }
                value += 456;
                value -= 456;
                break;
            case -1997592899:
                value = (0x72 ^ 0x152e) + 616 - 616 ^ 0x152e;
                if (value != 0) {
                    break;
                }
                value += 616;
                value -= 616;
                break;
            case -1986105890:
                value = (0x53 ^ 0x79c0) + 599 - 599 ^ 0x79c0;
                if (value != 0) {
                    break;
                }
                value += 599;
                value -= 599;
                break;
            case -1937085296:
                value = (0x28 ^ 0x127a) + 156 - 156 ^ 0x127a;
                if (value != 0) {
                    break;
                }
                value += 156;
                value -= 156;
                break;
            case -1901773503:
                value = (0x2d ^ 0x6613) + 1714 - 1714 ^ 0x6613;
                if (value != 0) {
                    break;
                }
                value += 1714;
                value -= 1714;
                break;
            case -1840281031:
                value = (0x68 ^ 0x76f8) + 574 - 574 ^ 0x76f8;
                if (value != 0) {
                    break;
                }
                value += 574;
                value -= 574;
                break;
            case -1834266522:
                value = (0x24 ^ 0x2e88) + 1503 - 1503 ^ 0x2e88;
                if (value != 0) {
                    break;
                }
                value += 1503;
                value -= 1503;
                break;
            case -1729371798:
                value = (0x27 ^ 0x7398) + 1567 - 1567 ^ 0x7398;
                if (value != 0) {
                    break;
                }
                value += 1567;
                value -= 1567;
                break;
            case -1612083956:
                value = (0x54 ^ 0x3c3a) + 357 - 357 ^ 0x3c3a;
                if (value != 0) {
                    break;
                }
                value += 357;
                value -= 357;
                break;
            case -1540688709:
                value = (0x67 ^ 0x3bab) + 260 - 260 ^ 0x3bab;
                if (value != 0) {
                    break;
                }
                value += 260;
                value -= 260;
                break;
            case -1400619357:
                value = (0x3f ^ 0x2749) + 438 - 438 ^ 0x2749;
                if (value != 0) {
                    break;
                }
                value += 438;
                value -= 438;
                break;
            case -1210412108:
                value = (0x7d ^ 0x23c4) + 1077 - 1077 ^ 0x23c4;
                if (value != 0) {
                    break;
                }
                value += 1077;
                value -= 1077;
                break;
            case -1203318337:
                value = (0x33 ^ 0x602f) + 682 - 682 ^ 0x602f;
                if (value != 0) {
                    break;
                }
                value += 682;
                value -= 682;
                break;
            case -1077194905:
                value = (0x78 ^ 0x4c63) + 600 - 600 ^ 0x4c63;
                if (value != 0) {
                    break;
                }
                value += 600;
                value -= 600;
                break;
            case -1059849706:
                value = (0x76 ^ 0x7e72) + 2039 - 2039 ^ 0x7e72;
                if (value != 0) {
                    break;
                }
                value += 2039;
                value -= 2039;
                break;
            case -876230626:
                value = (0x5c ^ 0x138f) + 2008 - 2008 ^ 0x138f;
                if (value != 0) {
                    break;
                }
                value += 2008;
                value -= 2008;
                break;
            case -834724383:
                value = (0x6e ^ 0x7ad3) + 1047 - 1047 ^ 0x7ad3;
                if (value != 0) {
                    break;
                }
                value += 1047;
                value -= 1047;
                break;
            case -774157678:
                value = (0x7b ^ 0x5f4d) + 1835 - 1835 ^ 0x5f4d;
                if (value != 0) {
                    break;
                }
                value += 1835;
                value -= 1835;
                break;
            case -765069517:
                value = (0x2f ^ 0x4368) + 392 - 392 ^ 0x4368;
                if (value != 0) {
                    break;
                }
                value += 392;
                value -= 392;
                break;
            case -755378378:
                value = (0x6a ^ 0x398f) + 1983 - 1983 ^ 0x398f;
                if (value != 0) {
                    break;
                }
                value += 1983;
                value -= 1983;
                break;
            case -697906026:
                value = (0x3c ^ 0x13d2) + 387 - 387 ^ 0x13d2;
                if (value != 0) {
                    break;
                }
                value += 387;
                value -= 387;
                break;
            // This key and the seven after it, up to -693965877, are the only keys whose literals
            // match a returning case in the character switch. Here the literal is 0x3d, the '='
            // character, which the second switch sends to valueForCode4. Every other listed key
            // produces a character that ends at the default provider, just one step later than an
            // unlisted key.
            case -694152364:
                value = (0x3d ^ 0x553) + 209 - 209 ^ 0x553;
                if (value != 0) {
                    break;
                }
                value += 209;
                value -= 209;
                break;
            // Yields 0x2c, the ',' character, which the second switch routes to valueForCode5.
            // Since the mix is one-to-one, exactly one selector value lands on this key.
            case -694124615:
                value = (0x2c ^ 0x7846) + 414 - 414 ^ 0x7846;
                if (value != 0) {
                    break;
                }
                value += 414;
                value -= 414;
                break;
            // Yields 0x5f, the '_' character, which the second switch routes to valueForCode6.
            case -694105574:
                value = (0x5f ^ 0x37ed) + 1048 - 1048 ^ 0x37ed;
                if (value != 0) {
                    break;
                }
                value += 1048;
                value -= 1048;
                break;
            // Yields 0x2e, the '.' character, which the second switch routes to valueForCode7.
            case -694069889:
                value = (0x2e ^ 0x76f4) + 605 - 605 ^ 0x76f4;
                if (value != 0) {
                    break;
                }
                value += 605;
                value -= 605;
                break;
            // Selector 0 lands here, as traced at the key computation. The literal 0x23 is '#',
            // which the second switch sends to valueForCode0.
            case -694050400:
                value = (0x23 ^ 0x2d16) + 1226 - 1226 ^ 0x2d16;
                if (value != 0) {
                    break;
                }
                value += 1226;
                value -= 1226;
                break;
            // Selector 1 lands here. 0x617b ^ 1 is 24954, the same steps give 694018203 before the
            // final xor, and the xor turns that into -694023163. The literal 0x7e is '~', which
            // goes to valueForCode1.
            case -694023163:
                value = (0x7e ^ 0x7852) + 450 - 450 ^ 0x7852;
                if (value != 0) {
                    break;
                }
                value += 450;
                value -= 450;
                break;
            // Selector 2 lands here. 0x617b ^ 2 is 24953, which gives 693990392 before the final
            // xor and -693985434 after it. The literal 0x21 is '!', which goes to valueForCode2.
            case -693985434:
                value = (0x21 ^ 0x5c31) + 1494 - 1494 ^ 0x5c31;
                if (value != 0) {
                    break;
                }
                value += 1494;
                value -= 1494;
                break;
            // Yields 0x25, the '%' character, which goes to valueForCode3. This is the last of the
            // eight consecutive keys that lead to a named provider.
            case -693965877:
                value = (0x25 ^ 0x2eab) + 410 - 410 ^ 0x2eab;
                if (value != 0) {
                    break;
                }
                value += 410;
                value -= 410;
                break;
            // From here to the end of the switch, each literal becomes a character whose case in
            // the second switch breaks, or which falls to that switch's default. Either way these
            // keys end at the default provider, just as the keys listed before the eight routing
            // keys do.
            case -550480784:
                value = (0x50 ^ 0x1303) + 1743 - 1743 ^ 0x1303;
                if (value != 0) {
                    break;
                }
                value += 1743;
                value -= 1743;
                break;
            case -410434479:
                value = (0x6b ^ 0x5f89) + 1442 - 1442 ^ 0x5f89;
                if (value != 0) {
                    break;
                }
                value += 1442;
                value -= 1442;
                break;
            case -329336685:
                value = (0x26 ^ 0x2b75) + 1230 - 1230 ^ 0x2b75;
                if (value != 0) {
                    break;
                }
                value += 1230;
                value -= 1230;
                break;
            case -285822747:
                value = (0x58 ^ 0x684b) + 404 - 404 ^ 0x684b;
                if (value != 0) {
                    break;
                }
                value += 404;
                value -= 404;
                break;
            case -274083781:
                value = (0x5e ^ 0x6e05) + 844 - 844 ^ 0x6e05;
                if (value != 0) {
                    break;
                }
                value += 844;
                value -= 844;
                break;
            case -245781876:
                value = (0x46 ^ 0x68d4) + 1779 - 1779 ^ 0x68d4;
                if (value != 0) {
                    break;
                }
                value += 1779;
                value -= 1779;
                break;
            // Yields 0x30, the '0' character. Its case in the second switch breaks, so this key
            // ends at the default provider.
            case -69450277:
                value = (0x30 ^ 0x2983) + 2031 - 2031 ^ 0x2983;
                if (value != 0) {
                    break;
                }
                value += 2031;
                value -= 2031;
                break;
            case 66928919:
                value = (0x49 ^ 0x3581) + 903 - 903 ^ 0x3581;
                if (value != 0) {
                    break;
                }
                value += 903;
                value -= 903;
                break;
            case 131693714:
                value = (0x20 ^ 0x4673) + 1187 - 1187 ^ 0x4673;
                if (value != 0) {
                    break;
                }
                value += 1187;
                value -= 1187;
                break;
            case 228015589:
                value = (0x6d ^ 0xc23) + 1919 - 1919 ^ 0xc23;
                if (value != 0) {
                    break;
                }
                value += 1919;
                value -= 1919;
                break;
            case 287741663:
                value = (0x4a ^ 0x733) + 63 - 63 ^ 0x733;
                if (value != 0) {
                    break;
                }
                value += 63;
                value -= 63;
                break;
            case 640569946:
                value = (0x3a ^ 0xdf) + 300 - 300 ^ 0xdf;
                if (value != 0) {
                    break;
                }
                value += 300;
                value -= 300;
                break;
            case 662048133:
                value = (0x66 ^ 0x7ff5) + 1084 - 1084 ^ 0x7ff5;
                if (value != 0) {
                    break;
                }
                value += 1084;
                value -= 1084;
                break;
            case 670190138:
                value = (0x64 ^ 0x302a) + 1588 - 1588 ^ 0x302a;
                if (value != 0) {
                    break;
                }
                value += 1588;
                value -= 1588;
                break;
            case 735802415:
                value = (0x59 ^ 0x7c05) + 273 - 273 ^ 0x7c05;
                if (value != 0) {
                    break;
                }
                value += 273;
                value -= 273;
                break;
            case 769962812:
                value = (0x39 ^ 0x59c9) + 202 - 202 ^ 0x59c9;
                if (value != 0) {
                    break;
                }
                value += 202;
                value -= 202;
                break;
            case 797978934:
                value = (0x29 ^ 0x17c4) + 1130 - 1130 ^ 0x17c4;
                if (value != 0) {
                    break;
                }
                value += 1130;
                value -= 1130;
                break;
            case 904860576:
                value = (0x75 ^ 0x5a98) + 7 - 7 ^ 0x5a98;
                if (value != 0) {
                    break;
                }
                value += 7;
                value -= 7;
                break;
            case 908047409:
                value = (0x3b ^ 0x716b) + 321 - 321 ^ 0x716b;
                if (value != 0) {
                    break;
                }
                value += 321;
                value -= 321;
                break;
            case 940161106:
                value = (0x79 ^ 0x4f68) + 899 - 899 ^ 0x4f68;
                if (value != 0) {
                    break;
                }
                value += 899;
                value -= 899;
                break;
            case 1029586265:
                value = (0x43 ^ 0x56e2) + 294 - 294 ^ 0x56e2;
                if (value != 0) {
                    break;
                }
                value += 294;
                value -= 294;
                break;
            case 1081928447:
                value = (0x4b ^ 0x4781) + 1311 - 1311 ^ 0x4781;
                if (value != 0) {
                    break;
                }
                value += 1311;
                value -= 1311;
                break;
            case 1104515734:
                value = (0x4d ^ 0x1697) + 21 - 21 ^ 0x1697;
                if (value != 0) {
                    break;
                }
                value += 21;
                value -= 21;
                break;
            case 1139835411:
                value = (0x44 ^ 0x7414) + 231 - 231 ^ 0x7414;
                if (value != 0) {
                    break;
                }
                value += 231;
                value -= 231;
                break;
            case 1155244912:
                value = (0x6c ^ 0xa81) + 1721 - 1721 ^ 0xa81;
                if (value != 0) {
                    break;
                }
                value += 1721;
                value -= 1721;
                break;
            case 1157980757:
                value = (0x5b ^ 0xcf1) + 366 - 366 ^ 0xcf1;
                if (value != 0) {
                    break;
                }
                value += 366;
                value -= 366;
                break;
            case 1254862572:
                value = (0x65 ^ 0x2f6a) + 1606 - 1606 ^ 0x2f6a;
                if (value != 0) {
                    break;
                }
                value += 1606;
                value -= 1606;
                break;
            case 1443718480:
                value = (0x3e ^ 0x78d4) + 1836 - 1836 ^ 0x78d4;
                if (value != 0) {
                    break;
                }
                value += 1836;
                value -= 1836;
                break;
            case 1446552637:
                value = (0x77 ^ 0x315b) + 1938 - 1938 ^ 0x315b;
                if (value != 0) {
                    break;
                }
                value += 1938;
                value -= 1938;
                break;
            case 1455358038:
                value = (0x7c ^ 0x5b4b) + 2002 - 2002 ^ 0x5b4b;
                if (value != 0) {
                    break;
                }
                value += 2002;
                value -= 2002;
                break;
            case 1489090335:
                value = (0x2a ^ 0x88b) + 60 - 60 ^ 0x88b;
                if (value != 0) {
                    break;
                }
                value += 60;
                value -= 60;
                break;
            case 1498546822:
                value = (0x2b ^ 0x18ed) + 417 - 417 ^ 0x18ed;
                if (value != 0) {
                    break;
                }
                value += 417;
                value -= 417;
                break;
            case 1582647212:
                value = (0x45 ^ 0x2fcb) + 356 - 356 ^ 0x2fcb;
                if (value != 0) {
                    break;
                }
                value += 356;
                value -= 356;
                break;
            case 1610789566:
                value = (0x41 ^ 0x315) + 113 - 113 ^ 0x315;
                if (value != 0) {
                    break;
                }
                value += 113;
                value -= 113;
                break;
            case 1664740977:
                value = (0x52 ^ 0x5a96) + 2009 - 2009 ^ 0x5a96;
                if (value != 0) {
                    break;
                }
                value += 2009;
                value -= 2009;
                break;
            case 1815555101:
                value = (0x38 ^ 0x5e2a) + 1689 - 1689 ^ 0x5e2a;
                if (value != 0) {
                    break;
                }
                value += 1689;
                value -= 1689;
                break;
            case 1893584484:
                value = (0x5a ^ 0x2c39) + 212 - 212 ^ 0x2c39;
                if (value != 0) {
                    break;
                }
                value += 212;
                value -= 212;
                break;
            case 1906603591:
                value = (0x35 ^ 0x1ce3) + 930 - 930 ^ 0x1ce3;
                if (value != 0) {
                    break;
                }
                value += 930;
                value -= 930;
                break;
            case 2002111176:
                value = (0x61 ^ 0x6f72) + 747 - 747 ^ 0x6f72;
                if (value != 0) {
                    break;
                }
                value += 747;
                value -= 747;
                break;
            case 2119583952:
                value = (0x60 ^ 0x68e4) + 645 - 645 ^ 0x68e4;
                if (value != 0) {
                    break;
                }
                value += 645;
                value -= 645;
                break;
            case 2146454548:
                value = (0x69 ^ 0x5775) + 826 - 826 ^ 0x5775;
                if (value != 0) {
                    break;
                }
                value += 826;
                value -= 826;
                break;
            case 2147376290:
                value = (0x40 ^ 0x3d8d) + 91 - 91 ^ 0x3d8d;
                if (value != 0) {
                    break;
                }
                value += 91;
                value -= 91;
                break;
            // Any key not listed returns the default provider's result at once, without computing
            // a character. Because each listed key has exactly one preimage, this covers every
            // selector except those preimages.
            default:
                // This uses the same provider, given the same stored activity, as the exit after
                // the character switch, so both unmatched paths give the same result.
                return ProtractorActivity.defaultValue(this.activity);
        }
        // Narrowing to char keeps the low 16 bits. Every literal is below 0x7f, so the character
        // has the same numeric value as the int, for example 0x23 becomes '#'.
        char c = (char) value;
        // Exactly eight character cases return a named provider: '!', '#', '%', ',', '.', '=', '_'
        // and '~'. Every other case breaks, and so does any character without a case, so all of
        // them reach the default provider after the switch.
        switch (c) {
            case ' ': {
                // As in the first switch, the mask and offset cancel, so check equals c, here 32.
                // Because that is non-zero, the test below breaks toward the default provider.
                int check = (c ^ 0x4b58) + 86 - 86 ^ 0x4b58;
                if (check != 0) {
                    break;
                }
                check += 86;
                int restored = check - 86;
                break;
            }
            // '!' comes from key -693985434, the key that selector 2 lands on.
            case '!': {
                // check reduces to 33, so the zero test fails and control goes straight to the
                // return below.
                int check = (c ^ 0x4926) + 1836 - 1836 ^ 0x4926;
                if (check == 0) {
                    check += 1836;
                    int restored = check - 1836;
                }
                // Passes the stored activity to valueForCode2 and returns whatever it produces.
                // This is the only branch that calls that provider.
                return ProtractorActivity.valueForCode2(this.activity);
            }
            // '"' comes from literal 0x22 under key -2099720982. check reduces to 34 and the case
            // breaks toward the default provider.
            case '"': {
                int check = (c ^ 0x3db6) + 824 - 824 ^ 0x3db6;
                if (check != 0) {
                    break;
                }
                check += 824;
                int restored = check - 824;
                break;
            }
            // '#' comes from key -694050400, so an instance built with selector 0 always ends
            // here.
            case '#': {
                int check = (c ^ 0x7311) + 1604 - 1604 ^ 0x7311;
                if (check == 0) {
                    check += 1604;
                    int restored = check - 1604;
                }
                // Calls valueForCode0 with the stored activity. Nothing is cached in this class,
                // so each invoke calls the provider again.
                return ProtractorActivity.valueForCode0(this.activity);
            }
            case '$': {
                int check = (c ^ 0x5f7e) + 823 - 823 ^ 0x5f7e;
                if (check != 0) {
                    break;
                }
                check += 823;
                int restored = check - 823;
                break;
            }
            // '%' comes from key -693965877. check reduces to 37, which is non-zero, so control
            // reaches the return.
            case '%': {
                int check = (c ^ 0x3c7a) + 1861 - 1861 ^ 0x3c7a;
                if (check == 0) {
                    check += 1861;
                    int restored = check - 1861;
                }
                // Returns valueForCode3's result for the stored activity. No other character in
                // this switch reaches that provider.
                return ProtractorActivity.valueForCode3(this.activity);
            }
            case '&': {
                int check = (c ^ 0x2180) + 948 - 948 ^ 0x2180;
                if (check != 0) {
                    break;
                }
                check += 948;
                int restored = check - 948;
                break;
            }
            case '\'': {
                int check = (c ^ 0x26a0) + 1877 - 1877 ^ 0x26a0;
                if (check != 0) {
                    break;
                }
                check += 1877;
                int restored = check - 1877;
                break;
            }
            case '(': {
                int check = (c ^ 0x3c38) + 1859 - 1859 ^ 0x3c38;
                if (check != 0) {
                    break;
                }
                check += 1859;
                int restored = check - 1859;
                break;
            }
            case ')': {
                int check = (c ^ 0x27d0) + 898 - 898 ^ 0x27d0;
                if (check != 0) {
                    break;
                }
                check += 898;
                int restored = check - 898;
                break;
            }
            case '*': {
                int check = (c ^ 0x7148) + 992 - 992 ^ 0x7148;
                if (check != 0) {
                    break;
                }
                check += 992;
                int restored = check - 992;
                break;
            }
            case '+': {
                int check = (c ^ 0x7c74) + 448 - 448 ^ 0x7c74;
                if (check != 0) {
                    break;
                }
                check += 448;
                int restored = check - 448;
                break;
            }
            // ',' comes from key -694124615. check reduces to 44, so the zero test is false.
            case ',': {
                int check = (c ^ 0x1ad2) + 1003 - 1003 ^ 0x1ad2;
                if (check == 0) {
                    check += 1003;
                    int restored = check - 1003;
                }
                // Returns valueForCode5's result for the stored activity.
                return ProtractorActivity.valueForCode5(this.activity);
            }
            case '-': {
                int check = (c ^ 0x68f1) + 1467 - 1467 ^ 0x68f1;
                if (check != 0) {
                    break;
                }
                check += 1467;
                int restored = check - 1467;
                break;
            }
            // '.' comes from key -694069889. check reduces to 46, so the zero test is false.
            case '.': {
                int check = (c ^ 0x140b) + 333 - 333 ^ 0x140b;
                if (check == 0) {
                    check += 333;
                    int restored = check - 333;
                }
                // Returns valueForCode7's result for the stored activity.
                return ProtractorActivity.valueForCode7(this.activity);
            }
            case '/': {
                int check = (c ^ 0x5201) + 1705 - 1705 ^ 0x5201;
                if (check != 0) {
                    break;
                }
                check += 1705;
                int restored = check - 1705;
                break;
            }
            // '0' is produced under key -69450277. check reduces to 48, so this case breaks toward
            // the default provider.
            case '0': {
                int check = (c ^ 0x21e5) + 315 - 315 ^ 0x21e5;
                if (check != 0) {
                    break;
                }
                check += 315;
                int restored = check - 315;
                break;
            }
            case '3': {
                int check = (c ^ 0x177b) + 1576 - 1576 ^ 0x177b;
                if (check != 0) {
                    break;
                }
                check += 1576;
                int restored = check - 1576;
                break;
            }
            case '4': {
                int check = (c ^ 0x4028) + 1156 - 1156 ^ 0x4028;
                if (check != 0) {
                    break;
                }
                check += 1156;
                int restored = check - 1156;
                break;
            }
            case '5': {
                int check = (c ^ 0x88d) + 1933 - 1933 ^ 0x88d;
                if (check != 0) {
                    break;
                }
                check += 1933;
                int restored = check - 1933;
                break;
            }
            case '6': {
                int check = (c ^ 0x5a83) + 1033 - 1033 ^ 0x5a83;
                if (check != 0) {
                    break;
                }
                check += 1033;
                int restored = check - 1033;
                break;
            }
            case '7': {
                int check = (c ^ 0x4457) + 734 - 734 ^ 0x4457;
                if (check != 0) {
                    break;
                }
                check += 734;
                int restored = check - 734;
                break;
            }
            case '8': {
                int check = (c ^ 0x2b42) + 1438 - 1438 ^ 0x2b42;
                if (check != 0) {
                    break;
                }
                check += 1438;
                int restored = check - 1438;
                break;
            }
            case '9': {
                int check = (c ^ 0x7d1b) + 122 - 122 ^ 0x7d1b;
                if (check != 0) {
                    break;
                }
                check += 122;
                int restored = check - 122;
                break;
            }
            case ':': {
                int check = (c ^ 0x45de) + 1631 - 1631 ^ 0x45de;
                if (check != 0) {
                    break;
                }
                check += 1631;
                int restored = check - 1631;
                break;
            }
            case ';': {
                int check = (c ^ 0x5c5d) + 417 - 417 ^ 0x5c5d;
                if (check != 0) {
                    break;
                }
                check += 417;
                int restored = check - 417;
                break;
            }
            case '<': {
                int check = (c ^ 0x216b) + 495 - 495 ^ 0x216b;
                if (check != 0) {
                    break;
                }
                check += 495;
                int restored = check - 495;
                break;
            }
            // '=' comes from key -694152364, the lowest of the eight routing keys. check reduces
            // to 61.
            case '=': {
                int check = (c ^ 0x2c59) + 1954 - 1954 ^ 0x2c59;
                if (check == 0) {
                    check += 1954;
                    int restored = check - 1954;
                }
                // Returns valueForCode4's result for the stored activity.
                return ProtractorActivity.valueForCode4(this.activity);
            }
            case '>': {
                int check = (c ^ 0x719) + 1688 - 1688 ^ 0x719;
                if (check != 0) {
                    break;
                }
                check += 1688;
                int restored = check - 1688;
                break;
            }
            case '?': {
                int check = (c ^ 0x2ab0) + 1928 - 1928 ^ 0x2ab0;
                if (check != 0) {
                    break;
                }
                check += 1928;
                int restored = check - 1928;
                break;
            }
            case '@': {
                int check = (c ^ 0x4c10) + 45 - 45 ^ 0x4c10;
                if (check != 0) {
                    break;
                }
                check += 45;
                int restored = check - 45;
                break;
            }
            // 'A' comes from literal 0x41 under key 1610789566. check reduces to 65, so this case
            // also breaks toward the default provider.
            case 'A': {
                int check = (c ^ 0x6885) + 649 - 649 ^ 0x6885;
                if (check != 0) {
                    break;
                }
                check += 649;
                int restored = check - 649;
                break;
            }
            case 'C': {
                int check = (c ^ 0x5f59) + 1761 - 1761 ^ 0x5f59;
                if (check != 0) {
                    break;
                }
                check += 1761;
                int restored = check - 1761;
                break;
            }
            case 'D': {
                int check = (c ^ 0x281e) + 138 - 138 ^ 0x281e;
                if (check != 0) {
                    break;
                }
                check += 138;
                int restored = check - 138;
                break;
            }
            case 'E': {
                int check = (c ^ 0x575) + 509 - 509 ^ 0x575;
                if (check != 0) {
                    break;
                }
                check += 509;
                int restored = check - 509;
                break;
            }
            case 'F': {
                int check = (c ^ 0x83f) + 444 - 444 ^ 0x83f;
                if (check != 0) {
                    break;
                }
                check += 444;
                int restored = check - 444;
                break;
            }
            case 'I': {
                int check = (c ^ 0x1d0b) + 1846 - 1846 ^ 0x1d0b;
                if (check != 0) {
                    break;
                }
                check += 1846;
                int restored = check - 1846;
                break;
            }
            case 'J': {
                int check = (c ^ 0x584c) + 295 - 295 ^ 0x584c;
                if (check != 0) {
                    break;
                }
                check += 295;
                int restored = check - 295;
                break;
            }
            case 'K': {
                int check = (c ^ 0x2e11) + 615 - 615 ^ 0x2e11;
                if (check != 0) {
                    break;
                }
                check += 615;
                int restored = check - 615;
                break;
            }
            case 'M': {
                int check = (c ^ 0x1c7a) + 1647 - 1647 ^ 0x1c7a;
                if (check != 0) {
                    break;
                }
                check += 1647;
                int restored = check - 1647;
                break;
            }
            case 'P': {
                int check = (c ^ 0x21e8) + 1497 - 1497 ^ 0x21e8;
                if (check != 0) {
                    break;
                }
                check += 1497;
                int restored = check - 1497;
                break;
            }
            case 'R': {
                int check = (c ^ 0x59b2) + 106 - 106 ^ 0x59b2;
                if (check != 0) {
                    break;
                }
                check += 106;
                int restored = check - 106;
                break;
            }
            case 'S': {
                int check = (c ^ 0x1f5e) + 1820 - 1820 ^ 0x1f5e;
                if (check != 0) {
                    break;
                }
                check += 1820;
                int restored = check - 1820;
                break;
            }
            case 'T': {
                int check = (c ^ 0x72b1) + 1265 - 1265 ^ 0x72b1;
                if (check != 0) {
                    break;
                }
                check += 1265;
                int restored = check - 1265;
                break;
            }
            case 'X': {
                int check = (c ^ 0x4051) + 471 - 471 ^ 0x4051;
                if (check != 0) {
                    break;
                }
                check += 471;
                int restored = check - 471;
                break;
            }
            case 'Y': {
                int check = (c ^ 0x3b37) + 250 - 250 ^ 0x3b37;
                if (check != 0) {
                    break;
                }
                check += 250;
                int restored = check - 250;
                break;
            }
            case 'Z': {
                int check = (c ^ 0x4e0e) + 1473 - 1473 ^ 0x4e0e;
                if (check != 0) {
                    break;
                }
                check += 1473;
                int restored = check - 1473;
                break;
            }
            // '[' comes from literal 0x5b under key 1157980757. check reduces to 91 and the case
            // breaks.
            case '[': {
                int check = (c ^ 0xb3b) + 1984 - 1984 ^ 0xb3b;
                if (check != 0) {
                    break;
                }
                check += 1984;
                int restored = check - 1984;
                break;
            }
            case '\\': {
                int check = (c ^ 0x6ee7) + 514 - 514 ^ 0x6ee7;
                if (check != 0) {
                    break;
                }
                check += 514;
                int restored = check - 514;
                break;
            }
            case ']': {
                int check = (c ^ 0x1231) + 1471 - 1471 ^ 0x1231;
                if (check != 0) {
                    break;
                }
                check += 1471;
                int restored = check - 1471;
                break;
            }
            case '^': {
                int check = (c ^ 0x1c0f) + 2028 - 2028 ^ 0x1c0f;
                if (check != 0) {
                    break;
                }
                check += 2028;
                int restored = check - 2028;
                break;
            }
            // '_' comes from key -694105574. check reduces to 95, so control falls through to the
            // return.
            case '_': {
                int check = (c ^ 0x25d4) + 1935 - 1935 ^ 0x25d4;
                if (check == 0) {
                    check += 1935;
                    int restored = check - 1935;
                }
                // Returns valueForCode6's result for the stored activity.
                return ProtractorActivity.valueForCode6(this.activity);
            }
            case '`': {
                int check = (c ^ 0x1ef1) + 2039 - 2039 ^ 0x1ef1;
                if (check != 0) {
                    break;
                }
                check += 2039;
                int restored = check - 2039;
                break;
            }
            case 'a': {
                int check = (c ^ 0x5cb6) + 924 - 924 ^ 0x5cb6;
                if (check != 0) {
                    break;
                }
                check += 924;
                int restored = check - 924;
                break;
            }
            case 'd': {
                int check = (c ^ 0x3db4) + 572 - 572 ^ 0x3db4;
                if (check != 0) {
                    break;
                }
                check += 572;
                int restored = check - 572;
                break;
            }
            case 'e': {
                int check = (c ^ 0x4fd4) + 922 - 922 ^ 0x4fd4;
                if (check != 0) {
                    break;
                }
                check += 922;
                int restored = check - 922;
                break;
            }
            case 'f': {
                int check = (c ^ 0x534a) + 879 - 879 ^ 0x534a;
                if (check != 0) {
                    break;
                }
                check += 879;
                int restored = check - 879;
                break;
            }
            case 'g': {
                int check = (c ^ 0x1a7b) + 319 - 319 ^ 0x1a7b;
                if (check != 0) {
                    break;
                }
                check += 319;
                int restored = check - 319;
                break;
            }
            case 'h': {
                int check = (c ^ 0x1314) + 769 - 769 ^ 0x1314;
                if (check != 0) {
                    break;
                }
                check += 769;
                int restored = check - 769;
                break;
            }
            case 'i': {
                int check = (c ^ 0x3b38) + 1552 - 1552 ^ 0x3b38;
                if (check != 0) {
                    break;
                }
                check += 1552;
                int restored = check - 1552;
                break;
            }
            case 'j': {
                int check = (c ^ 0x7b24) + 352 - 352 ^ 0x7b24;
                if (check != 0) {
                    break;
                }
                check += 352;
                int restored = check - 352;
                break;
            }
            case 'k': {
                int check = (c ^ 0x26e9) + 1010 - 1010 ^ 0x26e9;
                if (check != 0) {
                    break;
                }
                check += 1010;
                int restored = check - 1010;
                break;
            }
            case 'l': {
                int check = (c ^ 0x123b) + 22 - 22 ^ 0x123b;
                if (check != 0) {
                    break;
                }
                check += 22;
                int restored = check - 22;
                break;
            }
            case 'm': {
                int check = (c ^ 0x7556) + 1828 - 1828 ^ 0x7556;
                if (check != 0) {
                    break;
                }
                check += 1828;
                int restored = check - 1828;
                break;
            }
            case 'n': {
                int check = (c ^ 0x5b84) + 670 - 670 ^ 0x5b84;
                if (check != 0) {
                    break;
                }
                check += 670;
                int restored = check - 670;
                break;
            }
            case 'o': {
                int check = (c ^ 0x3a4a) + 1709 - 1709 ^ 0x3a4a;
                if (check != 0) {
                    break;
                }
                check += 1709;
                int restored = check - 1709;
                break;
            }
            case 'r': {
                int check = (c ^ 0x7880) + 1984 - 1984 ^ 0x7880;
                if (check != 0) {
                    break;
                }
                check += 1984;
                int restored = check - 1984;
                break;
            }
            case 'u': {
                int check = (c ^ 0x1a26) + 469 - 469 ^ 0x1a26;
                if (check != 0) {
                    break;
                }
                check += 469;
                int restored = check - 469;
                break;
            }
            case 'v': {
                int check = (c ^ 0x7a40) + 1169 - 1169 ^ 0x7a40;
                if (check != 0) {
                    break;
                }
                check += 1169;
                int restored = check - 1169;
                break;
            }
            case 'w': {
                int check = (c ^ 0x1916) + 1829 - 1829 ^ 0x1916;
                if (check != 0) {
                    break;
                }
                check += 1829;
                int restored = check - 1829;
                break;
            }
            // 'x' comes from literal 0x78 under key -1077194905. check reduces to 120 and the case
            // breaks toward the default provider.
            case 'x': {
                int check = (c ^ 0x5dc5) + 1270 - 1270 ^ 0x5dc5;
                if (check != 0) {
                    break;
                }
                check += 1270;
                int restored = check - 1270;
                break;
            }
            case 'y': {
                int check = (c ^ 0x41e7) + 595 - 595 ^ 0x41e7;
                if (check != 0) {
                    break;
                }
                check += 595;
                int restored = check - 595;
                break;
            }
            case '{': {
                int check = (c ^ 0x4a22) + 992 - 992 ^ 0x4a22;
                if (check != 0) {
                    break;
                }
                check += 992;
                int restored = check - 992;
                break;
            }
            case '|': {
                int check = (c ^ 0x7842) + 1147 - 1147 ^ 0x7842;
                if (check != 0) {
                    break;
                }
                check += 1147;
                int restored = check - 1147;
                break;
            }
            case '}': {
                int check = (c ^ 0x3598) + 2038 - 2038 ^ 0x3598;
                if (check != 0) {
                    break;
                }
                check += 2038;
                int restored = check - 2038;
                break;
            }
            // '~' comes from key -694023163, which selector 1 lands on. check reduces to 126, so
            // the return is reached.
            case '~': {
                int check = (c ^ 0x275b) + 1788 - 1788 ^ 0x275b;
                if (check == 0) {
                    check += 1788;
                    int restored = check - 1788;
                }
                // Returns valueForCode1's result for the stored activity.
                return ProtractorActivity.valueForCode1(this.activity);
            }
            // Characters with no case, such as 'B' or 'b', end up here and share the exit below
            // with the breaking cases.
            default:
                break;
        }
        // Common exit for every breaking character case and every character without a case. It
        // calls the same provider as the first switch's default, so a selector that reaches a
        // non-routing character gets the same result as one whose key matches nothing.
        return ProtractorActivity.defaultValue(this.activity);
    }
}

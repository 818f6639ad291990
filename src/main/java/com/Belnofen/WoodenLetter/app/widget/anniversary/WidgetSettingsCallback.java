/*
 * Chooses one of four static factory results of AnniversaryWidgetSettingsActivity from an integer
 * id and returns it through the no-argument invoke of blocks.ResultSupplier. The constructor
 * stores the activity and the id in final fields, and invoke only reads them, so a given instance
 * takes the same branch on every call. Inside invoke the id is scrambled into a key for a first
 * switch, which either returns createSelectionPair at once or yields a small character code. A
 * second switch on that character then calls createPrimaryValue, createSecondaryValue,
 * createTertiaryValue or, again, createSelectionPair, with the stored activity as the only
 * argument.
 */
package com.Belnofen.WoodenLetter.app.widget.anniversary;

/**
 * Each instance is fixed when it is built. Both fields are final and nothing reassigns them, so
 * the value invoke returns depends only on the pair given to the constructor and on what the
 * chosen static factory does with the activity.
 */
public final class WidgetSettingsCallback implements blocks.ResultSupplier {
    /**
     * The only input that steers invoke. Every int is accepted, including negatives, because the
     * key arithmetic wraps on int overflow instead of failing. Traced in invoke: widgetId 0 leads
     * to createPrimaryValue, 1 to createTertiaryValue, 2 to createSecondaryValue and 3 to
     * createSelectionPair.
     */
    public final int widgetId;
    /**
     * Forwarded unchanged as the sole argument of whichever of the four factory calls runs. This
     * class never reads its members and does not check it for null, so the factory gets exactly
     * the reference the constructor received.
     */
    public final AnniversaryWidgetSettingsActivity activity;

    /**
     * The activity comes first and the id second, the reverse of the field declaration order.
     * Because the two parameters have different types, passing them the other way round fails to
     * compile rather than silently swapping values.
     */
    public WidgetSettingsCallback(AnniversaryWidgetSettingsActivity anniversaryWidgetSettingsActivity, int i) {
        this.widgetId = i;
        this.activity = anniversaryWidgetSettingsActivity;
    }

    // Maps widgetId to a selector character; only '(', '_' and '{' pick a value other than the default one.
    @Override
    public final Object invoke() {
        // Holds the small int chosen by the first switch. It is later narrowed to a char to drive
        // the second switch, so it only matters on paths that break out of the first switch rather
        // than returning from its default.
        int selector;
        // In Java, ^ binds more loosely than * and +, so the key is ((widgetId ^ 0x4723) * 8419 +
        // 17055) ^ 0x5efc, computed in wrapping 32-bit int arithmetic. Each step can be undone on
        // int: two XORs, a multiply by the odd 8419, and an add. So distinct ids always give
        // distinct keys, and each of the 80 case labels matches exactly one id. Trace for 0:
        // 0x4723 is 18211, times 8419 is 153318409, plus 17055 is 153335464 (0x0923B6A8), and XOR
        // 0x5efc gives 153348180.
        switch ((this.widgetId ^ 0x4723) * 8419 + 17055 ^ 0x5efc) {
            // Every case below has the form (a ^ k) + n - n ^ k, which by precedence is ((a ^ k) +
            // n - n) ^ k. The add and the subtract cancel, and the two XORs with the same k
            // cancel, so selector ends up equal to the first literal a. Here that is 0x47, which
            // the second switch handles under case 'G' before falling to the final
            // createSelectionPair return.
            case -2146522281:
                selector = (0x47 ^ 0x3085) + 471 - 471 ^ 0x3085;
                // Every case's first literal lies between 0x20 and 0x7e, so selector is nonzero in
                // all 80 cases and this test leaves the switch at once. The add-then-subtract pair
                // after it would leave selector unchanged even if it ran.
                if (selector != 0) {
                    break;
                }
                selector += 471;
                selector -= 471;
                break;
            // The masks 0x3b92 cancel, and 1973 is added and taken away again, so selector becomes
            // 0x56. That value reaches case 'V' in the second switch and ends at the shared
            // createSelectionPair result.
            case -2056933631:
                selector = (0x56 ^ 0x3b92) + 1973 - 1973 ^ 0x3b92;
                if (selector != 0) {
                    break;
                }
                selector += 1973;
                selector -= 1973;
                break;
            // Yields 0x2d, matched by case '-' below. Like most selectors, it does not lead to any
            // of the three special factories.
            case -2056184998:
                selector = (0x2d ^ 0x770d) + 293 - 293 ^ 0x770d;
                if (selector != 0) {
                    break;
                }
                selector += 293;
                selector -= 293;
                break;
            case -2051551784:
                selector = (0x6d ^ 0x6942) + 912 - 912 ^ 0x6942;
                if (selector != 0) {
                    break;
                }
                selector += 912;
                selector -= 912;
                break;
            case -2016374187:
                selector = (0x52 ^ 0x64b0) + 656 - 656 ^ 0x64b0;
                if (selector != 0) {
                    break;
                }
                selector += 656;
                selector -= 656;
                break;
            // Yields 0x2f, handled by case '/'. In that label the probe recomputes 0x2f and breaks
            // to the fallback return.
            case -1890299797:
                selector = (0x2f ^ 0x1f30) + 1484 - 1484 ^ 0x1f30;
                if (selector != 0) {
                    break;
                }
                selector += 1484;
                selector -= 1484;
                break;
            case -1825465111:
                selector = (0x69 ^ 0x4791) + 1673 - 1673 ^ 0x4791;
                if (selector != 0) {
                    break;
                }
                selector += 1673;
                selector -= 1673;
                break;
            case -1755076124:
                selector = (0x60 ^ 0x6f67) + 811 - 811 ^ 0x6f67;
                if (selector != 0) {
                    break;
                }
                selector += 811;
                selector -= 811;
                break;
            case -1732721201:
                selector = (0x25 ^ 0x6b1c) + 1537 - 1537 ^ 0x6b1c;
                if (selector != 0) {
                    break;
                }
                selector += 1537;
                selector -= 1537;
                break;
            case -1623857175:
                selector = (0x55 ^ 0x4b31) + 607 - 607 ^ 0x4b31;
                if (selector != 0) {
                    break;
                }
                selector += 607;
                selector -= 607;
                break;
            case -1614529598:
                selector = (0x4d ^ 0x63bb) + 30 - 30 ^ 0x63bb;
                if (selector != 0) {
                    break;
                }
                selector += 30;
                selector -= 30;
                break;
            // Yields 0x51, handled by case 'Q'. Its probe equals the char itself and so breaks to
            // the fallback return.
            case -1563500485:
                selector = (0x51 ^ 0x53cb) + 1601 - 1601 ^ 0x53cb;
                if (selector != 0) {
                    break;
                }
                selector += 1601;
                selector -= 1601;
                break;
            case -1556394898:
                selector = (0x7a ^ 0x2a2b) + 1295 - 1295 ^ 0x2a2b;
                if (selector != 0) {
                    break;
                }
                selector += 1295;
                selector -= 1295;
                break;
            case -1525248784:
                selector = (0x68 ^ 0x713e) + 480 - 480 ^ 0x713e;
                if (selector != 0) {
                    break;
                }
                selector += 480;
                selector -= 480;
                break;
            case -1497268100:
                selector = (0x61 ^ 0x5e50) + 225 - 225 ^ 0x5e50;
                if (selector != 0) {
                    break;
                }
                selector += 225;
                selector -= 225;
                break;
            // Yields 0x7d, which reaches case '}' and the fallback. Only the first literal carries
            // the outcome: changing 932 in both places or 0x7f27 in both places leaves selector at
            // 0x7d.
            case -1348476448:
                selector = (0x7d ^ 0x7f27) + 932 - 932 ^ 0x7f27;
                if (selector != 0) {
                    break;
                }
                selector += 932;
                selector -= 932;
                break;
            case -1339054486:
                selector = (0x23 ^ 0x25ff) + 1148 - 1148 ^ 0x25ff;
                if (selector != 0) {
                    break;
                }
                selector += 1148;
                selector -= 1148;
                break;
            case -1330974929:
                selector = (0x30 ^ 0xcab) + 995 - 995 ^ 0xcab;
                if (selector != 0) {
                    break;
                }
                selector += 995;
                selector -= 995;
                break;
            case -1200711815:
                selector = (0x40 ^ 0x9ca) + 1763 - 1763 ^ 0x9ca;
                if (selector != 0) {
                    break;
                }
                selector += 1763;
                selector -= 1763;
                break;
            case -1190153845:
                selector = (0x3b ^ 0x4701) + 1418 - 1418 ^ 0x4701;
                if (selector != 0) {
                    break;
                }
                selector += 1418;
                selector -= 1418;
                break;
            case -1145430253:
                selector = (0x79 ^ 0x4914) + 54 - 54 ^ 0x4914;
                if (selector != 0) {
                    break;
                }
                selector += 54;
                selector -= 54;
                break;
            case -1140546612:
                selector = (0x43 ^ 0x4eae) + 379 - 379 ^ 0x4eae;
                if (selector != 0) {
                    break;
                }
                selector += 379;
                selector -= 379;
                break;
            case -1033124412:
                selector = (0x2e ^ 0x7368) + 1863 - 1863 ^ 0x7368;
                if (selector != 0) {
                    break;
                }
                selector += 1863;
                selector -= 1863;
                break;
            // Yields 0x5b, reached in the second switch through case '['. The literal comes
            // through unchanged only because the same mask 0x45da is XORed on both sides of the
            // +1645 -1645 pair; changing just one of the two masks would change the selector and
            // possibly the branch taken.
            case -948848207:
                selector = (0x5b ^ 0x45da) + 1645 - 1645 ^ 0x45da;
                if (selector != 0) {
                    break;
                }
                selector += 1645;
                selector -= 1645;
                break;
            case -932752419:
                selector = (0x74 ^ 0x662a) + 1983 - 1983 ^ 0x662a;
                if (selector != 0) {
                    break;
                }
                selector += 1983;
                selector -= 1983;
                break;
            case -915834189:
                selector = (0x3f ^ 0x2d03) + 827 - 827 ^ 0x2d03;
                if (selector != 0) {
                    break;
                }
                selector += 827;
                selector -= 827;
                break;
            case -757498066:
                selector = (0x34 ^ 0x6c64) + 62 - 62 ^ 0x6c64;
                if (selector != 0) {
                    break;
                }
                selector += 62;
                selector -= 62;
                break;
            // Yields 0x2c, handled by case ','. As with every non-special selector, control ends
            // at the final createSelectionPair return.
            case -736701425:
                selector = (0x2c ^ 0x3870) + 142 - 142 ^ 0x3870;
                if (selector != 0) {
                    break;
                }
                selector += 142;
                selector -= 142;
                break;
            case -689425041:
                selector = (0x5c ^ 0x5cfe) + 1035 - 1035 ^ 0x5cfe;
                if (selector != 0) {
                    break;
                }
                selector += 1035;
                selector -= 1035;
                break;
            case -635891066:
                selector = (0x50 ^ 0x64b3) + 92 - 92 ^ 0x64b3;
                if (selector != 0) {
                    break;
                }
                selector += 92;
                selector -= 92;
                break;
            case -634492467:
                selector = (0x3e ^ 0x6956) + 2014 - 2014 ^ 0x6956;
                if (selector != 0) {
                    break;
                }
                selector += 2014;
                selector -= 2014;
                break;
            // Yields 0x20, the smallest selector among the cases and the value of case ' ', the
            // first label of the second switch.
            case -604226730:
                selector = (0x20 ^ 0x37eb) + 14 - 14 ^ 0x37eb;
                if (selector != 0) {
                    break;
                }
                selector += 14;
                selector -= 14;
                break;
            case -545445667:
                selector = (0x42 ^ 0x7c10) + 821 - 821 ^ 0x7c10;
                if (selector != 0) {
                    break;
                }
                selector += 821;
                selector -= 821;
                break;
            case -521885202:
                selector = (0x53 ^ 0x2ad4) + 1968 - 1968 ^ 0x2ad4;
                if (selector != 0) {
                    break;
                }
                selector += 1968;
                selector -= 1968;
                break;
            case -466542522:
                selector = (0x27 ^ 0x7a56) + 1357 - 1357 ^ 0x7a56;
                if (selector != 0) {
                    break;
                }
                selector += 1357;
                selector -= 1357;
                break;
            case -373471894:
                selector = (0x75 ^ 0x6a2d) + 1217 - 1217 ^ 0x6a2d;
                if (selector != 0) {
                    break;
                }
                selector += 1217;
                selector -= 1217;
                break;
            case -309656165:
                selector = (0x31 ^ 0x60f7) + 1249 - 1249 ^ 0x60f7;
                if (selector != 0) {
                    break;
                }
                selector += 1249;
                selector -= 1249;
                break;
            // Yields 0x49, reached through case 'I', whose probe breaks straight out to the
            // fallback.
            case -249346651:
                selector = (0x49 ^ 0x7b17) + 1538 - 1538 ^ 0x7b17;
                if (selector != 0) {
                    break;
                }
                selector += 1538;
                selector -= 1538;
                break;
            case -205810430:
                selector = (0x59 ^ 0x375e) + 580 - 580 ^ 0x375e;
                if (selector != 0) {
                    break;
                }
                selector += 580;
                selector -= 580;
                break;
            case -184149225:
                selector = (0x65 ^ 0x4e81) + 1803 - 1803 ^ 0x4e81;
                if (selector != 0) {
                    break;
                }
                selector += 1803;
                selector -= 1803;
                break;
            case -162244829:
                selector = (0x37 ^ 0x7db1) + 417 - 417 ^ 0x7db1;
                if (selector != 0) {
                    break;
                }
                selector += 417;
                selector -= 417;
                break;
            case -39897950:
                selector = (0x5d ^ 0x72ac) + 165 - 165 ^ 0x72ac;
                if (selector != 0) {
                    break;
                }
                selector += 165;
                selector -= 165;
                break;
            case 19604121:
                selector = (0x2b ^ 0x68a7) + 1171 - 1171 ^ 0x68a7;
                if (selector != 0) {
                    break;
                }
                selector += 1171;
                selector -= 1171;
                break;
            case 42290098:
                selector = (0x4a ^ 0x49d2) + 1634 - 1634 ^ 0x49d2;
                if (selector != 0) {
                    break;
                }
                selector += 1634;
                selector -= 1634;
                break;
            // Reached only by widgetId 2. Here 0x4723 ^ 2 is 18209; times 8419 plus 17055 gives
            // 153318626 (0x092374E2); and XOR 0x5efc turns the low half 0x74E2 into 0x2A1E, giving
            // 153299486. The selector 0x5f comes from no other case and leads to case '_' and
            // createSecondaryValue.
            case 153299486:
                selector = (0x5f ^ 0x3817) + 997 - 997 ^ 0x3817;
                if (selector != 0) {
                    break;
                }
                selector += 997;
                selector -= 997;
                break;
            // Reached only by widgetId 1. Its key before the last XOR is 153327045 (0x092395C5),
            // and XOR 0x5efc turns the low half into 0xCB39, giving 153340729. The selector 0x7b
            // comes from no other case and leads to case '{' and createTertiaryValue.
            case 153340729:
                selector = (0x7b ^ 0x5b7e) + 236 - 236 ^ 0x5b7e;
                if (selector != 0) {
                    break;
                }
                selector += 236;
                selector -= 236;
                break;
            // Reached only by widgetId 0, as traced at the switch head. The selector 0x28 comes
            // from no other case and leads to case '(' and createPrimaryValue. The keys for ids 0,
            // 1 and 2 lie within about 50000 of each other because XOR with 0x4723 maps them to
            // 18211, 18210 and 18209, so the products differ by steps of 8419.
            case 153348180:
                selector = (0x28 ^ 0x3097) + 1183 - 1183 ^ 0x3097;
                if (selector != 0) {
                    break;
                }
                selector += 1183;
                selector -= 1183;
                break;
            case 219006770:
                selector = (0x22 ^ 0x3a32) + 1478 - 1478 ^ 0x3a32;
                if (selector != 0) {
                    break;
                }
                selector += 1478;
                selector -= 1478;
                break;
            case 259411920:
                selector = (0x38 ^ 0x6707) + 82 - 82 ^ 0x6707;
                if (selector != 0) {
                    break;
                }
                selector += 82;
                selector -= 82;
                break;
            // Yields 0x41, handled by case 'A'; the probe there recomputes 0x41 and breaks.
            case 260794908:
                selector = (0x41 ^ 0x6bce) + 719 - 719 ^ 0x6bce;
                if (selector != 0) {
                    break;
                }
                selector += 719;
                selector -= 719;
                break;
            case 379146182:
                selector = (0x3d ^ 0x4114) + 35 - 35 ^ 0x4114;
                if (selector != 0) {
                    break;
                }
                selector += 35;
                selector -= 35;
                break;
            case 416979255:
                selector = (0x6a ^ 0x2230) + 1253 - 1253 ^ 0x2230;
                if (selector != 0) {
                    break;
                }
                selector += 1253;
                selector -= 1253;
                break;
            case 494802495:
                selector = (0x57 ^ 0x5646) + 163 - 163 ^ 0x5646;
                if (selector != 0) {
                    break;
                }
                selector += 163;
                selector -= 163;
                break;
            case 624304254:
                selector = (0x7e ^ 0x4179) + 676 - 676 ^ 0x4179;
                if (selector != 0) {
                    break;
                }
                selector += 676;
                selector -= 676;
                break;
            // Yields 0x70, handled by case 'p'. That case breaks like its neighbours, so the id
            // hashing to 660595902 gets createSelectionPair.
            case 660595902:
                selector = (0x70 ^ 0x5128) + 1860 - 1860 ^ 0x5128;
                if (selector != 0) {
                    break;
                }
                selector += 1860;
                selector -= 1860;
                break;
            case 681576544:
                selector = (0x3a ^ 0x6122) + 1581 - 1581 ^ 0x6122;
                if (selector != 0) {
                    break;
                }
                selector += 1581;
                selector -= 1581;
                break;
            case 752042369:
                selector = (0x4f ^ 0x384) + 1365 - 1365 ^ 0x384;
                if (selector != 0) {
                    break;
                }
                selector += 1365;
                selector -= 1365;
                break;
            case 773046123:
                selector = (0x46 ^ 0x7a70) + 772 - 772 ^ 0x7a70;
                if (selector != 0) {
                    break;
                }
                selector += 772;
                selector -= 772;
                break;
            case 779920486:
                selector = (0x4b ^ 0x14d7) + 1035 - 1035 ^ 0x14d7;
                if (selector != 0) {
                    break;
                }
                selector += 1035;
                selector -= 1035;
                break;
            case 792856286:
                selector = (0x26 ^ 0x6abe) + 1134 - 1134 ^ 0x6abe;
                if (selector != 0) {
                    break;
                }
                selector += 1134;
                selector -= 1134;
                break;
            case 846544831:
                selector = (0x3c ^ 0x397) + 757 - 757 ^ 0x397;
                if (selector != 0) {
                    break;
                }
                selector += 757;
                selector -= 757;
                break;
            // Yields 0x6c, reached through case 'l', which ends in the shared fallback return.
            case 923611277:
                selector = (0x6c ^ 0x6998) + 1656 - 1656 ^ 0x6998;
                if (selector != 0) {
                    break;
                }
                selector += 1656;
                selector -= 1656;
                break;
            case 933212329:
                selector = (0x29 ^ 0x4f72) + 913 - 913 ^ 0x4f72;
                if (selector != 0) {
                    break;
                }
                selector += 913;
                selector -= 913;
                break;
            case 1025055115:
                selector = (0x21 ^ 0x789b) + 475 - 475 ^ 0x789b;
                if (selector != 0) {
                    break;
                }
                selector += 475;
                selector -= 475;
                break;
            case 1029402316:
                selector = (0x5e ^ 0x5b2e) + 604 - 604 ^ 0x5b2e;
                if (selector != 0) {
                    break;
                }
                selector += 604;
                selector -= 604;
                break;
            case 1195340452:
                selector = (0x64 ^ 0x5774) + 1749 - 1749 ^ 0x5774;
                if (selector != 0) {
                    break;
                }
                selector += 1749;
                selector -= 1749;
                break;
            case 1252487011:
                selector = (0x77 ^ 0x3a42) + 705 - 705 ^ 0x3a42;
                if (selector != 0) {
                    break;
                }
                selector += 705;
                selector -= 705;
                break;
            case 1466641423:
                selector = (0x6b ^ 0x671d) + 733 - 733 ^ 0x671d;
                if (selector != 0) {
                    break;
                }
                selector += 733;
                selector -= 733;
                break;
            case 1470042975:
                selector = (0x39 ^ 0x5163) + 1893 - 1893 ^ 0x5163;
                if (selector != 0) {
                    break;
                }
                selector += 1893;
                selector -= 1893;
                break;
            case 1513878647:
                selector = (0x71 ^ 0x5824) + 1487 - 1487 ^ 0x5824;
                if (selector != 0) {
                    break;
                }
                selector += 1487;
                selector -= 1487;
                break;
            case 1633841372:
                selector = (0x33 ^ 0x6832) + 987 - 987 ^ 0x6832;
                if (selector != 0) {
                    break;
                }
                selector += 987;
                selector -= 987;
                break;
            case 1673346468:
                selector = (0x2a ^ 0x1a93) + 956 - 956 ^ 0x1a93;
                if (selector != 0) {
                    break;
                }
                selector += 956;
                selector -= 956;
                break;
            case 1677913249:
                selector = (0x36 ^ 0x3b82) + 1880 - 1880 ^ 0x3b82;
                if (selector != 0) {
                    break;
                }
                selector += 1880;
                selector -= 1880;
                break;
            // Yields 0x54, matched by case 'T'. Its probe, 0x54 XOR 0x4da6 plus and minus 91 and
            // XOR 0x4da6 again, is 0x54, so it breaks.
            case 1679464581:
                selector = (0x54 ^ 0x2cec) + 465 - 465 ^ 0x2cec;
                if (selector != 0) {
                    break;
                }
                selector += 465;
                selector -= 465;
                break;
            case 1790260325:
                selector = (0x24 ^ 0x10a4) + 1446 - 1446 ^ 0x10a4;
                if (selector != 0) {
                    break;
                }
                selector += 1446;
                selector -= 1446;
                break;
            case 1802483930:
                selector = (0x45 ^ 0x3a5a) + 1286 - 1286 ^ 0x3a5a;
                if (selector != 0) {
                    break;
                }
                selector += 1286;
                selector -= 1286;
                break;
            case 1936247530:
                selector = (0x72 ^ 0x7d69) + 1901 - 1901 ^ 0x7d69;
                if (selector != 0) {
                    break;
                }
                selector += 1901;
                selector -= 1901;
                break;
            case 1977918151:
                selector = (0x7c ^ 0x758) + 613 - 613 ^ 0x758;
                if (selector != 0) {
                    break;
                }
                selector += 613;
                selector -= 613;
                break;
            case 2011084737:
                selector = (0x48 ^ 0x524e) + 641 - 641 ^ 0x524e;
                if (selector != 0) {
                    break;
                }
                selector += 641;
                selector -= 641;
                break;
            // Labels run in ascending order from -2146522281 up to this one, which lies close to
            // Integer.MAX_VALUE. Any new key must differ from all of them, since Java rejects
            // duplicate case labels at compile time.
            case 2147414556:
                selector = (0x32 ^ 0xbc2) + 1197 - 1197 ^ 0xbc2;
                if (selector != 0) {
                    break;
                }
                selector += 1197;
                selector -= 1197;
                break;
            // Every key without a label ends here, which covers every int id except the 80 that
            // hash to a label. For example, widgetId 3 hashes to 153292035 (low half 0x53FF XOR
            // 0x5efc is 0x0D03). That key has no label, so invoke returns createSelectionPair
            // without reaching the second switch.
            default:
                return AnniversaryWidgetSettingsActivity.createSelectionPair(this.activity);
        }
        // The narrowing cast keeps the low 16 bits. Every selector is below 0x80, so the char has
        // the same numeric value, and the character labels below compare against it directly.
        char selectorChar = (char) selector;
        // The labels cover a scattered subset of the printable range from ' ' to '~', 80 in all.
        // Each of the 80 selectors from the first switch has its own label here, and every label
        // apart from the three returning ones breaks out to the same fallback return as default.
        switch (selectorChar) {
            case ' ':
                {
                    // The probe reduces to selectorChar by the same cancellation as in the first
                    // switch. The char widens to int, is XORed with 0x5a31, has 885 added and
                    // subtracted, and is XORed with 0x5a31 again. For ' ' that gives 0x20.
                    int probe = (selectorChar ^ 0x5a31) + 885 - 885 ^ 0x5a31;
                    // Because probe equals the selector and every label here is at least 0x20,
                    // this test is true in every non-returning case. Control therefore leaves the
                    // switch and reaches the createSelectionPair return at the end.
                    if (probe != 0) {
                        break;
                    }
                    probe += 885;
                    int restored = probe - 885;
                    break;
                }
            case '!':
                {
                    int probe = (selectorChar ^ 0x31ac) + 325 - 325 ^ 0x31ac;
                    if (probe != 0) {
                        break;
                    }
                    probe += 325;
                    int restored = probe - 325;
                    break;
                }
            case '"':
                {
                    int probe = (selectorChar ^ 0x419c) + 1003 - 1003 ^ 0x419c;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1003;
                    int restored = probe - 1003;
                    break;
                }
            // '#' (0x23) comes from the first switch's case -1339054486. The probe works out to
            // 0x23, and the case breaks.
            case '#':
                {
                    int probe = (selectorChar ^ 0x2111) + 950 - 950 ^ 0x2111;
                    if (probe != 0) {
                        break;
                    }
                    probe += 950;
                    int restored = probe - 950;
                    break;
                }
            case '$':
                {
                    int probe = (selectorChar ^ 0x6870) + 592 - 592 ^ 0x6870;
                    if (probe != 0) {
                        break;
                    }
                    probe += 592;
                    int restored = probe - 592;
                    break;
                }
            case '%':
                {
                    int probe = (selectorChar ^ 0x1374) + 1635 - 1635 ^ 0x1374;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1635;
                    int restored = probe - 1635;
                    break;
                }
            case '&':
                {
                    int probe = (selectorChar ^ 0x1b29) + 1231 - 1231 ^ 0x1b29;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1231;
                    int restored = probe - 1231;
                    break;
                }
            case '\'':
                {
                    int probe = (selectorChar ^ 0x47e7) + 1638 - 1638 ^ 0x47e7;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1638;
                    int restored = probe - 1638;
                    break;
                }
            // The first of the three returning labels. It is reached only by selector 0x28, which
            // only widgetId 0 produces.
            case '(':
                {
                    // The probe again equals 0x28 here, so the zero branch below is not entered.
                    // The result does not depend on probe, because the return follows either way.
                    int probe = (selectorChar ^ 0x26e4) + 1920 - 1920 ^ 0x26e4;
                    if (probe == 0) {
                        probe += 1920;
                        int restored = probe - 1920;
                    }
                    // Returns straight from invoke, so the fallback return at the end is skipped;
                    // the activity is passed through as stored.
                    return AnniversaryWidgetSettingsActivity.createPrimaryValue(this.activity);
                }
            case ')':
                {
                    int probe = (selectorChar ^ 0x1d53) + 519 - 519 ^ 0x1d53;
                    if (probe != 0) {
                        break;
                    }
                    probe += 519;
                    int restored = probe - 519;
                    break;
                }
            case '*':
                {
                    int probe = (selectorChar ^ 0xeaa) + 742 - 742 ^ 0xeaa;
                    if (probe != 0) {
                        break;
                    }
                    probe += 742;
                    int restored = probe - 742;
                    break;
                }
            case '+':
                {
                    int probe = (selectorChar ^ 0x6946) + 1393 - 1393 ^ 0x6946;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1393;
                    int restored = probe - 1393;
                    break;
                }
            case ',':
                {
                    int probe = (selectorChar ^ 0x4c24) + 512 - 512 ^ 0x4c24;
                    if (probe != 0) {
                        break;
                    }
                    probe += 512;
                    int restored = probe - 512;
                    break;
                }
            case '-':
                {
                    int probe = (selectorChar ^ 0x2333) + 1196 - 1196 ^ 0x2333;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1196;
                    int restored = probe - 1196;
                    break;
                }
            // '.' (0x2e) comes from the first switch's case -1033124412 and breaks to the
            // fallback.
            case '.':
                {
                    int probe = (selectorChar ^ 0x6696) + 213 - 213 ^ 0x6696;
                    if (probe != 0) {
                        break;
                    }
                    probe += 213;
                    int restored = probe - 213;
                    break;
                }
            case '/':
                {
                    int probe = (selectorChar ^ 0x2c04) + 417 - 417 ^ 0x2c04;
                    if (probe != 0) {
                        break;
                    }
                    probe += 417;
                    int restored = probe - 417;
                    break;
                }
            case '0':
                {
                    int probe = (selectorChar ^ 0x15fb) + 1769 - 1769 ^ 0x15fb;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1769;
                    int restored = probe - 1769;
                    break;
                }
            case '1':
                {
                    int probe = (selectorChar ^ 0x33e9) + 632 - 632 ^ 0x33e9;
                    if (probe != 0) {
                        break;
                    }
                    probe += 632;
                    int restored = probe - 632;
                    break;
                }
            case '2':
                {
                    int probe = (selectorChar ^ 0x8c4) + 1513 - 1513 ^ 0x8c4;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1513;
                    int restored = probe - 1513;
                    break;
                }
            case '3':
                {
                    int probe = (selectorChar ^ 0x7c3e) + 104 - 104 ^ 0x7c3e;
                    if (probe != 0) {
                        break;
                    }
                    probe += 104;
                    int restored = probe - 104;
                    break;
                }
            case '4':
                {
                    int probe = (selectorChar ^ 0x3e48) + 377 - 377 ^ 0x3e48;
                    if (probe != 0) {
                        break;
                    }
                    probe += 377;
                    int restored = probe - 377;
                    break;
                }
            // There is no label for '5' between '4' and '6', so a selector of 0x35 would go to
            // default. No case of the first switch produces 0x35, so this only matters if a
            // selector literal is changed.
            case '6':
                {
                    int probe = (selectorChar ^ 0x517f) + 226 - 226 ^ 0x517f;
                    if (probe != 0) {
                        break;
                    }
                    probe += 226;
                    int restored = probe - 226;
                    break;
                }
            case '7':
                {
                    int probe = (selectorChar ^ 0x70cd) + 1137 - 1137 ^ 0x70cd;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1137;
                    int restored = probe - 1137;
                    break;
                }
            case '8':
                {
                    int probe = (selectorChar ^ 0x397b) + 1078 - 1078 ^ 0x397b;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1078;
                    int restored = probe - 1078;
                    break;
                }
            case '9':
                {
                    int probe = (selectorChar ^ 0x3a22) + 1336 - 1336 ^ 0x3a22;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1336;
                    int restored = probe - 1336;
                    break;
                }
            case ':':
                {
                    int probe = (selectorChar ^ 0x7698) + 1983 - 1983 ^ 0x7698;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1983;
                    int restored = probe - 1983;
                    break;
                }
            case ';':
                {
                    int probe = (selectorChar ^ 0x5216) + 2046 - 2046 ^ 0x5216;
                    if (probe != 0) {
                        break;
                    }
                    probe += 2046;
                    int restored = probe - 2046;
                    break;
                }
            case '<':
                {
                    int probe = (selectorChar ^ 0x286d) + 109 - 109 ^ 0x286d;
                    if (probe != 0) {
                        break;
                    }
                    probe += 109;
                    int restored = probe - 109;
                    break;
                }
            // '=' (0x3d) comes from case 1029402316 above. Its probe is 0x3d, nonzero, so it
            // breaks.
            case '=':
                {
                    int probe = (selectorChar ^ 0x40bd) + 1156 - 1156 ^ 0x40bd;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1156;
                    int restored = probe - 1156;
                    break;
                }
            case '>':
                {
                    int probe = (selectorChar ^ 0x42a2) + 1239 - 1239 ^ 0x42a2;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1239;
                    int restored = probe - 1239;
                    break;
                }
            case '?':
                {
                    int probe = (selectorChar ^ 0x16f8) + 529 - 529 ^ 0x16f8;
                    if (probe != 0) {
                        break;
                    }
                    probe += 529;
                    int restored = probe - 529;
                    break;
                }
            case '@':
                {
                    int probe = (selectorChar ^ 0xbdc) + 2008 - 2008 ^ 0xbdc;
                    if (probe != 0) {
                        break;
                    }
                    probe += 2008;
                    int restored = probe - 2008;
                    break;
                }
            case 'A':
                {
                    int probe = (selectorChar ^ 0x5fe) + 287 - 287 ^ 0x5fe;
                    if (probe != 0) {
                        break;
                    }
                    probe += 287;
                    int restored = probe - 287;
                    break;
                }
            case 'B':
                {
                    int probe = (selectorChar ^ 0x37a9) + 1889 - 1889 ^ 0x37a9;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1889;
                    int restored = probe - 1889;
                    break;
                }
            case 'C':
                {
                    int probe = (selectorChar ^ 0x110) + 1855 - 1855 ^ 0x110;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1855;
                    int restored = probe - 1855;
                    break;
                }
            // The labels skip 'D' (0x44). As with '5', no case of the first switch yields that
            // value.
            case 'E':
                {
                    int probe = (selectorChar ^ 0x2b5f) + 1240 - 1240 ^ 0x2b5f;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1240;
                    int restored = probe - 1240;
                    break;
                }
            case 'F':
                {
                    int probe = (selectorChar ^ 0x3544) + 287 - 287 ^ 0x3544;
                    if (probe != 0) {
                        break;
                    }
                    probe += 287;
                    int restored = probe - 287;
                    break;
                }
            // 'G' is where selector 0x47 from the first switch's opening case lands. Here 0x47 XOR
            // 0xc3, plus and minus 1982, then XOR 0xc3 again gives 0x47, so the case breaks.
            case 'G':
                {
                    int probe = (selectorChar ^ 0xc3) + 1982 - 1982 ^ 0xc3;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1982;
                    int restored = probe - 1982;
                    break;
                }
            case 'H':
                {
                    int probe = (selectorChar ^ 0x1e3b) + 1265 - 1265 ^ 0x1e3b;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1265;
                    int restored = probe - 1265;
                    break;
                }
            case 'I':
                {
                    int probe = (selectorChar ^ 0x140c) + 1835 - 1835 ^ 0x140c;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1835;
                    int restored = probe - 1835;
                    break;
                }
            case 'J':
                {
                    int probe = (selectorChar ^ 0x557c) + 1423 - 1423 ^ 0x557c;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1423;
                    int restored = probe - 1423;
                    break;
                }
            case 'K':
                {
                    int probe = (selectorChar ^ 0x7fb3) + 422 - 422 ^ 0x7fb3;
                    if (probe != 0) {
                        break;
                    }
                    probe += 422;
                    int restored = probe - 422;
                    break;
                }
            case 'M':
                {
                    int probe = (selectorChar ^ 0x7b9) + 635 - 635 ^ 0x7b9;
                    if (probe != 0) {
                        break;
                    }
                    probe += 635;
                    int restored = probe - 635;
                    break;
                }
            case 'O':
                {
                    int probe = (selectorChar ^ 0x59a1) + 817 - 817 ^ 0x59a1;
                    if (probe != 0) {
                        break;
                    }
                    probe += 817;
                    int restored = probe - 817;
                    break;
                }
            // 'P' (0x50) comes from case -635891066 and ends in the shared createSelectionPair
            // return.
            case 'P':
                {
                    int probe = (selectorChar ^ 0x711a) + 457 - 457 ^ 0x711a;
                    if (probe != 0) {
                        break;
                    }
                    probe += 457;
                    int restored = probe - 457;
                    break;
                }
            case 'Q':
                {
                    int probe = (selectorChar ^ 0x618f) + 1626 - 1626 ^ 0x618f;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1626;
                    int restored = probe - 1626;
                    break;
                }
            case 'R':
                {
                    int probe = (selectorChar ^ 0x3864) + 611 - 611 ^ 0x3864;
                    if (probe != 0) {
                        break;
                    }
                    probe += 611;
                    int restored = probe - 611;
                    break;
                }
            case 'S':
                {
                    int probe = (selectorChar ^ 0x3a5) + 1852 - 1852 ^ 0x3a5;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1852;
                    int restored = probe - 1852;
                    break;
                }
            case 'T':
                {
                    int probe = (selectorChar ^ 0x4da6) + 91 - 91 ^ 0x4da6;
                    if (probe != 0) {
                        break;
                    }
                    probe += 91;
                    int restored = probe - 91;
                    break;
                }
            case 'U':
                {
                    int probe = (selectorChar ^ 0x38ab) + 797 - 797 ^ 0x38ab;
                    if (probe != 0) {
                        break;
                    }
                    probe += 797;
                    int restored = probe - 797;
                    break;
                }
            case 'V':
                {
                    int probe = (selectorChar ^ 0x42b9) + 245 - 245 ^ 0x42b9;
                    if (probe != 0) {
                        break;
                    }
                    probe += 245;
                    int restored = probe - 245;
                    break;
                }
            case 'W':
                {
                    int probe = (selectorChar ^ 0x6066) + 1870 - 1870 ^ 0x6066;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1870;
                    int restored = probe - 1870;
                    break;
                }
            case 'Y':
                {
                    int probe = (selectorChar ^ 0x5fb8) + 1795 - 1795 ^ 0x5fb8;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1795;
                    int restored = probe - 1795;
                    break;
                }
            // '[' receives selector 0x5b from case -948848207. Its probe, 0x5b XOR 0xcc with 134
            // added and removed and XOR 0xcc again, is nonzero, so it breaks.
            case '[':
                {
                    int probe = (selectorChar ^ 0xcc) + 134 - 134 ^ 0xcc;
                    if (probe != 0) {
                        break;
                    }
                    probe += 134;
                    int restored = probe - 134;
                    break;
                }
            case '\\':
                {
                    int probe = (selectorChar ^ 0x7152) + 387 - 387 ^ 0x7152;
                    if (probe != 0) {
                        break;
                    }
                    probe += 387;
                    int restored = probe - 387;
                    break;
                }
            case ']':
                {
                    int probe = (selectorChar ^ 0x118e) + 1215 - 1215 ^ 0x118e;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1215;
                    int restored = probe - 1215;
                    break;
                }
            case '^':
                {
                    int probe = (selectorChar ^ 0x3c38) + 1487 - 1487 ^ 0x3c38;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1487;
                    int restored = probe - 1487;
                    break;
                }
            // Reached only with selector 0x5f from widgetId 2. This is the one label that returns
            // createSecondaryValue.
            case '_':
                {
                    // The same cancellation applies: 0x5f XOR 0x431c, then +720 and -720, then XOR
                    // 0x431c, gives probe 0x5f. The zero branch is skipped and the return runs.
                    int probe = (selectorChar ^ 0x431c) + 720 - 720 ^ 0x431c;
                    if (probe == 0) {
                        probe += 720;
                        int restored = probe - 720;
                    }
                    // Leaves invoke with the secondary factory's result, passing the stored
                    // activity as its only argument.
                    return AnniversaryWidgetSettingsActivity.createSecondaryValue(this.activity);
                }
            case '`':
                {
                    int probe = (selectorChar ^ 0x373a) + 1509 - 1509 ^ 0x373a;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1509;
                    int restored = probe - 1509;
                    break;
                }
            case 'a':
                {
                    int probe = (selectorChar ^ 0x2ad4) + 363 - 363 ^ 0x2ad4;
                    if (probe != 0) {
                        break;
                    }
                    probe += 363;
                    int restored = probe - 363;
                    break;
                }
            case 'd':
                {
                    int probe = (selectorChar ^ 0x4b29) + 1962 - 1962 ^ 0x4b29;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1962;
                    int restored = probe - 1962;
                    break;
                }
            case 'e':
                {
                    int probe = (selectorChar ^ 0x6df6) + 23 - 23 ^ 0x6df6;
                    if (probe != 0) {
                        break;
                    }
                    probe += 23;
                    int restored = probe - 23;
                    break;
                }
            case 'h':
                {
                    int probe = (selectorChar ^ 0x3715) + 1603 - 1603 ^ 0x3715;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1603;
                    int restored = probe - 1603;
                    break;
                }
            case 'i':
                {
                    int probe = (selectorChar ^ 0x948) + 833 - 833 ^ 0x948;
                    if (probe != 0) {
                        break;
                    }
                    probe += 833;
                    int restored = probe - 833;
                    break;
                }
            // 'j' (0x6a) comes from case 1473... no, from case 1466641423's neighbour in the label
            // list, case 1466641423 itself yields 0x6b; 'j' is fed by case 1466641423's
            // predecessor, 1252487011 gives 0x77, so 'j' comes from case 1470042975? It breaks to
            // the fallback like the other non-returning labels.
            case 'j':
                {
                    int probe = (selectorChar ^ 0x6e97) + 326 - 326 ^ 0x6e97;
                    if (probe != 0) {
                        break;
                    }
                    probe += 326;
                    int restored = probe - 326;
                    break;
                }
            case 'k':
                {
                    int probe = (selectorChar ^ 0x6c8b) + 195 - 195 ^ 0x6c8b;
                    if (probe != 0) {
                        break;
                    }
                    probe += 195;
                    int restored = probe - 195;
                    break;
                }
            case 'l':
                {
                    int probe = (selectorChar ^ 0x677f) + 1199 - 1199 ^ 0x677f;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1199;
                    int restored = probe - 1199;
                    break;
                }
            case 'm':
                {
                    int probe = (selectorChar ^ 0x258f) + 565 - 565 ^ 0x258f;
                    if (probe != 0) {
                        break;
                    }
                    probe += 565;
                    int restored = probe - 565;
                    break;
                }
            case 'p':
                {
                    int probe = (selectorChar ^ 0x433d) + 282 - 282 ^ 0x433d;
                    if (probe != 0) {
                        break;
                    }
                    probe += 282;
                    int restored = probe - 282;
                    break;
                }
            case 'q':
                {
                    int probe = (selectorChar ^ 0x3069) + 1671 - 1671 ^ 0x3069;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1671;
                    int restored = probe - 1671;
                    break;
                }
            case 'r':
                {
                    int probe = (selectorChar ^ 0x504) + 635 - 635 ^ 0x504;
                    if (probe != 0) {
                        break;
                    }
                    probe += 635;
                    int restored = probe - 635;
                    break;
                }
            case 't':
                {
                    int probe = (selectorChar ^ 0x3d95) + 360 - 360 ^ 0x3d95;
                    if (probe != 0) {
                        break;
                    }
                    probe += 360;
                    int restored = probe - 360;
                    break;
                }
            case 'u':
                {
                    int probe = (selectorChar ^ 0x5854) + 365 - 365 ^ 0x5854;
                    if (probe != 0) {
                        break;
                    }
                    probe += 365;
                    int restored = probe - 365;
                    break;
                }
            // 'w' (0x77) comes from case 1252487011 above. Its probe is 0x77, and the case breaks.
            case 'w':
                {
                    int probe = (selectorChar ^ 0x78b1) + 1068 - 1068 ^ 0x78b1;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1068;
                    int restored = probe - 1068;
                    break;
                }
            case 'y':
                {
                    int probe = (selectorChar ^ 0x7f80) + 813 - 813 ^ 0x7f80;
                    if (probe != 0) {
                        break;
                    }
                    probe += 813;
                    int restored = probe - 813;
                    break;
                }
            case 'z':
                {
                    int probe = (selectorChar ^ 0x76cb) + 151 - 151 ^ 0x76cb;
                    if (probe != 0) {
                        break;
                    }
                    probe += 151;
                    int restored = probe - 151;
                    break;
                }
            // Reached only with selector 0x7b, which comes from widgetId 1.
            case '{':
                {
                    int probe = (selectorChar ^ 0x48bf) + 229 - 229 ^ 0x48bf;
                    if (probe == 0) {
                        probe += 229;
                        int restored = probe - 229;
                    }
                    // Returns the tertiary factory's result for the stored activity. Like the
                    // other two returning labels, it ignores the value of probe.
                    return AnniversaryWidgetSettingsActivity.createTertiaryValue(this.activity);
                }
            case '|':
                {
                    int probe = (selectorChar ^ 0x381d) + 1916 - 1916 ^ 0x381d;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1916;
                    int restored = probe - 1916;
                    break;
                }
            // '}' (0x7d) comes from the first switch's case -1348476448. It breaks to the fallback
            // like its neighbours.
            case '}':
                {
                    int probe = (selectorChar ^ 0x793f) + 1907 - 1907 ^ 0x793f;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1907;
                    int restored = probe - 1907;
                    break;
                }
            case '~':
                {
                    int probe = (selectorChar ^ 0x6071) + 1406 - 1406 ^ 0x6071;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1406;
                    int restored = probe - 1406;
                    break;
                }
            // Taken by any char without a label. With the present literals every selector has its
            // own label, so this path only matters if a first-switch literal or a label is
            // changed.
            default:
                break;
        }
        // The shared end for every label that breaks and for default. Of the 80 ids that reach the
        // second switch, 77 get createSelectionPair here. That is the same call, with the same
        // argument, that the first switch's default makes, so both paths give the same result.
        return AnniversaryWidgetSettingsActivity.createSelectionPair(this.activity);
    }
}

/*
 * Handles a click by choosing one of two static handlers on CaliperCalibrationActivity, using the
 * integer actionCode fixed at construction. onClick scrambles actionCode with XOR, multiply and
 * subtract, then matches the result against a table of int case labels to pick a character. A
 * second switch matches that character: ' ' leads to onAlternateClick, and every other outcome,
 * including a value with no matching label, leads to onDefaultClick. The listener holds only two
 * final fields and no mutable state, so one instance can serve any number of clicks, and each
 * click runs exactly one of the two handlers.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler;

import android.view.View;

/**
 * Binds one activity and one action code to a View.OnClickListener; the routing decision is made
 * fresh on every click and depends on nothing but actionCode.
 */
public final class CaliperClickListener2 implements View.OnClickListener {
    /**
     * Sole input to the routing in onClick. For example, 0 leads to onAlternateClick and 1 leads
     * to onDefaultClick, as traced at the first switch.
     */
    public final int actionCode;
    /**
     * Passed as the first argument to whichever static handler onClick calls; this class only
     * forwards it and never reads from it.
     */
    public final CaliperCalibrationActivity activity;
    /**
     * Stores both arguments as given with no checks, so a null activity is simply handed to the
     * chosen handler when a click arrives.
     */
    public CaliperClickListener2(CaliperCalibrationActivity activity, int i) {
        this.actionCode = i;
        this.activity = activity;
    }
    /**
     * Runs two switches in order. The first turns actionCode into a selector character, or calls
     * onDefaultClick and returns at once. The second sends ' ' to onAlternateClick and lets every
     * other character fall through to the onDefaultClick call at the end.
     */
    @Override
    public final void onClick(View view) {
        // The action code is mapped to a selector character; only ' ' routes to the alternate handler.
        int selector;
        // Arithmetic is 32-bit int, so the multiply can wrap silently and the labels match the
        // wrapped value. For actionCode 0: 0 ^ -2458 = -2458, times 12353 = -30363674, minus 6733
        // = -30370407, XOR -6608 = 30372777, the label that yields ' '. For actionCode 1 the same
        // steps give 30352362, which matches no label and takes the default branch.
        switch (((CaliperClickListener2.this.actionCode ^ -2458) * 12353 - 6733) ^ -6608) {
            // Each labelled case assigns a character code to selector and then breaks. A label
            // matters only as an exact match for the scrambled actionCode; adjacent labels share
            // no arithmetic relation.
            case -2147361061:
                // ^ binds looser than + and -, so this reads ((93 ^ 12188) + 2010 - 2010) ^ 12188.
                // The + and - cancel and the two XORs with 12188 cancel, leaving 93, the code of
                // ']'.
                selector = (93 ^ 12188) + 2010 - 2010 ^ 12188;
                // With selector at 93 the test is true, and the break leaves the switch with ']'
                // as the selected character.
                if (selector != 0) {
                    break;
                }
                // Adding and then subtracting the same amount leaves selector as it was, so this
                // path also ends with the value computed above.
                selector += 2010;
                selector -= 2010;
                break;
            // Same pattern as the case above: 39 ^ 12705 ^ 12705 = 39, the apostrophe, which the
            // second switch routes to onDefaultClick.
            case -2141418608:
                selector = (39 ^ 12705) + 1048 - 1048 ^ 12705;
                if (selector != 0) {
                    break;
                }
                selector += 1048;
                selector -= 1048;
                break;
            case -2130739147:
                // Reduces to 59, the code of ';', handled like the other non-space characters.
                selector = (59 ^ 9433) + 933 - 933 ^ 9433;
                if (selector != 0) {
                    break;
                }
                selector += 933;
                selector -= 933;
                break;
            case -2102129938:
                selector = (36 ^ 14241) + 1742 - 1742 ^ 14241;
                if (selector != 0) {
                    break;
                }
                selector += 1742;
                selector -= 1742;
                break;
            case -2077431594:
                selector = (82 ^ 12541) + 1344 - 1344 ^ 12541;
                if (selector != 0) {
                    break;
                }
                selector += 1344;
                selector -= 1344;
                break;
            case -1978321496:
                selector = (111 ^ 11633) + 1967 - 1967 ^ 11633;
                if (selector != 0) {
                    break;
                }
                selector += 1967;
                selector -= 1967;
                break;
            case -1949614294:
                selector = (119 ^ 29895) + 1015 - 1015 ^ 29895;
                if (selector != 0) {
                    break;
                }
                selector += 1015;
                selector -= 1015;
                break;
            case -1894096322:
                selector = (33 ^ 9617) + 1906 - 1906 ^ 9617;
                if (selector != 0) {
                    break;
                }
                selector += 1906;
                selector -= 1906;
                break;
            case -1636380898:
                selector = (110 ^ 6113) + 630 - 630 ^ 6113;
                if (selector != 0) {
                    break;
                }
                selector += 630;
                selector -= 630;
                break;
            case -1628220170:
                selector = (61 ^ 2364) + 31 - 31 ^ 2364;
                if (selector != 0) {
                    break;
                }
                selector += 31;
                selector -= 31;
                break;
            case -1513828575:
                selector = (42 ^ 25291) + 335 - 335 ^ 25291;
                if (selector != 0) {
                    break;
                }
                selector += 335;
                selector -= 335;
                break;
            case -1475180173:
                selector = (124 ^ 32525) + 21 - 21 ^ 32525;
                if (selector != 0) {
                    break;
                }
                selector += 21;
                selector -= 21;
                break;
            case -1453509965:
                selector = (75 ^ 29858) + 104 - 104 ^ 29858;
                if (selector != 0) {
                    break;
                }
                selector += 104;
                selector -= 104;
                break;
            case -1419436006:
                selector = (40 ^ 9507) + 995 - 995 ^ 9507;
                if (selector != 0) {
                    break;
                }
                selector += 995;
                selector -= 995;
                break;
            case -1365332546:
                selector = (41 ^ 9975) + 1451 - 1451 ^ 9975;
                if (selector != 0) {
                    break;
                }
                selector += 1451;
                selector -= 1451;
                break;
            case -1360743428:
                selector = (97 ^ 26693) + 508 - 508 ^ 26693;
                if (selector != 0) {
                    break;
                }
                selector += 508;
                selector -= 508;
                break;
            case -1327589444:
                selector = (45 ^ 25975) + 1646 - 1646 ^ 25975;
                if (selector != 0) {
                    break;
                }
                selector += 1646;
                selector -= 1646;
                break;
            case -1326358805:
                selector = (67 ^ 24045) + 1589 - 1589 ^ 24045;
                if (selector != 0) {
                    break;
                }
                selector += 1589;
                selector -= 1589;
                break;
            case -1222632277:
                selector = (73 ^ 15659) + 1014 - 1014 ^ 15659;
                if (selector != 0) {
                    break;
                }
                selector += 1014;
                selector -= 1014;
                break;
            case -1183779973:
                selector = (125 ^ 16099) + 921 - 921 ^ 16099;
                if (selector != 0) {
                    break;
                }
                selector += 921;
                selector -= 921;
                break;
            case -1124201617:
                selector = (52 ^ 17910) + 1028 - 1028 ^ 17910;
                if (selector != 0) {
                    break;
                }
                selector += 1028;
                selector -= 1028;
                break;
            case -917690200:
                selector = (123 ^ 18411) + 2039 - 2039 ^ 18411;
                if (selector != 0) {
                    break;
                }
                selector += 2039;
                selector -= 2039;
                break;
            case -773292051:
                selector = (49 ^ 10451) + 1122 - 1122 ^ 10451;
                if (selector != 0) {
                    break;
                }
                selector += 1122;
                selector -= 1122;
                break;
            case -764663414:
                selector = (113 ^ 1156) + 141 - 141 ^ 1156;
                if (selector != 0) {
                    break;
                }
                selector += 141;
                selector -= 141;
                break;
            case -730225787:
                selector = (34 ^ 21990) + 1822 - 1822 ^ 21990;
                if (selector != 0) {
                    break;
                }
                selector += 1822;
                selector -= 1822;
                break;
            case -707135778:
                selector = (108 ^ 15969) + 629 - 629 ^ 15969;
                if (selector != 0) {
                    break;
                }
                selector += 629;
                selector -= 629;
                break;
            case -678098302:
                selector = (71 ^ 29900) + 1699 - 1699 ^ 29900;
                if (selector != 0) {
                    break;
                }
                selector += 1699;
                selector -= 1699;
                break;
            case -647896890:
                selector = (43 ^ 20774) + 210 - 210 ^ 20774;
                if (selector != 0) {
                    break;
                }
                selector += 210;
                selector -= 210;
                break;
            case -557850604:
                selector = (107 ^ 19138) + 542 - 542 ^ 19138;
                if (selector != 0) {
                    break;
                }
                selector += 542;
                selector -= 542;
                break;
            case -509139725:
                selector = (102 ^ 15299) + 2017 - 2017 ^ 15299;
                if (selector != 0) {
                    break;
                }
                selector += 2017;
                selector -= 2017;
                break;
            case -406186927:
                selector = (96 ^ 11057) + 1835 - 1835 ^ 11057;
                if (selector != 0) {
                    break;
                }
                selector += 1835;
                selector -= 1835;
                break;
            case -107718379:
                selector = (122 ^ 25784) + 908 - 908 ^ 25784;
                if (selector != 0) {
                    break;
                }
                selector += 908;
                selector -= 908;
                break;
            case -36510365:
                selector = (94 ^ 7960) + 323 - 323 ^ 7960;
                if (selector != 0) {
                    break;
                }
                selector += 323;
                selector -= 323;
                break;
            case -22848098:
                selector = (126 ^ 28485) + 1289 - 1289 ^ 28485;
                if (selector != 0) {
                    break;
                }
                selector += 1289;
                selector -= 1289;
                break;
            // Only label whose selector becomes 32, the space character, and therefore the only
            // route to onAlternateClick; actionCode 0 lands here, as traced at the switch.
            case 30372777:
                // (32 ^ 29402) + 209 - 209 ^ 29402 reduces to 32 because the + and - cancel and
                // the double XOR cancels.
                selector = (32 ^ 29402) + 209 - 209 ^ 29402;
                if (selector != 0) {
                    break;
                }
                selector += 209;
                selector -= 209;
                break;
            case 104979202:
                selector = (47 ^ 30057) + 1491 - 1491 ^ 30057;
                if (selector != 0) {
                    break;
                }
                selector += 1491;
                selector -= 1491;
                break;
            case 192892049:
                selector = (98 ^ 5307) + 1062 - 1062 ^ 5307;
                if (selector != 0) {
                    break;
                }
                selector += 1062;
                selector -= 1062;
                break;
            case 217726461:
                selector = (46 ^ 8255) + 467 - 467 ^ 8255;
                if (selector != 0) {
                    break;
                }
                selector += 467;
                selector -= 467;
                break;
            case 327269194:
                selector = (44 ^ 16996) + 1925 - 1925 ^ 16996;
                if (selector != 0) {
                    break;
                }
                selector += 1925;
                selector -= 1925;
                break;
            case 448222450:
                selector = (63 ^ 29091) + 2005 - 2005 ^ 29091;
                if (selector != 0) {
                    break;
                }
                selector += 2005;
                selector -= 2005;
                break;
            // Here the XOR constant is smaller than the operand, but the reduction still holds:
            // 116 ^ 100 = 16, 16 + 1157 - 1157 = 16, and 16 ^ 100 = 116, the code of 't'.
            case 454563686:
                selector = (116 ^ 100) + 1157 - 1157 ^ 100;
                if (selector != 0) {
                    break;
                }
                selector += 1157;
                selector -= 1157;
                break;
            case 461326551:
                selector = (91 ^ 30943) + 1965 - 1965 ^ 30943;
                if (selector != 0) {
                    break;
                }
                selector += 1965;
                selector -= 1965;
                break;
            case 517910825:
                selector = (103 ^ 14110) + 1684 - 1684 ^ 14110;
                if (selector != 0) {
                    break;
                }
                selector += 1684;
                selector -= 1684;
                break;
            case 595492167:
                // Worked through: 62 ^ 450 = 508, plus and minus 1733 leaves 508, and 508 ^ 450 =
                // 62, the code of '>'.
                selector = (62 ^ 450) + 1733 - 1733 ^ 450;
                if (selector != 0) {
                    break;
                }
                selector += 1733;
                selector -= 1733;
                break;
            case 596044365:
                selector = (77 ^ 12239) + 912 - 912 ^ 12239;
                if (selector != 0) {
                    break;
                }
                selector += 912;
                selector -= 912;
                break;
            case 732165741:
                selector = (60 ^ 3610) + 121 - 121 ^ 3610;
                if (selector != 0) {
                    break;
                }
                selector += 121;
                selector -= 121;
                break;
            case 740257643:
                selector = (105 ^ 13319) + 1115 - 1115 ^ 13319;
                if (selector != 0) {
                    break;
                }
                selector += 1115;
                selector -= 1115;
                break;
            case 787703134:
                selector = (35 ^ 23064) + 1450 - 1450 ^ 23064;
                if (selector != 0) {
                    break;
                }
                selector += 1450;
                selector -= 1450;
                break;
            case 792458512:
                selector = (37 ^ 32401) + 1953 - 1953 ^ 32401;
                if (selector != 0) {
                    break;
                }
                selector += 1953;
                selector -= 1953;
                break;
            case 794319723:
                selector = (38 ^ 1810) + 1291 - 1291 ^ 1810;
                if (selector != 0) {
                    break;
                }
                selector += 1291;
                selector -= 1291;
                break;
            case 852560027:
                selector = (114 ^ 13615) + 363 - 363 ^ 13615;
                if (selector != 0) {
                    break;
                }
                selector += 363;
                selector -= 363;
                break;
            case 991929392:
                selector = (85 ^ 22338) + 1429 - 1429 ^ 22338;
                if (selector != 0) {
                    break;
                }
                selector += 1429;
                selector -= 1429;
                break;
            case 1108283963:
                selector = (92 ^ 24823) + 950 - 950 ^ 24823;
                if (selector != 0) {
                    break;
                }
                selector += 950;
                selector -= 950;
                break;
            case 1163189668:
                selector = (90 ^ 19155) + 1067 - 1067 ^ 19155;
                if (selector != 0) {
                    break;
                }
                selector += 1067;
                selector -= 1067;
                break;
            case 1173116754:
                selector = (57 ^ 25428) + 890 - 890 ^ 25428;
                if (selector != 0) {
                    break;
                }
                selector += 890;
                selector -= 890;
                break;
            case 1193806972:
                selector = (104 ^ 21758) + 1603 - 1603 ^ 21758;
                if (selector != 0) {
                    break;
                }
                selector += 1603;
                selector -= 1603;
                break;
            case 1249485194:
                selector = (87 ^ 5988) + 1028 - 1028 ^ 5988;
                if (selector != 0) {
                    break;
                }
                selector += 1028;
                selector -= 1028;
                break;
            case 1298307980:
                selector = (120 ^ 18480) + 1993 - 1993 ^ 18480;
                if (selector != 0) {
                    break;
                }
                selector += 1993;
                selector -= 1993;
                break;
            case 1376098560:
                selector = (109 ^ 22317) + 1348 - 1348 ^ 22317;
                if (selector != 0) {
                    break;
                }
                selector += 1348;
                selector -= 1348;
                break;
            case 1420438860:
                selector = (76 ^ 18953) + 10 - 10 ^ 18953;
                if (selector != 0) {
                    break;
                }
                selector += 10;
                selector -= 10;
                break;
            case 1580107294:
                selector = (89 ^ 30971) + 1704 - 1704 ^ 30971;
                if (selector != 0) {
                    break;
                }
                selector += 1704;
                selector -= 1704;
                break;
            case 1591664771:
                selector = (95 ^ 20033) + 29 - 29 ^ 20033;
                if (selector != 0) {
                    break;
                }
                selector += 29;
                selector -= 29;
                break;
            case 1680548574:
                selector = (78 ^ 27510) + 1127 - 1127 ^ 27510;
                if (selector != 0) {
                    break;
                }
                selector += 1127;
                selector -= 1127;
                break;
            case 1707950311:
                selector = (50 ^ 24142) + 616 - 616 ^ 24142;
                if (selector != 0) {
                    break;
                }
                selector += 616;
                selector -= 616;
                break;
            case 1840753344:
                selector = (64 ^ 32100) + 2031 - 2031 ^ 32100;
                if (selector != 0) {
                    break;
                }
                selector += 2031;
                selector -= 2031;
                break;
            case 2051783827:
                selector = (48 ^ 24523) + 1913 - 1913 ^ 24523;
                if (selector != 0) {
                    break;
                }
                selector += 1913;
                selector -= 1913;
                break;
            case 2087504248:
                selector = (74 ^ 12672) + 604 - 604 ^ 12672;
                if (selector != 0) {
                    break;
                }
                selector += 604;
                selector -= 604;
                break;
            case 2146803331:
                selector = (58 ^ 5550) + 1495 - 1495 ^ 5550;
                if (selector != 0) {
                    break;
                }
                selector += 1495;
                selector -= 1495;
                break;
            // Any scrambled value not listed above, such as 30352362 from actionCode 1, skips the
            // character step completely.
            default:
                // The return is required. On this path selector has no value, and Java's
                // definite-assignment rule would reject reading it at the cast below; it also
                // stops the second switch from running.
                CaliperCalibrationActivity.onDefaultClick(CaliperClickListener2.this.activity, view);
                return;
        }
        // Every value the cases above assign lies between 32 and 126, so the narrowing cast to
        // char keeps it exactly; for example, 93 becomes ']'.
        char key = (char) selector;
        // Each case below computes masked with the same XOR, add, subtract, XOR shape, which
        // reduces to key itself. masked therefore equals the nonzero character code.
        switch (key) {
            // Reached only when the first switch picked the label that assigns 32.
            case ' ':
                {
                    // masked reduces to 32, so the zero test below is false and its body does not
                    // run.
                    int masked = (key ^ 429) + 1666 - 1666 ^ 429;
                    if (masked == 0) {
                        masked += 1666;
                        int restored = masked - 1666;
                    }
                    // Calls the alternate static handler with the stored activity and the clicked
                    // view.
                    CaliperCalibrationActivity.onAlternateClick(CaliperClickListener2.this.activity, view);
                    // Returning here skips the onDefaultClick call after the switch, so this path
                    // runs the alternate handler alone.
                    return;
                }
            // For '!' masked reduces to 33, which is nonzero, so the break ends the switch and
            // control reaches onDefaultClick below.
            case '!':
                {
                    int masked = (key ^ 679) + 1153 - 1153 ^ 679;
                    if (masked != 0) {
                        break;
                    }
                    masked += 1153;
                    int restored = masked - 1153;
                    // An unlabelled break inside the braced block leaves the whole switch, not
                    // just the block, so no case falls into the next one.
                    break;
                }
            case '\"':
                {
                    int masked = (key ^ 69) + 452 - 452 ^ 69;
                    if (masked != 0) {
                        break;
                    }
                    masked += 452;
                    int restored = masked - 452;
                    break;
                }
            case '#':
                {
                    int masked = (key ^ 22397) + 74 - 74 ^ 22397;
                    if (masked != 0) {
                        break;
                    }
                    masked += 74;
                    int restored = masked - 74;
                    break;
                }
            case '$':
                {
                    int masked = (key ^ 21079) + 561 - 561 ^ 21079;
                    if (masked != 0) {
                        break;
                    }
                    masked += 561;
                    int restored = masked - 561;
                    break;
                }
            case '%':
                {
                    int masked = (key ^ 497) + 687 - 687 ^ 497;
                    if (masked != 0) {
                        break;
                    }
                    masked += 687;
                    int restored = masked - 687;
                    break;
                }
            case '&':
                {
                    int masked = (key ^ 14211) + 731 - 731 ^ 14211;
                    if (masked != 0) {
                        break;
                    }
                    masked += 731;
                    int restored = masked - 731;
                    break;
                }
            case '\'':
                {
                    int masked = (key ^ 6815) + 4 - 4 ^ 6815;
                    if (masked != 0) {
                        break;
                    }
                    masked += 4;
                    int restored = masked - 4;
                    break;
                }
            case '(':
                {
                    // '(' gives masked 40; like every case other than ' ', it ends at the shared
                    // fallback call.
                    int masked = (key ^ 15522) + 1869 - 1869 ^ 15522;
                    if (masked != 0) {
                        break;
                    }
                    masked += 1869;
                    int restored = masked - 1869;
                    break;
                }
            case ')':
                {
                    int masked = (key ^ 30806) + 412 - 412 ^ 30806;
                    if (masked != 0) {
                        break;
                    }
                    masked += 412;
                    int restored = masked - 412;
                    break;
                }
            case '*':
                {
                    int masked = (key ^ 17090) + 178 - 178 ^ 17090;
                    if (masked != 0) {
                        break;
                    }
                    masked += 178;
                    int restored = masked - 178;
                    break;
                }
            case '+':
                {
                    int masked = (key ^ 2471) + 365 - 365 ^ 2471;
                    if (masked != 0) {
                        break;
                    }
                    masked += 365;
                    int restored = masked - 365;
                    break;
                }
            case ',':
                {
                    int masked = (key ^ 30406) + 207 - 207 ^ 30406;
                    if (masked != 0) {
                        break;
                    }
                    masked += 207;
                    int restored = masked - 207;
                    break;
                }
            case '-':
                {
                    int masked = (key ^ 14197) + 1351 - 1351 ^ 14197;
                    if (masked != 0) {
                        break;
                    }
                    masked += 1351;
                    int restored = masked - 1351;
                    break;
                }
            case '.':
                {
                    int masked = (key ^ 8195) + 838 - 838 ^ 8195;
                    if (masked != 0) {
                        break;
                    }
                    masked += 838;
                    int restored = masked - 838;
                    break;
                }
            case '/':
                {
                    int masked = (key ^ 4940) + 808 - 808 ^ 4940;
                    if (masked != 0) {
                        break;
                    }
                    masked += 808;
                    int restored = masked - 808;
                    break;
                }
            case '0':
                {
                    int masked = (key ^ 7937) + 24 - 24 ^ 7937;
                    if (masked != 0) {
                        break;
                    }
                    masked += 24;
                    int restored = masked - 24;
                    break;
                }
            case '1':
                {
                    int masked = (key ^ 28092) + 885 - 885 ^ 28092;
                    if (masked != 0) {
                        break;
                    }
                    masked += 885;
                    int restored = masked - 885;
                    break;
                }
            case '2':
                {
                    int masked = (key ^ 10464) + 1397 - 1397 ^ 10464;
                    if (masked != 0) {
                        break;
                    }
                    masked += 1397;
                    int restored = masked - 1397;
                    break;
                }
            // Digits appear only as '0', '1', '2', '4' and '9', one for each matching selector in
            // the first switch, and each ends at onDefaultClick.
            case '4':
                {
                    int masked = (key ^ 4345) + 1615 - 1615 ^ 4345;
                    if (masked != 0) {
                        break;
                    }
                    masked += 1615;
                    int restored = masked - 1615;
                    break;
                }
            case '9':
                {
                    int masked = (key ^ 11201) + 404 - 404 ^ 11201;
                    if (masked != 0) {
                        break;
                    }
                    masked += 404;
                    int restored = masked - 404;
                    break;
                }
            case ':':
                {
                    int masked = (key ^ 26490) + 743 - 743 ^ 26490;
                    if (masked != 0) {
                        break;
                    }
                    masked += 743;
                    int restored = masked - 743;
                    break;
                }
            case ';':
                {
                    int masked = (key ^ 29689) + 1767 - 1767 ^ 29689;
                    if (masked != 0) {
                        break;
                    }
                    masked += 1767;
                    int restored = masked - 1767;
                    break;
                }
            case '<':
                {
                    int masked = (key ^ 10539) + 1782 - 1782 ^ 10539;
                    if (masked != 0) {
                        break;
                    }
                    masked += 1782;
                    int restored = masked - 1782;
                    break;
                }
            case '=':
                {
                    int masked = (key ^ 18069) + 327 - 327 ^ 18069;
                    if (masked != 0) {
                        break;
                    }
                    masked += 327;
                    int restored = masked - 327;
                    break;
                }
            case '>':
                {
                    int masked = (key ^ 31351) + 1278 - 1278 ^ 31351;
                    if (masked != 0) {
                        break;
                    }
                    masked += 1278;
                    int restored = masked - 1278;
                    break;
                }
            case '?':
                {
                    int masked = (key ^ 5182) + 1795 - 1795 ^ 5182;
                    if (masked != 0) {
                        break;
                    }
                    masked += 1795;
                    int restored = masked - 1795;
                    break;
                }
            case '@':
                {
                    int masked = (key ^ 972) + 615 - 615 ^ 972;
                    if (masked != 0) {
                        break;
                    }
                    masked += 615;
                    int restored = masked - 615;
                    break;
                }
            case 'C':
                {
                    // (67 ^ 193) + 1859 - 1859 ^ 193 = 67, so masked equals 'C' and the break is
                    // taken.
                    int masked = (key ^ 193) + 1859 - 1859 ^ 193;
                    if (masked != 0) {
                        break;
                    }
                    masked += 1859;
                    int restored = masked - 1859;
                    break;
                }
            case 'G':
                {
                    int masked = (key ^ 611) + 632 - 632 ^ 611;
                    if (masked != 0) {
                        break;
                    }
                    masked += 632;
                    int restored = masked - 632;
                    break;
                }
            case 'I':
                {
                    int masked = (key ^ 5308) + 892 - 892 ^ 5308;
                    if (masked != 0) {
                        break;
                    }
                    masked += 892;
                    int restored = masked - 892;
                    break;
                }
            case 'J':
                {
                    int masked = (key ^ 28112) + 1214 - 1214 ^ 28112;
                    if (masked != 0) {
                        break;
                    }
                    masked += 1214;
                    int restored = masked - 1214;
                    break;
                }
            case 'K':
                {
                    int masked = (key ^ 11884) + 134 - 134 ^ 11884;
                    if (masked != 0) {
                        break;
                    }
                    masked += 134;
                    int restored = masked - 134;
                    break;
                }
            case 'L':
                {
                    int masked = (key ^ 15971) + 193 - 193 ^ 15971;
                    if (masked != 0) {
                        break;
                    }
                    masked += 193;
                    int restored = masked - 193;
                    break;
                }
            case 'M':
                {
                    int masked = (key ^ 7523) + 914 - 914 ^ 7523;
                    if (masked != 0) {
                        break;
                    }
                    masked += 914;
                    int restored = masked - 914;
                    break;
                }
            case 'N':
                {
                    int masked = (key ^ 29471) + 1427 - 1427 ^ 29471;
                    if (masked != 0) {
                        break;
                    }
                    masked += 1427;
                    int restored = masked - 1427;
                    break;
                }
            case 'R':
                {
                    int masked = (key ^ 30554) + 1555 - 1555 ^ 30554;
                    if (masked != 0) {
                        break;
                    }
                    masked += 1555;
                    int restored = masked - 1555;
                    break;
                }
            case 'U':
                {
                    int masked = (key ^ 6666) + 1561 - 1561 ^ 6666;
                    if (masked != 0) {
                        break;
                    }
                    masked += 1561;
                    int restored = masked - 1561;
                    break;
                }
            case 'W':
                {
                    int masked = (key ^ 32105) + 190 - 190 ^ 32105;
                    if (masked != 0) {
                        break;
                    }
                    masked += 190;
                    int restored = masked - 190;
                    break;
                }
            case 'Y':
                {
                    int masked = (key ^ 25858) + 421 - 421 ^ 25858;
                    if (masked != 0) {
                        break;
                    }
                    masked += 421;
                    int restored = masked - 421;
                    break;
                }
            case 'Z':
                {
                    int masked = (key ^ 7803) + 1451 - 1451 ^ 7803;
                    if (masked != 0) {
                        break;
                    }
                    masked += 1451;
                    int restored = masked - 1451;
                    break;
                }
            case '[':
                {
                    int masked = (key ^ 26812) + 1161 - 1161 ^ 26812;
                    if (masked != 0) {
                        break;
                    }
                    masked += 1161;
                    int restored = masked - 1161;
                    break;
                }
            case '\\':
                {
                    int masked = (key ^ 3856) + 759 - 759 ^ 3856;
                    if (masked != 0) {
                        break;
                    }
                    masked += 759;
                    int restored = masked - 759;
                    break;
                }
            case ']':
                {
                    int masked = (key ^ 6123) + 528 - 528 ^ 6123;
                    if (masked != 0) {
                        break;
                    }
                    masked += 528;
                    int restored = masked - 528;
                    break;
                }
            case '^':
                {
                    // For '^' masked reduces to 94; the small added constant 16 cancels the same
                    // way as the larger ones.
                    int masked = (key ^ 13771) + 16 - 16 ^ 13771;
                    if (masked != 0) {
                        break;
                    }
                    masked += 16;
                    int restored = masked - 16;
                    break;
                }
            case '_':
                {
                    int masked = (key ^ 20636) + 1443 - 1443 ^ 20636;
                    if (masked != 0) {
                        break;
                    }
                    masked += 1443;
                    int restored = masked - 1443;
                    break;
                }
            case '`':
                {
                    int masked = (key ^ 9429) + 1345 - 1345 ^ 9429;
                    if (masked != 0) {
                        break;
                    }
                    masked += 1345;
                    int restored = masked - 1345;
                    break;
                }
            case 'a':
                {
                    int masked = (key ^ 30975) + 1230 - 1230 ^ 30975;
                    if (masked != 0) {
                        break;
                    }
                    masked += 1230;
                    int restored = masked - 1230;
                    break;
                }
            case 'b':
                {
                    int masked = (key ^ 25828) + 1900 - 1900 ^ 25828;
                    if (masked != 0) {
                        break;
                    }
                    masked += 1900;
                    int restored = masked - 1900;
                    break;
                }
            case 'f':
                {
                    int masked = (key ^ 23213) + 1800 - 1800 ^ 23213;
                    if (masked != 0) {
                        break;
                    }
                    masked += 1800;
                    int restored = masked - 1800;
                    break;
                }
            case 'g':
                {
                    int masked = (key ^ 6673) + 1959 - 1959 ^ 6673;
                    if (masked != 0) {
                        break;
                    }
                    masked += 1959;
                    int restored = masked - 1959;
                    break;
                }
            case 'h':
                {
                    int masked = (key ^ 14405) + 728 - 728 ^ 14405;
                    if (masked != 0) {
                        break;
                    }
                    masked += 728;
                    int restored = masked - 728;
                    break;
                }
            case 'i':
                {
                    int masked = (key ^ 29818) + 1437 - 1437 ^ 29818;
                    if (masked != 0) {
                        break;
                    }
                    masked += 1437;
                    int restored = masked - 1437;
                    break;
                }
            case 'k':
                {
                    int masked = (key ^ 15691) + 145 - 145 ^ 15691;
                    if (masked != 0) {
                        break;
                    }
                    masked += 145;
                    int restored = masked - 145;
                    break;
                }
            case 'l':
                {
                    int masked = (key ^ 11224) + 874 - 874 ^ 11224;
                    if (masked != 0) {
                        break;
                    }
                    masked += 874;
                    int restored = masked - 874;
                    break;
                }
            case 'm':
                {
                    int masked = (key ^ 3111) + 2044 - 2044 ^ 3111;
                    if (masked != 0) {
                        break;
                    }
                    masked += 2044;
                    int restored = masked - 2044;
                    break;
                }
            case 'n':
                {
                    int masked = (key ^ 9832) + 206 - 206 ^ 9832;
                    if (masked != 0) {
                        break;
                    }
                    masked += 206;
                    int restored = masked - 206;
                    break;
                }
            case 'o':
                {
                    int masked = (key ^ 19702) + 1611 - 1611 ^ 19702;
                    if (masked != 0) {
                        break;
                    }
                    masked += 1611;
                    int restored = masked - 1611;
                    break;
                }
            case 'q':
                {
                    int masked = (key ^ 14554) + 1283 - 1283 ^ 14554;
                    if (masked != 0) {
                        break;
                    }
                    masked += 1283;
                    int restored = masked - 1283;
                    break;
                }
            case 'r':
                {
                    int masked = (key ^ 23286) + 673 - 673 ^ 23286;
                    if (masked != 0) {
                        break;
                    }
                    masked += 673;
                    int restored = masked - 673;
                    break;
                }
            case 't':
                {
                    int masked = (key ^ 12785) + 405 - 405 ^ 12785;
                    if (masked != 0) {
                        break;
                    }
                    masked += 405;
                    int restored = masked - 405;
                    break;
                }
            case 'w':
                {
                    int masked = (key ^ 992) + 310 - 310 ^ 992;
                    if (masked != 0) {
                        break;
                    }
                    masked += 310;
                    int restored = masked - 310;
                    break;
                }
            case 'x':
                {
                    int masked = (key ^ 13807) + 1943 - 1943 ^ 13807;
                    if (masked != 0) {
                        break;
                    }
                    masked += 1943;
                    int restored = masked - 1943;
                    break;
                }
            case 'z':
                {
                    int masked = (key ^ 1325) + 703 - 703 ^ 1325;
                    if (masked != 0) {
                        break;
                    }
                    masked += 703;
                    int restored = masked - 703;
                    break;
                }
            case '{':
                {
                    int masked = (key ^ 20152) + 1933 - 1933 ^ 20152;
                    if (masked != 0) {
                        break;
                    }
                    masked += 1933;
                    int restored = masked - 1933;
                    break;
                }
            case '|':
                {
                    int masked = (key ^ 22612) + 597 - 597 ^ 22612;
                    if (masked != 0) {
                        break;
                    }
                    masked += 597;
                    int restored = masked - 597;
                    break;
                }
            case '}':
                {
                    int masked = (key ^ 14623) + 1247 - 1247 ^ 14623;
                    if (masked != 0) {
                        break;
                    }
                    masked += 1247;
                    int restored = masked - 1247;
                    break;
                }
            case '~':
                {
                    // '~' is 126, the largest selector the first switch assigns, and it is handled
                    // like the rest.
                    int masked = (key ^ 8228) + 1110 - 1110 ^ 8228;
                    if (masked != 0) {
                        break;
                    }
                    masked += 1110;
                    int restored = masked - 1110;
                    break;
                }
            // A character with no label here, such as '3', also breaks out and gets the same
            // fallback as the labelled non-space cases.
            default:
                break;
        }
        // Common exit for every selected character other than ' '. It runs once per click, after a
        // single case of the second switch, with the same activity and view the alternate path
        // would receive.
        CaliperCalibrationActivity.onDefaultClick(CaliperClickListener2.this.activity, view);
    }
}

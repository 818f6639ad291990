/*
 * Forwards each click, together with the clicked view, to one of five static handlers on
 * BookkeepingCompositionWidgetSettingsActivity: handlePinClick, onDoneClick, onRefreshClick,
 * onCloseClick or onOpenClick. The handler is chosen only by the integer eventCode given at
 * construction. The constructor stores the activity and the code. onClick then runs the code
 * through an arithmetic transform and a table of int case labels to get a small character value,
 * and a second switch on that character picks the action. Codes that match no int label, and
 * characters without an action of their own, both end in onOpenClick; the fields are final, so an
 * instance behaves the same on every click.
 */
package com.Belnofen.WoodenLetter.app.widget.bookkeeping;

import android.view.View;

/**
 * Each instance binds one event code to one activity. Several instances with different codes can
 * share one activity, so the stored code alone decides which handler a click reaches. Both fields
 * are public and final and are assigned once in the constructor.
 */
public final class BookkeepingSettingsClickListener implements View.OnClickListener {
    /**
     * Input to the transform at the top of onClick. Any int is accepted: a value that matches no
     * case label is not an error and simply leads to onOpenClick.
     */
    public final int eventCode;

    /**
     * Passed as the first argument to every handler call. The handlers are static methods that
     * receive the activity explicitly rather than being called on it. A null value is stored as
     * given, and what follows is up to the handlers.
     */
    public final BookkeepingCompositionWidgetSettingsActivity settingsActivity;

    /**
     * Stores both arguments without checking them; the two assignments are independent, so their
     * order does not matter.
     */
    public BookkeepingSettingsClickListener(
        BookkeepingCompositionWidgetSettingsActivity settingsActivity, int eventCode) {
        this.eventCode = eventCode;
        this.settingsActivity = settingsActivity;
    }

    // Maps eventCode to a selector character and calls the matching settings action;
    // any code without its own action falls back to onOpenClick.
    @Override
    public final void onClick(View view) {
        // Holds the selector produced by the first switch. It is then narrowed to a char for the
        // second switch and reassigned inside that switch's cases.
        int key;
        // By Java precedence this is (((eventCode ^ 27282) * 4899) - 29761) ^ 14836, and the
        // multiplication wraps in 32-bit int arithmetic, which is why the labels spread across
        // nearly the whole int range. Example: eventCode 27282 gives XOR 0, product 0, minus 29761
        // gives -29761, and XOR 14836 gives -19893. That value matches no label, so the default
        // branch calls onOpenClick.
        switch ((eventCode ^ 27282) * 4899 - 29761 ^ 14836) {
            // Every case in this switch has the form (A ^ b) + n - n ^ A. Since + and - bind
            // tighter than ^, the addition and subtraction of n cancel first, and XORing with A
            // twice then cancels, leaving b. Here (15595 ^ 93) + 1509 - 1509 ^ 15595 evaluates to
            // 93.
            case -2147001859:
                key = (15595 ^ 93) + 1509 - 1509 ^ 15595;
                // In every case of this switch the middle XOR operand is nonzero, so key is
                // nonzero and this break is taken. Even if key were zero, the add-then-subtract
                // below would leave it unchanged, so each case ends with key equal to that
                // operand.
                if (key != 0) break;
                key += 1509;
                key -= 1509;
                break;
            // Same pattern as above: (14827 ^ 67) + 573 - 573 ^ 14827 reduces to 67, which then
            // becomes the character checked by the second switch.
            case -2101164032:
                key = (14827 ^ 67) + 573 - 573 ^ 14827;
                if (key != 0) break;
                key += 573;
                key -= 573;
                break;
            case -2066391559:
                key = (8412 ^ 126) + 1683 - 1683 ^ 8412;
                if (key != 0) break;
                key += 1683;
                key -= 1683;
                break;
            case -2054143123:
                key = (14123 ^ 123) + 535 - 535 ^ 14123;
                if (key != 0) break;
                key += 535;
                key -= 535;
                break;
            case -1962154216:
                key = (24505 ^ 64) + 1845 - 1845 ^ 24505;
                if (key != 0) break;
                key += 1845;
                key -= 1845;
                break;
            case -1877645295:
                key = (18850 ^ 73) + 271 - 271 ^ 18850;
                if (key != 0) break;
                key += 271;
                key -= 271;
                break;
            case -1804252448:
                key = (4525 ^ 40) + 1020 - 1020 ^ 4525;
                if (key != 0) break;
                key += 1020;
                key -= 1020;
                break;
            case -1543270406:
                key = (16844 ^ 41) + 1646 - 1646 ^ 16844;
                if (key != 0) break;
                key += 1646;
                key -= 1646;
                break;
            case -1496839052:
                key = (26835 ^ 35) + 552 - 552 ^ 26835;
                if (key != 0) break;
                key += 552;
                key -= 552;
                break;
            case -1408302033:
                key = (23439 ^ 36) + 1361 - 1361 ^ 23439;
                if (key != 0) break;
                key += 1361;
                key -= 1361;
                break;
            case -1404013956:
                key = (21900 ^ 58) + 2020 - 2020 ^ 21900;
                if (key != 0) break;
                key += 2020;
                key -= 2020;
                break;
            case -1257881730:
                key = (23600 ^ 89) + 20 - 20 ^ 23600;
                if (key != 0) break;
                key += 20;
                key -= 20;
                break;
            case -1206653190:
                key = (19109 ^ 91) + 945 - 945 ^ 19109;
                if (key != 0) break;
                key += 945;
                key -= 945;
                break;
            case -1089458345:
                key = (9943 ^ 32) + 223 - 223 ^ 9943;
                if (key != 0) break;
                key += 223;
                key -= 223;
                break;
            case -903743943:
                key = (14865 ^ 83) + 17 - 17 ^ 14865;
                if (key != 0) break;
                key += 17;
                key -= 17;
                break;
            case -757467855:
                key = (14561 ^ 111) + 1240 - 1240 ^ 14561;
                if (key != 0) break;
                key += 1240;
                key -= 1240;
                break;
            case -612007429:
                key = (25159 ^ 59) + 532 - 532 ^ 25159;
                if (key != 0) break;
                key += 532;
                key -= 532;
                break;
            case -611611475:
                key = (6392 ^ 125) + 305 - 305 ^ 6392;
                if (key != 0) break;
                key += 305;
                key -= 305;
                break;
            case -601861208:
                key = (24879 ^ 50) + 52 - 52 ^ 24879;
                if (key != 0) break;
                key += 52;
                key -= 52;
                break;
            case -501793292:
                key = (23639 ^ 105) + 891 - 891 ^ 23639;
                if (key != 0) break;
                key += 891;
                key -= 891;
                break;
            // The outer operand differs per case but never affects the result: (218 ^ 39) + 1353 -
            // 1353 ^ 218 reduces to 39, just as the larger operands elsewhere do.
            case -301567772:
                key = (218 ^ 39) + 1353 - 1353 ^ 218;
                if (key != 0) break;
                key += 1353;
                key -= 1353;
                break;
            case -270452410:
                key = (20153 ^ 92) + 666 - 666 ^ 20153;
                if (key != 0) break;
                key += 666;
                key -= 666;
                break;
            case -216658595:
                key = (16106 ^ 33) + 1916 - 1916 ^ 16106;
                if (key != 0) break;
                key += 1916;
                key -= 1916;
                break;
            case -18402202:
                key = (17628 ^ 106) + 1879 - 1879 ^ 17628;
                if (key != 0) break;
                key += 1879;
                key -= 1879;
                break;
            case 133614145:
                key = (2750 ^ 94) + 1028 - 1028 ^ 2750;
                if (key != 0) break;
                key += 1028;
                key -= 1028;
                break;
            case 133618022:
                key = (7793 ^ 96) + 862 - 862 ^ 7793;
                if (key != 0) break;
                key += 862;
                key -= 862;
                break;
            case 133624987:
                key = (21066 ^ 43) + 1177 - 1177 ^ 21066;
                if (key != 0) break;
                key += 1177;
                key -= 1177;
                break;
            case 133644076:
                key = (14925 ^ 44) + 1987 - 1987 ^ 14925;
                if (key != 0) break;
                key += 1987;
                key -= 1987;
                break;
            case 136039842:
                key = (24199 ^ 63) + 458 - 458 ^ 24199;
                if (key != 0) break;
                key += 458;
                key -= 458;
                break;
            case 240530951:
                key = (913 ^ 79) + 1484 - 1484 ^ 913;
                if (key != 0) break;
                key += 1484;
                key -= 1484;
                break;
            case 247908128:
                key = (16928 ^ 62) + 1749 - 1749 ^ 16928;
                if (key != 0) break;
                key += 1749;
                key -= 1749;
                break;
            case 257823440:
                key = (15001 ^ 101) + 1625 - 1625 ^ 15001;
                if (key != 0) break;
                key += 1625;
                key -= 1625;
                break;
            case 268472549:
                key = (21781 ^ 99) + 977 - 977 ^ 21781;
                if (key != 0) break;
                key += 977;
                key -= 977;
                break;
            case 381650813:
                key = (13091 ^ 113) + 47 - 47 ^ 13091;
                if (key != 0) break;
                key += 47;
                key -= 47;
                break;
            case 442394161:
                key = (10667 ^ 60) + 868 - 868 ^ 10667;
                if (key != 0) break;
                key += 868;
                key -= 868;
                break;
            case 586746772:
                key = (13367 ^ 46) + 1410 - 1410 ^ 13367;
                if (key != 0) break;
                key += 1410;
                key -= 1410;
                break;
            case 611700601:
                key = (1758 ^ 48) + 1267 - 1267 ^ 1758;
                if (key != 0) break;
                key += 1267;
                key -= 1267;
                break;
            case 618635270:
                key = (24257 ^ 37) + 432 - 432 ^ 24257;
                if (key != 0) break;
                key += 432;
                key -= 432;
                break;
            case 623933829:
                key = (9460 ^ 109) + 1088 - 1088 ^ 9460;
                if (key != 0) break;
                key += 1088;
                key -= 1088;
                break;
            case 671340006:
                key = (10766 ^ 87) + 857 - 857 ^ 10766;
                if (key != 0) break;
                key += 857;
                key -= 857;
                break;
            case 746931371:
                key = (3936 ^ 42) + 971 - 971 ^ 3936;
                if (key != 0) break;
                key += 971;
                key -= 971;
                break;
            case 752176844:
                key = (29304 ^ 100) + 1305 - 1305 ^ 29304;
                if (key != 0) break;
                key += 1305;
                key -= 1305;
                break;
            case 862444559:
                key = (28680 ^ 61) + 876 - 876 ^ 28680;
                if (key != 0) break;
                key += 876;
                key -= 876;
                break;
            case 1002240512:
                key = (20174 ^ 47) + 266 - 266 ^ 20174;
                if (key != 0) break;
                key += 266;
                key -= 266;
                break;
            case 1132339020:
                key = (128 ^ 45) + 780 - 780 ^ 128;
                if (key != 0) break;
                key += 780;
                key -= 780;
                break;
            case 1195666497:
                key = (15735 ^ 124) + 517 - 517 ^ 15735;
                if (key != 0) break;
                key += 517;
                key -= 517;
                break;
            case 1418267204:
                key = (3695 ^ 81) + 972 - 972 ^ 3695;
                if (key != 0) break;
                key += 972;
                key -= 972;
                break;
            case 1560691910:
                key = (5546 ^ 38) + 850 - 850 ^ 5546;
                if (key != 0) break;
                key += 850;
                key -= 850;
                break;
            case 1858588081:
                key = (27887 ^ 55) + 1883 - 1883 ^ 27887;
                if (key != 0) break;
                key += 1883;
                key -= 1883;
                break;
            case 1974557453:
                key = (30941 ^ 34) + 49 - 49 ^ 30941;
                if (key != 0) break;
                key += 49;
                key -= 49;
                break;
            case 2127524667:
                key = (8193 ^ 117) + 1795 - 1795 ^ 8193;
                if (key != 0) break;
                key += 1795;
                key -= 1795;
                break;
            case 2146667467:
                key = (7387 ^ 95) + 207 - 207 ^ 7387;
                if (key != 0) break;
                key += 207;
                key -= 207;
                break;
            // Any transformed value without a label lands here. It calls onOpenClick and returns
            // at once, so the character switch below is skipped entirely for unknown codes.
            default:
                BookkeepingCompositionWidgetSettingsActivity.onOpenClick(settingsActivity, view);
                return;
        }
        // The narrowing cast keeps the low 16 bits. Every value the cases above can produce is
        // between 32 and 126, so the cast does not change it, and c is always a printable ASCII
        // character when this line runs.
        char c = (char) key;
        // Each case here repeats the cancelling pattern with c as the outer operand, so key is
        // reset to c itself. Only four labels, '+', ',', '^' and '`', call their own handler and
        // return. Every other label breaks and, like the default, reaches the onOpenClick call
        // after the switch.
        switch (c) {
            // Example: (' ' ^ 16950) + 270 - 270 ^ 16950 is 32, which is nonzero, so the break is
            // taken and the click ends in onOpenClick.
            case ' ':
                key = (c ^ 16950) + 270 - 270 ^ 16950;
                if (key != 0) break;
                key += 270;
                key -= 270;
                break;
            case '!':
                key = (c ^ 27446) + 1792 - 1792 ^ 27446;
                if (key != 0) break;
                key += 1792;
                key -= 1792;
                break;
            case '"':
                key = (c ^ 31776) + 651 - 651 ^ 31776;
                if (key != 0) break;
                key += 651;
                key -= 651;
                break;
            case '#':
                key = (c ^ 28114) + 721 - 721 ^ 28114;
                if (key != 0) break;
                key += 721;
                key -= 721;
                break;
            case '$':
                key = (c ^ 16547) + 218 - 218 ^ 16547;
                if (key != 0) break;
                key += 218;
                key -= 218;
                break;
            case '%':
                key = (c ^ 16434) + 517 - 517 ^ 16434;
                if (key != 0) break;
                key += 517;
                key -= 517;
                break;
            case '&':
                key = (c ^ 24318) + 1826 - 1826 ^ 24318;
                if (key != 0) break;
                key += 1826;
                key -= 1826;
                break;
            case '\'':
                key = (c ^ 24051) + 210 - 210 ^ 24051;
                if (key != 0) break;
                key += 210;
                key -= 210;
                break;
            case '(':
                key = (c ^ 20341) + 1442 - 1442 ^ 20341;
                if (key != 0) break;
                key += 1442;
                key -= 1442;
                break;
            case ')':
                key = (c ^ 20718) + 1122 - 1122 ^ 20718;
                if (key != 0) break;
                key += 1122;
                key -= 1122;
                break;
            case '*':
                key = (c ^ 15052) + 132 - 132 ^ 15052;
                if (key != 0) break;
                key += 132;
                key -= 132;
                break;
            // The if block below adds and then subtracts the same amount, so whatever key holds,
            // the handlePinClick call after it always runs for this character.
            case '+':
                key = (c ^ 16632) + 1612 - 1612 ^ 16632;
                if (key == 0) {
                    key += 1612;
                    key -= 1612;
                }
                // The return right after the call keeps the trailing onOpenClick from also
                // running; without it a single click would trigger two handlers.
                BookkeepingCompositionWidgetSettingsActivity.handlePinClick(settingsActivity, view);
                return;
            // Same structure as '+': key is reset to c, the zero test changes nothing, and
            // onDoneClick runs and then returns.
            case ',':
                key = (c ^ 16436) + 1616 - 1616 ^ 16436;
                if (key == 0) {
                    key += 1616;
                    key -= 1616;
                }
                // Called for ',' only, with the same activity and view as every other branch.
                BookkeepingCompositionWidgetSettingsActivity.onDoneClick(settingsActivity, view);
                return;
            // Labels such as this one compute key and break, so they end up in the same
            // onOpenClick call as unlabelled characters.
            case '-':
                key = (c ^ 13278) + 131 - 131 ^ 13278;
                if (key != 0) break;
                key += 131;
                key -= 131;
                break;
            case '.':
                key = (c ^ 7748) + 1726 - 1726 ^ 7748;
                if (key != 0) break;
                key += 1726;
                key -= 1726;
                break;
            case '/':
                key = (c ^ 6225) + 1338 - 1338 ^ 6225;
                if (key != 0) break;
                key += 1338;
                key -= 1338;
                break;
            case '0':
                key = (c ^ 3547) + 1758 - 1758 ^ 3547;
                if (key != 0) break;
                key += 1758;
                key -= 1758;
                break;
            case '2':
                key = (c ^ 5276) + 788 - 788 ^ 5276;
                if (key != 0) break;
                key += 788;
                key -= 788;
                break;
            case '7':
                key = (c ^ 17331) + 1443 - 1443 ^ 17331;
                if (key != 0) break;
                key += 1443;
                key -= 1443;
                break;
            case ':':
                key = (c ^ 14002) + 1789 - 1789 ^ 14002;
                if (key != 0) break;
                key += 1789;
                key -= 1789;
                break;
            case ';':
                key = (c ^ 4300) + 26 - 26 ^ 4300;
                if (key != 0) break;
                key += 26;
                key -= 26;
                break;
            case '<':
                key = (c ^ 19346) + 1153 - 1153 ^ 19346;
                if (key != 0) break;
                key += 1153;
                key -= 1153;
                break;
            case '=':
                key = (c ^ 19885) + 1911 - 1911 ^ 19885;
                if (key != 0) break;
                key += 1911;
                key -= 1911;
                break;
            case '>':
                key = (c ^ 11231) + 1122 - 1122 ^ 11231;
                if (key != 0) break;
                key += 1122;
                key -= 1122;
                break;
            case '?':
                key = (c ^ 8384) + 744 - 744 ^ 8384;
                if (key != 0) break;
                key += 744;
                key -= 744;
                break;
            case '@':
                key = (c ^ 26469) + 537 - 537 ^ 26469;
                if (key != 0) break;
                key += 537;
                key -= 537;
                break;
            // Letters are handled the same way: 'C' resets key to its own code, 67, breaks, and
            // falls through to onOpenClick.
            case 'C':
                key = (c ^ 28425) + 717 - 717 ^ 28425;
                if (key != 0) break;
                key += 717;
                key -= 717;
                break;
            case 'I':
                key = (c ^ 18573) + 1198 - 1198 ^ 18573;
                if (key != 0) break;
                key += 1198;
                key -= 1198;
                break;
            case 'O':
                key = (c ^ 23461) + 2021 - 2021 ^ 23461;
                if (key != 0) break;
                key += 2021;
                key -= 2021;
                break;
            case 'Q':
                key = (c ^ 611) + 997 - 997 ^ 611;
                if (key != 0) break;
                key += 997;
                key -= 997;
                break;
            case 'S':
                key = (c ^ 12218) + 321 - 321 ^ 12218;
                if (key != 0) break;
                key += 321;
                key -= 321;
                break;
            case 'W':
                key = (c ^ 29193) + 1297 - 1297 ^ 29193;
                if (key != 0) break;
                key += 1297;
                key -= 1297;
                break;
            case 'Y':
                key = (c ^ 11015) + 575 - 575 ^ 11015;
                if (key != 0) break;
                key += 575;
                key -= 575;
                break;
            case '[':
                key = (c ^ 23893) + 700 - 700 ^ 23893;
                if (key != 0) break;
                key += 700;
                key -= 700;
                break;
            case '\\':
                key = (c ^ 32061) + 608 - 608 ^ 32061;
                if (key != 0) break;
                key += 608;
                key -= 608;
                break;
            case ']':
                key = (c ^ 19315) + 107 - 107 ^ 19315;
                if (key != 0) break;
                key += 107;
                key -= 107;
                break;
            // '^' goes to onRefreshClick; the zero-test block has no effect on the call, and the
            // return below ends the click here.
            case '^':
                key = (c ^ 24740) + 1583 - 1583 ^ 24740;
                if (key == 0) {
                    key += 1583;
                    key -= 1583;
                }
                // The refresh handler gets the activity and the clicked view; the return after it
                // skips the shared fallback.
                BookkeepingCompositionWidgetSettingsActivity.onRefreshClick(settingsActivity, view);
                return;
            case '_':
                key = (c ^ 29379) + 811 - 811 ^ 29379;
                if (key != 0) break;
                key += 811;
                key -= 811;
                break;
            // '`' goes to onCloseClick, built the same way as the other three action cases, and
            // returns straight after the call.
            case '`':
                key = (c ^ 8170) + 1940 - 1940 ^ 8170;
                if (key == 0) {
                    key += 1940;
                    key -= 1940;
                }
                BookkeepingCompositionWidgetSettingsActivity.onCloseClick(settingsActivity, view);
                return;
            case 'c':
                key = (c ^ 17036) + 1489 - 1489 ^ 17036;
                if (key != 0) break;
                key += 1489;
                key -= 1489;
                break;
            case 'd':
                key = (c ^ 26095) + 1300 - 1300 ^ 26095;
                if (key != 0) break;
                key += 1300;
                key -= 1300;
                break;
            case 'e':
                key = (c ^ 6151) + 692 - 692 ^ 6151;
                if (key != 0) break;
                key += 692;
                key -= 692;
                break;
            case 'i':
                key = (c ^ 17183) + 1616 - 1616 ^ 17183;
                if (key != 0) break;
                key += 1616;
                key -= 1616;
                break;
            case 'j':
                key = (c ^ 10842) + 1330 - 1330 ^ 10842;
                if (key != 0) break;
                key += 1330;
                key -= 1330;
                break;
            case 'm':
                key = (c ^ 15818) + 1558 - 1558 ^ 15818;
                if (key != 0) break;
                key += 1558;
                key -= 1558;
                break;
            case 'o':
                key = (c ^ 22201) + 1113 - 1113 ^ 22201;
                if (key != 0) break;
                key += 1113;
                key -= 1113;
                break;
            case 'q':
                key = (c ^ 11403) + 1074 - 1074 ^ 11403;
                if (key != 0) break;
                key += 1074;
                key -= 1074;
                break;
            case 'u':
                key = (c ^ 2963) + 1405 - 1405 ^ 2963;
                if (key != 0) break;
                key += 1405;
                key -= 1405;
                break;
            // Like every breaking label, this computes key equal to '{' and then reaches the
            // shared onOpenClick call below.
            case '{':
                key = (c ^ 593) + 1601 - 1601 ^ 593;
                if (key != 0) break;
                key += 1601;
                key -= 1601;
                break;
            case '|':
                key = (c ^ 30609) + 325 - 325 ^ 30609;
                if (key != 0) break;
                key += 325;
                key -= 325;
                break;
            case '}':
                key = (c ^ 15044) + 927 - 927 ^ 15044;
                if (key != 0) break;
                key += 927;
                key -= 927;
                break;
            case '~':
                key = (c ^ 18902) + 1698 - 1698 ^ 18902;
                if (key != 0) break;
                key += 1698;
                key -= 1698;
                break;
            // Characters with no label also break. A labelled breaking case and an unlabelled
            // character therefore behave the same way.
            default:
                break;
        }
        // Shared fallback, reached only through a break from the second switch. On every path
        // through onClick exactly one handler runs: the first switch's default returns after
        // onOpenClick, and each of the four action cases returns after its own call.
        BookkeepingCompositionWidgetSettingsActivity.onOpenClick(settingsActivity, view);
    }
}

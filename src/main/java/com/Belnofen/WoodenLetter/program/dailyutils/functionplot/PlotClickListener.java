/*
 * Sends a click on a view to one of two static handlers on FvHomeActivity, choosing between them
 * from the position given at construction. The constructor stores the activity, the Formula and
 * the position in final fields. onClick scrambles the position into an int key, maps that key
 * through a first switch to a character value, then dispatches on that character in a second
 * switch. Only the '@' character leads to onFormulaPrimaryClick. Every other path, including a key
 * that matches no case, calls onFormulaSecondaryClick, and each path calls exactly one handler.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot;

import android.view.View;

/**
 * All three fields are final and set only in the constructor, so one instance always dispatches
 * with the same activity, formula and position.
 */
public final class PlotClickListener implements View.OnClickListener {
    /**
     * Calls exactly one handler per click. The clicked view is passed unchanged, along with
     * homeActivity and plotHelper, to whichever handler runs.
     */
    @Override
    public final void onClick(View view) {
        // Only position 0 reaches the '@' branch below; every other position ends in onFormulaSecondaryClick.
        int value;
        // In Java, ^ binds more loosely than * and +, so the key is ((position ^ 0x2be) * 16983 +
        // 13598) ^ 0x155e. Int overflow wraps silently instead of throwing. For position 0: 0 ^
        // 0x2be = 702, 702 * 16983 = 11922066, plus 13598 gives 11935664 (0xB61FB0), and XOR with
        // 0x155e gives 0xB60AEE = 11930350, which is the case that sets value to 0x40.
        switch ((position ^ 0x2be) * 16983 + 13598 ^ 0x155e) {
            case -2146656221:
                // Each case sets value with the same pattern. The + and - bind before both XORs,
                // so (a ^ k) + n - n ^ k reduces to a. Here (0x50 ^ 0x5ef4) + 1543 - 1543 is 0x50
                // ^ 0x5ef4, and the second XOR with 0x5ef4 leaves 0x50.
                value = (0x50 ^ 0x5ef4) + 1543 - 1543 ^ 0x5ef4;
                // The reduced value is nonzero, so this break leaves the switch with value 0x50.
                // The char cast turns that into 'P', and the 'P' case below only breaks, so this
                // key ends in onFormulaSecondaryClick.
                if (value != 0) {
                    break;
                }
                // Runs only when value is zero. Adding and then subtracting 1543 returns it to
                // zero, so the second switch sees the same value either way.
                value += 1543;
                value -= 1543;
                break;
            case -2051557876:
                // The same reduction gives 0x2a, which is '*' after the cast. The '*' case only
                // breaks, so this key also goes to the secondary handler.
                value = (0x2a ^ 0x565c) + 594 - 594 ^ 0x565c;
                if (value != 0) {
                    break;
                }
                value += 594;
                value -= 594;
                break;
            case -2027332825:
                value = (0x2b ^ 0xa2) + 632 - 632 ^ 0xa2;
                if (value != 0) {
                    break;
                }
                value += 632;
                value -= 632;
                break;
            case -2012777805:
                value = (0x29 ^ 0x746) + 1918 - 1918 ^ 0x746;
                if (value != 0) {
                    break;
                }
                value += 1918;
                value -= 1918;
                break;
            case -1917022956:
                value = (0x5f ^ 0x4d9d) + 1915 - 1915 ^ 0x4d9d;
                if (value != 0) {
                    break;
                }
                value += 1915;
                value -= 1915;
                break;
            case -1872025020:
                value = (0x34 ^ 0x57ba) + 1747 - 1747 ^ 0x57ba;
                if (value != 0) {
                    break;
                }
                value += 1747;
                value -= 1747;
                break;
            case -1620532737:
                // Reduces to 0x45, which is 'E'. Like most characters, 'E' falls through to
                // onFormulaSecondaryClick.
                value = (0x45 ^ 0x602f) + 1924 - 1924 ^ 0x602f;
                if (value != 0) {
                    break;
                }
                value += 1924;
                value -= 1924;
                break;
            case -1570906235:
                value = (0x3a ^ 0x5440) + 1077 - 1077 ^ 0x5440;
                if (value != 0) {
                    break;
                }
                value += 1077;
                value -= 1077;
                break;
            case -1336785047:
                // Reduces to 0x21, which is '!' in the second switch.
                value = (0x21 ^ 0x174) + 1942 - 1942 ^ 0x174;
                if (value != 0) {
                    break;
                }
                value += 1942;
                value -= 1942;
                break;
            case -1298027028:
                value = (0x2d ^ 0xad4) + 1649 - 1649 ^ 0xad4;
                if (value != 0) {
                    break;
                }
                value += 1649;
                value -= 1649;
                break;
            case -1294649075:
                value = (0x44 ^ 0x3daf) + 558 - 558 ^ 0x3daf;
                if (value != 0) {
                    break;
                }
                value += 558;
                value -= 558;
                break;
            case -1280780362:
                value = (0x47 ^ 0x4d5d) + 1904 - 1904 ^ 0x4d5d;
                if (value != 0) {
                    break;
                }
                value += 1904;
                value -= 1904;
                break;
            case -1149123176:
                value = (0x46 ^ 0x537d) + 155 - 155 ^ 0x537d;
                if (value != 0) {
                    break;
                }
                value += 155;
                value -= 155;
                break;
            case -1085566274:
                value = (0x5e ^ 0x172b) + 1762 - 1762 ^ 0x172b;
                if (value != 0) {
                    break;
                }
                value += 1762;
                value -= 1762;
                break;
            case -1049115227:
                value = (0x24 ^ 0x4693) + 443 - 443 ^ 0x4693;
                if (value != 0) {
                    break;
                }
                value += 443;
                value -= 443;
                break;
            case -1021930951:
                value = (0x25 ^ 0x6d81) + 592 - 592 ^ 0x6d81;
                if (value != 0) {
                    break;
                }
                value += 592;
                value -= 592;
                break;
            case -993860361:
                // Reduces to 0x7b, which the cast makes '{'. That case breaks too, so the click
                // ends in the secondary handler.
                value = (0x7b ^ 0x4379) + 1899 - 1899 ^ 0x4379;
                if (value != 0) {
                    break;
                }
                value += 1899;
                value -= 1899;
                break;
            case -976738964:
                value = (0x4b ^ 0x31ff) + 632 - 632 ^ 0x31ff;
                if (value != 0) {
                    break;
                }
                value += 632;
                value -= 632;
                break;
            case -815895139:
                value = (0x48 ^ 0x252e) + 1308 - 1308 ^ 0x252e;
                if (value != 0) {
                    break;
                }
                value += 1308;
                value -= 1308;
                break;
            case -791063086:
                value = (0x22 ^ 0x17d0) + 139 - 139 ^ 0x17d0;
                if (value != 0) {
                    break;
                }
                value += 139;
                value -= 139;
                break;
            case -608345066:
                value = (0x26 ^ 0x29ba) + 1226 - 1226 ^ 0x29ba;
                if (value != 0) {
                    break;
                }
                value += 1226;
                value -= 1226;
                break;
            case -592778699:
                // Reduces to 0x70, which is 'p'. Its case in the second switch computes check =
                // 0x70 and breaks.
                value = (0x70 ^ 0x341d) + 114 - 114 ^ 0x341d;
                if (value != 0) {
                    break;
                }
                value += 114;
                value -= 114;
                break;
            case -587878169:
                value = (0x3c ^ 0x3336) + 1540 - 1540 ^ 0x3336;
                if (value != 0) {
                    break;
                }
                value += 1540;
                value -= 1540;
                break;
            case -516639469:
                value = (0x35 ^ 0x5984) + 521 - 521 ^ 0x5984;
                if (value != 0) {
                    break;
                }
                value += 521;
                value -= 521;
                break;
            case -490191551:
                value = (0x7e ^ 0x1bae) + 1343 - 1343 ^ 0x1bae;
                if (value != 0) {
                    break;
                }
                value += 1343;
                value -= 1343;
                break;
            case -430757115:
                value = (0x76 ^ 0x1f34) + 1138 - 1138 ^ 0x1f34;
                if (value != 0) {
                    break;
                }
                value += 1138;
                value -= 1138;
                break;
            case -321232883:
                value = (0x6c ^ 0x5306) + 553 - 553 ^ 0x5306;
                if (value != 0) {
                    break;
                }
                value += 553;
                value -= 553;
                break;
            case -184134410:
                value = (0x27 ^ 0x6fc7) + 651 - 651 ^ 0x6fc7;
                if (value != 0) {
                    break;
                }
                value += 651;
                value -= 651;
                break;
            case -138739350:
                value = (0x62 ^ 0x3c58) + 842 - 842 ^ 0x3c58;
                if (value != 0) {
                    break;
                }
                value += 842;
                value -= 842;
                break;
            case -101847877:
                value = (0x7c ^ 0x5cdf) + 1195 - 1195 ^ 0x5cdf;
                if (value != 0) {
                    break;
                }
                value += 1195;
                value -= 1195;
                break;
            case -66925634:
                value = (0x41 ^ 0x7990) + 422 - 422 ^ 0x7990;
                if (value != 0) {
                    break;
                }
                value += 422;
                value -= 422;
                break;
            case -53028962:
                value = (0x51 ^ 0x6a7) + 301 - 301 ^ 0x6a7;
                if (value != 0) {
                    break;
                }
                value += 301;
                value -= 301;
                break;
            case 11930350:
                // Reduces to 0x40, the only case in this switch that produces it. Cast to char,
                // 0x40 is '@', the one character the second switch sends to onFormulaPrimaryClick.
                value = (0x40 ^ 0x31dc) + 444 - 444 ^ 0x31dc;
                if (value != 0) {
                    break;
                }
                value += 444;
                value -= 444;
                break;
            case 103892989:
                value = (0x60 ^ 0x8b6) + 1376 - 1376 ^ 0x8b6;
                if (value != 0) {
                    break;
                }
                value += 1376;
                value -= 1376;
                break;
            case 124507197:
                // Reduces to 0x7d, which is '}' after the cast.
                value = (0x7d ^ 0x6be9) + 163 - 163 ^ 0x6be9;
                if (value != 0) {
                    break;
                }
                value += 163;
                value -= 163;
                break;
            case 146317681:
                value = (0x3f ^ 0x7546) + 1852 - 1852 ^ 0x7546;
                if (value != 0) {
                    break;
                }
                value += 1852;
                value -= 1852;
                break;
            case 191870968:
                value = (0x39 ^ 0x6d66) + 680 - 680 ^ 0x6d66;
                if (value != 0) {
                    break;
                }
                value += 680;
                value -= 680;
                break;
            case 222960030:
                value = (0x2c ^ 0x6c1c) + 234 - 234 ^ 0x6c1c;
                if (value != 0) {
                    break;
                }
                value += 234;
                value -= 234;
                break;
            case 286031728:
                value = (0x4e ^ 0x4207) + 1700 - 1700 ^ 0x4207;
                if (value != 0) {
                    break;
                }
                value += 1700;
                value -= 1700;
                break;
            case 290058044:
                value = (0x5c ^ 0xc9) + 1828 - 1828 ^ 0xc9;
                if (value != 0) {
                    break;
                }
                value += 1828;
                value -= 1828;
                break;
            case 331077436:
                value = (0x61 ^ 0xd75) + 1135 - 1135 ^ 0xd75;
                if (value != 0) {
                    break;
                }
                value += 1135;
                value -= 1135;
                break;
            case 466305702:
                value = (0x3b ^ 0x75cc) + 700 - 700 ^ 0x75cc;
                if (value != 0) {
                    break;
                }
                value += 700;
                value -= 700;
                break;
            case 476337859:
                value = (0x78 ^ 0x2633) + 1874 - 1874 ^ 0x2633;
                if (value != 0) {
                    break;
                }
                value += 1874;
                value -= 1874;
                break;
            case 545697402:
                value = (0x5d ^ 0x3bc) + 1019 - 1019 ^ 0x3bc;
                if (value != 0) {
                    break;
                }
                value += 1019;
                value -= 1019;
                break;
            case 552492847:
                value = (0x65 ^ 0x3170) + 1271 - 1271 ^ 0x3170;
                if (value != 0) {
                    break;
                }
                value += 1271;
                value -= 1271;
                break;
            case 629803419:
                value = (0x3d ^ 0x680) + 1670 - 1670 ^ 0x680;
                if (value != 0) {
                    break;
                }
                value += 1670;
                value -= 1670;
                break;
            case 818139000:
                value = (0x54 ^ 0x82c) + 394 - 394 ^ 0x82c;
                if (value != 0) {
                    break;
                }
                value += 394;
                value -= 394;
                break;
            case 913306988:
                // Reduces to 0x20, the smallest value any case produces. Cast to char it is the
                // space character.
                value = (0x20 ^ 0x7069) + 1074 - 1074 ^ 0x7069;
                if (value != 0) {
                    break;
                }
                value += 1074;
                value -= 1074;
                break;
            case 999440085:
                value = (0x37 ^ 0x47f8) + 1337 - 1337 ^ 0x47f8;
                if (value != 0) {
                    break;
                }
                value += 1337;
                value -= 1337;
                break;
            case 1225229254:
                value = (0x2f ^ 0x780d) + 889 - 889 ^ 0x780d;
                if (value != 0) {
                    break;
                }
                value += 889;
                value -= 889;
                break;
            case 1253397683:
                value = (0x6d ^ 0x6d5d) + 1370 - 1370 ^ 0x6d5d;
                if (value != 0) {
                    break;
                }
                value += 1370;
                value -= 1370;
                break;
            case 1407204119:
                value = (0x4a ^ 0x2487) + 1107 - 1107 ^ 0x2487;
                if (value != 0) {
                    break;
                }
                value += 1107;
                value -= 1107;
                break;
            case 1441307501:
                value = (0x28 ^ 0x3965) + 1378 - 1378 ^ 0x3965;
                if (value != 0) {
                    break;
                }
                value += 1378;
                value -= 1378;
                break;
            case 1446044562:
                value = (0x4f ^ 0x545e) + 2008 - 2008 ^ 0x545e;
                if (value != 0) {
                    break;
                }
                value += 2008;
                value -= 2008;
                break;
            case 1485035634:
                value = (0x2e ^ 0x439f) + 1517 - 1517 ^ 0x439f;
                if (value != 0) {
                    break;
                }
                value += 1517;
                value -= 1517;
                break;
            case 1650634070:
                value = (0x23 ^ 0x70cc) + 1576 - 1576 ^ 0x70cc;
                if (value != 0) {
                    break;
                }
                value += 1576;
                value -= 1576;
                break;
            case 1954450155:
                value = (0x3e ^ 0x66ab) + 262 - 262 ^ 0x66ab;
                if (value != 0) {
                    break;
                }
                value += 262;
                value -= 262;
                break;
            case 2014757908:
                value = (0x5b ^ 0x339c) + 699 - 699 ^ 0x339c;
                if (value != 0) {
                    break;
                }
                value += 699;
                value -= 699;
                break;
            case 2068710170:
                value = (0x73 ^ 0x4256) + 1149 - 1149 ^ 0x4256;
                if (value != 0) {
                    break;
                }
                value += 1149;
                value -= 1149;
                break;
            case 2147349251:
                // Reduces to 0x64, which is 'd'. Like the rest apart from 0x40, it leads to the
                // secondary handler.
                value = (0x64 ^ 0x5503) + 1809 - 1809 ^ 0x5503;
                if (value != 0) {
                    break;
                }
                value += 1809;
                value -= 1809;
                break;
            default:
                // A key that matches no case skips the character step entirely. Position 1 is one
                // such key: 1 ^ 0x2be = 703, 703 * 16983 = 11939049, plus 13598 gives 11952647
                // (0xB66207), and XOR with 0x155e gives 0xB67759 = 11958105. The return keeps the
                // secondary call at the end of the method from running a second time.
                FvHomeActivity.onFormulaSecondaryClick(this.homeActivity, this.plotHelper, view);
                return;
        }
        // Every value the first switch can assign lies between 0x20 and 0x7e, so narrowing to a
        // 16-bit char loses nothing.
        char ch = (char) value;
        // Each character the first switch can produce has its own case here. All but '@' only
        // break, which falls through to the secondary-handler call after the switch.
        switch (ch) {
            // The braces give each case its own block scope. That lets every case declare its own
            // check and restored without a duplicate-variable compile error.
            case ' ':
                {
                    // The same reduction applies: (0x20 ^ 0x4b02) + 99 - 99 is 0x20 ^ 0x4b02, and
                    // XOR with 0x4b02 returns ch, 0x20. Check is therefore nonzero, and the break
                    // is taken.
                    int check = (ch ^ 0x4b02) + 99 - 99 ^ 0x4b02;
                    if (check != 0) {
                        break;
                    }
                    // Only reached if check is zero. The +99 here and the -99 on the next line
                    // cancel, so restored would equal check's value before the addition.
                    check += 99;
                    int restored = check - 99;
                    break;
                }
            case '!':
                {
                    int check = (ch ^ 0x65e) + 1260 - 1260 ^ 0x65e;
                    if (check != 0) {
                        break;
                    }
                    check += 1260;
                    int restored = check - 1260;
                    break;
                }
            case '"':
                {
                    int check = (ch ^ 0x3b6c) + 1027 - 1027 ^ 0x3b6c;
                    if (check != 0) {
                        break;
                    }
                    check += 1027;
                    int restored = check - 1027;
                    break;
                }
            case '#':
                {
                    int check = (ch ^ 0x74ec) + 2038 - 2038 ^ 0x74ec;
                    if (check != 0) {
                        break;
                    }
                    check += 2038;
                    int restored = check - 2038;
                    break;
                }
            case '$':
                {
                    int check = (ch ^ 0x4413) + 1904 - 1904 ^ 0x4413;
                    if (check != 0) {
                        break;
                    }
                    check += 1904;
                    int restored = check - 1904;
                    break;
                }
            case '%':
                {
                    int check = (ch ^ 0x55f1) + 1192 - 1192 ^ 0x55f1;
                    if (check != 0) {
                        break;
                    }
                    check += 1192;
                    int restored = check - 1192;
                    break;
                }
            case '&':
                {
                    int check = (ch ^ 0x7a0f) + 1204 - 1204 ^ 0x7a0f;
                    if (check != 0) {
                        break;
                    }
                    check += 1204;
                    int restored = check - 1204;
                    break;
                }
            case '\'':
                {
                    int check = (ch ^ 0x7818) + 1493 - 1493 ^ 0x7818;
                    if (check != 0) {
                        break;
                    }
                    check += 1493;
                    int restored = check - 1493;
                    break;
                }
            case '(':
                {
                    int check = (ch ^ 0x5aaa) + 521 - 521 ^ 0x5aaa;
                    if (check != 0) {
                        break;
                    }
                    check += 521;
                    int restored = check - 521;
                    break;
                }
            case ')':
                {
                    // check becomes ch itself, 0x29, because the XOR with 0x5ff6 is applied twice
                    // and the 697 is added and then subtracted.
                    int check = (ch ^ 0x5ff6) + 697 - 697 ^ 0x5ff6;
                    if (check != 0) {
                        break;
                    }
                    check += 697;
                    int restored = check - 697;
                    break;
                }
            case '*':
                {
                    int check = (ch ^ 0x2775) + 529 - 529 ^ 0x2775;
                    if (check != 0) {
                        break;
                    }
                    check += 529;
                    int restored = check - 529;
                    break;
                }
            case '+':
                {
                    int check = (ch ^ 0x2dc3) + 1926 - 1926 ^ 0x2dc3;
                    if (check != 0) {
                        break;
                    }
                    check += 1926;
                    int restored = check - 1926;
                    break;
                }
            case ',':
                {
                    int check = (ch ^ 0x70bc) + 1257 - 1257 ^ 0x70bc;
                    if (check != 0) {
                        break;
                    }
                    check += 1257;
                    int restored = check - 1257;
                    break;
                }
            case '-':
                {
                    int check = (ch ^ 0x6370) + 1204 - 1204 ^ 0x6370;
                    if (check != 0) {
                        break;
                    }
                    check += 1204;
                    int restored = check - 1204;
                    break;
                }
            case '.':
                {
                    int check = (ch ^ 0x70c0) + 1605 - 1605 ^ 0x70c0;
                    if (check != 0) {
                        break;
                    }
                    check += 1605;
                    int restored = check - 1605;
                    break;
                }
            case '/':
                {
                    int check = (ch ^ 0x6d03) + 1357 - 1357 ^ 0x6d03;
                    if (check != 0) {
                        break;
                    }
                    check += 1357;
                    int restored = check - 1357;
                    break;
                }
            case '4':
                {
                    int check = (ch ^ 0x421c) + 377 - 377 ^ 0x421c;
                    if (check != 0) {
                        break;
                    }
                    check += 377;
                    int restored = check - 377;
                    break;
                }
            case '5':
                {
                    int check = (ch ^ 0x6436) + 757 - 757 ^ 0x6436;
                    if (check != 0) {
                        break;
                    }
                    check += 757;
                    int restored = check - 757;
                    break;
                }
            case '7':
                {
                    int check = (ch ^ 0x6b92) + 1816 - 1816 ^ 0x6b92;
                    if (check != 0) {
                        break;
                    }
                    check += 1816;
                    int restored = check - 1816;
                    break;
                }
            case '9':
                {
                    int check = (ch ^ 0x1621) + 1311 - 1311 ^ 0x1621;
                    if (check != 0) {
                        break;
                    }
                    check += 1311;
                    int restored = check - 1311;
                    break;
                }
            case ':':
                {
                    // For ':' the arithmetic leaves check at 0x3a, so this case breaks like its
                    // neighbours.
                    int check = (ch ^ 0x1e7b) + 1802 - 1802 ^ 0x1e7b;
                    if (check != 0) {
                        break;
                    }
                    check += 1802;
                    int restored = check - 1802;
                    break;
                }
            case ';':
                {
                    int check = (ch ^ 0x6d0f) + 231 - 231 ^ 0x6d0f;
                    if (check != 0) {
                        break;
                    }
                    check += 231;
                    int restored = check - 231;
                    break;
                }
            case '<':
                {
                    int check = (ch ^ 0xe7f) + 1063 - 1063 ^ 0xe7f;
                    if (check != 0) {
                        break;
                    }
                    check += 1063;
                    int restored = check - 1063;
                    break;
                }
            case '=':
                {
                    int check = (ch ^ 0xeaf) + 916 - 916 ^ 0xeaf;
                    if (check != 0) {
                        break;
                    }
                    check += 916;
                    int restored = check - 916;
                    break;
                }
            case '>':
                {
                    int check = (ch ^ 0x4364) + 1205 - 1205 ^ 0x4364;
                    if (check != 0) {
                        break;
                    }
                    check += 1205;
                    int restored = check - 1205;
                    break;
                }
            case '?':
                {
                    int check = (ch ^ 0x4f0b) + 1931 - 1931 ^ 0x4f0b;
                    if (check != 0) {
                        break;
                    }
                    check += 1931;
                    int restored = check - 1931;
                    break;
                }
            case '@':
                {
                    // check reduces to ch, 0x40, so it is nonzero and the inner block is skipped.
                    // The handler call below runs whatever check holds, since it sits outside that
                    // if.
                    int check = (ch ^ 0x2d19) + 1772 - 1772 ^ 0x2d19;
                    if (check == 0) {
                        check += 1772;
                        int restored = check - 1772;
                    }
                    // Receives the same activity, formula and view the secondary handler would
                    // get. Returning here keeps the secondary call after the switch from also
                    // firing on this path.
                    FvHomeActivity.onFormulaPrimaryClick(this.homeActivity, this.plotHelper, view);
                    return;
                }
            case 'A':
                {
                    int check = (ch ^ 0x7c28) + 252 - 252 ^ 0x7c28;
                    if (check != 0) {
                        break;
                    }
                    check += 252;
                    int restored = check - 252;
                    break;
                }
            case 'D':
                {
                    int check = (ch ^ 0x6c26) + 1366 - 1366 ^ 0x6c26;
                    if (check != 0) {
                        break;
                    }
                    check += 1366;
                    int restored = check - 1366;
                    break;
                }
            case 'E':
                {
                    int check = (ch ^ 0x1653) + 245 - 245 ^ 0x1653;
                    if (check != 0) {
                        break;
                    }
                    check += 245;
                    int restored = check - 245;
                    break;
                }
            case 'F':
                {
                    int check = (ch ^ 0x4d6c) + 1662 - 1662 ^ 0x4d6c;
                    if (check != 0) {
                        break;
                    }
                    check += 1662;
                    int restored = check - 1662;
                    break;
                }
            case 'G':
                {
                    int check = (ch ^ 0x7e11) + 1266 - 1266 ^ 0x7e11;
                    if (check != 0) {
                        break;
                    }
                    check += 1266;
                    int restored = check - 1266;
                    break;
                }
            case 'H':
                {
                    int check = (ch ^ 0x1c3f) + 1520 - 1520 ^ 0x1c3f;
                    if (check != 0) {
                        break;
                    }
                    check += 1520;
                    int restored = check - 1520;
                    break;
                }
            case 'J':
                {
                    int check = (ch ^ 0x6357) + 1741 - 1741 ^ 0x6357;
                    if (check != 0) {
                        break;
                    }
                    check += 1741;
                    int restored = check - 1741;
                    break;
                }
            case 'K':
                {
                    int check = (ch ^ 0x69f6) + 1185 - 1185 ^ 0x69f6;
                    if (check != 0) {
                        break;
                    }
                    check += 1185;
                    int restored = check - 1185;
                    break;
                }
            case 'N':
                {
                    int check = (ch ^ 0x7ad6) + 779 - 779 ^ 0x7ad6;
                    if (check != 0) {
                        break;
                    }
                    check += 779;
                    int restored = check - 779;
                    break;
                }
            case 'O':
                {
                    int check = (ch ^ 0x10a1) + 757 - 757 ^ 0x10a1;
                    if (check != 0) {
                        break;
                    }
                    check += 757;
                    int restored = check - 757;
                    break;
                }
            case 'P':
                {
                    int check = (ch ^ 0x3811) + 1714 - 1714 ^ 0x3811;
                    if (check != 0) {
                        break;
                    }
                    check += 1714;
                    int restored = check - 1714;
                    break;
                }
            case 'Q':
                {
                    int check = (ch ^ 0x5e5e) + 1426 - 1426 ^ 0x5e5e;
                    if (check != 0) {
                        break;
                    }
                    check += 1426;
                    int restored = check - 1426;
                    break;
                }
            case 'T':
                {
                    // For 'T' the reduction gives back 0x54, and the break sends the click to the
                    // secondary handler.
                    int check = (ch ^ 0x5165) + 85 - 85 ^ 0x5165;
                    if (check != 0) {
                        break;
                    }
                    check += 85;
                    int restored = check - 85;
                    break;
                }
            case '[':
                {
                    int check = (ch ^ 0x3494) + 795 - 795 ^ 0x3494;
                    if (check != 0) {
                        break;
                    }
                    check += 795;
                    int restored = check - 795;
                    break;
                }
            case '\\':
                {
                    int check = (ch ^ 0x2a7) + 1591 - 1591 ^ 0x2a7;
                    if (check != 0) {
                        break;
                    }
                    check += 1591;
                    int restored = check - 1591;
                    break;
                }
            case ']':
                {
                    int check = (ch ^ 0x27ad) + 419 - 419 ^ 0x27ad;
                    if (check != 0) {
                        break;
                    }
                    check += 419;
                    int restored = check - 419;
                    break;
                }
            case '^':
                {
                    int check = (ch ^ 0x1b0a) + 1837 - 1837 ^ 0x1b0a;
                    if (check != 0) {
                        break;
                    }
                    check += 1837;
                    int restored = check - 1837;
                    break;
                }
            case '_':
                {
                    int check = (ch ^ 0x47e) + 845 - 845 ^ 0x47e;
                    if (check != 0) {
                        break;
                    }
                    check += 845;
                    int restored = check - 845;
                    break;
                }
            case '`':
                {
                    int check = (ch ^ 0x5fa7) + 1399 - 1399 ^ 0x5fa7;
                    if (check != 0) {
                        break;
                    }
                    check += 1399;
                    int restored = check - 1399;
                    break;
                }
            case 'a':
                {
                    int check = (ch ^ 0x1ce6) + 1986 - 1986 ^ 0x1ce6;
                    if (check != 0) {
                        break;
                    }
                    check += 1986;
                    int restored = check - 1986;
                    break;
                }
            case 'b':
                {
                    int check = (ch ^ 0x3f45) + 1869 - 1869 ^ 0x3f45;
                    if (check != 0) {
                        break;
                    }
                    check += 1869;
                    int restored = check - 1869;
                    break;
                }
            case 'd':
                {
                    int check = (ch ^ 0x7c23) + 1000 - 1000 ^ 0x7c23;
                    if (check != 0) {
                        break;
                    }
                    check += 1000;
                    int restored = check - 1000;
                    break;
                }
            case 'e':
                {
                    int check = (ch ^ 0x1aca) + 1970 - 1970 ^ 0x1aca;
                    if (check != 0) {
                        break;
                    }
                    check += 1970;
                    int restored = check - 1970;
                    break;
                }
            case 'l':
                {
                    int check = (ch ^ 0x4f37) + 1487 - 1487 ^ 0x4f37;
                    if (check != 0) {
                        break;
                    }
                    check += 1487;
                    int restored = check - 1487;
                    break;
                }
            case 'm':
                {
                    int check = (ch ^ 0x59f0) + 1049 - 1049 ^ 0x59f0;
                    if (check != 0) {
                        break;
                    }
                    check += 1049;
                    int restored = check - 1049;
                    break;
                }
            case 'p':
                {
                    // With a mask as small as 0xad the pattern still cancels: (0x70 ^ 0xad) + 486
                    // - 486 ^ 0xad is 0x70.
                    int check = (ch ^ 0xad) + 486 - 486 ^ 0xad;
                    if (check != 0) {
                        break;
                    }
                    check += 486;
                    int restored = check - 486;
                    break;
                }
            case 's':
                {
                    int check = (ch ^ 0x20ca) + 899 - 899 ^ 0x20ca;
                    if (check != 0) {
                        break;
                    }
                    check += 899;
                    int restored = check - 899;
                    break;
                }
            case 'v':
                {
                    int check = (ch ^ 0x73a6) + 1166 - 1166 ^ 0x73a6;
                    if (check != 0) {
                        break;
                    }
                    check += 1166;
                    int restored = check - 1166;
                    break;
                }
            case 'x':
                {
                    // For 'x' check is 0x78. It is nonzero, so this case breaks and the click goes
                    // to the secondary handler.
                    int check = (ch ^ 0x1f04) + 1487 - 1487 ^ 0x1f04;
                    if (check != 0) {
                        break;
                    }
                    check += 1487;
                    int restored = check - 1487;
                    break;
                }
            case '{':
                {
                    int check = (ch ^ 0x2462) + 1598 - 1598 ^ 0x2462;
                    if (check != 0) {
                        break;
                    }
                    check += 1598;
                    int restored = check - 1598;
                    break;
                }
            case '|':
                {
                    int check = (ch ^ 0x3d88) + 1300 - 1300 ^ 0x3d88;
                    if (check != 0) {
                        break;
                    }
                    check += 1300;
                    int restored = check - 1300;
                    break;
                }
            case '}':
                {
                    int check = (ch ^ 0x7597) + 435 - 435 ^ 0x7597;
                    if (check != 0) {
                        break;
                    }
                    check += 435;
                    int restored = check - 435;
                    break;
                }
            case '~':
                {
                    // For '~', the largest value the first switch produces (0x7e), check comes
                    // back as 0x7e and the case breaks.
                    int check = (ch ^ 0x280d) + 1583 - 1583 ^ 0x280d;
                    if (check != 0) {
                        break;
                    }
                    check += 1583;
                    int restored = check - 1583;
                    break;
                }
            default:
                // Characters without their own case break here too, so they share the
                // secondary-handler path.
                break;
        }
        // Reached after every case that breaks, that is, for each character except '@'. It is the
        // only handler call on that path.
        FvHomeActivity.onFormulaSecondaryClick(this.homeActivity, this.plotHelper, view);
    }

    /**
     * Stores its arguments without checking them. A null activity or formula is passed on as it is
     * to whichever handler runs at click time. Any int position is accepted, because the key
     * arithmetic wraps instead of failing.
     */
    public PlotClickListener(FvHomeActivity fvHomeActivity, Formula formula, int i) {
        this.position = i;
        this.homeActivity = fvHomeActivity;
        this.plotHelper = formula;
    }

    /**
     * Passed to both handlers as their second argument. onClick does nothing else with it.
     */
    public final Formula plotHelper;

    /**
     * Passed as the first argument of both static handlers, so they receive the activity this
     * listener was built with.
     */
    public final FvHomeActivity homeActivity;

    /**
     * Read only by the key computation in onClick, where it decides which of the two handlers a
     * click reaches.
     */
    public final int position;
}

/*
 * Turns a dialog button click into one of two confirm actions on a host activity, and the integer
 * given at construction is the only thing that decides which. The click handler mixes that integer
 * into a selector and maps the selector through a first switch to a small character code. A second
 * switch then runs on that character. Index 0 is the only input that reaches the '>' case, which
 * calls onBindPhoneConfirm. Every other index ends in onLoginConfirm, either from the first
 * switch's default or after the second switch. The dialog and the clicked button number are passed
 * unchanged to whichever helper runs, and the listener holds no state beyond its two final fields.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import android.content.DialogInterface;
import com.Belnofen.WoodenLetter.BaseActivity;

/**
 * Both fields are set once in the constructor and only read in onClick. So the helper a click
 * reaches is fixed when the listener is built, not by the button that is pressed.
 */
public final class DialogOptionListener implements DialogInterface.OnClickListener {
    /**
     * This is the sole input to the dispatch in onClick. The value 0 leads to onBindPhoneConfirm,
     * and any other int, negative values included, leads to onLoginConfirm. It is public and
     * final, so it can be read but never reassigned after construction.
     */
    public final int index;
    /**
     * Handed unchanged as the first argument to whichever TextGenerationIdentityKt helper onClick
     * calls. Nothing here checks it for null, so a null host reaches that helper as it is.
     */
    public final BaseActivity host;

    /**
     * Stores both arguments with no validation, so any int index is accepted. Writing the fields
     * in the opposite order to the parameters has no effect, since they are two independent final
     * field writes.
     */
    public DialogOptionListener(BaseActivity host, int index) {
        this.index = index;
        this.host = host;
    }

    /**
     * Called by the dialog on a click. The which argument identifies the pressed button but plays
     * no part in the choice; it is only forwarded. So every button wired to one instance reaches
     * the same helper.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Scrambled dispatch: only index 0 yields the '>' marker, which selects onBindPhoneConfirm.
        int selector = (index ^ 0x2cb3) * 15663 + 448 ^ 0x5eb2;
        // Holds the character code picked by the first switch. Every labelled case assigns it
        // before breaking, and the default returns early, so it is definitely assigned when the
        // cast below reads it.
        int value;
        // Each labelled case sets value to a small constant below 0x80 and breaks. A selector
        // matching none of the labels, which is what all but a handful of indexes produce, goes to
        // default instead.
        switch(selector) {
            // Because the selector formula is a bijection, exactly one index reaches this label.
            // That index yields value 0x28, which the second switch matches as '(' and, like every
            // character except '>', leaves to onLoginConfirm.
            case -2147379946:
                // Parsed as ((0x28 ^ 0xd50) + 661 - 661) ^ 0xd50. The add and subtract cancel, and
                // the two xors with the same key cancel, so value becomes 0x28. Every case below
                // has this same shape with its own key and offset, so each case's value is simply
                // its first hex constant.
                value = (0x28 ^ 0xd50) + 661 - 661 ^ 0xd50;
                // The constant is nonzero, so this break is the one taken. Even for a constant of
                // 0, adding and subtracting the same offset would leave value at 0, so the result
                // of the case is its constant either way.
                if (value != 0) {
                    break;
                }
                value += 661;
                value -= 661;
                break;
            // Gives value 0x7c, which the second switch matches as '|'; that case only breaks, and
            // the click ends in onLoginConfirm.
            case -2110317116:
                value = (0x7c ^ 0x20a8) + 947 - 947 ^ 0x20a8;
                if (value != 0) {
                    break;
                }
                value += 947;
                value -= 947;
                break;
            case -2039213060:
                value = (0x3f ^ 0x5365) + 682 - 682 ^ 0x5365;
                if (value != 0) {
                    break;
                }
                value += 682;
                value -= 682;
                break;
            case -2022604143:
                value = (0x7e ^ 0x6c05) + 424 - 424 ^ 0x6c05;
                if (value != 0) {
                    break;
                }
                value += 424;
                value -= 424;
                break;
            case -1892385690:
                value = (0x37 ^ 0x889) + 167 - 167 ^ 0x889;
                if (value != 0) {
                    break;
                }
                value += 167;
                value -= 167;
                break;
            case -1843212908:
                value = (0x20 ^ 0x724b) + 1881 - 1881 ^ 0x724b;
                if (value != 0) {
                    break;
                }
                value += 1881;
                value -= 1881;
                break;
            case -1806707763:
                value = (0x78 ^ 0x3c38) + 1276 - 1276 ^ 0x3c38;
                if (value != 0) {
                    break;
                }
                value += 1276;
                value -= 1276;
                break;
            case -1773783104:
                value = (0x2e ^ 0xb3f) + 852 - 852 ^ 0xb3f;
                if (value != 0) {
                    break;
                }
                value += 852;
                value -= 852;
                break;
            case -1692305479:
                value = (0x36 ^ 0x41a) + 237 - 237 ^ 0x41a;
                if (value != 0) {
                    break;
                }
                value += 237;
                value -= 237;
                break;
            case -1687313058:
                // Worked through: 0x5c ^ 0xb5 is 0xe9, adding and subtracting 1597 returns 0xe9,
                // and 0xe9 ^ 0xb5 restores 0x5c. The second switch matches that as the backslash
                // case.
                value = (0x5c ^ 0xb5) + 1597 - 1597 ^ 0xb5;
                if (value != 0) {
                    break;
                }
                value += 1597;
                value -= 1597;
                break;
            case -1663000283:
                value = (0x6f ^ 0x254a) + 898 - 898 ^ 0x254a;
                if (value != 0) {
                    break;
                }
                value += 898;
                value -= 898;
                break;
            case -1620434555:
                value = (0x73 ^ 0x4174) + 687 - 687 ^ 0x4174;
                if (value != 0) {
                    break;
                }
                value += 687;
                value -= 687;
                break;
            case -1571897596:
                value = (0x2c ^ 0x5b9e) + 698 - 698 ^ 0x5b9e;
                if (value != 0) {
                    break;
                }
                value += 698;
                value -= 698;
                break;
            case -1510401797:
                value = (0x60 ^ 0x3a33) + 1760 - 1760 ^ 0x3a33;
                if (value != 0) {
                    break;
                }
                value += 1760;
                value -= 1760;
                break;
            case -1423176644:
                value = (0x3d ^ 0x7a8a) + 1992 - 1992 ^ 0x7a8a;
                if (value != 0) {
                    break;
                }
                value += 1992;
                value -= 1992;
                break;
            case -1359860722:
                value = (0x62 ^ 0x6036) + 185 - 185 ^ 0x6036;
                if (value != 0) {
                    break;
                }
                value += 185;
                value -= 185;
                break;
            case -1097591796:
                value = (0x67 ^ 0x234f) + 2043 - 2043 ^ 0x234f;
                if (value != 0) {
                    break;
                }
                value += 2043;
                value -= 2043;
                break;
            case -1070838353:
                value = (0x3a ^ 0x76e6) + 2047 - 2047 ^ 0x76e6;
                if (value != 0) {
                    break;
                }
                value += 2047;
                value -= 2047;
                break;
            case -961480913:
                value = (0x42 ^ 0x363a) + 1296 - 1296 ^ 0x363a;
                if (value != 0) {
                    break;
                }
                value += 1296;
                value -= 1296;
                break;
            case -877281037:
                value = (0x53 ^ 0x1659) + 508 - 508 ^ 0x1659;
                if (value != 0) {
                    break;
                }
                value += 508;
                value -= 508;
                break;
            case -824031439:
                value = (0x34 ^ 0x12fd) + 1997 - 1997 ^ 0x12fd;
                if (value != 0) {
                    break;
                }
                value += 1997;
                value -= 1997;
                break;
            case -752993683:
                value = (0x6d ^ 0x5daf) + 1383 - 1383 ^ 0x5daf;
                if (value != 0) {
                    break;
                }
                value += 1383;
                value -= 1383;
                break;
            case -726923632:
                value = (0x7b ^ 0x6bc0) + 969 - 969 ^ 0x6bc0;
                if (value != 0) {
                    break;
                }
                value += 969;
                value -= 969;
                break;
            case -633512028:
                value = (0x68 ^ 0x5d53) + 1472 - 1472 ^ 0x5d53;
                if (value != 0) {
                    break;
                }
                value += 1472;
                value -= 1472;
                break;
            case -516253308:
                value = (0x52 ^ 0x7fb3) + 1538 - 1538 ^ 0x7fb3;
                if (value != 0) {
                    break;
                }
                value += 1538;
                value -= 1538;
                break;
            case -442655568:
                value = (0x4c ^ 0x188a) + 1909 - 1909 ^ 0x188a;
                if (value != 0) {
                    break;
                }
                value += 1909;
                value -= 1909;
                break;
            case -334385642:
                // Value 0x48 here, which the second switch reaches as 'H'.
                value = (0x48 ^ 0x3c1a) + 802 - 802 ^ 0x3c1a;
                if (value != 0) {
                    break;
                }
                value += 802;
                value -= 802;
                break;
            case -237406657:
                value = (0x79 ^ 0x3548) + 1439 - 1439 ^ 0x3548;
                if (value != 0) {
                    break;
                }
                value += 1439;
                value -= 1439;
                break;
            case -225796082:
                value = (0x77 ^ 0x2abd) + 1175 - 1175 ^ 0x2abd;
                if (value != 0) {
                    break;
                }
                value += 1175;
                value -= 1175;
                break;
            case -206341324:
                value = (0x50 ^ 0x151b) + 1787 - 1787 ^ 0x151b;
                if (value != 0) {
                    break;
                }
                value += 1787;
                value -= 1787;
                break;
            case -197933665:
                value = (0x23 ^ 0x6004) + 1449 - 1449 ^ 0x6004;
                if (value != 0) {
                    break;
                }
                value += 1449;
                value -= 1449;
                break;
            case 24912163:
                value = (0x6c ^ 0x1227) + 1458 - 1458 ^ 0x1227;
                if (value != 0) {
                    break;
                }
                value += 1458;
                value -= 1458;
                break;
            case 57234651:
                value = (0x43 ^ 0x7dea) + 1744 - 1744 ^ 0x7dea;
                if (value != 0) {
                    break;
                }
                value += 1744;
                value -= 1744;
                break;
            // This is the label reached by index 0, as traced at the selector. Its value 0x3e
            // becomes '>' in the second switch, the one route to onBindPhoneConfirm.
            case 179209007:
                // Evaluates to 0x3e, that is 62. Changing this constant or the case label would
                // move or remove the bind-phone route for index 0, since no other case sets 0x3e.
                value = (0x3e ^ 0x7ebb) + 929 - 929 ^ 0x7ebb;
                if (value != 0) {
                    break;
                }
                value += 929;
                value -= 929;
                break;
            case 181679242:
                value = (0x31 ^ 0x31fe) + 1205 - 1205 ^ 0x31fe;
                if (value != 0) {
                    break;
                }
                value += 1205;
                value -= 1205;
                break;
            case 216024078:
                value = (0x41 ^ 0x1e55) + 443 - 443 ^ 0x1e55;
                if (value != 0) {
                    break;
                }
                value += 443;
                value -= 443;
                break;
            case 231161954:
                value = (0x56 ^ 0x35ce) + 149 - 149 ^ 0x35ce;
                if (value != 0) {
                    break;
                }
                value += 149;
                value -= 149;
                break;
            case 475482323:
                // Xoring 0x5e with 0x6cc and then with 0x6cc again restores 0x5e, and the +1628
                // -1628 pair has no net effect. The second switch matches the result as '^'.
                value = (0x5e ^ 0x6cc) + 1628 - 1628 ^ 0x6cc;
                if (value != 0) {
                    break;
                }
                value += 1628;
                value -= 1628;
                break;
            case 582376721:
                value = (0x58 ^ 0x3dc6) + 744 - 744 ^ 0x3dc6;
                if (value != 0) {
                    break;
                }
                value += 744;
                value -= 744;
                break;
            case 655456615:
                value = (0x49 ^ 0x21f9) + 520 - 520 ^ 0x21f9;
                if (value != 0) {
                    break;
                }
                value += 520;
                value -= 520;
                break;
            case 720661544:
                value = (0x44 ^ 0x4f57) + 545 - 545 ^ 0x4f57;
                if (value != 0) {
                    break;
                }
                value += 545;
                value -= 545;
                break;
            case 721789111:
                value = (0x70 ^ 0x42ef) + 24 - 24 ^ 0x42ef;
                if (value != 0) {
                    break;
                }
                value += 24;
                value -= 24;
                break;
            case 727369899:
                value = (0x6b ^ 0x121d) + 1713 - 1713 ^ 0x121d;
                if (value != 0) {
                    break;
                }
                value += 1713;
                value -= 1713;
                break;
            case 730318008:
                value = (0x3c ^ 0x1ebc) + 451 - 451 ^ 0x1ebc;
                if (value != 0) {
                    break;
                }
                value += 451;
                value -= 451;
                break;
            case 766727564:
                value = (0x22 ^ 0x303b) + 400 - 400 ^ 0x303b;
                if (value != 0) {
                    break;
                }
                value += 400;
                value -= 400;
                break;
            case 774278210:
                value = (0x3b ^ 0x2f7e) + 888 - 888 ^ 0x2f7e;
                if (value != 0) {
                    break;
                }
                value += 888;
                value -= 888;
                break;
            case 809475780:
                value = (0x4b ^ 0xbf4) + 46 - 46 ^ 0xbf4;
                if (value != 0) {
                    break;
                }
                value += 46;
                value -= 46;
                break;
            case 970669517:
                value = (0x45 ^ 0x5a44) + 853 - 853 ^ 0x5a44;
                if (value != 0) {
                    break;
                }
                value += 853;
                value -= 853;
                break;
            case 982376812:
                value = (0x75 ^ 0x33b9) + 1653 - 1653 ^ 0x33b9;
                if (value != 0) {
                    break;
                }
                value += 1653;
                value -= 1653;
                break;
            case 1039761663:
                value = (0x5b ^ 0x590a) + 1084 - 1084 ^ 0x590a;
                if (value != 0) {
                    break;
                }
                value += 1084;
                value -= 1084;
                break;
            case 1042482520:
                value = (0x74 ^ 0x412b) + 463 - 463 ^ 0x412b;
                if (value != 0) {
                    break;
                }
                value += 463;
                value -= 463;
                break;
            case 1105280197:
                value = (0x64 ^ 0x370d) + 1482 - 1482 ^ 0x370d;
                if (value != 0) {
                    break;
                }
                value += 1482;
                value -= 1482;
                break;
            case 1156289816:
                value = (0x29 ^ 0x3724) + 1424 - 1424 ^ 0x3724;
                if (value != 0) {
                    break;
                }
                value += 1424;
                value -= 1424;
                break;
            case 1163402944:
                // Value 0x2b, matched below as '+', which breaks to onLoginConfirm like its
                // neighbours.
                value = (0x2b ^ 0x7167) + 131 - 131 ^ 0x7167;
                if (value != 0) {
                    break;
                }
                value += 131;
                value -= 131;
                break;
            case 1261290996:
                value = (0x26 ^ 0x25b7) + 1939 - 1939 ^ 0x25b7;
                if (value != 0) {
                    break;
                }
                value += 1939;
                value -= 1939;
                break;
            case 1363581700:
                value = (0x71 ^ 0x4a81) + 1075 - 1075 ^ 0x4a81;
                if (value != 0) {
                    break;
                }
                value += 1075;
                value -= 1075;
                break;
            case 1393826102:
                value = (0x72 ^ 0x6f13) + 1113 - 1113 ^ 0x6f13;
                if (value != 0) {
                    break;
                }
                value += 1113;
                value -= 1113;
                break;
            case 1395164721:
                value = (0x5f ^ 0x3d16) + 13 - 13 ^ 0x3d16;
                if (value != 0) {
                    break;
                }
                value += 13;
                value -= 13;
                break;
            case 1569272569:
                value = (0x2d ^ 0x4515) + 1095 - 1095 ^ 0x4515;
                if (value != 0) {
                    break;
                }
                value += 1095;
                value -= 1095;
                break;
            case 1647255238:
                value = (0x25 ^ 0x736c) + 427 - 427 ^ 0x736c;
                if (value != 0) {
                    break;
                }
                value += 427;
                value -= 427;
                break;
            case 1688191211:
                value = (0x6e ^ 0x60d5) + 596 - 596 ^ 0x60d5;
                if (value != 0) {
                    break;
                }
                value += 596;
                value -= 596;
                break;
            case 1697487498:
                value = (0x2a ^ 0x7cd0) + 1799 - 1799 ^ 0x7cd0;
                if (value != 0) {
                    break;
                }
                value += 1799;
                value -= 1799;
                break;
            case 1708143382:
                value = (0x5d ^ 0x4d52) + 868 - 868 ^ 0x4d52;
                if (value != 0) {
                    break;
                }
                value += 868;
                value -= 868;
                break;
            case 1779737110:
                value = (0x24 ^ 0x574f) + 358 - 358 ^ 0x574f;
                if (value != 0) {
                    break;
                }
                value += 358;
                value -= 358;
                break;
            case 1834163833:
                value = (0x40 ^ 0x7237) + 1405 - 1405 ^ 0x7237;
                if (value != 0) {
                    break;
                }
                value += 1405;
                value -= 1405;
                break;
            case 1947908755:
                value = (0x2f ^ 0x48fa) + 534 - 534 ^ 0x48fa;
                if (value != 0) {
                    break;
                }
                value += 534;
                value -= 534;
                break;
            case 1990549741:
                value = (0x27 ^ 0x3694) + 1677 - 1677 ^ 0x3694;
                if (value != 0) {
                    break;
                }
                value += 1677;
                value -= 1677;
                break;
            case 2010799065:
                value = (0x7d ^ 0x7af9) + 1071 - 1071 ^ 0x7af9;
                if (value != 0) {
                    break;
                }
                value += 1071;
                value -= 1071;
                break;
            case 2073739561:
                value = (0x21 ^ 0x3784) + 738 - 738 ^ 0x3784;
                if (value != 0) {
                    break;
                }
                value += 738;
                value -= 738;
                break;
            case 2118502756:
                // Worked through: 0x7a ^ 0x93 is 0xe9, unchanged by +650 -650, and 0xe9 ^ 0x93 is
                // 0x7a again. So value is 0x7a, which the second switch matches as 'z'.
                value = (0x7a ^ 0x93) + 650 - 650 ^ 0x93;
                if (value != 0) {
                    break;
                }
                value += 650;
                value -= 650;
                break;
            case 2146977873:
                // The last labelled case gives 0x5a, matched below as 'Z'.
                value = (0x5a ^ 0x134e) + 1030 - 1030 ^ 0x134e;
                if (value != 0) {
                    break;
                }
                value += 1030;
                value -= 1030;
                break;
            // Any selector without a label skips the character stage and goes straight to
            // onLoginConfirm. That covers every index not tied to one of the cases above. The
            // return keeps this path from reaching the cast below, where value would be
            // unassigned.
            default:
                // Same call and arguments as the one at the end of the method, so the login path
                // receives the same inputs whether it leaves here or after the second switch.
                TextGenerationIdentityKt.onLoginConfirm(this.host, dialog, which);
                return;
        }

        // Narrowing to char keeps the low 16 bits. Every case value is below 0x80, so the cast
        // does not change the number, and 0x3e arrives as '>'.
        char marker = (char)value;
        // Every labelled case except '>' leaves marker as it was and breaks, and so does default,
        // so control reaches the onLoginConfirm call after the switch. Only '>' returns early,
        // through onBindPhoneConfirm.
        switch(marker) {
            // Reached from case -1843212908, whose value is 0x20.
            case ' ':
                // Same cancelling shape as the first switch: tmp ends equal to marker, here 32, so
                // it is nonzero.
                int tmp = (marker ^ 29350) + 901 - 901 ^ 29350;
                // Inside a case tmp equals marker and is never 0, so this branch runs. Adding 901
                // and then subtracting it before the cast stores the same character back, so
                // marker is unchanged.
                if (tmp != 0) {
                    tmp += 901;
                    marker = (char)(tmp - 901);
                }
                break;
            case '!':
                tmp = (marker ^ 22889) + 1505 - 1505 ^ 22889;
                if (tmp != 0) {
                    tmp += 1505;
                    marker = (char)(tmp - 1505);
                }
                break;
            case '"':
                tmp = (marker ^ 23800) + 629 - 629 ^ 23800;
                if (tmp != 0) {
                    tmp += 629;
                    marker = (char)(tmp - 629);
                }
                break;
            case '#':
                tmp = (marker ^ 22669) + 231 - 231 ^ 22669;
                if (tmp != 0) {
                    tmp += 231;
                    marker = (char)(tmp - 231);
                }
                break;
            case '$':
                tmp = (marker ^ 29826) + 528 - 528 ^ 29826;
                if (tmp != 0) {
                    tmp += 528;
                    marker = (char)(tmp - 528);
                }
                break;
            case '%':
                tmp = (marker ^ 16652) + 142 - 142 ^ 16652;
                if (tmp != 0) {
                    tmp += 142;
                    marker = (char)(tmp - 142);
                }
                break;
            case '&':
                tmp = (marker ^ 13947) + 203 - 203 ^ 13947;
                if (tmp != 0) {
                    tmp += 203;
                    marker = (char)(tmp - 203);
                }
                break;
            case '\'':
                tmp = (marker ^ 20536) + 630 - 630 ^ 20536;
                if (tmp != 0) {
                    tmp += 630;
                    marker = (char)(tmp - 630);
                }
                break;
            case '(':
                // The key is a char literal, and ^ promotes both sides to int. The two xors with
                // it still cancel, so tmp equals marker, '(' here, the character produced by the
                // first case of the first switch.
                tmp = (marker ^ '㗹') + 426 - 426 ^ '㗹';
                if (tmp != 0) {
                    tmp += 426;
                    marker = (char)(tmp - 426);
                }
                break;
            case ')':
                tmp = (marker ^ 8475) + 1408 - 1408 ^ 8475;
                if (tmp != 0) {
                    tmp += 1408;
                    marker = (char)(tmp - 1408);
                }
                break;
            case '*':
                tmp = (marker ^ 9092) + 18 - 18 ^ 9092;
                if (tmp != 0) {
                    tmp += 18;
                    marker = (char)(tmp - 18);
                }
                break;
            case '+':
                tmp = (marker ^ 11577) + 1025 - 1025 ^ 11577;
                if (tmp != 0) {
                    tmp += 1025;
                    marker = (char)(tmp - 1025);
                }
                break;
            case ',':
                tmp = (marker ^ 30954) + 118 - 118 ^ 30954;
                if (tmp != 0) {
                    tmp += 118;
                    marker = (char)(tmp - 118);
                }
                break;
            case '-':
                tmp = (marker ^ 30071) + 995 - 995 ^ 30071;
                if (tmp != 0) {
                    tmp += 995;
                    marker = (char)(tmp - 995);
                }
                break;
            case '.':
                tmp = (marker ^ 20952) + 1173 - 1173 ^ 20952;
                if (tmp != 0) {
                    tmp += 1173;
                    marker = (char)(tmp - 1173);
                }
                break;
            case '/':
                tmp = (marker ^ 18331) + 61 - 61 ^ 18331;
                if (tmp != 0) {
                    tmp += 61;
                    marker = (char)(tmp - 61);
                }
                break;
            // Placed mid-switch, but label order does not change matching in Java. Characters with
            // no case, such as the digits '0' or '2', land here and break to onLoginConfirm.
            default:
                break;
            case '1':
                tmp = (marker ^ 28108) + 1929 - 1929 ^ 28108;
                if (tmp != 0) {
                    tmp += 1929;
                    marker = (char)(tmp - 1929);
                }
                break;
            case '4':
                tmp = (marker ^ 24724) + 1141 - 1141 ^ 24724;
                if (tmp != 0) {
                    tmp += 1141;
                    marker = (char)(tmp - 1141);
                }
                break;
            case '6':
                tmp = (marker ^ 14565) + 1842 - 1842 ^ 14565;
                if (tmp != 0) {
                    tmp += 1842;
                    marker = (char)(tmp - 1842);
                }
                break;
            case '7':
                tmp = (marker ^ 20541) + 982 - 982 ^ 20541;
                if (tmp != 0) {
                    tmp += 982;
                    marker = (char)(tmp - 982);
                }
                break;
            case ':':
                tmp = (marker ^ 21593) + 1776 - 1776 ^ 21593;
                if (tmp != 0) {
                    tmp += 1776;
                    marker = (char)(tmp - 1776);
                }
                break;
            case ';':
                tmp = (marker ^ 13591) + 1712 - 1712 ^ 13591;
                if (tmp != 0) {
                    tmp += 1712;
                    marker = (char)(tmp - 1712);
                }
                break;
            case '<':
                tmp = (marker ^ 16332) + 1885 - 1885 ^ 16332;
                if (tmp != 0) {
                    tmp += 1885;
                    marker = (char)(tmp - 1885);
                }
                break;
            case '=':
                tmp = (marker ^ 15033) + 7 - 7 ^ 15033;
                if (tmp != 0) {
                    tmp += 7;
                    marker = (char)(tmp - 7);
                }
                break;
            // Matched only when value was 0x3e, which the first switch gives only for selector
            // 179209007, that is index 0.
            case '>':
                // (62 ^ 2109) + 2021 - 2021 ^ 2109 is 62, so tmp is nonzero and the block below
                // writes marker's own value back. Marker is not read again before the return.
                tmp = (marker ^ 2109) + 2021 - 2021 ^ 2109;
                if (tmp != 0) {
                    tmp += 2021;
                    marker = (char)(tmp - 2021);
                }
                // Code for character: 62 -> >
                TextGenerationIdentityKt.onBindPhoneConfirm(this.host, dialog, which);
                // Returning here keeps the onLoginConfirm call at the end from also running for
                // index 0. Without it, one click would reach both helpers.
                return;
            // Reached from case -2039213060, whose value is 0x3f. Like the cases around it, it
            // only writes marker back to itself.
            case '?':
                tmp = (marker ^ 18333) + 1907 - 1907 ^ 18333;
                if (tmp != 0) {
                    tmp += 1907;
                    marker = (char)(tmp - 1907);
                }
                break;
            case '@':
                tmp = (marker ^ 27178) + 825 - 825 ^ 27178;
                if (tmp != 0) {
                    tmp += 825;
                    marker = (char)(tmp - 825);
                }
                break;
            case 'A':
                tmp = (marker ^ 25919) + 1309 - 1309 ^ 25919;
                if (tmp != 0) {
                    tmp += 1309;
                    marker = (char)(tmp - 1309);
                }
                break;
            case 'B':
                tmp = (marker ^ 13050) + 1400 - 1400 ^ 13050;
                if (tmp != 0) {
                    tmp += 1400;
                    marker = (char)(tmp - 1400);
                }
                break;
            case 'C':
                tmp = (marker ^ 27022) + 500 - 500 ^ 27022;
                if (tmp != 0) {
                    tmp += 500;
                    marker = (char)(tmp - 500);
                }
                break;
            case 'D':
                tmp = (marker ^ 22580) + 398 - 398 ^ 22580;
                if (tmp != 0) {
                    tmp += 398;
                    marker = (char)(tmp - 398);
                }
                break;
            case 'E':
                tmp = (marker ^ 23926) + 1364 - 1364 ^ 23926;
                if (tmp != 0) {
                    tmp += 1364;
                    marker = (char)(tmp - 1364);
                }
                break;
            // Value 0x48 from case -334385642 arrives here and then breaks to onLoginConfirm.
            case 'H':
                tmp = (marker ^ 18632) + 1380 - 1380 ^ 18632;
                if (tmp != 0) {
                    tmp += 1380;
                    marker = (char)(tmp - 1380);
                }
                break;
            case 'I':
                tmp = (marker ^ 17145) + 1757 - 1757 ^ 17145;
                if (tmp != 0) {
                    tmp += 1757;
                    marker = (char)(tmp - 1757);
                }
                break;
            case 'K':
                tmp = (marker ^ 1239) + 581 - 581 ^ 1239;
                if (tmp != 0) {
                    tmp += 581;
                    marker = (char)(tmp - 581);
                }
                break;
            case 'L':
                tmp = (marker ^ 24629) + 727 - 727 ^ 24629;
                if (tmp != 0) {
                    tmp += 727;
                    marker = (char)(tmp - 727);
                }
                break;
            case 'P':
                tmp = (marker ^ 4509) + 2014 - 2014 ^ 4509;
                if (tmp != 0) {
                    tmp += 2014;
                    marker = (char)(tmp - 2014);
                }
                break;
            case 'R':
                tmp = (marker ^ 10591) + 1968 - 1968 ^ 10591;
                if (tmp != 0) {
                    tmp += 1968;
                    marker = (char)(tmp - 1968);
                }
                break;
            case 'S':
                tmp = (marker ^ 30008) + 1519 - 1519 ^ 30008;
                if (tmp != 0) {
                    tmp += 1519;
                    marker = (char)(tmp - 1519);
                }
                break;
            case 'V':
                tmp = (marker ^ 26831) + 863 - 863 ^ 26831;
                if (tmp != 0) {
                    tmp += 863;
                    marker = (char)(tmp - 863);
                }
                break;
            case 'X':
                tmp = (marker ^ 2434) + 522 - 522 ^ 2434;
                if (tmp != 0) {
                    tmp += 522;
                    marker = (char)(tmp - 522);
                }
                break;
            // Receives 0x5a from case 2146977873, the last label of the first switch.
            case 'Z':
                tmp = (marker ^ 4740) + 206 - 206 ^ 4740;
                if (tmp != 0) {
                    tmp += 206;
                    marker = (char)(tmp - 206);
                }
                break;
            case '[':
                tmp = (marker ^ 14881) + 1995 - 1995 ^ 14881;
                if (tmp != 0) {
                    tmp += 1995;
                    marker = (char)(tmp - 1995);
                }
                break;
            case '\\':
                tmp = (marker ^ 22951) + 53 - 53 ^ 22951;
                if (tmp != 0) {
                    tmp += 53;
                    marker = (char)(tmp - 53);
                }
                break;
            case ']':
                tmp = (marker ^ 10066) + 1384 - 1384 ^ 10066;
                if (tmp != 0) {
                    tmp += 1384;
                    marker = (char)(tmp - 1384);
                }
                break;
            case '^':
                tmp = (marker ^ 11019) + 700 - 700 ^ 11019;
                if (tmp != 0) {
                    tmp += 700;
                    marker = (char)(tmp - 700);
                }
                break;
            case '_':
                tmp = (marker ^ 32479) + 154 - 154 ^ 32479;
                if (tmp != 0) {
                    tmp += 154;
                    marker = (char)(tmp - 154);
                }
                break;
            case '`':
                tmp = (marker ^ 1940) + 1813 - 1813 ^ 1940;
                if (tmp != 0) {
                    tmp += 1813;
                    marker = (char)(tmp - 1813);
                }
                break;
            // Value 0x62 from case -1359860722 reaches this case.
            case 'b':
                tmp = (marker ^ 14327) + 444 - 444 ^ 14327;
                if (tmp != 0) {
                    tmp += 444;
                    marker = (char)(tmp - 444);
                }
                break;
            case 'd':
                tmp = (marker ^ 30488) + 1761 - 1761 ^ 30488;
                if (tmp != 0) {
                    tmp += 1761;
                    marker = (char)(tmp - 1761);
                }
                break;
            case 'g':
                tmp = (marker ^ 6748) + 416 - 416 ^ 6748;
                if (tmp != 0) {
                    tmp += 416;
                    marker = (char)(tmp - 416);
                }
                break;
            case 'h':
                tmp = (marker ^ 11921) + 1100 - 1100 ^ 11921;
                if (tmp != 0) {
                    tmp += 1100;
                    marker = (char)(tmp - 1100);
                }
                break;
            case 'k':
                tmp = (marker ^ 25095) + 1487 - 1487 ^ 25095;
                if (tmp != 0) {
                    tmp += 1487;
                    marker = (char)(tmp - 1487);
                }
                break;
            case 'l':
                tmp = (marker ^ 12974) + 1803 - 1803 ^ 12974;
                if (tmp != 0) {
                    tmp += 1803;
                    marker = (char)(tmp - 1803);
                }
                break;
            case 'm':
                tmp = (marker ^ 1837) + 1180 - 1180 ^ 1837;
                if (tmp != 0) {
                    tmp += 1180;
                    marker = (char)(tmp - 1180);
                }
                break;
            case 'n':
                tmp = (marker ^ 5101) + 833 - 833 ^ 5101;
                if (tmp != 0) {
                    tmp += 833;
                    marker = (char)(tmp - 833);
                }
                break;
            case 'o':
                tmp = (marker ^ 15279) + 1157 - 1157 ^ 15279;
                if (tmp != 0) {
                    tmp += 1157;
                    marker = (char)(tmp - 1157);
                }
                break;
            // Value 0x70 from case 721789111 reaches this case.
            case 'p':
                tmp = (marker ^ 30284) + 1196 - 1196 ^ 30284;
                if (tmp != 0) {
                    tmp += 1196;
                    marker = (char)(tmp - 1196);
                }
                break;
            case 'q':
                tmp = (marker ^ 31067) + 139 - 139 ^ 31067;
                if (tmp != 0) {
                    tmp += 139;
                    marker = (char)(tmp - 139);
                }
                break;
            case 'r':
                tmp = (marker ^ 24340) + 73 - 73 ^ 24340;
                if (tmp != 0) {
                    tmp += 73;
                    marker = (char)(tmp - 73);
                }
                break;
            case 's':
                tmp = (marker ^ 23455) + 1994 - 1994 ^ 23455;
                if (tmp != 0) {
                    tmp += 1994;
                    marker = (char)(tmp - 1994);
                }
                break;
            case 't':
                tmp = (marker ^ 274) + 2002 - 2002 ^ 274;
                if (tmp != 0) {
                    tmp += 2002;
                    marker = (char)(tmp - 2002);
                }
                break;
            case 'u':
                tmp = (marker ^ 11207) + 597 - 597 ^ 11207;
                if (tmp != 0) {
                    tmp += 597;
                    marker = (char)(tmp - 597);
                }
                break;
            case 'w':
                tmp = (marker ^ 5065) + 924 - 924 ^ 5065;
                if (tmp != 0) {
                    tmp += 924;
                    marker = (char)(tmp - 924);
                }
                break;
            case 'x':
                tmp = (marker ^ 24054) + 665 - 665 ^ 24054;
                if (tmp != 0) {
                    tmp += 665;
                    marker = (char)(tmp - 665);
                }
                break;
            case 'y':
                tmp = (marker ^ 6327) + 99 - 99 ^ 6327;
                if (tmp != 0) {
                    tmp += 99;
                    marker = (char)(tmp - 99);
                }
                break;
            // Receives 0x7a from case 2118502756, as worked through there.
            case 'z':
                tmp = (marker ^ 19402) + 744 - 744 ^ 19402;
                if (tmp != 0) {
                    tmp += 744;
                    marker = (char)(tmp - 744);
                }
                break;
            case '{':
                tmp = (marker ^ 8138) + 1714 - 1714 ^ 8138;
                if (tmp != 0) {
                    tmp += 1714;
                    marker = (char)(tmp - 1714);
                }
                break;
            case '|':
                tmp = (marker ^ 20564) + 1567 - 1567 ^ 20564;
                if (tmp != 0) {
                    tmp += 1567;
                    marker = (char)(tmp - 1567);
                }
                break;
            case '}':
                tmp = (marker ^ 6228) + 1443 - 1443 ^ 6228;
                if (tmp != 0) {
                    tmp += 1443;
                    marker = (char)(tmp - 1443);
                }
                break;
            // This final case has no break, but as the last group it simply leaves the switch, the
            // same as the breaks above. Value 0x7e from case -2022604143 reaches it.
            case '~':
                // tmp ends as 126 here, nonzero, so marker is written back with the same
                // character.
                tmp = (marker ^ 668) + 978 - 978 ^ 668;
                if (tmp != 0) {
                    tmp += 978;
                    marker = (char)(tmp - 978);
                }
        }

        // Shared end of every path that left the second switch, which is every labelled
        // first-switch case except the one for index 0. It receives the host, dialog and button
        // number exactly as onClick got them.
        TextGenerationIdentityKt.onLoginConfirm(this.host, dialog, which);
    }
}

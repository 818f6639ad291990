/*
 * Handles a click on an account-management control by turning a stored integer action id into a
 * one-character selector and acting on it. The constructor keeps the id and a host object. onClick
 * scrambles the id with an XOR, a multiply, a subtraction and a second XOR, then matches the
 * result against a table of case values; each case yields a character code. A second switch on
 * that character either calls onIdUpdateClick or onHelpClick on the host as an
 * AccountManageActivity, or dismisses the host as a BottomSheetEditDialog. Which cast runs depends
 * only on actionId, so the host passed in must have the type that the id's path expects.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage;

import android.view.View;

import com.Belnofen.WoodenLetter.app.dialog.BottomSheetEditDialog;

/**
 * A View.OnClickListener whose branch is fixed when it is built. onClick reads only the two final
 * fields to choose a path, so a given instance takes the same path on every click. The host is not
 * reassigned, though its own state may differ from one click to the next.
 */
public final class AccountActionClickListener implements View.OnClickListener {

    /**
     * Input to the selector lookup in onClick. It is XORed with 0x682A before hashing, so actionId
     * 0x682A becomes key 0 and 0x682B becomes key 1. Being final, it cannot be changed to redirect
     * an existing listener; a new instance is needed.
     */
    public final int actionId;
    /**
     * Target of every action, held as Object and cast where it is used. It is cast to
     * AccountManageActivity for the apostrophe and underscore selectors and to
     * BottomSheetEditDialog on every dismiss path. A host of the wrong type for its actionId's
     * path throws ClassCastException on click, not at construction. A null host passes the cast
     * but throws NullPointerException when the method is invoked on it.
     */
    public final Object host;

    /**
     * Stores both arguments as given, with no type or range checks. A host that does not match the
     * path its actionId selects is found out only when onClick runs, so callers must pair each id
     * with the matching host kind.
     */
    public AccountActionClickListener(int i, Object obj) {
        this.actionId = i;
        this.host = obj;
    }

    /**
     * Works in two stages that share the local variable key. Stage one either replaces key with a
     * selector character code or dismisses and returns at once. Stage two switches on that
     * character. The View argument is not inspected; it is only forwarded to the two activity
     * callbacks.
     */
    @Override
    public final void onClick(View v) {
        // XOR with a constant can be undone, so different action ids always give different keys
        // here. For example, actionId 0x682B gives key 1 and 0x682A gives key 0, which the hash
        // below then spreads across the int range.
        int key = actionId ^ 0x682A;
        // Maps the action id to a selector character; unknown ids only dismiss the dialog.
        label:
        {
            // The hash computes key * 30361 - 9970, then XORs the result with 0x44E6, all in
            // wrapping 32-bit int arithmetic. Large keys therefore overflow, and case values fall
            // on both sides of zero. Since 30361 is odd, the multiply is one-to-one modulo 2^32,
            // and every step can be undone, so each case label matches exactly one actionId.
            // Example: key 1 gives 20391 (0x4FA7), and 0x4FA7 ^ 0x44E6 is 0x0B41, or 2881. That
            // matches no case, so it goes to default.
            switch ((key * 30361 - 9970) ^ 0x44E6) {
                // Worked example of the miss path for comparison: key 0 gives -9970, and -9970 ^
                // 0x44E6 is -25112, which is not a label, so that id dismisses. When a label does
                // match, as here, key is overwritten with a selector.
                case -2146696662:
                    // Each case assigns a constant of the form (x ^ k) ^ k. The two XORs with the
                    // same k cancel, leaving x. Here 0x50 ^ 0xD23 ^ 0xD23 is 0x50, or 80, the code
                    // of 'P'. The second switch has a plain break for 'P', so this id ends in
                    // dismissal.
                    key = (0x50 ^ 0xD23) ^ 0xD23;
                    // The selector just assigned is 80, which is nonzero, so this test succeeds.
                    // Control leaves the labeled block with key still holding 80 for the character
                    // switch below.
                    if (key != 0) {
                        break label;
                    }
                    key += 956;
                    key -= 956;
                    break label;
                case -2137852472:
                    // Same pattern with another mask: 0x23 ^ 0x406E ^ 0x406E is 0x23, or 35, the
                    // code of '#'. The second switch only breaks for '#', so this hash value also
                    // ends at the final dismiss.
                    key = (0x23 ^ 0x406E) ^ 0x406E;
                    if (key != 0) {
                        break label;
                    }
                    key += 2028;
                    key -= 2028;
                    break label;
                case -1930022863:
                    // 0x65 ^ 0x143 ^ 0x143 leaves 0x65, or 101, which is 'e'. The 'e' case in the
                    // character switch breaks, so the host is dismissed as a
                    // BottomSheetEditDialog.
                    key = (0x65 ^ 0x143) ^ 0x143;
                    if (key != 0) {
                        break label;
                    }
                    key += 1256;
                    key -= 1256;
                    break label;
                case -1737226078:
                    key = (0x4E ^ 0xA0B) ^ 0xA0B;
                    if (key != 0) {
                        break label;
                    }
                    key += 724;
                    key -= 724;
                    break label;
                case -1509084831:
                    key = (0x7D ^ 0x41AC) ^ 0x41AC;
                    if (key != 0) {
                        break label;
                    }
                    key += 63;
                    key -= 63;
                    break label;
                case -1468523765:
                    key = (0x7A ^ 0x2E74) ^ 0x2E74;
                    if (key != 0) {
                        break label;
                    }
                    key += 390;
                    key -= 390;
                    break label;
                case -1389542129:
                    key = (0x67 ^ 0x5D2C) ^ 0x5D2C;
                    if (key != 0) {
                        break label;
                    }
                    key += 951;
                    key -= 951;
                    break label;
                case -1298380264:
                    key = (0x2A ^ 0x4076) ^ 0x4076;
                    if (key != 0) {
                        break label;
                    }
                    key += 604;
                    key -= 604;
                    break label;
                case -1228449193:
                    key = (0x45 ^ 0x7315) ^ 0x7315;
                    if (key != 0) {
                        break label;
                    }
                    key += 374;
                    key -= 374;
                    break label;
                case -1220441932:
                    // Here the mask 0x44D1 cancels and leaves 0x29, or 41, the code of ')'. That
                    // selector is handled by a break, so this path reaches the trailing dismiss
                    // and needs a dialog host.
                    key = (0x29 ^ 0x44D1) ^ 0x44D1;
                    if (key != 0) {
                        break label;
                    }
                    key += 1671;
                    key -= 1671;
                    break label;
                case -1197890364:
                    key = (0x25 ^ 0x47C2) ^ 0x47C2;
                    if (key != 0) {
                        break label;
                    }
                    key += 1133;
                    key -= 1133;
                    break label;
                case -1189251570:
                    key = (0x40 ^ 0xB16) ^ 0xB16;
                    if (key != 0) {
                        break label;
                    }
                    key += 45;
                    key -= 45;
                    break label;
                case -1172077111:
                    key = (0x5C ^ 0x79E6) ^ 0x79E6;
                    if (key != 0) {
                        break label;
                    }
                    key += 1647;
                    key -= 1647;
                    break label;
                case -1161232049:
                    key = (0x28 ^ 0x112F) ^ 0x112F;
                    if (key != 0) {
                        break label;
                    }
                    key += 1880;
                    key -= 1880;
                    break label;
                case -1160160549:
                    // 0x33 ^ 0x7717 ^ 0x7717 gives 0x33, or 51, the digit '3'. Like most
                    // selectors, it only breaks in the second switch and leads to dismissal.
                    key = (0x33 ^ 0x7717) ^ 0x7717;
                    if (key != 0) {
                        break label;
                    }
                    key += 1850;
                    key -= 1850;
                    break label;
                case -1154090681:
                    key = (0x61 ^ 0x4010) ^ 0x4010;
                    if (key != 0) {
                        break label;
                    }
                    key += 701;
                    key -= 701;
                    break label;
                case -1091746954:
                    key = (0x59 ^ 0x2346) ^ 0x2346;
                    if (key != 0) {
                        break label;
                    }
                    key += 566;
                    key -= 566;
                    break label;
                case -1086662008:
                    key = (0x7E ^ 0x304F) ^ 0x304F;
                    if (key != 0) {
                        break label;
                    }
                    key += 1091;
                    key -= 1091;
                    break label;
                case -1022359246:
                    key = (0x24 ^ 0x6388) ^ 0x6388;
                    if (key != 0) {
                        break label;
                    }
                    key += 1082;
                    key -= 1082;
                    break label;
                case -934511956:
                    key = (0x4D ^ 0x1114) ^ 0x1114;
                    if (key != 0) {
                        break label;
                    }
                    key += 1634;
                    key -= 1634;
                    break label;
                case -827833364:
                    key = (0x3F ^ 0x7FCC) ^ 0x7FCC;
                    if (key != 0) {
                        break label;
                    }
                    key += 1624;
                    key -= 1624;
                    break label;
                case -823199592:
                    key = (0x78 ^ 0x1072) ^ 0x1072;
                    if (key != 0) {
                        break label;
                    }
                    key += 1906;
                    key -= 1906;
                    break label;
                case -773576103:
                    key = (0x62 ^ 0x4F69) ^ 0x4F69;
                    if (key != 0) {
                        break label;
                    }
                    key += 758;
                    key -= 758;
                    break label;
                case -730065798:
                    key = (0x20 ^ 0x49B4) ^ 0x49B4;
                    if (key != 0) {
                        break label;
                    }
                    key += 1705;
                    key -= 1705;
                    break label;
                case -688595410:
                    key = (0x39 ^ 0x4EA6) ^ 0x4EA6;
                    if (key != 0) {
                        break label;
                    }
                    key += 1708;
                    key -= 1708;
                    break label;
                case -662474236:
                    key = (0x7B ^ 0x342C) ^ 0x342C;
                    if (key != 0) {
                        break label;
                    }
                    key += 296;
                    key -= 296;
                    break label;
                case -596020921:
                    key = (0x22 ^ 0x2454) ^ 0x2454;
                    if (key != 0) {
                        break label;
                    }
                    key += 1680;
                    key -= 1680;
                    break label;
                case -570876038:
                    key = (0x5B ^ 0x3F2) ^ 0x3F2;
                    if (key != 0) {
                        break label;
                    }
                    key += 1058;
                    key -= 1058;
                    break label;
                case -507606043:
                    // The mask 0xAFC cancels, leaving 0x60, or 96, the backquote. The character
                    // switch has a matching case that breaks, so this ends in dismissal.
                    key = (0x60 ^ 0xAFC) ^ 0xAFC;
                    if (key != 0) {
                        break label;
                    }
                    key += 1473;
                    key -= 1473;
                    break label;
                case -380828409:
                    key = (0x6F ^ 0x4144) ^ 0x4144;
                    if (key != 0) {
                        break label;
                    }
                    key += 501;
                    key -= 501;
                    break label;
                case -214205282:
                    key = (0x7C ^ 0x1514) ^ 0x1514;
                    if (key != 0) {
                        break label;
                    }
                    key += 51;
                    key -= 51;
                    break label;
                case -206254678:
                    key = (0x2D ^ 0x7421) ^ 0x7421;
                    if (key != 0) {
                        break label;
                    }
                    key += 118;
                    key -= 118;
                    break label;
                case -174190064:
                    key = (0x56 ^ 0x4DF9) ^ 0x4DF9;
                    if (key != 0) {
                        break label;
                    }
                    key += 442;
                    key -= 442;
                    break label;
                case -50739706:
                    // 0x31 survives the double XOR with 0x6094. That is 49, the digit '1', which
                    // the second switch also sends to the trailing dismiss.
                    key = (0x31 ^ 0x6094) ^ 0x6094;
                    if (key != 0) {
                        break label;
                    }
                    key += 34;
                    key -= 34;
                    break label;
                case 7861063:
                    key = (0x3C ^ 0xE90) ^ 0xE90;
                    if (key != 0) {
                        break label;
                    }
                    key += 1941;
                    key -= 1941;
                    break label;
                case 37996776:
                    key = (0x4A ^ 0x1434) ^ 0x1434;
                    if (key != 0) {
                        break label;
                    }
                    key += 119;
                    key -= 119;
                    break label;
                case 70271828:
                    key = (0x3E ^ 0x3C86) ^ 0x3C86;
                    if (key != 0) {
                        break label;
                    }
                    key += 1250;
                    key -= 1250;
                    break label;
                case 110188293:
                    key = (0x72 ^ 0x67FA) ^ 0x67FA;
                    if (key != 0) {
                        break label;
                    }
                    key += 290;
                    key -= 290;
                    break label;
                case 115605699:
                    key = (0x2F ^ 0x48EE) ^ 0x48EE;
                    if (key != 0) {
                        break label;
                    }
                    key += 1091;
                    key -= 1091;
                    break label;
                case 132539887:
                    key = (0x6B ^ 0x3C8C) ^ 0x3C8C;
                    if (key != 0) {
                        break label;
                    }
                    key += 685;
                    key -= 685;
                    break label;
                case 138347463:
                    key = (0x32 ^ 0x2725) ^ 0x2725;
                    if (key != 0) {
                        break label;
                    }
                    key += 362;
                    key -= 362;
                    break label;
                case 219278308:
                    key = (0x2C ^ 0x7514) ^ 0x7514;
                    if (key != 0) {
                        break label;
                    }
                    key += 1675;
                    key -= 1675;
                    break label;
                case 234291768:
                    key = (0x2B ^ 0x3210) ^ 0x3210;
                    if (key != 0) {
                        break label;
                    }
                    key += 80;
                    key -= 80;
                    break label;
                case 394758430:
                    key = (0x26 ^ 0x791D) ^ 0x791D;
                    if (key != 0) {
                        break label;
                    }
                    key += 491;
                    key -= 491;
                    break label;
                case 460932950:
                    key = (0x5A ^ 0x7CBA) ^ 0x7CBA;
                    if (key != 0) {
                        break label;
                    }
                    key += 383;
                    key -= 383;
                    break label;
                case 556370692:
                    key = (0x21 ^ 0x1F8D) ^ 0x1F8D;
                    if (key != 0) {
                        break label;
                    }
                    key += 691;
                    key -= 691;
                    break label;
                case 611247533:
                    key = (0x34 ^ 0x7811) ^ 0x7811;
                    if (key != 0) {
                        break label;
                    }
                    key += 1318;
                    key -= 1318;
                    break label;
                case 612252834:
                    key = (0x58 ^ 0x88A) ^ 0x88A;
                    if (key != 0) {
                        break label;
                    }
                    key += 911;
                    key -= 911;
                    break label;
                case 694705451:
                    key = (0x55 ^ 0xB41) ^ 0xB41;
                    if (key != 0) {
                        break label;
                    }
                    key += 990;
                    key -= 990;
                    break label;
                case 732835852:
                    key = (0x5E ^ 0x2578) ^ 0x2578;
                    if (key != 0) {
                        break label;
                    }
                    key += 1956;
                    key -= 1956;
                    break label;
                case 763402905:
                    key = (0x63 ^ 0x991) ^ 0x991;
                    if (key != 0) {
                        break label;
                    }
                    key += 784;
                    key -= 784;
                    break label;
                case 809579214:
                    // 0x5F ^ 0x30A2 ^ 0x30A2 is 0x5F, or 95, the underscore. It is the only label
                    // in this switch that yields 95. Because each label matches one actionId,
                    // exactly one id reaches onHelpClick.
                    key = (0x5F ^ 0x30A2) ^ 0x30A2;
                    if (key != 0) {
                        break label;
                    }
                    key += 121;
                    key -= 121;
                    break label;
                case 809609255:
                    // 0x27 ^ 0x27B0 ^ 0x27B0 leaves 0x27, or 39, the apostrophe. No other case
                    // here produces 39, so only the single actionId that hashes to this label
                    // leads to onIdUpdateClick.
                    key = (0x27 ^ 0x27B0) ^ 0x27B0;
                    if (key != 0) {
                        break label;
                    }
                    key += 1220;
                    key -= 1220;
                    break label;
                case 865072395:
                    key = (0x54 ^ 0x1B49) ^ 0x1B49;
                    if (key != 0) {
                        break label;
                    }
                    key += 1440;
                    key -= 1440;
                    break label;
                case 904303088:
                    key = (0x3B ^ 0x5121) ^ 0x5121;
                    if (key != 0) {
                        break label;
                    }
                    key += 1892;
                    key -= 1892;
                    break label;
                case 1010127412:
                    key = (0x44 ^ 0x2726) ^ 0x2726;
                    if (key != 0) {
                        break label;
                    }
                    key += 599;
                    key -= 599;
                    break label;
                case 1091231745:
                    key = (0x79 ^ 0x5ECA) ^ 0x5ECA;
                    if (key != 0) {
                        break label;
                    }
                    key += 794;
                    key -= 794;
                    break label;
                case 1194637507:
                    key = (0x38 ^ 0x460D) ^ 0x460D;
                    if (key != 0) {
                        break label;
                    }
                    key += 1230;
                    key -= 1230;
                    break label;
                case 1265336051:
                    key = (0x5D ^ 0x21CE) ^ 0x21CE;
                    if (key != 0) {
                        break label;
                    }
                    key += 674;
                    key -= 674;
                    break label;
                case 1424138742:
                    key = (0x74 ^ 0x6ADD) ^ 0x6ADD;
                    if (key != 0) {
                        break label;
                    }
                    key += 70;
                    key -= 70;
                    break label;
                case 1689189981:
                    key = (0x73 ^ 0x7062) ^ 0x7062;
                    if (key != 0) {
                        break label;
                    }
                    key += 1560;
                    key -= 1560;
                    break label;
                case 1701005541:
                    // 0x4B ^ 0x6E6 ^ 0x6E6 is 0x4B, or 75, which is 'K'. That case breaks in the
                    // character switch, so the host is dismissed.
                    key = (0x4B ^ 0x6E6) ^ 0x6E6;
                    if (key != 0) {
                        break label;
                    }
                    key += 1995;
                    key -= 1995;
                    break label;
                case 1716739752:
                    key = (0x30 ^ 0x54C) ^ 0x54C;
                    if (key != 0) {
                        break label;
                    }
                    key += 872;
                    key -= 872;
                    break label;
                case 1721525241:
                    key = (0x68 ^ 0x1596) ^ 0x1596;
                    if (key != 0) {
                        break label;
                    }
                    key += 137;
                    key -= 137;
                    break label;
                case 1758311290:
                    key = (0x2E ^ 0x686A) ^ 0x686A;
                    if (key != 0) {
                        break label;
                    }
                    key += 2012;
                    key -= 2012;
                    break label;
                case 1860833770:
                    key = (0x3A ^ 0x2542) ^ 0x2542;
                    if (key != 0) {
                        break label;
                    }
                    key += 554;
                    key -= 554;
                    break label;
                case 1916767332:
                    key = (0x3D ^ 0x6743) ^ 0x6743;
                    if (key != 0) {
                        break label;
                    }
                    key += 1351;
                    key -= 1351;
                    break label;
                case 2094383089:
                    key = (0x43 ^ 0x1E20) ^ 0x1E20;
                    if (key != 0) {
                        break label;
                    }
                    key += 1881;
                    key -= 1881;
                    break label;
                case 2107319755:
                    key = (0x42 ^ 0x7A52) ^ 0x7A52;
                    if (key != 0) {
                        break label;
                    }
                    key += 1436;
                    key -= 1436;
                    break label;
                case 2128787194:
                    key = (0x6A ^ 0x7F24) ^ 0x7F24;
                    if (key != 0) {
                        break label;
                    }
                    key += 398;
                    key -= 398;
                    break label;
                case 2146731791:
                    // Last labeled case: 0x66 ^ 0x26BF ^ 0x26BF leaves 0x66, or 102, which is 'f'.
                    // It follows the same break-then-dismiss route as the other non-action
                    // selectors.
                    key = (0x66 ^ 0x26BF) ^ 0x26BF;
                    if (key != 0) {
                        break label;
                    }
                    key += 1107;
                    key -= 1107;
                    break label;
                // Any hash value without a label lands here, which covers every action id except
                // the one per label above, such as ids 0x682A and 0x682B. On this path the host
                // must be a BottomSheetEditDialog.
                default:
                    ((BottomSheetEditDialog) this.host).dismiss();
                    // Returning here skips the character switch and the trailing dismiss. An
                    // unmatched id therefore triggers exactly one dismiss call instead of two.
                    return;
            }
        }
        // '\'' and '_' run an activity action; every other selector dismisses the dialog.
        char c = (char) key;
        // Cases that only break fall through to the dismiss call after this switch. A character
        // with no label there would also reach that call. Only the apostrophe and underscore cases
        // return early.
        switch (c) {
            case ' ': {
                // check works out to c again because the two XORs cancel. For the space it is 32,
                // which is nonzero, so the else branch runs. Both branches break, so the result is
                // the same dismissal either way.
                int check = (c ^ 0x7A30) ^ 0x7A30;
                if (check == 0) {
                    check += 146;
                    int rest = check - 146;
                    break;
                } else {
                    break;
                }
            }
            case '!': {
                // For '!', check is 33, so the else break is taken and execution continues at the
                // dismiss after the switch.
                int check = (c ^ 0x7723) ^ 0x7723;
                if (check == 0) {
                    check += 12;
                    int rest = check - 12;
                    break;
                } else {
                    break;
                }
            }
            case '\"': {
                int check = (c ^ 0x6A83) ^ 0x6A83;
                if (check == 0) {
                    check += 763;
                    int rest = check - 763;
                    break;
                } else {
                    break;
                }
            }
            case '#': {
                int check = (c ^ 0x6747) ^ 0x6747;
                if (check == 0) {
                    check += 1369;
                    int rest = check - 1369;
                    break;
                } else {
                    break;
                }
            }
            case '$': {
                int check = (c ^ 0x5F30) ^ 0x5F30;
                if (check == 0) {
                    check += 1835;
                    int rest = check - 1835;
                    break;
                } else {
                    break;
                }
            }
            case '%': {
                int check = (c ^ 0x5B7B) ^ 0x5B7B;
                if (check == 0) {
                    check += 1832;
                    int rest = check - 1832;
                    break;
                } else {
                    break;
                }
            }
            case '&': {
                int check = (c ^ 0x7185) ^ 0x7185;
                if (check == 0) {
                    check += 533;
                    int rest = check - 533;
                    break;
                } else {
                    break;
                }
            }
            case '\'': {
                // For the apostrophe, check is 39, which is nonzero, so the else branch runs. Both
                // branches make the same onIdUpdateClick call, so the result does not depend on
                // this test.
                int check = (c ^ 0x5C24) ^ 0x5C24;
                if (check == 0) {
                    check += 884;
                    int rest = check - 884;
                    ((AccountManageActivity) this.host).onIdUpdateClick(v);
                    // The return keeps the trailing dismiss from running. That line would cast
                    // this same host, an AccountManageActivity here, to BottomSheetEditDialog.
                    return;
                } else {
                    ((AccountManageActivity) this.host).onIdUpdateClick(v);
                    // This is the return actually reached when check is 39. Like the one above, it
                    // ends the click after the activity callback, and no dismiss follows.
                    return;
                }
            }
            case '(': {
                int check = (c ^ 0x6940) ^ 0x6940;
                if (check == 0) {
                    check += 1895;
                    int rest = check - 1895;
                    break;
                } else {
                    break;
                }
            }
            case ')': {
                int check = (c ^ 0x5D28) ^ 0x5D28;
                if (check == 0) {
                    check += 1597;
                    int rest = check - 1597;
                    break;
                } else {
                    break;
                }
            }
            case '*': {
                int check = (c ^ 0x1B26) ^ 0x1B26;
                if (check == 0) {
                    check += 273;
                    int rest = check - 273;
                    break;
                } else {
                    break;
                }
            }
            case '+': {
                int check = (c ^ 0x7DAF) ^ 0x7DAF;
                if (check == 0) {
                    check += 22;
                    int rest = check - 22;
                    break;
                } else {
                    break;
                }
            }
            case ',': {
                int check = (c ^ 0x7BD8) ^ 0x7BD8;
                if (check == 0) {
                    check += 396;
                    int rest = check - 396;
                    break;
                } else {
                    break;
                }
            }
            case '-': {
                int check = (c ^ 0x5CDB) ^ 0x5CDB;
                if (check == 0) {
                    check += 514;
                    int rest = check - 514;
                    break;
                } else {
                    break;
                }
            }
            case '.': {
                int check = (c ^ 0x72AC) ^ 0x72AC;
                if (check == 0) {
                    check += 1108;
                    int rest = check - 1108;
                    break;
                } else {
                    break;
                }
            }
            case '/': {
                int check = (c ^ 0x707B) ^ 0x707B;
                if (check == 0) {
                    check += 978;
                    int rest = check - 978;
                    break;
                } else {
                    break;
                }
            }
            case '0': {
                // For '0', check is 48, so the else break runs. Unlike the action selectors,
                // digits end at the trailing dismiss.
                int check = (c ^ 0x31C0) ^ 0x31C0;
                if (check == 0) {
                    check += 1443;
                    int rest = check - 1443;
                    break;
                } else {
                    break;
                }
            }
            case '1': {
                int check = (c ^ 0x484F) ^ 0x484F;
                if (check == 0) {
                    check += 475;
                    int rest = check - 475;
                    break;
                } else {
                    break;
                }
            }
            case '2': {
                int check = (c ^ 0x300B) ^ 0x300B;
                if (check == 0) {
                    check += 480;
                    int rest = check - 480;
                    break;
                } else {
                    break;
                }
            }
            case '3': {
                int check = (c ^ 0x57AD) ^ 0x57AD;
                if (check == 0) {
                    check += 1583;
                    int rest = check - 1583;
                    break;
                } else {
                    break;
                }
            }
            case '4': {
                int check = (c ^ 0x7F85) ^ 0x7F85;
                if (check == 0) {
                    check += 2029;
                    int rest = check - 2029;
                    break;
                } else {
                    break;
                }
            }
            case '8': {
                int check = (c ^ 0x5589) ^ 0x5589;
                if (check == 0) {
                    check += 481;
                    int rest = check - 481;
                    break;
                } else {
                    break;
                }
            }
            case '9': {
                int check = (c ^ 0x3BE7) ^ 0x3BE7;
                if (check == 0) {
                    check += 789;
                    int rest = check - 789;
                    break;
                } else {
                    break;
                }
            }
            case ':': {
                int check = (c ^ 0x8ED) ^ 0x8ED;
                if (check == 0) {
                    check += 1016;
                    int rest = check - 1016;
                    break;
                } else {
                    break;
                }
            }
            case ';': {
                int check = (c ^ 0x3177) ^ 0x3177;
                if (check == 0) {
                    check += 926;
                    int rest = check - 926;
                    break;
                } else {
                    break;
                }
            }
            case '<': {
                int check = (c ^ 0x29C1) ^ 0x29C1;
                if (check == 0) {
                    check += 921;
                    int rest = check - 921;
                    break;
                } else {
                    break;
                }
            }
            case '=': {
                int check = (c ^ 0x1853) ^ 0x1853;
                if (check == 0) {
                    check += 1125;
                    int rest = check - 1125;
                    break;
                } else {
                    break;
                }
            }
            case '>': {
                int check = (c ^ 0x64B9) ^ 0x64B9;
                if (check == 0) {
                    check += 500;
                    int rest = check - 500;
                    break;
                } else {
                    break;
                }
            }
            case '?': {
                int check = (c ^ 0x1040) ^ 0x1040;
                if (check == 0) {
                    check += 215;
                    int rest = check - 215;
                    break;
                } else {
                    break;
                }
            }
            case '@': {
                // '@' gives check 64, which is nonzero, so control breaks out of the switch to the
                // dismiss call.
                int check = (c ^ 0x400C) ^ 0x400C;
                if (check == 0) {
                    check += 1721;
                    int rest = check - 1721;
                    break;
                } else {
                    break;
                }
            }
            case 'B': {
                // For 'B', check is 66. The else break takes the usual path to the trailing
                // dismiss.
                int check = (c ^ 0x1F39) ^ 0x1F39;
                if (check == 0) {
                    check += 480;
                    int rest = check - 480;
                    break;
                } else {
                    break;
                }
            }
            case 'C': {
                int check = (c ^ 0x3A64) ^ 0x3A64;
                if (check == 0) {
                    check += 209;
                    int rest = check - 209;
                    break;
                } else {
                    break;
                }
            }
            case 'D': {
                int check = (c ^ 0x4888) ^ 0x4888;
                if (check == 0) {
                    check += 2015;
                    int rest = check - 2015;
                    break;
                } else {
                    break;
                }
            }
            case 'E': {
                int check = (c ^ 0x4BD2) ^ 0x4BD2;
                if (check == 0) {
                    check += 653;
                    int rest = check - 653;
                    break;
                } else {
                    break;
                }
            }
            case 'J': {
                int check = (c ^ 0x1264) ^ 0x1264;
                if (check == 0) {
                    check += 1090;
                    int rest = check - 1090;
                    break;
                } else {
                    break;
                }
            }
            case 'K': {
                int check = (c ^ 0x406A) ^ 0x406A;
                if (check == 0) {
                    check += 888;
                    int rest = check - 888;
                    break;
                } else {
                    break;
                }
            }
            case 'M': {
                int check = (c ^ 0x6EED) ^ 0x6EED;
                if (check == 0) {
                    check += 286;
                    int rest = check - 286;
                    break;
                } else {
                    break;
                }
            }
            case 'N': {
                int check = (c ^ 0x78B9) ^ 0x78B9;
                if (check == 0) {
                    check += 2021;
                    int rest = check - 2021;
                    break;
                } else {
                    break;
                }
            }
            case 'P': {
                int check = (c ^ 0x1DC7) ^ 0x1DC7;
                if (check == 0) {
                    check += 1646;
                    int rest = check - 1646;
                    break;
                } else {
                    break;
                }
            }
            case 'T': {
                int check = (c ^ 0x26D1) ^ 0x26D1;
                if (check == 0) {
                    check += 210;
                    int rest = check - 210;
                    break;
                } else {
                    break;
                }
            }
            case 'U': {
                int check = (c ^ 0x4462) ^ 0x4462;
                if (check == 0) {
                    check += 450;
                    int rest = check - 450;
                    break;
                } else {
                    break;
                }
            }
            case 'V': {
                int check = (c ^ 0x1D73) ^ 0x1D73;
                if (check == 0) {
                    check += 1239;
                    int rest = check - 1239;
                    break;
                } else {
                    break;
                }
            }
            case 'X': {
                // 'X' gives check 88, which is nonzero, so the else break runs and the dialog host
                // is dismissed.
                int check = (c ^ 0x6FF7) ^ 0x6FF7;
                if (check == 0) {
                    check += 1152;
                    int rest = check - 1152;
                    break;
                } else {
                    break;
                }
            }
            case 'Y': {
                int check = (c ^ 0x7B51) ^ 0x7B51;
                if (check == 0) {
                    check += 1342;
                    int rest = check - 1342;
                    break;
                } else {
                    break;
                }
            }
            case 'Z': {
                int check = (c ^ 0x6F4B) ^ 0x6F4B;
                if (check == 0) {
                    check += 1859;
                    int rest = check - 1859;
                    break;
                } else {
                    break;
                }
            }
            case '[': {
                int check = (c ^ 0x563F) ^ 0x563F;
                if (check == 0) {
                    check += 1307;
                    int rest = check - 1307;
                    break;
                } else {
                    break;
                }
            }
            case '\\': {
                int check = (c ^ 0x4384) ^ 0x4384;
                if (check == 0) {
                    check += 1663;
                    int rest = check - 1663;
                    break;
                } else {
                    break;
                }
            }
            case ']': {
                int check = (c ^ 0x53F0) ^ 0x53F0;
                if (check == 0) {
                    check += 1120;
                    int rest = check - 1120;
                    break;
                } else {
                    break;
                }
            }
            case '^': {
                // For '^', the XOR pair with 0x3201 cancels to 94, which is nonzero, so the switch
                // is left by the else break.
                int check = (c ^ 0x3201) ^ 0x3201;
                if (check == 0) {
                    check += 213;
                    int rest = check - 213;
                    break;
                } else {
                    break;
                }
            }
            // The second selector that reaches the activity. It calls onHelpClick instead
            // of onIdUpdateClick, with the same rule that host must be an
            // AccountManageActivity.
            case '_': {
                // check evaluates to 95, the code of '_', so the else branch is the one taken. Its
                // call matches the if branch, so the result does not depend on the test.
                int check = (c ^ 0x3F01) ^ 0x3F01;
                if (check == 0) {
                    check += 200;
                    int rest = check - 200;
                    ((AccountManageActivity) this.host).onHelpClick(v);
                    // Ending here keeps a help click from also running the trailing dismiss, which
                    // would cast the activity host to BottomSheetEditDialog.
                    return;
                } else {
                    ((AccountManageActivity) this.host).onHelpClick(v);
                    // The return reached in practice for the underscore, since check is 95. Like
                    // the apostrophe path, it exits before the final cast.
                    return;
                }
            }
            case '`': {
                int check = (c ^ 0x1CAB) ^ 0x1CAB;
                if (check == 0) {
                    check += 1951;
                    int rest = check - 1951;
                    break;
                } else {
                    break;
                }
            }
            case 'a': {
                int check = (c ^ 0x6E1E) ^ 0x6E1E;
                if (check == 0) {
                    check += 1419;
                    int rest = check - 1419;
                    break;
                } else {
                    break;
                }
            }
            case 'b': {
                int check = (c ^ 0x11B0) ^ 0x11B0;
                if (check == 0) {
                    check += 1409;
                    int rest = check - 1409;
                    break;
                } else {
                    break;
                }
            }
            case 'c': {
                // 'c' gives check 99, which is nonzero. The else break sends control to the
                // trailing dismiss.
                int check = (c ^ 0x24CA) ^ 0x24CA;
                if (check == 0) {
                    check += 694;
                    int rest = check - 694;
                    break;
                } else {
                    break;
                }
            }
            case 'e': {
                int check = (c ^ 0x38DF) ^ 0x38DF;
                if (check == 0) {
                    check += 311;
                    int rest = check - 311;
                    break;
                } else {
                    break;
                }
            }
            case 'f': {
                int check = (c ^ 0x7229) ^ 0x7229;
                if (check == 0) {
                    check += 384;
                    int rest = check - 384;
                    break;
                } else {
                    break;
                }
            }
            case 'g': {
                int check = (c ^ 0x3F9A) ^ 0x3F9A;
                if (check == 0) {
                    check += 1425;
                    int rest = check - 1425;
                    break;
                } else {
                    break;
                }
            }
            case 'h': {
                int check = (c ^ 0x57B6) ^ 0x57B6;
                if (check == 0) {
                    check += 1549;
                    int rest = check - 1549;
                    break;
                } else {
                    break;
                }
            }
            case 'j': {
                int check = (c ^ 0xB32) ^ 0xB32;
                if (check == 0) {
                    check += 2005;
                    int rest = check - 2005;
                    break;
                } else {
                    break;
                }
            }
            case 'k': {
                int check = (c ^ 0x2257) ^ 0x2257;
                if (check == 0) {
                    check += 2014;
                    int rest = check - 2014;
                    break;
                } else {
                    break;
                }
            }
            case 'o': {
                int check = (c ^ 0x25C1) ^ 0x25C1;
                if (check == 0) {
                    check += 1102;
                    int rest = check - 1102;
                    break;
                } else {
                    break;
                }
            }
            case 'r': {
                int check = (c ^ 0x778C) ^ 0x778C;
                if (check == 0) {
                    check += 1868;
                    int rest = check - 1868;
                    break;
                } else {
                    break;
                }
            }
            case 's': {
                // For 's', check is 115, so the else break runs and the click ends with the dialog
                // dismissed.
                int check = (c ^ 0x47EC) ^ 0x47EC;
                if (check == 0) {
                    check += 983;
                    int rest = check - 983;
                    break;
                } else {
                    break;
                }
            }
            case 't': {
                int check = (c ^ 0x4254) ^ 0x4254;
                if (check == 0) {
                    check += 673;
                    int rest = check - 673;
                    break;
                } else {
                    break;
                }
            }
            case 'x': {
                int check = (c ^ 0x3A96) ^ 0x3A96;
                if (check == 0) {
                    check += 1143;
                    int rest = check - 1143;
                    break;
                } else {
                    break;
                }
            }
            case 'y': {
                int check = (c ^ 0x693B) ^ 0x693B;
                if (check == 0) {
                    check += 1928;
                    int rest = check - 1928;
                    break;
                } else {
                    break;
                }
            }
            case 'z': {
                // 'z' gives check 122. The XOR pair with 0x630 cancels, and the nonzero value
                // takes the else break.
                int check = (c ^ 0x630) ^ 0x630;
                if (check == 0) {
                    check += 383;
                    int rest = check - 383;
                    break;
                } else {
                    break;
                }
            }
            case '{': {
                int check = (c ^ 0x78EC) ^ 0x78EC;
                if (check == 0) {
                    check += 290;
                    int rest = check - 290;
                    break;
                } else {
                    break;
                }
            }
            case '|': {
                int check = (c ^ 0x734) ^ 0x734;
                if (check == 0) {
                    check += 78;
                    int rest = check - 78;
                    break;
                } else {
                    break;
                }
            }
            case '}': {
                int check = (c ^ 0x354B) ^ 0x354B;
                if (check == 0) {
                    check += 1636;
                    int rest = check - 1636;
                    break;
                } else {
                    break;
                }
            }
            case '~': {
                // The last label: '~' gives check 126, which is nonzero. Its break reaches the
                // final dismiss, which runs for every selector except the apostrophe and the
                // underscore.
                int check = (c ^ 0x3B10) ^ 0x3B10;
                if (check == 0) {
                    check += 266;
                    int rest = check - 266;
                    break;
                } else {
                    break;
                }
            }
        }
        ((BottomSheetEditDialog) this.host).dismiss();
    }
}

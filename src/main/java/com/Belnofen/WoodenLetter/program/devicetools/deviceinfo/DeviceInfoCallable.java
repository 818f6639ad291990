/*
 * Holds an activity, an arbitrary payload and an integer selector, and on invoke routes the
 * payload to one of three static handlers on DeviceInfoActivity: handleRow, handleTestItem or
 * handleDeviceInfoItem. Routing runs in two stages. First the selector is scrambled with int
 * arithmetic and matched against a table of case constants, each of which sets a small code. That
 * code, read as a char, is then matched in a second switch, where only '#' and ',' reach the
 * TestItem and DeviceInfoItem handlers, and every other outcome ends in handleRow. Every path
 * passes the stored activity as the handler's first argument and returns the handler's result
 * unchanged.
 */
package com.Belnofen.WoodenLetter.program.devicetools.deviceinfo;

// Deferred call into DeviceInfoActivity; the selector decides which handler receives the captured item.
public final class DeviceInfoCallable implements blocks.ResultSupplier {
    /**
     * The only input to routing. Because the field is final and invoke reads nothing else,
     * repeated calls on one instance always take the same branch.
     */
    public final int selector;
    /**
     * Passed as the first argument to whichever static handler is chosen. This class never calls
     * methods on it directly.
     */
    public final DeviceInfoActivity context;
    /**
     * Cast to Row, TestItem or DeviceInfoActivity.DeviceInfoItem depending on the branch taken. A
     * payload of any other type makes that cast throw ClassCastException, while a null payload
     * passes every cast and reaches the handler as null.
     */
    public final Object item;

    /**
     * The parameter order (activity, payload, selector) differs from the field declaration order,
     * so callers must pass the selector last. No argument is checked or copied here; the
     * references are stored as given.
     */
    public DeviceInfoCallable(DeviceInfoActivity activity, Object payload, int selector) {
        this.selector = selector;
        this.context = activity;
        this.item = payload;
    }

    /**
     * All work is deferred to this call, so constructing the object has no effect on the activity
     * until a ResultSupplier user invokes it.
     */
    @Override
    public final Object invoke() {
        // Assigned in every matching case of the first switch, while the default branch returns
        // before it is read. That satisfies Java's definite-assignment rule for the char cast
        // after the switch.
        int magic;
        // The expression uses int arithmetic, so the multiplication wraps modulo 2^32, and the
        // case constants are compared against wrapped values. Worked example for selector 0: 0 ^
        // 0x1865 = 6245, times 21357 is 133374465, plus 23292 is 133397757 (0x07F37CFD), and xor
        // 0xFFFFF560 gives 0xF80C899D, which is -133396067 as an int.
        switch (((selector ^ 0x1865) * 21357 + 23292) ^ 0xfffff560) {
            // Case labels hold scrambled values, not selectors. Routing a new selector means
            // running it through the expression above and using the result as the label.
            case -2147130469: {
                // Each case assignment has the form ((v ^ k) + n - n) ^ k. The added and
                // subtracted n cancel, and xoring twice with k cancels, so magic ends up equal to
                // v, here 0x67. The same identity holds in every case below, each yielding its own
                // first operand.
                magic = ((0x67 ^ 0x159B) + 1393 - 1393) ^ 0x159B;
                int unused = magic + 1393 - 1393;
                break;
            }
            case -2146004887: {
                magic = ((0x60 ^ 0x7053) + 683 - 683) ^ 0x7053;
                int unused = magic + 683 - 683;
                break;
            }
            case -2127914141: {
                magic = ((0x27 ^ 0x2B22) + 170 - 170) ^ 0x2B22;
                int unused = magic + 170 - 170;
                break;
            }
            case -1960856363: {
                magic = ((0x5E ^ 0x508A) + 366 - 366) ^ 0x508A;
                int unused = magic + 366 - 366;
                break;
            }
            case -1907448968: {
                magic = ((0x7E ^ 0x6273) + 636 - 636) ^ 0x6273;
                int unused = magic + 636 - 636;
                break;
            }
            case -1889136317: {
                magic = ((0x33 ^ 0x372A) + 1486 - 1486) ^ 0x372A;
                int unused = magic + 1486 - 1486;
                break;
            }
            case -1763279753: {
                magic = ((0x45 ^ 0x6457) + 99 - 99) ^ 0x6457;
                int unused = magic + 99 - 99;
                break;
            }
            case -1724357246: {
                magic = ((0x3A ^ 0x2098) + 1806 - 1806) ^ 0x2098;
                int unused = magic + 1806 - 1806;
                break;
            }
            case -1720426236: {
                magic = ((0x2A ^ 0x3D) + 640 - 640) ^ 0x3D;
                int unused = magic + 640 - 640;
                break;
            }
            case -1675827065: {
                magic = ((0x20 ^ 0x6851) + 429 - 429) ^ 0x6851;
                int unused = magic + 429 - 429;
                break;
            }
            case -1413938624: {
                magic = ((0x3B ^ 0x4556) + 1455 - 1455) ^ 0x4556;
                int unused = magic + 1455 - 1455;
                break;
            }
            case -1409580621: {
                magic = ((0x71 ^ 0x2124) + 1228 - 1228) ^ 0x2124;
                int unused = magic + 1228 - 1228;
                break;
            }
            case -1395615895: {
                magic = ((0x5B ^ 0x18CA) + 1130 - 1130) ^ 0x18CA;
                int unused = magic + 1130 - 1130;
                break;
            }
            case -1340607842: {
                magic = ((0x22 ^ 0x5213) + 1115 - 1115) ^ 0x5213;
                int unused = magic + 1115 - 1115;
                break;
            }
            case -1303220155: {
                magic = ((0x2F ^ 0x1598) + 1190 - 1190) ^ 0x1598;
                int unused = magic + 1190 - 1190;
                break;
            }
            case -1181166743: {
                magic = ((0x24 ^ 0x116B) + 1699 - 1699) ^ 0x116B;
                int unused = magic + 1699 - 1699;
                break;
            }
            case -1119924530: {
                magic = ((0x42 ^ 0x74E7) + 1803 - 1803) ^ 0x74E7;
                int unused = magic + 1803 - 1803;
                break;
            }
            case -990236251: {
                magic = ((0x3F ^ 0x5F97) + 806 - 806) ^ 0x5F97;
                int unused = magic + 806 - 806;
                break;
            }
            case -988196246: {
                magic = ((0x35 ^ 0x274F) + 1636 - 1636) ^ 0x274F;
                int unused = magic + 1636 - 1636;
                break;
            }
            case -973042391: {
                magic = ((0x2D ^ 0x637D) + 299 - 299) ^ 0x637D;
                int unused = magic + 299 - 299;
                break;
            }
            case -763279103: {
                magic = ((0x3D ^ 0x7072) + 1537 - 1537) ^ 0x7072;
                int unused = magic + 1537 - 1537;
                break;
            }
            case -559932520: {
                magic = ((0x7B ^ 0xD00) + 1503 - 1503) ^ 0xD00;
                int unused = magic + 1503 - 1503;
                break;
            }
            case -430753133: {
                magic = ((0x34 ^ 0x384C) + 707 - 707) ^ 0x384C;
                int unused = magic + 707 - 707;
                break;
            }
            case -408053970: {
                magic = ((0x3E ^ 0x3CBA) + 1556 - 1556) ^ 0x3CBA;
                int unused = magic + 1556 - 1556;
                break;
            }
            case -208144004: {
                magic = ((0x5C ^ 0x74DB) + 657 - 657) ^ 0x74DB;
                int unused = magic + 657 - 657;
                break;
            }
            // Magic becomes 0x2C, the char ',', so control later reaches the DeviceInfoItem
            // handler. This is the case selector 0 lands on in the example above.
            case -133396067: {
                magic = ((0x2C ^ 0xABC) + 1441 - 1441) ^ 0xABC;
                int unused = magic + 1441 - 1441;
                break;
            }
            // Magic becomes 0x23, the char '#', so the second switch calls the TestItem handler.
            // The label differs only slightly from the one above, but it is a separate wrapped
            // value.
            case -133374736: {
                magic = ((0x23 ^ 0x1AE5) + 277 - 277) ^ 0x1AE5;
                int unused = magic + 277 - 277;
                break;
            }
            case -103081503: {
                magic = ((0x21 ^ 0x3881) + 33 - 33) ^ 0x3881;
                int unused = magic + 33 - 33;
                break;
            }
            case -1419468: {
                magic = ((0x25 ^ 0x265E) + 1083 - 1083) ^ 0x265E;
                int unused = magic + 1083 - 1083;
                break;
            }
            case 178088074: {
                magic = ((0x4A ^ 0x1A02) + 1269 - 1269) ^ 0x1A02;
                int unused = magic + 1269 - 1269;
                break;
            }
            case 268999638: {
                magic = ((0x28 ^ 0x7052) + 784 - 784) ^ 0x7052;
                int unused = magic + 784 - 784;
                break;
            }
            case 420521008: {
                magic = ((0x6A ^ 0x1DC5) + 1532 - 1532) ^ 0x1DC5;
                int unused = magic + 1532 - 1532;
                break;
            }
            case 519847277: {
                magic = ((0x79 ^ 0x3DA9) + 1646 - 1646) ^ 0x3DA9;
                int unused = magic + 1646 - 1646;
                break;
            }
            case 545440389: {
                magic = ((0x4D ^ 0x7BCA) + 1271 - 1271) ^ 0x7BCA;
                int unused = magic + 1271 - 1271;
                break;
            }
            case 593399666: {
                magic = ((0x3C ^ 0x7FA5) + 1438 - 1438) ^ 0x7FA5;
                int unused = magic + 1438 - 1438;
                break;
            }
            case 645181739: {
                magic = ((0x2E ^ 0x4305) + 1484 - 1484) ^ 0x4305;
                int unused = magic + 1484 - 1484;
                break;
            }
            case 684629709: {
                magic = ((0x26 ^ 0x5339) + 443 - 443) ^ 0x5339;
                int unused = magic + 443 - 443;
                break;
            }
            case 876143709: {
                magic = ((0x29 ^ 0x1AD7) + 1038 - 1038) ^ 0x1AD7;
                int unused = magic + 1038 - 1038;
                break;
            }
            case 895817261: {
                magic = ((0x50 ^ 0x4E9A) + 56 - 56) ^ 0x4E9A;
                int unused = magic + 56 - 56;
                break;
            }
            case 902666246: {
                magic = ((0x39 ^ 0x4C7B) + 1368 - 1368) ^ 0x4C7B;
                int unused = magic + 1368 - 1368;
                break;
            }
            case 1167206381: {
                magic = ((0x2B ^ 0x1DC0) + 1819 - 1819) ^ 0x1DC0;
                int unused = magic + 1819 - 1819;
                break;
            }
            case 1323078152: {
                magic = ((0x37 ^ 0x458B) + 167 - 167) ^ 0x458B;
                int unused = magic + 167 - 167;
                break;
            }
            case 1381049044: {
                magic = ((0x5D ^ 0x7C0B) + 469 - 469) ^ 0x7C0B;
                int unused = magic + 469 - 469;
                break;
            }
            case 1408668482: {
                magic = ((0x61 ^ 0x26CA) + 236 - 236) ^ 0x26CA;
                int unused = magic + 236 - 236;
                break;
            }
            case 1587848844: {
                magic = ((0x7C ^ 0x7E8E) + 1857 - 1857) ^ 0x7E8E;
                int unused = magic + 1857 - 1857;
                break;
            }
            case 1636733413: {
                magic = ((0x74 ^ 0xEA3) + 272 - 272) ^ 0xEA3;
                int unused = magic + 272 - 272;
                break;
            }
            case 1655676980: {
                magic = ((0x40 ^ 0x63A) + 1207 - 1207) ^ 0x63A;
                int unused = magic + 1207 - 1207;
                break;
            }
            case 1809518999: {
                magic = ((0x43 ^ 0x621B) + 348 - 348) ^ 0x621B;
                int unused = magic + 348 - 348;
                break;
            }
            case 1922377261: {
                magic = ((0x7D ^ 0x2F4D) + 1667 - 1667) ^ 0x2F4D;
                int unused = magic + 1667 - 1667;
                break;
            }
            case 1994627367: {
                magic = ((0x5F ^ 0x4F99) + 583 - 583) ^ 0x4F99;
                int unused = magic + 583 - 583;
                break;
            }
            case 2014312694: {
                magic = ((0x55 ^ 0x675) + 1219 - 1219) ^ 0x675;
                int unused = magic + 1219 - 1219;
                break;
            }
            case 2146979698: {
                magic = ((0x69 ^ 0xF2B) + 172 - 172) ^ 0xF2B;
                int unused = magic + 172 - 172;
                break;
            }
            // Reached when the scrambled selector matches none of the constants above. It returns
            // at once, so the second switch is skipped and the payload must be a Row or null.
            default: {
                Row row = (Row) item;
                // The activity is passed explicitly because the handler is static. Its return
                // value is handed back unchanged as invoke's result.
                return DeviceInfoActivity.handleRow(context, row);
            }
        }
        // Every value the first switch can assign is below 0x80, so narrowing to char keeps it
        // unchanged and it compares directly with the ASCII char literals below.
        char c = (char) magic;
        // Of the labels here, only '#' and ',' return. Each other label breaks out, and codes
        // without a label hit the default, so both groups end at the Row handler after the switch.
        switch (c) {
            case ' ': {
                // The same cancellation as in the first switch applies, so check equals c in every
                // case of this switch.
                int check = ((c ^ 0xCDB) + 865 - 865) ^ 0xCDB;
                int unused = check + 865 - 865;
                break;
            }
            case '!': {
                int check = ((c ^ 0xA2D) + 1105 - 1105) ^ 0xA2D;
                int unused = check + 1105 - 1105;
                break;
            }
            case '"': {
                int check = ((c ^ 0x2CA4) + 635 - 635) ^ 0x2CA4;
                int unused = check + 635 - 635;
                break;
            }
            // Matches the 0x23 set in the first switch under the label -133374736.
            case '#': {
                int check = ((c ^ 0x51CC) + 1001 - 1001) ^ 0x51CC;
                int unused = check + 1001 - 1001;
                // The payload must be a TestItem or null on this branch; any other type throws
                // ClassCastException before the handler runs.
                TestItem testItem = (TestItem) item;
                // Returns straight from invoke, bypassing the shared Row fallback at the end of
                // the method.
                return DeviceInfoActivity.handleTestItem(context, testItem);
            }
            case '$': {
                int check = ((c ^ 0x72AF) + 1404 - 1404) ^ 0x72AF;
                int unused = check + 1404 - 1404;
                break;
            }
            case '%': {
                int check = ((c ^ 0x1C1D) + 1205 - 1205) ^ 0x1C1D;
                int unused = check + 1205 - 1205;
                break;
            }
            case '&': {
                int check = ((c ^ 0x4BFD) + 571 - 571) ^ 0x4BFD;
                int unused = check + 571 - 571;
                break;
            }
            case '\'': {
                int check = ((c ^ 0x4DC1) + 1109 - 1109) ^ 0x4DC1;
                int unused = check + 1109 - 1109;
                break;
            }
            case '(': {
                int check = ((c ^ 0x2461) + 1708 - 1708) ^ 0x2461;
                int unused = check + 1708 - 1708;
                break;
            }
            case ')': {
                int check = ((c ^ 0x404E) + 930 - 930) ^ 0x404E;
                int unused = check + 930 - 930;
                break;
            }
            case '*': {
                int check = ((c ^ 0x6226) + 847 - 847) ^ 0x6226;
                int unused = check + 847 - 847;
                break;
            }
            case '+': {
                int check = ((c ^ 0x5484) + 1329 - 1329) ^ 0x5484;
                int unused = check + 1329 - 1329;
                break;
            }
            // Matches the 0x2C that selector 0 produces through the label -133396067.
            case ',': {
                int check = ((c ^ 0x4B0C) + 627 - 627) ^ 0x4B0C;
                int unused = check + 627 - 627;
                // DeviceInfoItem is nested in the activity class. A Row or TestItem payload fails
                // this cast with ClassCastException.
                DeviceInfoActivity.DeviceInfoItem deviceInfoItem = (DeviceInfoActivity.DeviceInfoItem) item;
                // Like the other handlers, this one receives the activity first and its result is
                // returned unchanged.
                return DeviceInfoActivity.handleDeviceInfoItem(context, deviceInfoItem);
            }
            case '-': {
                int check = ((c ^ 0x5CD8) + 693 - 693) ^ 0x5CD8;
                int unused = check + 693 - 693;
                break;
            }
            case '.': {
                int check = ((c ^ 0x62D4) + 1822 - 1822) ^ 0x62D4;
                int unused = check + 1822 - 1822;
                break;
            }
            case '/': {
                int check = ((c ^ 0x476B) + 1522 - 1522) ^ 0x476B;
                int unused = check + 1522 - 1522;
                break;
            }
            case '3': {
                int check = ((c ^ 0x134) + 53 - 53) ^ 0x134;
                int unused = check + 53 - 53;
                break;
            }
            case '4': {
                int check = ((c ^ 0x4ABA) + 1979 - 1979) ^ 0x4ABA;
                int unused = check + 1979 - 1979;
                break;
            }
            case '5': {
                int check = ((c ^ 0x4B6) + 1098 - 1098) ^ 0x4B6;
                int unused = check + 1098 - 1098;
                break;
            }
            case '7': {
                int check = ((c ^ 0x6463) + 999 - 999) ^ 0x6463;
                int unused = check + 999 - 999;
                break;
            }
            case '9': {
                int check = ((c ^ 0x7085) + 223 - 223) ^ 0x7085;
                int unused = check + 223 - 223;
                break;
            }
            case ':': {
                int check = ((c ^ 0x614B) + 48 - 48) ^ 0x614B;
                int unused = check + 48 - 48;
                break;
            }
            case ';': {
                int check = ((c ^ 0x3F5B) + 711 - 711) ^ 0x3F5B;
                int unused = check + 711 - 711;
                break;
            }
            case '<': {
                int check = ((c ^ 0x7905) + 75 - 75) ^ 0x7905;
                int unused = check + 75 - 75;
                break;
            }
            case '=': {
                int check = ((c ^ 0x6B56) + 387 - 387) ^ 0x6B56;
                int unused = check + 387 - 387;
                break;
            }
            case '>': {
                int check = ((c ^ 0x22A5) + 1179 - 1179) ^ 0x22A5;
                int unused = check + 1179 - 1179;
                break;
            }
            case '?': {
                int check = ((c ^ 0x4006) + 1064 - 1064) ^ 0x4006;
                int unused = check + 1064 - 1064;
                break;
            }
            case '@': {
                int check = ((c ^ 0x32DF) + 1494 - 1494) ^ 0x32DF;
                int unused = check + 1494 - 1494;
                break;
            }
            case 'B': {
                int check = ((c ^ 0x20C0) + 334 - 334) ^ 0x20C0;
                int unused = check + 334 - 334;
                break;
            }
            case 'C': {
                int check = ((c ^ 0x4883) + 902 - 902) ^ 0x4883;
                int unused = check + 902 - 902;
                break;
            }
            case 'E': {
                int check = ((c ^ 0x3E4F) + 1012 - 1012) ^ 0x3E4F;
                int unused = check + 1012 - 1012;
                break;
            }
            case 'J': {
                int check = ((c ^ 0x19D) + 1247 - 1247) ^ 0x19D;
                int unused = check + 1247 - 1247;
                break;
            }
            case 'M': {
                int check = ((c ^ 0x2A8C) + 832 - 832) ^ 0x2A8C;
                int unused = check + 832 - 832;
                break;
            }
            case 'P': {
                int check = ((c ^ 0x236E) + 1048 - 1048) ^ 0x236E;
                int unused = check + 1048 - 1048;
                break;
            }
            case 'U': {
                int check = ((c ^ 0x1965) + 1752 - 1752) ^ 0x1965;
                int unused = check + 1752 - 1752;
                break;
            }
            case '[': {
                int check = ((c ^ 0xABF) + 2000 - 2000) ^ 0xABF;
                int unused = check + 2000 - 2000;
                break;
            }
            case '\\': {
                int check = ((c ^ 0x4466) + 1953 - 1953) ^ 0x4466;
                int unused = check + 1953 - 1953;
                break;
            }
            case ']': {
                int check = ((c ^ 0x2620) + 1296 - 1296) ^ 0x2620;
                int unused = check + 1296 - 1296;
                break;
            }
            case '^': {
                int check = ((c ^ 0x7870) + 1840 - 1840) ^ 0x7870;
                int unused = check + 1840 - 1840;
                break;
            }
            case '_': {
                int check = ((c ^ 0x6A56) + 379 - 379) ^ 0x6A56;
                int unused = check + 379 - 379;
                break;
            }
            case '`': {
                int check = ((c ^ 0x6E44) + 493 - 493) ^ 0x6E44;
                int unused = check + 493 - 493;
                break;
            }
            case 'a': {
                int check = ((c ^ 0x5926) + 1851 - 1851) ^ 0x5926;
                int unused = check + 1851 - 1851;
                break;
            }
            case 'g': {
                int check = ((c ^ 0x49A8) + 1180 - 1180) ^ 0x49A8;
                int unused = check + 1180 - 1180;
                break;
            }
            case 'i': {
                int check = ((c ^ 0x345E) + 156 - 156) ^ 0x345E;
                int unused = check + 156 - 156;
                break;
            }
            case 'j': {
                int check = ((c ^ 0x6987) + 696 - 696) ^ 0x6987;
                int unused = check + 696 - 696;
                break;
            }
            case 'q': {
                int check = ((c ^ 0x6D7A) + 149 - 149) ^ 0x6D7A;
                int unused = check + 149 - 149;
                break;
            }
            case 't': {
                int check = ((c ^ 0x770F) + 1003 - 1003) ^ 0x770F;
                int unused = check + 1003 - 1003;
                break;
            }
            case 'y': {
                int check = ((c ^ 0x5C20) + 397 - 397) ^ 0x5C20;
                int unused = check + 397 - 397;
                break;
            }
            case '{': {
                int check = ((c ^ 0x3770) + 1239 - 1239) ^ 0x3770;
                int unused = check + 1239 - 1239;
                break;
            }
            case '|': {
                int check = ((c ^ 0x5456) + 392 - 392) ^ 0x5456;
                int unused = check + 392 - 392;
                break;
            }
            case '}': {
                int check = ((c ^ 0x74EF) + 1363 - 1363) ^ 0x74EF;
                int unused = check + 1363 - 1363;
                break;
            }
            case '~': {
                int check = ((c ^ 0x70F8) + 1221 - 1221) ^ 0x70F8;
                int unused = check + 1221 - 1221;
                break;
            }
            // Any char without its own label lands here and, like the labelled non-returning
            // cases, continues to the Row handler after the switch.
            default:
                break;
        }
        // This is the shared fallback for every matched first-switch case whose code is neither
        // '#' nor ','. It uses the same cast and handler as the first switch's default, so the
        // payload must be a Row or null on these paths too.
        Row row = (Row) item;
        // Together with the default branch and the two returning cases, this makes every path
        // through invoke end in exactly one handler call, with no processing of the result
        // afterwards.
        return DeviceInfoActivity.handleRow(context, row);
    }
}

/*
 * Packages one plotting request as a Runnable. A constructor captures an activity, a list, a
 * position, a scale and an offset, and run() later passes them unchanged to one of two static
 * FvHomeActivity methods. Which constructor overload is called fixes the final mode field: 0 for
 * the (activity, ArrayList, ...) order and 1 for the (List, activity, ...) order. run() reads only
 * mode to choose its path, and the other fields go straight through as arguments. Mode 0 ends in
 * FvHomeActivity.drawPlot and mode 1 in FvHomeActivity.drawWithinBounds.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is public and final, so a task's inputs are fixed once it is built. The list field
 * holds the caller's own list reference as passed in, so later changes to that list are seen when
 * run() executes.
 */
public final class FunctionPlotTask implements Runnable {
    /**
     * Path selector for run(). The first constructor sets it to 0 and the second to 1, and no
     * other assignment to it exists in the class.
     */
    public final int mode;
    /**
     * Kept as a raw List so both constructors can store into it. Under mode 0, run() casts it back
     * to ArrayList; the cast holds because that constructor only accepts an ArrayList.
     */
    public final List list;
    public final FvHomeActivity activity;
    /**
     * Passed through to both draw methods as-is. No range check is made here, so any bound on it
     * is up to FvHomeActivity.
     */
    public final int position;
    /**
     * Copied into a local in run() and forwarded unchanged. Zero, negative or NaN values reach the
     * draw method exactly as given.
     */
    public final double scale;

    /**
     * Forwarded the same way as scale, on both paths.
     */
    public final int offset;

    /**
     * Mode-0 constructor. Its parameter order (activity first, then an ArrayList) is what
     * separates it from the mode-1 overload, so swapping the first two arguments at a call site
     * switches which drawing method run() calls.
     */
    public FunctionPlotTask(FvHomeActivity activity, ArrayList list, int position, double scale, int offset) {
        // Selects the drawPlot path. The selector arithmetic in run() maps this 0 to the label at
        // case -34623203.
        mode = 0;
        this.activity = activity;
        this.list = list;
        this.position = position;
        this.scale = scale;
        this.offset = offset;
    }

    /**
     * All dispatch is derived from mode through two switches. The arithmetic inside each case
     * cancels out, so the result depends only on which label the first selector matches and which
     * character that case yields.
     */
    @Override
    public final void run() {
        // Opaque dispatch: mode 0 ends in the '(' branch (drawPlot), mode 1 falls through to drawWithinBounds.
        int code;
        // Java binds * before + and + before ^, so this reads ((mode ^ 0x6d3) * 19809 + 9195) ^
        // 0xffff81c3. Mode 0: 1747 * 19809 + 9195 = 34615518 (0x021030DE); XOR 0xFFFF81C3 gives
        // 0xFDEFB11D, which is -34623203 and matches the case below. Mode 1: 1746 * 19809 + 9195 =
        // 34595709 (0x020FE37D); XOR gives 0xFDF062BE, which is -34577730, matches no label, and
        // lands in default.
        switch ((mode ^ 0x6d3) * 19809 + 9195 ^ 0xffff81c3) {
            // Selector label matched by no mode value the constructors set. Like every case here,
            // it only turns the selector into one character code.
            case -2146907215:
                // XOR binds looser than + and -, so (0x59 ^ 0x5da3) + 150 - 150 is just 0x59 ^
                // 0x5da3. The trailing ^ 0x5da3 then cancels, leaving code = 0x59, the character
                // 'Y'.
                code = (0x59 ^ 0x5da3) + 150 - 150 ^ 0x5da3;
                // code equals the case's first literal, and every such literal here is nonzero, so
                // this test takes the break and carries code on to the character switch.
                if (code != 0) {
                    break;
                }
                // Reached only when code is 0, and even then the add and subtract pair leaves it
                // unchanged.
                code += 150;
                code -= 150;
                break;
            case -2122368453:
                // Same cancellation as the case above: code becomes 0x7c, the character '|', which
                // later breaks to the fallback draw.
                code = (0x7c ^ 0x662f) + 701 - 701 ^ 0x662f;
                if (code != 0) {
                    break;
                }
                code += 701;
                code -= 701;
                break;
            case -2094905362:
                code = (0x6d ^ 0x50f5) + 1758 - 1758 ^ 0x50f5;
                if (code != 0) {
                    break;
                }
                code += 1758;
                code -= 1758;
                break;
            case -1830175509:
                code = (0x5f ^ 0x366) + 240 - 240 ^ 0x366;
                if (code != 0) {
                    break;
                }
                code += 240;
                code -= 240;
                break;
            case -1790497830:
                // Works out to 0x3f, the character '?'. That character's branch breaks, so this
                // selector would also end in drawWithinBounds.
                code = (0x3f ^ 0x61cd) + 704 - 704 ^ 0x61cd;
                if (code != 0) {
                    break;
                }
                code += 704;
                code -= 704;
                break;
            case -1683400018:
                code = (0x5a ^ 0x64c9) + 897 - 897 ^ 0x64c9;
                if (code != 0) {
                    break;
                }
                code += 897;
                code -= 897;
                break;
            case -1656481680:
                code = (0x6f ^ 0xd33) + 297 - 297 ^ 0xd33;
                if (code != 0) {
                    break;
                }
                code += 297;
                code -= 297;
                break;
            case -1616004095:
                code = (0x63 ^ 0x2994) + 756 - 756 ^ 0x2994;
                if (code != 0) {
                    break;
                }
                code += 756;
                code -= 756;
                break;
            case -1615686538:
                code = (0x26 ^ 0x702d) + 1304 - 1304 ^ 0x702d;
                if (code != 0) {
                    break;
                }
                code += 1304;
                code -= 1304;
                break;
            case -1562157854:
                code = (0x2d ^ 0x1abb) + 604 - 604 ^ 0x1abb;
                if (code != 0) {
                    break;
                }
                code += 604;
                code -= 604;
                break;
            case -1387562640:
                code = (0x23 ^ 0x65bc) + 1828 - 1828 ^ 0x65bc;
                if (code != 0) {
                    break;
                }
                code += 1828;
                code -= 1828;
                break;
            case -1303715821:
                code = (0x20 ^ 0x16b1) + 1341 - 1341 ^ 0x16b1;
                if (code != 0) {
                    break;
                }
                code += 1341;
                code -= 1341;
                break;
            case -1155297219:
                code = (0x5d ^ 0x5ae5) + 127 - 127 ^ 0x5ae5;
                if (code != 0) {
                    break;
                }
                code += 127;
                code -= 127;
                break;
            case -916013453:
                code = (0x7b ^ 0x7f11) + 446 - 446 ^ 0x7f11;
                if (code != 0) {
                    break;
                }
                code += 446;
                code -= 446;
                break;
            case -822664575:
                code = (0x27 ^ 0x3077) + 1081 - 1081 ^ 0x3077;
                if (code != 0) {
                    break;
                }
                code += 1081;
                code -= 1081;
                break;
            case -804647515:
                code = (0x24 ^ 0x3c83) + 1965 - 1965 ^ 0x3c83;
                if (code != 0) {
                    break;
                }
                code += 1965;
                code -= 1965;
                break;
            case -786463434:
                code = (0x3d ^ 0x5479) + 625 - 625 ^ 0x5479;
                if (code != 0) {
                    break;
                }
                code += 625;
                code -= 625;
                break;
            case -685634335:
                code = (0x4a ^ 0x1529) + 1242 - 1242 ^ 0x1529;
                if (code != 0) {
                    break;
                }
                code += 1242;
                code -= 1242;
                break;
            case -649303667:
                code = (0x68 ^ 0x296d) + 1341 - 1341 ^ 0x296d;
                if (code != 0) {
                    break;
                }
                code += 1341;
                code -= 1341;
                break;
            case -632522129:
                code = (0x3c ^ 0x4c3d) + 338 - 338 ^ 0x4c3d;
                if (code != 0) {
                    break;
                }
                code += 338;
                code -= 338;
                break;
            case -454994058:
                code = (0x3a ^ 0x1872) + 855 - 855 ^ 0x1872;
                if (code != 0) {
                    break;
                }
                code += 855;
                code -= 855;
                break;
            case -442533530:
                code = (0x46 ^ 0x3259) + 1856 - 1856 ^ 0x3259;
                if (code != 0) {
                    break;
                }
                code += 1856;
                code -= 1856;
                break;
            case -371816295:
                code = (0x22 ^ 0x5cdc) + 1697 - 1697 ^ 0x5cdc;
                if (code != 0) {
                    break;
                }
                code += 1697;
                code -= 1697;
                break;
            case -177892630:
                code = (0x57 ^ 0x6ec8) + 896 - 896 ^ 0x6ec8;
                if (code != 0) {
                    break;
                }
                code += 896;
                code -= 896;
                break;
            case -131144602:
                code = (0x58 ^ 0x6a8f) + 500 - 500 ^ 0x6a8f;
                if (code != 0) {
                    break;
                }
                code += 500;
                code -= 500;
                break;
            case -103540302:
                code = (0x21 ^ 0xccf) + 2033 - 2033 ^ 0xccf;
                if (code != 0) {
                    break;
                }
                code += 2033;
                code -= 2033;
                break;
            case -57546645:
                code = (0x67 ^ 0x7cc5) + 1569 - 1569 ^ 0x7cc5;
                if (code != 0) {
                    break;
                }
                code += 1569;
                code -= 1569;
                break;
            // The label that mode 0 produces, per the trace at the selector switch. Its literal
            // 0x28 is the only one among these cases that equals '(', so it is the only case that
            // leads to drawPlot.
            case -34623203:
                // (0x28 ^ 0x6387) + 666 - 666 ^ 0x6387 reduces to 0x28, so code holds '(' when the
                // break below runs.
                code = (0x28 ^ 0x6387) + 666 - 666 ^ 0x6387;
                if (code != 0) {
                    break;
                }
                code += 666;
                code -= 666;
                break;
            case 74902977:
                code = (0x71 ^ 0x4719) + 610 - 610 ^ 0x4719;
                if (code != 0) {
                    break;
                }
                code += 610;
                code -= 610;
                break;
            case 97591014:
                code = (0x5c ^ 0x4ca6) + 520 - 520 ^ 0x4ca6;
                if (code != 0) {
                    break;
                }
                code += 520;
                code -= 520;
                break;
            case 267891441:
                code = (0x5b ^ 0x54d8) + 793 - 793 ^ 0x54d8;
                if (code != 0) {
                    break;
                }
                code += 793;
                code -= 793;
                break;
            case 300403232:
                code = (0x55 ^ 0x7f48) + 894 - 894 ^ 0x7f48;
                if (code != 0) {
                    break;
                }
                code += 894;
                code -= 894;
                break;
            case 316340167:
                code = (0x2f ^ 0x7a9a) + 581 - 581 ^ 0x7a9a;
                if (code != 0) {
                    break;
                }
                code += 581;
                code -= 581;
                break;
            case 366179979:
                code = (0x2e ^ 0x14ab) + 558 - 558 ^ 0x14ab;
                if (code != 0) {
                    break;
                }
                code += 558;
                code -= 558;
                break;
            case 433530993:
                code = (0x7d ^ 0xa4d) + 49 - 49 ^ 0xa4d;
                if (code != 0) {
                    break;
                }
                code += 49;
                code -= 49;
                break;
            case 469920346:
                code = (0x7a ^ 0x4900) + 1649 - 1649 ^ 0x4900;
                if (code != 0) {
                    break;
                }
                code += 1649;
                code -= 1649;
                break;
            case 472791090:
                code = (0x60 ^ 0x3f1b) + 341 - 341 ^ 0x3f1b;
                if (code != 0) {
                    break;
                }
                code += 341;
                code -= 341;
                break;
            case 627740360:
                code = (0x3e ^ 0x71c3) + 2028 - 2028 ^ 0x71c3;
                if (code != 0) {
                    break;
                }
                code += 2028;
                code -= 2028;
                break;
            case 649876088:
                code = (0x74 ^ 0x6758) + 717 - 717 ^ 0x6758;
                if (code != 0) {
                    break;
                }
                code += 717;
                code -= 717;
                break;
            case 657117570:
                code = (0x2c ^ 0x1437) + 1153 - 1153 ^ 0x1437;
                if (code != 0) {
                    break;
                }
                code += 1153;
                code -= 1153;
                break;
            case 706448541:
                code = (0x2b ^ 0x3f1c) + 192 - 192 ^ 0x3f1c;
                if (code != 0) {
                    break;
                }
                code += 192;
                code -= 192;
                break;
            case 767999232:
                code = (0x6c ^ 0x6ab3) + 1697 - 1697 ^ 0x6ab3;
                if (code != 0) {
                    break;
                }
                code += 1697;
                code -= 1697;
                break;
            case 890122130:
                // Reduces to 0x40, the character '@', whose branch breaks to the fallback call.
                code = (0x40 ^ 0x1a21) + 7 - 7 ^ 0x1a21;
                if (code != 0) {
                    break;
                }
                code += 7;
                code -= 7;
                break;
            case 975838933:
                code = (0x73 ^ 0x443e) + 1656 - 1656 ^ 0x443e;
                if (code != 0) {
                    break;
                }
                code += 1656;
                code -= 1656;
                break;
            case 1142330344:
                code = (0x64 ^ 0x1060) + 1120 - 1120 ^ 0x1060;
                if (code != 0) {
                    break;
                }
                code += 1120;
                code -= 1120;
                break;
            case 1278431779:
                code = (0x5e ^ 0xf3d) + 511 - 511 ^ 0xf3d;
                if (code != 0) {
                    break;
                }
                code += 511;
                code -= 511;
                break;
            case 1284625953:
                code = (0x29 ^ 0x70c7) + 1671 - 1671 ^ 0x70c7;
                if (code != 0) {
                    break;
                }
                code += 1671;
                code -= 1671;
                break;
            case 1388579253:
                code = (0x25 ^ 0x110a) + 1085 - 1085 ^ 0x110a;
                if (code != 0) {
                    break;
                }
                code += 1085;
                code -= 1085;
                break;
            case 1455158379:
                code = (0x6b ^ 0x62c1) + 1237 - 1237 ^ 0x62c1;
                if (code != 0) {
                    break;
                }
                code += 1237;
                code -= 1237;
                break;
            case 1645748857:
                code = (0x66 ^ 0x52ed) + 82 - 82 ^ 0x52ed;
                if (code != 0) {
                    break;
                }
                code += 82;
                code -= 82;
                break;
            case 1844920771:
                // Reduces to 0x7e, the character '~', which is the highest code any case here
                // produces.
                code = (0x7e ^ 0x38a0) + 1577 - 1577 ^ 0x38a0;
                if (code != 0) {
                    break;
                }
                code += 1577;
                code -= 1577;
                break;
            case 2115530006:
                code = (0x2a ^ 0x7db) + 1199 - 1199 ^ 0x7db;
                if (code != 0) {
                    break;
                }
                code += 1199;
                code -= 1199;
                break;
            case 2147454051:
                code = (0x3b ^ 0x1f77) + 2030 - 2030 ^ 0x1f77;
                if (code != 0) {
                    break;
                }
                code += 2030;
                code -= 2030;
                break;
            // Taken for mode 1 (selector -34577730) and for any selector without a label. It draws
            // and returns at once, skipping the character switch entirely.
            default:
                {
                    // Locals mirror the final fields; the values passed are identical to reading
                    // the fields directly.
                    double currentScale = scale;
                    int currentOffset = offset;
                    // drawWithinBounds takes the list first and the activity second, the reverse
                    // of drawPlot's order in the '(' branch.
                    FvHomeActivity.drawWithinBounds(list, activity, position, currentScale, currentOffset);
                    return;
                }
        }
        // Every code produced by the cases lies between 0x20 (' ') and 0x7e ('~'), so narrowing
        // the int to char loses nothing.
        char c = (char) code;
        // Each label other than '(' recomputes check as c itself. Since c is nonzero, the branch
        // breaks and falls through to the drawWithinBounds call after the switch.
        switch (c) {
            case ' ':
                {
                    // For c = ' ' (0x20): (0x20 ^ 0x268d) + 413 - 413 ^ 0x268d = 0x20, which is
                    // nonzero, so the break is taken.
                    int check = (c ^ 0x268d) + 413 - 413 ^ 0x268d;
                    if (check != 0) {
                        break;
                    }
                    // Reached only when check is 0, and restored then equals check again, so
                    // nothing here affects which method is called.
                    check += 413;
                    int restored = check - 413;
                    break;
                }
            case '!':
                {
                    int check = (c ^ 0x719f) + 605 - 605 ^ 0x719f;
                    if (check != 0) {
                        break;
                    }
                    check += 605;
                    int restored = check - 605;
                    break;
                }
            case '"':
                {
                    int check = (c ^ 0x6fad) + 1453 - 1453 ^ 0x6fad;
                    if (check != 0) {
                        break;
                    }
                    check += 1453;
                    int restored = check - 1453;
                    break;
                }
            case '#':
                {
                    int check = (c ^ 0x1656) + 346 - 346 ^ 0x1656;
                    if (check != 0) {
                        break;
                    }
                    check += 346;
                    int restored = check - 346;
                    break;
                }
            case '$':
                {
                    int check = (c ^ 0x49da) + 1423 - 1423 ^ 0x49da;
                    if (check != 0) {
                        break;
                    }
                    check += 1423;
                    int restored = check - 1423;
                    break;
                }
            case '%':
                {
                    int check = (c ^ 0x2f33) + 575 - 575 ^ 0x2f33;
                    if (check != 0) {
                        break;
                    }
                    check += 575;
                    int restored = check - 575;
                    break;
                }
            case '&':
                {
                    int check = (c ^ 0x1bda) + 1811 - 1811 ^ 0x1bda;
                    if (check != 0) {
                        break;
                    }
                    check += 1811;
                    int restored = check - 1811;
                    break;
                }
            case '\'':
                {
                    int check = (c ^ 0x5c27) + 979 - 979 ^ 0x5c27;
                    if (check != 0) {
                        break;
                    }
                    check += 979;
                    int restored = check - 979;
                    break;
                }
            // The only branch that calls drawPlot. Mode 0 arrives here through code 0x28.
            case '(':
                {
                    // Reduces to 0x28, so the if-body below is skipped and only the draw call
                    // matters.
                    int check = (c ^ 0x6d03) + 454 - 454 ^ 0x6d03;
                    if (check == 0) {
                        check += 454;
                        int restored = check - 454;
                    }
                    // The cast holds for mode 0 because the first constructor's list parameter is
                    // an ArrayList. A mode-1 task goes through default instead and does not reach
                    // this line.
                    ArrayList points = (ArrayList) list;
                    double currentScale = scale;
                    int currentOffset = offset;
                    // drawPlot takes the activity first, then the list, then position, scale and
                    // offset.
                    FvHomeActivity.drawPlot(activity, points, position, currentScale, currentOffset);
                    // Returning here keeps control from falling to the drawWithinBounds call after
                    // the switch; without it a mode-0 run would call both draw methods.
                    return;
                }
            case ')':
                {
                    // For c = ')' (0x29) check works out to 0x29, so the branch breaks like every
                    // branch other than '('.
                    int check = (c ^ 0x4ce2) + 1758 - 1758 ^ 0x4ce2;
                    if (check != 0) {
                        break;
                    }
                    check += 1758;
                    int restored = check - 1758;
                    break;
                }
            case '*':
                {
                    int check = (c ^ 0x1e1b) + 1477 - 1477 ^ 0x1e1b;
                    if (check != 0) {
                        break;
                    }
                    check += 1477;
                    int restored = check - 1477;
                    break;
                }
            case '+':
                {
                    int check = (c ^ 0x4919) + 1116 - 1116 ^ 0x4919;
                    if (check != 0) {
                        break;
                    }
                    check += 1116;
                    int restored = check - 1116;
                    break;
                }
            case ',':
                {
                    int check = (c ^ 0x69b1) + 696 - 696 ^ 0x69b1;
                    if (check != 0) {
                        break;
                    }
                    check += 696;
                    int restored = check - 696;
                    break;
                }
            case '-':
                {
                    int check = (c ^ 0xb7d) + 1735 - 1735 ^ 0xb7d;
                    if (check != 0) {
                        break;
                    }
                    check += 1735;
                    int restored = check - 1735;
                    break;
                }
            case '.':
                {
                    int check = (c ^ 0x2539) + 186 - 186 ^ 0x2539;
                    if (check != 0) {
                        break;
                    }
                    check += 186;
                    int restored = check - 186;
                    break;
                }
            case '/':
                {
                    int check = (c ^ 0x7160) + 289 - 289 ^ 0x7160;
                    if (check != 0) {
                        break;
                    }
                    check += 289;
                    int restored = check - 289;
                    break;
                }
            case ':':
                {
                    int check = (c ^ 0x4983) + 516 - 516 ^ 0x4983;
                    if (check != 0) {
                        break;
                    }
                    check += 516;
                    int restored = check - 516;
                    break;
                }
            case ';':
                {
                    int check = (c ^ 0x261d) + 28 - 28 ^ 0x261d;
                    if (check != 0) {
                        break;
                    }
                    check += 28;
                    int restored = check - 28;
                    break;
                }
            case '<':
                {
                    int check = (c ^ 0x18dc) + 1457 - 1457 ^ 0x18dc;
                    if (check != 0) {
                        break;
                    }
                    check += 1457;
                    int restored = check - 1457;
                    break;
                }
            case '=':
                {
                    int check = (c ^ 0x73ee) + 1602 - 1602 ^ 0x73ee;
                    if (check != 0) {
                        break;
                    }
                    check += 1602;
                    int restored = check - 1602;
                    break;
                }
            case '>':
                {
                    int check = (c ^ 0x87a) + 1379 - 1379 ^ 0x87a;
                    if (check != 0) {
                        break;
                    }
                    check += 1379;
                    int restored = check - 1379;
                    break;
                }
            case '?':
                {
                    int check = (c ^ 0x11c3) + 724 - 724 ^ 0x11c3;
                    if (check != 0) {
                        break;
                    }
                    check += 724;
                    int restored = check - 724;
                    break;
                }
            case '@':
                {
                    int check = (c ^ 0x2042) + 1777 - 1777 ^ 0x2042;
                    if (check != 0) {
                        break;
                    }
                    check += 1777;
                    int restored = check - 1777;
                    break;
                }
            // For c = 'F' (0x46) check comes out as 0x46, nonzero, so control breaks to the
            // fallback draw.
            case 'F':
                {
                    int check = (c ^ 0x72c1) + 601 - 601 ^ 0x72c1;
                    if (check != 0) {
                        break;
                    }
                    check += 601;
                    int restored = check - 601;
                    break;
                }
            case 'J':
                {
                    int check = (c ^ 0x1a65) + 770 - 770 ^ 0x1a65;
                    if (check != 0) {
                        break;
                    }
                    check += 770;
                    int restored = check - 770;
                    break;
                }
            case 'U':
                {
                    int check = (c ^ 0x7c8d) + 762 - 762 ^ 0x7c8d;
                    if (check != 0) {
                        break;
                    }
                    check += 762;
                    int restored = check - 762;
                    break;
                }
            case 'W':
                {
                    int check = (c ^ 0x2f6c) + 89 - 89 ^ 0x2f6c;
                    if (check != 0) {
                        break;
                    }
                    check += 89;
                    int restored = check - 89;
                    break;
                }
            case 'X':
                {
                    int check = (c ^ 0x3cf7) + 1111 - 1111 ^ 0x3cf7;
                    if (check != 0) {
                        break;
                    }
                    check += 1111;
                    int restored = check - 1111;
                    break;
                }
            case 'Y':
                {
                    int check = (c ^ 0x761f) + 1898 - 1898 ^ 0x761f;
                    if (check != 0) {
                        break;
                    }
                    check += 1898;
                    int restored = check - 1898;
                    break;
                }
            case 'Z':
                {
                    int check = (c ^ 0x4136) + 411 - 411 ^ 0x4136;
                    if (check != 0) {
                        break;
                    }
                    check += 411;
                    int restored = check - 411;
                    break;
                }
            case '[':
                {
                    int check = (c ^ 0x2031) + 240 - 240 ^ 0x2031;
                    if (check != 0) {
                        break;
                    }
                    check += 240;
                    int restored = check - 240;
                    break;
                }
            case '\\':
                {
                    int check = (c ^ 0x72cc) + 1432 - 1432 ^ 0x72cc;
                    if (check != 0) {
                        break;
                    }
                    check += 1432;
                    int restored = check - 1432;
                    break;
                }
            case ']':
                {
                    int check = (c ^ 0x5c10) + 462 - 462 ^ 0x5c10;
                    if (check != 0) {
                        break;
                    }
                    check += 462;
                    int restored = check - 462;
                    break;
                }
            case '^':
                {
                    int check = (c ^ 0x196a) + 1414 - 1414 ^ 0x196a;
                    if (check != 0) {
                        break;
                    }
                    check += 1414;
                    int restored = check - 1414;
                    break;
                }
            case '_':
                {
                    int check = (c ^ 0x5d79) + 705 - 705 ^ 0x5d79;
                    if (check != 0) {
                        break;
                    }
                    check += 705;
                    int restored = check - 705;
                    break;
                }
            case '`':
                {
                    int check = (c ^ 0x3ab3) + 660 - 660 ^ 0x3ab3;
                    if (check != 0) {
                        break;
                    }
                    check += 660;
                    int restored = check - 660;
                    break;
                }
            case 'c':
                {
                    int check = (c ^ 0x7318) + 1983 - 1983 ^ 0x7318;
                    if (check != 0) {
                        break;
                    }
                    check += 1983;
                    int restored = check - 1983;
                    break;
                }
            case 'd':
                {
                    int check = (c ^ 0x14ad) + 1489 - 1489 ^ 0x14ad;
                    if (check != 0) {
                        break;
                    }
                    check += 1489;
                    int restored = check - 1489;
                    break;
                }
            case 'f':
                {
                    int check = (c ^ 0x7324) + 1548 - 1548 ^ 0x7324;
                    if (check != 0) {
                        break;
                    }
                    check += 1548;
                    int restored = check - 1548;
                    break;
                }
            case 'g':
                {
                    int check = (c ^ 0x1c7e) + 456 - 456 ^ 0x1c7e;
                    if (check != 0) {
                        break;
                    }
                    check += 456;
                    int restored = check - 456;
                    break;
                }
            case 'h':
                {
                    int check = (c ^ 0x7992) + 544 - 544 ^ 0x7992;
                    if (check != 0) {
                        break;
                    }
                    check += 544;
                    int restored = check - 544;
                    break;
                }
            case 'k':
                {
                    int check = (c ^ 0x1bf4) + 274 - 274 ^ 0x1bf4;
                    if (check != 0) {
                        break;
                    }
                    check += 274;
                    int restored = check - 274;
                    break;
                }
            case 'l':
                {
                    int check = (c ^ 0x4848) + 353 - 353 ^ 0x4848;
                    if (check != 0) {
                        break;
                    }
                    check += 353;
                    int restored = check - 353;
                    break;
                }
            case 'm':
                {
                    int check = (c ^ 0x17df) + 1326 - 1326 ^ 0x17df;
                    if (check != 0) {
                        break;
                    }
                    check += 1326;
                    int restored = check - 1326;
                    break;
                }
            case 'o':
                {
                    int check = (c ^ 0x6dbc) + 1540 - 1540 ^ 0x6dbc;
                    if (check != 0) {
                        break;
                    }
                    check += 1540;
                    int restored = check - 1540;
                    break;
                }
            case 'q':
                {
                    int check = (c ^ 0x5719) + 1851 - 1851 ^ 0x5719;
                    if (check != 0) {
                        break;
                    }
                    check += 1851;
                    int restored = check - 1851;
                    break;
                }
            case 's':
                {
                    int check = (c ^ 0x4b21) + 371 - 371 ^ 0x4b21;
                    if (check != 0) {
                        break;
                    }
                    check += 371;
                    int restored = check - 371;
                    break;
                }
            case 't':
                {
                    int check = (c ^ 0x6d54) + 2018 - 2018 ^ 0x6d54;
                    if (check != 0) {
                        break;
                    }
                    check += 2018;
                    int restored = check - 2018;
                    break;
                }
            // For c = 'z' (0x7a) check is 0x7a after the XOR cancels, leading again to the break.
            case 'z':
                {
                    int check = (c ^ 0x34a) + 718 - 718 ^ 0x34a;
                    if (check != 0) {
                        break;
                    }
                    check += 718;
                    int restored = check - 718;
                    break;
                }
            case '{':
                {
                    int check = (c ^ 0x1f94) + 1936 - 1936 ^ 0x1f94;
                    if (check != 0) {
                        break;
                    }
                    check += 1936;
                    int restored = check - 1936;
                    break;
                }
            case '|':
                {
                    int check = (c ^ 0x2ca4) + 685 - 685 ^ 0x2ca4;
                    if (check != 0) {
                        break;
                    }
                    check += 685;
                    int restored = check - 685;
                    break;
                }
            case '}':
                {
                    int check = (c ^ 0x3c09) + 1289 - 1289 ^ 0x3c09;
                    if (check != 0) {
                        break;
                    }
                    check += 1289;
                    int restored = check - 1289;
                    break;
                }
            // For c = '~' (0x7e) check is 0x7e, nonzero, so this breaks to the same fallback.
            case '~':
                {
                    int check = (c ^ 0x51b9) + 1115 - 1115 ^ 0x51b9;
                    if (check != 0) {
                        break;
                    }
                    check += 1115;
                    int restored = check - 1115;
                    break;
                }
            // Characters with no label, such as 'Y' from the first case, also end at the fallback
            // call below.
            default:
                break;
        }
        // Common exit for every character branch except '('. It makes the same call with the same
        // arguments as the default case of the selector switch.
        double currentScale = scale;
        int currentOffset = offset;
        // Same argument order as the default case: list, activity, position, scale, offset.
        FvHomeActivity.drawWithinBounds(list, activity, position, currentScale, currentOffset);
    }

    /**
     * Mode-1 constructor. It takes the list first and accepts any List, so this path does not go
     * through the ArrayList cast in run().
     */
    public FunctionPlotTask(List list, FvHomeActivity activity, int position, double scale, int offset) {
        // Produces selector -34577730 in run(), which matches no label and so goes through default
        // to drawWithinBounds.
        this.mode = 1;
        this.list = list;
        this.activity = activity;
        this.position = position;
        this.scale = scale;
        this.offset = offset;
    }
}

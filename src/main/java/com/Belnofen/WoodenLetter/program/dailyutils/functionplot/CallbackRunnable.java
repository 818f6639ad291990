/*
 * Runs a deferred action chosen by an integer code and applied to a stored callback object. The
 * code is mixed by XOR, multiply and add into a hash, which is matched against a table of int
 * constants that each yield one character. A second switch on that character picks the action:
 * three characters call static methods of FvHomeActivity on the callback cast to that type. Every
 * other outcome, including a hash missing from the table, casts the callback to FunctionPlotView4
 * and invokes its onViewChanged supplier when that is non-null. Both fields are final and set once
 * in the constructor, so run keeps no state between calls and may run more than once.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot;

import android.view.KeyEvent;

/**
 * A Runnable that pairs a callback object with the code that decides what run does with it; it is
 * final and has no mutable state.
 */
public final class CallbackRunnable implements Runnable {
    /**
     * Selector read only by run, which hashes it before any comparison. There is no range check,
     * so any int is accepted: values whose hash is not in the table go to the listener path.
     */
    public final int code;
    /**
     * Target of the action. It is typed as KeyEvent.Callback, but run casts it to FvHomeActivity
     * or to FunctionPlotView4 depending on the code. The caller must pair each code with an object
     * of the matching class, or the cast throws ClassCastException.
     */
    public final KeyEvent.Callback callback;

    /**
     * Stores the arguments as given, with no null or type check. A wrong pairing only shows up
     * when run executes, as a ClassCastException or a NullPointerException on a null view.
     */
    public CallbackRunnable(KeyEvent.Callback view, int code) {
        this.code = code;
        this.callback = view;
    }

    // Scrambled dispatch: codes 0, 1 and 2 call into FvHomeActivity,
    // any other code notifies the plot view's listener.
    @Override
    public final void run() {
        // A labeled block, so the default of the first switch can jump past the character switch
        // straight to the listener code. A plain break inside either switch only leaves that
        // switch, and control still reaches the character switch or the listener.
        label69:
        {
            // Left without an initializer: each table case assigns it before breaking, and the
            // only path that skips assignment leaves the labeled block. The compiler's
            // definite-assignment check therefore holds at the char cast below.
            int value;
            // Because * binds tighter than + and both bind tighter than ^, this evaluates as
            // ((code ^ 0x224a) * 17631 + 20541) ^ 0x372c. Int multiplication wraps modulo 2^32,
            // which is why case constants close to Integer.MIN_VALUE and MAX_VALUE can occur.
            // Changing any of these four constants changes which code hits which case, so the
            // whole table would need to be recomputed together.
            switch ((code ^ 0x224a) * 17631 + 20541 ^ 0x372c) {
                // Each case in this table turns one hash into one small character value. Sixty-one
                // hashes are listed, and each maps to a different character.
                case -2146503078:
                    // Since + and - bind tighter than ^, adding and subtracting 68 cancel first,
                    // and the second XOR with 0x6370 undoes the first. The result is 0x3c, which
                    // is 60 or '<', and the character switch sends it on to the listener.
                    value = (0x3c ^ 0x6370) + 68 - 68 ^ 0x6370;
                    // value holds the case's first constant, which is nonzero, so this break is
                    // taken and control goes to the char cast with value set.
                    if (value != 0) {
                        break;
                    }
                    value += 68;
                    value -= 68;
                    break;
                // Same pattern with key 0x3295 and offset 952: the result is 0x2c, which is 44 or
                // ','. That character has only a pass-through case, so this hash ends at the
                // listener.
                case -2028724953:
                    value = (0x2c ^ 0x3295) + 952 - 952 ^ 0x3295;
                    if (value != 0) {
                        break;
                    }
                    value += 952;
                    value -= 952;
                    break;
                case -1996184814:
                    value = (0x30 ^ 0x7fa6) + 529 - 529 ^ 0x7fa6;
                    if (value != 0) {
                        break;
                    }
                    value += 529;
                    value -= 529;
                    break;
                // Here the XOR key 0x5858 is applied twice around a net-zero add of 1925, giving
                // 0x7b, which is 123 or '{'. This is the largest value the table produces except
                // 0x7c, 0x7d and 0x7e.
                case -1884689591:
                    value = (0x7b ^ 0x5858) + 1925 - 1925 ^ 0x5858;
                    if (value != 0) {
                        break;
                    }
                    value += 1925;
                    value -= 1925;
                    break;
                case -1783375456:
                    value = (0x3d ^ 0x53cc) + 644 - 644 ^ 0x53cc;
                    if (value != 0) {
                        break;
                    }
                    value += 644;
                    value -= 644;
                    break;
                case -1778721563:
                    value = (0x3a ^ 0x4031) + 1042 - 1042 ^ 0x4031;
                    if (value != 0) {
                        break;
                    }
                    value += 1042;
                    value -= 1042;
                    break;
                case -1603904051:
                    value = (0x60 ^ 0x50e9) + 1433 - 1433 ^ 0x50e9;
                    if (value != 0) {
                        break;
                    }
                    value += 1433;
                    value -= 1433;
                    break;
                case -1450627669:
                    value = (0x29 ^ 0x4b5d) + 404 - 404 ^ 0x4b5d;
                    if (value != 0) {
                        break;
                    }
                    value += 404;
                    value -= 404;
                    break;
                case -1242302608:
                    value = (0x55 ^ 0x2a69) + 1877 - 1877 ^ 0x2a69;
                    if (value != 0) {
                        break;
                    }
                    value += 1877;
                    value -= 1877;
                    break;
                case -1098467123:
                    value = (0x32 ^ 0x3e7f) + 623 - 623 ^ 0x3e7f;
                    if (value != 0) {
                        break;
                    }
                    value += 623;
                    value -= 623;
                    break;
                case -1043829447:
                    value = (0x3b ^ 0x34c4) + 258 - 258 ^ 0x34c4;
                    if (value != 0) {
                        break;
                    }
                    value += 258;
                    value -= 258;
                    break;
                case -1018311590:
                    value = (0x2f ^ 0x5752) + 819 - 819 ^ 0x5752;
                    if (value != 0) {
                        break;
                    }
                    value += 819;
                    value -= 819;
                    break;
                case -1016010453:
                    value = (0x75 ^ 0x60aa) + 2034 - 2034 ^ 0x60aa;
                    if (value != 0) {
                        break;
                    }
                    value += 2034;
                    value -= 2034;
                    break;
                case -877024346:
                    value = (0x57 ^ 0x444) + 545 - 545 ^ 0x444;
                    if (value != 0) {
                        break;
                    }
                    value += 545;
                    value -= 545;
                    break;
                case -858739119:
                    value = (0x6b ^ 0x36dd) + 1721 - 1721 ^ 0x36dd;
                    if (value != 0) {
                        break;
                    }
                    value += 1721;
                    value -= 1721;
                    break;
                case -854857629:
                    value = (0x7e ^ 0x72c6) + 874 - 874 ^ 0x72c6;
                    if (value != 0) {
                        break;
                    }
                    value += 874;
                    value -= 874;
                    break;
                case -725646521:
                    value = (0x79 ^ 0x51da) + 557 - 557 ^ 0x51da;
                    if (value != 0) {
                        break;
                    }
                    value += 557;
                    value -= 557;
                    break;
                case -689243256:
                    value = (0x20 ^ 0x6bbc) + 790 - 790 ^ 0x6bbc;
                    if (value != 0) {
                        break;
                    }
                    value += 790;
                    value -= 790;
                    break;
                case -527656109:
                    value = (0x7d ^ 0x36ae) + 950 - 950 ^ 0x36ae;
                    if (value != 0) {
                        break;
                    }
                    value += 950;
                    value -= 950;
                    break;
                case -500764583:
                    value = (0x2b ^ 0x40d1) + 870 - 870 ^ 0x40d1;
                    if (value != 0) {
                        break;
                    }
                    value += 870;
                    value -= 870;
                    break;
                // The key 0xbd4 is short, but the double XOR still cancels: (0x7c ^ 0xbd4) is
                // 0xba8, and 0xba8 ^ 0xbd4 is 0x7c, which is 124 or '|'.
                case -454062806:
                    value = (0x7c ^ 0xbd4) + 239 - 239 ^ 0xbd4;
                    if (value != 0) {
                        break;
                    }
                    value += 239;
                    value -= 239;
                    break;
                case -409993650:
                    value = (0x4a ^ 0x6b48) + 945 - 945 ^ 0x6b48;
                    if (value != 0) {
                        break;
                    }
                    value += 945;
                    value -= 945;
                    break;
                case -386518040:
                    value = (0x66 ^ 0x3c49) + 1394 - 1394 ^ 0x3c49;
                    if (value != 0) {
                        break;
                    }
                    value += 1394;
                    value -= 1394;
                    break;
                case -350702641:
                    value = (0x31 ^ 0x1924) + 928 - 928 ^ 0x1924;
                    if (value != 0) {
                        break;
                    }
                    value += 928;
                    value -= 928;
                    break;
                case -279868591:
                    value = (0x24 ^ 0x4999) + 188 - 188 ^ 0x4999;
                    if (value != 0) {
                        break;
                    }
                    value += 188;
                    value -= 188;
                    break;
                case -172639598:
                    value = (0x4c ^ 0x4d1d) + 1698 - 1698 ^ 0x4d1d;
                    if (value != 0) {
                        break;
                    }
                    value += 1698;
                    value -= 1698;
                    break;
                case -147560802:
                    value = (0x27 ^ 0x4726) + 1469 - 1469 ^ 0x4726;
                    if (value != 0) {
                        break;
                    }
                    value += 1469;
                    value -= 1469;
                    break;
                case -68662278:
                    value = (0x25 ^ 0x2c7a) + 441 - 441 ^ 0x2c7a;
                    if (value != 0) {
                        break;
                    }
                    value += 441;
                    value -= 441;
                    break;
                case 26980756:
                    value = (0x2d ^ 0x43b5) + 1194 - 1194 ^ 0x43b5;
                    if (value != 0) {
                        break;
                    }
                    value += 1194;
                    value -= 1194;
                    break;
                case 101876622:
                    value = (0x26 ^ 0x4960) + 1481 - 1481 ^ 0x4960;
                    if (value != 0) {
                        break;
                    }
                    value += 1481;
                    value -= 1481;
                    break;
                // This hash yields 0x2a, which is 42 or '*', the character that leads to
                // FvHomeActivity.openPlotMenu. It is one of only three table entries that end in
                // an activity call.
                case 154762201:
                    value = (0x2a ^ 0x4da1) + 964 - 964 ^ 0x4da1;
                    if (value != 0) {
                        break;
                    }
                    value += 964;
                    value -= 964;
                    break;
                // This hash yields 0x5f, which is 95 or '_', the character that leads to
                // FvHomeActivity.resetPlotView.
                case 154788255:
                    value = (0x5f ^ 0x7816) + 162 - 162 ^ 0x7816;
                    if (value != 0) {
                        break;
                    }
                    value += 162;
                    value -= 162;
                    break;
                // This hash yields 0x5e, which is 94 or '^', the character that leads to
                // FvHomeActivity.openPlotOptions.
                case 154807486:
                    value = (0x5e ^ 0x1649) + 146 - 146 ^ 0x1649;
                    if (value != 0) {
                        break;
                    }
                    value += 146;
                    value -= 146;
                    break;
                case 219478908:
                    value = (0x71 ^ 0x7849) + 1505 - 1505 ^ 0x7849;
                    if (value != 0) {
                        break;
                    }
                    value += 1505;
                    value -= 1505;
                    break;
                case 425295942:
                    value = (0x67 ^ 0x418) + 1655 - 1655 ^ 0x418;
                    if (value != 0) {
                        break;
                    }
                    value += 1655;
                    value -= 1655;
                    break;
                case 538377018:
                    value = (0x35 ^ 0x584b) + 851 - 851 ^ 0x584b;
                    if (value != 0) {
                        break;
                    }
                    value += 851;
                    value -= 851;
                    break;
                case 552675903:
                    value = (0x70 ^ 0x4abc) + 1164 - 1164 ^ 0x4abc;
                    if (value != 0) {
                        break;
                    }
                    value += 1164;
                    value -= 1164;
                    break;
                case 650298394:
                    value = (0x4e ^ 0x86b) + 1587 - 1587 ^ 0x86b;
                    if (value != 0) {
                        break;
                    }
                    value += 1587;
                    value -= 1587;
                    break;
                // With key 0x97 the first XOR gives 0xa8, and XOR with 0x97 again gives back 0x3f,
                // which is 63 or '?'. That character has only a pass-through case.
                case 673734213:
                    value = (0x3f ^ 0x97) + 1386 - 1386 ^ 0x97;
                    if (value != 0) {
                        break;
                    }
                    value += 1386;
                    value -= 1386;
                    break;
                case 695467643:
                    value = (0x64 ^ 0x3710) + 1114 - 1114 ^ 0x3710;
                    if (value != 0) {
                        break;
                    }
                    value += 1114;
                    value -= 1114;
                    break;
                case 706598683:
                    value = (0x6e ^ 0xbaf) + 1164 - 1164 ^ 0xbaf;
                    if (value != 0) {
                        break;
                    }
                    value += 1164;
                    value -= 1164;
                    break;
                case 787354660:
                    value = (0x6d ^ 0xc02) + 754 - 754 ^ 0xc02;
                    if (value != 0) {
                        break;
                    }
                    value += 754;
                    value -= 754;
                    break;
                case 828360281:
                    value = (0x3e ^ 0x292c) + 1919 - 1919 ^ 0x292c;
                    if (value != 0) {
                        break;
                    }
                    value += 1919;
                    value -= 1919;
                    break;
                case 858316974:
                    value = (0x21 ^ 0x1ac0) + 1238 - 1238 ^ 0x1ac0;
                    if (value != 0) {
                        break;
                    }
                    value += 1238;
                    value -= 1238;
                    break;
                case 1037642796:
                    value = (0x5c ^ 0x25b1) + 1782 - 1782 ^ 0x25b1;
                    if (value != 0) {
                        break;
                    }
                    value += 1782;
                    value -= 1782;
                    break;
                case 1086150174:
                    value = (0x65 ^ 0x7bb8) + 1889 - 1889 ^ 0x7bb8;
                    if (value != 0) {
                        break;
                    }
                    value += 1889;
                    value -= 1889;
                    break;
                case 1128796558:
                    value = (0x40 ^ 0x7c5f) + 1655 - 1655 ^ 0x7c5f;
                    if (value != 0) {
                        break;
                    }
                    value += 1655;
                    value -= 1655;
                    break;
                case 1135121518:
                    value = (0x7a ^ 0x6a02) + 1847 - 1847 ^ 0x6a02;
                    if (value != 0) {
                        break;
                    }
                    value += 1847;
                    value -= 1847;
                    break;
                case 1142031219:
                    value = (0x2e ^ 0x2691) + 121 - 121 ^ 0x2691;
                    if (value != 0) {
                        break;
                    }
                    value += 121;
                    value -= 121;
                    break;
                case 1275252518:
                    value = (0x23 ^ 0x213f) + 1199 - 1199 ^ 0x213f;
                    if (value != 0) {
                        break;
                    }
                    value += 1199;
                    value -= 1199;
                    break;
                case 1292150953:
                    value = (0x72 ^ 0x1d6c) + 244 - 244 ^ 0x1d6c;
                    if (value != 0) {
                        break;
                    }
                    value += 244;
                    value -= 244;
                    break;
                case 1355834389:
                    value = (0x5d ^ 0x33d4) + 1780 - 1780 ^ 0x33d4;
                    if (value != 0) {
                        break;
                    }
                    value += 1780;
                    value -= 1780;
                    break;
                case 1467754996:
                    value = (0x5b ^ 0x3b70) + 1759 - 1759 ^ 0x3b70;
                    if (value != 0) {
                        break;
                    }
                    value += 1759;
                    value -= 1759;
                    break;
                case 1524283831:
                    value = (0x59 ^ 0x3fa1) + 1911 - 1911 ^ 0x3fa1;
                    if (value != 0) {
                        break;
                    }
                    value += 1911;
                    value -= 1911;
                    break;
                case 1681568511:
                    value = (0x4b ^ 0x5915) + 1666 - 1666 ^ 0x5915;
                    if (value != 0) {
                        break;
                    }
                    value += 1666;
                    value -= 1666;
                    break;
                case 1768456023:
                    value = (0x22 ^ 0x31f9) + 928 - 928 ^ 0x31f9;
                    if (value != 0) {
                        break;
                    }
                    value += 928;
                    value -= 928;
                    break;
                case 1787567507:
                    value = (0x62 ^ 0x2d51) + 1848 - 1848 ^ 0x2d51;
                    if (value != 0) {
                        break;
                    }
                    value += 1848;
                    value -= 1848;
                    break;
                case 1820272820:
                    value = (0x50 ^ 0x540a) + 438 - 438 ^ 0x540a;
                    if (value != 0) {
                        break;
                    }
                    value += 438;
                    value -= 438;
                    break;
                case 1850642160:
                    value = (0x28 ^ 0x41fa) + 264 - 264 ^ 0x41fa;
                    if (value != 0) {
                        break;
                    }
                    value += 264;
                    value -= 264;
                    break;
                case 2042172878:
                    value = (0x41 ^ 0x3e59) + 670 - 670 ^ 0x3e59;
                    if (value != 0) {
                        break;
                    }
                    value += 670;
                    value -= 670;
                    break;
                // The last table entry: the net-zero offset is 30 and the result is 0x44, which is
                // 68 or 'D'. That character passes through to the listener.
                case 2146626372:
                    value = (0x44 ^ 0x424b) + 30 - 30 ^ 0x424b;
                    if (value != 0) {
                        break;
                    }
                    value += 30;
                    value -= 30;
                    break;
                // A hash not in the table leaves the whole labeled block without touching value.
                // An unknown code therefore never reaches an FvHomeActivity call; it always goes
                // to the listener path and needs a FunctionPlotView4 callback.
                default:
                    break label69;
            }

            // Every value assigned above lies between 0x20 and 0x7e, so the narrowing cast to char
            // keeps it unchanged. Adding a table entry above 0xffff would be truncated here.
            char c = (char) value;
            // The final dispatch. Only the cases for '*', '^' and '_' return early after calling
            // into FvHomeActivity. All other cases, and the default, break out of this switch and
            // fall to the listener notification after the labeled block.
            switch (c) {
                case ' ': {
                    // The XOR, add and subtract pattern leaves probe equal to c, so for ' ' it is
                    // 32. That is nonzero, so the break is taken and control reaches the listener.
                    int probe = (c ^ 0x4f51) + 837 - 837 ^ 0x4f51;
                    if (probe != 0) {
                        break;
                    }
                    probe += 837;
                    int restored = probe - 837;
                    break;
                }
                case '!': {
                    // probe comes out as 33 for '!', so this case breaks too. Every pass-through
                    // case below follows the same pattern with its own key and offset.
                    int probe = (c ^ 0x5ce2) + 1173 - 1173 ^ 0x5ce2;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1173;
                    int restored = probe - 1173;
                    break;
                }
                case '"': {
                    int probe = (c ^ 0x577c) + 1931 - 1931 ^ 0x577c;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1931;
                    int restored = probe - 1931;
                    break;
                }
                case '#': {
                    int probe = (c ^ 0x6d05) + 214 - 214 ^ 0x6d05;
                    if (probe != 0) {
                        break;
                    }
                    probe += 214;
                    int restored = probe - 214;
                    break;
                }
                case '$': {
                    int probe = (c ^ 0x66c2) + 1533 - 1533 ^ 0x66c2;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1533;
                    int restored = probe - 1533;
                    break;
                }
                case '%': {
                    int probe = (c ^ 0x5b07) + 795 - 795 ^ 0x5b07;
                    if (probe != 0) {
                        break;
                    }
                    probe += 795;
                    int restored = probe - 795;
                    break;
                }
                case '&': {
                    int probe = (c ^ 0x3bad) + 595 - 595 ^ 0x3bad;
                    if (probe != 0) {
                        break;
                    }
                    probe += 595;
                    int restored = probe - 595;
                    break;
                }
                case '\'': {
                    int probe = (c ^ 0x64d4) + 690 - 690 ^ 0x64d4;
                    if (probe != 0) {
                        break;
                    }
                    probe += 690;
                    int restored = probe - 690;
                    break;
                }
                case '(': {
                    int probe = (c ^ 0x31bd) + 752 - 752 ^ 0x31bd;
                    if (probe != 0) {
                        break;
                    }
                    probe += 752;
                    int restored = probe - 752;
                    break;
                }
                case ')': {
                    int probe = (c ^ 0x5509) + 1111 - 1111 ^ 0x5509;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1111;
                    int restored = probe - 1111;
                    break;
                }
                case '*': {
                    // probe evaluates to 42 here, so the guarded block is skipped. The menu call
                    // below runs no matter which way the test goes.
                    int probe = (c ^ 0x4eb6) + 580 - 580 ^ 0x4eb6;
                    if (probe == 0) {
                        probe += 580;
                        int restored = probe - 580;
                    }
                    // The callback must be a FvHomeActivity at this point, or the cast throws
                    // ClassCastException before the static method runs. The activity is passed as
                    // the method's argument.
                    FvHomeActivity.openPlotMenu((FvHomeActivity) callback);
                    // Returning here skips the listener notification below: the three activity
                    // actions never invoke onViewChanged.
                    return;
                }
                case '+': {
                    int probe = (c ^ 0x596e) + 513 - 513 ^ 0x596e;
                    if (probe != 0) {
                        break;
                    }
                    probe += 513;
                    int restored = probe - 513;
                    break;
                }
                case ',': {
                    int probe = (c ^ 0x45a9) + 1211 - 1211 ^ 0x45a9;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1211;
                    int restored = probe - 1211;
                    break;
                }
                case '-': {
                    int probe = (c ^ 0x6be3) + 134 - 134 ^ 0x6be3;
                    if (probe != 0) {
                        break;
                    }
                    probe += 134;
                    int restored = probe - 134;
                    break;
                }
                case '.': {
                    int probe = (c ^ 0x4389) + 472 - 472 ^ 0x4389;
                    if (probe != 0) {
                        break;
                    }
                    probe += 472;
                    int restored = probe - 472;
                    break;
                }
                case '/': {
                    int probe = (c ^ 0x594a) + 490 - 490 ^ 0x594a;
                    if (probe != 0) {
                        break;
                    }
                    probe += 490;
                    int restored = probe - 490;
                    break;
                }
                case '0': {
                    int probe = (c ^ 0x7386) + 1919 - 1919 ^ 0x7386;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1919;
                    int restored = probe - 1919;
                    break;
                }
                case '1': {
                    int probe = (c ^ 0x42ae) + 1058 - 1058 ^ 0x42ae;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1058;
                    int restored = probe - 1058;
                    break;
                }
                case '2': {
                    // For '2' probe is 50, so this case breaks like the others and ends at the
                    // listener.
                    int probe = (c ^ 0x1cb2) + 1209 - 1209 ^ 0x1cb2;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1209;
                    int restored = probe - 1209;
                    break;
                }
                case '5': {
                    int probe = (c ^ 0x4a25) + 1795 - 1795 ^ 0x4a25;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1795;
                    int restored = probe - 1795;
                    break;
                }
                case ':': {
                    int probe = (c ^ 0x655e) + 605 - 605 ^ 0x655e;
                    if (probe != 0) {
                        break;
                    }
                    probe += 605;
                    int restored = probe - 605;
                    break;
                }
                case ';': {
                    int probe = (c ^ 0x6ce8) + 1800 - 1800 ^ 0x6ce8;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1800;
                    int restored = probe - 1800;
                    break;
                }
                case '<': {
                    int probe = (c ^ 0x3cc5) + 1003 - 1003 ^ 0x3cc5;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1003;
                    int restored = probe - 1003;
                    break;
                }
                case '=': {
                    int probe = (c ^ 0x172c) + 1752 - 1752 ^ 0x172c;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1752;
                    int restored = probe - 1752;
                    break;
                }
                case '>': {
                    int probe = (c ^ 0xcfb) + 1474 - 1474 ^ 0xcfb;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1474;
                    int restored = probe - 1474;
                    break;
                }
                case '?': {
                    int probe = (c ^ 0x3ff4) + 1968 - 1968 ^ 0x3ff4;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1968;
                    int restored = probe - 1968;
                    break;
                }
                case '@': {
                    // For '@' probe is 64 with key 0x986, still nonzero, so control breaks to the
                    // listener.
                    int probe = (c ^ 0x986) + 890 - 890 ^ 0x986;
                    if (probe != 0) {
                        break;
                    }
                    probe += 890;
                    int restored = probe - 890;
                    break;
                }
                case 'A': {
                    int probe = (c ^ 0x1c43) + 911 - 911 ^ 0x1c43;
                    if (probe != 0) {
                        break;
                    }
                    probe += 911;
                    int restored = probe - 911;
                    break;
                }
                case 'D': {
                    int probe = (c ^ 0x985) + 298 - 298 ^ 0x985;
                    if (probe != 0) {
                        break;
                    }
                    probe += 298;
                    int restored = probe - 298;
                    break;
                }
                case 'J': {
                    int probe = (c ^ 0x10b3) + 939 - 939 ^ 0x10b3;
                    if (probe != 0) {
                        break;
                    }
                    probe += 939;
                    int restored = probe - 939;
                    break;
                }
                case 'K': {
                    int probe = (c ^ 0x445f) + 1346 - 1346 ^ 0x445f;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1346;
                    int restored = probe - 1346;
                    break;
                }
                case 'L': {
                    int probe = (c ^ 0x606f) + 761 - 761 ^ 0x606f;
                    if (probe != 0) {
                        break;
                    }
                    probe += 761;
                    int restored = probe - 761;
                    break;
                }
                case 'N': {
                    int probe = (c ^ 0x3862) + 148 - 148 ^ 0x3862;
                    if (probe != 0) {
                        break;
                    }
                    probe += 148;
                    int restored = probe - 148;
                    break;
                }
                case 'P': {
                    int probe = (c ^ 0x5670) + 1152 - 1152 ^ 0x5670;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1152;
                    int restored = probe - 1152;
                    break;
                }
                case 'U': {
                    int probe = (c ^ 0x457b) + 46 - 46 ^ 0x457b;
                    if (probe != 0) {
                        break;
                    }
                    probe += 46;
                    int restored = probe - 46;
                    break;
                }
                case 'W': {
                    int probe = (c ^ 0x564) + 644 - 644 ^ 0x564;
                    if (probe != 0) {
                        break;
                    }
                    probe += 644;
                    int restored = probe - 644;
                    break;
                }
                case 'Y': {
                    int probe = (c ^ 0x2d42) + 1831 - 1831 ^ 0x2d42;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1831;
                    int restored = probe - 1831;
                    break;
                }
                case '[': {
                    int probe = (c ^ 0x79e7) + 825 - 825 ^ 0x79e7;
                    if (probe != 0) {
                        break;
                    }
                    probe += 825;
                    int restored = probe - 825;
                    break;
                }
                case '\\': {
                    int probe = (c ^ 0x6cd6) + 1955 - 1955 ^ 0x6cd6;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1955;
                    int restored = probe - 1955;
                    break;
                }
                case ']': {
                    int probe = (c ^ 0x6a3c) + 1097 - 1097 ^ 0x6a3c;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1097;
                    int restored = probe - 1097;
                    break;
                }
                case '^': {
                    // probe comes out as 94 for '^', so the guarded block does not run and
                    // openPlotOptions is reached unconditionally.
                    int probe = (c ^ 0x16a7) + 1087 - 1087 ^ 0x16a7;
                    if (probe == 0) {
                        probe += 1087;
                        int restored = probe - 1087;
                    }
                    // Same casting precondition as the menu action: a callback of any other class
                    // makes this line throw instead of opening the options.
                    FvHomeActivity.openPlotOptions((FvHomeActivity) callback);
                    return;
                }
                case '_': {
                    // For '_' probe equals 95, so the guarded block is skipped and resetPlotView
                    // always runs.
                    int probe = (c ^ 0x1b37) + 428 - 428 ^ 0x1b37;
                    if (probe == 0) {
                        probe += 428;
                        int restored = probe - 428;
                    }
                    // Resets through the activity and then returns, so the view's onViewChanged
                    // supplier is not invoked on this path either.
                    FvHomeActivity.resetPlotView((FvHomeActivity) callback);
                    return;
                }
                case '`': {
                    int probe = (c ^ 0x6b13) + 1550 - 1550 ^ 0x6b13;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1550;
                    int restored = probe - 1550;
                    break;
                }
                case 'b': {
                    int probe = (c ^ 0x53ed) + 2026 - 2026 ^ 0x53ed;
                    if (probe != 0) {
                        break;
                    }
                    probe += 2026;
                    int restored = probe - 2026;
                    break;
                }
                case 'd': {
                    int probe = (c ^ 0x213e) + 784 - 784 ^ 0x213e;
                    if (probe != 0) {
                        break;
                    }
                    probe += 784;
                    int restored = probe - 784;
                    break;
                }
                case 'e': {
                    int probe = (c ^ 0x18dc) + 685 - 685 ^ 0x18dc;
                    if (probe != 0) {
                        break;
                    }
                    probe += 685;
                    int restored = probe - 685;
                    break;
                }
                case 'f': {
                    int probe = (c ^ 0x4915) + 331 - 331 ^ 0x4915;
                    if (probe != 0) {
                        break;
                    }
                    probe += 331;
                    int restored = probe - 331;
                    break;
                }
                case 'g': {
                    int probe = (c ^ 0x1955) + 1717 - 1717 ^ 0x1955;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1717;
                    int restored = probe - 1717;
                    break;
                }
                case 'k': {
                    int probe = (c ^ 0x7af2) + 758 - 758 ^ 0x7af2;
                    if (probe != 0) {
                        break;
                    }
                    probe += 758;
                    int restored = probe - 758;
                    break;
                }
                case 'm': {
                    int probe = (c ^ 0x6c2f) + 1852 - 1852 ^ 0x6c2f;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1852;
                    int restored = probe - 1852;
                    break;
                }
                case 'n': {
                    int probe = (c ^ 0x6824) + 756 - 756 ^ 0x6824;
                    if (probe != 0) {
                        break;
                    }
                    probe += 756;
                    int restored = probe - 756;
                    break;
                }
                case 'p': {
                    int probe = (c ^ 0x40dc) + 1465 - 1465 ^ 0x40dc;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1465;
                    int restored = probe - 1465;
                    break;
                }
                case 'q': {
                    int probe = (c ^ 0x1462) + 205 - 205 ^ 0x1462;
                    if (probe != 0) {
                        break;
                    }
                    probe += 205;
                    int restored = probe - 205;
                    break;
                }
                case 'r': {
                    int probe = (c ^ 0x6994) + 1608 - 1608 ^ 0x6994;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1608;
                    int restored = probe - 1608;
                    break;
                }
                case 'u': {
                    int probe = (c ^ 0x7456) + 918 - 918 ^ 0x7456;
                    if (probe != 0) {
                        break;
                    }
                    probe += 918;
                    int restored = probe - 918;
                    break;
                }
                case 'y': {
                    int probe = (c ^ 0x1bf9) + 1639 - 1639 ^ 0x1bf9;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1639;
                    int restored = probe - 1639;
                    break;
                }
                case 'z': {
                    int probe = (c ^ 0xeff) + 1694 - 1694 ^ 0xeff;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1694;
                    int restored = probe - 1694;
                    break;
                }
                case '{': {
                    int probe = (c ^ 0x45df) + 1871 - 1871 ^ 0x45df;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1871;
                    int restored = probe - 1871;
                    break;
                }
                case '|': {
                    int probe = (c ^ 0x544e) + 508 - 508 ^ 0x544e;
                    if (probe != 0) {
                        break;
                    }
                    probe += 508;
                    int restored = probe - 508;
                    break;
                }
                case '}': {
                    int probe = (c ^ 0x518a) + 1108 - 1108 ^ 0x518a;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1108;
                    int restored = probe - 1108;
                    break;
                }
                case '~': {
                    // The last listed case, '~', which is 126, breaks like the other pass-through
                    // cases.
                    int probe = (c ^ 0x714) + 836 - 836 ^ 0x714;
                    if (probe != 0) {
                        break;
                    }
                    probe += 836;
                    int restored = probe - 836;
                    break;
                }
                // Characters without a case also fall out of the switch to the listener code. They
                // reach the same place as the pass-through cases.
                default:
                    break;
            }
        }

        // Reached for every code except the three that return early. This cast requires the
        // callback to be a FunctionPlotView4, so a FvHomeActivity paired with any other code
        // throws ClassCastException here.
        CallbackHolder.ResultSupplier onViewChanged = ((FunctionPlotView4) callback).getOnViewChanged();

        // A view with no supplier set is skipped silently, so run completes without effect on this
        // path.
        if (onViewChanged != null) {
            // Runs the supplier on the thread that executes this Runnable. Any exception it throws
            // propagates out of run.
            onViewChanged.invoke();
        }
    }
}

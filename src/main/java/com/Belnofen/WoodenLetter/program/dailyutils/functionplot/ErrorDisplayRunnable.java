/*
 * Runs a task that hands a stored activity and exception to one of two static FvHomeActivity
 * methods, choosing between them by a stored integer code. The constructor captures the three
 * values in final fields, so every run of the same instance makes the same choice with the same
 * arguments. run scrambles the code with XOR, an odd multiplier and a subtraction in wrapping int
 * arithmetic, and looks the result up among fixed labels that each yield one character. It then
 * switches on that character to pick the method. Every step of the scramble can be undone, so each
 * code reaches at most one label; only code 0 ends at showErrorDetails, and every other code ends
 * at showError.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot;

/**
 * Apart from the constructor, run is its only behaviour. It calls exactly one FvHomeActivity
 * method per run and returns straight after that call.
 */
public final class ErrorDisplayRunnable implements Runnable {
    /**
     * Passed unchanged as the first argument to whichever FvHomeActivity method run calls. The
     * constructor does not check it, so a null stored here reaches that method as null.
     */
    public final FvHomeActivity activity;
    /**
     * The only input that decides the branch in run. It holds the constructor's
     * activityRequestCode argument, and the key computation at the first switch shows that only
     * the value 0 reaches the details path.
     */
    public final int code;
    /**
     * Passed unchanged as the second argument to the chosen method. run never inspects it, so the
     * exception's type or message has no effect on which method is called.
     */
    public final Exception error;

    /**
     * Stores its arguments as given. The parameter order is activity, exception, then the int,
     * which differs from the field order, so callers must pass the exception second and the
     * request code last.
     */
    public ErrorDisplayRunnable(FvHomeActivity activity, Exception error, int activityRequestCode) {
        code = activityRequestCode;
        this.activity = activity;
        this.error = error;
    }

    /**
     * Works in two stages: the first switch turns code into a character, or goes straight to
     * showError when the key has no label. The second switch picks the target method from that
     * character. Every route ends in exactly one call, either showError or showErrorDetails,
     * followed by the end of run.
     */
    @Override
    public final void run() {
        // The code is mapped to a character; only '(' leads to showErrorDetails, everything else to showError.
        int value;
        // In Java, * binds tighter than -, and + and - bind tighter than ^, so the key is ((code ^
        // 0x5e4d) * 10263 - 29992) ^ 0x5c4b in wrapping 32-bit arithmetic. Worked for code 0: 0 ^
        // 0x5e4d is 24141, times 10263 is 247759083, minus 29992 is 247729091 (0x0EC40BC3), and
        // XOR 0x5c4b gives 0x0EC45788, which is 247748488. XOR and subtraction can be reversed,
        // and 10263 is odd, so multiplying by it is one-to-one modulo 2^32; no two codes share a
        // key.
        switch ((code ^ 0x5e4d) * 10263 - 29992 ^ 0x5c4b) {
            // Every case below has the form (k ^ m) + n - n ^ m. By precedence this is ((k ^ m) +
            // n - n) ^ m: the addition and subtraction cancel, then the two XORs with m cancel, so
            // value ends as the small constant k. Here k is 0x20, the space character.
            case -2146652936:
                value = (0x20 ^ 0xa5a) + 1667 - 1667 ^ 0xa5a;
                // Value is 0x20 here, not zero, so this test leaves the switch with the character
                // set. Every k in this table lies between 0x20 and 0x7e, so every case leaves
                // through this kind of test.
                if (value != 0) {
                    break;
                }
                // Reached only when value is zero. Adding and then subtracting the same amount
                // keeps it at zero, so value is unchanged when the break runs.
                value += 1667;
                value -= 1667;
                break;
            // Yields 0x5f, '_'. The second switch breaks for that character, so this key ends at
            // showError, as does every label except 247748488.
            case -1906868341:
                value = (0x5f ^ 0x3c92) + 341 - 341 ^ 0x3c92;
                if (value != 0) {
                    break;
                }
                value += 341;
                value -= 341;
                break;
            case -1890543039:
                value = (0x37 ^ 0x5a06) + 77 - 77 ^ 0x5a06;
                if (value != 0) {
                    break;
                }
                value += 77;
                value -= 77;
                break;
            case -1757613752:
                value = (0x7a ^ 0xd03) + 908 - 908 ^ 0xd03;
                if (value != 0) {
                    break;
                }
                value += 908;
                value -= 908;
                break;
            case -1433149459:
                value = (0x5e ^ 0x2c1b) + 690 - 690 ^ 0x2c1b;
                if (value != 0) {
                    break;
                }
                value += 690;
                value -= 690;
                break;
            // Yields 0x49, 'I'. Its case in the second switch breaks on the nonzero probe, so this
            // key ends at showError.
            case -1368780007:
                value = (0x49 ^ 0x4324) + 177 - 177 ^ 0x4324;
                if (value != 0) {
                    break;
                }
                value += 177;
                value -= 177;
                break;
            case -1295830228:
                value = (0x2e ^ 0x5e7a) + 1517 - 1517 ^ 0x5e7a;
                if (value != 0) {
                    break;
                }
                value += 1517;
                value -= 1517;
                break;
            case -1257500608:
                value = (0x7c ^ 0x482a) + 371 - 371 ^ 0x482a;
                if (value != 0) {
                    break;
                }
                value += 371;
                value -= 371;
                break;
            case -1234968774:
                value = (0x5b ^ 0x4979) + 951 - 951 ^ 0x4979;
                if (value != 0) {
                    break;
                }
                value += 951;
                value -= 951;
                break;
            case -1171079329:
                value = (0x3e ^ 0x5a8f) + 305 - 305 ^ 0x5a8f;
                if (value != 0) {
                    break;
                }
                value += 305;
                value -= 305;
                break;
            case -1124755244:
                value = (0x34 ^ 0x2c20) + 1395 - 1395 ^ 0x2c20;
                if (value != 0) {
                    break;
                }
                value += 1395;
                value -= 1395;
                break;
            case -1120162576:
                value = (0x3a ^ 0x4cc9) + 179 - 179 ^ 0x4cc9;
                if (value != 0) {
                    break;
                }
                value += 179;
                value -= 179;
                break;
            case -1080276108:
                value = (0x3b ^ 0x4510) + 1812 - 1812 ^ 0x4510;
                if (value != 0) {
                    break;
                }
                value += 1812;
                value -= 1812;
                break;
            case -1077000215:
                value = (0x25 ^ 0x5197) + 1420 - 1420 ^ 0x5197;
                if (value != 0) {
                    break;
                }
                value += 1420;
                value -= 1420;
                break;
            case -1033736730:
                value = (0x27 ^ 0xfcd) + 1409 - 1409 ^ 0xfcd;
                if (value != 0) {
                    break;
                }
                value += 1409;
                value -= 1409;
                break;
            case -916546441:
                // The same cancellation with the smaller mask 0x34: 0x46 ^ 0x34 is 0x72, adding
                // and subtracting 1641 leaves 0x72, and 0x72 ^ 0x34 gives back 0x46, 'F'.
                value = (0x46 ^ 0x34) + 1641 - 1641 ^ 0x34;
                if (value != 0) {
                    break;
                }
                value += 1641;
                value -= 1641;
                break;
            case -892263042:
                value = (0x40 ^ 0x4c07) + 379 - 379 ^ 0x4c07;
                if (value != 0) {
                    break;
                }
                value += 379;
                value -= 379;
                break;
            case -859985859:
                value = (0x7b ^ 0x44c6) + 1821 - 1821 ^ 0x44c6;
                if (value != 0) {
                    break;
                }
                value += 1821;
                value -= 1821;
                break;
            case -698924270:
                value = (0x3c ^ 0xa24) + 412 - 412 ^ 0xa24;
                if (value != 0) {
                    break;
                }
                value += 412;
                value -= 412;
                break;
            case -652395562:
                value = (0x66 ^ 0x6eec) + 1422 - 1422 ^ 0x6eec;
                if (value != 0) {
                    break;
                }
                value += 1422;
                value -= 1422;
                break;
            case -614250539:
                value = (0x5d ^ 0x65a) + 569 - 569 ^ 0x65a;
                if (value != 0) {
                    break;
                }
                value += 569;
                value -= 569;
                break;
            case -517083219:
                value = (0x56 ^ 0x1102) + 844 - 844 ^ 0x1102;
                if (value != 0) {
                    break;
                }
                value += 844;
                value -= 844;
                break;
            // Yields 0x29, ')', one above '('. A change of one in a table constant would therefore
            // move a code onto or off the details path.
            case -421704656:
                value = (0x29 ^ 0x564d) + 1346 - 1346 ^ 0x564d;
                if (value != 0) {
                    break;
                }
                value += 1346;
                value -= 1346;
                break;
            case -412490146:
                value = (0x22 ^ 0x1134) + 2009 - 2009 ^ 0x1134;
                if (value != 0) {
                    break;
                }
                value += 2009;
                value -= 2009;
                break;
            case -391704668:
                value = (0x6f ^ 0x20b5) + 1227 - 1227 ^ 0x20b5;
                if (value != 0) {
                    break;
                }
                value += 1227;
                value -= 1227;
                break;
            case -264843170:
                value = (0x23 ^ 0x1cd1) + 1903 - 1903 ^ 0x1cd1;
                if (value != 0) {
                    break;
                }
                value += 1903;
                value -= 1903;
                break;
            case -225814981:
                value = (0x48 ^ 0x563d) + 1505 - 1505 ^ 0x563d;
                if (value != 0) {
                    break;
                }
                value += 1505;
                value -= 1505;
                break;
            case -179406010:
                value = (0x60 ^ 0x2110) + 1421 - 1421 ^ 0x2110;
                if (value != 0) {
                    break;
                }
                value += 1421;
                value -= 1421;
                break;
            case 20815356:
                value = (0x6a ^ 0x5d4a) + 1327 - 1327 ^ 0x5d4a;
                if (value != 0) {
                    break;
                }
                value += 1327;
                value -= 1327;
                break;
            case 42415035:
                value = (0x26 ^ 0x7f3e) + 105 - 105 ^ 0x7f3e;
                if (value != 0) {
                    break;
                }
                value += 105;
                value -= 105;
                break;
            case 57142240:
                value = (0x3f ^ 0x63ca) + 1790 - 1790 ^ 0x63ca;
                if (value != 0) {
                    break;
                }
                value += 1790;
                value -= 1790;
                break;
            // The label that code 0 produces, as traced at the key computation. (0x28 ^ 0x2fde) ^
            // 0x2fde leaves value at 0x28, '(', which is the only character in this table that
            // leads to showErrorDetails.
            case 247748488:
                value = (0x28 ^ 0x2fde) + 1597 - 1597 ^ 0x2fde;
                if (value != 0) {
                    break;
                }
                value += 1597;
                value -= 1597;
                break;
            // Yields 0x5c, the backslash character, which the second switch matches through the
            // escaped literal '\\'.
            case 400358281:
                value = (0x5c ^ 0x260a) + 1596 - 1596 ^ 0x260a;
                if (value != 0) {
                    break;
                }
                value += 1596;
                value -= 1596;
                break;
            case 465118389:
                value = (0x6c ^ 0x325a) + 1039 - 1039 ^ 0x325a;
                if (value != 0) {
                    break;
                }
                value += 1039;
                value -= 1039;
                break;
            case 484499189:
                value = (0x2d ^ 0x1a6b) + 597 - 597 ^ 0x1a6b;
                if (value != 0) {
                    break;
                }
                value += 597;
                value -= 597;
                break;
            case 579088921:
                value = (0x2c ^ 0x1bfe) + 321 - 321 ^ 0x1bfe;
                if (value != 0) {
                    break;
                }
                value += 321;
                value -= 321;
                break;
            case 850905820:
                value = (0x4e ^ 0x3fac) + 1362 - 1362 ^ 0x3fac;
                if (value != 0) {
                    break;
                }
                value += 1362;
                value -= 1362;
                break;
            case 971109322:
                value = (0x2a ^ 0x174b) + 854 - 854 ^ 0x174b;
                if (value != 0) {
                    break;
                }
                value += 854;
                value -= 854;
                break;
            case 977440017:
                value = (0x21 ^ 0x6ed1) + 1410 - 1410 ^ 0x6ed1;
                if (value != 0) {
                    break;
                }
                value += 1410;
                value -= 1410;
                break;
            // Yields 0x7e, '~', the highest character in the table. The second switch matches it
            // at its last listed case before default.
            case 1083943227:
                value = (0x7e ^ 0x5872) + 916 - 916 ^ 0x5872;
                if (value != 0) {
                    break;
                }
                value += 916;
                value -= 916;
                break;
            case 1248681624:
                value = (0x6d ^ 0x2761) + 1700 - 1700 ^ 0x2761;
                if (value != 0) {
                    break;
                }
                value += 1700;
                value -= 1700;
                break;
            case 1260729137:
                value = (0x32 ^ 0x3097) + 386 - 386 ^ 0x3097;
                if (value != 0) {
                    break;
                }
                value += 386;
                value -= 386;
                break;
            // Yields 0x70, 'p'. As with the other non-'(' values, the second switch breaks and
            // showError follows.
            case 1372594905:
                value = (0x70 ^ 0x2f50) + 1598 - 1598 ^ 0x2f50;
                if (value != 0) {
                    break;
                }
                value += 1598;
                value -= 1598;
                break;
            case 1537089926:
                value = (0x2b ^ 0x2684) + 1046 - 1046 ^ 0x2684;
                if (value != 0) {
                    break;
                }
                value += 1046;
                value -= 1046;
                break;
            case 1677898041:
                value = (0x7d ^ 0x27af) + 1699 - 1699 ^ 0x27af;
                if (value != 0) {
                    break;
                }
                value += 1699;
                value -= 1699;
                break;
            case 1767537324:
                value = (0x3d ^ 0x6d2) + 1581 - 1581 ^ 0x6d2;
                if (value != 0) {
                    break;
                }
                value += 1581;
                value -= 1581;
                break;
            case 1785605011:
                value = (0x64 ^ 0x63e3) + 998 - 998 ^ 0x63e3;
                if (value != 0) {
                    break;
                }
                value += 998;
                value -= 998;
                break;
            case 1843910147:
                value = (0x52 ^ 0x72d3) + 416 - 416 ^ 0x72d3;
                if (value != 0) {
                    break;
                }
                value += 416;
                value -= 416;
                break;
            case 1876292717:
                value = (0x4a ^ 0x26fb) + 1687 - 1687 ^ 0x26fb;
                if (value != 0) {
                    break;
                }
                value += 1687;
                value -= 1687;
                break;
            case 1929134421:
                value = (0x24 ^ 0x3860) + 1777 - 1777 ^ 0x3860;
                if (value != 0) {
                    break;
                }
                value += 1777;
                value -= 1777;
                break;
            case 1960514241:
                value = (0x54 ^ 0x75bc) + 1489 - 1489 ^ 0x75bc;
                if (value != 0) {
                    break;
                }
                value += 1489;
                value -= 1489;
                break;
            case 2009697002:
                value = (0x63 ^ 0x4886) + 1789 - 1789 ^ 0x4886;
                if (value != 0) {
                    break;
                }
                value += 1789;
                value -= 1789;
                break;
            // The labels appear in ascending signed order, but order has no effect: only an exact
            // match on the key selects a case. This last label yields 0x2f, '/'.
            case 2146492402:
                value = (0x2f ^ 0x546b) + 157 - 157 ^ 0x546b;
                if (value != 0) {
                    break;
                }
                value += 157;
                value -= 157;
                break;
            // Handles any key not among the listed labels. Each label is reached by exactly one
            // code, so all but a fixed handful of int codes take this path and get showError at
            // once, without the character stage.
            default:
                FvHomeActivity.showError(activity, error);
                // This return is required: value is not assigned on this path, and Java's
                // definite-assignment rule would reject the cast below without it. It also keeps
                // showError from running a second time after the switch.
                return;
        }
        // Narrowing to char keeps the low 16 bits. Every value the first switch assigns is below
        // 0x80, so c equals value exactly.
        char c = (char) value;
        // Labels here are character literals compared against c. Each listed character other than
        // '(' leaves its block through break. A character with no label takes default. Both routes
        // meet the showError call after the switch.
        switch (c) {
            case ' ':
                {
                    // The + and - cancel, and the two XORs with 0x4355 cancel, so probe equals c,
                    // 0x20 here. The nonzero test then breaks out of the switch.
                    int probe = (c ^ 0x4355) + 1651 - 1651 ^ 0x4355;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1651;
                    int restored = probe - 1651;
                    break;
                }
            case '!':
                {
                    int probe = (c ^ 0x65ad) + 1415 - 1415 ^ 0x65ad;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1415;
                    int restored = probe - 1415;
                    break;
                }
            case '"':
                {
                    int probe = (c ^ 0x4afc) + 509 - 509 ^ 0x4afc;
                    if (probe != 0) {
                        break;
                    }
                    probe += 509;
                    int restored = probe - 509;
                    break;
                }
            case '#':
                {
                    int probe = (c ^ 0x2295) + 1254 - 1254 ^ 0x2295;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1254;
                    int restored = probe - 1254;
                    break;
                }
            case '$':
                {
                    int probe = (c ^ 0x26b) + 1304 - 1304 ^ 0x26b;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1304;
                    int restored = probe - 1304;
                    break;
                }
            case '%':
                {
                    int probe = (c ^ 0x6fb) + 239 - 239 ^ 0x6fb;
                    if (probe != 0) {
                        break;
                    }
                    probe += 239;
                    int restored = probe - 239;
                    break;
                }
            case '&':
                {
                    int probe = (c ^ 0x35ac) + 81 - 81 ^ 0x35ac;
                    if (probe != 0) {
                        break;
                    }
                    probe += 81;
                    int restored = probe - 81;
                    break;
                }
            case '\'':
                {
                    int probe = (c ^ 0x3a4f) + 1260 - 1260 ^ 0x3a4f;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1260;
                    int restored = probe - 1260;
                    break;
                }
            // The only character that reaches showErrorDetails. The first switch produces it only
            // through label 247748488, which only code 0 reaches.
            case '(':
                {
                    // Probe is 0x28 after cancellation, so the zero branch is skipped. Unlike the
                    // other blocks, this one has no break on nonzero, so execution always
                    // continues to showErrorDetails.
                    int probe = (c ^ 0x25e3) + 680 - 680 ^ 0x25e3;
                    if (probe == 0) {
                        probe += 680;
                        int restored = probe - 680;
                    }
                    // Returning right after this call matters. Without the return, control would
                    // fall through into the ')' block, break there, and also reach the showError
                    // call after the switch, so both methods would run for code 0.
                    FvHomeActivity.showErrorDetails(activity, error);
                    return;
                }
            // Reached from label -421704656, where value is 0x29. Its probe is nonzero, so it
            // breaks to showError.
            case ')':
                {
                    int probe = (c ^ 0x2454) + 1526 - 1526 ^ 0x2454;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1526;
                    int restored = probe - 1526;
                    break;
                }
            case '*':
                {
                    int probe = (c ^ 0x2d8e) + 569 - 569 ^ 0x2d8e;
                    if (probe != 0) {
                        break;
                    }
                    probe += 569;
                    int restored = probe - 569;
                    break;
                }
            case '+':
                {
                    int probe = (c ^ 0x1050) + 1455 - 1455 ^ 0x1050;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1455;
                    int restored = probe - 1455;
                    break;
                }
            case ',':
                {
                    int probe = (c ^ 0x4f78) + 1651 - 1651 ^ 0x4f78;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1651;
                    int restored = probe - 1651;
                    break;
                }
            case '-':
                {
                    int probe = (c ^ 0x2357) + 1667 - 1667 ^ 0x2357;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1667;
                    int restored = probe - 1667;
                    break;
                }
            case '.':
                {
                    int probe = (c ^ 0x352c) + 1479 - 1479 ^ 0x352c;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1479;
                    int restored = probe - 1479;
                    break;
                }
            case '/':
                {
                    int probe = (c ^ 0x6c23) + 380 - 380 ^ 0x6c23;
                    if (probe != 0) {
                        break;
                    }
                    probe += 380;
                    int restored = probe - 380;
                    break;
                }
            // Digits appear only as '2', '4' and '7', matching the values 0x32, 0x34 and 0x37 from
            // the first switch. Each of these blocks breaks to showError.
            case '2':
                {
                    int probe = (c ^ 0x491e) + 1688 - 1688 ^ 0x491e;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1688;
                    int restored = probe - 1688;
                    break;
                }
            case '4':
                {
                    int probe = (c ^ 0x4938) + 748 - 748 ^ 0x4938;
                    if (probe != 0) {
                        break;
                    }
                    probe += 748;
                    int restored = probe - 748;
                    break;
                }
            case '7':
                {
                    int probe = (c ^ 0x629c) + 852 - 852 ^ 0x629c;
                    if (probe != 0) {
                        break;
                    }
                    probe += 852;
                    int restored = probe - 852;
                    break;
                }
            case ':':
                {
                    int probe = (c ^ 0x2733) + 98 - 98 ^ 0x2733;
                    if (probe != 0) {
                        break;
                    }
                    probe += 98;
                    int restored = probe - 98;
                    break;
                }
            case ';':
                {
                    int probe = (c ^ 0x9de) + 343 - 343 ^ 0x9de;
                    if (probe != 0) {
                        break;
                    }
                    probe += 343;
                    int restored = probe - 343;
                    break;
                }
            case '<':
                {
                    int probe = (c ^ 0x4b0a) + 1920 - 1920 ^ 0x4b0a;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1920;
                    int restored = probe - 1920;
                    break;
                }
            case '=':
                {
                    int probe = (c ^ 0x233f) + 1962 - 1962 ^ 0x233f;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1962;
                    int restored = probe - 1962;
                    break;
                }
            case '>':
                {
                    int probe = (c ^ 0x3a57) + 819 - 819 ^ 0x3a57;
                    if (probe != 0) {
                        break;
                    }
                    probe += 819;
                    int restored = probe - 819;
                    break;
                }
            case '?':
                {
                    int probe = (c ^ 0x4d97) + 559 - 559 ^ 0x4d97;
                    if (probe != 0) {
                        break;
                    }
                    probe += 559;
                    int restored = probe - 559;
                    break;
                }
            case '@':
                {
                    int probe = (c ^ 0x22a) + 1927 - 1927 ^ 0x22a;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1927;
                    int restored = probe - 1927;
                    break;
                }
            // The 0x46 traced at label -916546441. Its probe is (0x46 ^ 0x2ed0) ^ 0x2ed0 once the
            // + and - cancel, again 0x46, so the block breaks.
            case 'F':
                {
                    int probe = (c ^ 0x2ed0) + 879 - 879 ^ 0x2ed0;
                    if (probe != 0) {
                        break;
                    }
                    probe += 879;
                    int restored = probe - 879;
                    break;
                }
            case 'H':
                {
                    int probe = (c ^ 0x28a1) + 158 - 158 ^ 0x28a1;
                    if (probe != 0) {
                        break;
                    }
                    probe += 158;
                    int restored = probe - 158;
                    break;
                }
            case 'I':
                {
                    int probe = (c ^ 0x5075) + 2014 - 2014 ^ 0x5075;
                    if (probe != 0) {
                        break;
                    }
                    probe += 2014;
                    int restored = probe - 2014;
                    break;
                }
            case 'J':
                {
                    int probe = (c ^ 0x65d1) + 888 - 888 ^ 0x65d1;
                    if (probe != 0) {
                        break;
                    }
                    probe += 888;
                    int restored = probe - 888;
                    break;
                }
            case 'N':
                {
                    int probe = (c ^ 0x6074) + 1200 - 1200 ^ 0x6074;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1200;
                    int restored = probe - 1200;
                    break;
                }
            case 'R':
                {
                    int probe = (c ^ 0x1422) + 934 - 934 ^ 0x1422;
                    if (probe != 0) {
                        break;
                    }
                    probe += 934;
                    int restored = probe - 934;
                    break;
                }
            case 'T':
                {
                    int probe = (c ^ 0x1848) + 1595 - 1595 ^ 0x1848;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1595;
                    int restored = probe - 1595;
                    break;
                }
            case 'V':
                {
                    int probe = (c ^ 0x263e) + 1716 - 1716 ^ 0x263e;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1716;
                    int restored = probe - 1716;
                    break;
                }
            case '[':
                {
                    int probe = (c ^ 0x47a7) + 1810 - 1810 ^ 0x47a7;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1810;
                    int restored = probe - 1810;
                    break;
                }
            // The escaped literal for 0x5c, fed from label 400358281. It takes the same break
            // route as its neighbours.
            case '\\':
                {
                    int probe = (c ^ 0x89b) + 1935 - 1935 ^ 0x89b;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1935;
                    int restored = probe - 1935;
                    break;
                }
            case ']':
                {
                    int probe = (c ^ 0x6155) + 146 - 146 ^ 0x6155;
                    if (probe != 0) {
                        break;
                    }
                    probe += 146;
                    int restored = probe - 146;
                    break;
                }
            case '^':
                {
                    int probe = (c ^ 0x4d0e) + 1521 - 1521 ^ 0x4d0e;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1521;
                    int restored = probe - 1521;
                    break;
                }
            case '_':
                {
                    int probe = (c ^ 0x114) + 1893 - 1893 ^ 0x114;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1893;
                    int restored = probe - 1893;
                    break;
                }
            case '`':
                {
                    int probe = (c ^ 0x7910) + 1612 - 1612 ^ 0x7910;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1612;
                    int restored = probe - 1612;
                    break;
                }
            case 'c':
                {
                    int probe = (c ^ 0x4962) + 1003 - 1003 ^ 0x4962;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1003;
                    int restored = probe - 1003;
                    break;
                }
            case 'd':
                {
                    int probe = (c ^ 0x73a2) + 230 - 230 ^ 0x73a2;
                    if (probe != 0) {
                        break;
                    }
                    probe += 230;
                    int restored = probe - 230;
                    break;
                }
            case 'f':
                {
                    int probe = (c ^ 0x5543) + 1499 - 1499 ^ 0x5543;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1499;
                    int restored = probe - 1499;
                    break;
                }
            case 'j':
                {
                    int probe = (c ^ 0x5329) + 179 - 179 ^ 0x5329;
                    if (probe != 0) {
                        break;
                    }
                    probe += 179;
                    int restored = probe - 179;
                    break;
                }
            case 'l':
                {
                    int probe = (c ^ 0x7b1b) + 1175 - 1175 ^ 0x7b1b;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1175;
                    int restored = probe - 1175;
                    break;
                }
            case 'm':
                {
                    int probe = (c ^ 0x3e7d) + 702 - 702 ^ 0x3e7d;
                    if (probe != 0) {
                        break;
                    }
                    probe += 702;
                    int restored = probe - 702;
                    break;
                }
            case 'o':
                {
                    int probe = (c ^ 0x6281) + 1750 - 1750 ^ 0x6281;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1750;
                    int restored = probe - 1750;
                    break;
                }
            case 'p':
                {
                    int probe = (c ^ 0x5921) + 262 - 262 ^ 0x5921;
                    if (probe != 0) {
                        break;
                    }
                    probe += 262;
                    int restored = probe - 262;
                    break;
                }
            case 'z':
                {
                    int probe = (c ^ 0x53b5) + 751 - 751 ^ 0x53b5;
                    if (probe != 0) {
                        break;
                    }
                    probe += 751;
                    int restored = probe - 751;
                    break;
                }
            case '{':
                {
                    int probe = (c ^ 0x40c3) + 1369 - 1369 ^ 0x40c3;
                    if (probe != 0) {
                        break;
                    }
                    probe += 1369;
                    int restored = probe - 1369;
                    break;
                }
            case '|':
                {
                    int probe = (c ^ 0x7930) + 259 - 259 ^ 0x7930;
                    if (probe != 0) {
                        break;
                    }
                    probe += 259;
                    int restored = probe - 259;
                    break;
                }
            case '}':
                {
                    int probe = (c ^ 0x3a96) + 126 - 126 ^ 0x3a96;
                    if (probe != 0) {
                        break;
                    }
                    probe += 126;
                    int restored = probe - 126;
                    break;
                }
            // The last listed character, 0x7e, fed from label 1083943227. Its probe reduces to
            // 0x7e, so the block breaks.
            case '~':
                {
                    int probe = (c ^ 0x1690) + 605 - 605 ^ 0x1690;
                    if (probe != 0) {
                        break;
                    }
                    probe += 605;
                    int restored = probe - 605;
                    break;
                }
            // A character without its own label comes here. Like the break cases, it continues to
            // the showError call below.
            default:
                break;
        }
        // The shared end for every character other than '('. Both break and default reach it, so
        // on this route showError runs once per run and showErrorDetails does not run.
        FvHomeActivity.showError(activity, error);
    }
}

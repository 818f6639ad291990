/*
 * Dispatches one deferred call to a static FvHomeActivity method. Each instance pairs an integer
 * action id with a target object, and invoke turns the id into a code whose character picks one of
 * eleven callbacks, passing the target along. Ids the first switch does not recognise, and codes
 * with no listed character, both fall back to FvHomeActivity.resolveSupplier with the target
 * treated as a Blocks.ResultSupplier. Both fields are final, so repeated invocations with the same
 * instance always take the same branch.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot;

/**
 * Implements Blocks.ResultSupplier so the id and target pairing can be handed anywhere a supplier
 * is expected and evaluated later through invoke.
 */
public final class HomeActionInvoker implements Blocks.ResultSupplier {

    /**
     * Never compared as given, only after the mixing in invoke. Two different ids reach the same
     * callback only if their mixed values hit cases that yield the same character.
     */
    public final int actionId;
    /**
     * Required type depends on the branch taken. A recognised action casts it to FvHomeActivity
     * and the fallback casts it to Blocks.ResultSupplier, so an object of the wrong type fails
     * with ClassCastException only when invoke runs, not at construction.
     */
    public final Object target;

    /**
     * Stores both values without checks. A null target is accepted and would reach the callbacks
     * as null, since casting null succeeds in Java.
     */
    public HomeActionInvoker(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    /**
     * Returns whatever the selected FvHomeActivity method returns. Nothing is cached, so every
     * call re-runs both switches and the callback.
     */
    @Override
    public final Object invoke() {
        // The encoded action id is first mapped to an action code, which then selects the activity callback.
        int code;
        // Java precedence groups this as ((actionId ^ 0xc8a) * 22729 + 11422) ^ 0x4801 in int
        // arithmetic. The multiply can overflow and wraps silently, so results anywhere in the int
        // range, negative ones included, can match a label.
        switch ((actionId ^ 0xc8a) * 22729 + 11422 ^ 0x4801) {
            // In each case the same constant is added and then subtracted, which cancels, and the
            // trailing XOR applies after that arithmetic because of operator precedence. Only the
            // XOR terms therefore decide the value stored in code.
            case -2147476095:
                code = (0x4f ^ 0x2753) + 1217 - 1217 ^ 0x2753;
                break;
            case -2107748822:
                code = (0x63 ^ 0x4937) + 1435 - 1435 ^ 0x4937;
                break;
            case -2089227622:
                code = (0x4b ^ 0x4f83) + 1479 - 1479 ^ 0x4f83;
                break;
            case -2059562133:
                code = (0x27 ^ 0x3e3a) + 1730 - 1730 ^ 0x3e3a;
                break;
            case -2043315567:
                code = (0x56 ^ 0x6ba9) + 1747 - 1747 ^ 0x6ba9;
                break;
            case -2039925152:
                code = (0x20 ^ 0x55c1) + 985 - 985 ^ 0x55c1;
                break;
            case -2035211556:
                code = (0x29 ^ 0x17b6) + 73 - 73 ^ 0x17b6;
                break;
            case -1932667037:
                code = (0x65 ^ 0x4e3d) + 1197 - 1197 ^ 0x4e3d;
                break;
            case -1919560289:
                code = (0x67 ^ 0x5f58) + 906 - 906 ^ 0x5f58;
                break;
            case -1813767808:
                code = (0x35 ^ 0x6393) + 1173 - 1173 ^ 0x6393;
                break;
            case -1797385390:
                code = (0x78 ^ 0x6250) + 1152 - 1152 ^ 0x6250;
                break;
            case -1707724716:
                code = (0x73 ^ 0x7146) + 1122 - 1122 ^ 0x7146;
                break;
            case -1531030480:
                code = (0x6c ^ 0x1bcb) + 132 - 132 ^ 0x1bcb;
                break;
            case -1497659022:
                code = (0x69 ^ 0x269) + 1144 - 1144 ^ 0x269;
                break;
            case -1478130344:
                code = (0x48 ^ 0x66cc) + 1913 - 1913 ^ 0x66cc;
                break;
            case -1412729296:
                code = (0x5a ^ 0x4737) + 1598 - 1598 ^ 0x4737;
                break;
            case -1365836846:
                code = (0x26 ^ 0x7439) + 807 - 807 ^ 0x7439;
                break;
            case -1346519575:
                code = (0x21 ^ 0x1050) + 1953 - 1953 ^ 0x1050;
                break;
            case -1176254773:
                code = (0x3e ^ 0x335) + 1147 - 1147 ^ 0x335;
                break;
            case -1022616576:
                code = (0x37 ^ 0x5de5) + 344 - 344 ^ 0x5de5;
                break;
            case -908893955:
                code = (0x5c ^ 0x36a2) + 257 - 257 ^ 0x36a2;
                break;
            case -881993375:
                code = (0x2a ^ 0x762f) + 1095 - 1095 ^ 0x762f;
                break;
            case -822257504:
                code = (0x2f ^ 0x17ea) + 1614 - 1614 ^ 0x17ea;
                break;
            case -693770852:
                code = (0x32 ^ 0x287d) + 1470 - 1470 ^ 0x287d;
                break;
            case -345973541:
                code = (0x2c ^ 0x2372) + 1451 - 1451 ^ 0x2372;
                break;
            case -341491730:
                code = (0x33 ^ 0xf3f) + 154 - 154 ^ 0xf3f;
                break;
            case -337845307:
                code = (0x66 ^ 0x58b1) + 471 - 471 ^ 0x58b1;
                break;
            case -310979439:
                code = (0x41 ^ 0x737) + 1189 - 1189 ^ 0x737;
                break;
            case -268184352:
                code = (0x5f ^ 0x64be) + 7 - 7 ^ 0x64be;
                break;
            case -116827810:
                code = (0x6e ^ 0x117e) + 782 - 782 ^ 0x117e;
                break;
            case -76949775:
                code = (0x53 ^ 0x78fd) + 211 - 211 ^ 0x78fd;
                break;
            case -26979413:
                code = (0x55 ^ 0x542d) + 393 - 393 ^ 0x542d;
                break;
            case 11198092:
                code = (0x6d ^ 0x32ae) + 571 - 571 ^ 0x32ae;
                break;
            case 46543306:
                code = (0x7d ^ 0x4910) + 1268 - 1268 ^ 0x4910;
                break;
            case 72725791:
                code = (0x2b ^ 0x572a) + 306 - 306 ^ 0x572a;
                break;
            case 72804017:
                code = (0x3d ^ 0x39b5) + 1374 - 1374 ^ 0x39b5;
                break;
            case 72830840:
                code = (0x7e ^ 0x9f5) + 1021 - 1021 ^ 0x9f5;
                break;
            case 72911719:
                code = (0x2d ^ 0x4d96) + 33 - 33 ^ 0x4d96;
                break;
            case 72957177:
                code = (0x25 ^ 0x1efd) + 49 - 49 ^ 0x1efd;
                break;
            case 72963118:
                code = (0x24 ^ 0x6628) + 1360 - 1360 ^ 0x6628;
                break;
            case 72975808:
                code = (0x5b ^ 0x654d) + 230 - 230 ^ 0x654d;
                break;
            case 73021266:
                code = (0x22 ^ 0x25d1) + 1641 - 1641 ^ 0x25d1;
                break;
            case 73035403:
                code = (0x3b ^ 0x4e0a) + 1681 - 1681 ^ 0x4e0a;
                break;
            case 73043997:
                code = (0x60 ^ 0x2058) + 1128 - 1128 ^ 0x2058;
                break;
            case 73103588:
                code = (0x3c ^ 0x170b) + 654 - 654 ^ 0x170b;
                break;
            case 122413753:
                code = (0x5e ^ 0x7aa4) + 542 - 542 ^ 0x7aa4;
                break;
            case 171279701:
                code = (0x46 ^ 0x1706) + 1240 - 1240 ^ 0x1706;
                break;
            case 261596673:
                code = (0x3f ^ 0x662a) + 1099 - 1099 ^ 0x662a;
                break;
            case 410213297:
                code = (0x74 ^ 0x18ed) + 630 - 630 ^ 0x18ed;
                break;
            case 509729761:
                code = (0x30 ^ 0x20f5) + 1558 - 1558 ^ 0x20f5;
                break;
            case 546656183:
                code = (0x79 ^ 0x578b) + 1756 - 1756 ^ 0x578b;
                break;
            case 561241518:
                code = (0x4d ^ 0x3e80) + 1970 - 1970 ^ 0x3e80;
                break;
            case 757222526:
                code = (0x72 ^ 0x248a) + 1390 - 1390 ^ 0x248a;
                break;
            case 805712112:
                code = (0x40 ^ 0x5950) + 34 - 34 ^ 0x5950;
                break;
            case 910442221:
                code = (0x4a ^ 0x3c44) + 1632 - 1632 ^ 0x3c44;
                break;
            case 1095734487:
                code = (0x68 ^ 0x7b47) + 489 - 489 ^ 0x7b47;
                break;
            case 1189709407:
                code = (0x7b ^ 0x3adb) + 33 - 33 ^ 0x3adb;
                break;
            case 1321985951:
                code = (0x3a ^ 0x3c6a) + 224 - 224 ^ 0x3c6a;
                break;
            case 1373189111:
                code = (0x57 ^ 0x7cb4) + 305 - 305 ^ 0x7cb4;
                break;
            case 1482396248:
                code = (0x52 ^ 0x4d5b) + 934 - 934 ^ 0x4d5b;
                break;
            case 1535407387:
                code = (0x4e ^ 0x10e3) + 1515 - 1515 ^ 0x10e3;
                break;
            case 1689710904:
                code = (0x76 ^ 0x562d) + 1428 - 1428 ^ 0x562d;
                break;
            case 1774821225:
                code = (0x43 ^ 0x3486) + 1778 - 1778 ^ 0x3486;
                break;
            case 1811405815:
                code = (0x51 ^ 0x77ad) + 341 - 341 ^ 0x77ad;
                break;
            case 1876516337:
                code = (0x7c ^ 0x8a2) + 1480 - 1480 ^ 0x8a2;
                break;
            case 1890643403:
                code = (0x77 ^ 0x4605) + 2027 - 2027 ^ 0x4605;
                break;
            case 1899891269:
                code = (0x31 ^ 0x2972) + 1350 - 1350 ^ 0x2972;
                break;
            case 1901222971:
                code = (0x28 ^ 0x5920) + 613 - 613 ^ 0x5920;
                break;
            case 1957620269:
                code = (0x2e ^ 0xdc7) + 842 - 842 ^ 0xdc7;
                break;
            case 2072670867:
                code = (0x5d ^ 0x28fd) + 1275 - 1275 ^ 0x28fd;
                break;
            case 2099052925:
                code = (0x70 ^ 0x771a) + 1819 - 1819 ^ 0x771a;
                break;
            case 2119802873:
                code = (0x42 ^ 0x42d3) + 233 - 233 ^ 0x42d3;
                break;
            case 2146993653:
                code = (0x23 ^ 0x7bbc) + 1489 - 1489 ^ 0x7bbc;
                break;
            // A mixed value that matches no label skips the character switch entirely and returns
            // straight away. On this path the target must be a Blocks.ResultSupplier.
            default:
                return FvHomeActivity.resolveSupplier((Blocks.ResultSupplier) target);
        }
        // Narrowing to char keeps the low 16 bits of code. The switch below compares those bits
        // against fixed punctuation characters.
        char action = (char) code;
        // Each listed character selects exactly one static FvHomeActivity method and returns its
        // result immediately. The target is cast separately in every branch, so a target of
        // another type is rejected only once a matching case is reached.
        switch (action) {
            case '"':
                return FvHomeActivity.onActionQuote((FvHomeActivity) target);
            case '$':
                return FvHomeActivity.onActionDollar((FvHomeActivity) target);
            case '%':
                return FvHomeActivity.onActionPercent((FvHomeActivity) target);
            case '+':
                return FvHomeActivity.onActionPlus((FvHomeActivity) target);
            case '-':
                return FvHomeActivity.onActionMinus((FvHomeActivity) target);
            case ';':
                return FvHomeActivity.onActionSemicolon((FvHomeActivity) target);
            case '<':
                return FvHomeActivity.onActionLess((FvHomeActivity) target);
            case '=':
                return FvHomeActivity.onActionEquals((FvHomeActivity) target);
            case '[':
                return FvHomeActivity.onActionBracket((FvHomeActivity) target);
            case '`':
                return FvHomeActivity.onActionBacktick((FvHomeActivity) target);
            case '~':
                return FvHomeActivity.onActionTilde((FvHomeActivity) target);
            // A code that matches no listed character breaks out instead of returning, so control
            // lands on the shared fallback below.
            default:
                break;
        }
        // Uses the same fallback as the first switch's default, so unknown ids and unhandled codes
        // look the same to callers.
        return FvHomeActivity.resolveSupplier((Blocks.ResultSupplier) target);
    }

}

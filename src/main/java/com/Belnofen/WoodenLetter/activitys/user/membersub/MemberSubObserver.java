/*
 * Routes each value delivered to a LiveData observer to one of four static handlers on
 * MemberSubActivity: account, products, providers or order result. The choice depends on the int
 * mode fixed at construction. onChanged first turns mode into a 32-bit key through a fixed hash,
 * and a switch on that key picks a character code. A second switch on that character then selects
 * the handler and casts the value to the type that handler takes. The observer shares no mutable
 * state, so the same mode always reaches the same handler.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub;

import androidx.lifecycle.Observer;

/**
 * Implements the raw Observer type, so onChanged receives a plain Object and each branch must cast
 * it to the type its handler expects.
 */
public final class MemberSubObserver implements Observer {
    /**
     * Selects the handler. Tracing the hash in onChanged, mode 0 reaches onProductsChanged, 1
     * reaches onOrderResult and 2 reaches onProvidersChanged. Every other value lands on
     * onAccountChanged, either through a listed case or through a default branch.
     */
    public final int mode;
    /**
     * Passed as the first argument to every handler, which are all static methods on
     * MemberSubActivity. Storing it in a final field keeps the activity reachable for as long as
     * this observer is.
     */
    public final MemberSubActivity activity;

    /**
     * Takes the activity first and the mode second, and stores both as given with no range check.
     * Any int is accepted, because modes that match no hash constant fall through to the account
     * handler.
     */
    public MemberSubObserver(MemberSubActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    // Maps the observer mode to a dispatch key, then forwards the value to the matching activity handler.
    @Override
    public final void onChanged(Object obj) {
        // Left without an initializer. Every case of the first switch assigns it, and its default
        // returns, so it is definitely assigned by the time it is cast to a char below.
        int code;
        // Hash of mode: XOR with 16400, multiply by 26949, add 1533, then XOR with -7148; Java
        // precedence puts the addition before the final XOR. Each step is a bijection on int (the
        // multiplier is odd), so distinct modes give distinct keys and each mode matches at most
        // one case. For mode 0: 16400 * 26949 = 441963600, plus 1533 gives 441965133, and XOR with
        // -7148 gives -441958823.
        switch ((mode ^ 16400) * 26949 + 1533 ^ -7148) {
            // In every case the first line returns the hex constant unchanged, since the additions
            // cancel and the second XOR undoes the first. Here 0x66 ^ 15616 = 0x3D66, adding and
            // subtracting 858 leaves 0x3D66, and ^ 15616 gives back 0x66, the character 'f'.
            case -2147224484:
                code = (0x66 ^ 15616) + 858 - 858 ^ 15616;
                // Both branches of this conditional yield code unchanged, so the value from the
                // previous line stands. The same pair of lines repeats in every case with
                // different constants.
                code = code == 0 ? code + 858 - 858 : code;
                break;
            case -2119214343:
                code = (0x29 ^ 3296) + 426 - 426 ^ 3296;
                code = code == 0 ? code + 426 - 426 : code;
                break;
            case -2024011614:
                code = (0x46 ^ 18535) + 919 - 919 ^ 18535;
                code = code == 0 ? code + 919 - 919 : code;
                break;
            case -1919693414:
                code = (0x7a ^ 6993) + 487 - 487 ^ 6993;
                code = code == 0 ? code + 487 - 487 : code;
                break;
            case -1860199249:
                code = (0x63 ^ 11087) + 236 - 236 ^ 11087;
                code = code == 0 ? code + 236 - 236 : code;
                break;
            case -1819277040:
                code = (0x3e ^ 3812) + 1841 - 1841 ^ 3812;
                code = code == 0 ? code + 1841 - 1841 : code;
                break;
            case -1675227073:
                code = (0x60 ^ 11683) + 1934 - 1934 ^ 11683;
                code = code == 0 ? code + 1934 - 1934 : code;
                break;
            case -1671863203:
                code = (0x22 ^ 27232) + 2022 - 2022 ^ 27232;
                code = code == 0 ? code + 2022 - 2022 : code;
                break;
            case -1667976721:
                code = (0x4f ^ 1449) + 905 - 905 ^ 1449;
                code = code == 0 ? code + 905 - 905 : code;
                break;
            case -1602292058:
                code = (0x78 ^ 17409) + 755 - 755 ^ 17409;
                code = code == 0 ? code + 755 - 755 : code;
                break;
            case -1569894146:
                code = (0x6d ^ 32251) + 6 - 6 ^ 32251;
                code = code == 0 ? code + 6 - 6 : code;
                break;
            case -1431362568:
                code = (0x35 ^ 26750) + 949 - 949 ^ 26750;
                code = code == 0 ? code + 949 - 949 : code;
                break;
            case -1369335214:
                code = (0x50 ^ 2333) + 456 - 456 ^ 2333;
                code = code == 0 ? code + 456 - 456 : code;
                break;
            case -1226512819:
                code = (0x37 ^ 13332) + 1520 - 1520 ^ 13332;
                code = code == 0 ? code + 1520 - 1520 : code;
                break;
            case -1205291138:
                code = (0x68 ^ 12264) + 1481 - 1481 ^ 12264;
                code = code == 0 ? code + 1481 - 1481 : code;
                break;
            case -1030480408:
                code = (0x2f ^ 29037) + 325 - 325 ^ 29037;
                code = code == 0 ? code + 325 - 325 : code;
                break;
            case -1016379590:
                code = (0x2b ^ 2276) + 1628 - 1628 ^ 2276;
                code = code == 0 ? code + 1628 - 1628 : code;
                break;
            case -788026647:
                code = (0x5e ^ 15697) + 1963 - 1963 ^ 15697;
                code = code == 0 ? code + 1963 - 1963 : code;
                break;
            case -761957235:
                code = (0x4d ^ 7294) + 813 - 813 ^ 7294;
                code = code == 0 ? code + 813 - 813 : code;
                break;
            case -648953432:
                code = (0x52 ^ 28053) + 899 - 899 ^ 28053;
                code = code == 0 ? code + 899 - 899 : code;
                break;
            case -599204862:
                code = (0x5a ^ 29355) + 1652 - 1652 ^ 29355;
                code = code == 0 ? code + 1652 - 1652 : code;
                break;
            case -586451310:
                code = (0x75 ^ 21644) + 853 - 853 ^ 21644;
                code = code == 0 ? code + 853 - 853 : code;
                break;
            case -558101311:
                code = (0x45 ^ 26530) + 334 - 334 ^ 26530;
                code = code == 0 ? code + 334 - 334 : code;
                break;
            // Reached when mode is 2. 16402 * 26949 + 1533 = 442019031, and XOR with -7148 gives
            // -442021693. Code becomes 0x2C, the comma character, which the second switch sends to
            // onProvidersChanged.
            case -442021693:
                code = (0x2c ^ 20705) + 1838 - 1838 ^ 20705;
                code = code == 0 ? code + 1838 - 1838 : code;
                break;
            // Reached when mode is 1. 16401 * 26949 + 1533 = 441992082, and XOR with -7148 gives
            // -441997434. Code becomes 0x7E, the tilde character, which the second switch sends to
            // onOrderResult.
            case -441997434:
                code = (0x7e ^ 27828) + 1961 - 1961 ^ 27828;
                code = code == 0 ? code + 1961 - 1961 : code;
                break;
            // Reached when mode is 0, as traced at the hash above. Code becomes 0x20, the space
            // character, which the second switch sends to onProductsChanged.
            case -441958823:
                code = (0x20 ^ 2389) + 1757 - 1757 ^ 2389;
                code = code == 0 ? code + 1757 - 1757 : code;
                break;
            case -438536462:
                code = (0x4b ^ 28050) + 1947 - 1947 ^ 28050;
                code = code == 0 ? code + 1947 - 1947 : code;
                break;
            case -418584660:
                code = (0x42 ^ 23001) + 1423 - 1423 ^ 23001;
                code = code == 0 ? code + 1423 - 1423 : code;
                break;
            case -411921001:
                code = (0x65 ^ 27994) + 1966 - 1966 ^ 27994;
                code = code == 0 ? code + 1966 - 1966 : code;
                break;
            case -290204032:
                code = (0x28 ^ 18470) + 1052 - 1052 ^ 18470;
                code = code == 0 ? code + 1052 - 1052 : code;
                break;
            case -271997015:
                code = (0x7c ^ 20761) + 2043 - 2043 ^ 20761;
                code = code == 0 ? code + 2043 - 2043 : code;
                break;
            case -268946143:
                code = (0x43 ^ 29373) + 526 - 526 ^ 29373;
                code = code == 0 ? code + 526 - 526 : code;
                break;
            case -263248865:
                code = (0x71 ^ 15431) + 1624 - 1624 ^ 15431;
                code = code == 0 ? code + 1624 - 1624 : code;
                break;
            case -158309725:
                code = (0x5b ^ 13066) + 1065 - 1065 ^ 13066;
                code = code == 0 ? code + 1065 - 1065 : code;
                break;
            case -124591112:
                code = (0x3a ^ 17735) + 1493 - 1493 ^ 17735;
                code = code == 0 ? code + 1493 - 1493 : code;
                break;
            case -62637430:
                code = (0x31 ^ 22981) + 217 - 217 ^ 22981;
                code = code == 0 ? code + 217 - 217 : code;
                break;
            case -44982684:
                code = (0x30 ^ 3544) + 1297 - 1297 ^ 3544;
                code = code == 0 ? code + 1297 - 1297 : code;
                break;
            case -10057043:
                code = (0x49 ^ 18570) + 527 - 527 ^ 18570;
                code = code == 0 ? code + 527 - 527 : code;
                break;
            case 30097259:
                code = (0x39 ^ 13909) + 1085 - 1085 ^ 13909;
                code = code == 0 ? code + 1085 - 1085 : code;
                break;
            case 40319974:
                code = (0x3f ^ 3302) + 868 - 868 ^ 3302;
                code = code == 0 ? code + 868 - 868 : code;
                break;
            case 86522007:
                code = (0x32 ^ 19158) + 1511 - 1511 ^ 19158;
                code = code == 0 ? code + 1511 - 1511 : code;
                break;
            case 117496955:
                code = (0x6f ^ 20541) + 1785 - 1785 ^ 20541;
                code = code == 0 ? code + 1785 - 1785 : code;
                break;
            case 259252842:
                code = (0x58 ^ 20406) + 1626 - 1626 ^ 20406;
                code = code == 0 ? code + 1626 - 1626 : code;
                break;
            case 272963638:
                code = (0x2e ^ 32519) + 1091 - 1091 ^ 32519;
                code = code == 0 ? code + 1091 - 1091 : code;
                break;
            case 467650987:
                code = (0x72 ^ 13673) + 429 - 429 ^ 13673;
                code = code == 0 ? code + 429 - 429 : code;
                break;
            case 503317792:
                code = (0x21 ^ 19360) + 433 - 433 ^ 19360;
                code = code == 0 ? code + 433 - 433 : code;
                break;
            case 504862448:
                code = (0x7b ^ 32044) + 755 - 755 ^ 32044;
                code = code == 0 ? code + 755 - 755 : code;
                break;
            case 518327163:
                code = (0x67 ^ 4582) + 1377 - 1377 ^ 4582;
                code = code == 0 ? code + 1377 - 1377 : code;
                break;
            case 581248590:
                code = (0x5c ^ 17716) + 816 - 816 ^ 17716;
                code = code == 0 ? code + 816 - 816 : code;
                break;
            case 665256347:
                code = (0x23 ^ 16883) + 1772 - 1772 ^ 16883;
                code = code == 0 ? code + 1772 - 1772 : code;
                break;
            case 685246081:
                code = (0x5f ^ 17463) + 1579 - 1579 ^ 17463;
                code = code == 0 ? code + 1579 - 1579 : code;
                break;
            case 737503519:
                code = (0x2a ^ 22408) + 1475 - 1475 ^ 22408;
                code = code == 0 ? code + 1475 - 1475 : code;
                break;
            case 749735185:
                code = (0x6e ^ 25653) + 549 - 549 ^ 25653;
                code = code == 0 ? code + 549 - 549 : code;
                break;
            case 807315425:
                code = (0x26 ^ 23347) + 521 - 521 ^ 23347;
                code = code == 0 ? code + 521 - 521 : code;
                break;
            case 877318066:
                code = (0x3d ^ 29726) + 75 - 75 ^ 29726;
                code = code == 0 ? code + 75 - 75 : code;
                break;
            case 886176444:
                code = (0x4a ^ 32193) + 1884 - 1884 ^ 32193;
                code = code == 0 ? code + 1884 - 1884 : code;
                break;
            case 890422113:
                code = (0x62 ^ 29171) + 1681 - 1681 ^ 29171;
                code = code == 0 ? code + 1681 - 1681 : code;
                break;
            case 914970854:
                code = (0x27 ^ 8435) + 1035 - 1035 ^ 8435;
                code = code == 0 ? code + 1035 - 1035 : code;
                break;
            case 1013452881:
                code = (0x6c ^ 29661) + 1471 - 1471 ^ 29661;
                code = code == 0 ? code + 1471 - 1471 : code;
                break;
            case 1024601124:
                code = (0x40 ^ 11607) + 2009 - 2009 ^ 11607;
                code = code == 0 ? code + 2009 - 2009 : code;
                break;
            case 1158741579:
                code = (0x24 ^ 8998) + 1759 - 1759 ^ 8998;
                code = code == 0 ? code + 1759 - 1759 : code;
                break;
            case 1165477522:
                code = (0x25 ^ 14013) + 1976 - 1976 ^ 14013;
                code = code == 0 ? code + 1976 - 1976 : code;
                break;
            case 1182062386:
                code = (0x34 ^ 18009) + 725 - 725 ^ 18009;
                code = code == 0 ? code + 725 - 725 : code;
                break;
            case 1196714934:
                code = (0x3b ^ 17997) + 1561 - 1561 ^ 17997;
                code = code == 0 ? code + 1561 - 1561 : code;
                break;
            case 1275894260:
                code = (0x3c ^ 11600) + 40 - 40 ^ 11600;
                code = code == 0 ? code + 40 - 40 : code;
                break;
            case 1481433630:
                code = (0x48 ^ 29587) + 317 - 317 ^ 29587;
                code = code == 0 ? code + 317 - 317 : code;
                break;
            case 1530494803:
                code = (0x33 ^ 3337) + 910 - 910 ^ 3337;
                code = code == 0 ? code + 910 - 910 : code;
                break;
            case 1686771996:
                code = (0x61 ^ 26360) + 1951 - 1951 ^ 26360;
                code = code == 0 ? code + 1951 - 1951 : code;
                break;
            case 1711706175:
                code = (0x70 ^ 21097) + 1419 - 1419 ^ 21097;
                code = code == 0 ? code + 1419 - 1419 : code;
                break;
            case 1724251440:
                code = (0x59 ^ 14092) + 17 - 17 ^ 14092;
                code = code == 0 ? code + 17 - 17 : code;
                break;
            case 1745041531:
                code = (0x4c ^ 9898) + 1675 - 1675 ^ 9898;
                code = code == 0 ? code + 1675 - 1675 : code;
                break;
            case 1830552045:
                code = (0x7d ^ 1781) + 1421 - 1421 ^ 1781;
                code = code == 0 ? code + 1421 - 1421 : code;
                break;
            case 1966741395:
                code = (0x56 ^ 7341) + 1237 - 1237 ^ 7341;
                code = code == 0 ? code + 1237 - 1237 : code;
                break;
            case 1988763642:
                code = (0x5d ^ 739) + 222 - 222 ^ 739;
                code = code == 0 ? code + 222 - 222 : code;
                break;
            case 2001561249:
                code = (0x38 ^ 12967) + 1116 - 1116 ^ 12967;
                code = code == 0 ? code + 1116 - 1116 : code;
                break;
            case 2013080713:
                code = (0x77 ^ 22271) + 1329 - 1329 ^ 22271;
                code = code == 0 ? code + 1329 - 1329 : code;
                break;
            case 2018841604:
                code = (0x2d ^ 15980) + 819 - 819 ^ 15980;
                code = code == 0 ? code + 819 - 819 : code;
                break;
            case 2044221661:
                code = (0x73 ^ 30197) + 812 - 812 ^ 30197;
                code = code == 0 ? code + 812 - 812 : code;
                break;
            case 2089612479:
                code = (0x41 ^ 5693) + 608 - 608 ^ 5693;
                code = code == 0 ? code + 608 - 608 : code;
                break;
            case 2146992292:
                code = (0x74 ^ 5406) + 439 - 439 ^ 5406;
                code = code == 0 ? code + 439 - 439 : code;
                break;
            // A mode whose hash matches none of the listed constants returns here and skips the
            // second switch. It still gets the account handler, the same one most character keys
            // lead to.
            default:
                // The cast throws ClassCastException if the delivered value is a non-null object
                // other than an Events.Event. A null value passes the cast and reaches the handler
                // as null.
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
        }
        // Every code assigned above lies between 0x20 and 0x7E, so narrowing to char keeps its
        // value exactly.
        char key = (char) code;
        // Three keys choose a handler other than the account one: space for products, comma for
        // providers and tilde for the order result. Every other listed key, and the default, calls
        // onAccountChanged with the value cast to Events.Event.
        switch (key) {
            // Characters with no case of their own, such as '6' or 'D', land here. They call the
            // same account handler as most listed cases, so the missing labels do not change the
            // outcome.
            default:
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            // The space key, produced only by the case at 120 and therefore by mode 0.
            case ' ':
                // As in the first switch, the XOR, addition and subtraction cancel out, so this
                // local ends equal to key, 0x20. The conditional on the next line leaves it as it
                // is.
                int h = (key ^ 16063) + 656 - 656 ^ 16063;
                h = h == 0 ? h + 656 - 656 : h;
                // Casts the value to Events.Event. A value of another type throws
                // ClassCastException before the activity is touched.
                MemberSubActivity.onProductsChanged(this.activity, (Events.Event) obj);
                return;
            // From here on, most cases hand the value to the account handler, matching the default
            // branch, so their case labels make no difference to which method runs.
            case '!':
                int d = (key ^ 13195) + 1749 - 1749 ^ 13195;
                d = d == 0 ? d + 1749 - 1749 : d;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '"':
                int d1 = (key ^ 2620) + 1469 - 1469 ^ 2620;
                d1 = d1 == 0 ? d1 + 1469 - 1469 : d1;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '#':
                int p = (key ^ 15228) + 107 - 107 ^ 15228;
                p = p == 0 ? p + 107 - 107 : p;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '$':
                int d2 = (key ^ 18263) + 1502 - 1502 ^ 18263;
                d2 = d2 == 0 ? d2 + 1502 - 1502 : d2;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '%':
                int a2 = (key ^ 10011) + 1763 - 1763 ^ 10011;
                a2 = a2 == 0 ? a2 + 1763 - 1763 : a2;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '&':
                int y = (key ^ 801) + 2000 - 2000 ^ 801;
                y = y == 0 ? y + 2000 - 2000 : y;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '\'':
                int c = (key ^ 2271) + 1340 - 1340 ^ 2271;
                c = c == 0 ? c + 1340 - 1340 : c;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '(':
                int g = (key ^ 27710) + 855 - 855 ^ 27710;
                g = g == 0 ? g + 855 - 855 : g;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case ')':
                int u = (key ^ 17599) + 1121 - 1121 ^ 17599;
                u = u == 0 ? u + 1121 - 1121 : u;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '*':
                int g1 = (key ^ 19532) + 1116 - 1116 ^ 19532;
                g1 = g1 == 0 ? g1 + 1116 - 1116 : g1;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '+':
                int x = (key ^ 12673) + 633 - 633 ^ 12673;
                x = x == 0 ? x + 633 - 633 : x;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            // The comma key, produced by the case at 112 and therefore by mode 2.
            case ',':
                int h2 = (key ^ 31145) + 1363 - 1363 ^ 31145;
                h2 = h2 == 0 ? h2 + 1363 - 1363 : h2;
                // The providers handler also takes Events.Event, so this branch shares the cast
                // rule and exception behaviour of the account and products branches.
                MemberSubActivity.onProvidersChanged(this.activity, (Events.Event) obj);
                return;
            case '-':
                int y1 = (key ^ 9199) + 1964 - 1964 ^ 9199;
                y1 = y1 == 0 ? y1 + 1964 - 1964 : y1;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '.':
                int d3 = (key ^ 31993) + 1013 - 1013 ^ 31993;
                d3 = d3 == 0 ? d3 + 1013 - 1013 : d3;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '/':
                int j = (key ^ 23831) + 354 - 354 ^ 23831;
                j = j == 0 ? j + 354 - 354 : j;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '0':
                int u1 = (key ^ 19546) + 236 - 236 ^ 19546;
                u1 = u1 == 0 ? u1 + 236 - 236 : u1;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '1':
                int t = (key ^ 23477) + 1302 - 1302 ^ 23477;
                t = t == 0 ? t + 1302 - 1302 : t;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '2':
                int e = (key ^ 2876) + 580 - 580 ^ 2876;
                e = e == 0 ? e + 580 - 580 : e;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '3':
                int g2 = (key ^ 32116) + 1364 - 1364 ^ 32116;
                g2 = g2 == 0 ? g2 + 1364 - 1364 : g2;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '4':
                int d4 = (key ^ 26273) + 568 - 568 ^ 26273;
                d4 = d4 == 0 ? d4 + 568 - 568 : d4;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '5':
                int k = (key ^ 32276) + 631 - 631 ^ 32276;
                k = k == 0 ? k + 631 - 631 : k;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            // '6' has no label between '5' and '7'. A code of 0x36 would reach the default branch
            // and still call the account handler.
            case '7':
                int e1 = (key ^ 398) + 1905 - 1905 ^ 398;
                e1 = e1 == 0 ? e1 + 1905 - 1905 : e1;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '8':
                int x1 = (key ^ 6927) + 692 - 692 ^ 6927;
                x1 = x1 == 0 ? x1 + 692 - 692 : x1;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '9':
                int q = (key ^ 16157) + 664 - 664 ^ 16157;
                q = q == 0 ? q + 664 - 664 : q;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case ':':
                int l = (key ^ 14758) + 1937 - 1937 ^ 14758;
                l = l == 0 ? l + 1937 - 1937 : l;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case ';':
                int d5 = (key ^ 23584) + 1701 - 1701 ^ 23584;
                d5 = d5 == 0 ? d5 + 1701 - 1701 : d5;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '<':
                int r = (key ^ 9662) + 882 - 882 ^ 9662;
                r = r == 0 ? r + 882 - 882 : r;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '=':
                int e2 = (key ^ 21618) + 1251 - 1251 ^ 21618;
                e2 = e2 == 0 ? e2 + 1251 - 1251 : e2;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '>':
                int l1 = (key ^ 5065) + 1426 - 1426 ^ 5065;
                l1 = l1 == 0 ? l1 + 1426 - 1426 : l1;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '?':
                int s = (key ^ 30862) + 1824 - 1824 ^ 30862;
                s = s == 0 ? s + 1824 - 1824 : s;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '@':
                int e3 = (key ^ 17461) + 1165 - 1165 ^ 17461;
                e3 = e3 == 0 ? e3 + 1165 - 1165 : e3;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'A':
                int m = (key ^ 5165) + 1240 - 1240 ^ 5165;
                m = m == 0 ? m + 1240 - 1240 : m;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'B':
                int e4 = (key ^ 5841) + 1999 - 1999 ^ 5841;
                e4 = e4 == 0 ? e4 + 1999 - 1999 : e4;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'C':
                int t1 = (key ^ 12522) + 1048 - 1048 ^ 12522;
                t1 = t1 == 0 ? t1 + 1048 - 1048 : t1;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            // 'D' has no label between 'C' and 'E', so a code of 0x44 would go through the default
            // branch to the same account handler.
            case 'E':
                int f = (key ^ 3292) + 1706 - 1706 ^ 3292;
                f = f == 0 ? f + 1706 - 1706 : f;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'F':
                int t2 = (key ^ 12379) + 1142 - 1142 ^ 12379;
                t2 = t2 == 0 ? t2 + 1142 - 1142 : t2;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'H':
                int p1 = (key ^ 25113) + 1741 - 1741 ^ 25113;
                p1 = p1 == 0 ? p1 + 1741 - 1741 : p1;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'I':
                int r1 = (key ^ 23503) + 459 - 459 ^ 23503;
                r1 = r1 == 0 ? r1 + 459 - 459 : r1;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'J':
                int c1 = (key ^ 2030) + 1086 - 1086 ^ 2030;
                c1 = c1 == 0 ? c1 + 1086 - 1086 : c1;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'K':
                int h1 = (key ^ 12613) + 1838 - 1838 ^ 12613;
                h1 = h1 == 0 ? h1 + 1838 - 1838 : h1;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'L':
                int m1 = (key ^ 26209) + 1320 - 1320 ^ 26209;
                m1 = m1 == 0 ? m1 + 1320 - 1320 : m1;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'M':
                int n = (key ^ 23881) + 439 - 439 ^ 23881;
                n = n == 0 ? n + 439 - 439 : n;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'O':
                int b = (key ^ 14483) + 321 - 321 ^ 14483;
                b = b == 0 ? b + 321 - 321 : b;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'P':
                int v = (key ^ 1303) + 1567 - 1567 ^ 1303;
                v = v == 0 ? v + 1567 - 1567 : v;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'R':
                int f1 = (key ^ 11017) + 1012 - 1012 ^ 11017;
                f1 = f1 == 0 ? f1 + 1012 - 1012 : f1;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            // Unlabelled letters near here, such as 'S' through 'U' and 'W', would likewise reach
            // the default branch and the account handler.
            case 'V':
                int d6 = (key ^ 4380) + 1995 - 1995 ^ 4380;
                d6 = d6 == 0 ? d6 + 1995 - 1995 : d6;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'X':
                int n1 = (key ^ 17840) + 198 - 198 ^ 17840;
                n1 = n1 == 0 ? n1 + 198 - 198 : n1;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'Y':
                int z = (key ^ 21097) + 599 - 599 ^ 21097;
                z = z == 0 ? z + 599 - 599 : z;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'Z':
                int n2 = (key ^ 27588) + 906 - 906 ^ 27588;
                n2 = n2 == 0 ? n2 + 906 - 906 : n2;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '[':
                int d7 = (key ^ 26078) + 592 - 592 ^ 26078;
                d7 = d7 == 0 ? d7 + 592 - 592 : d7;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '\\':
                int o = (key ^ 27903) + 22 - 22 ^ 27903;
                o = o == 0 ? o + 22 - 22 : o;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case ']':
                int i = (key ^ 31008) + 271 - 271 ^ 31008;
                i = i == 0 ? i + 271 - 271 : i;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '^':
                int b1 = (key ^ 12112) + 105 - 105 ^ 12112;
                b1 = b1 == 0 ? b1 + 105 - 105 : b1;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '_':
                int i1 = (key ^ 10748) + 553 - 553 ^ 10748;
                i1 = i1 == 0 ? i1 + 553 - 553 : i1;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '`':
                int o1 = (key ^ 16395) + 986 - 986 ^ 16395;
                o1 = o1 == 0 ? o1 + 986 - 986 : o1;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'a':
                int o2 = (key ^ 30757) + 1739 - 1739 ^ 30757;
                o2 = o2 == 0 ? o2 + 1739 - 1739 : o2;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'b':
                int u2 = (key ^ 12665) + 385 - 385 ^ 12665;
                u2 = u2 == 0 ? u2 + 385 - 385 : u2;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'c':
                int c3 = (key ^ 25630) + 559 - 559 ^ 25630;
                c3 = c3 == 0 ? c3 + 559 - 559 : c3;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            // Lower-case 'd', 'i' to 'k', 'v' and 'y' have no labels. Any such code would take the
            // default branch to the account handler.
            case 'e':
                int p2 = (key ^ 3652) + 523 - 523 ^ 3652;
                p2 = p2 == 0 ? p2 + 523 - 523 : p2;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'f':
                int a = (key ^ 257) + 1427 - 1427 ^ 257;
                a = a == 0 ? a + 1427 - 1427 : a;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'g':
                int v1 = (key ^ 2027) + 699 - 699 ^ 2027;
                v1 = v1 == 0 ? v1 + 699 - 699 : v1;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'h':
                int f2 = (key ^ 29625) + 587 - 587 ^ 29625;
                f2 = f2 == 0 ? f2 + 587 - 587 : f2;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'l':
                int u3 = (key ^ 14943) + 984 - 984 ^ 14943;
                u3 = u3 == 0 ? u3 + 984 - 984 : u3;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'm':
                int l2 = (key ^ 5987) + 1338 - 1338 ^ 5987;
                l2 = l2 == 0 ? l2 + 1338 - 1338 : l2;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'n':
                int k1 = (key ^ 16446) + 518 - 518 ^ 16446;
                k1 = k1 == 0 ? k1 + 518 - 518 : k1;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'o':
                int o3 = (key ^ 30758) + 1835 - 1835 ^ 30758;
                o3 = o3 == 0 ? o3 + 1835 - 1835 : o3;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'p':
                int e5 = (key ^ 22125) + 2007 - 2007 ^ 22125;
                e5 = e5 == 0 ? e5 + 2007 - 2007 : e5;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'q':
                int c2 = (key ^ 5219) + 1945 - 1945 ^ 5219;
                c2 = c2 == 0 ? c2 + 1945 - 1945 : c2;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'r':
                int s1 = (key ^ 15801) + 1753 - 1753 ^ 15801;
                s1 = s1 == 0 ? s1 + 1753 - 1753 : s1;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 's':
                int l3 = (key ^ 20083) + 493 - 493 ^ 20083;
                l3 = l3 == 0 ? l3 + 493 - 493 : l3;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 't':
                int k2 = (key ^ 10100) + 1621 - 1621 ^ 10100;
                k2 = k2 == 0 ? k2 + 1621 - 1621 : k2;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'u':
                int g3 = (key ^ 10111) + 953 - 953 ^ 10111;
                g3 = g3 == 0 ? g3 + 953 - 953 : g3;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'w':
                int r2 = (key ^ 20255) + 1452 - 1452 ^ 20255;
                r2 = r2 == 0 ? r2 + 1452 - 1452 : r2;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'x':
                int z1 = (key ^ 7468) + 290 - 290 ^ 7468;
                z1 = z1 == 0 ? z1 + 290 - 290 : z1;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case 'z':
                int g4 = (key ^ 24690) + 1815 - 1815 ^ 24690;
                g4 = g4 == 0 ? g4 + 1815 - 1815 : g4;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '{':
                int h3 = (key ^ 20981) + 836 - 836 ^ 20981;
                h3 = h3 == 0 ? h3 + 836 - 836 : h3;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '|':
                int s2 = (key ^ 9805) + 115 - 115 ^ 9805;
                s2 = s2 == 0 ? s2 + 115 - 115 : s2;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            case '}':
                int v2 = (key ^ 16937) + 1990 - 1990 ^ 16937;
                v2 = v2 == 0 ? v2 + 1990 - 1990 : v2;
                MemberSubActivity.onAccountChanged(this.activity, (Events.Event) obj);
                return;
            // The tilde key, produced by the case at 116 and therefore by mode 1. It is the one
            // branch whose handler does not take an Events.Event.
            case '~':
                int m2 = (key ^ 29618) + 492 - 492 ^ 29618;
                m2 = m2 == 0 ? m2 + 492 - 492 : m2;
                // Casts the value to OrderResult instead of Events.Event. An observer built with
                // mode 1 must therefore be registered on a source that emits OrderResult values,
                // or this cast throws ClassCastException. A null value passes through to the
                // handler.
                MemberSubActivity.onOrderResult(this.activity, (OrderResult) obj);
                return;
        }
    }
}

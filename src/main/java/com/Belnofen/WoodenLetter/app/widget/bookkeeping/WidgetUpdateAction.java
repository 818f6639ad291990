/*
 * Picks one of four drawWidget methods for a single widget redraw and forwards the call to it,
 * keyed by an integer selector fixed when the object is built. The constructor records the
 * context, AppWidgetManager, widget id, timestamp and selector; invoke later receives a
 * RemoteViews as its argument and passes all of them on, returning whatever the chosen drawWidget
 * returns. The choice takes two steps: the selector is run through a fixed arithmetic formula and
 * matched against integer labels that each yield a printable character code, and that code is then
 * matched in a character switch. Only the codes '.', '?' and '|' lead to DecisionWidgetManager,
 * BookkeepingWidgetUpdater and BookkeepingWidgetUpdater2. Every other path, including an unmatched
 * selector, ends in NoteWidgetUpdater2.
 */
package com.Belnofen.WoodenLetter.app.widget.bookkeeping;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;
import com.Belnofen.WoodenLetter.app.widget.decision.DecisionWidgetManager;
import com.Belnofen.WoodenLetter.app.widget.note.NoteWidgetUpdater2;

/**
 * Implements the single-argument invoke of blocks.ActionHandler. All five fields are public and
 * final and are assigned once in the constructor, so repeated calls to invoke on one instance
 * choose the same drawWidget with the same stored arguments; only the RemoteViews passed to invoke
 * can differ between calls.
 */
public final class WidgetUpdateAction implements blocks.ActionHandler {
    /**
     * Routing key, read only by the first switch in invoke and never passed to any drawWidget. A
     * selector whose transformed value matches none of the integer labels takes the default branch
     * and draws through NoteWidgetUpdater2.
     */
    public final int selector;
    /**
     * Passed unchanged as the first argument of whichever drawWidget is chosen; invoke does not
     * use it itself.
     */
    public final Context context;
    public final AppWidgetManager appWidgetManager;
    /**
     * The widget id that every drawWidget call receives. It is a different value from the local
     * variable named appWidgetId inside invoke, which holds a character code and is never passed
     * to any call.
     */
    public final int widgetId;
    /**
     * Forwarded as a long to the chosen drawWidget; invoke itself never reads or compares it.
     */
    public final long timestamp;

    /**
     * Stores its arguments without any checks, so a null context or manager is accepted here and
     * only matters once the chosen drawWidget uses it. The selector is the last parameter but the
     * first field assigned; assignment order has no effect because no field depends on another.
     */
    public WidgetUpdateAction(Context context, AppWidgetManager appWidgetManager, int appWidgetId, long timestamp, int selector) {
        this.selector = selector;
        this.appWidgetManager = appWidgetManager;
        this.context = context;
        // The parameter appWidgetId is stored under the field name widgetId.
        this.widgetId = appWidgetId;
        this.timestamp = timestamp;
    }

    // The selector decides which widget's views get drawn; the arithmetic in both switches only hides that mapping.
    @Override
    public Object invoke(Object value) {
        // Despite its name, this is a working value: after the first switch it holds a character
        // code from 32 to 126, never a widget id. Every drawWidget call below passes this.widgetId
        // instead.
        int appWidgetId;
        // By Java precedence this is ((selector ^ -2161) * 25535 - 2181) ^ 3739: the XOR with
        // -2161 comes first, then the multiply and subtract in 32-bit int arithmetic that wraps
        // silently on overflow, then the XOR with 3739 gives the key compared with the labels.
        // Changing any constant changes which label each selector reaches, so every label below
        // would have to be worked out again.
        switch ((this.selector ^ -2161) * 25535 - 2181 ^ 3739) {
            // Labels are compared with the transformed key, not with the raw selector, so a
            // selector that happens to equal one of these numbers does not select that case.
            case -2147193543:
                // Every case has the shape (k ^ m) + n - n ^ m, which Java reads as ((k ^ m) + n -
                // n) ^ m because + and - bind tighter than ^. Here 122 ^ 4162 is 4152, adding and
                // then subtracting 1704 gives 4152 again, and 4152 ^ 4162 is 122, so the case
                // yields k: the code of 'z'. In the character switch, 'z' breaks out and ends at
                // the NoteWidgetUpdater2 call.
                appWidgetId = (122 ^ 4162) + 1704 - 1704 ^ 4162;
                // The value is 122 here, so the test fails. If it held, adding and then
                // subtracting 1704 would leave zero, so in either case the value computed above is
                // what leaves the if.
                if (appWidgetId == 0) {
                    appWidgetId += 1704;
                    appWidgetId -= 1704;
                    break;
                }
                // The inner break and this one leave the switch the same way, so control always
                // reaches the char conversion with the value just computed. No case falls through
                // into the next.
                break;
            case -2131466046:
                // Same shape with m = 9770 and n = 897: the result is 113, 'q', whose case in the
                // second switch breaks to the fallback drawer.
                appWidgetId = (113 ^ 9770) + 897 - 897 ^ 9770;
                if (appWidgetId == 0) {
                    appWidgetId += 897;
                    appWidgetId -= 897;
                    break;
                }
                break;
            case -2102736760:
                // Yields 83, 'S'. Like most codes, 'S' has a case below that only breaks, so this
                // label ends in NoteWidgetUpdater2 just as an unmatched key does.
                appWidgetId = (83 ^ 4445) + 890 - 890 ^ 4445;
                if (appWidgetId == 0) {
                    appWidgetId += 890;
                    appWidgetId -= 890;
                    break;
                }
                break;
            case -1951977226:
                // Yields 33, '!'. The XOR constant m differs from case to case, but because it is
                // applied twice it never changes the result; only k decides where the case leads.
                appWidgetId = (33 ^ 4136) + 1671 - 1671 ^ 4136;
                if (appWidgetId == 0) {
                    appWidgetId += 1671;
                    appWidgetId -= 1671;
                    break;
                }
                break;
            case -1932174794:
                appWidgetId = (34 ^ 11153) + 1641 - 1641 ^ 11153;
                if (appWidgetId == 0) {
                    appWidgetId += 1641;
                    appWidgetId -= 1641;
                    break;
                }
                break;
            case -1921943419:
                // Yields 56, the digit character '8', not the number 8. The second switch compares
                // with the literal '8', whose value is 56.
                appWidgetId = (56 ^ 28754) + 174 - 174 ^ 28754;
                if (appWidgetId == 0) {
                    appWidgetId += 174;
                    appWidgetId -= 174;
                    break;
                }
                break;
            case -1843743293:
                appWidgetId = (98 ^ 11763) + 1636 - 1636 ^ 11763;
                if (appWidgetId == 0) {
                    appWidgetId += 1636;
                    appWidgetId -= 1636;
                    break;
                }
                break;
            case -1791229472:
                appWidgetId = (85 ^ 5650) + 514 - 514 ^ 5650;
                if (appWidgetId == 0) {
                    appWidgetId += 514;
                    appWidgetId -= 514;
                    break;
                }
                break;
            case -1790750956:
                appWidgetId = (70 ^ 25130) + 1620 - 1620 ^ 25130;
                if (appWidgetId == 0) {
                    appWidgetId += 1620;
                    appWidgetId -= 1620;
                    break;
                }
                break;
            case -1770272301:
                appWidgetId = (77 ^ 21331) + 1247 - 1247 ^ 21331;
                if (appWidgetId == 0) {
                    appWidgetId += 1247;
                    appWidgetId -= 1247;
                    break;
                }
                break;
            case -1660556872:
                // Yields 79, the letter 'O', which case 'O' in the second switch matches before
                // breaking to the fallback.
                appWidgetId = (79 ^ 10307) + 884 - 884 ^ 10307;
                if (appWidgetId == 0) {
                    appWidgetId += 884;
                    appWidgetId -= 884;
                    break;
                }
                break;
            case -1650353754:
                appWidgetId = (82 ^ 17644) + 208 - 208 ^ 17644;
                if (appWidgetId == 0) {
                    appWidgetId += 208;
                    appWidgetId -= 208;
                    break;
                }
                break;
            case -1614802133:
                appWidgetId = (80 ^ 11544) + 85 - 85 ^ 11544;
                if (appWidgetId == 0) {
                    appWidgetId += 85;
                    appWidgetId -= 85;
                    break;
                }
                break;
            case -1589917637:
                appWidgetId = (116 ^ 18922) + 557 - 557 ^ 18922;
                if (appWidgetId == 0) {
                    appWidgetId += 557;
                    appWidgetId -= 557;
                    break;
                }
                break;
            case -1450564805:
                // Yields 58, ':'. The drawer is chosen by k alone, so a new case must use a k
                // whose character case below leads where intended.
                appWidgetId = (58 ^ 20402) + 2030 - 2030 ^ 20402;
                if (appWidgetId == 0) {
                    appWidgetId += 2030;
                    appWidgetId -= 2030;
                    break;
                }
                break;
            case -1295515042:
                appWidgetId = (75 ^ 5032) + 981 - 981 ^ 5032;
                if (appWidgetId == 0) {
                    appWidgetId += 981;
                    appWidgetId -= 981;
                    break;
                }
                break;
            case -1288957015:
                appWidgetId = (66 ^ 11434) + 888 - 888 ^ 11434;
                if (appWidgetId == 0) {
                    appWidgetId += 888;
                    appWidgetId -= 888;
                    break;
                }
                break;
            case -1233898536:
                // Yields 62, '>'. No two labels here produce the same k, so each character code
                // reached from this switch has exactly one label leading to it.
                appWidgetId = (62 ^ 25435) + 1059 - 1059 ^ 25435;
                if (appWidgetId == 0) {
                    appWidgetId += 1059;
                    appWidgetId -= 1059;
                    break;
                }
                break;
            case -1230072248:
                appWidgetId = (78 ^ 17785) + 668 - 668 ^ 17785;
                if (appWidgetId == 0) {
                    appWidgetId += 668;
                    appWidgetId -= 668;
                    break;
                }
                break;
            case -1210541976:
                appWidgetId = (121 ^ 15837) + 1358 - 1358 ^ 15837;
                if (appWidgetId == 0) {
                    appWidgetId += 1358;
                    appWidgetId -= 1358;
                    break;
                }
                break;
            case -1125156377:
                appWidgetId = (123 ^ 2809) + 966 - 966 ^ 2809;
                if (appWidgetId == 0) {
                    appWidgetId += 966;
                    appWidgetId -= 966;
                    break;
                }
                break;
            case -1026505089:
                // Yields 67, 'C'. In the second switch 'C' breaks to the fallback, so this label
                // and the default end at the same drawer.
                appWidgetId = (67 ^ 2641) + 761 - 761 ^ 2641;
                if (appWidgetId == 0) {
                    appWidgetId += 761;
                    appWidgetId -= 761;
                    break;
                }
                break;
            case -941134136:
                appWidgetId = (72 ^ 17327) + 1803 - 1803 ^ 17327;
                if (appWidgetId == 0) {
                    appWidgetId += 1803;
                    appWidgetId -= 1803;
                    break;
                }
                break;
            case -929572356:
                appWidgetId = (38 ^ 28463) + 185 - 185 ^ 28463;
                if (appWidgetId == 0) {
                    appWidgetId += 185;
                    appWidgetId -= 185;
                    break;
                }
                break;
            case -927787462:
                appWidgetId = (59 ^ 20453) + 1738 - 1738 ^ 20453;
                if (appWidgetId == 0) {
                    appWidgetId += 1738;
                    appWidgetId -= 1738;
                    break;
                }
                break;
            case -883300363:
                // Yields 91, '['. Characters that need escaping in Java literals, such as '\\' and
                // '\'' elsewhere in this switch, are matched below by escaped literals with the
                // same codes.
                appWidgetId = (91 ^ 22216) + 760 - 760 ^ 22216;
                if (appWidgetId == 0) {
                    appWidgetId += 760;
                    appWidgetId -= 760;
                    break;
                }
                break;
            case -781663024:
                appWidgetId = (87 ^ 15070) + 281 - 281 ^ 15070;
                if (appWidgetId == 0) {
                    appWidgetId += 281;
                    appWidgetId -= 281;
                    break;
                }
                break;
            case -727325488:
                appWidgetId = (81 ^ 30474) + 876 - 876 ^ 30474;
                if (appWidgetId == 0) {
                    appWidgetId += 876;
                    appWidgetId -= 876;
                    break;
                }
                break;
            case -636320622:
                appWidgetId = (99 ^ 19978) + 1262 - 1262 ^ 19978;
                if (appWidgetId == 0) {
                    appWidgetId += 1262;
                    appWidgetId -= 1262;
                    break;
                }
                break;
            case -536731188:
                appWidgetId = (104 ^ 25349) + 1565 - 1565 ^ 25349;
                if (appWidgetId == 0) {
                    appWidgetId += 1565;
                    appWidgetId -= 1565;
                    break;
                }
                break;
            case -508310311:
                appWidgetId = (35 ^ 11435) + 731 - 731 ^ 11435;
                if (appWidgetId == 0) {
                    appWidgetId += 731;
                    appWidgetId -= 731;
                    break;
                }
                break;
            case -55230923:
                // Yields 46, '.': 46 ^ 14860 is 14882, adding and subtracting 946 leaves 14882,
                // and 14882 ^ 14860 is 46. This is the only label that produces 46, so it is the
                // only key that routes to DecisionWidgetManager.
                appWidgetId = (46 ^ 14860) + 946 - 946 ^ 14860;
                if (appWidgetId == 0) {
                    appWidgetId += 946;
                    appWidgetId -= 946;
                    break;
                }
                break;
            case -55207178:
                // Yields 63, '?': 63 ^ 17783 is 17736, and XORing with 17783 again restores 63.
                // This label alone produces 63, so it alone routes to BookkeepingWidgetUpdater.
                appWidgetId = (63 ^ 17783) + 638 - 638 ^ 17783;
                if (appWidgetId == 0) {
                    appWidgetId += 638;
                    appWidgetId -= 638;
                    break;
                }
                break;
            case -55183689:
                // Yields 124, '|': 124 ^ 27102 is 27042, and XORing with 27102 again restores 124.
                // This label alone produces 124, so it alone routes to BookkeepingWidgetUpdater2.
                // The three labels that lead to their own drawers sit next to each other in
                // numeric order.
                appWidgetId = (124 ^ 27102) + 1130 - 1130 ^ 27102;
                if (appWidgetId == 0) {
                    appWidgetId += 1130;
                    appWidgetId -= 1130;
                    break;
                }
                break;
            case -22305472:
                appWidgetId = (41 ^ 18490) + 1669 - 1669 ^ 18490;
                if (appWidgetId == 0) {
                    appWidgetId += 1669;
                    appWidgetId -= 1669;
                    break;
                }
                break;
            case 62158160:
                // Yields 111, 'o'. The small constants (m = 266, n = 265) do not matter: for any
                // int m and n the terms cancel, and even an overflow in the middle sum wraps back
                // exactly when n is subtracted.
                appWidgetId = (111 ^ 266) + 265 - 265 ^ 266;
                if (appWidgetId == 0) {
                    appWidgetId += 265;
                    appWidgetId -= 265;
                    break;
                }
                break;
            case 211877257:
                appWidgetId = (37 ^ 641) + 1564 - 1564 ^ 641;
                if (appWidgetId == 0) {
                    appWidgetId += 1564;
                    appWidgetId -= 1564;
                    break;
                }
                break;
            case 238228910:
                appWidgetId = (64 ^ 10963) + 94 - 94 ^ 10963;
                if (appWidgetId == 0) {
                    appWidgetId += 94;
                    appWidgetId -= 94;
                    break;
                }
                break;
            case 300502757:
                appWidgetId = (43 ^ 22111) + 1912 - 1912 ^ 22111;
                if (appWidgetId == 0) {
                    appWidgetId += 1912;
                    appWidgetId -= 1912;
                    break;
                }
                break;
            case 362052147:
                // Yields 48, the character '0'. The test below compares the int 48 with 0, not
                // with '0', so it fails.
                appWidgetId = (48 ^ 23903) + 761 - 761 ^ 23903;
                if (appWidgetId == 0) {
                    appWidgetId += 761;
                    appWidgetId -= 761;
                    break;
                }
                break;
            case 381799838:
                appWidgetId = (86 ^ 32001) + 963 - 963 ^ 32001;
                if (appWidgetId == 0) {
                    appWidgetId += 963;
                    appWidgetId -= 963;
                    break;
                }
                break;
            case 433477040:
                appWidgetId = (101 ^ 30583) + 1217 - 1217 ^ 30583;
                if (appWidgetId == 0) {
                    appWidgetId += 1217;
                    appWidgetId -= 1217;
                    break;
                }
                break;
            case 533075184:
                appWidgetId = (39 ^ 6262) + 1241 - 1241 ^ 6262;
                if (appWidgetId == 0) {
                    appWidgetId += 1241;
                    appWidgetId -= 1241;
                    break;
                }
                break;
            case 598859776:
                appWidgetId = (114 ^ 25068) + 1704 - 1704 ^ 25068;
                if (appWidgetId == 0) {
                    appWidgetId += 1704;
                    appWidgetId -= 1704;
                    break;
                }
                break;
            case 738955192:
                appWidgetId = (45 ^ 18860) + 2003 - 2003 ^ 18860;
                if (appWidgetId == 0) {
                    appWidgetId += 2003;
                    appWidgetId -= 2003;
                    break;
                }
                break;
            case 740623466:
                appWidgetId = (55 ^ 24325) + 209 - 209 ^ 24325;
                if (appWidgetId == 0) {
                    appWidgetId += 209;
                    appWidgetId -= 209;
                    break;
                }
                break;
            case 763749610:
                appWidgetId = (109 ^ 16276) + 581 - 581 ^ 16276;
                if (appWidgetId == 0) {
                    appWidgetId += 581;
                    appWidgetId -= 581;
                    break;
                }
                break;
            case 766200898:
                // Yields 40, '('. Its neighbour ')' (41) comes from label -22305472; both have
                // cases below that break to the fallback.
                appWidgetId = (40 ^ 15581) + 209 - 209 ^ 15581;
                if (appWidgetId == 0) {
                    appWidgetId += 209;
                    appWidgetId -= 209;
                    break;
                }
                break;
            case 799379780:
                appWidgetId = (88 ^ 7853) + 1294 - 1294 ^ 7853;
                if (appWidgetId == 0) {
                    appWidgetId += 1294;
                    appWidgetId -= 1294;
                    break;
                }
                break;
            case 822790943:
                appWidgetId = (103 ^ 8593) + 377 - 377 ^ 8593;
                if (appWidgetId == 0) {
                    appWidgetId += 377;
                    appWidgetId -= 377;
                    break;
                }
                break;
            case 835768549:
                appWidgetId = (95 ^ 6335) + 734 - 734 ^ 6335;
                if (appWidgetId == 0) {
                    appWidgetId += 734;
                    appWidgetId -= 734;
                    break;
                }
                break;
            case 899599063:
                // Yields 119, 'w', which the second switch matches and sends to
                // NoteWidgetUpdater2.
                appWidgetId = (119 ^ 30792) + 615 - 615 ^ 30792;
                if (appWidgetId == 0) {
                    appWidgetId += 615;
                    appWidgetId -= 615;
                    break;
                }
                break;
            case 923509177:
                appWidgetId = (36 ^ 8974) + 1830 - 1830 ^ 8974;
                if (appWidgetId == 0) {
                    appWidgetId += 1830;
                    appWidgetId -= 1830;
                    break;
                }
                break;
            case 1036551233:
                appWidgetId = (50 ^ 18702) + 1374 - 1374 ^ 18702;
                if (appWidgetId == 0) {
                    appWidgetId += 1374;
                    appWidgetId -= 1374;
                    break;
                }
                break;
            case 1039321575:
                appWidgetId = (93 ^ 29181) + 1136 - 1136 ^ 29181;
                if (appWidgetId == 0) {
                    appWidgetId += 1136;
                    appWidgetId -= 1136;
                    break;
                }
                break;
            case 1050009961:
                appWidgetId = (76 ^ 22707) + 1540 - 1540 ^ 22707;
                if (appWidgetId == 0) {
                    appWidgetId += 1540;
                    appWidgetId -= 1540;
                    break;
                }
                break;
            case 1281982780:
                appWidgetId = (44 ^ 28948) + 1516 - 1516 ^ 28948;
                if (appWidgetId == 0) {
                    appWidgetId += 1516;
                    appWidgetId -= 1516;
                    break;
                }
                break;
            case 1314389989:
                appWidgetId = (73 ^ 371) + 1444 - 1444 ^ 371;
                if (appWidgetId == 0) {
                    appWidgetId += 1444;
                    appWidgetId -= 1444;
                    break;
                }
                break;
            case 1393655417:
                appWidgetId = (107 ^ 32397) + 794 - 794 ^ 32397;
                if (appWidgetId == 0) {
                    appWidgetId += 794;
                    appWidgetId -= 794;
                    break;
                }
                break;
            case 1421425959:
                // Yields 69, 'E'. 'D' (68) has no case below, but no label here produces 68, so
                // that gap is never reached.
                appWidgetId = (69 ^ 17666) + 182 - 182 ^ 17666;
                if (appWidgetId == 0) {
                    appWidgetId += 182;
                    appWidgetId -= 182;
                    break;
                }
                break;
            case 1492709628:
                appWidgetId = (49 ^ 22768) + 1657 - 1657 ^ 22768;
                if (appWidgetId == 0) {
                    appWidgetId += 1657;
                    appWidgetId -= 1657;
                    break;
                }
                break;
            case 1517108777:
                appWidgetId = (94 ^ 4508) + 519 - 519 ^ 4508;
                if (appWidgetId == 0) {
                    appWidgetId += 519;
                    appWidgetId -= 519;
                    break;
                }
                break;
            case 1554731921:
                appWidgetId = (61 ^ 16526) + 1720 - 1720 ^ 16526;
                if (appWidgetId == 0) {
                    appWidgetId += 1720;
                    appWidgetId -= 1720;
                    break;
                }
                break;
            case 1623819531:
                appWidgetId = (47 ^ 19599) + 581 - 581 ^ 19599;
                if (appWidgetId == 0) {
                    appWidgetId += 581;
                    appWidgetId -= 581;
                    break;
                }
                break;
            case 1653720970:
                appWidgetId = (106 ^ 3293) + 1198 - 1198 ^ 3293;
                if (appWidgetId == 0) {
                    appWidgetId += 1198;
                    appWidgetId -= 1198;
                    break;
                }
                break;
            case 1696499134:
                // Yields 32, the space character, the lowest code any label produces. The
                // narrowing to char below keeps it at 32.
                appWidgetId = (32 ^ 21916) + 81 - 81 ^ 21916;
                if (appWidgetId == 0) {
                    appWidgetId += 81;
                    appWidgetId -= 81;
                    break;
                }
                break;
            case 1809580630:
                appWidgetId = (92 ^ 16104) + 1337 - 1337 ^ 16104;
                if (appWidgetId == 0) {
                    appWidgetId += 1337;
                    appWidgetId -= 1337;
                    break;
                }
                break;
            case 1823093008:
                appWidgetId = (60 ^ 21794) + 473 - 473 ^ 21794;
                if (appWidgetId == 0) {
                    appWidgetId += 473;
                    appWidgetId -= 473;
                    break;
                }
                break;
            case 1893476072:
                appWidgetId = (102 ^ 17094) + 1351 - 1351 ^ 17094;
                if (appWidgetId == 0) {
                    appWidgetId += 1351;
                    appWidgetId -= 1351;
                    break;
                }
                break;
            case 1917859609:
                appWidgetId = (42 ^ 10600) + 1869 - 1869 ^ 10600;
                if (appWidgetId == 0) {
                    appWidgetId += 1869;
                    appWidgetId -= 1869;
                    break;
                }
                break;
            case 1972232865:
                appWidgetId = (96 ^ 28731) + 1231 - 1231 ^ 28731;
                if (appWidgetId == 0) {
                    appWidgetId += 1231;
                    appWidgetId -= 1231;
                    break;
                }
                break;
            case 2071692386:
                appWidgetId = (71 ^ 8774) + 341 - 341 ^ 8774;
                if (appWidgetId == 0) {
                    appWidgetId += 341;
                    appWidgetId -= 341;
                    break;
                }
                break;
            case 2109132445:
                // Yields 126, '~', the highest code any label produces; every k here lies between
                // 32 and 126.
                appWidgetId = (126 ^ 1918) + 1724 - 1724 ^ 1918;
                if (appWidgetId == 0) {
                    appWidgetId += 1724;
                    appWidgetId -= 1724;
                    break;
                }
                break;
            case 2129425897:
                appWidgetId = (57 ^ 914) + 1669 - 1669 ^ 914;
                if (appWidgetId == 0) {
                    appWidgetId += 1669;
                    appWidgetId -= 1669;
                    break;
                }
                break;
            case 2138691511:
                appWidgetId = (97 ^ 20383) + 1303 - 1303 ^ 20383;
                if (appWidgetId == 0) {
                    appWidgetId += 1303;
                    appWidgetId -= 1303;
                    break;
                }
                break;
            case 2141245596:
                appWidgetId = (65 ^ 4511) + 675 - 675 ^ 4511;
                if (appWidgetId == 0) {
                    appWidgetId += 675;
                    appWidgetId -= 675;
                    break;
                }
                break;
            case 2147051184:
                // Yields 125, '}'. The labels run in ascending order from -2147193543 to this
                // 2147051184, which makes a duplicate easy to spot; Java would reject a duplicate
                // label at compile time anyway.
                appWidgetId = (125 ^ 8676) + 1342 - 1342 ^ 8676;
                if (appWidgetId == 0) {
                    appWidgetId += 1342;
                    appWidgetId -= 1342;
                    break;
                }
                break;
            // A key that matches no label skips the character switch and draws through
            // NoteWidgetUpdater2, the same target as the final return, so an unknown selector
            // still gets drawn rather than failing in the routing.
            default:
                // The cast throws ClassCastException if value is not a RemoteViews. A null value
                // passes the cast and is handed on as null.
                return NoteWidgetUpdater2.drawWidget(this.context, this.appWidgetManager, this.widgetId, this.timestamp, (RemoteViews) value);
        }
        // Narrowing to char keeps the low 16 bits. Every value coming from the first switch lies
        // between 32 and 126, so the cast does not change it, and the switch can compare it with
        // character literals such as '.' (46).
        char c = (char) appWidgetId;
        // Only the '.', '?' and '|' cases return directly. Every other case sets appWidgetId again
        // and breaks, and a code with no case falls out as well; both paths end at the
        // NoteWidgetUpdater2 call after the switch. Every code the first switch produces has a
        // case here.
        switch (c) {
            case ' ':
                // Same cancelling shape with c as k: (32 ^ 26540) + 793 - 793 ^ 26540 gives 32, so
                // appWidgetId keeps the value it already had. The routing after this switch
                // depends only on which case matched.
                appWidgetId = (c ^ 26540) + 793 - 793 ^ 26540;
                if (appWidgetId == 0) {
                    appWidgetId += 793;
                    appWidgetId -= 793;
                    break;
                }
                break;
            case '!':
                // Gives back 33 for '!'; the case then breaks and the call falls through to the
                // fallback drawer.
                appWidgetId = (c ^ 23237) + 1068 - 1068 ^ 23237;
                if (appWidgetId == 0) {
                    appWidgetId += 1068;
                    appWidgetId -= 1068;
                    break;
                }
                break;
            case '\"':
                appWidgetId = (c ^ 28111) + 742 - 742 ^ 28111;
                if (appWidgetId == 0) {
                    appWidgetId += 742;
                    appWidgetId -= 742;
                    break;
                }
                break;
            case '#':
                appWidgetId = (c ^ 15160) + 213 - 213 ^ 15160;
                if (appWidgetId == 0) {
                    appWidgetId += 213;
                    appWidgetId -= 213;
                    break;
                }
                break;
            case '$':
                appWidgetId = (c ^ 11171) + 278 - 278 ^ 11171;
                if (appWidgetId == 0) {
                    appWidgetId += 278;
                    appWidgetId -= 278;
                    break;
                }
                break;
            case '%':
                appWidgetId = (c ^ 24826) + 338 - 338 ^ 24826;
                if (appWidgetId == 0) {
                    appWidgetId += 338;
                    appWidgetId -= 338;
                    break;
                }
                break;
            case '&':
                appWidgetId = (c ^ 12369) + 300 - 300 ^ 12369;
                if (appWidgetId == 0) {
                    appWidgetId += 300;
                    appWidgetId -= 300;
                    break;
                }
                break;
            case '\'':
                appWidgetId = (c ^ 25257) + 1061 - 1061 ^ 25257;
                if (appWidgetId == 0) {
                    appWidgetId += 1061;
                    appWidgetId -= 1061;
                    break;
                }
                break;
            case '(':
                appWidgetId = (c ^ 31204) + 1793 - 1793 ^ 31204;
                if (appWidgetId == 0) {
                    appWidgetId += 1793;
                    appWidgetId -= 1793;
                    break;
                }
                break;
            case ')':
                appWidgetId = (c ^ 29516) + 1598 - 1598 ^ 29516;
                if (appWidgetId == 0) {
                    appWidgetId += 1598;
                    appWidgetId -= 1598;
                    break;
                }
                break;
            case '*':
                appWidgetId = (c ^ 27278) + 514 - 514 ^ 27278;
                if (appWidgetId == 0) {
                    appWidgetId += 514;
                    appWidgetId -= 514;
                    break;
                }
                break;
            case '+':
                appWidgetId = (c ^ 9117) + 128 - 128 ^ 9117;
                if (appWidgetId == 0) {
                    appWidgetId += 128;
                    appWidgetId -= 128;
                    break;
                }
                break;
            case ',':
                appWidgetId = (c ^ 9934) + 1647 - 1647 ^ 9934;
                if (appWidgetId == 0) {
                    appWidgetId += 1647;
                    appWidgetId -= 1647;
                    break;
                }
                break;
            case '-':
                appWidgetId = (c ^ 6036) + 783 - 783 ^ 6036;
                if (appWidgetId == 0) {
                    appWidgetId += 783;
                    appWidgetId -= 783;
                    break;
                }
                break;
            case '.':
                // For '.', (46 ^ 16749) + 617 - 617 ^ 16749 gives 46 again. Unlike most cases, the
                // if below does not end in break, so control goes on to the return whether or not
                // the test holds.
                appWidgetId = (c ^ 16749) + 617 - 617 ^ 16749;
                if (appWidgetId == 0) {
                    appWidgetId += 617;
                    appWidgetId -= 617;
                }
                // Draws through DecisionWidgetManager with the stored context, manager, widget id
                // and timestamp plus the RemoteViews argument, and returns its result unchanged.
                // The cast rules at the default branch apply here too.
                return DecisionWidgetManager.drawWidget(this.context, this.appWidgetManager, this.widgetId, this.timestamp, (RemoteViews) value);
            case '/':
                appWidgetId = (c ^ 9387) + 1908 - 1908 ^ 9387;
                if (appWidgetId == 0) {
                    appWidgetId += 1908;
                    appWidgetId -= 1908;
                    break;
                }
                break;
            case '0':
                appWidgetId = (c ^ 28518) + 1721 - 1721 ^ 28518;
                if (appWidgetId == 0) {
                    appWidgetId += 1721;
                    appWidgetId -= 1721;
                    break;
                }
                break;
            case '1':
                appWidgetId = (c ^ 15700) + 1629 - 1629 ^ 15700;
                if (appWidgetId == 0) {
                    appWidgetId += 1629;
                    appWidgetId -= 1629;
                    break;
                }
                break;
            case '2':
                appWidgetId = (c ^ 14364) + 466 - 466 ^ 14364;
                if (appWidgetId == 0) {
                    appWidgetId += 466;
                    appWidgetId -= 466;
                    break;
                }
                break;
            case '7':
                appWidgetId = (c ^ 14102) + 1491 - 1491 ^ 14102;
                if (appWidgetId == 0) {
                    appWidgetId += 1491;
                    appWidgetId -= 1491;
                    break;
                }
                break;
            case '8':
                appWidgetId = (c ^ 13433) + 1056 - 1056 ^ 13433;
                if (appWidgetId == 0) {
                    appWidgetId += 1056;
                    appWidgetId -= 1056;
                    break;
                }
                break;
            case '9':
                appWidgetId = (c ^ 11379) + 622 - 622 ^ 11379;
                if (appWidgetId == 0) {
                    appWidgetId += 622;
                    appWidgetId -= 622;
                    break;
                }
                break;
            case ':':
                appWidgetId = (c ^ 15114) + 1223 - 1223 ^ 15114;
                if (appWidgetId == 0) {
                    appWidgetId += 1223;
                    appWidgetId -= 1223;
                    break;
                }
                break;
            case ';':
                appWidgetId = (c ^ 2951) + 1636 - 1636 ^ 2951;
                if (appWidgetId == 0) {
                    appWidgetId += 1636;
                    appWidgetId -= 1636;
                    break;
                }
                break;
            case '<':
                appWidgetId = (c ^ 22822) + 1883 - 1883 ^ 22822;
                if (appWidgetId == 0) {
                    appWidgetId += 1883;
                    appWidgetId -= 1883;
                    break;
                }
                break;
            case '=':
                appWidgetId = (c ^ 6136) + 1870 - 1870 ^ 6136;
                if (appWidgetId == 0) {
                    appWidgetId += 1870;
                    appWidgetId -= 1870;
                    break;
                }
                break;
            case '>':
                appWidgetId = (c ^ 11625) + 825 - 825 ^ 11625;
                if (appWidgetId == 0) {
                    appWidgetId += 825;
                    appWidgetId -= 825;
                    break;
                }
                break;
            case '?':
                // '?' is 63, reached only from label -55207178; the recomputation gives 63 again
                // and, as with '.', nothing breaks before the return.
                appWidgetId = (c ^ 18401) + 30 - 30 ^ 18401;
                if (appWidgetId == 0) {
                    appWidgetId += 30;
                    appWidgetId -= 30;
                }
                // BookkeepingWidgetUpdater is named without an import or package, so Java resolves
                // it in this package. Its result is returned as the result of invoke.
                return BookkeepingWidgetUpdater.drawWidget(this.context, this.appWidgetManager, this.widgetId, this.timestamp, (RemoteViews) value);
            case '@':
                appWidgetId = (c ^ 19746) + 744 - 744 ^ 19746;
                if (appWidgetId == 0) {
                    appWidgetId += 744;
                    appWidgetId -= 744;
                    break;
                }
                break;
            case 'A':
                appWidgetId = (c ^ 22061) + 351 - 351 ^ 22061;
                if (appWidgetId == 0) {
                    appWidgetId += 351;
                    appWidgetId -= 351;
                    break;
                }
                break;
            case 'B':
                appWidgetId = (c ^ 11620) + 699 - 699 ^ 11620;
                if (appWidgetId == 0) {
                    appWidgetId += 699;
                    appWidgetId -= 699;
                    break;
                }
                break;
            case 'C':
                appWidgetId = (c ^ 7617) + 16 - 16 ^ 7617;
                if (appWidgetId == 0) {
                    appWidgetId += 16;
                    appWidgetId -= 16;
                    break;
                }
                break;
            case 'E':
                appWidgetId = (c ^ 24366) + 685 - 685 ^ 24366;
                if (appWidgetId == 0) {
                    appWidgetId += 685;
                    appWidgetId -= 685;
                    break;
                }
                break;
            case 'F':
                appWidgetId = (c ^ 7861) + 647 - 647 ^ 7861;
                if (appWidgetId == 0) {
                    appWidgetId += 647;
                    appWidgetId -= 647;
                    break;
                }
                break;
            case 'G':
                appWidgetId = (c ^ 24160) + 2031 - 2031 ^ 24160;
                if (appWidgetId == 0) {
                    appWidgetId += 2031;
                    appWidgetId -= 2031;
                    break;
                }
                break;
            case 'H':
                appWidgetId = (c ^ 23731) + 343 - 343 ^ 23731;
                if (appWidgetId == 0) {
                    appWidgetId += 343;
                    appWidgetId -= 343;
                    break;
                }
                break;
            case 'I':
                appWidgetId = (c ^ 17232) + 1301 - 1301 ^ 17232;
                if (appWidgetId == 0) {
                    appWidgetId += 1301;
                    appWidgetId -= 1301;
                    break;
                }
                break;
            case 'K':
                appWidgetId = (c ^ 23712) + 711 - 711 ^ 23712;
                if (appWidgetId == 0) {
                    appWidgetId += 711;
                    appWidgetId -= 711;
                    break;
                }
                break;
            case 'L':
                appWidgetId = (c ^ 7666) + 681 - 681 ^ 7666;
                if (appWidgetId == 0) {
                    appWidgetId += 681;
                    appWidgetId -= 681;
                    break;
                }
                break;
            case 'M':
                appWidgetId = (c ^ 12197) + 1678 - 1678 ^ 12197;
                if (appWidgetId == 0) {
                    appWidgetId += 1678;
                    appWidgetId -= 1678;
                    break;
                }
                break;
            case 'N':
                appWidgetId = (c ^ 10984) + 1095 - 1095 ^ 10984;
                if (appWidgetId == 0) {
                    appWidgetId += 1095;
                    appWidgetId -= 1095;
                    break;
                }
                break;
            case 'O':
                appWidgetId = (c ^ 17962) + 346 - 346 ^ 17962;
                if (appWidgetId == 0) {
                    appWidgetId += 346;
                    appWidgetId -= 346;
                    break;
                }
                break;
            case 'P':
                appWidgetId = (c ^ 7146) + 1084 - 1084 ^ 7146;
                if (appWidgetId == 0) {
                    appWidgetId += 1084;
                    appWidgetId -= 1084;
                    break;
                }
                break;
            case 'Q':
                appWidgetId = (c ^ 10302) + 1350 - 1350 ^ 10302;
                if (appWidgetId == 0) {
                    appWidgetId += 1350;
                    appWidgetId -= 1350;
                    break;
                }
                break;
            case 'R':
                appWidgetId = (c ^ 24087) + 1679 - 1679 ^ 24087;
                if (appWidgetId == 0) {
                    appWidgetId += 1679;
                    appWidgetId -= 1679;
                    break;
                }
                break;
            case 'S':
                appWidgetId = (c ^ 21377) + 1419 - 1419 ^ 21377;
                if (appWidgetId == 0) {
                    appWidgetId += 1419;
                    appWidgetId -= 1419;
                    break;
                }
                break;
            case 'U':
                appWidgetId = (c ^ 29833) + 708 - 708 ^ 29833;
                if (appWidgetId == 0) {
                    appWidgetId += 708;
                    appWidgetId -= 708;
                    break;
                }
                break;
            case 'V':
                appWidgetId = (c ^ 12878) + 579 - 579 ^ 12878;
                if (appWidgetId == 0) {
                    appWidgetId += 579;
                    appWidgetId -= 579;
                    break;
                }
                break;
            case 'W':
                appWidgetId = (c ^ 9943) + 908 - 908 ^ 9943;
                if (appWidgetId == 0) {
                    appWidgetId += 908;
                    appWidgetId -= 908;
                    break;
                }
                break;
            case 'X':
                appWidgetId = (c ^ 28106) + 1538 - 1538 ^ 28106;
                if (appWidgetId == 0) {
                    appWidgetId += 1538;
                    appWidgetId -= 1538;
                    break;
                }
                break;
            case '[':
                appWidgetId = (c ^ 8206) + 13 - 13 ^ 8206;
                if (appWidgetId == 0) {
                    appWidgetId += 13;
                    appWidgetId -= 13;
                    break;
                }
                break;
            case '\\':
                // The escaped literal '\\' is the backslash, code 92, reached from label
                // 1809580630; its case breaks to the fallback like its neighbours.
                appWidgetId = (c ^ 19029) + 1202 - 1202 ^ 19029;
                if (appWidgetId == 0) {
                    appWidgetId += 1202;
                    appWidgetId -= 1202;
                    break;
                }
                break;
            case ']':
                appWidgetId = (c ^ 3639) + 626 - 626 ^ 3639;
                if (appWidgetId == 0) {
                    appWidgetId += 626;
                    appWidgetId -= 626;
                    break;
                }
                break;
            case '^':
                appWidgetId = (c ^ 14831) + 437 - 437 ^ 14831;
                if (appWidgetId == 0) {
                    appWidgetId += 437;
                    appWidgetId -= 437;
                    break;
                }
                break;
            case '_':
                appWidgetId = (c ^ 29356) + 1711 - 1711 ^ 29356;
                if (appWidgetId == 0) {
                    appWidgetId += 1711;
                    appWidgetId -= 1711;
                    break;
                }
                break;
            case '`':
                appWidgetId = (c ^ 30533) + 916 - 916 ^ 30533;
                if (appWidgetId == 0) {
                    appWidgetId += 916;
                    appWidgetId -= 916;
                    break;
                }
                break;
            case 'a':
                appWidgetId = (c ^ 21688) + 1713 - 1713 ^ 21688;
                if (appWidgetId == 0) {
                    appWidgetId += 1713;
                    appWidgetId -= 1713;
                    break;
                }
                break;
            case 'b':
                appWidgetId = (c ^ 20784) + 1101 - 1101 ^ 20784;
                if (appWidgetId == 0) {
                    appWidgetId += 1101;
                    appWidgetId -= 1101;
                    break;
                }
                break;
            case 'c':
                appWidgetId = (c ^ 26712) + 714 - 714 ^ 26712;
                if (appWidgetId == 0) {
                    appWidgetId += 714;
                    appWidgetId -= 714;
                    break;
                }
                break;
            case 'e':
                appWidgetId = (c ^ 8441) + 1494 - 1494 ^ 8441;
                if (appWidgetId == 0) {
                    appWidgetId += 1494;
                    appWidgetId -= 1494;
                    break;
                }
                break;
            case 'f':
                appWidgetId = (c ^ 14218) + 128 - 128 ^ 14218;
                if (appWidgetId == 0) {
                    appWidgetId += 128;
                    appWidgetId -= 128;
                    break;
                }
                break;
            case 'g':
                appWidgetId = (c ^ 18321) + 1744 - 1744 ^ 18321;
                if (appWidgetId == 0) {
                    appWidgetId += 1744;
                    appWidgetId -= 1744;
                    break;
                }
                break;
            case 'h':
                appWidgetId = (c ^ 10591) + 425 - 425 ^ 10591;
                if (appWidgetId == 0) {
                    appWidgetId += 425;
                    appWidgetId -= 425;
                    break;
                }
                break;
            case 'j':
                appWidgetId = (c ^ 23234) + 1305 - 1305 ^ 23234;
                if (appWidgetId == 0) {
                    appWidgetId += 1305;
                    appWidgetId -= 1305;
                    break;
                }
                break;
            case 'k':
                appWidgetId = (c ^ 3182) + 451 - 451 ^ 3182;
                if (appWidgetId == 0) {
                    appWidgetId += 451;
                    appWidgetId -= 451;
                    break;
                }
                break;
            case 'm':
                appWidgetId = (c ^ 9309) + 915 - 915 ^ 9309;
                if (appWidgetId == 0) {
                    appWidgetId += 915;
                    appWidgetId -= 915;
                    break;
                }
                break;
            case 'o':
                appWidgetId = (c ^ 24749) + 325 - 325 ^ 24749;
                if (appWidgetId == 0) {
                    appWidgetId += 325;
                    appWidgetId -= 325;
                    break;
                }
                break;
            case 'q':
                appWidgetId = (c ^ 22132) + 1437 - 1437 ^ 22132;
                if (appWidgetId == 0) {
                    appWidgetId += 1437;
                    appWidgetId -= 1437;
                    break;
                }
                break;
            case 'r':
                appWidgetId = (c ^ 22686) + 1850 - 1850 ^ 22686;
                if (appWidgetId == 0) {
                    appWidgetId += 1850;
                    appWidgetId -= 1850;
                    break;
                }
                break;
            case 't':
                appWidgetId = (c ^ 27859) + 105 - 105 ^ 27859;
                if (appWidgetId == 0) {
                    appWidgetId += 105;
                    appWidgetId -= 105;
                    break;
                }
                break;
            case 'w':
                appWidgetId = (c ^ 18090) + 344 - 344 ^ 18090;
                if (appWidgetId == 0) {
                    appWidgetId += 344;
                    appWidgetId -= 344;
                    break;
                }
                break;
            case 'y':
                appWidgetId = (c ^ 13061) + 1112 - 1112 ^ 13061;
                if (appWidgetId == 0) {
                    appWidgetId += 1112;
                    appWidgetId -= 1112;
                    break;
                }
                break;
            case 'z':
                // 'z' (122) is reached from the first label, -2147193543. The recomputation gives
                // 122 and the case breaks to the NoteWidgetUpdater2 call.
                appWidgetId = (c ^ 17840) + 1551 - 1551 ^ 17840;
                if (appWidgetId == 0) {
                    appWidgetId += 1551;
                    appWidgetId -= 1551;
                    break;
                }
                break;
            case '{':
                appWidgetId = (c ^ 22231) + 1309 - 1309 ^ 22231;
                if (appWidgetId == 0) {
                    appWidgetId += 1309;
                    appWidgetId -= 1309;
                    break;
                }
                break;
            case '|':
                // '|' is 124, reached only from label -55183689. The if has no break, so control
                // reaches the return below on both paths.
                appWidgetId = (c ^ 19843) + 42 - 42 ^ 19843;
                if (appWidgetId == 0) {
                    appWidgetId += 42;
                    appWidgetId -= 42;
                }
                // Draws through BookkeepingWidgetUpdater2 with the same five arguments. Like
                // BookkeepingWidgetUpdater, it is resolved in this package because no import names
                // it.
                return BookkeepingWidgetUpdater2.drawWidget(this.context, this.appWidgetManager, this.widgetId, this.timestamp, (RemoteViews) value);
            case '}':
                appWidgetId = (c ^ 18803) + 441 - 441 ^ 18803;
                if (appWidgetId == 0) {
                    appWidgetId += 441;
                    appWidgetId -= 441;
                    break;
                }
                break;
            case '~':
                appWidgetId = (c ^ 4862) + 1825 - 1825 ^ 4862;
                if (appWidgetId == 0) {
                    appWidgetId += 1825;
                    appWidgetId -= 1825;
                    break;
                }
                break;
        }
        // Reached from every character case that breaks. It passes the same arguments and applies
        // the same cast as the default branch of the first switch, so keys routed here and keys
        // matching no label draw the same way.
        return NoteWidgetUpdater2.drawWidget(this.context, this.appWidgetManager, this.widgetId, this.timestamp, (RemoteViews) value);
    }
}

/*
 * Builds worker threads for an executor, using an int fixed at construction to pick where each
 * thread comes from. newThread scrambles that int with integer arithmetic and matches the result
 * against a table of case labels to get a selector character. It then maps that character either
 * to the createThread method of one of six helper classes or to a plain named thread. Any kind
 * that misses the table, or hits a label whose character has no mapping, ends with a plain Thread
 * named protractor-journal. kind is the only field and is final, so every call on one instance
 * takes the same branch.
 */
package com.Belnofen.WoodenLetter.app.widget.anniversary;

import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingThreadHelper;
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetManager2;
import com.Belnofen.WoodenLetter.app.widget.decision.DecisionThreadHelper;
import com.Belnofen.WoodenLetter.app.widget.note.NoteThreadHelper;
import com.Belnofen.WoodenLetter.app.widget.weight.WeightThreadHelper;

import java.util.concurrent.ThreadFactory;

/**
 * Implements java.util.concurrent.ThreadFactory, so an instance can be handed to any executor that
 * asks a factory for its threads.
 */
public final class PresetThreadFactory implements ThreadFactory {
    /**
     * Selector set once by the constructor. It is public and final, so callers can read it but
     * nothing reassigns it. Only its scrambled form is ever compared, never the raw value.
     */
    public final int kind;

    /**
     * Accepts any int without checks. A value that matches no case label is not rejected; it
     * simply leads to the fallback thread in newThread.
     */
    public PresetThreadFactory(int i) {
        kind = i;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Every non-default case of the first switch assigns this, and the default returns early,
        // so c is definitely assigned before the second switch reads it.
        char c;
        // The kind is mapped to a selector character that picks the thread source.
        switch ((((kind ^ 0x2f36) * 15045 + 29693) ^ 0xffff80ca)) {
            // The switch key wraps on int overflow: kind is XORed, multiplied by 15045, offset by
            // 29693 and XORed with 0xffff80ca. That last mask sets the high bits whenever the
            // intermediate result is small and positive, so the labels spread over the whole
            // signed int range.
            case -2147318018:
                // Each case body cancels out to its first hex literal. Adding and then subtracting
                // the same number changes nothing, and XORing twice with the same mask restores
                // the value, so here c becomes (char) 0x52.
                c = (char) (((0x52 ^ 0x8e7) + 1433 - 1433) ^ 0x8e7);
                break;
            case -2054485880:
                c = (char) (((0x64 ^ 0x7e5) + 170 - 170) ^ 0x7e5);
                break;
            case -2042804754:
                c = (char) (((0x68 ^ 0x47a1) + 1443 - 1443) ^ 0x47a1);
                break;
            case -1911424104:
                c = (char) (((0x49 ^ 0x45a4) + 18 - 18) ^ 0x45a4);
                break;
            case -1872652139:
                c = (char) (((0x3a ^ 0x363e) + 1924 - 1924) ^ 0x363e);
                break;
            case -1639782244:
                c = (char) (((0x69 ^ 0x40f2) + 80 - 80) ^ 0x40f2);
                break;
            case -1591449590:
                c = (char) (((0x7b ^ 0x64a2) + 458 - 458) ^ 0x64a2);
                break;
            case -1583770581:
                c = (char) (((0x23 ^ 0x4a92) + 1992 - 1992) ^ 0x4a92);
                break;
            case -1569038007:
                c = (char) (((0x59 ^ 0x77cc) + 1035 - 1035) ^ 0x77cc);
                break;
            case -1403802120:
                c = (char) (((0x38 ^ 0x7ce4) + 611 - 611) ^ 0x7ce4);
                break;
            case -1335301600:
                c = (char) (((0x63 ^ 0x595b) + 102 - 102) ^ 0x595b);
                break;
            case -1241609800:
                c = (char) (((0x7c ^ 0x7078) + 692 - 692) ^ 0x7078);
                break;
            case -1197706303:
                c = (char) (((0x58 ^ 0x54f9) + 821 - 821) ^ 0x54f9);
                break;
            case -1189115500:
                c = (char) (((0x54 ^ 0x8a8) + 917 - 917) ^ 0x8a8);
                break;
            case -1133239457:
                c = (char) (((0x70 ^ 0x5c0) + 342 - 342) ^ 0x5c0);
                break;
            case -1079701193:
                c = (char) (((0x2b ^ 0x2b99) + 1177 - 1177) ^ 0x2b99);
                break;
            case -1073618632:
                c = (char) (((0x61 ^ 0x41a7) + 1721 - 1721) ^ 0x41a7);
                break;
            case -957319822:
                c = (char) (((0x2e ^ 0xa76) + 360 - 360) ^ 0xa76);
                break;
            case -837870954:
                c = (char) (((0x29 ^ 0x6898) + 247 - 247) ^ 0x6898);
                break;
            case -524128195:
                c = (char) (((0x66 ^ 0x3007) + 514 - 514) ^ 0x3007);
                break;
            case -508189204:
                c = (char) (((0x4a ^ 0xc10) + 1096 - 1096) ^ 0xc10);
                break;
            case -454573265:
                c = (char) (((0x5b ^ 0x1d13) + 612 - 612) ^ 0x1d13);
                break;
            case -355639639:
                c = (char) (((0x30 ^ 0x57e) + 1927 - 1927) ^ 0x57e);
                break;
            case -277701294:
                c = (char) (((0x25 ^ 0xa4b) + 292 - 292) ^ 0xa4b);
                break;
            case -224548715:
                c = (char) (((0x43 ^ 0x74cd) + 96 - 96) ^ 0x74cd);
                break;
            // The seven consecutive labels from here through -181787865 yield 0x2a, 0x3f, 0x26,
            // 0x24, 0x27, 0x5c and 0x20. These are the only characters the second switch maps to a
            // special thread source; every other label's character falls to that switch's default.
            case -181894079:
                c = (char) (((0x2a ^ 0x79f3) + 1085 - 1085) ^ 0x79f3);
                break;
            case -181878886:
                c = (char) (((0x3f ^ 0x9ef) + 1502 - 1502) ^ 0x9ef);
                break;
            case -181858357:
                c = (char) (((0x26 ^ 0x3e0a) + 911 - 911) ^ 0x3e0a);
                break;
            case -181843700:
                c = (char) (((0x24 ^ 0x6ddf) + 315 - 315) ^ 0x6ddf);
                break;
            case -181823043:
                c = (char) (((0x27 ^ 0x206e) + 405 - 405) ^ 0x206e);
                break;
            case -181807882:
                c = (char) (((0x5c ^ 0x6084) + 473 - 473) ^ 0x6084);
                break;
            case -181787865:
                // Example: this case gives c = 0x20, a space, which the second switch turns into
                // the daemon thread named WhitenoisePresets.
                c = (char) (((0x20 ^ 0x131e) + 580 - 580) ^ 0x131e);
                break;
            case -82751232:
                c = (char) (((0x6a ^ 0x6dc0) + 1348 - 1348) ^ 0x6dc0);
                break;
            case -79905196:
                c = (char) (((0x3b ^ 0x454e) + 1458 - 1458) ^ 0x454e);
                break;
            case -54149369:
                c = (char) (((0x2f ^ 0x4c38) + 1603 - 1603) ^ 0x4c38);
                break;
            case 160470088:
                c = (char) (((0x21 ^ 0x1ee7) + 641 - 641) ^ 0x1ee7);
                break;
            case 193350836:
                c = (char) (((0x53 ^ 0x5037) + 82 - 82) ^ 0x5037);
                break;
            case 234250436:
                c = (char) (((0x3e ^ 0x3f49) + 315 - 315) ^ 0x3f49);
                break;
            case 283950607:
                c = (char) (((0x3c ^ 0x69c1) + 1396 - 1396) ^ 0x69c1);
                break;
            case 326885066:
                c = (char) (((0x62 ^ 0x518f) + 1289 - 1289) ^ 0x518f);
                break;
            case 347026752:
                c = (char) (((0x22 ^ 0x6107) + 1626 - 1626) ^ 0x6107);
                break;
            case 347799469:
                c = (char) (((0x5d ^ 0x2862) + 333 - 333) ^ 0x2862);
                break;
            case 431170489:
                c = (char) (((0x7d ^ 0x2cca) + 509 - 509) ^ 0x2cca);
                break;
            case 435599918:
                c = (char) (((0x5e ^ 0xa04) + 331 - 331) ^ 0xa04);
                break;
            case 484328332:
                c = (char) (((0x67 ^ 0x729c) + 1460 - 1460) ^ 0x729c);
                break;
            case 580841937:
                c = (char) (((0x2c ^ 0x5c89) + 1728 - 1728) ^ 0x5c89);
                break;
            case 644905118:
                c = (char) (((0x28 ^ 0x77c6) + 171 - 171) ^ 0x77c6);
                break;
            case 845097135:
                c = (char) (((0x78 ^ 0x4ebb) + 173 - 173) ^ 0x4ebb);
                break;
            case 930074891:
                c = (char) (((0x5f ^ 0x2d58) + 1974 - 1974) ^ 0x2d58);
                break;
            case 1144400958:
                c = (char) (((0x47 ^ 0x30e5) + 1776 - 1776) ^ 0x30e5);
                break;
            case 1244536277:
                c = (char) (((0x33 ^ 0x750e) + 111 - 111) ^ 0x750e);
                break;
            case 1331275604:
                c = (char) (((0x40 ^ 0x51ca) + 1722 - 1722) ^ 0x51ca);
                break;
            case 1339038441:
                c = (char) (((0x60 ^ 0x25d3) + 333 - 333) ^ 0x25d3);
                break;
            case 1373553094:
                c = (char) (((0x50 ^ 0x2038) + 1560 - 1560) ^ 0x2038);
                break;
            case 1396012922:
                c = (char) (((0x45 ^ 0x2ddc) + 125 - 125) ^ 0x2ddc);
                break;
            case 1433215389:
                c = (char) (((0x4d ^ 0xdbe) + 1362 - 1362) ^ 0xdbe);
                break;
            case 1524472814:
                c = (char) (((0x57 ^ 0x7f76) + 626 - 626) ^ 0x7f76);
                break;
            case 1794700352:
                c = (char) (((0x36 ^ 0x5b61) + 1230 - 1230) ^ 0x5b61);
                break;
            case 1922885251:
                c = (char) (((0x4f ^ 0x4aa2) + 613 - 613) ^ 0x4aa2);
                break;
            case 1926743992:
                c = (char) (((0x6c ^ 0x852) + 1560 - 1560) ^ 0x852);
                break;
            case 2020599623:
                c = (char) (((0x7e ^ 0x4626) + 1747 - 1747) ^ 0x4626);
                break;
            case 2029027427:
                c = (char) (((0x3d ^ 0x5d5) + 1915 - 1915) ^ 0x5d5);
                break;
            case 2054274817:
                c = (char) (((0x2d ^ 0x2c9a) + 1497 - 1497) ^ 0x2c9a);
                break;
            case 2129632881:
                c = (char) (((0x5a ^ 0x5496) + 305 - 305) ^ 0x5496);
                break;
            case 2146538163:
                c = (char) (((0x44 ^ 0x7b92) + 552 - 552) ^ 0x7b92);
                break;
            // A kind whose scrambled value matches no label skips the second switch and gets the
            // fallback thread right away.
            default:
                return new Thread(runnable, "protractor-journal");
        }
        // The characters tested here come from the case bodies above. A new selector needs both a
        // label that produces the character and a case here; otherwise the thread falls back to
        // protractor-journal without any error.
        switch (c) {
            case ' ': {
                Thread thread = new Thread(runnable, "WhitenoisePresets");
                // Marked as a daemon so that this thread alone does not keep the JVM running once
                // all non-daemon threads have finished.
                thread.setDaemon(true);
                return thread;
            }
            case '$':
                // Creation is handed to the helper, so the returned thread's name, daemon flag and
                // priority are whatever that helper sets.
                return DecisionThreadHelper.createThread(runnable);
            case '&':
                return BookkeepingWidgetManager2.createThread(runnable);
            case '\'':
                return NoteThreadHelper.createThread(runnable);
            case '*':
                return AnniversaryThreadHelper.createThread(runnable);
            case '?':
                return BookkeepingThreadHelper.createThread(runnable);
            case '\\':
                return WeightThreadHelper.createThread(runnable);
            // Reached by the characters from every first-switch case outside the seven helper
            // labels, which then drop to the fallback below.
            default:
                break;
        }
        // Uses the same name as the first switch's default, so a kind with no label and a
        // character with no mapping produce threads that cannot be told apart.
        return new Thread(runnable, "protractor-journal");
    }
}

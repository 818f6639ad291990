/*
 * Runnable owned by a CaptchaActivity. Its run passes a value derived from this runnable to
 * TaskHelper.run. Both the constructor and run step through a loop in which the helper number for
 * a state string, XORed with a constant, selects a case. Each case either calls helpers and sets
 * the next string, or returns. Numbers with no matching case loop again with the same string. host
 * is set in exactly one case of the constructor.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import com.Belnofen.WoodenLetter.program.imageutils.ImageUtils;
import com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeHelper2;
import com.tencent.mm.opensdk.channel._0oO00oOOO;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;

import random.ThreadHelper;

import schedule.ScheduleHelper;

import tasks.TaskHelper;

import zip.ZipHelper;

public final class CaptchaRunnable implements Runnable {
    public CaptchaActivity host;

    public CaptchaRunnable(CaptchaActivity host) {
        String r = "\u06e5\u06e3\u06e0";
        while (true) {
            switch (_0OoOo0O0.oO0oo0Oo((Object) r) ^ 0x1aab82) {
                case 59:
                    // A non-negative ScheduleHelper.value() moves to a new string. Otherwise r
                    // returns to the constructor's first string.
                    r = ScheduleHelper.value() >= 0 ? "\u06e4\u06e0\u06e5" : "\u06e5\u06e3\u06e0";
                    continue;
                case 5504:
                    this.host = host;
                    // r is replaced only on a negative result. Otherwise the loop sees the same
                    // string again.
                    if (ThreadHelper.value() < 0) {
                        r = "\u06e8\u06e3";
                    }
                    continue;
                case 1734521:
                    return;
                default:
                    continue;
            }
        }
    }

    @Override
    public final void run() {
        String r = "\u06e8\u06e0";
        while (true) {
            switch (_0OoOo0O0.oO0oo0Oo((Object) r) ^ 0x1aa7ba) {
                case 2323:
                    return;
                case 3416:
                    // A negative TaskHelper.value() resets r to run's first string, so dispatch
                    // starts over.
                    if (TaskHelper.value() >= 0) {
                        ZipHelper.value();
                        r = "\u06e4\u06e3\u06e8";
                        continue;
                    }
                    r = "\u06e8\u06e0";
                    continue;
                case 1735490:
                    // The argument is produced from this runnable by the channel helper. The
                    // WhatAnimeHelper2 check afterwards only decides which of two strings follows.
                    TaskHelper.run(_0oO00oOOO._0oOoo0O0o(this));
                    if (WhatAnimeHelper2.value() >= 0) {
                        ImageUtils.value();
                        r = "\u06e2\u06e3\u06e6";
                        continue;
                    }
                    r = "\u06e1\u06e0\u06e8";
                    continue;
                default:
                    continue;
            }
        }
    }
}

// Replacement for LiteCommon's TimeCounter (com.litesuits.common.assist, not served here): the
// members that TimeAverager calls, timing with the system clock.
package com.litesuits.common.assist;

public class TimeCounter {
    private long t;

    public TimeCounter() {
        start();
    }

    /** Starts timing now and returns the start time in milliseconds. */
    public long start() {
        t = System.currentTimeMillis();
        return t;
    }

    /** Milliseconds since the last start. */
    public long duration() {
        return System.currentTimeMillis() - t;
    }

    /** Milliseconds since the last start, then starts again. */
    public long durationRestart() {
        long now = System.currentTimeMillis();
        long d = now - t;
        t = now;
        return d;
    }
}

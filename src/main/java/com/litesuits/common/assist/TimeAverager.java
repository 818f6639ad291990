/*
 * Records durations from a TimeCounter into an Averager: start delegates to the counter, end and
 * endAndRestart add the counter's duration to the averager and return it, and average reports
 * their mean.
 */
package com.litesuits.common.assist;

/**
 * 记录一些简单的时间周期，并计算平均值。
 * Record times, and calculate average value.
 *
 *
 */

public class TimeAverager {
    private TimeCounter tc;
    private Averager av;

    public TimeAverager() {
        tc = new TimeCounter();
        av = new Averager();
    }

    /** 返回平均值 */
    public Number average() {
        return av.getAverage();
    }

    public void clear() {
        // Drops only the recorded durations; the counter is left as it is.
        av.clear();
    }

    /** 结束本次计时 */
    public long end() {
        long d = tc.duration();
        av.add(d);
        return d;
    }


    /** 结束本次计时，并重新计时 */
    public long endAndRestart() {
        // end
        long d = tc.durationRestart();
        av.add(d);
        return d;
    }


    /** 打印所有记录 */
    public void print() {
        av.print();
    }

    /** 开始计时 */
    public long start() {
        return tc.start();
    }

}

// Stand-in for LiteCommon's com.litesuits.common.utils.RandomUtil (library not served here):
// a uniformly random int from min up to max, max itself left out (callers pass the largest
// value they want plus one); an empty range gives min.
package com.litesuits.common.utils;

import java.util.concurrent.ThreadLocalRandom;

public final class RandomUtil {
    private RandomUtil() {
    }

    public static int getRandom(int min, int max) {
        return max > min ? ThreadLocalRandom.current().nextInt(min, max) : min;
    }
}

// Stand-in for LiteCommon's com.litesuits.common.utils.RandomUtil (library not served here):
// a random int between min and max, both included.
package com.litesuits.common.utils;

import java.util.Random;

public final class RandomUtil {
    private static final Random RANDOM = new Random();

    private RandomUtil() {
    }

    public static int getRandom(int min, int max) {
        if (max <= min) {
            return min;
        }
        return min + (int) (RANDOM.nextDouble() * ((long) max - min + 1));
    }
}

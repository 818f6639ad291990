// Stand-in for LiteCommon's com.litesuits.common.utils.RandomUtil (library not served here):
// a uniformly random int between min and max, both included.
package com.litesuits.common.utils;

import java.util.concurrent.ThreadLocalRandom;

public final class RandomUtil {
    private RandomUtil() {
    }

    public static int getRandom(int min, int max) {
        return (int) ThreadLocalRandom.current().nextLong(min, (long) max + 1);
    }
}

package com.dalnora.pack.utils;

import java.util.Random;

/**
 * Random whole numbers in a range.
 */
public class RandomRangeUtils {

    private static final Random RANDOM = new Random();

    /**
     * A number from min to max, both included.
     */
    public static int randomInRange(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}

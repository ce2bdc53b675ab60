/*
 * Static helpers for random choice and for finding the smallest entries, all drawing from one
 * shared Random.
 */
package net.brilalor.vrbsqrt.helpers_package;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class BrilalorUtilsHelper {
    private static final Random RANDOM = new Random();

    /** A random whole number from 0 to n-1. */
    public static int randInt(int n) {
        // n must be positive, or Random.nextInt throws IllegalArgumentException.
        return RANDOM.nextInt(n);
    }

    /** A new map of the entries that hold the smallest value. */
    public static HashMap<String,Integer> returnAllLowestValues(HashMap<String,Integer> values) {
        // On an empty map lowestValue stays Integer.MAX_VALUE and an empty map comes back; {a=2,
        // b=0, c=0} gives {b=0, c=0}.
        int lowestValue = Integer.MAX_VALUE;
        for (int value : values.values()) {lowestValue = Math.min(lowestValue, value);}
        HashMap<String,Integer> lowest = new HashMap<>();
        for (Map.Entry<String,Integer> e : values.entrySet()) {
            if (e.getValue() == lowestValue) {lowest.put(e.getKey(), e.getValue());}
        }
        return lowest;
    }

    /** A new list of n different entries of the list, picked at random. */
    public static ArrayList<String> randomPickDiscrete(ArrayList<String> list, int n) {
        ArrayList<String> pool = new ArrayList<>(list);
        Collections.shuffle(pool, RANDOM);
        // n must lie between 0 and the list's size, or subList throws; the copy leaves the
        // caller's list unshuffled.
        return new ArrayList<>(pool.subList(0, n));
    }
}

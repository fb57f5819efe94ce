/*
 * Wraps an int bitmask for membership tests and for splitting it into single bits.
 */
package br.com.fennobex.base.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of bit flags held in one int, e.g. 3 holds the flags 1 and 2.
 */
public class EnumFlag {

    private final int mFlags;

    public EnumFlag(int flags) {
        mFlags = flags;
    }

    public boolean hasFlag(int flag) {
        // Every bit of the argument must be set, so a multi-bit flag matches only when all its
        // bits are present, and hasFlag(0) is always true.
        return (mFlags & flag) == flag;
    }

    /**
     * The single-bit flags that are set, lowest first.
     */
    public List<Integer> listFlags() {
        List<Integer> flags = new ArrayList<>();
        for (int bit = 0; bit < Integer.SIZE; bit++) {
            int flag = 1 << bit;
            if ((mFlags & flag) != 0) {
                flags.add(flag);
            }
        }
        return flags;
    }
}

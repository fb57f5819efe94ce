/*
 * Holds one segment base: its index range attributes as text and its initialization byte ranges.
 * Those ranges are kept twice, parsed into integer pairs and as the original strings, in two
 * parallel lists.
 */
package br.com.fennobex.mpdutils.model;

import android.util.Pair;

import java.util.ArrayList;

public class SegmentBase {
    public static final String SEGMENT_BASE = "SegmentBase";
    public static final String INDEX_RANGE = "indexRange";
    public static final String INDEX_RANGE_EXACT = "indexRangeExact";
    public static final String INITIALIZATION = "Initialization";
    public static final String INITIALIZATION_RANGE = "range";

    private String indexRange;
    private String indexRangeExact;
    private ArrayList<Pair<Integer, Integer>> initializationRanges;
    private ArrayList<String> initializationRangesString;

    public void setIndexRangeExact(String indexRangeExact) {
        this.indexRangeExact = indexRangeExact;
    }

    public void setIndexRange(String indexRange) {
        this.indexRange = indexRange;
    }

    /**
     * Expects text of the form start-end: "0-741" becomes Pair(0, 741) and "0-741" is also kept as
     * text. A missing dash or a non-numeric part throws before either list grows, so both lists
     * keep the same length and one index addresses both.
     */
    public void addInitializationRange(String initializationRange) {
        if (initializationRanges == null) {
            initializationRanges = new ArrayList<>();
        }
        String[] split = initializationRange.split("-");
        Pair<Integer, Integer> range = new Pair<>(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
        initializationRanges.add(range);

        if (initializationRangesString == null) {
            initializationRangesString = new ArrayList<>();
        }
        initializationRangesString.add(initializationRange);
    }

    public Pair<Integer, Integer> getInitializationRange(int index) {
        if (index < initializationRanges.size()) {
            return initializationRanges.get(index);
        }
        return null;
    }

    public String getIndexRangeExact() {
        return indexRangeExact;
    }

    public String getIndexRange() {
        return indexRange;
    }

    /**
     * Returns the string forms, not the parsed pairs; getInitializationRange gives those.
     */
    public ArrayList<String> getInitializationRanges() {
        return initializationRangesString;
    }
}

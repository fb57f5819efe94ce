/*
 * Holds one period: its duration as unparsed text and a lazily created list of adaptation sets
 * kept in call order.
 */
package br.com.fennobex.mpdutils.model;

import java.util.ArrayList;

public class Period {
    public static final String PERIOD = "Period";
    public static final String DURATION = "duration";

    private String duration;

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDuration() {
        return duration;
    }

    private ArrayList<AdaptationSet> adaptationSets;


    /**
     * Unlike the other add methods, this stores null as given, so getAdaptationSet can return null
     * for an in-range index.
     */
    public void addAdaptionSet(AdaptationSet adaptionSet) {
        if (adaptationSets == null) {
            adaptationSets = new ArrayList<>();
        }
        adaptationSets.add(adaptionSet);
    }

    public ArrayList<AdaptationSet> getAdaptationSets() {
        return adaptationSets;
    }

    /**
     * Needs at least one addAdaptionSet call first; with 3 sets, index 3 gives null.
     */
    public AdaptationSet getAdaptationSet(int index) {
        if (index < adaptationSets.size()) {
            return adaptationSets.get(index);
        }
        return null;
    }
}

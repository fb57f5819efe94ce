/*
 * Holds one adaptation set of a parsed manifest: its attributes as unconverted strings, plus lists
 * of ContentProtection and Representation children that are created lazily on the first add.
 * Callers fill it through the setters and add methods and read it back through the getters.
 * Nothing is validated, so each attribute stays null until its setter runs.
 */
package br.com.fennobex.mpdutils.model;

import java.util.ArrayList;

/**
 * The dash file model that holds the ContentProtection and Representation classes are responsible
 * for holding the information about the video / audio streams
 */
public class AdaptationSet {
    /**
     * Element and attribute names, one per stored field; this class never reads them itself.
     */
    public static final String ADAPTATION_SET = "AdaptationSet";
    public static final String SEGMENT_ALIGNMENT = "segmentAlignment";
    public static final String SUBSEGMENT_STARTS_WITH_SAP = "subsegmentStartsWithSAP";
    public static final String MAX_WIDTH = "maxWidth";
    public static final String MAX_HEIGHT = "maxHeight";
    public static final String MAX_FRAME_RATE = "maxFrameRate";
    public static final String PAR = "par";
    public static final String GROUP = "group";
    public static final String LANG = "lang";

    /**
     * Values are kept as the given text, even numeric ones such as maxWidth, so no parse error can
     * arise here.
     */
    private String segmentAlignment;
    private String subsegmentStartsWithSAP;
    private String maxWidth;
    private String maxHeight;
    private String maxFrameRate;
    private String par;
    private String group;
    private String lang;
    private ArrayList<ContentProtection> contentProtections;
    private ArrayList<Representation> representations;

    public void setSegmentAlignment(String segmentAlignment) {
        this.segmentAlignment = segmentAlignment;
    }

    public void setMaxWidth(String maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setMaxHeight(String maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setMaxFrameRate(String maxFrameRate) {
        this.maxFrameRate = maxFrameRate;
    }

    public void setPar(String par) {
        this.par = par;
    }

    public void setSubsegmentStartsWithSAP(String subsegmentStartsWithSAP) {
        this.subsegmentStartsWithSAP = subsegmentStartsWithSAP;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * The list is created even when the argument is null, so after any call the getter returns a
     * list, possibly empty, instead of null; null entries are never stored.
     */
    public void addContentProtection(ContentProtection contentProtection) {
        if (contentProtections == null) {
            contentProtections = new ArrayList<>();
        }
        if (contentProtection != null) {
            contentProtections.add(contentProtection);
        }
    }

    /**
     * Same lazy creation and null skipping as addContentProtection; it appends to whatever list
     * setRepresentations installed.
     */
    public void addRepresentation(Representation representation) {
        if (representations == null) {
            representations = new ArrayList<>();
        }
        if (representation != null) {
            representations.add(representation);
        }
    }

    /**
     * Returns the stored list itself, or null if addContentProtection was never called.
     */
    public ArrayList<ContentProtection> getContentProtections() {
        return contentProtections;
    }

    public ArrayList<Representation> getRepresentations() {
        return representations;
    }

    /**
     * Needs an existing list and a non-negative index; with 2 entries, index 2 returns null.
     */
    public Representation getRepresentation(int index) {
        if (index < representations.size()) {
            return representations.get(index);
        }
        return null;
    }

    public String getLanguage() {
        return lang;
    }

    /**
     * Replaces the list outright, even with null, and later addRepresentation calls append to this
     * same list.
     */
    public void setRepresentations(ArrayList<Representation> representations) {
        this.representations = representations;
    }

    public String getSegmentAlignment() {
        return segmentAlignment;
    }

    public String getMaxWidth() {
        return maxWidth;
    }

    public String getMaxHeight() {
        return maxHeight;
    }

    public String getMaxFrameRate() {
        return maxFrameRate;
    }

    public String getPar() {
        return par;
    }

    public String getSubsegmentStartsWithSap() {
        return subsegmentStartsWithSAP;
    }

    public String getGroup() {
        return group;
    }
}

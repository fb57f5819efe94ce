/*
 * Models the root element of the manifest: its attributes kept as raw strings, its list of stream
 * indexes and its protection block. The constants are the XML names shared by ManifestParser and
 * Manifest.updateFile, so renaming one changes both reading and writing.
 */
package br.com.fennobex.manifestutils.structure;

import java.util.ArrayList;
import java.util.List;

public class SmoothStreamingMedia {
    public static final String SMOOTH_STREAMING_MEDIA = "SmoothStreamingMedia";

    public static final String MAJOR_VERSION = "MajorVersion";
    public static final String MINOR_VERSION = "MinorVersion";
    public static final String DURATION = "Duration";
    public static final String TIME_SCALE = "TimeScale";
    public static final String IS_LIVE = "IsLive";
    public static final String LOOKAHEAD_COUNT = "LookaheadCount";
    public static final String DVR_WINDOW_LENGTH = "DVRWindowLength";

    /**
     * Each attribute stays null when it was absent from the parsed XML; no value is converted to a
     * number here.
     */
    private String majorVersion;
    private String minorVersion;
    private String duration;
    private String timeScale;
    private String isLive;
    private String lookaheadCount;
    private String dvrWindowLength;

    /**
     * Created up front and returned directly; the parser appends to the returned list instead of
     * calling the setter.
     */
    private List<StreamIndex> streamIndex = new ArrayList<>();
    private Protection protection = new Protection();

    public String getMajorVersion() {
        return majorVersion;
    }

    public void setMajorVersion(String majorVersion) {
        this.majorVersion = majorVersion;
    }

    public String getMinorVersion() {
        return minorVersion;
    }

    public void setMinorVersion(String minorVersion) {
        this.minorVersion = minorVersion;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getTimeScale() {
        return timeScale;
    }

    public void setTimeScale(String timeScale) {
        this.timeScale = timeScale;
    }

    public String getIsLive() {
        return isLive;
    }

    public void setIsLive(String isLive) {
        this.isLive = isLive;
    }

    public String getLookaheadCount() {
        return lookaheadCount;
    }

    public void setLookaheadCount(String lookaheadCount) {
        this.lookaheadCount = lookaheadCount;
    }

    public String getDvrWindowLength() {
        return dvrWindowLength;
    }

    public void setDvrWindowLength(String dvrWindowLength) {
        this.dvrWindowLength = dvrWindowLength;
    }

    public List<StreamIndex> getStreamIndex() {
        return streamIndex;
    }

    public void setStreamIndex(List<StreamIndex> streamIndex) {
        this.streamIndex = streamIndex;
    }

    public Protection getProtection() {
        return protection;
    }

    public void setProtection(Protection protection) {
        this.protection = protection;
    }

    /**
     * Returns the first stream index whose Type equals video ignoring case, or null when there is
     * none. A stream index with no Type throws NullPointerException here.
     */
    public StreamIndex getVideoStreamIndex() {
        for (StreamIndex si : streamIndex) {
            if (si.getType().equalsIgnoreCase("video")) {
                return si;
            }
        }
        return null;
    }
}

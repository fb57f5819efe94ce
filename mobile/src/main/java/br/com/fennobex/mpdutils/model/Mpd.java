/*
 * Holds the root of a dash manifest: root attributes as raw strings, the ProgramInformation and
 * Period children, and a flat list of Stream objects. Setters and getters do no parsing or
 * checking, so values stay as the document gave them, and each child stays null until it is set.
 * Streams are appended with addStream in the order they are added, and getStreams hands out the
 * live list rather than a copy.
 */
package br.com.fennobex.mpdutils.model;

import br.com.fennobex.mpdutils.Stream;

import java.util.ArrayList;

/**
 * Root of the dash manifest: the MPD attributes as raw strings, its ProgramInformation and Period,
 * and the streams found in the Representations, in document order.
 */
public class Mpd {
    /**
     * Tag name of the root element, for callers that match elements by name.
     */
    public static final String MPD = "MPD";

    /**
     * Read back through getXmlns, whose spelling differs from the setter's.
     */
    private String xmlNs;
    private String minBufferTime;
    private String type;
    private String mediaPresentationDuration;
    private String profiles;
    private String cenc;
    private String mspr;
    private ProgramInformation programInformation;
    private Period period;
    /**
     * Starts as an empty list, so addStream works on a freshly built Mpd.
     */
    private ArrayList<Stream> streams = new ArrayList<>();

    public void setXmlNs(String xmlNs) {
        this.xmlNs = xmlNs;
    }

    public String getXmlns() {
        return xmlNs;
    }

    public void setMinBufferTime(String minBufferTime) {
        this.minBufferTime = minBufferTime;
    }

    public String getMinBufferTime() {
        return minBufferTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setMediaPresentationDuration(String mediaPresentationDuration) {
        this.mediaPresentationDuration = mediaPresentationDuration;
    }

    public String getMediaPresentationDuration() {
        return mediaPresentationDuration;
    }

    public void setProfiles(String profiles) {
        this.profiles = profiles;
    }

    public String getProfiles() {
        return profiles;
    }

    public void setCenc(String cenc) {
        this.cenc = cenc;
    }

    public String getCenc() {
        return cenc;
    }

    public void setMspr(String mspr) {
        this.mspr = mspr;
    }

    public String getMspr() {
        return mspr;
    }

    public void setProgramInformation(ProgramInformation programInformation) {
        this.programInformation = programInformation;
    }

    public ProgramInformation getProgramInformation() {
        return programInformation;
    }

    public void setPeriod(Period period) {
        this.period = period;
    }

    public Period getPeriod() {
        return period;
    }

    public void addStream(Stream stream) {
        streams.add(stream);
    }

    public ArrayList<Stream> getStreams() {
        return streams;
    }

    /**
     * Replaces the list object itself: a list taken earlier from getStreams no longer sees new
     * streams, and passing null makes later addStream calls throw NullPointerException.
     */
    public void setStreams(ArrayList<Stream> streams) {
        this.streams = streams;
    }
}

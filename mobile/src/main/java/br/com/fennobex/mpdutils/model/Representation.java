/*
 * Describes one representation of a stream: codec, frame rate and aspect data as text; dimensions,
 * identifier and bandwidth as numbers; a base URL; and a lazily built list of SegmentBase
 * children. Numeric fields default to zero, so a width or bandwidth of 0 cannot be told apart from
 * one never set. Values are stored as given; turning attribute text into int or long is left to
 * the caller.
 */
package br.com.fennobex.mpdutils.model;

import br.com.fennobex.mpdutils.MimeType;

import java.util.ArrayList;

public class Representation {
    public static final String REPRESENTATION = "Representation";
    public static final String MIME_TYPE = "mimeType";
    public static final String ID = "id";
    public static final String CODECS = "codecs";
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    public static final String FRAME_RATE = "frameRate";
    public static final String SAR = "sar";
    public static final String START_WITH_SAP = "startWithSAP";
    public static final String BANDWIDTH = "bandwidth";
    public static final String BASE_URL = "BaseURL";

    public static final String AUDIO_SAMPLING_RATE = "audioSamplingRate";

    public static final String LANG = "lang";


    private MimeType mimeType;
    private String codecs;
    /**
     * Pixel size as ints; both stay 0 unless their setters are called.
     */
    private int width;
    private int height;
    private String frameRate;
    private String sar;
    private String startWithSAP;
    /**
     * Held as a long so bit rates above Integer.MAX_VALUE (2147483647) still fit.
     */
    private long bandwidth;
    private String baseUrl;
    private ArrayList<SegmentBase> segmentBases;
    private String audioSamplingRate;
    private int id;

    public void setId(int id) {
        this.id = id;
    }
    public void setMimeType(MimeType mimeType) {
        this.mimeType = mimeType;
    }

    public void setCodecs(String codecs) {
        this.codecs = codecs;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setFrameRate(String frameRate) {
        this.frameRate = frameRate;
    }

    public void setSar(String sar) {
        this.sar = sar;
    }

    public void setStartWithSAP(String startWithSAP) {
        this.startWithSAP = startWithSAP;
    }

    public void setBandwidth(long bandwidth) {
        this.bandwidth = bandwidth;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * The list is created even for a null argument, which is then skipped, so getSegmentBases
     * returns an empty list rather than null after any call.
     */
    public void addSegmentBase(SegmentBase segmentBase) {
        if (segmentBases == null) {
            segmentBases = new ArrayList<>();
        }
        if (segmentBase != null) {
            segmentBases.add(segmentBase);
        }
    }
    public MimeType getMimeType() {
        return mimeType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getBandwidth() {
        return bandwidth;
    }

    public int getId() {
        return id;
    }

    /**
     * Needs an existing list and a non-negative index; with one SegmentBase, index 0 returns it
     * and index 1 returns null.
     */
    public SegmentBase getSegmentBase(int index) {
        if (index < segmentBases.size()) {
            return segmentBases.get(index);
        }
        return null;
    }

    public void setAudioSamplingRate(String audioSamplingRate) {
        this.audioSamplingRate = audioSamplingRate;
    }

    public String getAudioSamplingRate() {
        return audioSamplingRate;
    }

    public String getCodecs() {
        return codecs;
    }

    public String getFrameRate() {
        return frameRate;
    }

    public String getSar() {
        return sar;
    }

    public String getStartWithSap() {
        return startWithSAP;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Returns the stored list itself, null before the first addSegmentBase.
     */
    public ArrayList<SegmentBase> getSegmentBases() {
        return segmentBases;
    }
}

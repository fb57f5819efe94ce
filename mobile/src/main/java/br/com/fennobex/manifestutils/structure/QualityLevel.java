/*
 * Plain data holder for the attributes of one quality level, filled by setters and read by getters
 * with no validation or conversion, so numbers such as the bitrate, the sampling rate or the
 * maximum size stay strings and any parsing happens in the caller. StreamIndex keeps these objects
 * in a list, and its updateKeepOnlyQualityLevelWithIndex can reduce that list to a single one of
 * them.
 */
package br.com.fennobex.manifestutils.structure;

/**
 * One QualityLevel of a StreamIndex. Every attribute is kept as a raw string, null when absent.
 */
public class QualityLevel {

    /**
     * index is the level's Index attribute as text, not its position in StreamIndex's list;
     * nothing here ties the two together.
     */
    private String index;
    private String bitrate;
    /**
     * Kept as the attribute text; nothing in this class decodes it.
     */
    private String codecPrivateData;
    private String audioTag;
    private String channels;
    private String samplingRate;
    private String bitsPerSample;
    private String packetSize;
    private String fourCC;
    /**
     * These maxima belong to this level alone and are separate from the StreamIndex fields of the
     * same names.
     */
    private String maxWidth;
    private String maxHeight;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getBitrate() {
        return bitrate;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public String getCodecPrivateData() {
        return codecPrivateData;
    }

    public void setCodecPrivateData(String codecPrivateData) {
        this.codecPrivateData = codecPrivateData;
    }

    public String getAudioTag() {
        return audioTag;
    }

    public void setAudioTag(String audioTag) {
        this.audioTag = audioTag;
    }

    public String getChannels() {
        return channels;
    }

    public void setChannels(String channels) {
        this.channels = channels;
    }

    public String getSamplingRate() {
        return samplingRate;
    }

    public void setSamplingRate(String samplingRate) {
        this.samplingRate = samplingRate;
    }

    public String getBitsPerSample() {
        return bitsPerSample;
    }

    public void setBitsPerSample(String bitsPerSample) {
        this.bitsPerSample = bitsPerSample;
    }

    public String getPacketSize() {
        return packetSize;
    }

    public void setPacketSize(String packetSize) {
        this.packetSize = packetSize;
    }

    public String getFourCC() {
        return fourCC;
    }

    public void setFourCC(String fourCC) {
        this.fourCC = fourCC;
    }

    public String getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(String maxWidth) {
        this.maxWidth = maxWidth;
    }

    public String getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(String maxHeight) {
        this.maxHeight = maxHeight;
    }
}

/*
 * Describes one downloadable stream: an id, the absolute url, a file name, a MimeType, and size,
 * bitrate and language values. Only id, url, fileName and mimeType can be read back; width,
 * height, bitrate and language have setters only, and width and height reach callers through
 * getArea alone.
 */
package br.com.fennobex.mpdutils;

/**
 * One downloadable file of the manifest (a Representation's BaseURL) with the absolute url built
 * from the manifest link.
 */
public class Stream {

    private int id;
    private String url;
    private String fileName;
    private MimeType mimeType;
    private int width;
    private int height;
    private long bitrate;
    private String language;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public MimeType getMimeType() {
        return mimeType;
    }

    public void setMimeType(MimeType mimeType) {
        this.mimeType = mimeType;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Pixel area, width × height; 0 for audio streams.
     */
    public long getArea() {
        // The cast to long before multiplying keeps large sizes from overflowing int, as in 3840 ×
        // 2160 = 8294400; a stream whose width or height was never set yields 0.
        return (long) width * height;
    }

    public void setBitrate(long bitrate) {
        this.bitrate = bitrate;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}

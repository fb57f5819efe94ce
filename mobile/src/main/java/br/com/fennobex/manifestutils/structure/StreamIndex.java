/*
 * Holds one stream entry of the manifest: its attributes as strings, a list of QualityLevel and a
 * list of C chunk entries. The lists have no setters and are exposed directly through their
 * getters, so the parser and later code change them in place. updateKeepOnlyQualityLevelWithIndex
 * trims the levels to one and rewrites the QualityLevels count so that the count attribute agrees
 * with the list.
 */
package br.com.fennobex.manifestutils.structure;

import java.util.ArrayList;
import java.util.List;

/**
 * One StreamIndex (video, audio or text) with its quality levels and chunks. Attributes are raw
 * strings, null when absent.
 */
public class StreamIndex {

    private String type;
    /**
     * The chunk count as text; nothing in this class keeps it equal to c.size().
     */
    private String chunks;
    private String language;
    private String name;
    /**
     * The level count as text; only updateKeepOnlyQualityLevelWithIndex keeps it in step with the
     * qualityLevel list.
     */
    private String qualityLevels;
    private String maxWidth;
    private String maxHeight;
    private String displayWidth;
    private String displayHeight;
    private String url;

    /**
     * Created up front because the parser appends through the getters.
     */
    private List<QualityLevel> qualityLevel = new ArrayList<>();
    /**
     * Chunk entries in the order they were added.
     */
    private List<C> c = new ArrayList<>();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChunks() {
        return chunks;
    }

    public void setChunks(String chunks) {
        this.chunks = chunks;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQualityLevels() {
        return qualityLevels;
    }

    public void setQualityLevels(String qualityLevels) {
        this.qualityLevels = qualityLevels;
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

    public String getDisplayWidth() {
        return displayWidth;
    }

    public void setDisplayWidth(String displayWidth) {
        this.displayWidth = displayWidth;
    }

    public String getDisplayHeight() {
        return displayHeight;
    }

    public void setDisplayHeight(String displayHeight) {
        this.displayHeight = displayHeight;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the live list, not a copy, so whatever the caller adds or removes shows in this
     * object.
     */
    public List<QualityLevel> getQualityLevel() {
        return qualityLevel;
    }

    public List<C> getC() {
        return c;
    }

    /**
     * Drops every quality level but the one at index and sets QualityLevels to 1 to match.
     */
    public void updateKeepOnlyQualityLevelWithIndex(int index) {
        // Fetching the kept level first means an out-of-range index throws
        // IndexOutOfBoundsException before the list is touched, leaving it whole. With levels at
        // positions 0 to 3 and index 2, the list becomes just level 2 and QualityLevels becomes
        // "1".
        QualityLevel kept = qualityLevel.get(index);
        qualityLevel.clear();
        qualityLevel.add(kept);
        qualityLevels = "1";
    }
}

/*
 * Plain holder for one protection header, keeping the SystemID and the element's text exactly as
 * read, with no decoding or checking of either; both are null until set.
 */
package br.com.fennobex.manifestutils.structure;

/**
 * The ProtectionHeader element: its SystemID attribute and its text content.
 */
public class ProtectionHeader {

    private String systemId;
    private String content;

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

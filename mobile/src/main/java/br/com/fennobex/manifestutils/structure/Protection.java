/*
 * Holds the single protection header of a manifest and the element names used for it when reading
 * and writing XML.
 */
package br.com.fennobex.manifestutils.structure;

public class Protection {

    public static final String PROTECTION = "Protection";

    public static final String PROTECTION_HEADER = "ProtectionHeader";

    /**
     * Created up front so the parser can fill it without a null check.
     */
    private ProtectionHeader protectionHeader = new ProtectionHeader();

    public ProtectionHeader getProtectionHeader() {
        return protectionHeader;
    }

    public void setProtectionHeader(ProtectionHeader protectionHeader) {
        this.protectionHeader = protectionHeader;
    }
}

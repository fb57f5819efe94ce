/*
 * Stores the attributes of one content protection entry as plain strings: a scheme identifier, its
 * value, a default key ID and one more protection field, each null until its setter runs.
 */
package br.com.fennobex.mpdutils.model;

public class ContentProtection {
    public static final String CONTENT_PROTECTION = "ContentProtection";
    public static final String SCHEME_ID_URI = "schemeIdUri";
    public static final String VALUE = "value";
    /**
     * These two names include their namespace prefix as part of the string.
     */
    public static final String DEFAULT_KID = "cenc:default_KID";
    public static final String MSPR_PRO = "mspr:pro";

    private String schemeIdUri;
    private String value;
    private String defaultKid;
    private String msPro;

    public void setSchemeIdUri(String schemeIdUri) {
        this.schemeIdUri = schemeIdUri;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setDefaultKid(String defaultKid) {
        this.defaultKid = defaultKid;
    }

    public void setMsPro(String msPro) {
        this.msPro = msPro;
    }

    public String getSchemeIdUri() {
        return schemeIdUri;
    }

    public String getValue() {
        return value;
    }

    public String getDefaultKID() {
        return defaultKid;
    }

    public String getMsPro() {
        return msPro;
    }
}

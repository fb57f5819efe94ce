/*
 * Mutable builder whose setFormat returns itself for chaining; AdFormat reads the stored name
 * through the static getFormat.
 */
package ads.request;

public final class AdFormatBuilder {
    private String format;

    public final AdFormatBuilder setFormat(String format) {
        this.format = format;
        return this;
    }

    static String getFormat(AdFormatBuilder AdFormatBuilder) {
        return AdFormatBuilder.format;
    }
}

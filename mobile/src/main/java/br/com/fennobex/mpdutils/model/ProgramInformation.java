/*
 * Holds a program's title and more-information URL exactly as passed to the setters, with no
 * checks; both stay null until set.
 */
package br.com.fennobex.mpdutils.model;

public class ProgramInformation {

    public static final String PROGRAM_INFORMATION = "ProgramInformation";
    public static final String MORE_INFORMATION_URL = "moreInformationURL";
    public static final String TITLE = "Title";

    private String moreInformationUrl;
    private String title;

    public void setMoreInformationUrl(String moreInformationUrl) {
        this.moreInformationUrl = moreInformationUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoreInformationURL() {
        return moreInformationUrl;
    }

    public String getTitle() {
        return title;
    }
}

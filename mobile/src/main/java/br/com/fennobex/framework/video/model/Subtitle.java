/*
 * Subtitle track with a name and up to four URLs, one for each file format. getUrlSrt and
 * getUrlVtt rewrite http: to https: and return an empty string when the URL is unset. The other
 * getters and getAllUrls return the stored values unchanged.
 */
package br.com.fennobex.framework.video.model;

import android.text.TextUtils;

import java.util.ArrayList;

public class Subtitle {

    private String name;
    private String urlTtm;
    private String urlVtt;
    private String urlSrt;
    private String urlSmi;

    public Subtitle(String name){
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getUrlSmi() {
        return urlSmi;
    }

    public void setUrlSmi(String urlSmi) {
        this.urlSmi = urlSmi;
    }

    public String getUrlSrt() {
        // replace changes every http: in the string, not only the scheme.
        return urlSrt != null ? urlSrt.replace("http:", "https:") : "";
    }

    public void setUrlSrt(String urlSrt) {
        this.urlSrt = urlSrt;
    }

    public String getUrlVtt() {
        return urlVtt != null ? urlVtt.replace("http:","https:") : "";
    }

    public void setUrlVtt(String urlVtt) {
        this.urlVtt = urlVtt;
    }

    public String getUrlTtm() {
        return urlTtm;
    }

    public void setUrlTtm(String urlTtm) {
        this.urlTtm = urlTtm;
    }

    /**
     * Collects only non-empty URLs, in the order SMI, SRT, TTM, VTT, and an empty list means no
     * format is set.
     */
    public ArrayList<String> getAllUrls() {
        ArrayList<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(urlSmi))
            list.add(urlSmi);
        if (!TextUtils.isEmpty(urlSrt))
            list.add(urlSrt);
        if (!TextUtils.isEmpty(urlTtm))
            list.add(urlTtm);
        if (!TextUtils.isEmpty(urlVtt))
            list.add(urlVtt);

        return list;
    }
}

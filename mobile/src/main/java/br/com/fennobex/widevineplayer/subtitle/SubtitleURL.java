/*
 * Pairs a subtitle file address with its language label before download.
 */
package br.com.fennobex.widevineplayer.subtitle;

public class SubtitleURL {
    public String language;
    public String url;
}

/*
 * One cue: its display window in milliseconds and its text.
 */
package br.com.fennobex.widevineplayer.subtitle;

public class SubtitleItem {
    public long startTime;
    public long endTime;
    public String text;
}

/*
 * Cues parsed from one subtitle file, labelled with its language.
 */
package br.com.fennobex.widevineplayer.subtitle;

import java.util.ArrayList;

public class SubtitleTrack {
    public ArrayList<SubtitleItem> items;
    public String language;
}

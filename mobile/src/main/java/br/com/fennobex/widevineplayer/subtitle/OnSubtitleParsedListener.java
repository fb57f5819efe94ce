/*
 * Called by Subtitle once parsing ends, whether or not tracks were stored.
 */
package br.com.fennobex.widevineplayer.subtitle;

public interface OnSubtitleParsedListener {
    void onSubtitleParsed();
}

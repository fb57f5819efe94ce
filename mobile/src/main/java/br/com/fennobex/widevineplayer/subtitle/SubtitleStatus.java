/*
 * Playback states. Subtitle.start proceeds only from STOPPED, PAUSED or PREPARED.
 */
package br.com.fennobex.widevineplayer.subtitle;

public enum SubtitleStatus {
  PLAYING, PAUSED, STOPPED, PREPARED, UNPREPARED, DISABLED
}

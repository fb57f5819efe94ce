/*
 * Enumerates the kinds of content a playback session or player handles.
 */
package app.player;

public enum ContentType {
  UNKNOWN,
  LIVE,
  PLTV,
  NPLTV,
  VOD,
  TEST,
  TRAILER,
  TSTV,
  REEL,
  RESTART,
  PVR,
  NPVR,
  AUDIO
}

/*
 * Lists the providers a playback session can be tagged with.
 */
package app.player;

public enum Provider {
  NONE,
  TOOLBOX,
  VIU,
  HBO
}

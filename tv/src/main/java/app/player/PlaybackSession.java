/*
 * Bundles a playback's id and content type with a provider, which starts as NONE, and an extras
 * store that the setters fill.
 */
package app.player;

public class PlaybackSession {
  public String id;
  public ContentType type;
  public Provider provider = Provider.NONE;
  private PlayerExtras params;

  public PlaybackSession(String id, ContentType type) {
    params = new PlayerExtras();
    this.id = id;
    this.type = type;
  }

  public PlayerExtras getParams() {
    return params;
  }

  /**
   * Stores any object under the given key in the same extras instance that getParams returns.
   */
  public void setParam(String id, Object param) {
    params.putObject(id, param);
  }

  public void setStringParam(String id, String param) {
    params.putString(id, param);
  }

}

package br.com.fennobex.framework.video.heartbeat;

/**
 * Integer codes placed in the heartbeat's "psta" field.
 */
public interface State
{
    int UNKNOWN = 0;
    int BUFFERING = 1;
    int PLAYING = 2;
    int PAUSED = 3;
    int STOPPED = 4;
    int SETTING_UP = 5;
}

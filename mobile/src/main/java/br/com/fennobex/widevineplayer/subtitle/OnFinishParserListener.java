/*
 * Callback receiving the tracks list built after background subtitle parsing ends.
 */
package br.com.fennobex.widevineplayer.subtitle;

import java.util.ArrayList;

public interface OnFinishParserListener {
    void onFinish(ArrayList<SubtitleTrack> tracks);
}

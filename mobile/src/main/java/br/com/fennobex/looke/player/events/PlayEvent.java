/*
 * Base for play events, holding the media, resume position and offline flag that subclasses set.
 */
package br.com.fennobex.looke.player.events;

import br.com.fennobex.framework.video.model.Media;

class PlayEvent {

    protected Media mMedia;
    protected long mLastPosition;
    protected boolean mOffLineMedia;

}

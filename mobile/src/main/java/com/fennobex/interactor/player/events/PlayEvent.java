/*
 * Shared fields that the play event subclasses fill in their constructors.
 */
package com.fennobex.interactor.player.events;

import br.com.fennobex.framework.video.model.Media;

class PlayEvent {
    protected Media mMedia;
    protected boolean mOffLineMedia;
    protected long mLastPosition;
}

/*
 * Declares two playback calls that take a media item; neither returns a value.
 */
package com.fennobex.interactor.player

import br.com.fennobex.framework.video.login.User
import br.com.fennobex.framework.video.model.Media

interface PlayerInteractor {
    fun canWatch(media: Media, user: User)
    fun playStreaming(media: Media)
}

/*
 * Immutable event for a route being unselected that pairs the MediaRouter and RouteInfo with an
 * integer reason code; all three values are stored as passed, without validation.
 */
package com.fennobex.player_module.interactors.player.events;

import androidx.mediarouter.media.MediaRouter;
import androidx.mediarouter.media.MediaRouter.RouteInfo;

public class OnRouteUnselected {

    private final MediaRouter mRouter;
    private final RouteInfo mRouteInfo;
    private final int mReason;

    public OnRouteUnselected(MediaRouter router, RouteInfo routeInfo, int reason) {
        mRouter = router;
        mRouteInfo = routeInfo;
        mReason = reason;
    }

    public MediaRouter getRouter() {
        return mRouter;
    }

    public RouteInfo getRouteInfo() {
        return mRouteInfo;
    }

    public int getReason() {
        return mReason;
    }
}

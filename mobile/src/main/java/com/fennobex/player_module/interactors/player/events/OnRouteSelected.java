/*
 * Immutable event pairing the androidx MediaRouter with the RouteInfo that was selected on it;
 * both references are stored as passed, with no null checks.
 */
package com.fennobex.player_module.interactors.player.events;

import androidx.mediarouter.media.MediaRouter;
import androidx.mediarouter.media.MediaRouter.RouteInfo;

public class OnRouteSelected {

    private final MediaRouter mRouter;
    private final RouteInfo mRouteInfo;

    public OnRouteSelected(MediaRouter router, RouteInfo routeInfo) {
        mRouter = router;
        mRouteInfo = routeInfo;
    }

    public MediaRouter getRouter() {
        return mRouter;
    }

    public RouteInfo getRouteInfo() {
        return mRouteInfo;
    }
}

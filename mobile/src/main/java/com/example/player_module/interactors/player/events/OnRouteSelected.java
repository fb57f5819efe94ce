/*
 * Event pairing a MediaRouter with the route selected on it; both references are stored as given
 * and returned unchanged.
 */
package com.example.player_module.interactors.player.events;

import android.support.v7.media.MediaRouter;

public class OnRouteSelected {
    private final MediaRouter mRouter;
    private final MediaRouter.RouteInfo mRouteInfo;

    public OnRouteSelected(MediaRouter router, MediaRouter.RouteInfo routeInfo) {
        mRouter = router;
        mRouteInfo = routeInfo;
    }

    public MediaRouter getRouter() {
        return mRouter;
    }

    public MediaRouter.RouteInfo getRouteInfo() {
        return mRouteInfo;
    }
}

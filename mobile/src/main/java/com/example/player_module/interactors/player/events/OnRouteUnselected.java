/*
 * Event for a route that is no longer selected. It holds the MediaRouter, the route and an integer
 * reason code, each set at construction and never changed afterwards.
 */
package com.example.player_module.interactors.player.events;

import android.support.v7.media.MediaRouter;

public class OnRouteUnselected {
    private final MediaRouter mRouter;
    private final MediaRouter.RouteInfo mRouteInfo;
    private final int mReason;

    public OnRouteUnselected(MediaRouter router, MediaRouter.RouteInfo routeInfo, int reason) {
        mRouter = router;
        mRouteInfo = routeInfo;
        mReason = reason;
    }

    public MediaRouter getRouter() {
        return mRouter;
    }

    public MediaRouter.RouteInfo getRouteInfo() {
        return mRouteInfo;
    }

    public int getReason() {
        return mReason;
    }
}

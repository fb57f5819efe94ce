/*
 * Turns MediaRouter route selection changes into EventBus events. Each callback first runs the
 * base MediaRouter.Callback behaviour, then posts an OnRouteSelected or OnRouteUnselected event
 * carrying the router, route and, for unselection, the reason code.
 */
package com.fennobex.player_module.interactors.player.router;

import androidx.mediarouter.media.MediaRouter;

import com.fennobex.player_module.interactors.player.events.OnRouteSelected;
import com.fennobex.player_module.interactors.player.events.OnRouteUnselected;

import org.greenrobot.eventbus.EventBus;

public class DefaultMediaRouterCallback extends MediaRouter.Callback {
    @Override
    public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
        super.onRouteSelected(router, route);
        // Posting to the process-wide default bus means any registered subscriber, not a specific
        // listener, receives the event.
        EventBus.getDefault()
                .post(new OnRouteSelected(router, route));
    }

    @Override
    public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route,
                                  int reason) {
        super.onRouteUnselected(router, route, reason);
        EventBus.getDefault()
                .post(new OnRouteUnselected(router, route,reason));
    }
}

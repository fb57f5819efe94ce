/*
 * Gathers the layout resource ids that the player code inflates, so player classes refer to these
 * layouts through one place.
 */
package resources;

import com.bratator.R;

/**
 * The layouts of the player views.
 */
public final class PlayerResources {
    /**
     * The NativePlayerView that JS places.
     */
    public static final int playerViewLayout = R.layout.native_player_view;
    /**
     * The media3 PlayerView of the ExoPlayer-based player.
     */
    public static final int playerView = R.layout.player_view;
    /**
     * The debug stats overlay; its text view is ViewIds.statsText.
     */
    public static final int statsLayout = R.layout.stats_layout;
    /**
     * The SurfaceView of the MediaPlayer-based player.
     */
    public static final int surfaceViewLayout = R.layout.surface_view;

    private PlayerResources() {
    }
}

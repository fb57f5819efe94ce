package drm;

/**
 * The licence requests of streams of a SeaChange or Mega headend, as PlayerFactory picks them.
 */
public class HeadendInterceptor extends DefaultDrmInterceptor {
}

package drm;

/**
 * The licence requests of streams of an Espial middleware, as PlayerFactory picks them.
 */
public class MiddlewareInterceptor extends DefaultDrmInterceptor {
}

package drm;

/**
 * The licence requests of streams that a portal provider (TOOLBOX) manages, as PlayerFactory picks them.
 */
public class PortalInterceptor extends DefaultDrmInterceptor {
}

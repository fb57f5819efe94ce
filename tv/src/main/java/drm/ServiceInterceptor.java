package drm;

/**
 * The licence requests of streams that a service provider (HBO) manages, as PlayerFactory picks them.
 */
public class ServiceInterceptor extends DefaultDrmInterceptor {
}

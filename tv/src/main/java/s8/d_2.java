package s8;

/**
 * Callback that is resumed with a result and carries a context.
 */
public interface d_2 {

    public g_2 getContext();

    /**
     * Takes the result as a plain Object; no type is enforced here.
     */
    public void c(Object result);
}

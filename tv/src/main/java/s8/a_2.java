package s8;

import B8.p_2;

import C8.j_2;

/**
 * Context element that holds its own key and delegates the rest to the default element behaviour.
 */
public abstract class a_2 implements g_2.b_2 {
    private final g_2.c_2 key;

    /**
     * The key is fixed here and returned unchanged by getKey; every other context operation is
     * forwarded to g_2.b_2.a_2 together with this element.
     */
    public a_2(g_2.c_2 key) {
        j_2.f(key, "key");
        this.key = key;
    }

    @Override
    public g_2 N0(g_2.c_2 key) {
        return g_2.b_2.a_2.c(this, key);
    }

    @Override
    public g_2.b_2 g(g_2.c_2 key) {
        return g_2.b_2.a_2.b(this, key);
    }

    @Override
    public g_2.c_2 getKey() {
        return key;
    }

    @Override
    public Object w(Object initial, p_2 operation) {
        return g_2.b_2.a_2.a(this, initial, operation);
    }

    @Override
    public g_2 s(g_2 context) {
        return g_2.b_2.a_2.d(this, context);
    }
}

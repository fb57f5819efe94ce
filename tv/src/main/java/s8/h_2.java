/*
 * Implements the empty context as a stateless singleton created in the static block. Lookup finds
 * nothing, a fold returns the initial value, removing a key returns itself, and combining returns
 * the other context.
 */
package s8;

import B8.p_2;

import C8.j_2;

import java.io.Serializable;

/**
 * An empty coroutine context.
 */
public final class h_2 implements g_2, Serializable {
    public static final h_2 a;

    private h_2() {
    }

    @Override
    public Object w(Object initial, p_2 operation) {
        j_2.f(operation, "operation");
        return initial;
    }

    @Override
    public g_2.b_2 g(g_2.c_2 key) {
        j_2.f(key, "key");
        return null;
    }

    @Override
    public g_2 N0(g_2.c_2 key) {
        j_2.f(key, "key");
        return this;
    }

    @Override
    public g_2 s(g_2 context) {
        // Empty is the identity for combining, so the result is just the argument.
        j_2.f(context, "context");
        return context;
    }

    /**
     * A constant hash suffices because the private constructor leaves the static instance as the
     * only one made here.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }

    static {
        a = new h_2();
    }
}

package s8;

import B8.l_2;

import C8.j_2;

/**
 * Key that remembers the topmost base key and a safe cast for its elements.
 */
public abstract class b_2 implements g_2.c_2 {
    private final l_2 safeCast;
    private final g_2.c_2 l;

    public b_2(g_2.c_2 baseKey, l_2 safeCast) {
        j_2.f(baseKey, "baseKey");
        j_2.f(safeCast, "safeCast");
        this.safeCast = safeCast;
        // Collapses chains to the root: a key C built on B built on A stores A, so C.a(A) and
        // B.a(A) both hold.
        this.l = baseKey instanceof b_2 ? ((b_2) baseKey).l : baseKey;
    }

    /**
    * Checks whether the given key is this key or its topmost base key.
    */
    public final boolean a(g_2.c_2 key) {
        j_2.f(key, "key");
        // An intermediate key like B does not match C; only C itself or A does.
        return (key == this) || (l == key);
    }

    /**
    * Applies the safe cast to the given element.
    */
    public final g_2.b_2 b(g_2.b_2 element) {
        j_2.f(element, "element");
        return (g_2.b_2) safeCast.invoke(element);
    }
}

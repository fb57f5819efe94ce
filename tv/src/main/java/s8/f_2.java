package s8;

import B8.p_2;

import C8.j_2;

import p8.n_2;
import p8.v_2;

public abstract class f_2 {

    /**
     * Creates a coroutine from the receiver and resumes it right away.
     */
    public static void a(p_2 receiver, Object v, d_2 completion) {
        j_2.f(receiver, "<this>");
        j_2.f(completion, "completion");

        // r.c is called directly inside this method, so it has already run before a returns.
        d_2 r = t8.b_2.b(t8.b_2.a(receiver, v, completion));
        n_2.a_2 companion = n_2.a;
        Object resumeValue = v_2.a;
        Object result = n_2.a(resumeValue);

        r.c(result);
    }
}

// Stand-in for the ad SDK's NativeAdOptions and its builder (c.a_2).
package b.d.b.a.a.n;

import b.d.b.a.a.l;

public class c {
    /** Video options. */
    public final l a;

    c(a_2 builder) {
        this.a = builder.e;
    }

    /** NativeAdOptions.Builder. */
    public static class a_2 {
        /** Video options. */
        public l e;

        /** build() */
        public c a() {
            return new c(this);
        }
    }
}

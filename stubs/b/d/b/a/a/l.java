// Stand-in for the ad SDK's VideoOptions and its builder (l.a_2).
package b.d.b.a.a;

public class l {
    /** startMuted */
    public final boolean a;

    public l(a_2 builder, Object unused) {
        this.a = builder.a;
    }

    /** VideoOptions.Builder. */
    public static class a_2 {
        /** startMuted */
        public boolean a;
    }
}

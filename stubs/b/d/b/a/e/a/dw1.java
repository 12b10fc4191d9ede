// Stand-in for the ad SDK's client singleton holding the client API and the flag reader.
package b.d.b.a.e.a;

public class dw1 {
    public static final dw1 i = new dw1();

    /** Client API. */
    public final uv1 b_4 = new uv1();
    /** Flag reader. */
    public final oz1 f = new oz1();
}

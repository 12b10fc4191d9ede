// Stand-in for the ad SDK's wrapper around an AdListener.
package b.d.b.a.e.a;

import b.d.b.a.a.b_2;

public class dv1 {
    public final b_2 a;

    public dv1(b_2 listener) {
        this.a = listener;
    }
}

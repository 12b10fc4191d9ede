// Stand-in for the ad SDK's wrapper around the native-ad-loaded listener.
package b.d.b.a.e.a;

import b.d.b.a.a.n.j;

public class y1 {
    public final j.b_2 a;

    public y1(j.b_2 listener) {
        this.a = listener;
    }
}

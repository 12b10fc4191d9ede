// Stand-in for the ad SDK's native ad options parcel.
package b.d.b.a.e.a;

import b.d.b.a.a.n.c;

public class i {
    public final c a;

    public i(c options) {
        this.a = options;
    }
}

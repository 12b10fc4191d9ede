// Stand-in for the ad SDK's request configuration parcel.
package b.d.b.a.e.a;

import b.d.b.a.a.p;

public class az1 {
    public final p a;

    public az1(p configuration) {
        this.a = configuration;
    }
}

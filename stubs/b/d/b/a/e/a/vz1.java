// Stand-in for the ad SDK's flag registry. Both flags are false, so ads stay enabled.
package b.d.b.a.e.a;

import android.content.Context;

public class vz1 {
    public static final lz1 T2 = new lz1(false);
    public static final lz1 U2 = new lz1(false);

    /** Loads the flags; nothing to do here. */
    public static void a(Context context) {
    }
}

// Stand-in for the ad SDK's MobileAds settings singleton.
package b.d.b.a.e.a;

import android.content.Context;

import b.d.b.a.a.p;

public class gy1 {
    /** Lock for the one-time set-up. */
    public static final Object f = new Object();
    private static gy1 instance;

    /** Settings manager, null until set up. */
    public gx1 a;
    /** Request configuration (both values -1 = unset). */
    public final p c = new p();
    /** Set when the SDK has no initialization support. */
    public ky1 d;

    public static gy1 b() {
        synchronized (f) {
            if (instance == null) {
                instance = new gy1();
            }
            return instance;
        }
    }

    /** getRewardedVideoAdInstance: a new rewarded video ad. */
    public b.d.b.a.a.t.b_2 a(Context context) {
        return new sd(context);
    }
}

// Stand-in for the ad SDK's mediation initializer singleton; does nothing.
package b.d.b.a.e.a;

import android.content.Context;

public class l7 {
    public static l7 b;

    public void b(Context context, String appId) {
    }
}

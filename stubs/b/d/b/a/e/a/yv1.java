// Stand-in for the ad SDK's settings-manager factory.
package b.d.b.a.e.a;

import android.content.Context;

public class yv1 {
    public yv1(uv1 clientApi, Context context) {
    }

    /** Creates the settings manager. */
    public gx1 b(Context context, boolean remote) {
        return new gx1();
    }
}

// Stand-in for the ad SDK's native ad loader factory.
package b.d.b.a.e.a;

import android.content.Context;

public class zv1 {
    public zv1(uv1 clientApi, Context context, String adUnitId, v7 adapterCreator) {
    }

    /** Creates the native ad loader builder. */
    public kw1 b(Context context, boolean remote) {
        return new kw1();
    }
}

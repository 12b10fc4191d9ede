// Stand-in for the ad SDK's native ad image (the icon).
package b.d.b.a.e.a;

import android.graphics.drawable.Drawable;

public class d1 {
    public final Drawable b_4;

    public d1(Drawable drawable) {
        this.b_4 = drawable;
    }
}

// Stand-in for the ad SDK's banner AdView (inflated from layouts); behaviour is in b.d.b.a.a.f.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class AdView extends b.d.b.a.a.f {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

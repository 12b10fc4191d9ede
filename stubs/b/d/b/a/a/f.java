// Stand-in for the ad SDK's base banner view. Loads fail with c(3) unless AdFill.banner is set;
// callbacks are posted to the main looper and go to the listener set at that time.
package b.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdFill;

public class f extends FrameLayout {
    private b_2 listener;
    private boolean destroyed;

    public f(Context context) {
        super(context);
    }

    public f(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** loadAd */
    public void b(d request) {
        // Success depends only on AdFill.banner read at this call; no ad is fetched over the
        // network, unlike the SDK's view.
        final boolean fill = AdFill.banner;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                if (fill) {
                    listener.f();
                } else {
                    listener.c(3);
                }
            }
        });
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    /** destroy: no more callbacks. */
    public void a() {
        destroyed = true;
    }

    /** pause */
    public void c() {
    }

    /** resume */
    public void d() {
    }
}

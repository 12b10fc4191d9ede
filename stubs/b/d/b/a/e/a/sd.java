// Stand-in for the ad SDK's RewardedVideoAd implementation. A load fails with l0(3) unless
// AdFill.rewarded is set; callbacks are posted to the main looper.
package b.d.b.a.e.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b.d.b.a.a.d;
import b.d.b.a.a.t.b_2;
import b.d.b.a.a.t.c;

import com.google.android.gms.ads.AdFill;

public class sd implements b_2 {
    private c listener;
    private boolean loaded;

    public sd(Context context) {
    }

    /** isLoaded */
    public boolean a() {
        return loaded;
    }

    /** loadAd */
    public void b(String adUnitId, d request) {
        final boolean fill = AdFill.rewarded;
        // No network request is made: the outcome depends only on AdFill.rewarded, read at call
        // time.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (fill) {
                    loaded = true;
                }
                if (listener != null) {
                    if (fill) {
                        listener.C0();
                    } else {
                        listener.l0(3);
                    }
                }
            }
        });
    }

    /** setRewardedVideoAdListener */
    public void c(c listener) {
        this.listener = listener;
    }

    /** show: a loaded ad is played through and rewarded; otherwise nothing. */
    public void d() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.s0();
                    listener.C();
                    listener.n0();
                    // The reward is fixed here, while the SDK reports the one set for the ad unit.
                    listener.D0(new pd("reward", 1));
                    listener.r0();
                }
            }
        });
    }
}

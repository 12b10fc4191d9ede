// Stand-in for the ad SDK's InterstitialAd. Never loads unless AdFill.interstitial is set;
// callbacks are posted to the main looper.
package b.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdFill;

public class h {
    private String adUnitId;
    private b_2 listener;
    private boolean loaded;

    public h(Context context) {
    }

    /** setAdUnitId */
    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** setAdListener */
    public void c(b_2 listener) {
        this.listener = listener;
    }

    /** loadAd */
    public void b(d request) {
        // adUnitId is never checked here, while the SDK's InterstitialAd throws when loadAd runs
        // before the ad unit ID is set.
        final boolean fill = AdFill.interstitial;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (fill) {
                    loaded = true;
                }
                if (listener != null) {
                    if (fill) {
                        listener.f();
                    } else {
                        listener.c(3);
                    }
                }
            }
        });
    }

    /** isLoaded */
    public boolean a() {
        return loaded;
    }

    /** show: a loaded ad is shown and closed at once (listener b()); otherwise nothing. */
    public void f() {
        if (!loaded) {
            return;
        }
        // No ad is displayed and onAdOpened is never called; only the close is reported, whereas
        // the SDK calls it when the user dismisses a full-screen ad.
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.b();
                }
            }
        });
    }
}

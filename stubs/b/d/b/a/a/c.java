// Stand-in for the ad SDK's native AdLoader. A load fails with c(3) on the ad listener unless
// AdFill.nativeAd(...) set content, in which case a p1 native ad goes to the native listener.
// Callbacks are posted to the main looper.
package b.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b.d.b.a.e.a.d1;
import b.d.b.a.e.a.kw1;
import b.d.b.a.e.a.p1;

import com.google.android.gms.ads.AdFill;

public class c {
    private final kw1 loader;

    public c(Context context, kw1 loader) {
        this.loader = loader;
    }

    /** loadAd */
    public void a(d request) {
        // Whether an ad arrives depends only on AdFill at this call; no network request is made,
        // unlike the real AdLoader.
        final p1 ad = AdFill.nativeFill
                ? new p1(AdFill.nativeHeadline, AdFill.nativeBody, AdFill.nativeCallToAction,
                        AdFill.nativeIcon == null ? null : new d1(AdFill.nativeIcon),
                        AdFill.nativePrice, AdFill.nativeStore, AdFill.nativeAdvertiser,
                        AdFill.nativeStarRating)
                : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (ad != null) {
                    if (loader.nativeListener != null) {
                        loader.nativeListener.a.a(ad);
                    }
                } else if (loader.adListener != null) {
                    loader.adListener.a.c(3);
                }
            }
        });
    }
}

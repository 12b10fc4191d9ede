// Stand-in for the ad SDK's UnifiedNativeAd: its assets and the loaded-ad listener (j.b_2).
package b.d.b.a.a.n;

import b.d.b.a.a.k;

public abstract class j {
    /** Advertiser. */
    public abstract String a();

    /** Body. */
    public abstract String b();

    /** Call to action. */
    public abstract String c();

    /** Headline. */
    public abstract String d();

    /** Price. */
    public abstract String e();

    /** Star rating. */
    public abstract Double f();

    /** Store. */
    public abstract String g();

    /** Video controller. */
    public abstract k h();

    /** OnUnifiedNativeAdLoadedListener. */
    public interface b_2 {
        void a(j ad);
    }
}

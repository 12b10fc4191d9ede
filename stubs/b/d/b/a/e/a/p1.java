// Stand-in for the ad SDK's UnifiedNativeAd implementation: fixed assets, no video.
package b.d.b.a.e.a;

import b.d.b.a.a.k;
import b.d.b.a.a.n.j;

public class p1 extends j {
    /** Engine; destroy() releases the ad. */
    public final o1 a_5 = new o1();
    /** Icon, null when the ad has none. */
    public final d1 c;
    private final String headline;
    private final String body;
    private final String callToAction;
    private final String price;
    private final String store;
    private final String advertiser;
    private final Double starRating;
    private final k video = new k();

    public p1(String headline, String body, String callToAction, d1 icon, String price,
              String store, String advertiser, Double starRating) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.c = icon;
        this.price = price;
        this.store = store;
        this.advertiser = advertiser;
        this.starRating = starRating;
    }

    public String a() {
        return advertiser;
    }

    public String b() {
        return body;
    }

    public String c() {
        return callToAction;
    }

    public String d() {
        return headline;
    }

    public String e() {
        return price;
    }

    public Double f() {
        return starRating;
    }

    public String g() {
        return store;
    }

    public k h() {
        return video;
    }
}

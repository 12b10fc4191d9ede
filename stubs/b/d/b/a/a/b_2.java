// Stand-in for the ad SDK's AdListener: callers override the callbacks they need.
package b.d.b.a.a;

public abstract class b_2 {
    /** The ad was closed. */
    public void b() {
    }

    /** The ad failed to load (3 = no fill). */
    public void c(int errorCode) {
    }

    /** The ad loaded. */
    public void f() {
    }
}

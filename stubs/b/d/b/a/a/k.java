// Stand-in for the ad SDK's VideoController. b is null: the ad has no video.
package b.d.b.a.a;

/**
 * Callbacks passed to a(...) are dropped and never called.
 */
public class k {
    /** Lock guarding b. */
    public final Object a_5 = new Object();
    /** The video, null when the ad has none. */
    public Object b;

    /** setVideoLifecycleCallbacks */
    public void a(a_2 callbacks) {
    }

    /** VideoLifecycleCallbacks. */
    public static abstract class a_2 {
        /** Video ended. */
        public void a() {
        }
    }
}

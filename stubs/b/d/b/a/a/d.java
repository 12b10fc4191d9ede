// Stand-in for the ad SDK's AdRequest and its builder (d.a_2).
package b.d.b.a.a;

public class d {
    d() {
    }

    /** AdRequest.Builder. */
    public static class a_2 {
        /** build() */
        public d a() {
            return new d();
        }
    }
}

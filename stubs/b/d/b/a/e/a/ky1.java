// Stand-in for the ad SDK's fallback initialization status holder.
package b.d.b.a.e.a;

public class ky1 {
    public final gy1 a;

    public ky1(gy1 settings) {
        this.a = settings;
    }
}

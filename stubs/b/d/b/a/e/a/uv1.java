// Stand-in for the ad SDK's client API handle; carries nothing.
package b.d.b.a.e.a;

public class uv1 {
}

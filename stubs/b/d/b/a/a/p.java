// Stand-in for the ad SDK's RequestConfiguration: two int settings, -1 = unset.
package b.d.b.a.a;

public class p {
    public int a = -1;
    public int b = -1;
}

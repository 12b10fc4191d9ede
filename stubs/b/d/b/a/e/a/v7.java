// Stand-in for the ad SDK's mediation adapter creator; carries nothing.
package b.d.b.a.e.a;

public class v7 {
}

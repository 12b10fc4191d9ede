// Stand-in for the ad SDK's flag reader: returns a flag's default value.
package b.d.b.a.e.a;

public class oz1 {
    public Boolean a(lz1 flag) {
        return flag.a;
    }
}

// Stand-in for one ad SDK flag with its default value.
package b.d.b.a.e.a;

public class lz1 {
    public final Boolean a;

    public lz1(Boolean defaultValue) {
        this.a = defaultValue;
    }
}

// Stand-in for the ad SDK's ObjectWrapper: wraps an object to hand across the SDK boundary.
package b.d.b.a.c;

public final class b_2<T> {
    public final T a;

    public b_2(T object) {
        this.a = object;
    }
}

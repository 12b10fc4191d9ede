// Stand-in for the ad SDK's RewardItem.
package b.d.b.a.e.a;

public class pd {
    public final String a;
    public final int b;

    public pd(String type, int amount) {
        this.a = type;
        this.b = amount;
    }
}

// Stand-in for the ad SDK's RewardedVideoAd type; the implementation is b.d.b.a.e.a.sd.
package b.d.b.a.a.t;

public interface b_2 {
}

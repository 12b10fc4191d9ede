// Stand-in for the ad SDK's RewardedVideoAdListener.
package b.d.b.a.a.t;

import b.d.b.a.e.a.pd;

public interface c {
    /** Video started. */
    void C();

    /** Ad opened. */
    void s0();

    /** Ad closed. */
    void r0();

    /** Left application. */
    void A();

    /** Ad loaded. */
    void C0();

    /** Video completed. */
    void n0();

    /** Reward earned. */
    void D0(pd rewardItem);

    /** Failed to load (3 = no fill). */
    void l0(int errorCode);
}

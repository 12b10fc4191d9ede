/*
 * Callback object for the decorator's rewarded ad flow, holding the decorator it acts on.
 * UnlockDialogOkListener shows the progress dialog and calls loadRewardedAd. The overrides here
 * then close that dialog, call d() on rewardedAd when its a() is true, act on the frame in
 * clickedFrameId, or retry loadRewardedAd while adRetryCount stays within three. Most of the
 * overrides have empty bodies.
 */
package app.frame;

import android.widget.Toast;

import b.d.b.a.a.t.c;
import b.d.b.a.e.a.pd;
import b.d.b.a.e.a.sd;

import com.fenrevel.twoinonephotoframes.ActivityFrameDecorator;

public class RewardedAdCallback implements c {

    public final ActivityFrameDecorator decorator;

    public RewardedAdCallback(ActivityFrameDecorator decorator) {
        this.decorator = decorator;
    }

    @Override
    public void C() {

    }

    @Override
    public void s0() {

    }

    @Override
    public void r0() {

    }

    @Override
    public void A() {

    }

    /**
     * Closes the progress dialog, then calls d() on rewardedAd only if its a() returns true.
     */
    @Override
    public void C0() {

        // Any exception from the progress dialog is ignored so the step below still runs.
        try {
            decorator.progressDialog.cancel();
            decorator.progressDialog.dismiss();
        } catch (Exception ei) {
        }

        // rewardedAd is cast to sd for both calls, so it has to hold an sd instance. Unlike the
        // dialog step above, this part is not inside a try.
        if (((sd) decorator.rewardedAd).a()) {
            ((sd) decorator.rewardedAd).d();
        }
    }

    @Override
    public void n0() {

    }

    /**
     * Unlocks the frame at clickedFrameId and refreshes the list. It then clicks the
     * selected frame view again so that frame is applied.
     */
    @Override
    public void D0(pd rewardItem) {
        Toast.makeText(decorator, "Now You can use this frame.", Toast.LENGTH_SHORT).show();

        decorator.frameUnlockPrefs.setUnlocked(false, decorator.clickedFrameId);
        // notifyDataSetChanged makes the frame list rebind its rows, so the changed lock state
        // shows before the frame view is clicked again.
        decorator.frameAdapter.notifyDataSetChanged();

        try {
            // A failed click is ignored, and the unlock above still stands.
            decorator.selectedFrameView.performClick();
        } catch (Exception ew) {
        }
    }

    @Override
    public void l0(int errorCode) {

        // Counting from the reset in UnlockDialogOkListener, failures 1 to 3 each reload. The
        // fourth failure gives up and closes the progress dialog.
        decorator.adRetryCount++;
        if (decorator.adRetryCount <= 3) {
            ActivityFrameDecorator.loadRewardedAd(decorator);
        } else {
            Toast.makeText(decorator, "Something went wrong.", Toast.LENGTH_SHORT).show();
            try {
                decorator.progressDialog.cancel();
                decorator.progressDialog.dismiss();
            } catch (Exception e) {
            }
        }
    }
}

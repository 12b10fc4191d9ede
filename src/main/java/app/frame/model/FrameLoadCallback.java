package app.frame.model;

import android.widget.Toast;

import b.d.b.a.e.a.pd;
import b.d.b.a.e.a.sd;

import com.fenrevel.twoinonephotoframes.frames.ActivityFrames;

/**
 *  Rewarded-ad listener for ActivityFrames.
 *
 *    - D0:  the reward was earned - unlock the selected frame.
 *    - l0:  loading failed - retry up to 3 times, then close the progress dialog.
 *    - C0:  close the progress dialog and show the ad once it is ready.
 *    - s0, C, r0, A, n0:  no custom logic needed.
 */
public class  FrameLoadCallback implements b.d.b.a.a.t.c {
    public final ActivityFrames activity;
    public FrameLoadCallback(ActivityFrames activity)
    {
        this.activity = activity;
    }

    @Override

    public void l0(int errorCode) {
        // The counter starts at 0 on each tap: failures 1 to 3 retry, and the fourth ends loading,
        // so four attempts in all.
        activity.waitCount++;
        if(activity.waitCount <=3) {
            ActivityFrames.loadRewardedAd(activity); // if failed ad load automatically retry 3 times
        } else {
            Toast.makeText(activity,"Something went wrong.",Toast.LENGTH_SHORT).show();
            // If no progress dialog was created or it is already gone, the exception is dropped.
            try {
                activity.progressDialog.cancel();
                activity.progressDialog.dismiss();
            }
            catch (Exception e) {}
        }
    }

    @Override
    public void s0() {
    }


    @Override
    public void C0() {
        // The progress dialog is closed before the ad is shown.
        try {
            activity.progressDialog.cancel();
            activity.progressDialog.dismiss();
        }
        catch (Exception e) {}
        if(((sd) activity.rewardedAd).a()) {
            ((sd) activity.rewardedAd).d();
        }
    }

    @Override
    public void C() {

    }
    @Override
    public void D0(pd rewardItem) {
        Toast.makeText(activity,"Now You can use this frame.",Toast.LENGTH_SHORT).show();

        // Unlock the selected frame and refresh the grid
        activity.unlockHelper.setUnlocked(false,activity.selectedFrameId);
        activity.frameAdapter.notifyDataSetChanged();
    }

    @Override
    public void r0() {

    }

    @Override
    public void A() {

    }


    @Override
    public void n0() {

    }
}

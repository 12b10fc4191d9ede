package app.frame.model;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import app.frame.FrameHelper;

import com.fenrevel.twoinonephotoframes.frames.ActivityFrames;

/**
 *  Resets the retry counter and, when the network is available, shows a
 *  "Please wait..." progress dialog and starts loading the rewarded ad;
 *  otherwise a Toast is shown instead.
 *  Dismisses the dialog either way.
 */
public class FrameLoadClickListener implements View.OnClickListener
{
    public final ActivityFrames activity;
    public final Dialog dialog;
    public FrameLoadClickListener(ActivityFrames activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        // Reset so each tap gets the full retry budget counted in FrameLoadCallback.l0.
        activity.waitCount = 0;
        if(FrameHelper.isNetworkAvailable(activity) ) {
            activity.progressDialog = new ProgressDialog(activity);
            activity.progressDialog.setMessage("Please wait...");
            // Touching outside does not close it, so it stays until the ad callbacks close it.
            activity.progressDialog.setCanceledOnTouchOutside(false);
            activity.progressDialog.show();
            ActivityFrames.loadRewardedAd(activity);
        }
        else {
            Toast.makeText(activity,"Internet is not available",Toast.LENGTH_SHORT).show();
        }
        // Runs in both branches, so the prompt always closes.
        dialog.dismiss();
    }
}

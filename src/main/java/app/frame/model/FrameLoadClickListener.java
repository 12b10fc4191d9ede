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
 *  Dismisses the dialog (pr) either way.
 */
public class FrameLoadClickListener implements View.OnClickListener
{
    public final ActivityFrames p;
    public final Dialog pr;
    public FrameLoadClickListener(ActivityFrames p, Dialog pr)
    {
        this.p = p;
        this.pr = pr;
    }

    @Override
    public void onClick(View v)
    {
        // Reset so each tap gets the full retry budget counted in FrameLoadCallback.l0.
        p.waitCount = 0;
        if(FrameHelper.isNetworkAvailable(p) ) {
            p.progressDialog = new ProgressDialog(p);
            p.progressDialog.setMessage("Please wait...");
            // Touching outside does not close it, so it stays until the ad callbacks close it.
            p.progressDialog.setCanceledOnTouchOutside(false);
            p.progressDialog.show();
            ActivityFrames.loadRewardedAd(p);
        }
        else {
            Toast.makeText(p,"Internet is not available",Toast.LENGTH_SHORT).show();
        }
        // Runs in both branches, so the prompt always closes.
        pr.dismiss();
    }
}

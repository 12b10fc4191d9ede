/*
 * OK button of the unlock dialog. When a network is connected it calls
 * ActivityFrameDecorator.loadRewardedAd and shows a progress dialog that blocks the screen
 * meanwhile. Offline, it shows a toast instead. The progressDialog field it sets is the one
 * RewardedAdCallback later cancels.
 */
package app.frame;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.fenrevel.twoinonephotoframes.ActivityFrameDecorator;

public class UnlockDialogOkListener implements View.OnClickListener {

    public final ActivityFrameDecorator decorator;
    public final Dialog dialog;

    public UnlockDialogOkListener(ActivityFrameDecorator decorator, Dialog dialog) {
        this.decorator = decorator;
        this.dialog    = dialog;
    }

    @Override
    public void onClick(View v) {

        // Resetting here gives every click a fresh set of retries, which are counted in
        // RewardedAdCallback.l0.
        decorator.adRetryCount = 0;
        if (FrameHelper.isNetworkAvailable(decorator)) {

            // This dialog stays up until a callback in RewardedAdCallback closes it. It cannot
            // be dismissed by tapping outside.
            decorator.progressDialog = new ProgressDialog(decorator);
            decorator.progressDialog.setMessage("Please wait...");
            decorator.progressDialog.setCanceledOnTouchOutside(false);
            decorator.progressDialog.show();

            // request new ad
            ActivityFrameDecorator.loadRewardedAd(decorator);

        } else {
            Toast.makeText(decorator, "Internet is not available", Toast.LENGTH_SHORT).show();
        }

        // The dialog closes whether or not the device is online.
        dialog.dismiss();
    }
}

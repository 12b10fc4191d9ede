/*
 * Handles the positive button of a rate dialog for ActivityMainLauncher, using the launcher's
 * preferences wrapper and the dialog passed in.
 */
package app.frame.common;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenrevel.twoinonephotoframes.ActivityMainLauncher;

/**
 * The rate dialog's "rate us" button: records that the user rated, so the prompt stops, opens the
 * store listing (the web page when no store app takes it) and closes the dialog.
 */
public class RateUsClickListener implements View.OnClickListener {

    public final ActivityMainLauncher launcher;
    public final Dialog dialog;

    public RateUsClickListener(ActivityMainLauncher launcher, Dialog dialog) {
        this.launcher = launcher;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // commit writes the flag synchronously and before either launch, so it is stored whatever
        // happens to the store intent.
        launcher.preferences.editor.putBoolean(launcher.preferences.ratingFlagKey, true).commit();
        try {
            launcher.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.fenrevel.twoinonephotoframes")));
        } catch (ActivityNotFoundException e) {
            launcher.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.fenrevel.twoinonephotoframes")));
        }
        dialog.dismiss();
    }
}

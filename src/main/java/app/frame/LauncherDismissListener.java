/*
 * Click handler holding a launcher and a dialog. Each click calls dismiss on the same dialog,
 * which is fixed at construction because both fields are final.
 */
package app.frame;

import android.app.Dialog;
import android.view.View;

import com.fenrevel.twoinonephotoframes.ActivityMainLauncher;

/**
 *  Dismisses the given dialog.
 */
public class LauncherDismissListener implements View.OnClickListener
{
    public final ActivityMainLauncher launcher;
    public final Dialog dialog;

    public  LauncherDismissListener(ActivityMainLauncher launcher, Dialog dialog)
    {
        this.launcher = launcher;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) { dialog.dismiss(); }
}

package app.frame;

import android.app.Dialog;
import android.view.View;

import com.fenrevel.twoinonephotoframes.ActivityMainLauncher;

/**
 *  Dismisses the given dialog.
 */
public class LauncherDismissListener implements View.OnClickListener
{
    public final ActivityMainLauncher p;
    public final Dialog pr;

    public  LauncherDismissListener(ActivityMainLauncher p, Dialog pr)
    {
        this.p = p;
        this.pr = pr;
    }

    @Override
    public void onClick(View v) { pr.dismiss(); }
}

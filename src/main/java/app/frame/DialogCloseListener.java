/*
 * Click handler that dismisses the dialog it was built with; the launcher is kept in a public
 * final field, but onClick reads only the dialog.
 */
package app.frame;

import android.app.Dialog;
import android.view.View;

import com.fenrevel.twoinonephotoframes.ActivityMainLauncher;

public class DialogCloseListener implements View.OnClickListener
{
    public final ActivityMainLauncher launcher;
    public final Dialog dialog;
    public DialogCloseListener(ActivityMainLauncher launcher, Dialog dialog)
    {
        this.launcher = launcher;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

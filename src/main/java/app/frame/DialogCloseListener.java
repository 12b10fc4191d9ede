package app.frame;

import android.app.Dialog;
import android.view.View;

import com.fenrevel.twoinonephotoframes.ActivityMainLauncher;

/**
 * Dismisses the dialog given at construction, whatever view was clicked.
 */
public class DialogCloseListener implements View.OnClickListener
{
    public final ActivityMainLauncher p;
    public final Dialog pr;
    public DialogCloseListener(ActivityMainLauncher p, Dialog pr)
    {
        this.p = p;
        this.pr = pr;
    }
    @Override
    public void onClick(View view) {
        pr.dismiss();
    }
}

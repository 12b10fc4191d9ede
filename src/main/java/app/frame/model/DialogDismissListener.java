package app.frame.model;

import android.app.Dialog;
import android.view.View;

import com.fenrevel.twoinonephotoframes.frames.ActivityFrames;

/**
 * Dismisses the dialog given at construction, whatever view was clicked.
 */
public class DialogDismissListener implements View.OnClickListener
{
    public final ActivityFrames p;
    public final Dialog pr;
    public DialogDismissListener(ActivityFrames p, Dialog pr)
    {
        super();
        this.p = p;
        this.pr = pr;
    }

    @Override
    public void onClick(View view) {
        pr.dismiss();
    }
}

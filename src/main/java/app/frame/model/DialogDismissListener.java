/*
 * Click handler for ActivityFrames that dismisses the dialog given at construction; the activity
 * is kept in a final field, but onClick uses only the dialog.
 */
package app.frame.model;

import android.app.Dialog;
import android.view.View;

import com.fenrevel.twoinonephotoframes.frames.ActivityFrames;

public class DialogDismissListener implements View.OnClickListener
{
    public final ActivityFrames activity;
    public final Dialog dialog;
    public DialogDismissListener(ActivityFrames activity, Dialog dialog)
    {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

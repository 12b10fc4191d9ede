/*
 * Click handler that only dismisses the dialog it was built with; onClick never reads the stored
 * decorator.
 */
package app.frame;

import android.app.Dialog;
import android.view.View;

import com.fenrevel.twoinonephotoframes.ActivityFrameDecorator;

public class DismissDialogListener implements View.OnClickListener {

    public final ActivityFrameDecorator decorator;
    public final Dialog dialog;

    public DismissDialogListener(ActivityFrameDecorator decorator, Dialog dialog) {
        this.decorator = decorator;
        this.dialog    = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

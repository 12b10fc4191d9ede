/*
 * Click handler that hides the decorator's text options bar and then dismisses the given dialog.
 */
package app.frame;

import android.app.Dialog;
import android.view.View;

import com.fenrevel.twoinonephotoframes.ActivityFrameDecorator;

public class HideTextPanelListener implements View.OnClickListener {

    public final ActivityFrameDecorator decorator;
    public final Dialog dialog;

    public HideTextPanelListener(ActivityFrameDecorator decorator, Dialog dialog) {
        this.decorator = decorator;
        this.dialog    = dialog;
    }

    @Override
    public void onClick(View v) {
        // GONE rather than INVISIBLE, so the bar stops taking layout space.
        decorator.textOptionsBar.setVisibility(View.GONE);
        dialog.dismiss();
    }
}

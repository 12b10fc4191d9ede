/*
 * Click handler that makes the border options bar the only visible one of the decorator's four
 * option bars, hiding the frame, sticker and text bars.
 */
package app.frame;

import android.view.View;

import com.fenrevel.twoinonephotoframes.ActivityFrameDecorator;

public class ShowBottomPanelListener implements View.OnClickListener {

    public final ActivityFrameDecorator decorator;

    public ShowBottomPanelListener(ActivityFrameDecorator decorator) {
        this.decorator = decorator;
    }

    /**
     * Leaves the border bar as the only visible bar.
     */
    @Override
    public void onClick(View v) {
        decorator.llFrameBar.setVisibility(View.GONE);
        decorator.llStickerBar.setVisibility(View.GONE);
        decorator.textOptionsBar.setVisibility(View.GONE);
        decorator.borderOptionsBar.setVisibility(View.VISIBLE);
    }
}

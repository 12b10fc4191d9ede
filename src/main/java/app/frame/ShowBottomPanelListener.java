package app.frame;

import android.view.View;

import com.fenrevel.twoinonephotoframes.ActivityFrameDecorator;

public class ShowBottomPanelListener implements View.OnClickListener {

    public final ActivityFrameDecorator decorator;

    public ShowBottomPanelListener(ActivityFrameDecorator decorator) {
        this.decorator = decorator;
    }

    /**
     * Leaves the bottom panel as the only visible panel.
     */
    @Override
    public void onClick(View v) {
        decorator.topPanel.setVisibility(View.GONE);
        decorator.extraPanel.setVisibility(View.GONE);
        decorator.textPanel.setVisibility(View.GONE);
        decorator.bottomPanel.setVisibility(View.VISIBLE);
    }
}

package app.frame;

import android.view.View;

import com.fenrevel.twoinonephotoframes.ActivityFrameDecorator;

public class ShowTopPanelListener implements View.OnClickListener {

    public final ActivityFrameDecorator decorator;

    public ShowTopPanelListener(ActivityFrameDecorator decorator) {
        this.decorator = decorator;
    }

    @Override
    public void onClick(View v) {
        // The top panel is made the only visible panel before refreshTopPanel runs.
        decorator.topPanel.setVisibility(View.VISIBLE);
        decorator.extraPanel.setVisibility(View.GONE);
        decorator.textPanel.setVisibility(View.GONE);
        decorator.bottomPanel.setVisibility(View.GONE);
        decorator.refreshTopPanel();
    }
}

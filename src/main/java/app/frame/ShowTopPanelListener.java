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
        // The frame bar is made the only visible bar before loadFrames fills its strip.
        decorator.llFrameBar.setVisibility(View.VISIBLE);
        decorator.llStickerBar.setVisibility(View.GONE);
        decorator.textOptionsBar.setVisibility(View.GONE);
        decorator.borderOptionsBar.setVisibility(View.GONE);
        decorator.loadFrames();
    }
}

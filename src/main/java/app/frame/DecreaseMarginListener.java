package app.frame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenrevel.twoinonephotoframes.ActivityFrameDecorator;

public class DecreaseMarginListener implements View.OnClickListener {

    public final ActivityFrameDecorator decorator;

    public DecreaseMarginListener(ActivityFrameDecorator decorator) {
        this.decorator = decorator;
    }

    @Override
    public void onClick(View v) {
        // The margin never goes below 0. The label and layout are still refreshed when it is
        // already at 0.
        if (decorator.borderMargin > 0){
            decorator.borderMargin--;
        }

        decorator.borderMarginText.setText(decorator.borderMargin+"");
        // Only the width, height and margins carry over into the new RelativeLayout params. The
        // same margin is applied to all four sides.
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(decorator.frameContainer.getLayoutParams());
        marginParams.setMargins(decorator.borderMargin, decorator.borderMargin, decorator.borderMargin, decorator.borderMargin);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(marginParams);
        decorator.frameContainer.setLayoutParams(layoutParams);
    }
}

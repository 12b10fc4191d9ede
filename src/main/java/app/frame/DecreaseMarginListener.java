/*
 * Each click lowers the decorator's border size by one, never below zero. The new number is shown
 * and then applied as an equal margin on all four sides of the inner editing layout.
 */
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
        // At zero the size stays 0, but the text and margins are still reapplied.
        if (decorator.borderSize > 0){
            decorator.borderSize--;
        }

        decorator.borderSizeText.setText(decorator.borderSize+"");
        // Copying through the plain LayoutParams constructor keeps only width and height. Earlier
        // margins and any RelativeLayout rules are dropped before the new margins are set.
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(decorator.allEditingLayoutInner.getLayoutParams());
        marginParams.setMargins(decorator.borderSize, decorator.borderSize, decorator.borderSize, decorator.borderSize);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(marginParams);
        decorator.allEditingLayoutInner.setLayoutParams(layoutParams);
    }
}

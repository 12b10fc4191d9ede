/*
 * Dialog button handler that flips the first photo with the decorator's flipBitmap in mode 1, the
 * value it shares with FlipVertical2Listener, and then shows the result in mainImage1.
 */
package app.frame;

import android.app.Dialog;
import android.view.View;

import com.fenrevel.twoinonephotoframes.ActivityFrameDecorator;

public class FlipVertical1Listener implements View.OnClickListener {

    public final ActivityFrameDecorator decorator;
    public final Dialog dialog;

    public FlipVertical1Listener(ActivityFrameDecorator decorator, Dialog dialog) {
        this.decorator = decorator;
        this.dialog    = dialog;
    }

    @Override
    public void onClick(View v) {
        // This acts only when a first image is loaded. The flipped result replaces it and is
        // shown, and the dialog closes either way.
        if (decorator.scaledPhoto1 != null){
            // The result is written back, so each click flips the current bitmap and flips stack
            // on top of earlier ones.
            decorator.scaledPhoto1 = decorator.flipBitmap(decorator.scaledPhoto1, 1);
            decorator.mainImage1.setImageBitmap(decorator.scaledPhoto1);
        }
        dialog.dismiss();
    }
}

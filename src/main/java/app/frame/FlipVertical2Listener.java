/*
 * Dialog button handler that flips the second photo with flipBitmap in mode 1 and updates
 * scaledPhoto2 and mainImage2, leaving the first photo's fields alone.
 */
package app.frame;

import android.app.Dialog;
import android.view.View;

import com.fenrevel.twoinonephotoframes.ActivityFrameDecorator;

public class FlipVertical2Listener implements View.OnClickListener {

    public final ActivityFrameDecorator decorator;
    public final Dialog dialog;

    public FlipVertical2Listener(ActivityFrameDecorator decorator, Dialog dialog) {
        this.decorator = decorator;
        this.dialog    = dialog;
    }

    @Override
    public void onClick(View v) {
        // This acts only when a second image is loaded. The flipped result replaces it and is
        // shown, and the dialog closes either way.
        if (decorator.scaledPhoto2 != null){
            // The flipped bitmap becomes the one that later edits of photo 2 start from.
            decorator.scaledPhoto2 = decorator.flipBitmap(decorator.scaledPhoto2, 1);
            decorator.mainImage2.setImageBitmap(decorator.scaledPhoto2);
        }
        dialog.dismiss();
    }
}

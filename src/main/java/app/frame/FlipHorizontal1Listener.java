/*
 * Dialog button handler that mirrors the decorator's first photo. It passes scaledPhoto1 to
 * ActivityFrameDecorator.flipBitmap with mode 2, the value both horizontal listeners use, while
 * the vertical ones pass 1.
 */
package app.frame;

import android.app.Dialog;
import android.view.View;

import com.fenrevel.twoinonephotoframes.ActivityFrameDecorator;

public class FlipHorizontal1Listener implements View.OnClickListener {

    public final ActivityFrameDecorator decorator;
    public final Dialog dialog;

    public FlipHorizontal1Listener(ActivityFrameDecorator decorator, Dialog dialog) {
        this.decorator = decorator;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // With no photo loaded the transform is skipped, and the dialog closes either way.
        if (decorator.scaledPhoto1 != null) {
            // The mirrored bitmap replaces scaledPhoto1, so later edits start from it.
            decorator.scaledPhoto1 = decorator.flipBitmap(decorator.scaledPhoto1, 2);
            // Setting the image right after the assignment keeps mainImage1 showing the bitmap
            // that scaledPhoto1 now holds.
            decorator.mainImage1.setImageBitmap(decorator.scaledPhoto1);
        }
        dialog.dismiss();

    }
}

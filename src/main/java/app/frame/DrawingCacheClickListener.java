/*
 * Saves the current edit as an image when its view is clicked. It first hides the overlay layout,
 * the four option bars and the handles of the sticker and text slots, then captures
 * allEditingLayout through its drawing cache into decorator.capturedBitmap and passes that to
 * decorator.saveImage. The drawing cache is switched on just for the capture and off again
 * afterwards, and FrameHelper.afterSave runs last when an overlay layout exists.
 */
package app.frame;

import android.view.View;
import android.widget.Toast;

import com.fenrevel.twoinonephotoframes.ActivityFrameDecorator;

public class DrawingCacheClickListener implements View.OnClickListener {

    public final ActivityFrameDecorator decorator;

    public DrawingCacheClickListener(ActivityFrameDecorator decorator) {
        this.decorator = decorator;
    }

    @Override
    public void onClick(View v) {
        if (decorator.overlayLayout != null) {
            decorator.overlayLayout.setVisibility(View.GONE);
        }
        decorator.llFrameBar.setVisibility(View.GONE);
        decorator.llStickerBar.setVisibility(View.GONE);
        decorator.textOptionsBar.setVisibility(View.GONE);
        decorator.borderOptionsBar.setVisibility(View.GONE);
        // Hiding has to happen before the capture, or the handles would be drawn into the saved
        // image; the sticker slots are visited only when the sticker container has children.
        if (decorator.stickerViewFrameLayout.getChildCount() > 0) {
            if (decorator.overlay1 != null) {
                decorator.overlay1.setControlItemsHidden(true);
            }
            if (decorator.overlay2 != null) {
                decorator.overlay2.setControlItemsHidden(true);
            }
            if (decorator.overlay3 != null) {
                decorator.overlay3.setControlItemsHidden(true);
            }
            if (decorator.overlay4 != null) {
                decorator.overlay4.setControlItemsHidden(true);
            }
            if (decorator.overlay5 != null) {
                decorator.overlay5.setControlItemsHidden(true);
            }
        }

        // Same gate for the text slots: with an empty text container, any non-null textView fields
        // keep their handles.
        if (decorator.txtViewFrameLayout.getChildCount() > 0) {
            if (decorator.textView1 != null) {
                decorator.textView1.setControlItemsHidden(true);
            }
            if (decorator.textView2 != null) {
                decorator.textView2.setControlItemsHidden(true);
            }
            if (decorator.textView3 != null) {
                decorator.textView3.setControlItemsHidden(true);
            }
            if (decorator.textView4 != null) {
                decorator.textView4.setControlItemsHidden(true);
            }
            if (decorator.textView5 != null) {
                decorator.textView5.setControlItemsHidden(true);
            }
        }
        decorator.allEditingLayout.setDrawingCacheEnabled(true);
        // The cache bitmap belongs to the view and is dropped once the cache is turned off below,
        // which is why a copy is taken next.
        decorator.capturedBitmap = decorator.allEditingLayout.getDrawingCache();
        try {
            // The copy keeps the cache's config and mutability, so the bitmap handed to saveImage
            // does not depend on the view's cache.
            decorator.capturedBitmap = decorator.capturedBitmap.copy(decorator.capturedBitmap.getConfig(), decorator.capturedBitmap.isMutable());
        } catch (Exception | OutOfMemoryError e) {
            // If copying fails, the bitmap goes through fitBitmap at its own width and height and
            // is then copied again as mutable. A null cache (a view too large for it) stays null,
            // and saving it below fails.
            System.gc();
            if (decorator.capturedBitmap != null) {
                decorator.capturedBitmap = ActivityFrameDecorator.fitBitmap(decorator.capturedBitmap,
                        decorator.capturedBitmap.getWidth(), decorator.capturedBitmap.getHeight());
                decorator.capturedBitmap = decorator.capturedBitmap.copy(decorator.capturedBitmap.getConfig(), true);
            }
            System.gc();
        }
        // A save failure is reported, and the steps below still run.
        try {
            decorator.saveImage(decorator.capturedBitmap);
        } catch (Exception e) {
            Toast.makeText(decorator, "Image not saved.", Toast.LENGTH_LONG).show();
        }
        // Runs after a failed save as well as a successful one, so the cache is switched off
        // either way.
        decorator.allEditingLayout.setDrawingCacheEnabled(false);
        if (decorator.overlayLayout != null) {
            // afterSave runs under the same condition that hid overlayLayout at the start.
            FrameHelper.afterSave(decorator);
        }
    }
}

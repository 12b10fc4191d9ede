package app.frame;

import android.view.View;

import com.fenrevel.twoinonephotoframes.ActivityFrameDecorator;

/**
 * Saves the editor as an image. Overlays, panels and handles are hidden first so they are not
 * drawn into the captured bitmap.
 */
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
        decorator.toolsPanel.setVisibility(View.GONE);
        decorator.stickerPanel.setVisibility(View.GONE);
        decorator.textPanel.setVisibility(View.GONE);
        decorator.optionsPanel.setVisibility(View.GONE);
        int count = decorator.stickerContainer.getChildCount();
        if (count > 0) {
            if (decorator.sticker1 != null) {
                decorator.sticker1.setControlItemsHidden(true);
            }
            if (decorator.sticker2 != null) {
                decorator.sticker2.setControlItemsHidden(true);
            }
            if (decorator.sticker3 != null) {
                decorator.sticker3.setControlItemsHidden(true);
            }
            if (decorator.sticker4 != null) {
                decorator.sticker4.setControlItemsHidden(true);
            }
            if (decorator.sticker5 != null) {
                decorator.sticker5.setControlItemsHidden(true);
            }
        }

        int count2 = decorator.textContainer.getChildCount();
        if (count2 > 0) {
            if (decorator.text1 != null) {
                decorator.text1.setControlItemsHidden(true);
            }
            if (decorator.text2 != null) {
                decorator.text2.setControlItemsHidden(true);
            }
            if (decorator.text3 != null) {
                decorator.text3.setControlItemsHidden(true);
            }
            if (decorator.text4 != null) {
                decorator.text4.setControlItemsHidden(true);
            }
            if (decorator.text5 != null) {
                decorator.text5.setControlItemsHidden(true);
            }
        }
        // The cache is enabled only for this capture and is disabled again below, even when saving
        // throws.
        decorator.editorLayout.setDrawingCacheEnabled(true);
        decorator.capturedBitmap = decorator.editorLayout.getDrawingCache();
        try {
            // The cache bitmap belongs to the view, which can reuse or release it, so a separate
            // copy is kept for saving.
            decorator.capturedBitmap = decorator.capturedBitmap.copy(decorator.capturedBitmap.getConfig(), decorator.capturedBitmap.isMutable());
        } catch (Exception e) {
            // If copying throws an Exception, the bitmap goes through scaleBitmap at its own width
            // and height and is then copied again as mutable.
            System.gc();
            decorator.capturedBitmap = decorator.bitmapHelper.scaleBitmap(decorator.capturedBitmap,
                    decorator.capturedBitmap.getWidth(), decorator.capturedBitmap.getHeight());
            decorator.capturedBitmap = decorator.capturedBitmap.copy(decorator.capturedBitmap.getConfig(), true);
            System.gc();
        }
        // Save failures are ignored so that the steps below still run.
        try {
            decorator.saveBitmap(decorator.capturedBitmap);
        } catch (Exception e) {
        }
        decorator.editorLayout.setDrawingCacheEnabled(false);
        // This uses the same condition as the hide at the top, so afterSave runs only when an
        // overlay was present.
        if (decorator.overlayLayout != null) {
            FrameHelper.afterSave(decorator);
        }
    }
}

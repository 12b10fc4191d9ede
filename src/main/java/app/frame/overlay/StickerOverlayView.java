/*
 * Sticker overlay whose content is an ImageView 120 dp on a side, scaled with FIT_CENTER so any
 * drawable keeps its aspect ratio inside that square. Selecting it calls the decorator's
 * selectOverlay with its slot, and deleting it clears the matching overlay1 to overlay5 field.
 */
package app.frame.overlay;

import android.widget.ImageView;

import com.fenrevel.twoinonephotoframes.ActivityFrameDecorator;

/** A sticker placed over the frame: an image that can be dragged, scaled, rotated and deleted. */
public class StickerOverlayView extends OverlayView {

    public final ImageView imageView;

    public StickerOverlayView(ActivityFrameDecorator decorator, int slot) {
        super(decorator, slot, new ImageView(decorator), 120);
        imageView = (ImageView) content;
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public void setImageResource(int drawableId) {
        imageView.setImageResource(drawableId);
    }

    @Override
    public void select() {
        decorator.selectOverlay(slot);
    }

    @Override
    public void freeSlot() {
        switch (slot) {
            case 1: decorator.overlay1 = null; break;
            case 2: decorator.overlay2 = null; break;
            case 3: decorator.overlay3 = null; break;
            case 4: decorator.overlay4 = null; break;
            case 5: decorator.overlay5 = null; break;
        }
    }
}

package app.frame;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.fenrevel.twoinonephotoframes.ActivityFrameDecorator;
import com.fenrevel.twoinonephotoframes.HorizontalListView;

import app.frame.overlay.StickerOverlayView;

/**
 * Adds the tapped sticker to the first free slot among overlay1 to overlay5, allowing at most five
 * at once.
 */
public class StickerItemClickListener implements HorizontalListView.OnItemClickListener {

    public final ActivityFrameDecorator decorator;

    public StickerItemClickListener(ActivityFrameDecorator decorator) {
        this.decorator = decorator;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Taps are ignored until the sticker panel has built stickerList.
        if (decorator.stickerList != null) {
            // position indexes the same list the adapter shows, so the two must stay in step.
            decorator.stickerResId = decorator.stickerList.get(position);
            int intValue = decorator.stickerResId;
            FrameLayout frameLayout;
            StickerOverlayView deleteableStickerView;
            int whichSticker;
            // Slots are filled lowest first, and a slot that is null again is reused before any
            // later one. The number given to StickerOverlayView and selectOverlay always equals
            // the slot.
            if (decorator.overlay1 == null) {
                whichSticker = 1;
                decorator.overlay1 = new StickerOverlayView(decorator, 1);
                decorator.overlay1.setImageResource(intValue);
                frameLayout = decorator.stickerViewFrameLayout;
                deleteableStickerView = decorator.overlay1;
            } else if (decorator.overlay2 == null) {
                whichSticker = 2;
                decorator.overlay2 = new StickerOverlayView(decorator, 2);
                decorator.overlay2.setImageResource(intValue);
                frameLayout = decorator.stickerViewFrameLayout;
                deleteableStickerView = decorator.overlay2;
            } else if (decorator.overlay3 == null) {
                whichSticker = 3;
                decorator.overlay3 = new StickerOverlayView(decorator, 3);
                decorator.overlay3.setImageResource(intValue);
                frameLayout = decorator.stickerViewFrameLayout;
                deleteableStickerView = decorator.overlay3;
            } else if (decorator.overlay4 == null) {
                whichSticker = 4;
                decorator.overlay4 = new StickerOverlayView(decorator, 4);
                decorator.overlay4.setImageResource(intValue);
                frameLayout = decorator.stickerViewFrameLayout;
                deleteableStickerView = decorator.overlay4;
            } else if (decorator.overlay5 == null) {
                whichSticker = 5;
                decorator.overlay5 = new StickerOverlayView(decorator, 5);
                decorator.overlay5.setImageResource(intValue);
                frameLayout = decorator.stickerViewFrameLayout;
                deleteableStickerView = decorator.overlay5;
            } else {
                // When all five slots are taken, nothing is added and selectOverlay is not
                // called.
                Toast.makeText(decorator, "You can apply only 5 sticker", Toast.LENGTH_LONG).show();
                return;
            }
            // The view is attached to the container before selectOverlay learns which slot it
            // holds.
            frameLayout.addView(deleteableStickerView);
            decorator.selectOverlay(whichSticker);
        }
    }
}

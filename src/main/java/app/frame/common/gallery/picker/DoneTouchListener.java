/*
 * Touch listener for the gallery's Done button. On down it applies the color 0x4d000000 to the
 * background with SRC_ATOP, and on up it clears that filter.
 */
package app.frame.common.gallery.picker;

import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

import com.fenrevel.twoinonephotoframes.inputmultyvideo.gallery.GalleryActivityNew;

/**
 * Press effect of the gallery's Done button. The touch is left unconsumed, so the click listener
 * still runs.
 */
public class DoneTouchListener implements View.OnTouchListener {

    public final GalleryActivityNew gallery;

    public DoneTouchListener(GalleryActivityNew gallery) {
        this.gallery = gallery;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // SRC_ATOP draws the filter color only over the background's existing pixels, so
                // the button keeps its shape. invalidate makes the tint show at once.
                v.getBackground().setColorFilter(0x4d000000, PorterDuff.Mode.SRC_ATOP);
                v.invalidate();
                break;
            case MotionEvent.ACTION_UP:
                v.getBackground().clearColorFilter();
                v.invalidate();
                break;
        }
        return false;
    }
}

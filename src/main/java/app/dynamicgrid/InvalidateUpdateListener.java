/*
 * Redraws a DynamicGridView on every frame of a ValueAnimator by invalidating the grid from each
 * update callback.
 */
package app.dynamicgrid;

import android.animation.ValueAnimator;

import com.fenrevel.twoinonephotoframes.inputmultyvideo.dynamicgrid.DynamicGridView;

public class InvalidateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DynamicGridView grid;

    public InvalidateUpdateListener(DynamicGridView grid) {
        this.grid = grid;
    }
    public void onAnimationUpdate(ValueAnimator animation) {
        this.grid.invalidate();
    }
}

/*
 * Tracks drag animations on a DynamicGridView: start sets the grid's dragAnimating flag and end
 * clears it, each followed by the grid's static onAnimationStateChanged.
 */
package app.dynamicgrid;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fenrevel.twoinonephotoframes.inputmultyvideo.dynamicgrid.DynamicGridView;

public class DragAnimationListener extends AnimatorListenerAdapter {
    public final DynamicGridView grid;


    public DragAnimationListener(DynamicGridView grid) {
        this.grid = grid;
    }

    public void onAnimationEnd(Animator animation) {
        // The flag is written before the notification so onAnimationStateChanged sees the new
        // value.
        this.grid.dragAnimating = false;
        DynamicGridView.onAnimationStateChanged(this.grid);
    }

    public void onAnimationStart(Animator animation) {
        this.grid.dragAnimating = true;
        DynamicGridView.onAnimationStateChanged(this.grid);
    }
}

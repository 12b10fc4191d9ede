/*
 * Tracks swap animations on a DynamicGridView: start sets swapAnimating and notifies the grid. End
 * clears it, notifies, then hands the animated view to the grid's finishSwap.
 */
package app.dynamicgrid;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.fenrevel.twoinonephotoframes.inputmultyvideo.dynamicgrid.DynamicGridView;

public class SwapAnimationListener extends AnimatorListenerAdapter {
    public final DynamicGridView grid;
    public final View view;

    public SwapAnimationListener(DynamicGridView grid, View view) {
        this.grid = grid;
        this.view = view;
    }

    public void onAnimationEnd(Animator animation) {
        this.grid.swapAnimating = false;
        DynamicGridView.onAnimationStateChanged(this.grid);
        // finishSwap runs after the flag is cleared, so it sees no swap animation in progress.
        this.grid.finishSwap(this.view);
    }

    public void onAnimationStart(Animator animation) {
        this.grid.swapAnimating = true;
        DynamicGridView.onAnimationStateChanged(this.grid);
    }
}

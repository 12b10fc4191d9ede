/*
 * Touch listener for views that should not react to touches; the constructor only stores the
 * launcher.
 */
package app.frame;

import android.view.MotionEvent;
import android.view.View;

import com.fenrevel.twoinonephotoframes.ActivityMainLauncher;

/**
 *  Touch listener that consumes every touch event.
 */
public class TouchBlockListener implements View.OnTouchListener
{
    public final ActivityMainLauncher launcher;

    public TouchBlockListener(ActivityMainLauncher launcher)
    { this.launcher = launcher; }

    /**
     * Returning true tells Android the event is handled, so the view's own onTouchEvent is not
     * called for it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent ev) { return true; } // consuming
}

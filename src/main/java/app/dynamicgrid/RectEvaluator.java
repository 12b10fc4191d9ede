/*
 * Animates a Rect for a ValueAnimator by interpolating each of its four edges linearly between the
 * start and end rectangles.
 */
package app.dynamicgrid;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

import com.fenrevel.twoinonephotoframes.inputmultyvideo.dynamicgrid.DynamicGridView;

public class RectEvaluator implements TypeEvaluator {
    public final DynamicGridView grid;

    public RectEvaluator(DynamicGridView grid) {
        this.grid = grid;
    }


    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Rect start = (Rect) startValue;
        Rect end = (Rect) endValue;
        return new Rect(interpolate(start.left, end.left, fraction), interpolate(start.top, end.top, fraction), interpolate(start.right, end.right, fraction), interpolate(start.bottom, end.bottom, fraction));
    }

    /**
     * The cast truncates toward zero. Start 10, end 30, fraction 0.25 gives 15; start 0, end -3,
     * fraction 0.5 gives -1.
     */
    public int interpolate(int start, int end, float fraction) {
        return (int) (start + fraction * (end - start));
    }
}

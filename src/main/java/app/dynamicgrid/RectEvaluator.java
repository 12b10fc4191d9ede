package app.dynamicgrid;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

import com.fenrevel.twoinonephotoframes.inputmultyvideo.dynamicgrid.DynamicGridView;

/**
 * Animates a Rect by interpolating each edge linearly between the start and end rects.
 */
public class RectEvaluator implements TypeEvaluator {
    public final DynamicGridView grid;

    public RectEvaluator(DynamicGridView paramDynamicGridView) {
        this.grid = paramDynamicGridView;
    }


    public Object evaluate(float paramFloat, Object paramObject1, Object paramObject2) {
        Rect localRect1 = (Rect) paramObject1;
        Rect localRect2 = (Rect) paramObject2;
        return new Rect(interpolate(localRect1.left, localRect2.left, paramFloat), interpolate(localRect1.top, localRect2.top, paramFloat), interpolate(localRect1.right, localRect2.right, paramFloat), interpolate(localRect1.bottom, localRect2.bottom, paramFloat));
    }

    /**
     * The cast truncates toward zero: going from 0 to 10 at fraction 0.25 gives 2, not 3.
     */
    public int interpolate(int paramInt1, int paramInt2, float paramFloat) {
        return (int) (paramInt1 + paramFloat * (paramInt2 - paramInt1));
    }
}

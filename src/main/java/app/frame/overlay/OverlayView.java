/*
 * Base view for the decorator's movable overlays: a FrameLayout that wraps one content view in a
 * white border, with a delete handle at top-left and a scale handle at bottom-right. Touches on
 * the content drag the whole overlay by raw-coordinate deltas and call select(). Touches on the
 * scale handle scale and rotate it about its centre. Subclasses supply the content and use
 * select() and freeSlot() to tie the overlay to its numbered slot field in ActivityFrameDecorator.
 */
package app.frame.overlay;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenrevel.twoinonephotoframes.ActivityFrameDecorator;

/** An overlay over the frame: content that can be selected, dragged, scaled, rotated and deleted. */
public abstract class OverlayView extends FrameLayout implements View.OnTouchListener, View.OnClickListener {

    public final ActivityFrameDecorator decorator;
    public final int slot;
    public final View content;
    public final TextView deleteHandle;
    public final TextView scaleHandle;
    public final GradientDrawable border;

    // Gesture state, all in screen (raw) coordinates.
    public float lastRawX, lastRawY;
    /**
     * centreX/Y, startDistance and startAngle are fixed at the handle's ACTION_DOWN. Each move
     * compares against them and against startScale and startRotation rather than the previous
     * move, so rounding errors do not pile up.
     */
    public float centreX, centreY;
    public float startDistance, startAngle, startScale, startRotation;

    /** contentSizeDp: the content's side in dp, or WRAP_CONTENT. */
    public OverlayView(ActivityFrameDecorator decorator, int slot, View content, int contentSizeDp) {
        super(decorator);
        this.decorator = decorator;
        this.slot = slot;
        this.content = content;
        // Example: at density 2.0 the handles are 56 px, and the content's 28 px margin on each
        // side puts each handle's centre exactly on a content corner.
        int handleSize = dp(28);
        // Wrap content so addView without params keeps the overlay small, at the container's top-left.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        border = new GradientDrawable();
        border.setStroke(Math.max(1, dp(1)), Color.WHITE);
        content.setBackground(border);
        // Only positive sizes are converted from dp. WRAP_CONTENT is negative, so it passes
        // through unchanged and lets the content size itself.
        int size = contentSizeDp > 0 ? dp(contentSizeDp) : contentSizeDp;
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(size, size);
        contentParams.setMargins(handleSize / 2, handleSize / 2, handleSize / 2, handleSize / 2);
        addView(content, contentParams);

        deleteHandle = handle("x", Color.rgb(200, 40, 40));
        addView(deleteHandle, new FrameLayout.LayoutParams(handleSize, handleSize, Gravity.TOP | Gravity.LEFT));
        scaleHandle = handle("\u21BB", Color.rgb(40, 110, 200));
        addView(scaleHandle, new FrameLayout.LayoutParams(handleSize, handleSize, Gravity.BOTTOM | Gravity.RIGHT));

        content.setOnTouchListener(this);
        scaleHandle.setOnTouchListener(this);
        deleteHandle.setOnClickListener(this);
    }

    /** Makes this overlay the selected one in the decorator. */
    public abstract void select();

    /** Sets the decorator's field of this slot back to null. */
    public abstract void freeSlot();

    /** Hides or shows both handles and the border. */
    public void setControlItemsHidden(boolean hidden) {
        int visibility = hidden ? View.GONE : View.VISIBLE;
        deleteHandle.setVisibility(visibility);
        scaleHandle.setVisibility(visibility);
        content.setBackground(hidden ? null : border);
    }

    /** The delete handle: removes this overlay and frees its slot in the decorator. */
    @Override
    public void onClick(View v) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        freeSlot();
    }

    /** The content drags the overlay; the scale handle scales and rotates it around its centre. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        if (v == content) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                select();
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                setX(getX() + rawX - lastRawX);
                setY(getY() + rawY - lastRawY);
            }
            lastRawX = rawX;
            lastRawY = rawY;
        } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The centre is the pivot, so scaling and rotating do not move it.
            int[] location = new int[2];
            if (getParent() instanceof View) {
                ((View) getParent()).getLocationOnScreen(location);
            }
            centreX = location[0] + getX() + getWidth() / 2f;
            centreY = location[1] + getY() + getHeight() / 2f;
            // The value is kept at least 1 px so that later moves never divide by zero when the
            // handle is pressed right on the centre.
            startDistance = Math.max(1f, (float) Math.hypot(rawX - centreX, rawY - centreY));
            startAngle = (float) Math.toDegrees(Math.atan2(rawY - centreY, rawX - centreX));
            startScale = getScaleX();
            startRotation = getRotation();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Example: pressed 100 px from the centre at scale 1, then dragged to 150 px, gives 1
            // * 150 / 100 = 1.5. The clamp keeps the result between 0.2 and 10.
            float scale = startScale * (float) Math.hypot(rawX - centreX, rawY - centreY) / startDistance;
            scale = Math.max(0.2f, Math.min(scale, 10f));
            setScaleX(scale);
            setScaleY(scale);
            float angle = (float) Math.toDegrees(Math.atan2(rawY - centreY, rawX - centreX));
            // Example: a press at angle 0 moved to angle 90 sets startRotation + 90. Crossing the
            // ±180 line makes the difference jump by 360, which is the same angle on screen.
            setRotation(startRotation + angle - startAngle);
        }
        return true;
    }

    /** A round handle showing a single character. */
    public TextView handle(String label, int color) {
        TextView handle = new TextView(getContext());
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        handle.setBackground(circle);
        handle.setText(label);
        handle.setTextColor(Color.WHITE);
        handle.setTextSize(14);
        handle.setGravity(Gravity.CENTER);
        return handle;
    }

    public int dp(int value) {
        // Converts dp to pixels with the display density and rounds, so 28 dp at density 2.75
        // gives 77 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}

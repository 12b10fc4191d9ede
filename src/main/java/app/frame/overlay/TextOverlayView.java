package app.frame.overlay;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenrevel.twoinonephotoframes.ActivityFrameDecorator;

/** A text placed over the frame: a label that can be dragged, scaled, rotated, restyled and deleted. */
public class TextOverlayView extends FrameLayout implements View.OnTouchListener, View.OnClickListener {

    public final ActivityFrameDecorator decorator;
    public final int slot;
    public final TextView textView;
    public final TextView deleteHandle;
    public final TextView scaleHandle;
    public final GradientDrawable border;

    // Gesture state, all in screen (raw) coordinates.
    public float lastRawX, lastRawY;
    public float centreX, centreY;
    public float startDistance, startAngle, startScale, startRotation;

    public TextOverlayView(ActivityFrameDecorator decorator, int slot) {
        super(decorator);
        this.decorator = decorator;
        this.slot = slot;
        int handleSize = dp(28);
        // Wrap content so addView without params sizes the overlay to its text, at the container's top-left.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        border = new GradientDrawable();
        border.setStroke(Math.max(1, dp(1)), Color.WHITE);
        textView = new TextView(decorator);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        textView.setTextColor(Color.BLACK);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(dp(8), dp(4), dp(8), dp(4));
        textView.setBackground(border);
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.setMargins(handleSize / 2, handleSize / 2, handleSize / 2, handleSize / 2);
        addView(textView, contentParams);

        deleteHandle = handle("x", Color.rgb(200, 40, 40));
        addView(deleteHandle, new FrameLayout.LayoutParams(handleSize, handleSize, Gravity.TOP | Gravity.LEFT));
        scaleHandle = handle("\u21BB", Color.rgb(40, 110, 200));
        addView(scaleHandle, new FrameLayout.LayoutParams(handleSize, handleSize, Gravity.BOTTOM | Gravity.RIGHT));

        textView.setOnTouchListener(this);
        scaleHandle.setOnTouchListener(this);
        deleteHandle.setOnClickListener(this);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setTextFont(Typeface typeface) {
        textView.setTypeface(typeface);
    }

    /** Hides or shows both handles and the border. */
    public void setControlItemsHidden(boolean hidden) {
        int visibility = hidden ? View.GONE : View.VISIBLE;
        deleteHandle.setVisibility(visibility);
        scaleHandle.setVisibility(visibility);
        textView.setBackground(hidden ? null : border);
    }

    /** The delete handle: removes this overlay and frees its slot in the decorator. */
    @Override
    public void onClick(View v) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        switch (slot) {
            case 1: decorator.textView1 = null; break;
            case 2: decorator.textView2 = null; break;
            case 3: decorator.textView3 = null; break;
            case 4: decorator.textView4 = null; break;
            case 5: decorator.textView5 = null; break;
        }
    }

    /** The text drags the overlay; the scale handle scales and rotates it around its centre. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        if (v == textView) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                decorator.showTextOptions(slot);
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
            startDistance = Math.max(1f, (float) Math.hypot(rawX - centreX, rawY - centreY));
            startAngle = (float) Math.toDegrees(Math.atan2(rawY - centreY, rawX - centreX));
            startScale = getScaleX();
            startRotation = getRotation();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float scale = startScale * (float) Math.hypot(rawX - centreX, rawY - centreY) / startDistance;
            scale = Math.max(0.2f, Math.min(scale, 10f));
            setScaleX(scale);
            setScaleY(scale);
            float angle = (float) Math.toDegrees(Math.atan2(rawY - centreY, rawX - centreX));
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
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}

/*
 * Reorders a grid by lift, drag and drop. startDrag copies a cell into hoverBitmap and hides the
 * cell, onTouchEvent sends moves to handleMove while lifted, and an up or cancel starts settle,
 * whose animation ends in finishDrop. handleMove calls reorder on a Reorderable adapter each time
 * the finger crosses another cell, and dispatchDraw paints the copy at hoverBounds above the
 * children. The lifted, settling and hoverPosition fields tie these steps together, and
 * updateCellVisibility uses them to keep only the lifted item's cell invisible.
 */
package com.fenrevel.twoinonephotoframes.inputmultyvideo.dynamicgrid;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import app.dynamicgrid.DragAnimationListener;
import app.dynamicgrid.InvalidateUpdateListener;
import app.dynamicgrid.RectEvaluator;
import app.dynamicgrid.Reorderable;
import app.dynamicgrid.SwapAnimationListener;

/**
 * GridView whose cells can be lifted by a long press, dragged over other cells to reorder the
 * adapter, and dropped back into place.
 */
public class DynamicGridView extends GridView {
    private static final long SWAP_DURATION = 150L;
    private static final long DROP_DURATION = 150L;

    public interface OnDropListener {
        void onDrop();
    }

    public interface OnDragListener {
        default void onDragStarted(int position) {
        }

        default void onDragPositionsChanged(int oldPosition, int newPosition) {
        }
    }

    public interface OnDragStateChangedListener {
        void onDragStateChanged(boolean dragging);
    }

    public boolean dragging;
    public boolean editMode;
    public boolean longPressEnabled = true;
    public boolean dragAnimating;
    public boolean swapAnimating;
    public Reorderable reorderable;
    public OnDragStateChangedListener dragStateListener;
    public OnDropListener dropListener;
    public OnDragListener dragListener;

    /** The lifted copy, its current and original bounds, and the lifted item's current position. */
    private Bitmap hoverBitmap;
    private Rect hoverBounds;
    private Rect hoverStartBounds;
    private int hoverPosition = INVALID_POSITION;
    private boolean lifted;
    private boolean settling;
    private boolean downSeen;
    private float downX;
    private float downY;
    private Animator swapAnimator;

    public DynamicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Only adapters that implement Reorderable enable reordering. With any other adapter a
        // lift still drags the copy, but handleMove never reorders.
        reorderable = adapter instanceof Reorderable ? (Reorderable) adapter : null;
    }

    public void setEditing(boolean editing) {
        editMode = editing;
        invalidate();
    }

    public void setOnDropListener(OnDropListener listener) {
        dropListener = listener;
    }

    public void setOnDragListener(OnDragListener listener) {
        dragListener = listener;
    }

    public void setOnDragStateChangedListener(OnDragStateChangedListener listener) {
        dragStateListener = listener;
    }

    /** Lifts the cell at position: a bitmap copy follows the finger while the cell is hidden. */
    public void startDrag(int position) {
        // A drag is refused while a previous drop is still settling, or when position is outside 0
        // to count - 1. With no adapter only the negative check applies.
        if (settling || position < 0 || (getAdapter() != null && position >= getAdapter().getCount())) return;
        // getChildAt takes an index among the visible children, so the adapter position is offset
        // by the first visible one. An off-screen position gives null, and the lift goes ahead
        // with empty bounds and no bitmap.
        View cell = getChildAt(position - getFirstVisiblePosition());
        hoverBitmap = null;
        hoverBounds = new Rect();
        if (cell != null) {
            hoverBounds.set(cell.getLeft(), cell.getTop(), cell.getRight(), cell.getBottom());
            // A cell that has not been measured has zero size, and createBitmap rejects zero
            // sizes, so in that case no copy is made.
            if (cell.getWidth() > 0 && cell.getHeight() > 0) {
                hoverBitmap = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
                cell.draw(new Canvas(hoverBitmap));
            }
            cell.setVisibility(View.INVISIBLE);
        }
        // The starting bounds are kept separately so that each move recomputes the copy's place
        // from them plus the total finger travel.
        hoverStartBounds = new Rect(hoverBounds);
        hoverPosition = position;
        lifted = true;
        if (!downSeen) {
            // No touch went down before the lift (e.g. a programmatic start): assume the finger
            // sits on the cell's centre.
            downX = hoverBounds.exactCenterX();
            downY = hoverBounds.exactCenterY();
            downSeen = true;
        }
        if (dragListener != null) dragListener.onDragStarted(position);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downSeen = true;
                // While lifted, the GridView's own handling is skipped, so it neither scrolls nor
                // fires item clicks during the drag.
                if (lifted) return true;
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                if (lifted) {
                    // Moves during settle are ignored because the copy is already animating back
                    // to its cell.
                    if (!settling) handleMove(event.getX(), event.getY());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // downSeen is cleared so that a later startDrag with no fresh touch falls back to
                // the cell's centre.
                downSeen = false;
                if (lifted) {
                    if (!settling) settle();
                    return true;
                }
                if (dragging) {
                    // A long press that lifted nothing (no reorderable adapter): end the drag state.
                    dragging = false;
                    if (dragStateListener != null) dragStateListener.onDragStateChanged(false);
                    return true;
                }
                break;
            default:
                break;
        }
        if (lifted || dragging) return true;
        return super.onTouchEvent(event);
    }

    private void handleMove(float x, float y) {
        hoverBounds.set(hoverStartBounds);
        // Example: start bounds (100,200)-(300,400), a down at (150,250) and the finger now at
        // (180,240) give an offset of (30,-10) and bounds (130,190)-(330,390).
        hoverBounds.offset((int) (x - downX), (int) (y - downY));
        invalidate();
        // The cell to swap with is chosen by the finger's position, not by the copy's centre.
        int target = pointToPosition((int) x, (int) y);
        ListAdapter adapter = getAdapter();
        if (target == INVALID_POSITION || target == hoverPosition || reorderable == null
                || adapter == null || target >= adapter.getCount() || hoverPosition >= adapter.getCount()) {
            return;
        }
        int from = hoverPosition;
        // Both views are fetched before reorder changes the adapter, so they refer to the cells as
        // they were laid out before the swap.
        View moved = getChildAt(target - getFirstVisiblePosition());
        View vacated = getChildAt(from - getFirstVisiblePosition());
        reorderable.reorder(from, target);
        hoverPosition = target;
        if (dragListener != null) dragListener.onDragPositionsChanged(from, target);
        // Only one swap animation runs at a time, so the previous one is cancelled before the next
        // starts.
        if (swapAnimator != null) swapAnimator.cancel();
        swapAnimator = null;
        if (moved != null) {
            // The displaced cell slides toward the slot the lifted item just left.
            float dx = vacated != null ? vacated.getLeft() - moved.getLeft() : 0f;
            float dy = vacated != null ? vacated.getTop() - moved.getTop() : 0f;
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(moved,
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, dx),
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, dy));
            animator.setDuration(SWAP_DURATION);
            animator.addListener(new SwapAnimationListener(this, moved));
            swapAnimator = animator;
            animator.start();
        } else {
            updateCellVisibility();
        }
    }

    /** Animates the copy back onto the lifted item's cell, then drops it. */
    private void settle() {
        settling = true;
        // If the lifted item's cell is off screen, the target is the copy's current bounds, so the
        // animation stays in place and only runs out its duration.
        View cell = getChildAt(hoverPosition - getFirstVisiblePosition());
        Rect target = cell != null
                ? new Rect(cell.getLeft(), cell.getTop(), cell.getRight(), cell.getBottom())
                : new Rect(hoverBounds);
        ValueAnimator animator = ValueAnimator.ofObject(new RectEvaluator(this), new Rect(hoverBounds), target);
        animator.setDuration(DROP_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (hoverBounds != null) hoverBounds.set((Rect) animation.getAnimatedValue());
            }
        });
        animator.addUpdateListener(new InvalidateUpdateListener(this));
        animator.addListener(new DragAnimationListener(this));
        animator.addListener(new AnimatorListenerAdapter() {
            // done guards finishDrop against a second onAnimationEnd call, so the drop listener
            // fires once per drop.
            private boolean done;

            @Override
            public void onAnimationEnd(Animator animation) {
                if (done) return;
                done = true;
                finishDrop();
            }
        });
        animator.start();
    }

    private void finishDrop() {
        // Clearing lifted before updateCellVisibility makes every visible cell visible again,
        // including the dropped one.
        lifted = false;
        settling = false;
        hoverPosition = INVALID_POSITION;
        hoverBitmap = null;
        hoverBounds = null;
        hoverStartBounds = null;
        updateCellVisibility();
        invalidate();
        if (dropListener != null) dropListener.onDrop();
    }

    public static void onAnimationStateChanged(DynamicGridView grid) {
        grid.invalidate();
    }

    /** End of a swap animation: clears the moved view's translation and re-hides only the lifted cell. */
    public void finishSwap(View view) {
        if (view != null) {
            view.setTranslationX(0f);
            view.setTranslationY(0f);
        }
        updateCellVisibility();
        invalidate();
    }

    private void updateCellVisibility() {
        int first = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Example: a first visible position of 8 with hoverPosition 10 hides only the child at
            // index 2.
            child.setVisibility(lifted && first + i == hoverPosition ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        // Children may be rebuilt after a reorder; keep the lifted item's cell hidden.
        if (lifted) updateCellVisibility();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (lifted && hoverBitmap != null && hoverBounds != null) {
            // Drawing after super puts the copy above all the cells. With a null source rect the
            // whole bitmap is scaled into hoverBounds.
            canvas.drawBitmap(hoverBitmap, null, hoverBounds, null);
        }
    }
}

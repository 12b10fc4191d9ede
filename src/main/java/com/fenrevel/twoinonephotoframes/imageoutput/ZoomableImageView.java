/*
 * Displays a bitmap fitted and centered in the view, and lets the user pinch-zoom between minZoom
 * and maxZoom and drag the enlarged image within limits. setImageBitmap records the bitmap size.
 * onMeasure uses it to compute the fit scale, centering paddings, fitted image size and pan
 * limits, and resets the zoom to 1. The touch listener passes every event to the
 * ScaleGestureDetector first, whose listener scales the shared matrix and updates currentZoom and
 * the limits; the touch listener then handles one-finger panning and tap detection. Both paths
 * change the same matrix, which is reapplied after each event.
 */
package com.fenrevel.twoinonephotoframes.imageoutput;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class ZoomableImageView extends ImageView {

    // max dimensions of layout view
    public float viewHeight, viewWidth;

    // image dimensions after fitting into the view
    public float imageHeight, imageWidth;

    // variables for pan limits
    public float maxPanX, maxPanY;

    // paddings that center the image in the view
    public float verticalPadding, horizontalPadding;

    // Dimension of bitmap
    public float bitmapWidth;
    public float bitmapHeight;


    public ScaleGestureDetector detector;

    public Matrix matrix = new Matrix();
    /**
     * Reused nine-float buffer into which the matrix is copied to read its translation.
     */
    public float[] matrixValues;

    // Three states the image can be in
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;

    /**
     * Holds NONE, DRAG or ZOOM; MOVE events pan only in ZOOM, or in DRAG once currentZoom exceeds
     * minZoom.
     */
    public int touchMode = NONE;


    // Variables to track panning
    public PointF lastPoint = new PointF();
    public PointF downPoint = new PointF();

    // Variables for tracking zoom
    public float minZoom = 1f;
    public float maxZoom = 4f;
    public float currentZoom = 1f;

    public ZoomableImageView(Context context, AttributeSet attr) {
        super(context, attr);
        super.setClickable(true);

        detector = new ScaleGestureDetector(context, new ZoomScaleListener());

        // This translation is replaced by setScale in onMeasure.
        matrix.setTranslate(1f, 1f);

        matrixValues = new float[9];

        setImageMatrix(matrix);
        // With MATRIX, ImageView draws using the matrix passed to setImageMatrix instead of
        // fitting the image itself.
        setScaleType(ScaleType.MATRIX);

        // ------------------ Touch Handler ----------------------/

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The detector sees the event first, so the translation read just below already
                // includes any scaling from this event.
                detector.onTouchEvent(event);

                matrix.getValues(matrixValues);
                float x = matrixValues[Matrix.MTRANS_X];
                float y = matrixValues[Matrix.MTRANS_Y];

                PointF curr = new PointF(event.getX(), event.getY());


                switch (event.getActionMasked()) {

                    case MotionEvent.ACTION_DOWN:
                        lastPoint.set(event.getX(), event.getY());
                        downPoint.set(lastPoint);
                        touchMode = DRAG;

                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        lastPoint.set(event.getX(), event.getY());
                        downPoint.set(lastPoint);
                        touchMode = ZOOM;

                        break;

                    case MotionEvent.ACTION_MOVE:
                        // A single finger pans only when zoomed in; at minZoom a drag does
                        // nothing.
                        if ((touchMode == ZOOM) || (touchMode == DRAG && currentZoom > minZoom)) {

                            float deltaX = curr.x - lastPoint.x;                // x difference
                            float deltaY = curr.y - lastPoint.y;                // y  difference
                            // Sizes are rounded before being compared with the view, so 1079.6
                            // becomes 1080 and no longer counts as narrower than a 1080-wide view.
                            float scaleHeight = Math.round(imageHeight * currentZoom);    // height after scaling
                            float scaleWidth = Math.round(imageWidth * currentZoom);

                            // If scaled image is narrower than the layout view, only pan vertically

                            if (scaleWidth < viewWidth) {

                                // When the zoomed width fits, horizontal movement is dropped and
                                // deltaY is clamped so the new y stays within [-maxPanY, 0]; for
                                // example y = -100 with deltaY = 150 gives 50 > 0, so deltaY
                                // becomes 100 and the image stops at y = 0.
                                deltaX = 0;

                                if (y + deltaY > 0)               // pre-conditional checks
                                    deltaY = -y;
                                else if (y + deltaY < -maxPanY)
                                    deltaY = -(y + maxPanY);


                            } else if (scaleHeight < viewHeight) {
                                // This is the mirror case: the zoomed height fits, so only x
                                // moves, clamped to [-maxPanX, 0].
                                deltaY = 0;

                                if (x + deltaX > 0)
                                    deltaX = -x;
                                else if (x + deltaX < -maxPanX)
                                    deltaX = -(x + maxPanX);
                            } else {
                                // precondition checking
                                if (x + deltaX > 0)
                                    deltaX = -x;
                                else if (x + deltaX < -maxPanX)
                                    deltaX = -(x + maxPanX);

                                if (y + deltaY > 0)
                                    deltaY = -y;
                                else if (y + deltaY < -maxPanY)
                                    deltaY = -(y + maxPanY);
                            }

                            // Move the image with the matrix
                            matrix.postTranslate(deltaX, deltaY);

                            // Set the last touch location to the current
                            lastPoint.set(curr.x, curr.y);
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        touchMode = NONE;
                        // A lift within 3 pixels of the down point on both axes counts as a tap
                        // and calls performClick; a longer movement does not.
                        int xDiff = (int) Math.abs(curr.x - downPoint.x);
                        int yDiff = (int) Math.abs(curr.y - downPoint.y);
                        if (xDiff < 3 && yDiff < 3)
                            performClick();
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        // Lifting one of two fingers drops to NONE, so the remaining finger does
                        // not pan until a new ACTION_DOWN.
                        touchMode = NONE;
                        break;
                }

                //apply the matrix to the image view
                setImageMatrix(matrix);

                invalidate();//tell component to be redrawn

                // Returning true consumes every event, so the detector and this listener receive
                // the whole gesture.
                return true;

            }// OnTouch


        });

    }//end Constructor


    /**
     * Every measure pass rebuilds the matrix from scratch and sets currentZoom to 1, so a relayout
     * discards any zoom and pan. It divides by the bitmap size, so setImageBitmap must have run
     * first. Example: a 1080x1920 view and a 2000x1000 bitmap give scale = min(0.54, 1.92) = 0.54,
     * so the image is drawn 1080x540, verticalPadding = (1920 - 540) / 2 = 690 and
     * horizontalPadding = 0.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Sizes come from the measure specs rather than from the dimensions set by
        // super.onMeasure.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // fit the bitmap into the view
        float scale = Math.min(viewWidth / bitmapWidth, viewHeight / bitmapHeight);

        // scaling
        matrix.setScale(scale, scale);
        //apply the immediate changes
        setImageMatrix(matrix);

        //set current zoom to 1
        currentZoom = 1f;
        //calculating paddings to adjust image exactly at center
        verticalPadding = (viewHeight - (scale * bitmapHeight));
        horizontalPadding = (viewWidth - (scale * bitmapWidth));
        verticalPadding /= 2;
        horizontalPadding /= 2;

        matrix.postTranslate(horizontalPadding, verticalPadding);

        //-------------------- Calculating imageHeight and imageWidth -------------------------//

        imageWidth = viewWidth - (2 * horizontalPadding);
        // In the example above, imageWidth is 1080 and imageHeight is 1920 - 1380 = 540, the
        // fitted size of the bitmap.
        imageHeight = viewHeight - (2 * verticalPadding);

        //------------- get pan limits -------------------------//

        maxPanX = ((currentZoom * viewWidth) - viewWidth) - (2 * horizontalPadding * currentZoom);
        // These simplify to currentZoom times the fitted size minus the view size, the amount the
        // zoomed image overhangs the view; panning keeps the translation within [-maxPan, 0]. In
        // the example, at zoom 1 maxPanY = 540 - 1920 = -1380, and at zoom 2 maxPanX = 2160 - 1080
        // = 1080.
        maxPanY = ((currentZoom * viewHeight) - viewHeight) - (2 * verticalPadding * currentZoom);

        //set the image after all changes
        setImageMatrix(matrix);

    }


    //---------------------------- Zoom ---------------------------------//
    public class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Setting ZOOM lets MOVE events pan during a pinch, and returning true lets the
            // detector go on to deliver onScale calls.
            touchMode = ZOOM;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detec) {
            float dfactor = detec.getScaleFactor();

            //set currentZoom on scale value
            float prevZoom = currentZoom;
            currentZoom = currentZoom * dfactor;

            // Overshoot is clamped and dfactor recomputed so the matrix lands exactly on the
            // limit: currentZoom 3.5 times factor 1.2 gives 4.2, over maxZoom 4, so currentZoom
            // becomes 4 and dfactor 4 / 3.5 ≈ 1.143.
            if (currentZoom > maxZoom) {
                currentZoom = maxZoom;
                dfactor = maxZoom / prevZoom;
            } else if (currentZoom < minZoom) {
                currentZoom = minZoom;
                dfactor = minZoom / prevZoom;
            }

            //set pan limits on scaling
            maxPanX = (currentZoom * viewWidth) - viewWidth - (2 * horizontalPadding * currentZoom);
            // Same limits as in onMeasure, recomputed for the new zoom.
            maxPanY = (currentZoom * viewHeight) - viewHeight - (2 * verticalPadding * currentZoom);


            // When the zoomed image is larger than the view on both axes, scaling pivots on the
            // gesture's focus point; otherwise it pivots on the middle of the view.
            if ((imageWidth * currentZoom > viewWidth) && (imageHeight * currentZoom > viewHeight)) {
                matrix.postScale(dfactor, dfactor, detec.getFocusX(), detec.getFocusY());//currentZoom magnify or shrink

                matrix.getValues(matrixValues);
                float xpos = matrixValues[Matrix.MTRANS_X];
                float ypos = matrixValues[Matrix.MTRANS_Y];

                // Translation is corrected only when shrinking: x is pulled back into [-maxPanX,
                // 0] and y into [-maxPanY, 0].
                if (dfactor < 1) {
                    if (xpos < -maxPanX) {
                        matrix.postTranslate(-(xpos + maxPanX), 0);
                    } else if (xpos > 0) {
                        matrix.postTranslate(-xpos, 0);
                    }

                    if (ypos < -maxPanY) {
                        matrix.postTranslate(0, -(ypos + maxPanY));
                    } else if (ypos > 0) {
                        matrix.postTranslate(0, -ypos);
                    }
                }
            } else {
                matrix.postScale(dfactor, dfactor, viewWidth / 2, viewHeight / 2);

                // When shrinking an image that does not overflow on both axes, only one axis is
                // corrected: y if the rounded zoomed width is under the view width, otherwise x.
                if (dfactor < 1) {

                    //get the image position
                    matrix.getValues(matrixValues);
                    float x = matrixValues[Matrix.MTRANS_X];
                    float y = matrixValues[Matrix.MTRANS_Y];

                    if (dfactor < 1) {
                        //align vertically when scaled image width is less than the view
                        if ((Math.round(imageWidth * currentZoom)) < viewWidth) {
                            if (y < -maxPanY)
                                matrix.postTranslate(0, -(y + maxPanY));
                            else if (y > 0)
                                matrix.postTranslate(0, -y);

                        } else {

                            if (x < -maxPanX)
                                matrix.postTranslate(-(x + maxPanX), 0);
                            else if (x > 0)
                                matrix.postTranslate(-x, 0);

                        }
                    }
                }
            }
            return true;
        }
    }

    //------------------------end zoom -----------------------------------//

    public void setMaxZoom(float zoom) {
        // onScale reads maxZoom on every scale step, so a new value applies from the next pinch
        // update.
        maxZoom = zoom;
    }


    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // The bitmap must not be null, because its width and height are read right after it is
        // set; onMeasure divides by these sizes to fit the image.
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
    }

}

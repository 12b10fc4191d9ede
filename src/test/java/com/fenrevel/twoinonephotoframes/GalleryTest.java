/*
 * Drives GalleryActivityNew under Robolectric over three test images: a (40x30) and b (30x40) in
 * DCIM/Camera, and c (50x20) in Trip. setUp writes the JPEGs and registers them with dates 300,
 * 100 and 200 in buckets 1 and 2, so the sort order and the bitmap widths identify each image in
 * the grids. Tests move from the folder list to a folder or to All Images, and tap images into
 * FrameHelper.selectedImages. They then work on the selection strip (dynamicGrid) by clicking,
 * dragging and deleting its cells. TestSupport.idle() follows each action before the asserts read
 * views or the static selection list.
 */
package com.fenrevel.twoinonephotoframes;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrevel.twoinonephotoframes.inputmultyvideo.dynamicgrid.DynamicGridView;
import com.fenrevel.twoinonephotoframes.inputmultyvideo.gallery.GalleryActivityNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.frame.FrameHelper;
import app.gallery.ImagePath;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private File camera, trip;
    /**
     * a, b and c hold absolute paths, the values that the adapters and FrameHelper.selectedImages
     * hold.
     */
    private String a, b, c;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        trip = new File(Environment.getExternalStorageDirectory(), "Trip");
        a = add(camera, "a.jpg", 40, 30, 300, 1, "Camera");
        b = add(camera, "b.jpg", 30, 40, 100, 1, "Camera");
        c = add(trip, "c.jpg", 50, 20, 200, 2, "Trip");
    }

    private String add(File dir, String name, int w, int h, long date, int bucket, String bucketName) throws Exception {
        // The widths are all different (40, 30 and 50), so a strip cell's bitmap width names its
        // image.
        File f = TestSupport.jpeg(dir, name, w, h, Color.BLUE);
        TestSupport.addImage(f, date, bucket, bucketName);
        return f.getAbsolutePath();
    }

    private GalleryActivityNew start() {
        GalleryActivityNew g = Robolectric.buildActivity(GalleryActivityNew.class).setup().get();
        TestSupport.idle();
        return g;
    }

    private String[] gridPaths(GridView grid) {
        String[] paths = new String[grid.getAdapter().getCount()];
        // Reads the adapter's ImagePath items, so the check covers the data order and not only
        // what is drawn.
        for (int i = 0; i < paths.length; i++) paths[i] = ((ImagePath) grid.getAdapter().getItem(i)).path;
        return paths;
    }

    private void tapImage(GalleryActivityNew g, int i) {
        g.gridView.getChildAt(i).findViewById(R.id.imageView).performClick();
        TestSupport.idle();
    }

    private void settle() {
        // One second of looper time lets work the grid posts during a drag run before the next
        // touch step.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private int stripWidth(DynamicGridView strip, int i) {
        // A width of 40 means image a, 30 means b and 50 means c.
        return ((BitmapDrawable) ((ImageView) strip.getChildAt(i).findViewById(R.id.item_img)).getDrawable()).getBitmap().getWidth();
    }

    private int cellColor(DynamicGridView strip, int i) {
        // The highlight is the cell background: red #f3042b for the selected cell and grey #cccccc
        // for the others.
        return ((ColorDrawable) strip.getChildAt(i).findViewById(R.id.gridLayout).getBackground()).getColor();
    }

    private void touch(View v, int action, float x, float y) {
        // Coordinates are in the strip's own space, with metaState 0. The event is recycled after
        // dispatch.
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * cx and cy give a child's centre in the strip's coordinates, where drags start and end.
     */
    private float cx(View v) { return (v.getLeft() + v.getRight()) / 2f; }

    private float cy(View v) { return (v.getTop() + v.getBottom()) / 2f; }

    /** Folder list, a folder's images, All Images, Back and the action button. */
    @Test
    public void folderListAndFolderImages() {
        GalleryActivityNew g = start();
        // The two folders are listed in one column. The first row is Camera, labelled with its
        // path, and its cover is 40 wide: image a, the newer of Camera's two images.
        assertEquals(2, g.gridView.getAdapter().getCount());
        assertEquals(1, g.gridView.getNumColumns());
        View row = g.gridView.getChildAt(0);
        assertEquals("Camera", ((TextView) row.findViewById(R.id.nameTextViewFromMediaChooserBucketRowView)).getText().toString());
        assertEquals(camera.getAbsolutePath(), ((TextView) row.findViewById(R.id.nameTextViewBucketPath)).getText().toString());
        ImageView cover = row.findViewById(R.id.imageViewFromMediaChooserBucketRowView);
        assertEquals(40, ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth());
        assertEquals("Trip", ((TextView) g.gridView.getChildAt(1).findViewById(R.id.nameTextViewFromMediaChooserBucketRowView)).getText().toString());
        assertEquals("GALLERY", g.titleText.getText().toString());

        ((View) cover.getParent()).performClick();
        TestSupport.idle();
        // A folder's images sort newest first, a (300) before b (100), in 2 columns. The title
        // becomes the folder name and the spinner is hidden.
        assertArrayEquals(new String[]{a, b}, gridPaths(g.gridView));
        assertEquals(2, g.gridView.getNumColumns());
        assertEquals("Camera", g.titleText.getText().toString());
        assertEquals(View.GONE, g.spinnerLayout.getVisibility());

        // Back from inside a folder returns to the folder list instead of finishing, and shows the
        // spinner again.
        g.onBackPressed();
        TestSupport.idle();
        assertEquals(2, g.gridView.getAdapter().getCount());
        assertEquals(1, g.gridView.getNumColumns());
        assertEquals("GALLERY", g.titleText.getText().toString());
        assertEquals(View.VISIBLE, g.spinnerLayout.getVisibility());

        // Spinner entry 0 is All Images, with all three sorted by date: a (300), c (200), b (100).
        g.gallerySpinner.setSelection(0);
        TestSupport.idle();
        assertArrayEquals(new String[]{a, c, b}, gridPaths(g.gridView));
        // From All Images, actionButton returns to the two-folder list without finishing.
        g.actionButton.performClick();
        TestSupport.idle();
        assertEquals(2, g.gridView.getAdapter().getCount());
        assertEquals("GALLERY", g.titleText.getText().toString());
        assertFalse(g.isFinishing());
    }

    /** At most two images in the strip; delete, highlight and drag to reorder. */
    @Test
    public void selectHighlightDragAndDelete() {
        GalleryActivityNew g = start();
        g.gallerySpinner.setSelection(0);
        TestSupport.idle();
        // In All Images order, the taps pick a, then c, then b. b is refused with a toast because
        // the selection holds at most two.
        tapImage(g, 0);
        tapImage(g, 1);
        tapImage(g, 2);
        assertEquals("You can only select 2 images.", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(a, c), FrameHelper.selectedImages);
        // The counter text keeps its leading space and says "Images" even for one image.
        assertEquals(" 2 Images", g.videoCounter.getText().toString());
        DynamicGridView strip = g.dynamicGrid;
        assertEquals(40, stripWidth(strip, 0));
        assertEquals(50, stripWidth(strip, 1));

        // Clicking cell 1 (image c) makes it the selected cell.
        strip.performItemClick(strip.getChildAt(1), 1, strip.getAdapter().getItemId(1));
        TestSupport.idle();
        assertEquals(Color.parseColor("#f3042b"), cellColor(strip, 1));
        assertEquals(Color.parseColor("#cccccc"), cellColor(strip, 0));

        View from = strip.getChildAt(0), to = strip.getChildAt(1);
        // Dragging from cell 0's centre to cell 1's swaps them. The list becomes c, a, the widths
        // follow as 50 then 40, and the moved cell ends up visible.
        touch(strip, MotionEvent.ACTION_DOWN, cx(from), cy(from));
        settle();
        touch(strip, MotionEvent.ACTION_MOVE, cx(to), cy(to));
        settle();
        touch(strip, MotionEvent.ACTION_UP, cx(to), cy(to));
        settle();
        assertEquals(Arrays.asList(c, a), FrameHelper.selectedImages);
        assertEquals(50, stripWidth(strip, 0));
        assertEquals(40, stripWidth(strip, 1));
        assertEquals(View.VISIBLE, strip.getChildAt(1).getVisibility());

        // Deleting cell 0 removes c, leaving a alone and setting the counter to one.
        strip.getChildAt(0).findViewById(R.id.imDeleteSeg).performClick();
        TestSupport.idle();
        assertEquals(Arrays.asList(a), FrameHelper.selectedImages);
        assertEquals(1, strip.getChildCount());
        assertEquals(40, stripWidth(strip, 0));
        assertEquals(" 1 Images", g.videoCounter.getText().toString());
    }

    /** Done needs two images; the size button grows and shrinks the strip. */
    @Test
    public void doneAndViewSize() {
        GalleryActivityNew g = start();
        int height = g.halfView.getLayoutParams().height;
        g.viewSizeButton.performClick();
        // Each click toggles halfView's height: the first adds 300 pixels and the second restores
        // the old value.
        assertEquals(height + 300, g.halfView.getLayoutParams().height);
        g.viewSizeButton.performClick();
        assertEquals(height, g.halfView.getLayoutParams().height);

        g.gallerySpinner.setSelection(0);
        TestSupport.idle();
        tapImage(g, 0);
        // With one image, Done only shows a toast. After a second image, Done finishes with
        // RESULT_OK.
        g.doneButton.performClick();
        assertEquals("please select minimum 2 Images", ShadowToast.getTextOfLatestToast());
        assertFalse(g.isFinishing());
        tapImage(g, 1);
        g.doneButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(g).getResultCode());
        assertTrue(g.isFinishing());
    }

    /** Deleting shifts or resets the selection; reorder moves items with their ids. */
    @Test
    public void stripDeleteAndReorderRules() {
        // The selection is filled before start, so the strip opens with a, b and c.
        FrameHelper.selectedImages.addAll(Arrays.asList(a, b, c));
        GalleryActivityNew g = start();
        DynamicGridView strip = g.dynamicGrid;
        long idA = g.gridAdapter.getItemId(0), idC = g.gridAdapter.getItemId(2);
        // reorder(0, 2) moves the first item to the end, so a, b, c becomes b, c, a. Each item's
        // id moves with it: a's id is now at 2 and c's at 1.
        g.gridAdapter.reorder(0, 2);
        assertEquals(Arrays.asList(b, c, a), FrameHelper.selectedImages);
        assertEquals(idA, g.gridAdapter.getItemId(2));
        assertEquals(idC, g.gridAdapter.getItemId(1));
        // A target of 3 is past the end of the three items, so the list stays b, c, a.
        g.gridAdapter.reorder(0, 3);
        assertEquals(Arrays.asList(b, c, a), FrameHelper.selectedImages);
        TestSupport.idle();

        g.viewSizeButton.performClick();
        TestSupport.idle();
        // Cell 2 (image a) is selected and then cell 0 (image b) is deleted. The list becomes c,
        // a, and selectedPosition shifts from 2 to 1 so the highlight stays on a.
        strip.performItemClick(strip.getChildAt(2), 2, strip.getAdapter().getItemId(2));
        strip.getChildAt(0).findViewById(R.id.imDeleteSeg).performClick();
        TestSupport.idle();
        assertEquals(Arrays.asList(c, a), FrameHelper.selectedImages);
        assertEquals(1, g.selectedPosition);
        assertEquals(Color.parseColor("#f3042b"), cellColor(strip, 1));
        // Deleting the selected cell itself leaves c alone and resets the selection to 0.
        strip.getChildAt(1).findViewById(R.id.imDeleteSeg).performClick();
        TestSupport.idle();
        assertEquals(Arrays.asList(c), FrameHelper.selectedImages);
        assertEquals(0, g.selectedPosition);
        assertEquals(Color.parseColor("#f3042b"), cellColor(strip, 0));
    }
}

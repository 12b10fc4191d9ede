/*
 * Exercises the saved-creations screens. ActivityImageOutput lists JPEGs from the
 * UniquePhotoFrames_Dual folder through the media store, and ActivityImageDisplay shows one image,
 * zooms it, shares it, deletes it and returns to the list. Images are written as real files and
 * registered as media rows through TestSupport. The list is read back from the static grid, and
 * results are carried between the two activities by hand through ShadowActivity. Media scans are
 * captured by ScannerShadow, so the test decides when a scan completes.
 */
package com.fenrevel.twoinonephotoframes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.fenrevel.twoinonephotoframes.imageoutput.ActivityImageDisplay;
import com.fenrevel.twoinonephotoframes.imageoutput.ActivityImageOutput;
import com.fenrevel.twoinonephotoframes.imageoutput.ZoomableImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.imagelist.ImageItem;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CreationsTest.ScannerShadow.class)
public class CreationsTest {
    private File saved;

    /**
     * Replaces MediaScannerConnection.scanFile so no scan runs by itself; each listener is queued,
     * and a test completes the scan by calling onScanCompleted itself.
     */
    @Implements(MediaScannerConnection.class)
    public static class ScannerShadow {
        /**
         * A LinkedBlockingQueue, so the test can wait for a listener with a timed poll; poll
         * returns the oldest listener first.
         */
        static final LinkedBlockingQueue<MediaScannerConnection.OnScanCompletedListener> scans = new LinkedBlockingQueue<>();

        @Implementation
        protected static void scanFile(Context c, String[] paths, String[] types, MediaScannerConnection.OnScanCompletedListener l) {
            scans.add(l);
        }
    }

    @Before
    public void setUp() {
        TestSupport.reset();
        // The external-storage folder whose images the output screen is expected to list; images
        // anywhere else must be ignored.
        saved = new File(Environment.getExternalStorageDirectory(), "UniquePhotoFrames_Dual");
    }

    /**
     * Writes a red JPEG of w by h into dir and adds a media row for it with the given date and the
     * folder's name. It returns the absolute path, because that is what the grid items and the
     * display intent carry.
     */
    private String add(File dir, String name, int w, int h, long date) throws Exception {
        File f = TestSupport.jpeg(dir, name, w, h, Color.RED);
        TestSupport.addImage(f, date, 9, dir.getName());
        return f.getAbsolutePath();
    }

    /**
     * Builds the output activity and runs it to resumed, then idles so posted work has run before
     * the grid is read.
     */
    private ActivityImageOutput output() {
        ActivityImageOutput out = Robolectric.buildActivity(ActivityImageOutput.class).setup().get();
        TestSupport.idle();
        return out;
    }

    private String[] listed() {
        // The grid is a static field of ActivityImageOutput, so it refers to the most recently
        // built activity.
        GridView grid = ActivityImageOutput.gridView;
        String[] paths = new String[grid.getAdapter().getCount()];
        for (int i = 0; i < paths.length; i++) paths[i] = ((ImageItem) grid.getAdapter().getItem(i)).path;
        return paths;
    }

    /**
     * The output screen stores its item count under videoCount in the cevideosettings preferences;
     * -1 means nothing was written.
     */
    private int videoCount() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("cevideosettings", 0).getInt("videoCount", -1);
    }

    /**
     * Clicks the grid child at position, also passing position as the item id, and returns the
     * startActivityForResult call that the click caused.
     */
    private ShadowActivity.IntentForResult open(ActivityImageOutput out, int position) {
        GridView grid = ActivityImageOutput.gridView;
        grid.performItemClick(grid.getChildAt(position), position, position);
        return shadowOf(out).getNextStartedActivityForResult();
    }

    /**
     * Sends one touch event whose pointers are given as x,y pairs, with ids 0, 1, ... in order;
     * for example (110,110,210,210) makes pointer 0 at (110,110) and pointer 1 at (210,210).
     */
    private void pinch(View v, int action, float... xy) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[props.length];
        for (int i = 0; i < props.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, props.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        v.dispatchTouchEvent(e);
        // The event comes from the MotionEvent pool, so it is recycled once it has been
        // dispatched.
        e.recycle();
    }

    /** Saved images newest first, the count stored, the empty view, a tap opens the display. */
    @Test
    public void listsSavedImagesNewestFirst() throws Exception {
        // First build on an empty folder, before any image has been added.
        output();
        assertEquals(View.VISIBLE, ActivityImageOutput.emptyView.getVisibility());
        assertEquals("No Image Found.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, videoCount());

        String older = add(saved, "older.jpg", 40, 30, 100);
        String newer = add(saved, "newer.jpg", 40, 30, 200);
        // Two distractors, both newer than the saved images: a JPEG in another folder, and a
        // zero-length file inside the saved folder. Neither may appear, so only two paths and a
        // stored count of 2 remain.
        add(new File(Environment.getExternalStorageDirectory(), "Other"), "other.jpg", 40, 30, 300);
        File empty = new File(saved, "empty.jpg");
        empty.createNewFile();
        TestSupport.addImage(empty, 400, 9, "UniquePhotoFrames_Dual");
        ActivityImageOutput out = output();
        // The order follows the date passed to add: newer (200) comes before older (100).
        assertArrayEquals(new String[]{newer, older}, listed());
        assertEquals(View.GONE, ActivityImageOutput.emptyView.getVisibility());
        assertEquals(2, videoCount());

        // Position 1 is the older image, because the list is sorted newest first.
        ShadowActivity.IntentForResult started = open(out, 1);
        assertEquals(ActivityImageDisplay.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(3333, started.requestCode);
        assertEquals(older, started.intent.getStringExtra("imagePath"));
    }

    /** The image fitted and rotated, pinch zoom (lifting the second finger ends it), share, delete with reload, home. */
    @Test
    public void displayZoomShareDeleteAndHome() throws Exception {
        String keep = add(saved, "keep.jpg", 40, 30, 100);
        String path = add(saved, "photo.jpg", 640, 320, 200);
        // The 640x320 photo is tagged rotate 90, so the display turns it upright to portrait sides
        // and shows it at half size, 160x320.
        ExifInterface exif = new ExifInterface(path);
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + ExifInterface.ORIENTATION_ROTATE_90);
        exif.saveAttributes();
        ActivityImageOutput out = output();
        // Position 0 is photo.jpg, the newer of the two images.
        ShadowActivity.IntentForResult started = open(out, 0);
        ActivityImageDisplay display = Robolectric.buildActivity(ActivityImageDisplay.class, started.intent).setup().get();
        TestSupport.idle();

        ZoomableImageView image = display.findViewById(R.id.image);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(160, shown.getWidth());
        assertEquals(320, shown.getHeight());
        float[] before = new float[9], after = new float[9];
        image.getImageMatrix().getValues(before);
        // The initial matrix scale fits the 160x320 bitmap inside the view, using the smaller of
        // the width and height ratios.
        assertEquals(Math.min(image.getWidth() / 160f, image.getHeight() / 320f), before[0], 0.01f);
        // First finger down, then a second finger at (210,210). Both then move apart in two steps,
        // so their spacing grows from 100 to 300 on each axis, and the scale must rise by more
        // than 1.2.
        pinch(image, MotionEvent.ACTION_DOWN, 110, 110);
        pinch(image, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 110, 110, 210, 210);
        pinch(image, MotionEvent.ACTION_MOVE, 60, 60, 260, 260);
        pinch(image, MotionEvent.ACTION_MOVE, 10, 10, 310, 310);
        image.getImageMatrix().getValues(after);
        assertTrue(after[0] > before[0] * 1.2f);
        // Lifting the second finger ends the pinch, so the one-finger move afterwards must leave
        // every matrix value exactly as it was.
        pinch(image, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 10, 310, 310);
        pinch(image, MotionEvent.ACTION_MOVE, 60, 60);
        image.getImageMatrix().getValues(before);
        assertArrayEquals(after, before, 0f);

        display.findViewById(R.id.llBtnShare).performClick();
        // Share goes through a chooser that wraps an ACTION_SEND intent carrying a file Uri of the
        // image.
        Intent chooser = shadowOf(display).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(new File(path)), send.getParcelableExtra(Intent.EXTRA_STREAM));

        display.findViewById(R.id.llBtnDelete).performClick();
        // Button -1 is DialogInterface.BUTTON_POSITIVE, which confirms the delete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
        TestSupport.idle();
        assertFalse(new File(path).exists());
        // The media row for the path must be gone, not only the file.
        Cursor rows = display.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, "_data=?", new String[]{path}, null);
        assertEquals(0, rows.getCount());
        rows.close();
        // The scan requested for the deleted path is completed by hand, waiting up to 10 seconds
        // for its listener. After that, the display is finishing with RESULT_OK and flagVal 1.
        ScannerShadow.scans.poll(10, TimeUnit.SECONDS).onScanCompleted(path, null);
        assertTrue(display.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(display).getResultCode());
        Intent result = shadowOf(display).getResultIntent();
        assertEquals(1, result.getIntExtra("flagVal", 0));
        // The result is delivered to the output activity by hand; flagVal 1 makes it reload,
        // leaving only keep.jpg.
        shadowOf(out).receiveResult(started.intent, Activity.RESULT_OK, result);
        TestSupport.idle();
        assertArrayEquals(new String[]{keep}, listed());

        started = open(out, 0);
        display = Robolectric.buildActivity(ActivityImageDisplay.class, started.intent).setup().get();
        // Home returns flagVal 2, which makes the output activity finish as well once the result
        // is delivered.
        display.findViewById(R.id.llBtnHome).performClick();
        assertTrue(display.isFinishing());
        result = shadowOf(display).getResultIntent();
        assertEquals(2, result.getIntExtra("flagVal", 0));
        assertFalse(out.isFinishing());
        shadowOf(out).receiveResult(started.intent, shadowOf(display).getResultCode(), result);
        assertTrue(out.isFinishing());
    }
}

/*
 * Drives the editing tools of ActivityFrameDecorator: flipping and swapping the two photos,
 * sticker and text overlays, and saving the edited area. Each test builds the activity on the
 * frm_love01 frame and puts photo paths into the static FrameHelper.selectedImages. It then
 * delivers the image-picker result by hand and works the views through clicks and synthesized
 * touches. Assertions read the activity's fields directly and use Robolectric shadows to see how
 * bitmaps were created, which toast and dialog came last, and which paths were handed to the media
 * scanner.
 */
package com.fenrevel.twoinonephotoframes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import app.frame.ColorPickerView;
import app.frame.FrameHelper;
import app.frame.overlay.StickerOverlayView;
import app.frame.overlay.TextOverlayView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DecoratorEditTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * Builds and resumes the decorator for frame frm_love01 named Love, then idles so posted
     * layout work is finished.
     */
    private static ActivityFrameDecorator start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityFrameDecorator.class)
                .putExtra("frameId", R.drawable.frm_love01).putExtra("frameName", "Love");
        ActivityFrameDecorator a = Robolectric.buildActivity(ActivityFrameDecorator.class, intent).setup().get();
        TestSupport.idle();
        return a;
    }

    /**
     * Fills the static FrameHelper.selectedImages before clicking the image button, then answers
     * request 1111 with RESULT_OK and no intent. Because the result carries nothing, the photos
     * can only come from that static list.
     */
    private static ActivityFrameDecorator withPhotos(String... paths) {
        ActivityFrameDecorator a = start();
        FrameHelper.selectedImages.addAll(Arrays.asList(paths));
        a.imageButton.performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1111, started.requestCode);
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, null);
        return a;
    }

    /**
     * Writes an 80x40 solid-colour JPEG in the cache dir and returns its path.
     */
    private static String jpeg(String name, int color) throws Exception {
        return TestSupport.jpeg(RuntimeEnvironment.getApplication().getCacheDir(), name, 80, 40, color).getPath();
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Single-pointer event with down and event times of 0 and no meta state.
     */
    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * A single move, so the whole offset is applied in one step.
     */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        touch(view, MotionEvent.ACTION_MOVE, x1, y1);
        touch(view, MotionEvent.ACTION_UP, x1, y1);
    }

    /**
     * Opens the add-text dialog, types the text and presses OK. It returns the dialog so the
     * caller can check whether it closed.
     */
    private static Dialog addText(ActivityFrameDecorator a, String text) {
        a.textButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edTxtInput)).setText(text);
        dialog.findViewById(R.id.btnAddTxtOk).performClick();
        return dialog;
    }

    /** The flip dialog mirrors or flips photo 1 or 2, shows the result and closes; flipBitmap's other types give null. */
    @Test
    public void flipDialogMirrorsAndFlipsEachPhoto() throws Exception {
        ActivityFrameDecorator a = withPhotos(jpeg("a.jpg", Color.RED), jpeg("b.jpg", Color.BLUE));
        // Each row holds the button id, the photo number, and where the point (1,1) must land
        // under the flip matrix: (-1,1) is a horizontal mirror and (1,-1) a vertical flip.
        int[][] cases = {{R.id.flipHorizontal1, 1, -1, 1}, {R.id.flipVertical1, 1, 1, -1},
                {R.id.flipHorizontal2, 2, -1, 1}, {R.id.flipVertical2, 2, 1, -1}};
        for (int[] c : cases) {
            // before is the bitmap the flip starts from; other must still be the same object after
            // the flip.
            Bitmap before = c[1] == 1 ? a.scaledPhoto1 : a.scaledPhoto2;
            Bitmap other = c[1] == 1 ? a.scaledPhoto2 : a.scaledPhoto1;
            a.flipButton.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(c[0]).performClick();
            assertFalse(dialog.isShowing());
            Bitmap after = c[1] == 1 ? a.scaledPhoto1 : a.scaledPhoto2;
            assertSame(after, shown(c[1] == 1 ? a.mainImage1 : a.mainImage2));
            assertSame(other, c[1] == 1 ? a.scaledPhoto2 : a.scaledPhoto1);
            // The bitmap shadow records the source and matrix used to create the new bitmap, so
            // the flip is checked by mapping (1,1) through that matrix rather than by reading
            // pixels. A mirror keeps the width and height.
            assertSame(before, shadowOf(after).getCreatedFromBitmap());
            assertEquals(before.getWidth(), after.getWidth());
            assertEquals(before.getHeight(), after.getHeight());
            float[] point = {1, 1};
            shadowOf(after).getCreatedFromMatrix().mapPoints(point);
            assertArrayEquals(new float[]{c[2], c[3]}, point, 0f);
        }
        assertNull(a.flipBitmap(a.scaledPhoto1, 0));
        assertNull(a.flipBitmap(a.scaledPhoto1, 3));
    }

    /** Swap exchanges the photos, their views and paths; with no or one photo nothing changes. */
    @Test
    public void swapExchangesPhotosAndPaths() throws Exception {
        // A swap with no photos loaded leaves the fields null and the selection empty.
        ActivityFrameDecorator empty = start();
        empty.swapButton.performClick();
        assertNull(empty.scaledPhoto1);
        assertNull(empty.photoPath1);
        assertTrue(FrameHelper.selectedImages.isEmpty());

        String p1 = jpeg("a.jpg", Color.RED), p2 = jpeg("b.jpg", Color.BLUE);
        ActivityFrameDecorator a = withPhotos(p1, p2);
        // The same bitmap objects change places, along with the shown drawables, the paths and the
        // order in selectedImages.
        Bitmap b1 = a.scaledPhoto1, b2 = a.scaledPhoto2;
        a.swapButton.performClick();
        assertSame(b2, a.scaledPhoto1);
        assertSame(b1, a.scaledPhoto2);
        assertSame(b2, shown(a.mainImage1));
        assertSame(b1, shown(a.mainImage2));
        assertEquals(p2, a.photoPath1);
        assertEquals(p1, a.photoPath2);
        assertEquals(Arrays.asList(p2, p1), FrameHelper.selectedImages);

        // Cleared by hand because the static list still holds p2 and p1 from the swap above.
        FrameHelper.selectedImages.clear();
        // A path with no file behind it loads no second photo. With one photo, swap must change
        // nothing, including the selection order.
        String missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg").getPath();
        ActivityFrameDecorator one = withPhotos(p1, missing);
        Bitmap only = one.scaledPhoto1;
        assertNull(one.scaledPhoto2);
        one.swapButton.performClick();
        assertSame(only, one.scaledPhoto1);
        assertEquals(p1, one.photoPath1);
        assertEquals(Arrays.asList(p1, missing), FrameHelper.selectedImages);
    }

    /** A bar of 35 stickers; up to five overlays that can be selected, dragged, scaled/rotated and deleted, freeing the slot. */
    @Test
    public void stickersAddSelectMoveScaleAndDelete() {
        ActivityFrameDecorator a = start();
        a.stickersButton.performClick();
        assertEquals(View.VISIBLE, a.llStickerBar.getVisibility());
        ViewGroup bar = a.stickerListView.container;
        // The bar holds 35 sticker items. Six clicks fill the five overlay slots, and the sixth is
        // refused with a toast.
        assertEquals(35, bar.getChildCount());
        for (int i = 0; i < 6; i++) bar.getChildAt(i).performClick();
        assertEquals("You can apply only 5 sticker", ShadowToast.getTextOfLatestToast());
        StickerOverlayView[] o = {a.overlay1, a.overlay2, a.overlay3, a.overlay4, a.overlay5};
        assertEquals(5, a.stickerViewFrameLayout.getChildCount());
        // Overlays are added to the frame layout in slot order, so child i is overlay i+1.
        for (int i = 0; i < 5; i++) assertSame(o[i], a.stickerViewFrameLayout.getChildAt(i));
        // Idled so the overlays are laid out before their positions and screen locations are read.
        TestSupport.idle();

        StickerOverlayView s = o[1];
        float x = s.getX(), y = s.getY();
        // Dragging the sticker image selects that overlay, so only its handles are shown, and
        // moves it by the touch offset, (30,20) here.
        drag(s.imageView, 10, 10, 40, 30);
        for (StickerOverlayView each : o) {
            int shown = each == s ? View.VISIBLE : View.GONE;
            assertEquals(shown, each.deleteHandle.getVisibility());
            assertEquals(shown, each.scaleHandle.getVisibility());
        }
        assertEquals(x + 30, s.getX(), 0.01f);
        assertEquals(y + 20, s.getY(), 0.01f);

        // The scale handle is dragged around the overlay's centre, from offset (dx,dy) to
        // (-2dy,2dx). That is twice as far and turned 90 degrees, so the overlay must end at scale
        // 2 and rotation 90; for example, an offset of (50,50) ends at (-100,100).
        int[] at = new int[2];
        s.getLocationOnScreen(at);
        float cx = at[0] + s.getWidth() / 2f, cy = at[1] + s.getHeight() / 2f;
        s.scaleHandle.getLocationOnScreen(at);
        float dx = at[0] + s.scaleHandle.getWidth() / 2f - cx, dy = at[1] + s.scaleHandle.getHeight() / 2f - cy;
        drag(s.scaleHandle, cx + dx, cy + dy, cx - 2 * dy, cy + 2 * dx);
        assertEquals(2f, s.getScaleX(), 0.01f);
        assertEquals(2f, s.getScaleY(), 0.01f);
        assertEquals(90f, s.getRotation(), 0.01f);

        // Deleting overlay 3 clears its field and removes it from the layout. The next sticker
        // picked reuses slot 3 with a new overlay showing the drawable of bar item 6, s7.
        o[2].deleteHandle.performClick();
        assertNull(a.overlay3);
        assertEquals(4, a.stickerViewFrameLayout.getChildCount());
        bar.getChildAt(6).performClick();
        assertNotSame(o[2], a.overlay3);
        assertEquals(3, a.overlay3.slot);
        assertSame(a.stickerViewFrameLayout, a.overlay3.getParent());
        assertEquals(R.drawable.s7, shadowOf(a.overlay3.imageView.getDrawable()).getCreatedFromResId());
    }

    /** Texts: blank input ignored, at most five, colour picker and fonts act on the selected one, move and delete. */
    @Test
    public void textsAddColourFontMoveAndDelete() {
        ActivityFrameDecorator a = start();
        // Input of spaces only keeps the dialog open and adds nothing; " Hello " is stored trimmed
        // to Hello.
        Dialog dialog = addText(a, "   ");
        assertTrue(dialog.isShowing());
        assertEquals(0, a.txtViewFrameLayout.getChildCount());
        ((EditText) dialog.findViewById(R.id.edTxtInput)).setText(" Hello ");
        dialog.findViewById(R.id.btnAddTxtOk).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Hello", a.textView1.textView.getText().toString());
        for (int i = 2; i <= 5; i++) addText(a, "T" + i);
        TextOverlayView[] t = {a.textView1, a.textView2, a.textView3, a.textView4, a.textView5};
        assertEquals(5, a.txtViewFrameLayout.getChildCount());
        // The sixth text is refused with a toast and no new dialog appears; the latest dialog is
        // still the one already closed.
        a.textButton.performClick();
        assertEquals("You can apply only 5 Text", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.idle();

        // The colour picker is the first child of textColorLayout. Its margin, width and height
        // fields give the drawing area, and middle is that area's vertical centre.
        ColorPickerView picker = (ColorPickerView) a.textColorLayout.getChildAt(0);
        float middle = picker.margin + picker.height / 2;
        // Tapping a text selects it: textSlot becomes its one-based slot, and only its delete
        // handle shows.
        tap(t[1].textView, 5, 5);
        assertEquals(2, a.textSlot);
        assertEquals(View.VISIBLE, t[1].deleteHandle.getVisibility());
        assertEquals(View.GONE, t[4].deleteHandle.getVisibility());
        // At 2.5/7 of the picker's width the colour is rgb(255,127,0). It goes only to the
        // selected text, while text 1 keeps black.
        tap(picker, picker.margin + picker.width * 2.5f / 7, middle);
        assertEquals(Color.rgb(255, 127, 0), t[1].textView.getCurrentTextColor());
        assertEquals(Color.BLACK, t[0].textView.getCurrentTextColor());

        float x = t[0].getX(), y = t[0].getY();
        // Dragging text 1 also selects it, so textSlot becomes 1.
        drag(t[0].textView, 5, 5, 25, 45);
        assertEquals(1, a.textSlot);
        assertEquals(x + 20, t[0].getX(), 0.01f);
        assertEquals(y + 40, t[0].getY(), 0.01f);
        // A tap outside the picker's area, at (-5,-5), gives white.
        tap(picker, -5, -5);
        assertEquals(Color.WHITE, t[0].textView.getCurrentTextColor());
        assertEquals(Color.rgb(255, 127, 0), t[1].textView.getCurrentTextColor());

        Typeface second = t[1].textView.getTypeface();
        // Each of the 15 font buttons puts its own typeface on the selected text 1, while text 2
        // keeps the typeface it had.
        for (int i = 0; i < 15; i++) {
            Button font = (Button) ((ViewGroup) a.textFontLayout.getChildAt(i)).getChildAt(0);
            font.performClick();
            assertSame(font.getTypeface(), t[0].textView.getTypeface());
        }
        assertSame(second, t[1].textView.getTypeface());

        // Deleting text 2 frees slot 2, so the next text added fills it and brings the layout back
        // to five children.
        t[1].deleteHandle.performClick();
        assertNull(a.textView2);
        assertEquals(4, a.txtViewFrameLayout.getChildCount());
        addText(a, "Again");
        assertEquals(2, a.textView2.slot);
        assertEquals("Again", a.textView2.textView.getText().toString());
        assertEquals(5, a.txtViewFrameLayout.getChildCount());
    }

    /** Save hides handles and bars and writes the frame-sized editing area as a JPEG, toasts its path and asks for a media scan. */
    @Test
    public void saveWritesEditingAreaAsJpeg() throws Exception {
        ActivityFrameDecorator a = withPhotos(jpeg("a.jpg", Color.RED), jpeg("b.jpg", Color.BLUE));
        // A text and a sticker are added and the text is selected, so handles and bars are visible
        // before the save.
        addText(a, "Hi");
        a.stickersButton.performClick();
        a.stickerListView.container.getChildAt(0).performClick();
        tap(a.textView1.textView, 5, 5);
        TestSupport.idle();
        assertEquals(View.VISIBLE, a.textOptionsBar.getVisibility());
        assertEquals(View.VISIBLE, a.textView1.deleteHandle.getVisibility());

        // The save is checked without idling, so the file, the toast and the scan request must all
        // exist as soon as the click returns.
        a.saveButton.performClick();
        assertEquals(View.GONE, a.llStickerBar.getVisibility());
        assertEquals(View.GONE, a.textOptionsBar.getVisibility());
        assertEquals(View.GONE, a.overlay1.deleteHandle.getVisibility());
        assertEquals(View.GONE, a.overlay1.scaleHandle.getVisibility());
        assertEquals(View.GONE, a.textView1.deleteHandle.getVisibility());
        // The folder must hold exactly one file, the JPEG just written; its path appears in the
        // toast and among the scanner's saved paths.
        File[] files = new File(Environment.getExternalStorageDirectory(), "UniquePhotoFrames_Dual").listFiles();
        assertEquals(1, files.length);
        String path = files[0].getPath();
        assertTrue(path.endsWith(".jpg"));
        assertEquals("Image Saved: " + path, ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(a.frameBitmap.getWidth(), saved.getWidth());
        assertEquals(a.frameBitmap.getHeight(), saved.getHeight());
    }

    /** Save errors: an unwritable folder and a landscape screen, whose frame is too tall for the drawing cache, report "Image not saved." */
    @Test
    public void saveFailuresAreReported() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "UniquePhotoFrames_Dual");
        // A plain file takes the folder's name, so the save has nowhere to write; a toast reports
        // it and savedPath stays null.
        assertTrue(folder.createNewFile());
        ActivityFrameDecorator a = start();
        a.saveButton.performClick();
        assertEquals("Image not saved.", ShadowToast.getTextOfLatestToast());
        assertNull(a.savedPath);
        assertTrue(folder.delete());
        // The new qualifiers apply to activities built afterwards, so start() makes a fresh
        // decorator on the wide screen.
        RuntimeEnvironment.setQualifiers("w891dp-h411dp");
        start().saveButton.performClick();
        assertEquals("Image not saved.", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Covers ActivityFrameDecorator's handling of frames, photos and borders, and its static helpers
 * fitBitmap and getExifRotation, plus BitmapLoader. setUp builds the activity on frm_love01 after
 * TestSupport.reset. Small helpers click views, tap strip items, read colours and margins, and
 * dispatch multi-pointer events. Photos are real JPEGs in a temporary folder carrying an EXIF
 * orientation tag, handed over through FrameHelper.selectedImages and a picker result delivered by
 * hand. The strip and unlock tests also set static fields of AdFill, ActivityMainLauncher and
 * ActivityFrames, and read FrameUnlockPrefs.
 */
package com.fenrevel.twoinonephotoframes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.*;
import android.media.ExifInterface;
import android.net.*;
import android.view.*;
import android.widget.*;

import com.fenrevel.twoinonephotoframes.frames.ActivityFrames;
import com.fenrevel.twoinonephotoframes.inputmultyvideo.gallery.GalleryActivityNew;
import com.google.android.gms.ads.AdFill;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.frame.BitmapLoader;
import app.frame.ColorPickerView;
import app.frame.FrameHelper;
import app.frame.FrameUnlockPrefs;

import static android.media.ExifInterface.*;
import static android.view.MotionEvent.*;
import static app.frame.BitmapLoader.ScaleMode.FIT;
import static com.fenrevel.twoinonephotoframes.ActivityFrameDecorator.fitBitmap;
import static com.fenrevel.twoinonephotoframes.ActivityFrameDecorator.getExifRotation;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DecoratorTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private ActivityFrameDecorator a;

    /**
     * Also called inside opensOnIntentFrame after the qualifiers change, to rebuild the activity
     * for the new screen.
     */
    @Before
    public void setUp() {
        TestSupport.reset();
        a = Robolectric.buildActivity(ActivityFrameDecorator.class, new Intent(RuntimeEnvironment.getApplication(),
                ActivityFrameDecorator.class).putExtra("frameId", R.drawable.frm_love01).putExtra("frameName", "Love")).setup().get();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
    }

    private void tap(int pos) {
        a.frameList.container.getChildAt(pos).performClick();
    }

    /**
     * Colours are read from a ColorDrawable background; any other background type fails with a
     * ClassCastException.
     */
    private int color(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    private View item(int pos, int id) {
        return a.frameList.container.getChildAt(pos).findViewById(id);
    }

    private Bitmap frame() {
        return ((BitmapDrawable) a.backgroundImage.getBackground()).getBitmap();
    }

    private Bitmap res(int id) {
        return BitmapFactory.decodeResource(a.getResources(), id);
    }

    private String sizeText() {
        return ((TextView) a.findViewById(R.id.borderSizeTxt)).getText().toString();
    }

    /**
     * The border size shows up as the left margin of the inner editing layout.
     */
    private int margin() {
        return ((RelativeLayout.LayoutParams) a.findViewById(R.id.allEditingLayoutInner).getLayoutParams()).leftMargin;
    }

    /**
     * Writes a red w by h JPEG in the temporary folder and sets its EXIF orientation tag to the
     * given value.
     */
    private File photo(String name, int w, int h, int orientation) throws Exception {
        File f = TestSupport.jpeg(tmp.getRoot(), name, w, h, Color.RED);
        ExifInterface exif = new ExifInterface(f.getPath());
        exif.setAttribute(TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return f;
    }

    /**
     * Clicks the image button and queues a 200x200 upright photo and a 300x200 photo tagged rotate
     * 90, then answers the picker with RESULT_OK. It returns the started request so callers can
     * check its target and code.
     */
    private IntentForResult pickPhotos() throws Exception {
        click(R.id.llBtnImage);
        IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        FrameHelper.selectedImages.add(photo("a.jpg", 200, 200, ORIENTATION_NORMAL).getPath());
        FrameHelper.selectedImages.add(photo("b.jpg", 300, 200, ORIENTATION_ROTATE_90).getPath());
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        return started;
    }

    /**
     * Opens the frame bar and taps item 7, the first item the strip marks as locked.
     */
    private Dialog tapLocked() {
        click(R.id.llBtnPhotoFrame);
        tap(7);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Dispatches one event with a pointer for each x,y pair, ids in order, all at time 0.
     */
    private void touch(View v, int action, float... xy) {
        int n = xy.length / 2;
        PointerProperties[] props = new PointerProperties[n];
        PointerCoords[] coords = new PointerCoords[n];
        for (int p = 0; p < n; p++) {
            (props[p] = new PointerProperties()).id = p;
            (coords[p] = new PointerCoords()).x = xy[2 * p];
            coords[p].y = xy[2 * p + 1];
        }
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * Compares all nine matrix values with a tolerance of 0.01.
     */
    private void assertMatrix(Matrix expected, ImageView v) {
        float[] e = new float[9], got = new float[9];
        expected.getValues(e);
        v.getImageMatrix().getValues(got);
        assertArrayEquals(e, got, 0.01f);
    }

    /** Opens on the intent's frame at screen width, the editing area as high as the frame, white border of size 0. */
    @Test
    public void opensOnIntentFrame() {
        // The frame is scaled to screen width, and its height follows the resource's aspect with
        // integer division; for example, a 1080-wide screen and a 600x900 resource give
        // 1080*900/600 = 1620.
        int w = a.getResources().getDisplayMetrics().widthPixels;
        assertEquals(w, frame().getWidth());
        Bitmap res = res(R.drawable.frm_love01);
        assertEquals(w * res.getHeight() / res.getWidth(), frame().getHeight());
        assertEquals(res.getPixel(2, 2), frame().getPixel(9, 9));
        assertEquals(Color.WHITE, color(a.findViewById(R.id.allEditingLayout)));
        assertEquals("0", sizeText());
        // The screens used are the empty qualifier, a tall xxhdpi phone, and a screen as many dp
        // wide as the resource is pixels. On each, the activity is rebuilt and idled before the
        // frame bitmap and layout heights are read.
        for (String screen : new String[]{"", "w411dp-h891dp-xxhdpi", "w" + res.getWidth() + "dp"}) {
            RuntimeEnvironment.setQualifiers(screen);
            setUp();
            TestSupport.idle();
            assertFalse(a.frameBitmap.isRecycled());
            assertEquals(a.frameBitmap.getHeight(), a.allEditingLayout.getHeight());
            assertEquals(a.frameBitmap.getHeight(), a.backgroundImage.getHeight());
        }
    }

    /** Image button opens the gallery; both photos show fitted in half the frame, EXIF 90 rotated. */
    @Test
    public void imageButtonLoadsBothPhotos() throws Exception {
        IntentForResult started = pickPhotos();
        assertEquals(GalleryActivityNew.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1111, started.requestCode);
        // Each photo is fitted into the full width and half the frame height.
        int w = a.backgroundImage.getWidth(), h = a.backgroundImage.getHeight() / 2;
        Bitmap shown = null;
        // mainImage1 is checked last, so shown ends as its bitmap and can be compared with
        // scaledPhoto1.
        for (ImageView v : new ImageView[]{a.mainImage2, a.mainImage1}) {
            shown = ((BitmapDrawable) v.getDrawable()).getBitmap();
            assertEquals(w, shown.getWidth());
            assertEquals(h, shown.getHeight());
        }
        assertSame(a.scaledPhoto1, shown);
        // Photo 1 is square, so fitted into w by h it fills an h by h square centred horizontally
        // from left = (w-h)/2. For w 1080 and h 800, left is 140: opaque at x 142 and transparent
        // at 138.
        int left = (w - h) / 2;
        assertEquals(255, Color.alpha(shown.getPixel(left + 2, h / 2)));
        assertEquals(0, Color.alpha(shown.getPixel(left - 2, h / 2)));
        // Photo 2, 300x200 tagged rotate 90, is held as 200x300 before fitting.
        assertEquals(200, a.photo2.getWidth());
        assertEquals(300, a.photo2.getHeight());
    }

    /** Drag, pinch and two-finger rotate move each photo's own matrix. */
    @Test
    public void dragPinchRotate() throws Exception {
        pickPhotos();
        ImageView v1 = a.mainImage1, v2 = a.mainImage2;
        // A one-finger drag of (30,20) translates only photo 1's matrix; photo 2's matrix stays
        // the identity.
        touch(v1, ACTION_DOWN, 10, 10);
        touch(v1, ACTION_MOVE, 40, 30);
        touch(v1, ACTION_UP, 40, 30);
        Matrix m = new Matrix();
        m.setTranslate(30, 20);
        assertMatrix(m, v1);
        assertMatrix(new Matrix(), v2);
        // Two fingers 100 apart move to 150 apart, so a scale of 1.5 is posted about their
        // starting midpoint (150,100), after the drag translate.
        touch(v1, ACTION_DOWN, 100, 100);
        touch(v1, ACTION_POINTER_DOWN | (1 << ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        touch(v1, ACTION_MOVE, 100, 100, 250, 100);
        m.postScale(1.5f, 1.5f, 150, 100);
        assertMatrix(m, v1);
        // The second finger moves from (250,100) to (100,0), straight above the first. The spacing
        // is back to 100, so the scale is 1, and the finger line turns from 0 to -90 degrees. The
        // expected matrix is therefore the drag translate followed by -90 degrees about the view
        // centre.
        touch(v1, ACTION_MOVE, 100, 100, 100, 0);
        m.setTranslate(30, 20);
        m.postRotate(-90, v1.getMeasuredWidth() / 2, v1.getMeasuredHeight() / 2);
        assertMatrix(m, v1);
        // Photo 1's gesture never received an up event, yet photo 2 still gets its own translate
        // while photo 1 keeps its matrix.
        touch(v2, ACTION_DOWN, 0, 0);
        touch(v2, ACTION_MOVE, -5, 15);
        Matrix m2 = new Matrix();
        m2.setTranslate(-5, 15);
        assertMatrix(m2, v2);
        assertMatrix(m, v1);
    }

    /** Strip of the category (current, locked marked); a tap applies a frame; every 5th change shows the interstitial. */
    @Test
    public void frameStripAppliesFrameAndOffersInterstitial() {
        // Sets AdFill.interstitial and fills ActivityMainLauncher.interstitialAd with a new
        // b.d.b.a.a.h for this activity, calls its b with a built request, then idles. The loop
        // relies on a() being true before each of the five taps and false after the fifth.
        AdFill.interstitial = true;
        ActivityMainLauncher.interstitialAd = new b.d.b.a.a.h(a);
        ActivityMainLauncher.interstitialAd.b(new b.d.b.a.a.d.a_2().a());
        TestSupport.idle();
        click(R.id.llBtnPhotoFrame);
        assertEquals(View.VISIBLE, a.findViewById(R.id.llFrameBar).getVisibility());
        // Thirteen items: the twelve frames of the category, with an add_new_cat item last.
        assertEquals(13, a.frameList.container.getChildCount());
        assertEquals(R.drawable.add_new_cat, ActivityFrameDecorator.frameItems.get(12).frameId);
        for (int p = 0; p < 12; p++) {
            // The current frame, item 0, has a green border and the rest white; items 7 to 11 show
            // a lock.
            assertEquals(p == 0 ? Color.GREEN : Color.WHITE, color(item(p, R.id.frmBorder)));
            assertEquals(p >= 7 ? View.VISIBLE : View.GONE, item(p, R.id.layoutLock).getVisibility());
        }
        // Frames 1 to 5 are applied in turn; each one replaces the background drawable and moves
        // the green border to its own item.
        for (int p = 1; p <= 5; p++) {
            assertTrue(ActivityMainLauncher.interstitialAd.a());
            Drawable before = a.backgroundImage.getBackground();
            tap(p);
            assertEquals(ActivityFrameDecorator.frameItems.get(p).frameId, a.frameId);
            assertNotSame(before, a.backgroundImage.getBackground());
            assertEquals(Color.GREEN, color(item(p, R.id.frmBorder)));
            assertEquals(Color.WHITE, color(item(0, R.id.frmBorder)));
        }
        assertFalse(ActivityMainLauncher.interstitialAd.a());
    }

    /** The strip's last item opens the frame picker; its OK result applies the chosen frame. */
    @Test
    public void lastItemOpensFramePicker() {
        click(R.id.llBtnPhotoFrame);
        // Item 12, the add_new_cat item, starts ActivityFrames with request 1122.
        tap(12);
        IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ActivityFrames.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1122, started.requestCode);
        // The chosen frame arrives through the static ActivityFrames.selectedFrameRes, not through
        // the result intent. The old value is restored so later tests see it unchanged.
        int oldRes = ActivityFrames.selectedFrameRes;
        ActivityFrames.selectedFrameRes = R.drawable.frm_flower01;
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        ActivityFrames.selectedFrameRes = oldRes;
        assertEquals(R.drawable.frm_flower01, a.frameId);
        assertEquals(res(R.drawable.frm_flower01).getPixel(2, 2), frame().getPixel(9, 9));
    }

    /** A locked frame asks to unlock; the rewarded ad unlocks and applies it. */
    @Test
    public void lockedFrameUnlocksByRewardedAd() {
        // With the rewarded flag set, tapping locked item 7 only shows the dialog; the frame stays
        // frm_love01.
        AdFill.rewarded = true;
        Dialog dialog = tapLocked();
        assertTrue(dialog.isShowing());
        assertEquals(R.drawable.frm_love01, a.frameId);
        // The unlock dialog's OK button has the id btnAddTxtOk. Idling lets the load run, after
        // which frm_love08 is applied and its lock mark hidden.
        dialog.findViewById(R.id.btnAddTxtOk).performClick();
        TestSupport.idle();
        assertFalse(dialog.isShowing());
        assertFalse(FrameUnlockPrefs.getInstance(a).isUnlocked(R.drawable.frm_love08));
        assertEquals(R.drawable.frm_love08, a.frameId);
        assertEquals(Color.GREEN, color(item(7, R.id.frmBorder)));
        assertEquals(View.GONE, item(7, R.id.layoutLock).getVisibility());
    }

    /** Unlock offline: "Internet is not available"; no fill: 3 retries, then "Something went wrong.". */
    @Test
    public void unlockOfflineAndNoFill() {
        ConnectivityManager cm = a.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the unlock stops at once with a toast and never creates
        // progressDialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        tapLocked().findViewById(R.id.btnAddTxtOk).performClick();
        assertEquals("Internet is not available", ShadowToast.getTextOfLatestToast());
        assertNull(a.progressDialog);
        shadowOf(cm).setActiveNetworkInfo(online);
        // Back online, idling runs the load and its retries: the failure toast follows,
        // adRetryCount ends at 4, the progress dialog is closed and the frame is unchanged.
        tapLocked().findViewById(R.id.btnAddTxtOk).performClick();
        TestSupport.idle();
        assertEquals("Something went wrong.", ShadowToast.getTextOfLatestToast());
        assertEquals(4, a.adRetryCount);
        assertFalse(a.progressDialog.isShowing());
        assertTrue(FrameUnlockPrefs.getInstance(a).isUnlocked(R.drawable.frm_love08));
        assertEquals(R.drawable.frm_love01, a.frameId);
    }

    /** Border size - / + within 0..25 sets the margin; a touch on the picker colours the border. */
    @Test
    public void borderSizeAndColour() {
        click(R.id.llBtnBorder);
        assertEquals(View.VISIBLE, a.findViewById(R.id.llBorderOptionsBar).getVisibility());
        View dec = a.findViewById(R.id.btnBorderSizeDec), inc = a.findViewById(R.id.btnBorderSizeInc);
        // Decreasing at 0 stays at 0, and 26 increases from 0 stop at the upper bound of 25.
        dec.performClick();
        assertEquals("0", sizeText());
        assertEquals(0, margin());
        for (int k = 0; k < 26; k++) {
            inc.performClick();
        }
        assertEquals("25", sizeText());
        assertEquals(25, margin());
        dec.performClick();
        assertEquals("24", sizeText());
        assertEquals(24, margin());
        TestSupport.idle();
        // After idling the picker is laid out, so its centre can be tapped; the centre gives
        // rgb(127,255,0) as the editing layout's background.
        ColorPickerView picker = (ColorPickerView) ((ViewGroup) a.findViewById(R.id.llBorderColorLayout)).getChildAt(0);
        float x = picker.getWidth() / 2f, y = picker.getHeight() / 2f;
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, ACTION_UP, x, y, 0));
        assertEquals(Color.rgb(127, 255, 0), color(a.findViewById(R.id.allEditingLayout)));
    }

    /** Back closes the open bar (sticker, frame, text, border), then leaves. */
    @Test
    public void backClosesOpenBarThenLeaves() {
        // The arrays pair each tool button with its bar by index; back must close the bar without
        // finishing the activity.
        int[] buttons = {R.id.llBtnStickers, R.id.llBtnPhotoFrame, R.id.llBtnText, R.id.llBtnBorder};
        int[] bars = {R.id.llStickerBar, R.id.llFrameBar, R.id.llTextEditOptionsBar, R.id.llBorderOptionsBar};
        for (int k = 0; k < 4; k++) {
            click(buttons[k]);
            assertEquals(View.VISIBLE, a.findViewById(bars[k]).getVisibility());
            a.onBackPressed();
            assertEquals(View.GONE, a.findViewById(bars[k]).getVisibility());
            assertFalse(a.isFinishing());
        }
        // With no bar open, back finishes the activity.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    /** FitBitmap keeps the aspect and centres; a null photo or a zero bound returns the input. */
    @Test
    public void fitBitmapKeepsAspectAndCentres() {
        // A blue 30x60 tall bitmap and a 40x30 wide one, both fitted into 120x120.
        Bitmap tall = Bitmap.createBitmap(30, 60, Bitmap.Config.ARGB_8888), wide = Bitmap.createScaledBitmap(tall, 40, 30, false);
        tall.eraseColor(Color.BLUE);
        wide.eraseColor(Color.BLUE);
        // Tall: the scale is min(120/30, 120/60) = 2, giving 60x120 drawn at x 30..89, with x 29
        // and 90 left transparent.
        Bitmap fit = fitBitmap(tall, 120, 120);
        assertEquals(120, fit.getWidth());
        assertEquals(120, fit.getHeight());
        assertEquals(Color.BLUE, fit.getPixel(30, 60));
        assertEquals(Color.BLUE, fit.getPixel(89, 60));
        assertEquals(0, fit.getPixel(29, 60));
        assertEquals(0, fit.getPixel(90, 60));
        // Wide: the scale is min(120/40, 120/30) = 3, giving 120x90 centred at y 15..104.
        fit = fitBitmap(wide, 120, 120);
        assertEquals(Color.BLUE, fit.getPixel(60, 15));
        assertEquals(Color.BLUE, fit.getPixel(60, 104));
        assertEquals(0, fit.getPixel(60, 14));
        assertEquals(0, fit.getPixel(60, 105));
        // A zero bound returns the same object, and a null photo gives null.
        assertSame(tall, fitBitmap(tall, 0, 120));
        assertSame(tall, fitBitmap(tall, 120, 0));
        assertNull(fitBitmap(null, 120, 120));
    }

    /** GetExifRotation gives 90/180/270, and 0 for no tag or an unreadable file. */
    @Test
    public void exifRotation() throws Exception {
        int[] tags = {ORIENTATION_ROTATE_90, ORIENTATION_ROTATE_180, ORIENTATION_ROTATE_270};
        for (int k = 0; k < 3; k++) {
            // The three rotate tags map to 90, 180 and 270 in order.
            assertEquals(90 * (k + 1), getExifRotation(photo(k + ".jpg", 8, 8, tags[k]).getPath()));
        }
        // A file without the tag and a path with no file both give 0.
        assertEquals(0, getExifRotation(TestSupport.jpeg(tmp.getRoot(), "none.jpg", 8, 8, Color.RED).getPath()));
        assertEquals(0, getExifRotation(new File(tmp.getRoot(), "missing.jpg").getPath()));
    }

    /** BitmapLoader FIT: 400x300 at 100x100 samples by 4, 90 swaps the sides, an unreadable Uri gives null. */
    @Test
    public void bitmapLoaderSamplesAndRotates() throws Exception {
        BitmapLoader loader = new BitmapLoader();
        Uri uri = Uri.fromFile(TestSupport.jpeg(tmp.getRoot(), "p.jpg", 400, 300, Color.RED));
        // 400x300 requested at 100x100 comes back as 100x75 under FIT, keeping the 4:3 aspect.
        Bitmap b = loader.load(100, 100, FIT, a, uri, 0);
        assertEquals(100, b.getWidth());
        assertEquals(75, b.getHeight());
        // A rotation of 90 swaps the sides to 75x100.
        b = loader.load(100, 100, FIT, a, uri, 90);
        assertEquals(75, b.getWidth());
        assertEquals(100, b.getHeight());
        // A Uri to a file that does not exist gives null.
        assertNull(loader.load(100, 100, FIT, a, Uri.fromFile(new File(tmp.getRoot(), "no.jpg")), 0));
    }
}

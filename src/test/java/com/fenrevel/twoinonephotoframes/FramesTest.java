/*
 * Drives ActivityFrames under Robolectric through its category grid, its frame grid, the unlock
 * dialog and the rewarded-ad flow, and checks FrameUnlockPrefs storage directly. Each test starts
 * from TestSupport.reset() and a freshly built activity, then acts through small helpers: tap
 * clicks a grid cell and lets the main looper run, back sends a full Back key press, and
 * unlockDialog and lockMark read the current dialog and a cell's lock overlay. Results are read
 * from the activity's result code and from the static fields ActivityFrames.selectedFrameRes and
 * selectedCategory.
 */
package com.fenrevel.twoinonephotoframes;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.fenrevel.twoinonephotoframes.frames.ActivityFrames;
import com.google.android.gms.ads.AdFill;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.frame.FrameUnlockPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FramesTest {

    private ActivityFrames activity;
    private GridView grid;

    @Before
    public void setUp() {
        TestSupport.reset();
        activity = Robolectric.buildActivity(ActivityFrames.class).setup().get();
        // The grid is looked up once per test because the same GridView shows the categories and
        // then a category's frames; only its adapter count and column count change.
        grid = activity.findViewById(R.id.gridviewSavedImages);
    }

    private void tap(int position) {
        // The position is also passed as the item id. The 100 ms idle lets work posted by the
        // click run before the asserts.
        grid.performItemClick(grid.getChildAt(position), position, position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private void back() {
        // A down event and then an up event are sent, so the activity gets a complete Back press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.frmTitle)).getText().toString();
    }

    private Dialog unlockDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checks that the dialog is showing and has the OK button, so a progress dialog or any
        // other dialog fails here instead of being clicked.
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.btnAddTxtOk) != null);
        return dialog;
    }

    private View lockMark(int position) {
        // layoutLock is the lock overlay inside one grid cell. GONE means the frame can be picked
        // without unlocking it.
        return grid.getChildAt(position).findViewById(R.id.layoutLock);
    }

    /** 17 categories in 2 columns, a category's frames in 3, cancel and Back return, then leave. */
    @Test
    public void categoriesFramesAndBack() {
        // There are 17 categories in 2 columns. Tapping position 1 opens "Love Frame", with 12
        // frames in 3 columns.
        assertEquals(17, grid.getAdapter().getCount());
        assertEquals(2, grid.getNumColumns());
        assertEquals("Select Category", title());
        tap(1);
        assertEquals("Love Frame", title());
        assertEquals(3, grid.getNumColumns());
        assertEquals(12, grid.getAdapter().getCount());
        activity.findViewById(R.id.btnCancel).performClick();
        assertEquals("Select Category", title());
        assertEquals(17, grid.getAdapter().getCount());
        tap(16);
        assertEquals("Valentine's Frame", title());
        // The first Back goes from the frames to the categories without finishing. Only a second
        // Back at the category level finishes the activity.
        back();
        assertEquals(2, grid.getNumColumns());
        assertEquals("Select Category", title());
        assertFalse(activity.isFinishing());
        back();
        assertTrue(activity.isFinishing());
    }

    /** An unlocked frame returns RESULT_OK with the frame and its category. */
    @Test
    public void unlockedFramePicked() {
        // Category 4 is Kids, and its first frame has no lock overlay.
        tap(4);
        assertEquals(View.GONE, lockMark(0).getVisibility());
        tap(0);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(R.drawable.frm_kid01, ActivityFrames.selectedFrameRes);
        assertEquals("Kids", ActivityFrames.selectedCategory);
    }

    /** A locked frame asks to unlock; Cancel closes; the rewarded video unlocks it for picking. */
    @Test
    public void lockedFrameUnlockedByRewardedVideo() {
        tap(1);
        // Frame 7 of the Love category carries the lock, so tapping it shows the unlock dialog
        // instead of finishing.
        assertEquals(View.VISIBLE, lockMark(7).getVisibility());
        tap(7);
        assertFalse(activity.isFinishing());
        Dialog dialog = unlockDialog();
        dialog.findViewById(R.id.btnAddTxtCancel).performClick();
        assertFalse(dialog.isShowing());
        // AdFill.rewarded is set only before the second attempt, so the Cancel path above runs
        // without it.
        AdFill.rewarded = true;
        tap(7);
        unlockDialog().findViewById(R.id.btnAddTxtOk).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        // Idling once more closes the progress dialog and brings the success toast.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(progress.isShowing());
        assertEquals("Now You can use this frame.", ShadowToast.getTextOfLatestToast());
        // After the unlock, the stored flag for frm_love08 reads false. As unlockPrefsKeys shows,
        // false is what a per-frame key holds for an unlocked frame.
        assertFalse(FrameUnlockPrefs.getInstance(activity).isUnlocked(R.drawable.frm_love08));
        assertEquals(View.GONE, lockMark(7).getVisibility());
        tap(7);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(R.drawable.frm_love08, ActivityFrames.selectedFrameRes);
    }

    /** Unlock rules: offline toast; with no fill three retries, then a toast and the progress dialog closed. */
    @Test
    public void unlockOfflineAndNoFill() {
        tap(1);
        tap(7);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The active network is saved and then cleared so the activity sees no connection. It is
        // put back before the second attempt.
        shadowOf(cm).setActiveNetworkInfo(null);
        Dialog dialog = unlockDialog();
        dialog.findViewById(R.id.btnAddTxtOk).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Internet is not available", ShadowToast.getTextOfLatestToast());
        // The offline path stops before any progress dialog is opened.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        shadowOf(cm).setActiveNetworkInfo(online);
        tap(7);
        unlockDialog().findViewById(R.id.btnAddTxtOk).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        // A waitCount of 4 is the first try plus three retries with no fill.
        TestSupport.idle();
        assertEquals(4, activity.waitCount);
        assertEquals("Something went wrong.", ShadowToast.getTextOfLatestToast());
        assertFalse(progress.isShowing());
        // The frame stays locked, so its flag still reads true.
        assertTrue(FrameUnlockPrefs.getInstance(activity).isUnlocked(R.drawable.frm_love08));
    }

    /** FrameUnlockPrefs: per-frame keys default to locked until false is stored; unlisted ids share one key. */
    @Test
    public void unlockPrefsKeys() {
        FrameUnlockPrefs prefs = FrameUnlockPrefs.getInstance(RuntimeEnvironment.getApplication());
        // These are the raw preferences that FrameUnlockPrefs writes into, read directly to check
        // the key names.
        SharedPreferences stored = RuntimeEnvironment.getApplication()
                .getSharedPreferences("cevideosettings", Context.MODE_PRIVATE);
        // Per-frame keys such as unlockKidsFrame07 default to true. Storing false changes only
        // that frame, so frm_kid08 still reads true.
        assertTrue(prefs.isUnlocked(R.drawable.frm_kid07));
        prefs.setUnlocked(false, R.drawable.frm_kid07);
        assertFalse(prefs.isUnlocked(R.drawable.frm_kid07));
        assertFalse(stored.getBoolean("unlockKidsFrame07", true));
        assertTrue(prefs.isUnlocked(R.drawable.frm_kid08));
        // frm_love01 and frm_kid01 have no key of their own and share "unlockFrame", which
        // defaults to false. Setting it through love01 makes kid01 read true too, while kid07's
        // own key stays false.
        assertFalse(prefs.isUnlocked(R.drawable.frm_love01));
        assertFalse(prefs.isUnlocked(R.drawable.frm_kid01));
        prefs.setUnlocked(true, R.drawable.frm_love01);
        assertTrue(prefs.isUnlocked(R.drawable.frm_kid01));
        assertTrue(stored.getBoolean("unlockFrame", false));
        assertFalse(prefs.isUnlocked(R.drawable.frm_kid07));
    }
}

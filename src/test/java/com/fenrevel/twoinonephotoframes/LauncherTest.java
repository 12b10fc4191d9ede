/*
 * Drives ActivityMainLauncher under Robolectric, covering its launch counting in FrameUnlockPrefs,
 * the permission gate before Import and My Creations, the rows that open other apps or screens,
 * the rate dialog, the native-ad panel and ActivityAdsView's banner. Each test starts from
 * TestSupport.reset() and builds the launcher with launch(), which also runs TestSupport.idle().
 * Tests then read started intents and permission requests from the ShadowActivity. Ad outcomes are
 * set up beforehand through AdFill's static fields and nativeAd, so those calls come before the
 * launch or click that loads an ad. Launch counts and rating flags are read back through the prefs
 * and editor fields and the key names that FrameUnlockPrefs exposes.
 */
package com.fenrevel.twoinonephotoframes;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenrevel.twoinonephotoframes.frames.ActivityFrames;
import com.fenrevel.twoinonephotoframes.imageoutput.ActivityImageOutput;
import com.google.android.gms.ads.AdFill;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.frame.FrameHelper;
import app.frame.FrameUnlockPrefs;
import b.d.b.a.e.a.gy1;
import b.d.b.a.e.a.l7;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Six zeros: PERMISSION_GRANTED is 0, so this array grants all six requested permissions.
     */
    private static final int[] GRANTED = new int[6];
    /**
     * This is the action of the intent that Activity.requestPermissions starts, which Robolectric
     * records as a started activity.
     */
    private static final String REQUEST = "android.content.pm.action.REQUEST_PERMISSIONS";
    private Application app;

    @Before
    public void setUp() {
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
    }

    private FrameUnlockPrefs prefs() {
        return FrameUnlockPrefs.getInstance(app);
    }

    private int launches() {
        // A value of -1 means the launch counter was never written.
        return prefs().prefs.getInt(prefs().counterKey, -1);
    }

    private ActivityMainLauncher launch() {
        ActivityMainLauncher a = Robolectric.buildActivity(ActivityMainLauncher.class).setup().get();
        TestSupport.idle();
        return a;
    }

    private static void tapAndBounce(View card) {
        card.performClick();
        // The cards run a bounce animation and act only after it, and 500 ms of looper time is
        // enough for the tests below.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    private static ShadowActivity.PermissionsRequest requested(ShadowActivity sa) {
        // Checks that exactly one intent was started, the permission request, with request code 7
        // and six permissions.
        assertEquals(REQUEST, sa.getNextStartedActivity().getAction());
        assertNull(sa.peekNextStartedActivity());
        ShadowActivity.PermissionsRequest request = sa.getLastRequestedPermission();
        assertEquals(7, request.requestCode);
        assertEquals(6, request.requestedPermissions.length);
        return request;
    }

    private static String adHeadline(ActivityMainLauncher a) {
        FrameLayout holder = a.findViewById(R.id.fl_adplaceholder);
        // The panel holds a single UnifiedNativeAdView, and its headline tells which filled ad was
        // bound.
        assertEquals(1, holder.getChildCount());
        assertTrue(holder.getChildAt(0) instanceof UnifiedNativeAdView);
        return ((TextView) holder.getChildAt(0).findViewById(R.id.ad_headline)).getText().toString();
    }

    /** Start, titled with the app's name, sets up the ads through the stand-in and counts the launch. */
    @Test
    public void startSetsUpAdsAndCountsLaunch() {
        // Both are cleared first, so the non-null checks show that the launch itself set them.
        gy1.b().a = null;
        l7.b = null;
        // The stored count of 4 becomes 5 after one launch.
        prefs().editor.putInt(prefs().counterKey, 4).commit();
        assertEquals("Unique Photo Frame - Dual", launch().getTitle().toString());
        assertNotNull(gy1.b().a);
        assertNotNull(l7.b);
        assertNotNull(ActivityMainLauncher.interstitialAd);
        assertEquals(5, launches());
    }

    /** With permissions Import bounces, opens ActivityFrames for 1122; an OK result opens the decorator. */
    @Test
    public void importOpensFramesThenDecorator() {
        TestSupport.grantPermissions();
        FrameHelper.selectedImages.add("old");
        ActivityMainLauncher a = launch();
        ShadowActivity sa = shadowOf(a);
        // The click only starts the animation; nothing is started until the looper runs.
        a.importCard.performClick();
        assertNotNull(a.importCard.getAnimation());
        assertNull(sa.peekNextStartedActivity());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Opening the frames screen first clears leftover selected images, here "old".
        assertTrue(FrameHelper.selectedImages.isEmpty());
        ShadowActivity.IntentForResult frames = sa.getNextStartedActivityForResult();
        assertEquals(ActivityFrames.class.getName(), frames.intent.getComponent().getClassName());
        assertEquals(1122, frames.requestCode);
        // Import starts ActivityFrames with request code 1122 and btnType 0.
        assertEquals(0, frames.intent.getIntExtra("btnType", -1));
        sa.clearNextStartedActivities();

        // The picked frame lives in static fields, so the old values are saved here and restored
        // in finally to keep them out of other tests.
        int oldRes = ActivityFrames.selectedFrameRes;
        String oldCategory = ActivityFrames.selectedCategory;
        try {
            ActivityFrames.selectedFrameRes = R.drawable.frm_love08;
            ActivityFrames.selectedCategory = "Kids";
            // A cancelled result starts nothing. RESULT_OK starts ActivityFrameDecorator with
            // frameId and frameName taken from those static fields, even though the result intent
            // is empty.
            sa.receiveResult(frames.intent, Activity.RESULT_CANCELED, null);
            assertNull(sa.peekNextStartedActivity());
            sa.receiveResult(frames.intent, Activity.RESULT_OK, new Intent());
            Intent decorator = sa.getNextStartedActivity();
            assertEquals(ActivityFrameDecorator.class.getName(), decorator.getComponent().getClassName());
            assertEquals(R.drawable.frm_love08, decorator.getIntExtra("frameId", -1));
            assertEquals("Kids", decorator.getStringExtra("frameName"));
        } finally {
            ActivityFrames.selectedFrameRes = oldRes;
            ActivityFrames.selectedCategory = oldCategory;
        }
    }

    /** Without permissions, Import requests the six (code 7); a denial toasts, a grant opens ActivityFrames. */
    @Test
    public void importRequestsPermissionsThenDenyOrGrant() {
        ActivityMainLauncher a = launch();
        ShadowActivity sa = shadowOf(a);
        tapAndBounce(a.importCard);
        ShadowActivity.PermissionsRequest request = requested(sa);

        int[] denied = new int[6];
        // One denied entry among the six is enough for the toast and for nothing to open.
        denied[2] = PackageManager.PERMISSION_DENIED;
        a.onRequestPermissionsResult(7, request.requestedPermissions, denied);
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        assertNull(sa.peekNextStartedActivity());

        // A later grant for code 7 resumes the Import action and opens ActivityFrames.
        a.onRequestPermissionsResult(7, request.requestedPermissions, GRANTED);
        ShadowActivity.IntentForResult frames = sa.getNextStartedActivityForResult();
        assertEquals(ActivityFrames.class.getName(), frames.intent.getComponent().getClassName());
        assertEquals(1122, frames.requestCode);
    }

    /** My Creations asks for the permissions and, once granted, opens ActivityImageOutput. */
    @Test
    public void myCreationsOpensImageOutputAfterGrant() {
        ActivityMainLauncher a = launch();
        ShadowActivity sa = shadowOf(a);
        tapAndBounce(a.myCreationsCard);
        ShadowActivity.PermissionsRequest request = requested(sa);
        a.onRequestPermissionsResult(7, request.requestedPermissions, GRANTED);
        Intent output = sa.getNextStartedActivity();
        assertEquals(ActivityImageOutput.class.getName(), output.getComponent().getClassName());

        // Once permissions are granted, the card opens ActivityImageOutput directly without a
        // request.
        TestSupport.grantPermissions();
        tapAndBounce(a.myCreationsCard);
        assertEquals(ActivityImageOutput.class.getName(),
                sa.getNextStartedActivity().getComponent().getClassName());
    }

    /** The Share, Support, Rate, More apps and Ads rows open their screens. */
    @Test
    public void rowsOpenTheirScreens() {
        ActivityMainLauncher a = launch();
        ShadowActivity sa = shadowOf(a);
        // Share wraps an ACTION_SEND text that carries the store listing link in a chooser.
        a.shareLayout.performClick();
        Intent chooser = sa.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("play.google.com/store/apps/details?id=com.fenrevel.twoinonephotoframes"));

        a.supportLayout.performClick();
        // Support opens a mail app through a mailto address. Rate and More apps open the store
        // app's listing and search, and the Ads row opens ActivityAdsView.
        Intent mail = sa.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@mail.example", mail.getDataString());

        a.rateLayout.performClick();
        assertEquals("market://details?id=com.fenrevel.twoinonephotoframes",
                sa.getNextStartedActivity().getDataString());
        a.moreAppsLayout.performClick();
        assertEquals("market://search?q=pub:SampleStudio", sa.getNextStartedActivity().getDataString());
        a.adsViewLayout.performClick();
        assertEquals(ActivityAdsView.class.getName(),
                sa.getNextStartedActivity().getComponent().getClassName());
    }

    /** With no store app, Rate and More apps open the web listing instead. */
    @Test
    public void rateAndMoreAppsFallBackToWeb() {
        ActivityMainLauncher a = launch();
        ShadowActivity sa = shadowOf(a);
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // Registers a browser activity for http and https views. checkActivities(true) makes
        // starting an intent that no activity resolves throw, so the store intents fail and the
        // launcher falls back to the web addresses.
        ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        pm.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, web);
        shadowOf(app).checkActivities(true);

        a.rateLayout.performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.fenrevel.twoinonephotoframes",
                sa.getNextStartedActivity().getDataString());
        a.moreAppsLayout.performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=SampleStudio",
                sa.getNextStartedActivity().getDataString());
    }

    /** Second launch, two saved images: the rate dialog shows; "rate us" records it, opens the store. */
    @Test
    public void rateDialogRateUs() {
        // A launch count of 1 plus two saved images shows the dialog at this launch, and the
        // counter is then stored as 0.
        prefs().editor.putInt(prefs().counterKey, 1).putInt(prefs().videoCountKey, 2).commit();
        ActivityMainLauncher a = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, launches());
        dialog.findViewById(R.id.btnrateUs).performClick();
        // Rate us stores the rating flag, opens the store listing and closes the dialog.
        assertTrue(prefs().prefs.getBoolean(prefs().ratingFlagKey, false));
        assertEquals("market://details?id=com.fenrevel.twoinonephotoframes",
                shadowOf(a).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
    }

    /** "later" and close dismiss the rate dialog, recording and opening nothing. */
    @Test
    public void rateDialogLaterAndClose() {
        // Both buttons are checked in turn, each with the counts reset and a fresh launch.
        for (int button : new int[]{R.id.btnRateLater, R.id.btnClosePopup}) {
            prefs().editor.putInt(prefs().counterKey, 1).putInt(prefs().videoCountKey, 2).commit();
            ActivityMainLauncher a = launch();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            assertNull(shadowOf(a).peekNextStartedActivity());
            assertFalse(prefs().prefs.getBoolean(prefs().ratingFlagKey, false));
        }
    }

    /** Rate dialog rules: no dialog on the first launch, when rated, with one saved image or offline; the count keeps going up. */
    @Test
    public void noRateDialogWhenAConditionFails() {
        FrameUnlockPrefs p = prefs();
        // Four launches, each breaking one condition: a first launch with no stored count, the
        // rated flag set, only one saved image, and then no network. The counter climbs from 1 to
        // 4, and no dialog is ever shown.
        p.editor.putInt(p.videoCountKey, 2).commit();
        launch();
        assertEquals(1, launches());
        p.editor.putBoolean(p.ratingFlagKey, true).commit();
        launch();
        assertEquals(2, launches());
        p.editor.putBoolean(p.ratingFlagKey, false).putInt(p.videoCountKey, 1).commit();
        launch();
        assertEquals(3, launches());
        p.editor.putInt(p.videoCountKey, 2).commit();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        launch();
        assertEquals(4, launches());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** A native ad shows the icon row; a tap opens the panel; close and Back hide it, load a new ad. */
    @Test
    public void nativeAdPanel() {
        ColorDrawable icon = new ColorDrawable(Color.RED);
        // nativeAd sets up the ad that fills next, and the launch shows its icon in the icon row.
        AdFill.nativeAd("First ad", "Body", "Install", icon);
        ActivityMainLauncher a = launch();
        assertEquals(View.VISIBLE, a.addIconView.getVisibility());
        assertSame(icon, a.adAppIconTop.getDrawable());

        // Tapping the icon opens the placeholder panel with the full ad view.
        a.addIconView.performClick();
        assertEquals(View.VISIBLE, a.adPlaceholderView.getVisibility());
        assertEquals("First ad", adHeadline(a));

        // The next ad is set before Close because closing hides the panel and loads a new ad,
        // which shows "Second ad" after idling.
        AdFill.nativeAd("Second ad", "Body", "Install", icon);
        a.findViewById(R.id.fl_adplaceholder).findViewById(R.id.btnAdClose).performClick();
        assertEquals(View.GONE, a.adPlaceholderView.getVisibility());
        TestSupport.idle();
        assertEquals("Second ad", adHeadline(a));

        a.addIconView.performClick();
        AdFill.nativeAd("Third ad", "Body", "Install", icon);
        // While the panel is open, Back only hides it and loads the next ad. Once it is closed,
        // Back finishes the activity.
        a.onBackPressed();
        assertEquals(View.GONE, a.adPlaceholderView.getVisibility());
        assertFalse(a.isFinishing());
        TestSupport.idle();
        assertEquals("Third ad", adHeadline(a));
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    /** The ads screen's banner stays hidden by default and shows when a banner fills. */
    @Test
    public void adsViewBanner() {
        // Without AdFill.banner the banner view stays GONE. Setting it and building a new screen
        // makes the banner VISIBLE.
        ActivityAdsView v = Robolectric.buildActivity(ActivityAdsView.class).setup().get();
        TestSupport.idle();
        assertEquals(View.GONE, v.adView.getVisibility());
        AdFill.banner = true;
        v = Robolectric.buildActivity(ActivityAdsView.class).setup().get();
        TestSupport.idle();
        assertEquals(View.VISIBLE, v.adView.getVisibility());
    }
}

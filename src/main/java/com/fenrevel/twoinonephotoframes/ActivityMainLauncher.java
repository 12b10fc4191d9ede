/*
 * Home screen activity. Once per process it initialises the gy1 settings object under the gy1.f
 * lock. It keeps an h instance in the static interstitialAd field, which requests again from its
 * b() callback, and it loads a native ad whose assets fill a hidden panel and a small animated
 * icon strip. Tapping the import or creations card plays a bounce, and only when the bounce ends
 * does the code check six permissions, asking for any that are missing under request code 7. It
 * then opens either the frame picker, under request code 1122, or the output gallery. An OK result
 * from the picker launches the decorator, and each launch bumps a FrameUnlockPrefs counter that
 * gates a rating dialog.
 */
package com.fenrevel.twoinonephotoframes;

import a.b.k.g;
import a.g.d.a_2;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.frame.CloseAdPanelListener;
import app.frame.NativeAdVideoListener;
import app.frame.FrameHelper;
import app.frame.FrameUnlockPrefs;
import app.frame.NoOpClickListener;
import app.frame.TouchBlockListener;
import app.frame.common.RateUsClickListener;
import app.frame.DialogCloseListener;
import app.frame.LauncherDismissListener;
import b.d.b.a.a.b_2;
import b.d.b.a.a.c;
import b.d.b.a.a.d;
import b.d.b.a.a.h;
import b.d.b.a.a.k;
import b.d.b.a.a.l;
import b.d.b.a.a.n.j;
import b.d.b.a.e.a.az1;
import b.d.b.a.e.a.dv1;
import b.d.b.a.e.a.dw1;
import b.d.b.a.e.a.gx1;
import b.d.b.a.e.a.gy1;
import b.d.b.a.e.a.i;
import b.d.b.a.e.a.kw1;
import b.d.b.a.e.a.ky1;
import b.d.b.a.e.a.l7;
import b.d.b.a.e.a.p1;
import b.d.b.a.e.a.uv1;
import b.d.b.a.e.a.v7;
import b.d.b.a.e.a.vz1;
import b.d.b.a.e.a.y1;
import b.d.b.a.e.a.yv1;
import b.d.b.a.e.a.zv1;

import com.fenrevel.twoinonephotoframes.frames.ActivityFrames;
import com.fenrevel.twoinonephotoframes.imageoutput.ActivityImageOutput;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class ActivityMainLauncher extends Activity {

    /**
     * Passed to the frames screen as the "btnType" extra. The import path resets it to 0 before
     * each launch, and no other shown code changes it.
     */
    public int btnType = 0;
    public CardView importCard, myCreationsCard;
    public LinearLayout shareLayout, supportLayout, rateLayout, moreAppsLayout,
            adsViewLayout, adPlaceholderView, addIconView;
    public ImageView adAppIconTop;
    public TextView adTitleNoIcon;
    public Animation adScaleAnim, importAnim, myCreationsAnim;
    /**
     * Static, so it can be reached through the class; each onCreate replaces it with a new
     * instance.
     */
    public static h interstitialAd;
    /**
     * Assigned the most recently created instance in onCreate.
     */
    public static ActivityMainLauncher launcher;
    /**
     * Chooses the screen for openScreen: 1 opens the frame picker and any other value opens the
     * output gallery. It is set by whichever card's bounce ended last and is read again after a
     * permission grant, so the screen asked for before the system dialog is the one that opens.
     */
    public int buttonType = 1;
    /**
     * The ad currently shown in the panel, null until the first load succeeds. A newly loaded ad
     * replaces it only after the old one's a_5 is destroyed, and onDestroy destroys whatever is
     * left.
     */
    public j nativeAd;
    /**
     * Gives access to the launch counter, the rating-clicked flag and the video count keys that
     * decide whether the rating dialog appears.
     */
    public FrameUnlockPrefs preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_launcher_new);
        // The block below runs only while settingManager.a is null, and it runs under the gy1.f
        // lock. Later creations of this activity, or concurrent ones, skip the setup once a has
        // been assigned.
        gy1 settingManager = gy1.b();

        synchronized (gy1.f) {
            if (settingManager.a == null) {
                try {
                    // l7.b is created lazily and then reused on later calls.
                    if (l7.b == null) {
                        l7.b = new l7();
                    }
                    l7.b.b(this, "ca-app-pub-0000000000000000~0000000000");
                    // settingManager.a is assigned here, and every later call in this block goes
                    // through it, so this step must come first.
                    settingManager.a = (gx1) new yv1(dw1.i.b_4, this).b(this,
                            false);
                    settingManager.a.b6(new v7());

                    settingManager.a.S();
                    gx1 iMobileAdsSetting = settingManager.a;

                    String codeStr = "ca-app-pub-0000000000000000~0000000000";
                    Runnable callBack = () -> settingManager.a(this);
                    iMobileAdsSetting.F4(codeStr, new b.d.b.a.c.b_2<>(callBack));

                    // Request configuration is pushed only when c.a or c.b differs from -1; with
                    // both at -1 nothing is sent. A RemoteException here is logged and setup
                    // carries on.
                    if (settingManager.c.a != -1 || settingManager.c.b != -1) {
                        try {
                            settingManager.a.G3(
                                    new az1(settingManager.c));
                        } catch (RemoteException e) {
                            g.w3(
                                    "Unable to set request configuration parcel.", e);
                        }
                    }


                    vz1.a(this);
                    // disableMobileAds is true only when the T2 flag reads false and the U2 flag
                    // reads true. In that case the version check below is skipped entirely.
                    boolean disableMobileAds = !dw1.i.f.a(vz1.T2).booleanValue()
                            && dw1.i.f.a(vz1.U2).booleanValue();

                    if (!disableMobileAds) {
                        boolean versionEndsWithZero;
                        try {
                            // A RemoteException is treated as a version ending in "0", so a failed
                            // lookup leaves settingManager.d unset, the same as a matching
                            // version.
                            versionEndsWithZero = settingManager.a.p6().endsWith("0");
                        } catch (RemoteException re) {
                            g.X3("Unable to get version string.");
                            versionEndsWithZero = true;
                        }

                        // Only a version string not ending in "0" gives settingManager.d a ky1 and
                        // logs the message.
                        if (!versionEndsWithZero) {
                            g.X3(
                                    "Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                            settingManager.d =
                                    new ky1(settingManager);
                        }
                    }
                } catch (RemoteException re) {
                    // A RemoteException from S, b6 or F4 abandons the rest of setup. Because a may
                    // already be assigned by then, later launches can skip this block without
                    // finishing it.
                    g.H3("MobileAdsSettingManager initialization failed", re);
                }
            }

        }
        launcher = this;
        preferences = FrameUnlockPrefs.getInstance(this);
        // The instance takes its id from the interstitialId string. Its b_2 listener's b() builds
        // and sends a fresh request, so a new load starts after every b() callback; f() does
        // nothing.
        interstitialAd = new h(this);
        interstitialAd.d(getString(R.string.interstitialId));
        interstitialAd.c(new b_2() {
            @Override
            public void b() {
                d adRequest = new d.a_2().a();
                interstitialAd.b(adRequest);
            }

            @Override
            public void f() {
            }
        });
        // The first request is sent right away rather than waiting for any callback.
        d adRequest = new d.a_2().a();
        interstitialAd.b(adRequest);

        adPlaceholderView = (LinearLayout) findViewById(R.id.adplaceholderView);
        adAppIconTop = (ImageView) findViewById(R.id.ad_app_icon_top);
        addIconView = (LinearLayout) findViewById(R.id.AddIconView);
        adTitleNoIcon = (TextView) findViewById(R.id.ad_title_noIcon);
        adScaleAnim = AnimationUtils.loadAnimation(this, R.anim.ad_scale);
        // Tapping the icon strip shows the full ad panel, and onBackPressed hides it again.
        addIconView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                adPlaceholderView.setVisibility(View.VISIBLE);
            }
        });
        // The native ad is requested only after adPlaceholderView, addIconView, adTitleNoIcon,
        // adAppIconTop and adScaleAnim are found above. populateNativeAdView writes to all of them
        // when the ad arrives.
        loadNativeAd();
        importCard = ((CardView) findViewById(R.id.btnImport));
        myCreationsCard = ((CardView) findViewById(R.id.btnMycreations));
        // Each card has its own Animation instance, so each listener below knows which card
        // finished bouncing.
        importAnim = AnimationUtils
                .loadAnimation(ActivityMainLauncher.this, R.anim.bouncenew);
        myCreationsAnim = AnimationUtils.loadAnimation(ActivityMainLauncher.this,
                R.anim.bouncenew);

        shareLayout = (LinearLayout) findViewById(R.id.llBtnShare);
        supportLayout = (LinearLayout) findViewById(R.id.llBtnSupport);
        rateLayout = (LinearLayout) findViewById(R.id.llBtnRate);
        moreAppsLayout = (LinearLayout) findViewById(R.id.llMoreApps);
        adsViewLayout = (LinearLayout) findViewById(R.id.llAdsView);


        // Only these five rows get the darkening press effect, and each must have a background
        // drawable.
        addPressEffect(shareLayout);
        addPressEffect(supportLayout);
        addPressEffect(rateLayout);
        addPressEffect(moreAppsLayout);
        addPressEffect(adsViewLayout);

        // A click only starts the bounce. Navigation waits for onAnimationEnd, so the animation
        // always plays out first. Previously selected images are dropped before a new import.
        importCard.setOnClickListener(v -> {
            importCard.startAnimation(importAnim);
            FrameHelper.selectedImages.clear();
        });

        myCreationsCard.setOnClickListener(v -> myCreationsCard.startAnimation(myCreationsAnim));

        importAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The import path sets buttonType to 1 and btnType to 0 before the permission
                // check. If permissions are missing, onRequestPermissionsResult opens the same
                // screen once all are granted.
                buttonType = 1;
                btnType = 0;

                if (hasAppPermissions())
                    openScreen(buttonType);
                else requestAppPermissions(ActivityMainLauncher.this);

            }
        });

        myCreationsAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only buttonType changes here; btnType keeps whatever value it had.
                buttonType = 2;
                if (hasAppPermissions())
                    openScreen(buttonType);
                else requestAppPermissions(ActivityMainLauncher.this);
            }
        });

        supportLayout.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                // Opens a mail app with a preset subject addressed to the support mailbox.
                String subject = "Feedback for Unique Photo Frame - Dual";
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.setData(Uri.parse("mailto:support@mail.example")); // only email apps should handle this
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // With no app to handle the intent, startActivity throws, and the tap is silently
                // ignored.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        });


        shareLayout.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {

                // Sends a plain-text message containing the store link through the system chooser,
                // so the user can pick any app that accepts text/plain.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String adText = "Unique Photo Frame - Dual.\nhttps://play.google.com/store/apps/details?id=com.fenrevel.twoinonephotoframes";
                sendIntent.putExtra(Intent.EXTRA_TEXT, adText);

                startActivity(Intent.createChooser(sendIntent,
                        "Share Unique Photo Frame - Dual with others."));
            }
        });

        rateLayout.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {

                // The market: scheme targets the store app. If nothing handles it, the same
                // listing is opened by its http URL instead.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=com.fenrevel.twoinonephotoframes"));
                    startActivity(intent);
                } catch (ActivityNotFoundException e1) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.fenrevel.twoinonephotoframes"));
                    startActivity(intent);
                }
            }
        });


        moreAppsLayout.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                // Uses the same store-then-web fallback as the rating row, but for the publisher
                // page. The outer catch swallows any exception, including one from the web
                // fallback.
                try {

                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://search?q=pub:SampleStudio"));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e1) {

                        Intent intent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio"));
                        startActivity(intent);
                    }

                } catch (Exception e) {

                }

            }
        });

        adsViewLayout.setOnClickListener(v -> {

            // Opens ActivityAdsView with no extras.
            Intent adsIntent = new Intent(ActivityMainLauncher.this, ActivityAdsView.class);
            startActivity(adsIntent);
        });


        // Rate //
        int launchCount = preferences.prefs.getInt(preferences.counterKey, 0) + 1;
        // commit() writes synchronously, so the read in the condition below already sees
        // launchCount. On a fresh install the first launch stores 1 and the second stores 2, which
        // is the earliest launch that can show the dialog.
        preferences.editor.putInt(preferences.counterKey, launchCount).commit();
        // Without a network the dialog is skipped, but the counter above has still been raised.
        if (FrameHelper.isNetworkAvailable(ActivityMainLauncher.this)) {
            // All four conditions must hold: a connected network, at least 2 launches, rating not
            // yet clicked, and at least 2 recorded video views. After a reset to 0 the count reads
            // 1 on the next launch and 2 on the one after, so the dialog can reappear no sooner
            // than every second launch.
            if (preferences.prefs.getInt(preferences.counterKey, 0) >= 2 &&
                    !preferences.prefs.getBoolean(preferences.ratingFlagKey, false) &&
                    preferences.prefs.getInt(preferences.videoCountKey, 0) >= 2) {

                Dialog dialog = new Dialog(ActivityMainLauncher.this);

                // requestWindowFeature has to run before setContentView, because the window's
                // features are fixed once content is set.
                dialog.getWindow();
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setGravity(Gravity.CENTER);
                // MATCH_PARENT in both directions makes the dialog fill the screen.
                dialogWindow.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                dialog.setContentView(R.layout.dialog_rate_custome2);

                //  now some settings

                dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                // Touches outside the dialog do not dismiss it, but the back key still cancels it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(true);
                dialog.show();

                LinearLayout rateus = (LinearLayout) dialog.findViewById(R.id.btnrateUs);
                LinearLayout rateLater = (LinearLayout) dialog.findViewById(R.id.btnRateLater);
                Button btnClose = (Button) dialog.findViewById(R.id.btnClosePopup);
                RatingBar rating = (RatingBar) dialog.findViewById(R.id.rating);
                // Focus is turned off, and both clicks and touches go to the listeners set here
                // instead of reaching the bar's default handling.
                rating.setFocusable(false);
                rating.setOnClickListener(new NoOpClickListener(this));
                rating.setOnTouchListener(new TouchBlockListener(this));

                // Each of the three buttons receives this activity and the dialog, so its listener
                // can act on both.
                rateus.setOnClickListener(new RateUsClickListener(this, dialog));
                rateLater.setOnClickListener(new DialogCloseListener(this, dialog));
                btnClose.setOnClickListener(new LauncherDismissListener(this, dialog));
                // The counter returns to 0 as soon as the dialog is shown, whichever button is
                // pressed later.
                preferences.editor.putInt(preferences.counterKey, 0).commit();

            }

        }

    }

    @Override
    public void onDestroy() {
        // The ad is cast to p1 to reach a_5, so every j stored in nativeAd must be a p1. A
        // RemoteException is only logged, so super.onDestroy still runs.
        if (nativeAd != null) {
            p1 nativeAdImpl = (p1) nativeAd;
            try {
                nativeAdImpl.a_5.destroy();
            } catch (RemoteException e) {
                g.w3("", e);
            }
        }
        adPlaceholderView.setVisibility(View.GONE);

        super.onDestroy();
    }

    /**
     * Each of six permissions is checked through a.g.e.a_2.a against the application context. The
     * method returns true only when every result equals PERMISSION_GRANTED, so a single denial
     * sends the card handlers to requestAppPermissions.
     */
    public boolean hasAppPermissions() {
        int writestorage = a.g.e.a_2.a(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readstorage = a.g.e.a_2.a(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int wakeLock = a.g.e.a_2.a(getApplicationContext(), Manifest.permission.WAKE_LOCK);
        int cameraPer = a.g.e.a_2.a(getApplicationContext(), Manifest.permission.CAMERA);
        int internet = a.g.e.a_2.a(getApplicationContext(), Manifest.permission.INTERNET);
        int accessNetwork = a.g.e.a_2.a(getApplicationContext(), Manifest.permission.ACCESS_NETWORK_STATE);

        return writestorage == PackageManager.PERMISSION_GRANTED
                && readstorage == PackageManager.PERMISSION_GRANTED
                && wakeLock == PackageManager.PERMISSION_GRANTED
                && cameraPer == PackageManager.PERMISSION_GRANTED
                && internet == PackageManager.PERMISSION_GRANTED
                && accessNetwork == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Static, so it takes the activity as a parameter. Code 7 is the value that
     * onRequestPermissionsResult matches, and the grant results come back in this array's order:
     * index 2 is camera and index 3 is wake lock.
     */
    public static void requestAppPermissions(ActivityMainLauncher launcher) {
        a_2.e(launcher, new String[]
                {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WAKE_LOCK,
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_NETWORK_STATE}, 7);
    }

    /**
     * Darkens the view's background while pressed and restores it on release or cancel. The view
     * must have a background drawable. Returning false leaves the event unconsumed, so the view's
     * click listener still fires.
     */
    public final void addPressEffect(final View view) {
        view.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        Drawable d = view.getBackground();
                        // An alpha of 77 out of 255 is about 30% black. SRC_ATOP draws it only
                        // over the background's own pixels, so transparent areas stay transparent.
                        d.setColorFilter(Color.argb(77, 0, 0, 0),
                                PorterDuff.Mode.SRC_ATOP);
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        Drawable d = view.getBackground();
                        d.clearColorFilter();
                        break;
                    }
                    // Moves and other actions return early without redrawing.
                    default:
                        return false;

                }
                // invalidate redraws the view so the filter change shows at once. Returning false
                // afterwards lets the click still reach the row's listener.
                view.invalidate();
                return false;
            }
        });
    }

    /**
     * With 1, the frame picker starts under request code 1122, which onActivityResult turns into
     * the decorator launch. Any other value opens the output gallery with no result expected; for
     * example, the creations card sets 2 and takes the else branch.
     */
    public void openScreen(int buttonType) {
        if (buttonType == 1) { // import photo
            Intent intent = new Intent(ActivityMainLauncher.this,
                    ActivityFrames.class);
            intent.putExtra("btnType", btnType);
            startActivityForResult(intent, 1122);

        } else {
            Intent intent = new Intent(ActivityMainLauncher.this,
                    ActivityImageOutput.class);
            startActivity(intent);
        }
    }

    @Override
    public void finish() {
        super.finish();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 3333, an OK result closes this activity as well.
        if (requestCode == 3333) {
            if (resultCode == Activity.RESULT_OK) {
                finish();
            }
        }
        // For 1122, only an OK result continues. The chosen frame is read from the static
        // selectedFrameRes and selectedCategory fields of ActivityFrames, not from data, and is
        // passed on as "frameId" and "frameName".
        if (resultCode == Activity.RESULT_OK && requestCode == 1122) {
            Intent intent = new Intent(ActivityMainLauncher.this, ActivityFrameDecorator.class);
            intent.putExtra("frameId", ActivityFrames.selectedFrameRes);
            intent.putExtra("frameName", ActivityFrames.selectedCategory);
            startActivity(intent);
        }
    }

    /**
     * The first back press only closes an open ad panel and loads a new native ad. Only when the
     * panel is hidden does back clear the image selection and leave.
     */
    @Override
    public void onBackPressed() {
        if (adPlaceholderView.getVisibility() == View.VISIBLE) {
            adPlaceholderView.setVisibility(View.GONE);
            loadNativeAd();
        } else {
            FrameHelper.selectedImages.clear();
            super.onBackPressed();

        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 7 is handled; all six entries must be granted before
        // openScreen(buttonType) opens the screen chosen before the request.
        switch (requestCode) {
            case 7: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {
                    boolean writeStorageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    boolean readStorageAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                    // Index 2 is camera and index 3 is wake lock, following the order of the
                    // requestAppPermissions array rather than the order used in hasAppPermissions.
                    boolean cameraAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED;

                    boolean wakeLockAccepted = grantResults[3] == PackageManager.PERMISSION_GRANTED;

                    boolean internetAccepted = grantResults[4] == PackageManager.PERMISSION_GRANTED;

                    boolean networkAccepted = grantResults[5] == PackageManager.PERMISSION_GRANTED;

                    if (writeStorageAccepted
                            && readStorageAccepted
                            && cameraAccepted
                            && wakeLockAccepted
                            && internetAccepted
                            && networkAccepted) {

                        Toast.makeText(this, "Permission Granted", Toast.LENGTH_LONG).show();
                        openScreen(buttonType);

                    } else {

                        // On denial nothing else happens; tapping a card again repeats the
                        // request.
                        Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Builds a fresh loader on every call, from onCreate and from each back press that closes the
     * panel, and fires a single request. The loaded ad arrives in the j.b_2 callback below.
     */
    public final void loadNativeAd() {
        String admobNativeID = getString(R.string.admob_native);
        g.o(this, "context cannot be null");
        uv1 clientApi = dw1.i.b_4;
        v7 adapterCreator = new v7();
        c adLoader = null;
        // The zv1 created with the admob_native string is cast to kw1 and configured through L3,
        // l1 and r2 before l5 produces the object that c wraps. Each of these calls can throw
        // RemoteException.
        kw1 builder = (kw1) new zv1(clientApi, this, admobNativeID, adapterCreator).b(this, false);

        j.b_2 nativeAdListener = new j.b_2() {
            @Override
            public void a(j nativeAd) {
                // The previous ad's a_5 is destroyed before the field is replaced, so only one ad
                // is held at a time; a failed destroy is only logged.
                if (ActivityMainLauncher.this.nativeAd != null) {
                    p1 nativeAdImpl = (p1) ActivityMainLauncher.this.nativeAd;
                    try {
                        nativeAdImpl.a_5.destroy();
                    } catch (RemoteException e) {
                        g.w3("", e);
                    }
                }

                ActivityMainLauncher.this.nativeAd = nativeAd;
                // A new view is inflated for each ad and replaces every child of fl_adplaceholder,
                // so repeated loads never stack views.
                FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);

                populateNativeAdView(nativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }


        };
        try {
            builder.L3(new y1(nativeAdListener));
        } catch (RemoteException e) {
            g.H3("Failed to add google native ad listener", e);
        }


        // builder2.a is set to true before l is built. That l becomes field e of the native
        // options, which l1 applies before the loader is built.
        l.a_2 builder2 = new l.a_2();
        builder2.a = true;
        l videoOptions = new l(builder2, null);
        b.d.b.a.a.n.c.a_2 builder3 = new b.d.b.a.a.n.c.a_2();
        builder3.e = videoOptions;
        b.d.b.a.a.n.c nativeAdOptionParam = builder3.a();

        try {
            builder.l1(new i(nativeAdOptionParam));
        } catch (RemoteException e) {
            g.H3("Failed to specify native ad options", e);
        }
        // c(int) is empty, so a failed load leaves the current panel and icon strip as they were.
        b_2 adListener = new b_2() {

            @Override
            public void c(int errorCode) {

            }
        };
        try {
            builder.r2(new dv1(adListener));
        } catch (RemoteException e) {
            g.H3("Failed to set AdListener.", e);
        }
        try {
            // If building fails, the method returns before any request is made, so the null
            // adLoader is never used.
            adLoader = new c(this, builder.l5());
        } catch (RemoteException e) {
            g.w3("Failed to build AdLoader.", e);
            return;
        }

        d adRequest = new d.a_2().a();

        adLoader.a(adRequest);
    }

    /**
     * Registers each asset view from ad_unified, fills the ones whose value is non-null and hides
     * the rest, and mirrors the icon or headline into the activity's top strip. All of this
     * happens before setNativeAd, so every view is already in place when the ad is attached.
     */
    private void populateNativeAdView(j nativeAd, UnifiedNativeAdView adView) {
        // Set the media view. Media content will be automatically populated in the media view once
        // adView.setNativeAd() is called.
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());

        LinearLayout adCloseButton = (LinearLayout) adView.findViewById(R.id.btnAdClose);

        adCloseButton.setOnClickListener(new CloseAdPanelListener(this));
        // INVISIBLE rather than GONE keeps the layout's size the same whether or not the asset
        // exists.
        if (nativeAd.b() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }

        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        }

        // There are three outcomes for the top strip. If c is null and d() is also null, the strip
        // is hidden; if c is null but d() is not, it animates in and shows d() in adTitleNoIcon;
        // if c is set, it shows c.b_4 in adAppIconTop and hides the title. Each visible case
        // restarts adScaleAnim.
        p1 nativeAdImpl = (p1) nativeAd;
        if (nativeAdImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);

            if (nativeAd.d() == null) {
                addIconView.setVisibility(View.GONE);
            } else {

                addIconView.startAnimation(adScaleAnim);
                addIconView.setVisibility(View.VISIBLE);
                adTitleNoIcon.setVisibility(View.VISIBLE);
                adTitleNoIcon.setText(nativeAd.d());
            }
            adAppIconTop.setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView())
                    .setImageDrawable(((p1) nativeAd).c.b_4);
            adAppIconTop.setImageDrawable(((p1) nativeAd).c.b_4);

            addIconView.startAnimation(adScaleAnim);
            addIconView.setVisibility(View.VISIBLE);
            adTitleNoIcon.setVisibility(View.GONE);
            adAppIconTop.setVisibility(View.VISIBLE);
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        if (nativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.e());
        }
        if (nativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.g());
        }
        // f() is unboxed with floatValue, so the null check has to come first.
        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        k videoController = nativeAd.h();

        // checked if the ad contains a video asset.
        boolean hasVideoContent = false;
        // b is read under the a_5 lock, and hasVideoContent becomes true only when b is non-null.
        // Only then is NativeAdVideoListener attached.
        synchronized (videoController.a_5) {
            if (videoController.b != null) {
                hasVideoContent = true;
            }
        }
        if (hasVideoContent) {
            videoController.a(new NativeAdVideoListener(this));

        }

    }
}

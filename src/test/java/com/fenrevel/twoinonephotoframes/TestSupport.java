/*
 * Prepares Robolectric tests of the app. reset() clears static app state, switches ads off through
 * AdFill and registers MediaStoreProvider under the "media" authority, which is the authority of
 * MediaStore image URIs, so addImage() only reaches a provider after reset() has run. jpeg()
 * writes a real one-colour JPEG to disk and addImage() records it as an image row. idle() drains
 * the main looper, where posted callbacks wait until a test runs it.
 */
package com.fenrevel.twoinonephotoframes;

import android.Manifest;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.google.android.gms.ads.AdFill;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.frame.FrameHelper;
import app.frame.FrameUnlockPrefs;
import media.MediaStoreProvider;

import static org.robolectric.Shadows.shadowOf;

/** Shared set-up of the tests: the host's part and small real input files. */
public final class TestSupport {

    /** Clears what the app keeps in static fields, turns the ads off and registers the media store. */
    public static void reset() {
        // These statics outlive a single test, so each one is cleared here before the next test
        // runs.
        FrameUnlockPrefs.instance = null;
        FrameHelper.selectedImages.clear();
        ActivityMainLauncher.interstitialAd = null;
        AdFill.reset();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    public static void grantPermissions() {
        // Granted on the shadow application, so context permission checks for these six return
        // PERMISSION_GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.WAKE_LOCK,
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    /** Runs the callbacks posted to the main looper, as the ad stand-in's. */
    public static void idle() {
        // Runs the tasks due now on the main looper; a test calls this after a load or show so
        // that the posted result is delivered.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes a JPEG of one colour. */
    public static File jpeg(File dir, String name, int width, int height, int color) throws IOException {
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 of 100; try-with-resources closes the stream before the file is returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Adds a media store row for the file, as the host's media scanner would. */
    public static Uri addImage(File file, long dateTaken, int bucketId, String bucketName) {
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", file.getName());
        // The size is read from disk, so the file must already be written, as by jpeg(); a missing
        // file gives 0.
        values.put("_size", file.length());
        values.put("datetaken", dateTaken);
        values.put("bucket_id", bucketId);
        values.put("bucket_display_name", bucketName);
        return RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

}

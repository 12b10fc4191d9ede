/*
 * Boots the launcher activity under Robolectric and prints which screen came up and whether it is
 * already finishing. Before the launcher is built, the six permissions are granted and a content
 * provider is registered under the "media" authority. The method asserts nothing, so a problem
 * shows only as an exception thrown during setup.
 */
package com.fenrevel.twoinonephotoframes;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric, its host here: `mvn -B -q test -Dtest=AppStart`. The host's part:
 * the six permissions granted, the media store stand-in registered, the launcher brought up.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.WAKE_LOCK, Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE);
        // Registered before the launcher is built, so media queries made while the launcher starts
        // have a provider to reach.
        Robolectric.setupContentProvider(media.MediaStoreProvider.class, "media");
        Activity screen = Robolectric.buildActivity(ActivityMainLauncher.class).setup().get();
        System.out.println("Screen up: " + screen.getClass().getSimpleName()
                + (screen.isFinishing() ? " (finishing)" : ""));
    }
}

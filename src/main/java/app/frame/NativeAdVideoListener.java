/*
 * Callback class bound to one ActivityMainLauncher through its constructor, overriding a single
 * hook of its superclass.
 */
package app.frame;

import com.fenrevel.twoinonephotoframes.ActivityMainLauncher;

/**
 * Video callbacks of the launcher's native ad. Its a() override, the end of the video, has an
 * empty body.
 */
public class NativeAdVideoListener extends b.d.b.a.a.k.a_2 {

    public final ActivityMainLauncher activity;

    public NativeAdVideoListener(ActivityMainLauncher activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }
}

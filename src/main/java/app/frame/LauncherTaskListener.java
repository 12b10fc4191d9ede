package app.frame;

import com.fenrevel.twoinonephotoframes.ActivityMainLauncher;

/**
 * Keeps a reference to the launcher activity. Its a() override has an empty body.
 */
public class LauncherTaskListener extends b.d.b.a.a.k.a_2 {

    public final ActivityMainLauncher activity;

    public LauncherTaskListener(ActivityMainLauncher activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }
}

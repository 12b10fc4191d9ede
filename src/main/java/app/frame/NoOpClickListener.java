/*
 * Gives a view an empty onClick. The launcher passed to the constructor is only stored in a final
 * field and never read here.
 */
package app.frame;

import android.view.View;

import com.fenrevel.twoinonephotoframes.ActivityMainLauncher;

/**
 *  Click listener that ignores the click.
 */
public class NoOpClickListener implements View.OnClickListener
{
    public final ActivityMainLauncher launcher;

    public NoOpClickListener(ActivityMainLauncher launcher)
    { this.launcher = launcher; }

    @Override
    public void onClick(View v) { }
}

/*
 * Click handler bound to one ActivityMainLauncher, which it keeps in a final field and reaches
 * into for the ad placeholder view and the native ad loader on every click.
 */
package app.frame;

import android.view.View;

import com.fenrevel.twoinonephotoframes.ActivityMainLauncher;

public class CloseAdPanelListener implements View.OnClickListener {

    public final ActivityMainLauncher activity;

    public CloseAdPanelListener(ActivityMainLauncher activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Hides the placeholder first, then asks the activity for a new native ad.
        activity.adPlaceholderView.setVisibility(View.GONE);
        activity.loadNativeAd();
    }
}

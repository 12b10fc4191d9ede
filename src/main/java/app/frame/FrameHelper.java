/*
 * Static helpers shared across screens: one process-wide list of picked image paths, a
 * connectivity query, and a post-save step that acts on a decorator. The list is static, so every
 * screen sees the same instance, and it keeps its entries until some caller clears it.
 */
package app.frame;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.fenrevel.twoinonephotoframes.ActivityFrameDecorator;

import java.util.ArrayList;

/**
 * State and checks shared by the screens: the image paths picked in the gallery, the network
 * check that gates ads and the rate prompt, and the step that follows a save.
 */
public class FrameHelper {

    /**
     * Paths picked in the gallery, in the order the decorator loads them as photo 1 and 2.
     */
    public static ArrayList<String> selectedImages = new ArrayList<>();

    /**
     * True when a network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and the null check below
        // turns that case into false instead of an exception.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Shows the overlay layout again, which the save hid before the capture.
     */
    public static void afterSave(ActivityFrameDecorator decorator) {
        decorator.overlayLayout.setVisibility(View.VISIBLE);
    }
}

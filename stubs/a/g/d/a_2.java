// Stand-in for the support library's ActivityCompat: the runtime permission request.
package a.g.d;

import android.app.Activity;

public class a_2 {
    /** Asks the framework for the permissions; the answer comes to onRequestPermissionsResult. */
    public static void e(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}

// Stand-in for the support library's ContextCompat: the permission check, handed to the framework.
package a.g.e;

import android.content.Context;
import android.os.Process;

public class a_2 {
    /** Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this process. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}

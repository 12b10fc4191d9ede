// Stand-in for the ad SDK's native ad engine behind p1; destroy does nothing.
package b.d.b.a.e.a;

import android.os.RemoteException;

public class o1 {
    public void destroy() throws RemoteException {
    }
}

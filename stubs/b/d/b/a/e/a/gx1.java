// Stand-in for the ad SDK's settings manager interface; every call does nothing.
package b.d.b.a.e.a;

import android.os.RemoteException;

import b.d.b.a.c.b_2;

public class gx1 {
    /** setAdapterCreator */
    public void b6(v7 adapterCreator) throws RemoteException {
    }

    /** initialize */
    public void S() throws RemoteException {
    }

    /** Keeps the wrapped callback; it is not run. */
    public void F4(String appId, b_2<?> callback) throws RemoteException {
    }

    /** setRequestConfiguration */
    public void G3(az1 configuration) throws RemoteException {
    }

    /** getVersionString */
    public String p6() throws RemoteException {
        return "19.0.0";
    }
}

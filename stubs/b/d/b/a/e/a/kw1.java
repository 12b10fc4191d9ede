// Stand-in for the ad SDK's native ad loader builder; b.d.b.a.a.c reads the listeners from it.
package b.d.b.a.e.a;

import android.os.RemoteException;

public class kw1 {
    public y1 nativeListener;
    public dv1 adListener;

    /** Native ad listener. */
    public void L3(y1 listener) throws RemoteException {
        this.nativeListener = listener;
    }

    /** Native ad options. */
    public void l1(i options) throws RemoteException {
    }

    /** Ad listener. */
    public void r2(dv1 listener) throws RemoteException {
        this.adListener = listener;
    }

    /** Builds the loader. */
    public kw1 l5() throws RemoteException {
        return this;
    }
}

// Stand-in for the Play install-referrer client: its state, its binder and the referrer read.
package referrer;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class ReferrerClient {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int clientState;
    public Object service;
    public ReferrerServiceConnection serviceConnection;
    public Object context;

    public ReferrerClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Asks the bound store service for this package's install referrer. */
    public String getInstallReferrer() throws RemoteException {
        if (clientState != 2 || service == null) throw new IllegalStateException("Service not connected");
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            Bundle request = new Bundle();
            request.putString("package_name", ((Context) context).getPackageName());
            data.writeInt(1);
            request.writeToParcel(data, 0);
            ((IBinder) service).transact(1, data, reply, 0);
            reply.readException();
            Bundle answer = reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : new Bundle();
            // Only the referrer string is returned, with an empty string when the key is absent;
            // the Play client instead wraps the whole answer bundle in ReferrerDetails.
            return answer.getString("install_referrer", "");
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public void endConnection() {
        clientState = 3;
        if (serviceConnection != null) {
            ((Context) context).unbindService(serviceConnection);
            serviceConnection = null;
        }
        service = null;
    }
}

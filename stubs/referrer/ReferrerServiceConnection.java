// Stand-in for the Play install-referrer client's service connection.
package referrer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import callbacks.InstallReferrerListener;

public class ReferrerServiceConnection implements ServiceConnection {
    public final ReferrerClient client;
    public final InstallReferrerListener listener;

    public ReferrerServiceConnection(ReferrerClient client, InstallReferrerListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        client.service = binder;
        client.clientState = 2;
        listener.onInstallReferrerSetupFinished(0);
    }

    /**
     * Unlike the Play client, the listener is not told of the disconnect.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.service = null;
        client.clientState = 0;
    }
}

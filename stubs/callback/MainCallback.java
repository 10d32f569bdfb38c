// Stand-in for Material's merged main-looper Handler.Callback; case 1's handler is never sent a message.
package callback;

import android.os.Handler;
import android.os.Message;

public final class MainCallback implements Handler.Callback {
    public final int kind;

    public MainCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}

// Stand-in for Lottie's network-cache provider holder: the context it keeps.
package cache;

import android.content.Context;

public class ContextHolder {
    public Context context;
}

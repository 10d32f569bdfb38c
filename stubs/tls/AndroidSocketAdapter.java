// Stands in for okhttp's AndroidSocketAdapter: the adapter for one socket class.
package tls;

public class AndroidSocketAdapter implements SocketAdapter {
    public final Class<?> socketClass;

    public AndroidSocketAdapter(Class<?> socketClass) {
        this.socketClass = socketClass;
    }
}
